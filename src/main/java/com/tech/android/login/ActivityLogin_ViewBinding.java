/*
 * Links the login activity's view fields to the views with matching ids under a source view, by
 * default the window's decor view, and sets them back to null on unbind, which can run once.
 */
package com.tech.android.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.android.R;

public class ActivityLogin_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as released.
   */
  private ActivityLogin target;

  @UiThread
  public ActivityLogin_ViewBinding(ActivityLogin target) {
    // Delegates with the decor view, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLogin_ViewBinding(ActivityLogin target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so every id listed must exist in the layout.
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edtLoginRaynaUeserName, "field 'edtUserName'", TextInputEditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtLoginRaynaPassword, "field 'edtPassword'", TextInputEditText.class);
    target.txtIpLayUserName = Utils.findRequiredViewAsType(source, R.id.txtIpLayUserName, "field 'txtIpLayUserName'", TextInputLayout.class);
    target.txtIpLayPass = Utils.findRequiredViewAsType(source, R.id.txtIpLayPass, "field 'txtIpLayPass'", TextInputLayout.class);
    target.checkBoxRememberMe = Utils.findRequiredViewAsType(source, R.id.checkBoxRaynaLoginRememberMe, "field 'checkBoxRememberMe'", CheckBox.class);
    target.txtForgotPassword = Utils.findRequiredViewAsType(source, R.id.txtForgotPassWord, "field 'txtForgotPassword'", TextView.class);
    target.layout_edit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layout_edit'", LinearLayout.class);
    target.btn_scan = Utils.findRequiredViewAsType(source, R.id.btn_scan, "field 'btn_scan'", LinearLayout.class);
    target.edit_ref_number = Utils.findRequiredViewAsType(source, R.id.edit_ref_number, "field 'edit_ref_number'", EditText.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login1, "field 'btn_login'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLogin target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity.
    this.target = null;

    // Nulling each field drops the activity's references to these views even while the activity
    // object lives on.
    target.edtUserName = null;
    target.edtPassword = null;
    target.txtIpLayUserName = null;
    target.txtIpLayPass = null;
    target.checkBoxRememberMe = null;
    target.txtForgotPassword = null;
    target.layout_edit = null;
    target.btn_scan = null;
    target.edit_ref_number = null;
    target.btn_login = null;
  }
}
