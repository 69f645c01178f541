/*
 * Lists the bookings of one service category, chosen earlier in DataModel, and fetches booking
 * documents: itinerary, proforma, voucher and ticket PDFs, and ticket zip archives. Each download
 * is a Gson-serialized CommonPayload posted through ThreadGetResponsePost, whose reply reaches a
 * matching Handler that decodes the returned link and starts DownloadFileFromURL or
 * DownloadZipFileFromURL. When a PDF finishes, the task picks a follow-up server call by document
 * type and opens the file in a viewer. The permission-check entry points fill the booking fields
 * that these later callbacks read, so they must run first.
 */
package com.tech.android.itinery;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tech.android.R;
import com.tech.android.common.CommonPayload;
import com.tech.android.common.Payload;
import com.tech.android.home.model.DataModel;
import com.tech.android.itinery.adpater.ItineraryExpandableListAdapter;
import com.tech.android.models.TicketCountList;
import com.tech.android.pref.Pref;
import com.tech.android.threads.ThreadGetResponsePost;
import com.tech.android.utils.RaynaUtils;
import com.tech.android.utils.Utility;
import com.tech.android.utils.Utils;
import com.tech.android.voucherdetails.ActivityVoucherDetailNew;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ItineraryActivity extends AppCompatActivity {
    /**
     * Bookings stored in DataModel's service map under selectedKey, handed as they are to the list
     * adapter; null when the map has no entry for that key.
     */
    private List<Object> bookingList;
    private ExpandableListView expListView;
    /**
     * Category name from DataModel; it forms the screen title and, when it equals "Hotel" ignoring
     * case, selects the hotel voucher API name.
     */
    private String selectedKey;
    /**
     * Kept in a field because the Yes/No listeners are attached before the dialog exists and must
     * dismiss it later.
     */
    private AlertDialog pdfDialog;
    /**
     * Single progress dialog shared by both download tasks and HandlerUpdateTicketResponse;
     * startDialog replaces it on each download that starts while the activity is running.
     */
    private ProgressDialog pDialog;
    /**
     * Ticket type code as a string ("1", "2" or "3" are the values tested); it decides whether a
     * confirmation dialog appears and which follow-up runs after a PDF download.
     */
    private String TicketType;
    /**
     * Booking id as a string; it names the local PDF file in getFilePath and is sent with the
     * voucher, ticket and zip delete requests.
     */
    private String BookingId;
    /**
     * True from onCreate until onDestroy; volatile because the download tasks read it. A task that
     * starts after destroy skips creating the progress dialog.
     */
    volatile boolean running;
    /**
     * Download/mail flag for the voucher call: "1" downloads, "0" asks the server to mail.
     */
    String isDownloadPdf;
    /**
     * Recorded when a voucher request is sent and read when its reply arrives, so a second request
     * sent before the first reply changes how that first reply is handled.
     */
    private boolean isMail;
    /**
     * Reference number used by the itinerary delete, the proforma/voucher delete and the
     * booking-details fetch that follows a ticket download.
     */
    private String bookingReferenceNo;
    /**
     * Set only by checkStoragePermission; sent in the UpdateDownloadTicket request.
     */
    private String ReferenceNo;
    /**
     * 1 when the ticket was downloaded before; on Android M and above a type "1" ticket with this
     * value skips the confirmation dialog.
     */
    private Integer TicketDownloaded;
    /**
     * Read only in getVoucherDetail, where false selects the ThreadGetResponsePost constructor
     * with the extra true argument.
     */
    private boolean isSwipped = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_itinarary);
        // Set before any download can be started from the list, so tasks launched from this screen
        // show their progress dialog.
        running = true;

        selectedKey = DataModel.getInstance().getSelectedKey();
        // The key is read from the same singleton first, so the list matches the category whose
        // name the title shows.
        bookingList = DataModel.getInstance().getServiceListMap().get(selectedKey);
        // For example a selected key "Hotel" gives the title "Hotel Details".
        setTitle(selectedKey + " Details");
        initView();
        // Runs after initView so the font override sees the full view tree that exists at this
        // point.
        Utils.overrideFonts(this, findViewById(android.R.id.content));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so download tasks started from now on do not try to show a dialog on a destroyed
        // activity.
        running = false;
    }

    private void initView() {
        expListView = findViewById(R.id.expListView);
        ItineraryExpandableListAdapter listAdapter = new ItineraryExpandableListAdapter(this, selectedKey, bookingList);

        // only one group stays expanded at a time
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Position of the last expanded group; -1 before any expansion. Example: expanding
            // group 2 and then group 5 collapses 2 and records 5.
            int previousGroup = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                // Expanding the group already recorded does not collapse it.
                if (groupPosition != previousGroup) {
                    expListView.collapseGroup(previousGroup);
                }
                previousGroup = groupPosition;
            }
        });
        expListView.setAdapter(listAdapter);
        // The adapter also handles group clicks, so tap behaviour on headers is decided there, not
        // in this activity.
        expListView.setOnGroupClickListener(listAdapter);
    }


    /**
     * Asks the server for a voucher PDF link or for the voucher to be mailed. isDownloadPdf "0"
     * means mail: isMail becomes true and toMailId is added; any other value means download.
     * isOfflineFlow 0 switches both the URL and the API name. The reply goes to
     * HandlerDownloadVoucherPdfOrMail, which either shows the server message or downloads the file
     * as "Voucher".
     */
    public void downloadVoucherPdfOrMail(String refNo, String bookingId, String isDownloadPdf, String toMailId, String ticketType, int isOfflineFlow) {
        Log.d("test", "1 downloadVoucherPdfOrMail ");
        String apiurl = getResources().getString(R.string.urlCommonAPIWeb);
        CommonPayload payload = new CommonPayload();
        payload.setToken(Pref.getInstance(this).getToken());
        // Matched ignoring case, so "hotel" and "HOTEL" also pick the hotel API.
        if (selectedKey.equalsIgnoreCase("Hotel")) {
            payload.setApiname("GetVoucherPdfLinkHotel");
        } else {
            payload.setApiname("GetVoucherPdfLink");

        }

        Payload payloadInternal = new Payload();
        payloadInternal.setReferenceNo(refNo);
        payloadInternal.setBookingId(bookingId);
        payloadInternal.setTicketType(ticketType);
        payloadInternal.setIsDownloadVoucher(isDownloadPdf);
        // Stored in the field rather than passed along because the handler only receives the
        // response string.
        isMail = isDownloadPdf.equalsIgnoreCase("0");
        if (isMail) {
            payloadInternal.setToMailId(toMailId);
        }
        // Overwrites both the URL and the API name chosen above, so for the offline flow the Hotel
        // distinction has no effect.
        if (isOfflineFlow == 0) {
            apiurl = getResources().getString(R.string.mtc_offline_url);
            payload.setApiname("getticketpdflink");
        }
        payload.setPayload(payloadInternal);
        String payloadString = new Gson().toJson(payload);
        ThreadGetResponsePost threadGetResponsePost = new ThreadGetResponsePost(
                this,
                new HandlerDownloadVoucherPdfOrMail(),
                apiurl,
                payloadString, true);
        threadGetResponsePost.execute();
    }

    /**
     * Entry point for itinerary, proforma and voucher PDFs. It stores ticket type, booking id and
     * reference number first, because the download callbacks read them from fields. documentType
     * "itinary" is matched exactly, "proforma" ignoring case, and any other value is treated as a
     * voucher. Without storage permission only the permission request (code 1) is made and no
     * download starts in this call.
     */
    public void checkStoragePermissionPdf(String refNo, String bookingId, String ticketType, String documentType, int isOfflineFlow) {

        TicketType = ticketType;
        BookingId = bookingId;
        bookingReferenceNo = refNo;
        if (RaynaUtils.isPermissionGranted(ItineraryActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Log.d("test", "Permission is granted : TicketType" + TicketType + " " + documentType);
            if (documentType.equals("itinary")) {
                // isOfflineFlow is passed so the itinerary request uses the offline URL when it is
                // 0.
                sendDownloadItinerary(refNo, isOfflineFlow);
            } else if (documentType.equalsIgnoreCase("proforma")) {
                // An empty mail id puts the proforma call in download mode, and HandlerSendEmail
                // then downloads the returned link.
                downlaodOrEmailProforma(refNo, "");
            } else {
                // Also stored in the field; "1" means download, so the voucher reply is treated as
                // a link to fetch.
                isDownloadPdf = "1";
                downloadVoucherPdfOrMail(refNo, bookingId, isDownloadPdf, "", TicketType, isOfflineFlow);
            }

        } else {
            Log.d("test", "Permission is revoked");
            ActivityCompat.requestPermissions(ItineraryActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Requests a proforma PDF link, or its mailing when toMailId is non-empty. Here an empty mail
     * id sends IsDownloadVoucher "0" and a non-empty one "1", the reverse of the values
     * downloadVoucherPdfOrMail uses. B2B is always false. The mail id is set even when empty.
     * HandlerSendEmail receives the reply.
     */
    private void downlaodOrEmailProforma(String refNo, String toMailId) {
        String apiurl = getResources().getString(R.string.urlCommonAPIWeb);
        CommonPayload payload = new CommonPayload();
        payload.setApiname("getproformapdflink");
        payload.setToken(Pref.getInstance(ItineraryActivity.this).getToken());
        Payload payloadInternal = new Payload();
        payloadInternal.setReferenceNo(refNo);
        payloadInternal.setB2B(false);
        if (toMailId.isEmpty()) {
            payloadInternal.setIsDownloadVoucher("0");
        } else {
            payloadInternal.setIsDownloadVoucher("1");
        }

        payloadInternal.setToMailId(toMailId);
        payload.setPayload(payloadInternal);

        String payloadString = new Gson().toJson(payload);
        Log.d("test", "Payload:" + payloadString);
        ThreadGetResponsePost threadGetResponsePost = new ThreadGetResponsePost(
                ItineraryActivity.this,
                new HandlerSendEmail(),
                apiurl,
                payloadString, true);
        threadGetResponsePost.execute();
    }

    /**
     * Entry point for ticket PDFs and zip archives; it stores booking details in fields for the
     * later callbacks. isZipEnable "4" goes straight to the zip request without a permission
     * check. Otherwise, on Android M and above, types "2" and "3", or type "1" already downloaded,
     * fetch at once and other cases show the confirmation dialog. Below M the downloaded flag is
     * not consulted: type "1" with downloadVoucher 1 still gets the dialog. ticketType and
     * isZipEnable must be non-null because string methods are called on them.
     */
    public void checkStoragePermission(String refNo, Integer bookingID, Integer downloadVoucher, Integer comboId, String ticketType, List<TicketCountList> ticketValidityList, String isZipEnable) {
        ReferenceNo = refNo;
        bookingReferenceNo = refNo;
        BookingId = String.valueOf(bookingID);
        TicketDownloaded = downloadVoucher;
        TicketType = ticketType;

        // Runtime permission checks exist only from API 23; below that storage permission is
        // granted at install, so the else branch skips the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isZipEnable.equalsIgnoreCase("4")) {
                sendDownloadZipRequest(refNo, bookingID, comboId);
            } else {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Log.d("test", "Permission is granted");

                    // Example: type "1" with downloadVoucher 0 shows the dialog, and with 1
                    // fetches immediately.
                    if (TicketType.equals("3") || TicketType.equals("2") || (TicketType.equals("1") && TicketDownloaded == 1)) {
                        sendDownloadPdfRequest(refNo, bookingID, comboId);
                    } else {
                        openDownloadConformationDialog(refNo, bookingID, comboId, ticketValidityList);
                    }


                } else {
                    Log.d("test", "Permission is revoked");
                    // Request code 1 is shared with checkStoragePermissionPdf.
                    ActivityCompat.requestPermissions(ItineraryActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        } else {
            Log.d("test", "Permission is granted");
            if (isZipEnable.equalsIgnoreCase("4")) {
                sendDownloadZipRequest(refNo, bookingID, comboId);
            } else {
                if (TicketType.equals("3") || TicketType.equals("2")) {
                    sendDownloadPdfRequest(refNo, bookingID, comboId);
                } else {
                    openDownloadConformationDialog(refNo, bookingID, comboId, ticketValidityList);
                }
            }

        }

    }

    /**
     * Opens the download confirmation dialog
     */
    public void openDownloadConformationDialog(final String refNo, final Integer bookingID, final Integer comboId, List<TicketCountList> ticketValidityList) {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.download_pdf_dialog, null);
        final Button btnPdfDialogNo = layout.findViewById(R.id.textPdfDialogNo);
        final Button btnPdfDialogYes = layout.findViewById(R.id.textPdfDialogYes);
        TextView txtPdfDesc = layout.findViewById(R.id.txtPdfDesc);
        LinearLayout linearlayoutLytValidity = layout.findViewById(R.id.lytValidity);
        if (ticketValidityList != null) {
            // One TextView per entry, each added to the validity container in list order.
            TextView[] validityTexts = new TextView[ticketValidityList.size()];
            TextView textImpNotification = layout.findViewById(R.id.textImpNotification);
            for (int i = 0; i < ticketValidityList.size(); i++) {
                validityTexts[i] = new TextView(this);
                LinearLayout.LayoutParams lparams =
                        new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Example row: an entry with 2 tickets reads "No of Tickets: 2 Valid Till: "
                // followed by its expiry date.
                validityTexts[i].setText("No of Tickets: " + ticketValidityList.get(i).getNoOfTicket() + " Valid Till: " + ticketValidityList.get(i).getExpiryDate());
                // setTextSize with one argument uses scaled pixels; setPadding values are raw
                // pixels.
                validityTexts[i].setTextSize(12);
                validityTexts[i].setPadding(16, 8, 8, 8);
                validityTexts[i].setTextColor(Color.BLACK);
                validityTexts[i].setLayoutParams(lparams);
                linearlayoutLytValidity.addView(validityTexts[i]);
            }

        }
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        btnPdfDialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pdfDialog is assigned below before the dialog is visible, so it is set by the
                // time either button can be tapped.
                pdfDialog.dismiss();
            }
        });

        btnPdfDialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdfDialog.dismiss();
                // Dismissing first keeps the dialog from staying over the progress dialog that the
                // download opens.
                sendDownloadPdfRequest(refNo, bookingID, comboId);

            }
        });


        alert.setView(layout);
        // show() builds and displays the dialog; its return value is the one the button listeners
        // dismiss.
        pdfDialog = alert.show();
        alert.create();
        // The user must answer with a button; a tap outside does not close it.
        pdfDialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the inflated layout's own background and shape
        // show.
        pdfDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }


    /**
     * Asks for a ticket PDF link; the reply goes to HandlerDownloadTicketResponse, which downloads
     * the file as "Ticket". ServiceType is fixed to "Tour". String concatenation turns a null
     * bookingID or comboId into the text "null".
     */
    public void sendDownloadPdfRequest(String refNo, Integer bookingID, Integer comboId) {
        String apiurl = getResources().getString(R.string.urlCommonAPIWeb);
        CommonPayload payload = new CommonPayload();
        payload.setToken(Pref.getInstance(this).getToken());
        payload.setApiname("GetPdfLink_v1");

        Payload payloadInternal = new Payload();
        payloadInternal.setReferenceNo(refNo);
        payloadInternal.setBookingId(bookingID + "");
        payloadInternal.setServiceType("Tour");
        payloadInternal.setComboId(comboId + "");

        payload.setPayload(payloadInternal);

        String payloadString = new Gson().toJson(payload);
        Log.d("test", "Payload:" + payloadString);
        ThreadGetResponsePost threadGetResponsePost = new ThreadGetResponsePost(
                this,
                new HandlerDownloadTicketResponse(),
                apiurl,
                payloadString, true);
        threadGetResponsePost.execute();
    }

    /**
     * Asks for a zip archive link for the booking; only the booking id goes into the payload.
     * HandlerDownloadZipResponse receives the reply and starts DownloadZipFileFromURL.
     */
    public void sendDownloadZipRequest(String refNo, Integer bookingID, Integer comboId) {

        String apiurl = getResources().getString(R.string.urlCommonAPIWeb);
        CommonPayload payload = new CommonPayload();
        payload.setToken(Pref.getInstance(this).getToken());
        payload.setApiname("GetZipLink");

        Payload payloadInternal = new Payload();
        payloadInternal.setBookingId(bookingID + "");

        payload.setPayload(payloadInternal);


        String payloadString = new Gson().toJson(payload);
        ThreadGetResponsePost threadGetResponsePost = new ThreadGetResponsePost(
                this,
                new HandlerDownloadZipResponse(),
                apiurl,
                payloadString, true);
        threadGetResponsePost.execute();
    }

    /**
     * The booking is passed through the DataModel singleton, not the intent, so it is stored
     * before the activity is started; the intent carries no extras.
     */
    public void gotoViewVoucherDetails(Object booking) {
        DataModel.getInstance().setSelectedBookingDetail(booking);

        Intent intent = new Intent(this, ActivityVoucherDetailNew.class);
        startActivity(intent);
    }

    //Handler Response
     /*Itinerary*/

    public class HandleDownloadItinerary extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String response = (String) msg.obj;
            Log.d("test", "Response:" + response);
            if (null != response) {
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    int status = jsonResponse.optInt("Status");
                    if (status == 0) {
                        String voucherUrl = Utility.base64Decode(jsonResponse.optString("PdfLink"));
                        new DownloadFileFromURL("Itinerary").execute(voucherUrl);
                    } else {
                        Toast.makeText(ItineraryActivity.this, "Error while downloading the itinerary please try again.", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Requests the itinerary PDF link; the API name is the same for both URLs, only the endpoint
     * changes when isOfflineFlow is 0.
     */
    private void sendDownloadItinerary(String refNo, int isOfflineFlow) {
        String apiurl = getResources().getString(R.string.urlCommonAPIWeb);
        CommonPayload payload = new CommonPayload();
        payload.setApiname("getpdfitinerary");
        payload.setToken(Pref.getInstance(this).getToken());

        Payload payloadInternal = new Payload();
        payloadInternal.setReferenceNo(refNo);
        payload.setPayload(payloadInternal);

        String url = isOfflineFlow == 0 ? getResources().getString(R.string.mtc_offline_url) : apiurl;
        String payloadString = new Gson().toJson(payload);
        ThreadGetResponsePost threadGetResponsePost = new ThreadGetResponsePost(
                this,
                new HandleDownloadItinerary(),
                url,
                payloadString, true);
        threadGetResponsePost.execute();
    }

    /**
     * Creates and shows the horizontal 0–100 progress dialog used by both download tasks; it is
     * stored in pDialog, replacing any earlier one.
     */
    private void startDialog() {
        /*creates progress dialog */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The custom style is applied only on Android M and above.
            pDialog = new ProgressDialog(ItineraryActivity.this, R.style.AppCompatProgressDialogStyle);
        } else {
            pDialog = new ProgressDialog(ItineraryActivity.this);
        }
        pDialog.setMessage("Downloading file. Please wait...");
        pDialog.setIndeterminate(false);
        pDialog.setMax(100);
        pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Cancelling hides the dialog, but nothing here stops the running task.
        pDialog.setCancelable(true);
        pDialog.show();
    }

    /**
     * Tells the server to remove its copy of the itinerary once the local download completes;
     * HandlerDeleteDownloadedItinerary only logs and parses the reply.
     */
    private void deleteItineraryDownloaded(String refNo) {
        Log.d("test", "3. deleteItineraryDownloaded");
        String apiurl = getResources().getString(R.string.urlCommonAPIWeb);
        CommonPayload payload = new CommonPayload();
        payload.setToken(Pref.getInstance(this).getToken());
        payload.setApiname("deletedownloadeditinerary");

        Payload payloadInternal = new Payload();
        payloadInternal.setReferenceNo(refNo);
        payload.setPayload(payloadInternal);

        String payloadString = new Gson().toJson(payload);

        ThreadGetResponsePost threadGetResponsePost = new ThreadGetResponsePost(
                this,
                new HandlerDeleteDownloadedItinerary(),
                apiurl,
                payloadString, true);
        threadGetResponsePost.execute();
    }

    /**
     * Removes the server copy after a proforma or voucher download, identified by
     * bookingReferenceNo with the proforma flag set. HandlerDeleteDownloadedProforma calls this
     * again at once whenever the reply Status is 1.
     */
    private void deleteProformaPdf() {
        Log.d("test", "6 deleteProformaPdf");
        String apiurl = getResources().getString(R.string.urlCommonAPIWeb);
        CommonPayload payload = new CommonPayload();
        payload.setToken(Pref.getInstance(this).getToken());
        payload.setApiname("DeleteDownloadedVoucher");

        Payload payloadInternal = new Payload();
        payloadInternal.setReferenceNo(bookingReferenceNo);
        payloadInternal.setProforma(true);
        payload.setPayload(payloadInternal);

        String payloadString = new Gson().toJson(payload);
        ThreadGetResponsePost threadGetResponsePost = new ThreadGetResponsePost(
                this,
                new HandlerDeleteDownloadedProforma(),
                apiurl,
                payloadString, true);
        threadGetResponsePost.execute();
    }

    /**
     * Marks a type "1" ticket as downloaded on the server, using BookingId and ReferenceNo stored
     * by checkStoragePermission. On Status 0 its handler goes on to fetch booking details.
     */
    private void sendUpdatePdfDownloadFlagRequest() {
        Log.d("test", "4. sendUpdatePdfDownloadFlagRequest");
        String apiurl = getResources().getString(R.string.urlCommonAPIWeb);
        CommonPayload payload = new CommonPayload();
        payload.setToken(Pref.getInstance(this).getToken());
        payload.setApiname("UpdateDownloadTicket");

        Payload payloadInternal = new Payload();
        // BookingId is already a string; the concatenation only turns null into "null".
        payloadInternal.setBookingId(BookingId + "");
        payloadInternal.setReferenceNo(ReferenceNo);

        payload.setPayload(payloadInternal);

        String payloadString = new Gson().toJson(payload);
        Log.d("test", "Payload:" + payloadString);
        ThreadGetResponsePost threadGetResponsePost = new ThreadGetResponsePost(
                ItineraryActivity.this,
                new HandlerUpdateTicketResponse(),
                apiurl,
                payloadString, true);
        threadGetResponsePost.execute();
    }

    /**
     * Fetches common booking details for a reference number; the payload uses the RefNo property,
     * not ReferenceNo. HandleVoucherRespone only logs the reply.
     */
    public void getVoucherDetail(String refNo) {
        Log.d("test", "5. getVoucherDetail: "+refNo);
        String apiurl = getResources().getString(R.string.urlCommonAPIWeb);
        CommonPayload payload = new CommonPayload();
        payload.setApiname("getbookingdetailscommon");
        payload.setToken(Pref.getInstance(ItineraryActivity.this).getToken());

        Payload payloadInternal = new Payload();
        payloadInternal.setRefNo(refNo);
        payload.setPayload(payloadInternal);
        String payloadString = new Gson().toJson(payload);
        // The two branches differ only in the constructor used: the trailing true argument is
        // passed only while isSwipped is false.
        if (!isSwipped) {
            ThreadGetResponsePost threadGetResponsePost = new ThreadGetResponsePost(
                    ItineraryActivity.this,
                    new HandleVoucherRespone(),
                    apiurl,
                    payloadString, true);
            threadGetResponsePost.execute();
        } else {
            ThreadGetResponsePost threadGetResponsePost = new ThreadGetResponsePost(
                    ItineraryActivity.this,
                    new HandleVoucherRespone(),
                    apiurl,
                    payloadString);
            threadGetResponsePost.execute();
        }


    }

    /**
     * Removes the server copy of a ticket PDF by booking id. HandlerDeleteDownloadedPdf sends it
     * again after five seconds while the reply Status is 1.
     */
    private void deleteDownloadedPdf() {
        Log.d("test", "2. deleteDownloadedPdf");
        String apiurl = getResources().getString(R.string.urlCommonAPIWeb);
        CommonPayload payload = new CommonPayload();
        payload.setToken(Pref.getInstance(this).getToken());
        payload.setApiname("DeleteDownloadedVoucher");

        Payload payloadInternal = new Payload();
        payloadInternal.setBookingId(BookingId);
        payload.setPayload(payloadInternal);

        String payloadString = new Gson().toJson(payload);
        ThreadGetResponsePost threadGetResponsePost = new ThreadGetResponsePost(
                this,
                new HandlerDeleteDownloadedPdf(),
                apiurl,
                payloadString, true);
        threadGetResponsePost.execute();
    }

    /**
     * Example: pdfType "Ticket" and BookingId "123" give "<external storage>/Ticket123.pdf". The
     * same type and booking reuse the same name, so a new download overwrites the old file, and a
     * null BookingId yields "Ticketnull.pdf".
     */
    private String getFilePath(String pdfType) {
        return Environment.getExternalStorageDirectory().toString() + "/" + pdfType + BookingId + ".pdf";
    }

    /**
     * Shows a one-button notice dialog; the OK listener is attached after show() because it closes
     * the shown dialog instance.
     */
    public void showTicketNotAvailableDialog() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.ticket_not_available_dialog, null);
        final TextView txtPdfDesc = layout.findViewById(R.id.txtTicketInfo);
        final Button btnOk = layout.findViewById(R.id.btnOk);

        AlertDialog.Builder alert = new AlertDialog.Builder(this);


        alert.setView(layout);
        final AlertDialog commonDialog = alert.show();
        alert.create();
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonDialog.dismiss();
            }
        });
        // Only the OK button closes it; touches outside are ignored.
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Downloads one PDF to getFilePath(pdfType) with progress, then runs the follow-up for that
     * document type and opens the file. pdfType is one of "Itinerary", "Voucher", "Proforma" or
     * "Ticket" in the calls shown, and it decides both the file name and the follow-up.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        private String pdfType;

        DownloadFileFromURL(String pdfType) {
            this.pdfType = pdfType;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d("test", "DownloadFileFromURL ");
            // Without a running activity no dialog is created, and pDialog keeps whatever value it
            // had before.
            if (running) {
                startDialog();
            }
        }

        @Override
        protected String doInBackground(final String... voucherLink) {
            try {
                Log.d("test", "" + voucherLink[0]);
                int count;
                URL url = new URL(voucherLink[0]);
                // This connection only supplies the content length; openStream below opens a
                // second connection for the bytes.
                URLConnection conection = url.openConnection();
                conection.connect();
                int lenghtOfFile = conection.getContentLength();
                /*download the file*/
                InputStream input = new BufferedInputStream(url.openStream(),
                        8192);
                // An existing file with the same name is overwritten from the start.
                OutputStream output = new FileOutputStream(getFilePath(pdfType));
                byte data[] = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    /*publishing the progress....*/
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }
                /*closing streams*/
                output.flush();
                output.close();
                input.close();
                // Read to the end: complete, whether or not the server sent a length.
                publishProgress("100");
            } catch (Exception e) {
                // Errors are only logged. The task returns null in every case; onPostExecute
                // judges success from the dialog progress instead.
                Log.e("Error: ", String.valueOf(e.getMessage()));
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            /*setting progress percentage*/
            if (pDialog != null) {
                // Values arrive as strings from publishProgress and are parsed back to int for the
                // dialog.
                pDialog.setProgress(Integer.parseInt(progress[0]));
            }
        }

        @Override
        protected void onPostExecute(String file_url) {
            try {
                // Success test: progress reaches 100 through the final publishProgress, which runs
                // only if the copy loop finished without an exception.
                if (pDialog.getProgress() == 100) {
                    /*after completion dismiss the progress dialog*/
                    pDialog.dismiss();
                    Log.d("test", "pdf type : " + pdfType);
                    // Follow-up by type: "Itinerary" deletes the server itinerary at once.
                    // "Proforma" or "Voucher", matched ignoring case, delete the server copy after
                    // five seconds. Other types with ticket type "1" mark the ticket downloaded;
                    // any other ticket type deletes the server PDF after five seconds. Nothing
                    // runs when TicketType is null.
                    if (pdfType.equals("Itinerary")) {
                        deleteItineraryDownloaded(bookingReferenceNo);
                    }
                    else if (pdfType.equalsIgnoreCase("proforma") || pdfType.equalsIgnoreCase("Voucher")) {
                        // Created in onPostExecute on the main thread, so the delayed call runs on
                        // the main looper.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                deleteProformaPdf();
                            }
                        }, 5000);
                    } else if (TicketType != null) {
                        if (TicketType.equals("1")) {
                            if (pdfType.equalsIgnoreCase("Ticket")) {
                                sendUpdatePdfDownloadFlagRequest();
                            } else {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        deleteDownloadedPdf();
                                    }
                                }, 5000);
                            }
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    deleteDownloadedPdf();
                                }
                            }, 5000);
                        }
                    }
                    //opening downloaded pdf
                    try {
                        // The viewer is launched after the follow-up request has been queued,
                        // whatever that request's outcome.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        File file = new File(getFilePath(pdfType));
                        Uri path;
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                            path = Uri.fromFile(file);
                        } else {
                            // Builds the same path as getFilePath(pdfType).
                            path = FileProvider.getUriForFile(ItineraryActivity.this, getPackageName() + ".provider", new java.io.File(Environment.getExternalStorageDirectory().toString() + "/" + pdfType + BookingId + ".pdf"));
                            // The read grant lets the viewer open the content Uri.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // The viewer is not kept in the back stack once the user leaves it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        }
                        intent.setDataAndType(path, "application/pdf");

                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // Shown when no installed app handles application/pdf.
                        Toast.makeText(ItineraryActivity.this, "No Application available to view PDF", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("test", "Exception open pdf " + e.toString());
                    }
                } else {
                    // Progress below 100 means the copy did not finish, so no follow-up runs and
                    // the file is not opened.
                    Toast.makeText(ItineraryActivity.this, "Error while downloading...", Toast.LENGTH_SHORT).show();
                    pDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("test", "Exception " + e.toString());
                if (pDialog != null) {
                    pDialog.dismiss();
                }
            }
        }
    }


    /**
     * Receives the booking-details reply that follows a ticket download; the response is only
     * logged.
     */
    public class HandleVoucherRespone extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String response = (String) msg.obj;
            Log.d("test", "5. Response:" + response);
        }
    }

    /**
     * Receives the itinerary delete reply; Status is read but no further call depends on it.
     */
    public class HandlerDeleteDownloadedItinerary extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String response = (String) msg.obj;
            Log.d("test", "3 Response:" + response);
            if (null != response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    jsonObject.optInt("Status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Receives the UpdateDownloadTicket reply. It dismisses the shared progress dialog, and on
     * Status 0 fetches booking details for bookingReferenceNo; other statuses show an error toast.
     * A missing Status reads as 0 through optInt.
     */
    public class HandlerUpdateTicketResponse extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String response = (String) msg.obj;
            pDialog.dismiss();
            Log.d("test", "4. Response:" + response);

            if (null != response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.optInt("Status");
                    if (status == 0) {
                        //service for get voucher data from the server
                        getVoucherDetail(bookingReferenceNo);
                    } else {
                        Toast.makeText(ItineraryActivity.this, "Error while downloading the ticket please try again.", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Receives the ticket PDF delete reply. getInt throws when Status is missing, so that case
     * ends in the catch. Status 1 schedules deleteDownloadedPdf again after five seconds,
     * repeating until another status arrives.
     */
    private class HandlerDeleteDownloadedPdf extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String response = (String) msg.obj;
            Log.d("test", "3. Response:" + response);

            if (null != response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("Status");
                    if (status == 1) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //retry the deletion after 5 seconds
                                deleteDownloadedPdf();
                            }
                        }, 5000);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Receives the voucher reply. Status 0 with isMail true shows the server message; with isMail
     * false the PdfLink is decoded and downloaded as "Voucher". Any other status shows the server
     * message.
     */
    public class HandlerDownloadVoucherPdfOrMail extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String response = (String) msg.obj;
            if (null != response) {
                Log.d("test", "1 PdfOrMail Response:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.optInt("Status");
                    if (status == 0) {
                        if (isMail) {
                            Toast.makeText(ItineraryActivity.this, jsonObject.optString("Message"), Toast.LENGTH_LONG).show();
                        } else {
                            //decode the base 64 pdf link
                            String voucherLink = Utility.base64Decode(jsonObject.optString("PdfLink"));
                            Log.d("test", "1 Response - Voucher url: " + voucherLink);
                            new DownloadFileFromURL("Voucher").execute(voucherLink);

                        }
                    } else {
                        Toast.makeText(ItineraryActivity.this, jsonObject.optString("Message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Receives the proforma reply. An empty PdfLink shows the server message, as in the mail case;
     * a non-empty one is decoded and downloaded as "Proforma". getString throws when PdfLink or
     * Message is missing, ending in the catch.
     */
    private class HandlerSendEmail extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String response = (String) msg.obj;
            Log.d("test", "Response:" + response);
            if (null != response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("PdfLink").isEmpty()) {
                        Toast.makeText(ItineraryActivity.this, jsonObject.getString("Message"), Toast.LENGTH_LONG).show();
                    } else if (!jsonObject.getString("PdfLink").isEmpty()) {
                        String pdfLink = Utility.base64Decode(jsonObject.optString("PdfLink"));
                        new DownloadFileFromURL("Proforma").execute(pdfLink);
                    } else {
                        Toast.makeText(ItineraryActivity.this, "Error while processing please try again later.", Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Receives the proforma delete reply; Status 1 resends the delete at once, with no delay,
     * until another status arrives.
     */
    private class HandlerDeleteDownloadedProforma extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String response = (String) msg.obj;
            Log.d("test", "6. Response:" + response);
            if (null != response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("Status");
                    if (status == 1) {
                        deleteProformaPdf();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }


    /*Download ticket*/
    public class HandlerDownloadTicketResponse extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String response = (String) msg.obj;
            Log.d("test", "Response:" + response);
            if (null != response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.optInt("Status");
                    if (status == 0) {
                        //decode the base 64 pdf link
                        String pdfLink = Utility.base64Decode(jsonObject.optString("PdfLink"));
                        new DownloadFileFromURL("Ticket").execute(pdfLink);

                    } else {
                        Toast.makeText(ItineraryActivity.this, "Error while downloading the ticket please try again.", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    // Download Zip services
    public class HandlerDownloadZipResponse extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String response = (String) msg.obj;
            Log.d("test", "# Response:" + response);
            if (null != response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.optInt("Status");
                    if (status == 0) {

                        byte[] data = Base64.decode(jsonObject.optString("PdfLink"), Base64.DEFAULT);
                        // new String(byte[]) uses the platform default charset, which is UTF-8 on
                        // Android.
                        String pathPrefix = new String(data).replace("\\", "/");

                        // With no slash at all, lastIndexOf returns -1 and the whole string
                        // becomes the file name.
                        String fileName = pathPrefix.substring(pathPrefix.lastIndexOf('/') + 1);
                        Log.d("test", "URL - " + fileName);
                        new DownloadZipFileFromURL(fileName).execute(pathPrefix);
                    } else {
                        Toast.makeText(ItineraryActivity.this, "Error while downloading the ticket please try again.", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }


    /**
     * Downloads a zip to a fixed folder under external storage and reports the result through
     * toasts. resultdownload holds "true" or "false" from doInBackground, and onPostExecute reads
     * it because the task itself returns null.
     */
    private class DownloadZipFileFromURL extends AsyncTask<String, String, String> {
        private static final String TAG = "Download Task";
        File apkStorage = null;
        File outputFile = null;
        String resultdownload = "";
        private String downloadFileName = "";

        DownloadZipFileFromURL(String downloadFileName) {
            this.downloadFileName = downloadFileName;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d("test", "DownloadZipFileFromURL ");
            if (running) {
                startDialog();
            }
        }

        @Override
        protected String doInBackground(final String... voucherLink) {
            try {
                // apkStorage is set only when CheckForSDCard reports a card; otherwise the run
                // ends in the outer catch with resultdownload "false".
                if (new CheckForSDCard().isSDCardPresent()) {

                    apkStorage = new File(
                            Environment.getExternalStorageDirectory() + "/"
                                    + "MTC_Downloads");
                } else
                    Toast.makeText(ItineraryActivity.this, "Oops!! There is no SD Card.", Toast.LENGTH_SHORT).show();

                //If File is not present create directory
                if (!apkStorage.exists()) {
                    // mkdir creates just this one folder, directly under the external storage
                    // root.
                    apkStorage.mkdir();
                    Log.e(TAG, "Directory Created.");
                }


                outputFile = new File(apkStorage, downloadFileName);//Create Output file in Main File

                //Create New File if not present
                if (!outputFile.exists()) {
                    outputFile.createNewFile();
                    Log.e(TAG, "File Created");
                } else {
                    // An existing file of the same name is deleted and recreated so the download
                    // starts from an empty file.
                    outputFile.delete();
                    outputFile.createNewFile();
                }

                try {
                    int count;
                    Log.d(TAG, "" + voucherLink[0]);
                    URL url = new URL(voucherLink[0]);
                    URLConnection conection = url.openConnection();
                    conection.connect();
                    // The length comes from this first connection; openStream below opens a second
                    // one for the bytes.
                    int lenghtOfFile = conection.getContentLength();
                    /*download the file*/
                    InputStream input = new BufferedInputStream(url.openStream(),
                            8192);
                    OutputStream output = new FileOutputStream(outputFile);
                    byte data[] = new byte[1024];
                    long total = 0;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        /*publishing the progress....*/
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                        output.write(data, 0, count);
                    }
                    /*closing streams*/
                    output.flush();
                    output.close();
                    input.close();

                } catch (Exception e) {
                    Log.e("Error: ", String.valueOf(e.getMessage()));
                    // Rethrown so the outer catch clears outputFile and sets resultdownload to
                    // "false".
                    throw e;
                }

                // Reached only after the copy finished without an exception.
                resultdownload = "true";
            } catch (Exception e) {
                e.printStackTrace();
                outputFile = null;
                Log.e(TAG, "Download Error Exception " + e.getMessage());
                resultdownload = "false";
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            /*setting progress percentage*/
            pDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String file_url) {
            try {
                // On success the first toast appears at once and a second one naming the download
                // folder follows three seconds later. The failure branches show "Download failed"
                // and then "Download Again" after three seconds.
                if (resultdownload.equalsIgnoreCase("true")) {
                    pDialog.dismiss(); //dismiss dialog
                    if (outputFile != null) {
                        Toast.makeText(ItineraryActivity.this, "Download Completed", Toast.LENGTH_SHORT).show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ItineraryActivity.this, "Download  File Contain in MTC_Downloads", Toast.LENGTH_SHORT).show();

                            }
                        }, 3000);
                    } else {
                        Toast.makeText(ItineraryActivity.this, "Download failed", Toast.LENGTH_SHORT).show();

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ItineraryActivity.this, "Download Again", Toast.LENGTH_SHORT).show();

                            }
                        }, 3000);

                        Log.e(TAG, "Download Failed");

                    }
                } else {
                    // The dialog is dismissed on failure too, so it does not stay on screen.
                    pDialog.dismiss();
                    Toast.makeText(ItineraryActivity.this, "Download failed", Toast.LENGTH_SHORT).show();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ItineraryActivity.this, "Download Again", Toast.LENGTH_SHORT).show();

                        }
                    }, 3000);

                    Log.e(TAG, "Download Failed");
                }

            } catch (Exception e) {
                // Any error while reporting also ends with the failure toasts.
                e.printStackTrace();
                Toast.makeText(ItineraryActivity.this, "Download failed", Toast.LENGTH_SHORT).show();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ItineraryActivity.this, "Download Again", Toast.LENGTH_SHORT).show();

                    }
                }, 3000);

                Log.e(TAG, "Download Failed with Exception - " + e.getLocalizedMessage());

            }
            super.onPostExecute(file_url);
        }
    }

    /**
     * Receives the zip delete reply; Status 1 resends the delete at once until another status
     * arrives, and a missing Status ends in the catch.
     */
    private class HandlerDeleteDownloadedZip extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String response = (String) msg.obj;
            Log.d("test", "Response:" + response);
            if (null != response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("Status");
                    if (status == 1) {
                        deleteDownloadedZip();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Asks the server to remove the zip link for BookingId; HandlerDeleteDownloadedZip resends
     * this whenever the reply Status is 1.
     */
    private void deleteDownloadedZip() {
        String apiurl = getResources().getString(R.string.urlCommonAPIWeb);
        CommonPayload payload = new CommonPayload();
        payload.setToken(Pref.getInstance(this).getToken());
        payload.setApiname("DeleteZipLink");

        Payload payloadInternal = new Payload();
        payloadInternal.setBookingId(BookingId);
        payload.setPayload(payloadInternal);

        String payloadString = new Gson().toJson(payload);
        Log.d("test", "Payload:" + payloadString);
        ThreadGetResponsePost threadGetResponsePost = new ThreadGetResponsePost(
                this,
                new HandlerDeleteDownloadedZip(),
                apiurl,
                payloadString, true);
        threadGetResponsePost.execute();
    }
}
