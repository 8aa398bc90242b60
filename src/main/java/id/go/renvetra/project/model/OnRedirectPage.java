/*
 * Defines a callback with two hooks: one receives an Intent, the other a Class.
 */
package id.go.renvetra.project.model;

import android.content.Intent;

public interface OnRedirectPage {

    void onInitIntent(Intent mIntent);

    void onRedirect(Class mClass);

}
