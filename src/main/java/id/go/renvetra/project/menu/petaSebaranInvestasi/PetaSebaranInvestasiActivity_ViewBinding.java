/*
 * Fills and clears the activity's two view fields. The constructor looks each view up by id under
 * a root view and fails if the view is missing or has the wrong type. unbind nulls both fields and
 * drops the activity reference, so it can run only once.
 */
package id.go.renvetra.project.menu.petaSebaranInvestasi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.go.renvetra.project.R;

public class PetaSebaranInvestasiActivity_ViewBinding implements Unbinder {
  private PetaSebaranInvestasiActivity target;

  @UiThread
  public PetaSebaranInvestasiActivity_ViewBinding(PetaSebaranInvestasiActivity target) {
    // With no root given, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PetaSebaranInvestasiActivity_ViewBinding(PetaSebaranInvestasiActivity target,
      View source) {
    this.target = target;

    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.titleToolbar, "field 'titleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetaSebaranInvestasiActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.toolbar = null;
  }
}
