package com.tech.android.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.tech.android.ActivityConnectionFailed;
import com.tech.android.AppTestSupport;
import com.tech.android.MainActivity;
import com.tech.android.R;
import com.tech.android.fonts.Fonts;
import com.tech.android.login.ActivityLogin;
import com.tech.android.pref.Pref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppTestSupport {

    /**
     * Waits for a "token" request and a stored token, or for any started activity so that failure
     * paths end the wait instead of hanging.
     */
    private ActivitySplash splashUntilTokenCall() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        waitFor(() -> server.apiNames().contains("token") && !Pref.getInstance(app).getToken().isEmpty()
                || shadowOf(splash).peekNextStartedActivity() != null);
        return splash;
    }

    /**
     * Moves the main looper clock three seconds on so the delayed navigation runs.
     */
    private static void afterSplashDelay() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * Reads the text of view id from the latest dialog, which must exist.
     */
    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return text(dialog.findViewById(id).getRootView(), id);
    }

    @Test
    public void opensWithItsLayoutAndTheAssetFonts() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        assertNotNull(splash.findViewById(android.R.id.content));
        // Each font constant must load a typeface from the splash context.
        for (int font : new int[]{Fonts.ARIAL, Fonts.MUSEO, Fonts.MUSEO_1, Fonts.MUSEO_2, Fonts.MUSEO_3}) {
            assertNotNull(Fonts.getInstance().getTypeFace(splash, font));
        }
    }

    @Test
    public void storesTheTokenThenOpensLoginAfterTheDelay() {
        ActivitySplash splash = splashUntilTokenCall();
        // The agent id comes from the token reply; peek leaves the start queue untouched, unlike
        // get below.
        assertEquals("2001", Pref.getInstance(app).getAgentId());
        assertTrue(shadowOf(splash).peekNextStartedActivity() == null);
        afterSplashDelay();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void opensMainActivityWhenLoggedIn() {
        // The logged-in flag sends the splash to MainActivity instead of login.
        Pref.getInstance(app).setUserIsLogin(true);
        ActivitySplash splash = splashUntilTokenCall();
        afterSplashDelay();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void asksForAnUpdateBelowTheServersMinimumVersion() {
        // With a minimum version of 8 the splash shows the update dialog and starts nothing.
        server.settings().addProperty("MinAppVersion", 8);
        ActivitySplash splash = splashUntilTokenCall();
        afterSplashDelay();
        assertEquals("App Update", dialogText(R.id.txt_alert_header));
        assertTrue(shadowOf(splash).peekNextStartedActivity() == null);
    }

    @Test
    public void showsAppDisabledWhenTheServerSwitchesItOff() {
        server.settings().addProperty("TempOff", true);
        ActivitySplash splash = splashUntilTokenCall();
        afterSplashDelay();
        assertEquals("App Disabled", dialogText(R.id.txt_alert_header));
        assertTrue(shadowOf(splash).peekNextStartedActivity() == null);
    }

    @Test
    public void refusedCredentialsOpenTokenNotFound() {
        // A different API password makes the token call fail: response code 101 and agent id "0".
        server.settings().addProperty("ApiPassword", "another");
        ActivitySplash splash = splashUntilTokenCall();
        Intent failed = shadowOf(splash).getNextStartedActivity();
        assertEquals(101, failed.getIntExtra("responseCode", 0));
        assertEquals("0", Pref.getInstance(app).getAgentId());
        // The failure intent is passed into the failure screen to check the title and message
        // chosen for code 101.
        ActivityConnectionFailed screen = Robolectric.buildActivity(ActivityConnectionFailed.class, failed).setup().get();
        assertEquals("Token Not Found", screen.getTitle().toString());
        assertEquals("Your app token is not found, Please contact to Administrator", text(screen.getWindow().getDecorView(), R.id.tv_message));
    }

    @Test
    public void noReplyOpensConnectionFailedAndResumeRetries() throws Exception {
        // With the server stopped, the splash starts the failure screen with response code 1.
        server.stop();
        ActivityController<ActivitySplash> controller = Robolectric.buildActivity(ActivitySplash.class).setup();
        Intent failed = waitForStart(controller.get());
        assertEquals(ActivityConnectionFailed.class.getName(), failed.getComponent().getClassName());
        assertEquals(1, failed.getIntExtra("responseCode", 0));

        server = com.tech.android.stub.ApiStandIn.shared();
        controller.pause().resume();
        waitFor(() -> !Pref.getInstance(app).getToken().isEmpty());
        afterSplashDelay();
        assertEquals(ActivityLogin.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
