/*
 * Tests the itinerary screen's document actions: voucher, ticket, itinerary and proforma PDFs, and
 * zipped tickets, which are fetched, opened, mailed or refused. screen grants storage write
 * permission, then reuses ItineraryTest.itinerary to reach the screen as a user would, and each
 * test clicks a control in one child row. assertOpensPdf waits for the view intent, checks that it
 * points through the app's file provider, and reads the saved file to confirm it holds PDF bytes.
 * The requests run off the test thread, so waitForCall polls the server's recorded API names.
 * Delayed cleanup calls are checked after afterFiveSeconds advances the main looper.
 */
package com.tech.android.itinery;

import static com.tech.android.itinery.ItineraryTest.child;
import static com.tech.android.itinery.ItineraryTest.itinerary;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tech.android.AppTestSupport;
import com.tech.android.R;
import com.tech.android.stub.ApiStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest extends AppTestSupport {

    private ItineraryActivity screen(String reference, String password, String key) throws Exception {
        // The grant comes before the screen is built, so a download click goes straight to the
        // request; withoutStoragePermissionItIsAsked skips this step.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return itinerary(this, reference, password, key);
    }

    /** Waits until the downloaded file is opened, and checks that it is the PDF the server made. */
    private static void assertOpensPdf(ItineraryActivity itinerary, String fileName) throws Exception {
        Intent view = waitForStart(itinerary);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The content URI must name the file at the root of external storage under fileName.
        assertEquals("content://com.tech.android.provider/external_files/" + fileName, view.getData().toString());
        byte[] pdf = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), fileName).toPath());
        // ISO-8859-1 maps each byte to one char, so the raw header can be compared as text; a PDF
        // begins with %PDF.
        assertTrue(new String(pdf, "ISO-8859-1").startsWith("%PDF"));
    }

    private ApiStandIn.Call waitForCall(String apiName) {
        waitFor(() -> server.apiNames().contains(apiName));
        // Returns the first call with that name. This relies on apiNames listing names in the same
        // order as calls.
        return server.calls.get(server.apiNames().indexOf(apiName));
    }

    private static void afterFiveSeconds() {
        // Moves the main looper's clock forward five seconds and runs whatever was scheduled in
        // that time, such as the delayed delete requests the tests wait for next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private static void mail(ItineraryActivity itinerary, int position, String address) {
        child(itinerary, position).findViewById(R.id.sendToMailLayout).performClick();
        // The latest dialog is the mail prompt the click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.recipient_email_et)).setText(address);
        dialog.findViewById(R.id.btnDialogForgotOk).performClick();
    }

    @Test
    public void voucherPdfIsDownloadedOpenedAndThenDeletedOnTheServer() throws Exception {
        ItineraryActivity itinerary = screen("MTC-1001", "pass1001", "Hotel");
        child(itinerary, 0).findViewById(R.id.downloadPdfLayout).performClick();
        assertOpensPdf(itinerary, "Voucher9501.pdf");
        ApiStandIn.Call request = server.calls.get(0);
        assertEquals("getticketpdflink", request.apiName);
        assertEquals("/api/mtc-offline", request.path);
        // Exactly one file is held on the server after the download, and the server must have no
        // files left once the delete runs.
        assertEquals(1, server.fileNames().size());

        afterFiveSeconds();
        ApiStandIn.Call delete = waitForCall("DeleteDownloadedVoucher");
        assertEquals("MTC-1001", delete.payload.get("ReferenceNo").getAsString());
        waitFor(() -> server.fileNames().isEmpty());
    }

    @Test
    public void onlineHotelVoucherUsesTheHotelApiAndItsDetailsId() throws Exception {
        ItineraryActivity itinerary = screen("MTC-2001", "pass2001", "Hotel");
        child(itinerary, 0).findViewById(R.id.downloadPdfLayout).performClick();
        assertOpensPdf(itinerary, "Voucher8801.pdf");
        // The second booking takes a different route: GetVoucherPdfLinkHotel on /api/common
        // instead of getticketpdflink on /api/mtc-offline.
        assertEquals("GetVoucherPdfLinkHotel", server.calls.get(0).apiName);
        assertEquals("/api/common", server.calls.get(0).path);
    }

    @Test
    public void withoutStoragePermissionItIsAsked() throws Exception {
        ItineraryActivity itinerary = itinerary(this, "MTC-1001", "pass1001", "Hotel");
        child(itinerary, 0).findViewById(R.id.downloadPdfLayout).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(itinerary).getLastRequestedPermission().requestedPermissions[0]);
        // Without the grant, the click only asks for permission and no request reaches the server.
        assertTrue(server.calls.isEmpty());
    }

    @Test
    public void voucherByMailIsSentAndALaterDownloadStillDownloads() throws Exception {
        ItineraryActivity itinerary = screen("MTC-1001", "pass1001", "Hotel");
        mail(itinerary, 0, "traveller@example.com");
        waitFor(() -> !server.outbox.isEmpty());
        assertEquals("traveller@example.com", server.outbox.get(0).get("To").getAsString());
        // The confirmation toast follows the mail request's answer, so it is polled rather than
        // read once.
        waitFor(() -> "Voucher has been sent to traveller@example.com".equals(ShadowToast.getTextOfLatestToast()));

        child(itinerary, 0).findViewById(R.id.downloadPdfLayout).performClick();
        // Mailing first must leave nothing behind that would stop a later download.
        assertOpensPdf(itinerary, "Voucher9501.pdf");
    }

    @Test
    public void invalidMailAddressIsRefused() throws Exception {
        ItineraryActivity itinerary = screen("MTC-1001", "pass1001", "Hotel");
        mail(itinerary, 0, "traveller.example.com");
        // An invalid address is refused on the device with a toast, not a field error.
        assertEquals("Please enter valid email id", ShadowToast.getTextOfLatestToast());
        assertTrue(server.calls.isEmpty());
    }

    @Test
    public void typeOneTicketIsConfirmedDownloadedFlaggedAndRefreshed() throws Exception {
        ItineraryActivity itinerary = screen("MTC-1001", "pass1001", "Tour");
        // The ticket at position 2 needs confirmation. Its dialog shows the count and validity,
        // and nothing is sent until Yes is clicked.
        child(itinerary, 2).findViewById(R.id.downloadTicketLayout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        LinearLayout validity = confirm.findViewById(R.id.lytValidity);
        assertEquals("No of Tickets: 3 Valid Till: 2027-02-12", ((TextView) validity.getChildAt(0)).getText().toString());
        assertTrue(server.calls.isEmpty());
        confirm.findViewById(R.id.textPdfDialogYes).performClick();

        assertOpensPdf(itinerary, "Ticket9603.pdf");
        assertEquals("GetPdfLink_v1", server.calls.get(0).apiName);
        // After the file opens, the ticket is flagged as downloaded by BookingId and the booking
        // is then reloaded by reference.
        assertEquals("9603", waitForCall("UpdateDownloadTicket").payload.get("BookingId").getAsString());
        assertEquals("MTC-1001", waitForCall("getbookingdetailscommon").payload.get("RefNo").getAsString());
    }

    @Test
    public void typeTwoTicketDownloadsAtOnceAndIsDeletedAfterwards() throws Exception {
        ItineraryActivity itinerary = screen("MTC-1001", "pass1001", "Tour");
        child(itinerary, 3).findViewById(R.id.downloadTicketLayout).performClick();
        assertOpensPdf(itinerary, "Ticket9604.pdf");
        afterFiveSeconds();
        assertEquals("9604", waitForCall("DeleteDownloadedVoucher").payload.get("BookingId").getAsString());
        // This ticket is deleted on the server after the delay and is never flagged as downloaded,
        // unlike the one at position 2.
        assertFalse(server.apiNames().contains("UpdateDownloadTicket"));
    }

    @Test
    public void unavailableTicketShowsItsDialog() throws Exception {
        ItineraryActivity itinerary = screen("MTC-1001", "pass1001", "Tour");
        child(itinerary, 5).findViewById(R.id.downloadTicketNotAvailableLayout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The ticket at position 5 is unavailable. Its dialog only informs, and OK dismisses it
        // without any request.
        assertEquals("The ticket for this tour is not available yet.", text(dialog.findViewById(R.id.txtTicketInfo).getRootView(), R.id.txtTicketInfo));
        dialog.findViewById(R.id.btnOk).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(server.calls.isEmpty());
    }

    @Test
    public void generalTicketsArriveAsAZipInMtcDownloadsAndALostZipIsReported() throws Exception {
        // External storage is reported as mounted so the zip can be written under MTC_Downloads.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ItineraryActivity itinerary = screen("MTC-1001", "pass1001", "Tour");
        child(itinerary, 4).findViewById(R.id.downloadTicketLayout).performClick();
        waitFor(() -> "Download Completed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("GetZipLink", server.calls.get(0).apiName);
        File zip = new File(Environment.getExternalStorageDirectory(), "MTC_Downloads/Tickets-9605.zip");
        byte[] bytes = Files.readAllBytes(zip.toPath());
        // A zip archive starts with the bytes P and K, so these two checks confirm the file is a
        // zip.
        assertEquals('P', bytes[0]);
        assertEquals('K', bytes[1]);

        // The server answers with the link, then loses the zip before the app fetches it.
        server.calls.clear();
        child(itinerary, 4).findViewById(R.id.downloadTicketLayout).performClick();
        // Sleep-polls until the link request is recorded, so the reset falls after GetZipLink is
        // answered and before the file is fetched; the failure toast must follow.
        while (!server.apiNames().contains("GetZipLink")) {
            Thread.sleep(10);
        }
        server.reset();
        waitFor(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void itineraryAndProformaPdfsAreMadeOpenedAndDeleted() throws Exception {
        ItineraryActivity itinerary = screen("MTC-1001", "pass1001", "Hotel");
        // Called directly rather than through a click; the type string selects the itinerary
        // document.
        itinerary.checkStoragePermissionPdf("MTC-1001", "", "", "itinary", 0);
        assertOpensPdf(itinerary, "Itinerary.pdf");
        assertEquals("getpdfitinerary", server.calls.get(0).apiName);
        // The itinerary has its own delete API, and the test awaits that call without advancing
        // the clock.
        assertEquals("MTC-1001", waitForCall("deletedownloadeditinerary").payload.get("ReferenceNo").getAsString());

        itinerary.checkStoragePermissionPdf("MTC-1001", "", "", "proforma", 0);
        assertOpensPdf(itinerary, "Proforma.pdf");
        afterFiveSeconds();
        ApiStandIn.Call delete = waitForCall("DeleteDownloadedVoucher");
        assertEquals("MTC-1001", delete.payload.get("ReferenceNo").getAsString());
        // The proforma reuses the voucher delete API, marked with IsProforma set to true.
        assertTrue(delete.payload.get("IsProforma").getAsBoolean());
        waitFor(() -> server.fileNames().isEmpty());
    }
}
