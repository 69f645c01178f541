/*
 * Login screen that takes a user name and password, typed in or read from a scanned QR code, posts
 * them as JSON to a login service and, on success, stores the booking details and opens the home
 * screen. Both entry paths end in validateLoginDetails, which hands the request to
 * ThreadGetResponsePost with a HandlerGetLoginResponseNew that receives the reply string. The
 * handler may call validateLoginDetails a second time against another URL when the reply marks an
 * online booking, using the isOnlineBooking preference as the flag that stops a third round. The
 * shared Pref instance holds the remember-me state, which decides whether the typed credentials
 * are saved after a successful login. The camera permission is checked before scanning, and the
 * scan result comes back through onActivityResult.
 */
package com.tech.android.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.tech.android.R;
import com.tech.android.home.HomeActivity;
import com.tech.android.home.model.DataModel;
import com.tech.android.intro.IntroActivity;
import com.tech.android.login.setter.LoginRequestSetter;
import com.tech.android.login.setter.LoginResponse;
import com.tech.android.login.setter.Payload;
import com.tech.android.models.BookingDetails;
import com.tech.android.pref.Pref;
import com.tech.android.threads.ThreadGetResponsePost;
import com.tech.android.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import timber.log.Timber;

public class ActivityLogin extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {

    @BindView(R.id.edtLoginRaynaUeserName)
    TextInputEditText edtUserName;
    @BindView(R.id.edtLoginRaynaPassword)
    TextInputEditText edtPassword;
    @BindView(R.id.txtIpLayUserName)
    TextInputLayout txtIpLayUserName;
    @BindView(R.id.txtIpLayPass)
    TextInputLayout txtIpLayPass;
    @BindView(R.id.checkBoxRaynaLoginRememberMe)
    CheckBox checkBoxRememberMe;
    @BindView(R.id.txtForgotPassWord)
    TextView txtForgotPassword;
    @BindView(R.id.layout_edit)
    LinearLayout layout_edit;
    @BindView(R.id.btn_scan)
    LinearLayout btn_scan;
    @BindView(R.id.edit_ref_number)
    EditText edit_ref_number;
    @BindView(R.id.btn_login1)
    LinearLayout btn_login;

    /**
     * Set in the constructor, though several methods call Pref.getInstance directly instead of
     * using this field.
     */
    Pref pref;
    /**
     * Raw contents of the last scanned code; it is kept after the scan has been handled.
     */
    public String text;
    private GoogleApiClient mGoogleApiClient;
    private String email;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private final int MY_PERMISSIONS_REQUEST_CAMERA = 1;

    public ActivityLogin() {
        pref = Pref.getInstance(ActivityLogin.this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_activity_login);
        Utils.overrideFonts(this, findViewById(android.R.id.content));
        if (!Pref.getInstance(ActivityLogin.this).getIsUserWalkThrough()) {
            startActivity(new Intent(ActivityLogin.this, IntroActivity.class));
            finish();
        }

        // Binding must follow setContentView so the @BindView fields are found in the inflated
        // layout; initViews below relies on these fields being set.
        ButterKnife.bind(this);
        Timber.tag("test");

        setTitle("Login");

        initViews();

        //getting hash key
        getKeyHash();

        // Sign-in options that request the account email; mGoogleApiClient is built with them
        // below.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();



        //animation

        Animation animation2 = AnimationUtils.loadAnimation(ActivityLogin.this,R.anim.come_from_bottom);
        // The edit area and the scan button each slide in with their own animation resource.
        layout_edit.startAnimation(animation2);

        Animation animation3 = AnimationUtils.loadAnimation(ActivityLogin.this,R.anim.come_from_bottom_late);
        btn_scan.startAnimation(animation3);


        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle
        // and reports failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    /**
     * Routes the login and scan buttons to onClick, keeps the remember-me preference in step with
     * the checkbox, and pre-fills saved credentials when remember-me is on.
     */
    private void initViews() {

        findViewById(R.id.btn_login1).setOnClickListener(this);
        findViewById(R.id.btn_scan).setOnClickListener(this);

        checkBoxRememberMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Written on every toggle, so the preference is already current when the login
                // reply is handled and decides whether credentials are stored.
                Pref.getInstance(ActivityLogin.this).setLoginRemember(isChecked);
            }
        });

        // Checking the box here also fires the listener above, which writes the same true value
        // back.
        if (pref.getRememberMe()) {
            edtUserName.setText(pref.getUserName());
            edtPassword.setText(pref.getPassword());
            checkBoxRememberMe.setChecked(pref.getRememberMe());
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for results that are not from its scan request; those
        // fall to the else branch.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // data have been handled in the bar code plugin.
            if (result.getContents() == null) {
                // Scan cancelled: the login form stays.
            } else {
                try {
                    // A scan result without '#' shows an error toast and leaves the form
                    // unchanged.
                    text = result.getContents();
                    Log.d("test", "scan details received");
                    // The QR code holds "userName#password"
                    if (text.contains("#")) {
                        // For "user1#pass1" the fields become "user1" and "pass1", and any pieces
                        // after the second are ignored. For "user1#", split drops the trailing
                        // empty string, so credentials[1] throws and the catch below reports an
                        // invalid code.
                        String credentials[] = text.split("#");
                        edtUserName.setText(credentials[0]);
                        edtPassword.setText(credentials[1]);
                        checkBoxRememberMe.setChecked(pref.getRememberMe());
                        // The offline login is always tried first; the reply handler decides
                        // whether to repeat it online.
                        pref.setIsOnlineBooking(false);
                        validateLoginDetails(credentials[0], credentials[1], false);
                    } else {
                        Toasty.error(ActivityLogin.this, "Something went wrong, please try again later").show();
                    }

                } catch (Exception e) {

                    Log.d("test", "exception:" + e.toString());
                    Toast.makeText(ActivityLogin.this, "In valid QR code", Toast.LENGTH_SHORT).show();
                    // The scanner is reopened at once so another code can be tried.
                    IntentIntegrator integrator = new IntentIntegrator(this);
                    integrator.setOrientationLocked(false).setCaptureActivity(ActivityScanner.class).initiateScan();

                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }


    }


    /**
     * Logs a Base64 SHA digest of each signing certificate of the named package; a failed lookup
     * or a missing algorithm is ignored, so onCreate carries on.
     */
    public void getKeyHash() {

        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.raynatours.tourcoordinator",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A new digest for each signature, so each logged hash covers one certificate
                // only.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Timber.d("KeyHash:" + Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e) {
        }

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_login1:
                // A login starts only with a non-empty user name and password and a network
                // connection; an empty field just takes focus in validInput.
                if (validInput()) {
                    if (Utils.isInternet(this)) {
                        // Cleared before each manual login so the handler treats the reply as the
                        // first, offline round.
                        pref.setIsOnlineBooking(false);
                        validateLoginDetails(edtUserName.getText().toString().trim(), edtPassword.getText().toString().trim(), false);
                    } else {
                        Toast.makeText(ActivityLogin.this, "Please check you internet connection", Toast.LENGTH_LONG).show();
                    }


                }
                break;
            case R.id.btn_scan:

                cameraPermission();
                break;
        }
    }

    /**
     * Starts the scanner at once when the camera is already granted; otherwise it asks, and
     * onRequestPermissionsResult starts the scanner only on a grant, so a denial leaves the screen
     * as it was.
     */
    private void cameraPermission() {

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            Log.d("test", "permission granted");
            startScanner();
        } else {
            Log.d("test", "pop for permission");
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    MY_PERMISSIONS_REQUEST_CAMERA);
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted, hence the length check before
        // reading index 0.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startScanner();
        }
    }

    private void startScanner() {
        // setCaptureActivity swaps the library's default scan screen for ActivityScanner; the
        // scanned text comes back through onActivityResult.
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setOrientationLocked(false).setCaptureActivity(ActivityScanner.class).initiateScan();
    }

    /**
     * Builds the request from the credentials and the stored token. With onlineBooking false it
     * posts to mtc_offline_url with API name MyTripCoordinatorlogin; with true it posts to
     * url_mtc_common_api with MTCLogin.
     */
    private void validateLoginDetails(String userName, String password, boolean onlineBooking) {

        String strUrl = getResources().getString(R.string.mtc_offline_url);
        Payload payload = new Payload();
        payload.setUserName(userName);
        payload.setPassword(password);
        LoginRequestSetter loginRequestSetter = new LoginRequestSetter();
        if (onlineBooking) {
            strUrl = getResources().getString(R.string.url_mtc_common_api);
            loginRequestSetter.setaPIName("MTCLogin");
        } else {
            loginRequestSetter.setaPIName("MyTripCoordinatorlogin");
        }
        loginRequestSetter.setLoginPayload(payload);
        loginRequestSetter.setToken(Pref.getInstance(ActivityLogin.this).getToken());
        Gson gson = new Gson();
        String strPayload = gson.toJson(loginRequestSetter);
        // A new handler is made for each request on the calling thread, and the reply string
        // reaches it in msg.obj.
        new ThreadGetResponsePost(ActivityLogin.this, new HandlerGetLoginResponseNew(), strUrl, strPayload, true).execute();
    }

    /**
     * Reads the reply: a body without the text "StatusCode" is parsed as booking details, one with
     * it as an error status, and a null or empty reply changes nothing.
     */
    private class HandlerGetLoginResponseNew extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String strResponse = (String) msg.obj;
            Gson gson = new Gson();
            if (strResponse != null && !strResponse.equals("")) {
                if (!strResponse.contains("StatusCode")) {
                    try {
                        BookingDetails bookingDetails = gson.fromJson(strResponse, BookingDetails.class);
                        Log.d("test", "test");
                        if (bookingDetails != null) {
                            Log.d("test ", "is Online booking " + bookingDetails.getIsOnlineBooking());
                            // Online bookings log in a second time through the common API
                            if (bookingDetails.getIsOnlineBooking() == 1 && !pref.getIsOnlineBooking()) {
                                // Setting the flag before the second request is what ends the
                                // chain: when the online reply arrives the check above is false
                                // and that reply is accepted.
                                pref.setIsOnlineBooking(true);
                                validateLoginDetails(edtUserName.getText().toString().trim(),
                                        edtPassword.getText().toString().trim(), true);
                                return;
                            }

                            // Reset so the next manual or scanned login starts again at the
                            // offline round.
                            pref.setIsOnlineBooking(false);
                            // Credentials are stored only when remember-me is on; otherwise any
                            // saved ones are overwritten with empty strings.
                            if (pref.getRememberMe()) {
                                pref.setUserName(edtUserName.getText().toString());
                                pref.setPassword(edtPassword.getText().toString());
                            } else {
                                pref.setUserName("");
                                pref.setPassword("");
                            }
                            // The raw JSON string, not the parsed object, is kept in the shared
                            // DataModel for later screens.
                            DataModel.getInstance().setBookingDetails(strResponse);
                            startMainActivity();
                        } else {
                            // Reached when Gson yields null for the reply; the form then asks for
                            // the details again.
                            txtIpLayUserName.setHint("Please enter valid login details");
                            edtUserName.setHint("Booking Reference Number");
                            edtUserName.requestFocus();
                        }

                    } catch (Exception ex) {
                        // A parse failure is only printed, and the form stays as it was with no
                        // message.
                        ex.printStackTrace();
                    }
                } else {
                    // Status 1 sets its message on the user-name field and status 2 on the
                    // password field, clearing the password; any other code changes nothing.
                    LoginResponse loginResponse = gson.fromJson(strResponse, LoginResponse.class);
                    if (loginResponse.getStatusCode() == 1) {
                        txtIpLayUserName.setHint(loginResponse.getMessage());
                        edtUserName.requestFocus();
                    } else if (loginResponse.getStatusCode() == 2) {
                        txtIpLayPass.setHint(loginResponse.getMessage());
                        edtPassword.setText("");
                        edtPassword.requestFocus();
                    }

                }

            }
        }
    }

    /**
     * Emptiness is checked on the raw text while onClick trims afterwards, so input of only spaces
     * passes here and an empty string is sent.
     */
    private boolean validInput() {

        if (edtUserName.getText().toString().isEmpty()) {
            edtUserName.requestFocus();
            return false;
        }
        if (edtPassword.getText().toString().isEmpty()) {
            edtPassword.requestFocus();
            return false;
        }
        return true;

    }

    /**
     * Request code for the sign-in intent started by signIn.
     */
    private int RC_SIGN_IN = 2;

    /**
     * Opens the account picker built from mGoogleApiClient; its result arrives in onActivityResult
     * with request code RC_SIGN_IN.
     */
    private void signIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Connection failures reported by the auto-managed client are ignored.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * On success it stores the account email and a logged-in flag in preferences, then opens the
     * home screen; a failed result does nothing.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        Timber.d("handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            // Signed in successfully, show authenticated UI.
            GoogleSignInAccount acct = result.getSignInAccount();
            Timber.d("acct:" + acct.getId());
            Timber.d("email:" + acct.getEmail());
            Toast.makeText(this, acct.getDisplayName() + ", you are successfully logged in", Toast.LENGTH_SHORT).show();
            Pref pref = Pref.getInstance(ActivityLogin.this);
            pref.setEmailId(acct.getEmail());
            pref.setUserIsLogin(true);

            startMainActivity();

        }
    }

    private void startMainActivity() {

        // finish only marks the activity to close after this method returns, so the home screen
        // still starts and this screen leaves the back stack.
        finish();
        startActivity(new Intent(this, HomeActivity.class));

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
