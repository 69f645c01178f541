/*
 * Sign-up screen that shows its layout, applies the app's fonts, sets the title and binds name,
 * email, mobile and password fields with their input layouts and a register button; no listeners
 * or input handling are attached.
 */
package com.tech.android.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.android.R;
import com.tech.android.utils.Utils;

public class ActivitySignUpwithRayna extends AppCompatActivity {

    @BindView(R.id.edtSignUpName)
    EditText edtName;
    @BindView(R.id.edtSignUpEmail)
    EditText edtEmail;
    @BindView(R.id.edtSignUpMobile)
    EditText edtMobile;
    @BindView(R.id.edtSignUpPassword)
    EditText edtPassword;
    @BindView(R.id.txtIpLaySignupName)
    TextInputLayout txtIpName;
    @BindView(R.id.txtIpLaySignupEmail)
    TextInputLayout txtIpEmail;
    @BindView(R.id.txtIpLaySignupMobile)
    TextInputLayout txtMobile;
    @BindView(R.id.txtIpLaySignupPassword)
    TextInputLayout txtPassword;
    @BindView(R.id.btnRegistore)
    Button btnRegistore;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_signup);
        // Fonts are applied to the content view before binding; binding must follow setContentView
        // for the fields to be found.
        Utils.overrideFonts(this, findViewById(android.R.id.content));
        setTitle("Sign up");
        ButterKnife.bind(this);
    }

    private void initViews() {

    }
}
