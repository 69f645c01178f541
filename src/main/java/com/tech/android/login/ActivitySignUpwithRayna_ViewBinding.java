/*
 * Links the sign-up activity's name, email, mobile and password fields, their input layouts and
 * the register button to the views with matching ids under a source view, by default the window's
 * decor view. unbind sets every field back to null and may run only once.
 */
package com.tech.android.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.android.R;

public class ActivitySignUpwithRayna_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as released.
   */
  private ActivitySignUpwithRayna target;

  @UiThread
  public ActivitySignUpwithRayna_ViewBinding(ActivitySignUpwithRayna target) {
    // Delegates with the decor view, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySignUpwithRayna_ViewBinding(ActivitySignUpwithRayna target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so every id listed must exist in the layout.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtSignUpName, "field 'edtName'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtSignUpEmail, "field 'edtEmail'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtSignUpMobile, "field 'edtMobile'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtSignUpPassword, "field 'edtPassword'", EditText.class);
    target.txtIpName = Utils.findRequiredViewAsType(source, R.id.txtIpLaySignupName, "field 'txtIpName'", TextInputLayout.class);
    target.txtIpEmail = Utils.findRequiredViewAsType(source, R.id.txtIpLaySignupEmail, "field 'txtIpEmail'", TextInputLayout.class);
    target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txtIpLaySignupMobile, "field 'txtMobile'", TextInputLayout.class);
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txtIpLaySignupPassword, "field 'txtPassword'", TextInputLayout.class);
    target.btnRegistore = Utils.findRequiredViewAsType(source, R.id.btnRegistore, "field 'btnRegistore'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySignUpwithRayna target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to these views even while the activity
    // object lives on.
    target.edtName = null;
    target.edtEmail = null;
    target.edtMobile = null;
    target.edtPassword = null;
    target.txtIpName = null;
    target.txtIpEmail = null;
    target.txtMobile = null;
    target.txtPassword = null;
    target.btnRegistore = null;
  }
}
