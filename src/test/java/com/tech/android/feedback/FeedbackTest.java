/*
 * Drives the feedback form end to end: a signed-in user opens it from the Home drawer, fills every
 * field and submits. fromTheDrawer builds Home, fires the drawer's feedback item and builds the
 * form from the intent Home recorded, so the form receives whatever extras Home puts there. fill
 * sets the fields and clicks submit. Each test then checks only outcomes: for a valid address, the
 * JSON body the server recorded and the closing toast; for an invalid one, an inline field error
 * and no call.
 */
package com.tech.android.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.tech.android.AppTestSupport;
import com.tech.android.R;
import com.tech.android.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends AppTestSupport {

    private ActivityFeedBack fromTheDrawer() throws Exception {
        loggedInAs("MTC-1001", "pass1001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_feedback, 0);
        // Robolectric only records the start intent, so the form is built from that intent by
        // hand.
        Intent open = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(ActivityFeedBack.class, open).setup().get();
    }

    private static void fill(ActivityFeedBack form, String email) {
        ((EditText) form.findViewById(R.id.edtFeedbackName)).setText("John Smith");
        ((EditText) form.findViewById(R.id.edtFeedbackEmail)).setText(email);
        ((EditText) form.findViewById(R.id.edtFeedbackMobile)).setText("+44 7700 900123");
        ((EditText) form.findViewById(R.id.edtFeedbackText)).setText("Great safari");
        ((RatingBar) form.findViewById(R.id.ratingOverall)).setRating(5);
        ((RatingBar) form.findViewById(R.id.ratingDesign)).setRating(3);
        ((CheckBox) form.findViewById(R.id.chkTour)).setChecked(true);
        // Submit is clicked inside fill, so by the time fill returns the form has already started
        // sending or has refused the input.
        form.findViewById(R.id.btnFeedbackSubmit).performClick();
    }

    @Test
    public void feedbackFromTheDrawerIsSentShownAndClosed() throws Exception {
        ActivityFeedBack form = fromTheDrawer();
        fill(form, "john.smith@example.com");
        // Sending is asynchronous, and the activity finishing marks that the request completed, so
        // the toast and server checks must come after this wait.
        waitFor(form::isFinishing);
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        JsonObject sent = server.feedback.get(0);
        assertEquals("john.smith@example.com", sent.get("EmailId").getAsString());
        assertEquals("Great safari", sent.get("FeedBackText").getAsString());
        assertEquals(5, sent.get("OverallExperience").getAsInt());
        assertEquals(3, sent.get("DesignRating").getAsInt());
        // fill never touches the helpfulness bar, so its unset value is sent as 0. In the same
        // way, the unchecked hotel box becomes 0 and the checked tour box becomes 1.
        assertEquals(0, sent.get("HelpFullRating").getAsInt());
        assertEquals(1, sent.get("IsTourSelected").getAsInt());
        assertEquals(0, sent.get("IsHotelSelected").getAsInt());
        assertEquals("SaveFeedback", server.calls.get(0).apiName);
    }

    @Test
    public void anInvalidEmailIsRefusedBeforeAnythingIsSent() throws Exception {
        ActivityFeedBack form = fromTheDrawer();
        // The address has no @, so validation must stop the submit before any request is made.
        fill(form, "john.smith.example.com");
        assertEquals("Please enter valid email id", ((EditText) form.findViewById(R.id.edtFeedbackEmail)).getError().toString());
        assertTrue(server.calls.isEmpty());
        assertFalse(form.isFinishing());
    }
}
