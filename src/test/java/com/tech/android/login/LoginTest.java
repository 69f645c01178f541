package com.tech.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.zxing.client.android.Intents;
import com.tech.android.AppTestSupport;
import com.tech.android.R;
import com.tech.android.home.HomeActivity;
import com.tech.android.home.model.DataModel;
import com.tech.android.intro.IntroActivity;
import com.tech.android.pref.Pref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestSupport {

    /**
     * setup() runs the activity through create, start and resume. Each call gives a new instance
     * that reads the current Pref values, which is how later tests see what an earlier sign-in
     * stored.
     */
    private ActivityLogin login() {
        return Robolectric.buildActivity(ActivityLogin.class).setup().get();
    }

    /**
     * Both fields are filled before the click, since the click handler reads whatever text the
     * fields hold at that moment.
     */
    private void submit(ActivityLogin login, String reference, String password) {
        login.edtUserName.setText(reference);
        login.edtPassword.setText(password);
        login.findViewById(R.id.btn_login1).performClick();
    }

    /**
     * Checks only the class name of the intent returned by waitForStart, so a sign-in that opens
     * any other screen fails here.
     */
    private static void assertOpensHome(Activity login) {
        Intent next = waitForStart(login);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void firstRunShowsTheIntroOnceThenLoginStays() {
        // With the walkthrough flag false, the login screen finishes at once and starts
        // IntroActivity instead of showing the form.
        Pref.getInstance(app).setIsUserWalkThrough(false);
        ActivityLogin first = login();
        assertTrue(first.isFinishing());
        assertEquals(IntroActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // The done button sets the walkthrough flag and returns to login, so the next login below
        // stays open.
        intro.findViewById(R.id.btnIntroDone).performClick();
        assertTrue(Pref.getInstance(app).getIsUserWalkThrough());
        assertTrue(intro.isFinishing());
        assertEquals(ActivityLogin.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());

        ActivityLogin second = login();
        assertFalse(second.isFinishing());
        // A null next-started activity proves the second login started nothing.
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void signsInAndRemembersTheCredentials() {
        ActivityLogin login = login();
        // Checked before submit so the successful sign-in stores the credentials.
        login.checkBoxRememberMe.setChecked(true);
        submit(login, "MTC-1001", "pass1001");
        assertOpensHome(login);
        assertTrue(DataModel.getInstance().getBookingDetails().contains("\"ReferenceNo\":\"MTC-1001\""));
        // Index 0 is the first recorded request, the offline login call.
        assertEquals("MyTripCoordinatorlogin", server.calls.get(0).apiName);
        assertEquals("/api/mtc-offline", server.calls.get(0).path);

        // A fresh activity showing both values and a checked box proves the credentials were
        // persisted, not just left in the old views.
        ActivityLogin next = login();
        assertEquals("MTC-1001", next.edtUserName.getText().toString());
        assertEquals("pass1001", next.edtPassword.getText().toString());
        assertTrue(next.checkBoxRememberMe.isChecked());
    }

    @Test
    public void withoutRememberMeTheStoredCredentialsAreCleared() {
        // Values are pre-stored but the checkbox is left as the screen sets it, so a sign-in
        // without ticking it must wipe both to empty strings.
        Pref.getInstance(app).setUserName("MTC-1001");
        Pref.getInstance(app).setPassword("pass1001");
        ActivityLogin login = login();
        submit(login, "MTC-1001", "pass1001");
        assertOpensHome(login);
        assertEquals("", Pref.getInstance(app).getUserName());
        assertEquals("", Pref.getInstance(app).getPassword());
    }

    @Test
    public void unknownReferenceAndWrongPasswordShowTheServersMessage() {
        ActivityLogin login = login();
        submit(login, "MTC-9999", "pass1001");
        // The server's message replaces the input layout's hint; waitFor polls until it appears,
        // and String.valueOf turns a null hint into "null" rather than failing.
        waitFor(() -> "Invalid booking reference number".equals(String.valueOf(login.txtIpLayUserName.getHint())));

        // Same activity, valid reference with a bad password, so the second hint comes from the
        // password check.
        submit(login, "MTC-1001", "wrong");
        waitFor(() -> "Invalid password".equals(String.valueOf(login.txtIpLayPass.getHint())));
        // After the failed attempt the password field is emptied and no screen is started.
        assertEquals("", login.edtPassword.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyFieldOrNoNetworkSendsNothing() {
        ActivityLogin login = login();
        // An empty password is refused before any request; the network is removed only after this
        // submit.
        submit(login, "MTC-1001", "");
        // A null active network makes the connectivity check of the next submit fail.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        submit(login, "MTC-1001", "pass1001");
        assertEquals("Please check you internet connection", ShadowToast.getTextOfLatestToast());
        // An empty calls list covers both submits: neither the empty field nor the offline attempt
        // reached the server.
        assertTrue(server.calls.isEmpty());
    }

    @Test
    public void onlineBookingSignsInASecondTimeOnTheCommonApi() {
        ActivityLogin login = login();
        submit(login, "MTC-2001", "pass2001");
        assertOpensHome(login);
        assertEquals("MTCLogin", server.calls.get(1).apiName);
        assertEquals("/api/mtc-common", server.calls.get(1).path);
        // The online-booking flag reads false once the flow has ended.
        assertFalse(Pref.getInstance(app).getIsOnlineBooking());
    }

    @Test
    public void scanButtonOpensTheScannerOrAsksForTheCamera() {
        ActivityLogin login = login();
        // Camera permission is not granted yet, so the click asks for it and opens nothing.
        login.findViewById(R.id.btn_scan).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(login).getLastRequestedPermission().requestedPermissions[0]);

        // With the permission granted, the same click starts ActivityScanner for a result.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        login.findViewById(R.id.btn_scan).performClick();
        Intent scan = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(ActivityScanner.class.getName(), scan.getComponent().getClassName());
    }

    /**
     * A null contents value plays a cancelled scan; any other value is returned as the scanned
     * text under Intents.Scan.RESULT.
     */
    private static void scanned(ActivityLogin login, String contents) {
        login.findViewById(R.id.btn_scan).performClick();
        Intent scan = shadowOf(login).getNextStartedActivityForResult().intent;
        // Emptying the plain start queue leaves later checks of started activities to see only
        // what the result handler starts.
        while (shadowOf(login).getNextStartedActivity() != null) {
            // The scanner's start is listed here too; only later starts matter.
        }
        shadowOf(login).receiveResult(scan, contents == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, contents));
    }

    @Test
    public void scannedCodeSignsInOnlyWithAHashAndACancelledScanKeepsTheForm() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityLogin login = login();
        // A cancelled scan leaves the form open and sends nothing.
        scanned(login, null);
        assertFalse(login.isFinishing());
        // A code without a '#' separator gives a toast and no request.
        scanned(login, "MTC-1001");
        assertEquals("Something went wrong, please try again later", ShadowToast.getTextOfLatestToast());
        assertTrue(server.calls.isEmpty());

        // "MTC-1001#pass1001" splits into reference and password; the reference is copied into the
        // user name field and sign-in reaches home.
        scanned(login, "MTC-1001#pass1001");
        assertOpensHome(login);
        assertEquals("MTC-1001", login.edtUserName.getText().toString());
    }

    @Test
    public void signUpShowsItsForm() {
        // Checks only the title and that the register button and email field were bound.
        ActivitySignUpwithRayna signUp = Robolectric.buildActivity(ActivitySignUpwithRayna.class).setup().get();
        assertEquals("Sign up", signUp.getTitle().toString());
        assertNotNull(signUp.btnRegistore);
        assertNotNull(signUp.edtEmail);
    }
}
