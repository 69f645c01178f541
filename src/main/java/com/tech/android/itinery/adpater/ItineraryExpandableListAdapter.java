/*
 * Binds a list of bookings of one service kind to an ExpandableListView, where key picks Hotel,
 * Tour or Visa and each booking is a group with exactly one child. getGroupView draws the
 * collapsed row with a title, a date and a colour-coded status. getChildView fills a detail card
 * and wires its voucher, ticket, mail and driver actions, most of which go to the hosting
 * ItineraryActivity. The parent booking, parsed once in the constructor, supplies the reference
 * number, online flag, nationality and passenger data for every row. Expanding a group whose
 * status can still change posts a status request, and HandlerUpdatedBookingStatus writes the
 * returned status into the booking at groupPosForUpdate, then calls notifyDataSetChanged so the
 * rows are rebound.
 */
package com.tech.android.itinery.adpater;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.android.R;
import com.tech.android.common.CommonPayload;
import com.tech.android.common.Payload;
import com.tech.android.driver_details.LocationActivity;
import com.tech.android.home.model.DataModel;
import com.tech.android.itinery.ItineraryActivity;
import com.tech.android.models.BookingDetails;
import com.tech.android.models.CommonDetails;
import com.tech.android.models.HotelDetails;
import com.tech.android.models.TourDetails;
import com.tech.android.models.VisaDetails;
import com.tech.android.pref.Pref;
import com.tech.android.threads.ThreadGetResponsePost;
import com.tech.android.utils.RaynaUtils;
import com.tech.android.utils.Utils;
import com.tech.android.voucherdetails.SetterUpdatedDetail;
import com.transitionseverywhere.Rotate;
import com.transitionseverywhere.TransitionManager;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each group position maps to one entry of bookingList, and its single child shows the same entry
 * in detail. The OnGroupClickListener part only runs once the list registers this adapter as its
 * group click listener.
 */
public class ItineraryExpandableListAdapter extends BaseExpandableListAdapter
        implements ExpandableListView.OnGroupClickListener {

    /**
     * Tag for the booking status log written while binding tour children.
     */
    private static final String TAG = "ItineraryExpandableListAdapter";
    /**
     * Overwritten with the resolved booking id of the child row bound most recently, so it
     * reflects whichever row getChildView drew last.
     */
    int mBookingId;
    /**
     * Used to inflate rows, read resources and show dialogs. The click handlers cast it to
     * ItineraryActivity, so it must be that activity when they fire.
     */
    private Context context;
    /**
     * Selects the branch in both view methods. It is compared ignoring case, except that the child
     * view enters its tour branch for any key containing "Tour".
     */
    private String key;
    /**
     * Every element is cast to CommonDetails, and to HotelDetails, TourDetails or VisaDetails
     * according to key. The reference passed in is kept, so the in-place Visa sort and the status
     * updates act on the caller's list.
     */
    private List<Object> bookingList;
    private BookingDetails mBookingParentDetails;
    // Group whose booking status is being refreshed from the server
    private int groupPosForUpdate = -1;

    /**
     * key must be non-null, since it is compared as soon as the fields are set.
     */
    public ItineraryExpandableListAdapter(Context context, String key, List<Object> bookingList) {
        this.context = context;
        this.key = key;
        this.bookingList = bookingList;
        // Parsed only once, so later changes to the booking JSON in DataModel are not seen by this
        // adapter.
        mBookingParentDetails = new Gson().fromJson(DataModel.getInstance().getBookingDetails(), BookingDetails.class);
        if (this.key.equalsIgnoreCase("Visa")) {
            // Sorts in place by the elements' natural order, so every Visa entry must implement
            // Comparable or the sort throws ClassCastException.
            Collections.sort((List) this.bookingList);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Returns the group's own booking whatever childPosition is, since each group has a single
        // child.
        return this.bookingList.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Always 0 in practice, because getChildrenCount reports one child.
        return childPosition;
    }

    /**
     * Resolves the ids this booking uses, binds the shared action listeners, fills the section for
     * the current key, and finally shows or hides the voucher actions by booking status. Every
     * listener captures final copies of the ids and the booking, so a recycled view gets fresh
     * handlers on each bind.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // The per-service casts below depend on key matching the real type of this element.
        final Object bookingDetails = bookingList.get(groupPosition);
        final CommonDetails details = (CommonDetails) bookingDetails;
        final int bookingId;
        final int offlineBookingId;
        final int bookingHotelDetailsId;
        int fBookingId;

        bookingId = details.getBookingId();
        offlineBookingId = details.getOfflineBookingId();
        // Online bookings use bookingId and, for hotels, the hotel line id. Offline bookings use
        // offlineBookingId and leave the hotel line id at 0. Example: an online hotel with booking
        // id 12 and hotel line id 40 gives fBookingId 12 and bookingHotelDetailsId 40. The same
        // booking offline, with offline id 7, gives 7 and 0.
        if (mBookingParentDetails.getIsOnlineBooking() == 1) {
            fBookingId = details.getBookingId();
            if (details.getServiceName().equalsIgnoreCase("Hotel")) {
                bookingHotelDetailsId = ((HotelDetails) bookingDetails).getBookingHotelDetailsId();
            } else {
                bookingHotelDetailsId = 0;
            }
        } else {
            bookingHotelDetailsId = 0;
            fBookingId = details.getOfflineBookingId();
        }
        mBookingId = fBookingId;
        // Copied into finals so the anonymous listeners below can capture them.
        final int finalBookingId = fBookingId;
        final String finalStatus = details.getBookingStatus();

        // A recycled view keeps the text and visibility set for its previous booking until the
        // code below overwrites them.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the layout parameters on the XML root are not applied.
            convertView = inflater.inflate(R.layout.item_child_details, null);
            // Fonts are replaced only when a view is first inflated; recycled views already carry
            // them.
            Utils.overrideFonts(context, convertView);
        }


        /*
           Initialization UI view
         */
        LinearLayout mainLayout = convertView.findViewById(R.id.mainLayout);

        LinearLayout tourVoucherLayout = convertView.findViewById(R.id.linLayTourVoucherDetails);
        LinearLayout visaVoucherLayout = convertView.findViewById(R.id.linLayVisaVoucherDetail);
        LinearLayout hotelVoucherLayout = convertView.findViewById(R.id.linLayHotelVoucherDetails);
        LinearLayout downloadTicketLayout = convertView.findViewById(R.id.downloadTicketLayout);
        LinearLayout downloadPdfLayout = convertView.findViewById(R.id.downloadPdfLayout);
        LinearLayout viewVoucherLayout = convertView.findViewById(R.id.viewVoucherLayout);
        LinearLayout sendToMailLayout = convertView.findViewById(R.id.sendToMailLayout);
        LinearLayout cancelBookingLayout = convertView.findViewById(R.id.cancelBookingLayout);
        LinearLayout uploadOfflineVisaDocLayout = convertView.findViewById(R.id.lytVisaUploadDoc);
        LinearLayout linLayCommonTopVoucherDetails = convertView.findViewById(R.id.linLayCommonTopVoucherDetails);
        LinearLayout downloadTicketNotAvailableLayout = convertView.findViewById(R.id.downloadTicketNotAvailableLayout);

        TextView accountVerificationTextView = convertView.findViewById(R.id.txtAccountVerification);
        Button btnDriverDetails = convertView.findViewById(R.id.btn_driver_details);
        Button rateDriverBtn = convertView.findViewById(R.id.btn_rate_driver);

        // Passes the raw online and offline ids rather than the resolved id, and leaves the choice
        // of id to the driver details request.
        btnDriverDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoDriverDetails(bookingId, offlineBookingId);
            }
        });
        convertView.findViewById(R.id.viewVoucherLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ItineraryActivity) context).gotoViewVoucherDetails(bookingDetails);
            }
        });

        // Shows the activity's notice for tours whose ticket is flagged as not available.
        downloadTicketNotAvailableLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ItineraryActivity) context).showTicketNotAvailableDialog();
            }
        });

        // Casts the booking to TourDetails and forwards its ticket fields, with the general-type
        // flag sent as a string. The tour branch below decides whether this layout is visible.
        downloadTicketLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ItineraryActivity) context).checkStoragePermission(mBookingParentDetails.getReferenceNo(), finalBookingId,
                        ((TourDetails) bookingDetails).getIsTicketDownloded(), ((TourDetails) bookingDetails).getComboId(),
                        ((TourDetails) bookingDetails).getTicketType(), ((TourDetails) bookingDetails).getTicketCountList(),
                        ((TourDetails) bookingDetails).getIsgenraltypeticket() + "");
            }
        });

        // Hotels send the hotel line id when the parent booking is online and the resolved booking
        // id otherwise. Other services always send the resolved id with their ticket type, which
        // defaults to "0" when none is set. Example: an online hotel with line id 40 sends "40"
        // with ticket type "0".
        convertView.findViewById(R.id.downloadPdfLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (key.equalsIgnoreCase("Hotel")) {
                    ((ItineraryActivity) context).checkStoragePermissionPdf(mBookingParentDetails.getReferenceNo(),
                            String.valueOf(mBookingParentDetails.getIsOnlineBooking() == 1 ? bookingHotelDetailsId : finalBookingId),
                            "0",
                            "",
                            mBookingParentDetails.getIsOnlineBooking());
                } else {
                    ((ItineraryActivity) context).checkStoragePermissionPdf(mBookingParentDetails.getReferenceNo(),
                            String.valueOf(finalBookingId),
                            ((TourDetails) bookingDetails).getTicketType() == null ? "0" : ((TourDetails) bookingDetails).getTicketType(),
                            "",
                            mBookingParentDetails.getIsOnlineBooking());
                }
            }
        });

        convertView.findViewById(R.id.sendToMailLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the PDF action, a hotel mail request always sends the resolved booking
                // id, never the hotel line id.
                if (key.equalsIgnoreCase("Hotel")) {
                    sendByMailDialog(mBookingParentDetails.getReferenceNo(), String.valueOf(finalBookingId), "0", mBookingParentDetails.getIsOnlineBooking());
                } else {
                    sendByMailDialog(mBookingParentDetails.getReferenceNo(), String.valueOf(finalBookingId),
                            ((TourDetails) bookingDetails).getTicketType() == null ? "0" : ((TourDetails) bookingDetails).getTicketType(),
                            mBookingParentDetails.getIsOnlineBooking());
                }

            }
        });

        /*
            Initialize UI view for Visa details
         */
        if (key.equalsIgnoreCase("Visa")) {

            // Visa rows show only the visa section. lay_infant is made INVISIBLE rather than GONE,
            // so it still takes up its space in the layout.
            visaVoucherLayout.setVisibility(View.VISIBLE);

            tourVoucherLayout.setVisibility(View.GONE);
            convertView.findViewById(R.id.lay_infant).setVisibility(View.INVISIBLE);

            TextView txtVoucherVisaType = convertView.findViewById(R.id.txtVoucherVisaType);
            TextView txtVoucherVisaProcessingTime = convertView.findViewById(R.id.txtVoucherVisaProcessingTime);
            TextView txtVoucherVisaProcessingType = convertView.findViewById(R.id.txtVoucherVisaProcessingType);
            TextView txtVoucherVisaNationality = convertView.findViewById(R.id.txtVoucherVisaNationality);
            TextView txtVoucherPassangerDetail = convertView.findViewById(R.id.txtVoucherPassangerDetail);
            TextView txtVoucherTravelDate = convertView.findViewById(R.id.txtVoucherTravelDateVisa);

            VisaDetails visaDetails = (VisaDetails) bookingDetails;
            txtVoucherPassangerDetail.setText(visaDetails.getName());
            // Converts the travel date from FORMAT1 to FORMAT4 as the date helper defines them;
            // the hotel dates below use the same pair.
            txtVoucherTravelDate.setText(RaynaUtils.getDateString(RaynaUtils.DATE_FORMAT.FORMAT1, RaynaUtils.DATE_FORMAT.FORMAT4, visaDetails.getTravelDate()));
            txtVoucherVisaType.setText(visaDetails.getVisaType());
            txtVoucherVisaProcessingTime.setText(visaDetails.getProcessingTime());
            txtVoucherVisaProcessingType.setText(visaDetails.getProcessingType());
            // Nationality comes from the parent booking, not from the visa entry.
            txtVoucherVisaNationality.setText(mBookingParentDetails.getNationality());

        } else if (key.equalsIgnoreCase("Hotel")) { // Hotel

            // Hotel rows hide every other section and the ticket download.
            downloadTicketLayout.setVisibility(View.GONE);
            visaVoucherLayout.setVisibility(View.GONE);
            tourVoucherLayout.setVisibility(View.GONE);
            hotelVoucherLayout.setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.lay_infant).setVisibility(View.INVISIBLE);

            // Adult and child fields start INVISIBLE and are revealed below only when the counts
            // exist.
            convertView.findViewById(R.id.layout_adult).setVisibility(View.INVISIBLE);
            convertView.findViewById(R.id.layout_child).setVisibility(View.INVISIBLE);

            TextView txtCheckInDate_value = convertView.findViewById(R.id.txtCheckInDate_value);
            TextView txtCheckoutDate_value = convertView.findViewById(R.id.txtCheckoutDate_value);
            TextView txtRoomType_value = convertView.findViewById(R.id.txtRoomType_value);
            TextView txtSupplierNo_value = convertView.findViewById(R.id.txtSupplierNo_value);
            TextView txtAdult_value = convertView.findViewById(R.id.txtAdult_value);
            TextView txtChild_value = convertView.findViewById(R.id.txtChild_value);
            TextView txtPassengers_value = convertView.findViewById(R.id.txtPassengers_value);

            // Only Payment Declined and In Process get a notice. Any other status hides it, so a
            // recycled view does not keep an old message.
            if (finalStatus.equalsIgnoreCase("Payment Declined")) {
                accountVerificationTextView.setText(Html.fromHtml("<font color=#C6493A>Payment Declined: </font> <font color=#000000>Your payment has been rejected by the bank and " +
                        "transaction declined, please try again with another card.</font> <br>" +
                        " <font color=#C6493A>Reason For Payment Declined: </font> <font color=#000000>You may need to that your card is enabled for international e-commerce.</font>"));
                accountVerificationTextView.setVisibility(View.VISIBLE);
            } else if (finalStatus.equalsIgnoreCase("In Process")) {
                accountVerificationTextView.setText(Html.fromHtml("<font color=#C6493A>Payment Authentication in Process: </font>" +
                        "<br/><font color=#000000>The Payment is in process of Authentication and we are waiting approval from your bank, " +
                        "we will issue the voucher once the payment is verified</font>"));
                accountVerificationTextView.setVisibility(View.VISIBLE);
            } else {
                accountVerificationTextView.setVisibility(View.GONE);
            }


            txtCheckInDate_value.setText(RaynaUtils.getDateString(RaynaUtils.DATE_FORMAT.FORMAT1, RaynaUtils.DATE_FORMAT.FORMAT4,
                    ((HotelDetails) bookingDetails).getCheckInDate()));
            txtCheckoutDate_value.setText(RaynaUtils.getDateString(RaynaUtils.DATE_FORMAT.FORMAT1, RaynaUtils.DATE_FORMAT.FORMAT4,
                    ((HotelDetails) bookingDetails).getCheckOutDate()));
            txtRoomType_value.setText(((HotelDetails) bookingDetails).getRoomType());
            // The count block appears when either count is positive and then shows both. For
            // example, 2 adults and 0 children display "2" and "0". When both are zero the block
            // is removed.
            if (((HotelDetails) bookingDetails).getAdult() > 0 ||
                    ((HotelDetails) bookingDetails).getChildren() > 0) {
                convertView.findViewById(R.id.lay_passenger_count).setVisibility(View.VISIBLE);
                txtAdult_value.setText(String.valueOf(((HotelDetails) bookingDetails).getAdult()));
                convertView.findViewById(R.id.layout_adult).setVisibility(View.VISIBLE);
                txtChild_value.setText(String.valueOf(((HotelDetails) bookingDetails).getChildren()));
                convertView.findViewById(R.id.layout_child).setVisibility(View.VISIBLE);
            } else {
                convertView.findViewById(R.id.lay_passenger_count).setVisibility(View.GONE);
            }
            HotelDetails hotelDetails = (HotelDetails) bookingDetails;
            // The supplier field uses the agent voucher number when it is non-null, and the
            // supplier reference otherwise. When the chosen value is "-", a supplier name other
            // than "OTH" still shows "-", while "OTH" shows a fixed label. Example: a null agent
            // voucher, supplier ref "-" and supplier name "OTH" show the fixed label.
            if (hotelDetails.getAgentVoucherNo() != null) {
                if (!hotelDetails.getAgentVoucherNo().equalsIgnoreCase("-")) {
                    txtSupplierNo_value.setText(((HotelDetails) bookingDetails).getAgentVoucherNo());
                } else {
                    if (!((HotelDetails) bookingDetails).getSupplierName().equalsIgnoreCase("OTH")) {
                        txtSupplierNo_value.setText(((HotelDetails) bookingDetails).getAgentVoucherNo());
                    } else {
                        txtSupplierNo_value.setText("Meridian Travel");
                    }
                }
            } else {
                if (!((HotelDetails) bookingDetails).getSupplierRefNo().equalsIgnoreCase("-")) {
                    txtSupplierNo_value.setText(((HotelDetails) bookingDetails).getSupplierRefNo());
                } else {
                    if (!((HotelDetails) bookingDetails).getSupplierName().equalsIgnoreCase("OTH")) {
                        txtSupplierNo_value.setText(((HotelDetails) bookingDetails).getSupplierRefNo());
                    } else {
                        txtSupplierNo_value.setText("Meridian Travel");
                    }
                }
            }
            // Lists the passengers whose booking id or offline booking id matches this child,
            // separated by ",\n", each with an age above 0 in parentheses. Example: matching
            // entries A (age 0) and B (age 5) give "A,\nB (5) ".
            String names = "";
            // A null passenger list leaves the passengers field with whatever text the view
            // already had.
            if (mBookingParentDetails.getPassengerDetails() != null) {
                for (int i = 0; i < mBookingParentDetails.getPassengerDetails().size(); i++) {
                    // A passenger matches through either its online or its offline id, both
                    // compared with the resolved id.
                    if (finalBookingId == mBookingParentDetails.getPassengerDetails().get(i).getBookingId() ||
                            finalBookingId == mBookingParentDetails.getPassengerDetails().get(i).getOfflineBookingId()) {
                        if (i == 0) {
                            names += mBookingParentDetails.getPassengerDetails().get(i).getName();
                        } else {
                            names += (names.isEmpty() ? "" : ",\n") + mBookingParentDetails.getPassengerDetails().get(i).getName();
                        }
                        if (mBookingParentDetails.getPassengerDetails().get(i).getAge() > 0) {
                            names += " (" + mBookingParentDetails.getPassengerDetails().get(i).getAge() + ") ";
                        }
                    }
                    // The text is rewritten on every pass, so after the loop it holds the full
                    // string built from all matches.
                    txtPassengers_value.setText(names);
                }
            }
        } else if (key.contains("Tour")) { // Tour
            // Tour rows show the tour section, including the infant count.
            visaVoucherLayout.setVisibility(View.GONE);
            tourVoucherLayout.setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.lay_infant).setVisibility(View.VISIBLE);
            // Shown again below only for a status that has a notice.
            accountVerificationTextView.setVisibility(View.GONE);

            // The driver buttons are hidden unless the booking is Vouchered and has a transfer
            // type other than "Without Transfers". A null transfer type also hides them.
            if (!details.getBookingStatus().equalsIgnoreCase("Vouchered") ||
                    ((TourDetails) bookingDetails).getTransferType() == null ||
                    ((TourDetails) bookingDetails).getTransferType().equalsIgnoreCase("Without Transfers")) {
                btnDriverDetails.setVisibility(View.GONE);
                rateDriverBtn.setVisibility(View.GONE);
            } else {
                btnDriverDetails.setVisibility(View.VISIBLE);
                // A visible driver button is enabled only when a driver is assigned. Otherwise it
                // stays on screen, disabled, with the not-assigned label.
                if (((TourDetails) bookingDetails).getIsDriverAssigned() > 0) {
                    btnDriverDetails.setEnabled(true);
                    btnDriverDetails.setText(context.getString(R.string.view_driver_details));
                } else {
                    btnDriverDetails.setText(context.getString(R.string.driver_not_assingned));
                    btnDriverDetails.setEnabled(false);
                }
            }

            TextView passengers_tv_value = convertView.findViewById(R.id.passengers_tv);
            TextView transfer_type_name_value_tv = convertView.findViewById(R.id.transfer_type_name_tv);
            TextView adult_tv_value = convertView.findViewById(R.id.adult_tv);
            TextView child_tv_value = convertView.findViewById(R.id.child_tv);
            TextView infant_tv_value = convertView.findViewById(R.id.infant_tv);
            TextView supplier_ref_tv = convertView.findViewById(R.id.supplier_reference_tv);
            // Cancelled, Completed and On Request bookings get no ticket buttons and no visa
            // document upload layout.
            if (((TourDetails) bookingDetails).getBookingStatus().equalsIgnoreCase("Cancelled")
                    || ((TourDetails) bookingDetails).getBookingStatus().equalsIgnoreCase("Completed")
                    || ((TourDetails) bookingDetails).getBookingStatus().equalsIgnoreCase("On Request")) {
                downloadTicketLayout.setVisibility(View.GONE);
                downloadTicketNotAvailableLayout.setVisibility(View.GONE);
                uploadOfflineVisaDocLayout.setVisibility(View.GONE);
            } else {
                // An exception thrown inside is printed, and the layouts keep the state they
                // reached before it.
                try {
                    String message = "";
                    // A Vouchered tour shows a ticket button only when its ticket type is set and
                    // is not "0". A not-available flag of 1 swaps the download button for the
                    // not-available one. Example: ticket type "2" with flag 0 shows the download
                    // button.
                    if (((TourDetails) bookingDetails).getBookingStatus().equalsIgnoreCase("Vouchered")) {
                        if (((TourDetails) bookingDetails).getTicketType() == null) {
                            downloadTicketLayout.setVisibility(View.GONE);
                            downloadTicketNotAvailableLayout.setVisibility(View.GONE);

                        } else if (((TourDetails) bookingDetails).getTicketType().equals("0")) {
                            downloadTicketLayout.setVisibility(View.GONE);
                            downloadTicketNotAvailableLayout.setVisibility(View.GONE);
                        } else {
                            // A downloadable ticket also reveals the common top section, which the
                            // final status block keeps for Vouchered bookings.
                            linLayCommonTopVoucherDetails.setVisibility(View.VISIBLE);
                            if (((TourDetails) bookingDetails).getTicketNotAvialabel() == 1) {
                                downloadTicketNotAvailableLayout.setVisibility(View.VISIBLE);
                                downloadTicketLayout.setVisibility(View.GONE);
                            } else {
                                downloadTicketLayout.setVisibility(View.VISIBLE);
                                downloadTicketNotAvailableLayout.setVisibility(View.GONE);
                            }
                        }
                    } else if (((TourDetails) bookingDetails).getBarcodeType() == 1 ||
                            ((TourDetails) bookingDetails).getBarcodeType() == 2) {
                        accountVerificationTextView.setVisibility(View.VISIBLE);
                        if (((TourDetails) bookingDetails).getBookingStatus().equalsIgnoreCase("Payment Declined")) {
                            message = "<font color=#C6493A>Payment Declined: </font> <font color=#000000>Your payment has been rejected by the bank and " +
                                    "transaction declined, please try again with another card.</font> <br/>" +
                                    " <font color=#C6493A>Reason For Payment Declined: </font> <font color=#000000>You may need to that your card is enabled for international e-commerce.</font>";
                        } else if (((TourDetails) bookingDetails).getBookingStatus().equalsIgnoreCase("In Process")) {
                            message = "<font color=#C6493A>Payment Authentication in Process: </font>" +
                                    " <font color=#000000>The Payment is in process of Authentication and we are waiting approval from your bank, " +
                                    "we will issue the voucher once the payment is verified</font>";
                        }
                        linLayCommonTopVoucherDetails.setVisibility(View.GONE);
                        accountVerificationTextView.setText(Html.fromHtml(message));

                        downloadTicketLayout.setVisibility(View.GONE);
                        downloadTicketNotAvailableLayout.setVisibility(View.GONE);
                    } else {
                        // Any other non-vouchered tour gets neither a notice nor ticket buttons.
                        accountVerificationTextView.setVisibility(View.GONE);
                        downloadTicketLayout.setVisibility(View.GONE);
                        downloadTicketNotAvailableLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Log.i(TAG, "Booking Status :: " + details.getBookingStatus());
            // Matched exactly, with a leading space and with case, unlike the other status checks.
            // It runs after the block above, so its notice replaces any earlier one.
            if (details.getBookingStatus().equals(" In Queue")) {
                linLayCommonTopVoucherDetails.setVisibility(View.GONE);
                accountVerificationTextView.setVisibility(View.VISIBLE);
                accountVerificationTextView.setText(Html.fromHtml("<font color=#C6493A>In Queue: </font> <font color=#000000>The supplier allows booking 30 days prior " +
                        "to the tour date, you can download the voucher 30 days prior.</font>"));
            }

            // Every tour shows the parent booking's passenger name, unlike the per-booking list
            // built for hotels.
            passengers_tv_value.setText(mBookingParentDetails.getPassengerName());
            transfer_type_name_value_tv.setText(((TourDetails) bookingDetails).getTransferType());
            adult_tv_value.setText(String.valueOf(((TourDetails) bookingDetails).getAdult()));
            child_tv_value.setText(String.valueOf(((TourDetails) bookingDetails).getChildren()));
            infant_tv_value.setText(String.valueOf(((TourDetails) bookingDetails).getInfant()));
            // Bookings from an XML supplier show the agent voucher number for Vouchered, " In
            // Queue" and Cancelled, and "-" for any other status. All other suppliers show a fixed
            // label.
            if (((TourDetails) bookingDetails).getXMLSupplier()) {
                if (((TourDetails) bookingDetails).getBookingStatus().equalsIgnoreCase("Vouchered") ||
                        ((TourDetails) bookingDetails).getBookingStatus().equalsIgnoreCase(" In Queue") ||
                        ((TourDetails) bookingDetails).getBookingStatus().equalsIgnoreCase("Cancelled")) {
                    supplier_ref_tv.setText(((TourDetails) bookingDetails).getAgentVoucherNo());
                } else {
                    supplier_ref_tv.setText("-");
                }
            } else {
                supplier_ref_tv.setText("Meridian Travel");
            }
        }

        // Runs last for every key, so it overrides the common top layout set by the tour branch.
        // Only Vouchered bookings keep that layout and the voucher, PDF, mail and cancel actions;
        // any other status hides all five.
        if (details.getBookingStatus().equalsIgnoreCase("Vouchered")) {
            linLayCommonTopVoucherDetails.setVisibility(View.VISIBLE);
            viewVoucherLayout.setVisibility(View.VISIBLE);
            downloadPdfLayout.setVisibility(View.VISIBLE);
            sendToMailLayout.setVisibility(View.VISIBLE);
            cancelBookingLayout.setVisibility(View.VISIBLE);
        } else {
            linLayCommonTopVoucherDetails.setVisibility(View.GONE);
            viewVoucherLayout.setVisibility(View.GONE);
            downloadPdfLayout.setVisibility(View.GONE);
            sendToMailLayout.setVisibility(View.GONE);
            cancelBookingLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Builds the status request for one booking as JSON and hands it, together with a new
     * HandlerUpdatedBookingStatus, to ThreadGetResponsePost.
     */
    private void checkUpadtedBookingStatus(Object bookingDetails) {
        Log.d("test", "checkUpadtedBookingStatus ");
        String url = context.getResources().getString(R.string.mtc_offline_url);
        CommonPayload commonPayload = new CommonPayload();
        commonPayload.setToken(Pref.getInstance(context).getToken());
        // By default the request uses this API name at the offline URL. Online hotel bookings
        // switch the API name and URL below and add the reference number.
        commonPayload.setApiname("mytripbookingstatusnew");
        Payload payload = new Payload();
        CommonDetails commonDetails = (CommonDetails) bookingDetails;
        payload.setBookingId(commonDetails.getBookingId() + "");
        payload.setOfflineBookingId(commonDetails.getOfflineBookingId() + "");
        // Any service name containing "City Tour" is sent as "Tour", and other names are sent
        // unchanged. For example, "City Tour" becomes "Tour" and "Hotel" stays "Hotel".
        payload.setType(commonDetails.getServiceName().contains("City Tour") ? "Tour" : commonDetails.getServiceName());
        if (mBookingParentDetails.getIsOnlineBooking() == 1 &&
                commonDetails.getServiceName().equalsIgnoreCase("Hotel")) {
            commonPayload.setApiname("GetBookingStatus");
            payload.setReferenceNo(mBookingParentDetails.getReferenceNo());
            url = context.getResources().getString(R.string.urlCommonAPIWeb);
        }
        commonPayload.setPayload(payload);
        String jsonInString = new Gson().toJson(commonPayload);
        // A Handler built with no Looper binds to the calling thread's Looper. That holds when
        // this runs from onGroupExpanded on the UI thread.
        new ThreadGetResponsePost(context, new HandlerUpdatedBookingStatus(), url, jsonInString, true).execute();
    }

    /**
     * Shows a dialog that asks for a recipient address and forwards a mail request to the
     * activity.
     */
    private void sendByMailDialog(String refrenceNo, String bookingId, String ticketType, int isOnlineBooking) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog_send_by_mail);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back presses and outside touches do not close the dialog; only its two buttons do.
        dialog.setCancelable(false);


        final EditText recipientEmail = dialog.findViewById(R.id.recipient_email_et);


        dialog.findViewById(R.id.btnDialogForgotCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btnDialogForgotOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String recivEmail = recipientEmail.getText().toString();
                // Only a valid address triggers the mail request. The dialog closes either way, so
                // after an invalid entry the user has to reopen it.
                if (RaynaUtils.isValidEmail(recivEmail)) {
                    ((ItineraryActivity) context).downloadVoucherPdfOrMail(refrenceNo, bookingId, "0", recivEmail, ticketType, isOnlineBooking);
                } else {
                    Toast.makeText(context, "Please enter valid email id", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each booking has exactly one detail child.
        return 1;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long l) {
        // Scrolls with a -10 pixel offset from the list's top edge, then expands. expandGroup on a
        // collapsed group leads to onGroupExpanded below, which may refresh the status.
        expandableListView.setSelectionFromTop(groupPosition, -10);
        expandableListView.expandGroup(groupPosition);
        // Returning true marks the click as handled, so the list's own toggle is skipped and
        // tapping an expanded group does not collapse it.
        return true;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the same entry that getChild returns.
        return bookingList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // One group per booking; an empty list shows no rows.
        return bookingList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return groupPosition;
    }

    /**
     * Fills the header for the booking at groupPosition from the fields of the key's detail type
     * and colours its status. The arrow image is rotated to show whether the group is expanded.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {


        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_group_details, null);
            Utils.overrideFonts(context, convertView);
        }


        TextView tourHead = convertView.findViewById(R.id.tour_head);
        TextView tourDateMain = convertView.findViewById(R.id.tour_date_main);
        TextView tourNameMainTv = convertView.findViewById(R.id.tour_name_tv);
        TextView statusTv = convertView.findViewById(R.id.status_tv);
        ImageView image = convertView.findViewById(R.id.imageVoucherDown);


        String status = null;
        String tourNameMain = null;
        String tourType = null;


        // Unlike getChildView, the tour case here needs key to equal "Tour", ignoring case.
        if (key.equalsIgnoreCase("Hotel")) {

            HotelDetails hotelDetails = (HotelDetails) bookingList.get(groupPosition);

            status = hotelDetails.getBookingStatus();
            tourNameMain = hotelDetails.getHotelName();
            tourType = "Hotel";

            // Headers count from 1, so group position 0 shows "Hotel : 1".
            tourHead.setText("Hotel : " + (groupPosition + 1));
            tourDateMain.setText("Check In : " + RaynaUtils.getDateString(RaynaUtils.DATE_FORMAT.FORMAT1, RaynaUtils.DATE_FORMAT.FORMAT5, hotelDetails.getCheckInDate()));
        } else if (key.equalsIgnoreCase("Tour")) {

            TourDetails tourDetails = (TourDetails) bookingList.get(groupPosition);

            status = tourDetails.getBookingStatus();
            tourNameMain = tourDetails.getTourName();
            // Tours keep their own service name as tourType, which the status colouring checks for
            // "City Tour".
            tourType = tourDetails.getServiceName();

            tourHead.setText("Trip : " + (groupPosition + 1));
            tourDateMain.setText(tourDetails.getServiceName() + " : " + RaynaUtils.getDateString(RaynaUtils.DATE_FORMAT.FORMAT1, RaynaUtils.DATE_FORMAT.FORMAT5, tourDetails.getTravelDate()));
        } else if (key.equalsIgnoreCase("Visa")) {

            VisaDetails visaDetails = (VisaDetails) bookingList.get(groupPosition);

            status = visaDetails.getBookingStatus();
            tourNameMain = visaDetails.getVisaName();
            tourType = "Visa";

            tourHead.setText("Visa : " + (groupPosition + 1));
            tourDateMain.setText("Visa : " + RaynaUtils.getDateString(RaynaUtils.DATE_FORMAT.FORMAT1, RaynaUtils.DATE_FORMAT.FORMAT5, visaDetails.getTravelDate()));

        }


        statusTv.setText(status);


        tourNameMainTv.setText(tourNameMain);

        // Animates the arrow's rotation between 0 and 90 degrees within the parent list.
        TransitionManager.beginDelayedTransition(parent, new Rotate());
        image.setRotation(isExpanded ? 90f : 0f);


        /*
            Setting color according to booking status
         */
        if (status.equalsIgnoreCase("Confirmed")) {
            // The first matching test decides the colour. The equality tests ignore case, while
            // "Reject" and "On Request" are case-sensitive substring tests. Any status that
            // matches nothing uses the completed colour.
            statusTv.setTextColor(context.getResources().getColor(R.color.statusConfirmed));
        } else if (status.equalsIgnoreCase("Cancelled")) {
            statusTv.setTextColor(context.getResources().getColor(R.color.statusCancelled));
        } else if (status.equalsIgnoreCase("Vouchered")) {
            statusTv.setTextColor(context.getResources().getColor(R.color.statusVouchered));
        } else if (status.equalsIgnoreCase("In Process") || status.equalsIgnoreCase("In Progress")) {

            // For In Process and In Progress, a City Tour uses the completed colour. A Visa also
            // replaces the status text with the application-in-process string, and every other
            // type uses the application-in-process colour.
            if (tourType.equalsIgnoreCase("City Tour")) {
                statusTv.setTextColor(context.getResources().getColor(R.color.statusCompleted));
            } else if (tourType.equalsIgnoreCase("Visa")) {
                statusTv.setText(context.getResources().getString(R.string.application_in_process));
                statusTv.setTextColor(context.getResources().getColor(R.color.statusApplicationInProcess));
            } else {
                statusTv.setTextColor(context.getResources().getColor(R.color.statusApplicationInProcess));
            }

        } else if (status.equalsIgnoreCase("Completed")) {
            statusTv.setTextColor(context.getResources().getColor(R.color.statusCompleted));
        } else if (status.equalsIgnoreCase("Payment Declined")) {
            statusTv.setTextColor(context.getResources().getColor(R.color.statusPaymentDecline));
        } else if (status.equalsIgnoreCase(" In queue")) {
            // Compared with a leading space, so " In Queue" matches here, but "In Queue" without
            // the space falls through to the completed colour.
            statusTv.setTextColor(context.getResources().getColor(R.color.statusInQueue));
        } else if (status.contains("Reject")) {
            statusTv.setTextColor(context.getResources().getColor(R.color.statusReject));
        } else if (status.contains("On Request")) {
            statusTv.setTextColor(context.getResources().getColor(R.color.statusOnRequest));
        } else {
            statusTv.setTextColor(context.getResources().getColor(R.color.statusCompleted));
        }

        return convertView;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // Requests a fresh status only for Vouchered, On Request, " In queue" and In Progress,
        // each matched exactly and with case, and for Confirmed in any case.
        super.onGroupExpanded(groupPosition);
        if (((CommonDetails) bookingList.get(groupPosition)).getBookingStatus().equals("Vouchered")
                || ((CommonDetails) bookingList.get(groupPosition)).getBookingStatus().contentEquals("On Request")
                || ((CommonDetails) bookingList.get(groupPosition)).getBookingStatus().contentEquals(" In queue")
                || ((CommonDetails) bookingList.get(groupPosition)).getBookingStatus().contentEquals("In Progress")
                || ((CommonDetails) bookingList.get(groupPosition)).getBookingStatus().equalsIgnoreCase("Confirmed")) {
            // Set before the request, so the reply is applied to this group's entry.
            groupPosForUpdate = groupPosition;
            checkUpadtedBookingStatus(bookingList.get(groupPosition));
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they are declared unstable.
        return false;
    }


    /**
     * Builds the driver details request, sending the offline booking id as the acknowledge id. It
     * passes the request as JSON to LocationActivity under the "payload" extra; no request is sent
     * from here.
     */
    private void gotoDriverDetails(int bookingId, int offlineBookingId) {
        CommonPayload commonPayload = new CommonPayload();
        commonPayload.setToken(Pref.getInstance(context).getToken());
        commonPayload.setApiname("driverdetailsackid");
        Payload payload = new Payload();
        payload.setBookingId("" + bookingId);
        payload.setAcknowledgeId("" + offlineBookingId);
        commonPayload.setPayload(payload);
        String jsonInString = new Gson().toJson(commonPayload);
        Intent intent = new Intent(context, LocationActivity.class);
        intent.putExtra("payload", jsonInString);
        context.startActivity(intent);
    }

    /**
     * Receives the status reply as a String in msg.obj and updates the booking at
     * groupPosForUpdate in place. Online hotel replies are parsed as a JSON array and all other
     * replies as a single object. Nothing changes unless the reply's booking id matches the
     * entry's online or offline id.
     */
    private class HandlerUpdatedBookingStatus extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String response = ((String) msg.obj);
            Log.d("test", "Response updated booking status " + response);
            Gson gson = new Gson();
            // Replies shorter than five characters count as failures. For example, an empty reply
            // or "null" (four characters) shows the error toast and changes nothing.
            if (response.length() < 5) {
                Toasty.error(context, "Something went wrong, please try again later").show();
            } else {
                // Detected by finding the "Services":"Hotel" text in the raw reply, before any
                // parsing.
                if (mBookingParentDetails.getIsOnlineBooking() == 1 && response.contains("\"Services\":\"Hotel\"")) {
                    List<SetterUpdatedDetail> list = gson.fromJson(response, new TypeToken<ArrayList<SetterUpdatedDetail>>() {
                    }.getType());
                    // Stops at the first entry whose id matches the group's online or offline id;
                    // if none matches, nothing is updated.
                    for (SetterUpdatedDetail setterUpdatedDetail : list) {
                        Object bookingDetails = bookingList.get(groupPosForUpdate);
                        CommonDetails commonDetails = (CommonDetails) bookingDetails;
                        if (commonDetails.getOfflineBookingId() == setterUpdatedDetail.getBookingId() ||
                                commonDetails.getBookingId() == setterUpdatedDetail.getBookingId()) {
                            commonDetails.setBookingStatus(setterUpdatedDetail.getBookingStatus());
                            Log.d("test", groupPosForUpdate + " booking id " + commonDetails.getBookingId() + " status "
                                    + commonDetails.getBookingStatus() + " updated");
                            bookingList.set(groupPosForUpdate, bookingDetails);
                            // Rebinds the group and child views, so the new status, its colour and
                            // the status-dependent actions appear.
                            notifyDataSetChanged();
                            Log.d("test", "found");
                            return;
                        }
                    }
                } else {
                    // A null parse result is skipped without any message.
                    SetterUpdatedDetail setterUpdatedDetail = gson.fromJson(response, SetterUpdatedDetail.class);
                    if (setterUpdatedDetail != null) {
                        Object bookingDetails = bookingList.get(groupPosForUpdate);
                        CommonDetails commonDetails = (CommonDetails) bookingDetails;
                        if (commonDetails.getOfflineBookingId() == setterUpdatedDetail.getBookingId() ||
                                commonDetails.getBookingId() == setterUpdatedDetail.getBookingId()) {
                            commonDetails.setBookingStatus(setterUpdatedDetail.getBookingStatus());
                            // Tour replies also carry the driver flag, which decides on the next
                            // bind whether the driver button is enabled.
                            if (key.equalsIgnoreCase("Tour")) {
                                ((TourDetails) bookingDetails).setIsDriverAssigned(setterUpdatedDetail.getIsDriverAssigned());
                            }
                            Log.d("test", groupPosForUpdate + " booking id " + commonDetails.getBookingId() + " status "
                                    + commonDetails.getBookingStatus() + " updated");
                            bookingList.set(groupPosForUpdate, bookingDetails);
                            // Only the matched entry changes; a reply carrying another booking id
                            // is ignored.
                            notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }
}
