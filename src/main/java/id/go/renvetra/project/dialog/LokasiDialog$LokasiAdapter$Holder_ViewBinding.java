/*
 * Connects a LokasiDialog location-row holder to its two views. The constructor finds tv_lokasi
 * and lay_lokasi in the row view and writes them into the holder. unbind nulls both fields and
 * drops the holder, so it can succeed only once.
 */
package id.go.renvetra.project.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.go.renvetra.project.R;

public class LokasiDialog$LokasiAdapter$Holder_ViewBinding implements Unbinder {
  private LokasiDialog.LokasiAdapter.Holder target;

  @UiThread
  public LokasiDialog$LokasiAdapter$Holder_ViewBinding(LokasiDialog.LokasiAdapter.Holder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type. The quoted field name is used in
    // that error message.
    target.tv_lokasi = Utils.findRequiredViewAsType(source, R.id.tv_lokasi, "field 'tv_lokasi'", TextView.class);
    target.lay_lokasi = Utils.findRequiredViewAsType(source, R.id.lay_lokasi, "field 'lay_lokasi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LokasiDialog.LokasiAdapter.Holder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_lokasi = null;
    target.lay_lokasi = null;
  }
}
