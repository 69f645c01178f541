/*
 * Shows one booked service (a visa, a hotel stay or a tour) as a voucher screen. onCreate reads
 * three things from the DataModel singleton: the selected service object, the key naming its kind,
 * and the booking details parsed into BookingDetails. It then binds every view through initView.
 * Next it branches on the key to fill that kind's section and to show or hide the other sections.
 * Each branch sets productName, bookingStatus and paymentConfNumber. A shared tail then writes
 * these to the header and picks the status text colour.
 */
package com.tech.android.voucherdetails;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tech.android.R;
import com.tech.android.home.model.DataModel;
import com.tech.android.models.BookingDetails;
import com.tech.android.models.HotelDetails;
import com.tech.android.models.TourDetails;
import com.tech.android.models.VisaDetails;
import com.tech.android.utils.RaynaUtils;
import com.tech.android.utils.Utils;

public class ActivityVoucherDetailNew extends AppCompatActivity {
    private int positionOfLastVoucher = -1;
    private TextView adult_tv;
    private TextView child_tv;
    /**
     * Hotel counterparts of adult_tv and child_tv: the hotel branch writes its guest counts here,
     * while the tour branch writes to adult_tv and child_tv.
     */
    private TextView adult_tv1;
    private TextView child_tv1;
    private TextView pax_name_tv;
    private TextView check_in_tv;
    private TextView check_out_tv;
    private TextView tour_date_tv, txtTour_duration_tv;
    private TextView tour_timing_tv;
    private TextView pick_up_tv;
    private TextView transfer_type_name_tv;
    private TextView contactTv;
    private TextView emailTv;
    // controls of hotel
    private TextView hotelName;
    private TextView hotelAddress;
    private TextView hotelLatLong;
    private TextView hotelContactNumber;
    private RatingBar ratingBar;
    /**
     * Chooses the branch in onCreate. "Visa" and "Hotel" are matched ignoring case, but tours are
     * matched by a case-sensitive substring "Tour", so a key such as "City Tour" reaches the tour
     * branch. The status colouring later compares the key with exact, case-sensitive equals.
     */
    private String selectedKey;
    private LinearLayout linLayHotelInfo;
    private TextView reference_number_tv;
    private TextView booking_date_tv;
    private TextView payment_conf_no;
    private TextView bookingReferenceNoTv;
    private TextView proformaInvoiceTv;
    /**
     * These three start as "" and are overwritten only by a matching branch. If no branch runs,
     * the header shows empty text and the status falls through to the final colour case.
     */
    private String productName = "";
    private String bookingStatus = "";
    private String paymentConfNumber = "";
    // additional tour related controls...
    private LinearLayout additionalLayoutForTour;
    private LinearLayout linLayAdditionalLayoutVisa, linLayPickUpPointTour;
    private LinearLayout additionalLayoutForHotel;
    // visa related links..
    private TextView txtVisaVoucherTxtNoOfApp, tour_heading_tv;
    private TextView txtVisaVoucherNationalityType;
    private TextView txtVisaVoucherProcessingType;
    private TextView txtVisaVoucherProcessingTime;
    private TextView tourDateHeadingTv;
    private TextView supplierReferenceTv;
    private LinearLayout mLayoutRemarks;
    private TextView txtRemarks;
    /**
     * Booking-level data shared by every branch: nationality, passenger list, contact details,
     * special request, reference number and booking date.
     */
    BookingDetails details;
    /**
     * Holds a VisaDetails, HotelDetails or TourDetails. The branch casts it according to
     * selectedKey, so the key and the object's type must agree or the cast throws
     * ClassCastException.
     */
    private Object mServiceDetails;
    private ImageView mXmlCodeImageview;
    private LinearLayout linLay_useful_info;
    private LinearLayout linLay_other_details;
    private RelativeLayout relLay_other_details;
    private TextView other_detail_header_tv;
    private TextView other_detail_tv;
    private LinearLayout linLayTourVoucherDetailsUsefullInfo;
    private LinearLayout linLayTourContactDetails;
    private TextView usefulInfoHeadingTV;
    private LinearLayout txtHelplineNumber1Layout;
    private LinearLayout txtHelplineNumber2Layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_detail_new);
        setTitle(getResources().getString(R.string.title_activity_voucher_detail_new));

        mServiceDetails = DataModel.getInstance().getSelectedBookingDetail();
        selectedKey = DataModel.getInstance().getSelectedKey();
        // Gson fills BookingDetails from the stored booking JSON on each onCreate, matching JSON
        // names to fields; nothing here caches the parsed result.
        details = (new Gson()).fromJson(DataModel.getInstance().getBookingDetails(), BookingDetails.class);

        // Must come before any branch below, because every view field is null until initView looks
        // it up.
        initView();

        if (selectedKey.equalsIgnoreCase("Visa"))
        {
            VisaDetails visaDetails = (VisaDetails) mServiceDetails;

            // Joins name and type, e.g. name "Visit Visa" and type "Single Entry" give "Visit Visa
            // (Single Entry)".
            productName = visaDetails.getVisaName() + " ("+visaDetails.getVisaType()+")";
            // The transaction number is shown only when it is longer than two characters. For
            // example null or "AB" show "-", while "ABC" is shown as is.
            paymentConfNumber = (visaDetails.getShoppingTransactionNumber() != null && visaDetails.getShoppingTransactionNumber().length() > 2) ? visaDetails.getShoppingTransactionNumber() : "-";
            bookingStatus = visaDetails.getBookingStatus();

            linLayAdditionalLayoutVisa.setVisibility(View.VISIBLE);
            additionalLayoutForTour.setVisibility(View.GONE);
            tourDateHeadingTv.setText(getResources().getString(R.string.travellDate));
            // One application a passenger; 1 when the booking lists none.
            txtVisaVoucherTxtNoOfApp.setText(String.valueOf(visaDetails.getPassengerDetails() == null
                    ? 1 : visaDetails.getPassengerDetails().size()));
            tour_date_tv.setVisibility(View.VISIBLE);
            tour_date_tv.setText(RaynaUtils.getDateString(RaynaUtils.DATE_FORMAT.FORMAT1, RaynaUtils.DATE_FORMAT.FORMAT4, visaDetails.getTravelDate()));
            linLayPickUpPointTour.setVisibility(View.GONE);
            usefulInfoHeadingTV.setText("Useful Information : Visa");



            // From API 17 the start-relative call mirrors the icon to the right in right-to-left
            // layouts; older versions only support a fixed left drawable.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1)
                tour_heading_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_vouchar_visa_20dp, 0, 0, 0);
            else
                tour_heading_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vouchar_visa_20dp, 0, 0, 0);


            txtVisaVoucherProcessingType.setText(visaDetails.getProcessingType());
            // Appends a unit to the raw value, e.g. processing time 3 shows "3 Days".
            txtVisaVoucherProcessingTime.setText(visaDetails.getProcessingTime()+" Days");
            txtVisaVoucherNationalityType.setText(details.getNationality());

            // Joins passenger names with a comma and a line break, with no separator before the
            // first: "A" and "B" give "A,\nB". A null list leaves the field empty.
            String paxName = "";
            if (visaDetails.getPassengerDetails() != null) {
                for (int i = 0; i < visaDetails.getPassengerDetails().size(); i++)
                {

                    if (i == 0) {
                        paxName = paxName+visaDetails.getPassengerDetails().get(i).getName();
                    } else {
                        paxName = paxName+",\n"+visaDetails.getPassengerDetails().get(i).getName();
                    }
                }

            }
            pax_name_tv.setText(paxName);
            proformaInvoiceTv.setText("Voucher / Visa");
            linLayHotelInfo.setVisibility(View.GONE);


        }
        else if (selectedKey.equalsIgnoreCase("Hotel"))
        {
            HotelDetails hotelDetails = (HotelDetails) mServiceDetails;
            
            productName = hotelDetails.getHotelName();
            bookingStatus = hotelDetails.getBookingStatus();
            // Same rule as for visas: a transaction number of two characters or fewer, or null,
            // shows "-".
            paymentConfNumber = (hotelDetails.getShoppingTransactionNumber() != null && hotelDetails.getShoppingTransactionNumber().length() > 2) ? hotelDetails.getShoppingTransactionNumber() : "-";
            proformaInvoiceTv.setText("Voucher / Accommodation");

            additionalLayoutForTour.setVisibility(View.GONE);
            additionalLayoutForHotel.setVisibility(View.VISIBLE);
            linLayAdditionalLayoutVisa.setVisibility(View.GONE);
            tourDateHeadingTv.setVisibility(View.VISIBLE);
            linLayPickUpPointTour.setVisibility(View.GONE);
            tour_date_tv.setVisibility(View.VISIBLE);
            // Reuses the date row of the layout to show the room type, which is written into
            // tour_date_tv below.
            tourDateHeadingTv.setText("Room Type");
            usefulInfoHeadingTV.setText("Useful Information : Hotel");

            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1)
                tour_heading_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_voucher_hotel_20dp, 0, 0, 0);
            else
                tour_heading_tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_voucher_hotel_20dp, 0, 0, 0);

            tour_date_tv.setText(hotelDetails.getRoomType());
            adult_tv1.setText(String.valueOf(hotelDetails.getAdult()));
            child_tv1.setText(String.valueOf(hotelDetails.getChildren()));

            check_in_tv.setText(RaynaUtils.getDateString(RaynaUtils.DATE_FORMAT.FORMAT1, RaynaUtils.DATE_FORMAT.FORMAT4, hotelDetails.getCheckInDate()));
            check_out_tv.setText(RaynaUtils.getDateString(RaynaUtils.DATE_FORMAT.FORMAT1, RaynaUtils.DATE_FORMAT.FORMAT4, hotelDetails.getCheckOutDate()));

            // only passengers of this hotel booking are listed
            String paxName = "";
            // Takes passengers from the whole booking and keeps those whose booking id matches
            // this hotel. An age above 0 is appended. For example Ann aged 30 and Bob aged 0 give
            // "Ann (30) ,\nBob".
            if (details.getPassengerDetails() != null) {
                for (int i = 0; i < details.getPassengerDetails().size(); i++) {
                    if (hotelDetails.getBookingId() == details.getPassengerDetails().get(i).getBookingId()) {
                        if (paxName.isEmpty()) {
                            paxName = paxName + (details.getPassengerDetails().get(i).getName());
                        } else {
                            paxName = paxName + ",\n" + (details.getPassengerDetails().get(i).getName());
                        }
                        if(details.getPassengerDetails().get(i).getAge()>0)
                        {
                            paxName = paxName + " ("+(details.getPassengerDetails().get(i).getAge())+") ";
                        }
                    }
                }
            }

            if (details.getSpecialRequest() != null) {
                mLayoutRemarks.setVisibility(View.VISIBLE);
                txtRemarks.setText("Remarks: "+details.getSpecialRequest());
            }

            hotelName.setText(hotelDetails.getHotelName());
            hotelAddress.setText(hotelDetails.getHotelAddress());

            // A null contact number shows " - " after the "Telephone : " label.
            String htlContactNo = (hotelDetails.getHotelContact() != null) ? hotelDetails.getHotelContact() : " - ";
            hotelContactNumber.setText("Telephone : "+htlContactNo);

            String latitude = (hotelDetails.getLatitude() != null) ? hotelDetails.getLatitude() : " - ";
            String longitude = (hotelDetails.getLongitude() != null) ? hotelDetails.getLongitude() : " - ";
            // Each null coordinate is replaced on its own, so a hotel with neither shows "Lat :  -
            // , Log :  - ".
            hotelLatLong.setText("Lat : "+latitude+", Log : "+longitude);

            // An empty star category gives 0 stars. Any other value must parse as a float, e.g.
            // "4" gives a rating of 4.0.
            float startCat = hotelDetails.getStarCategory().equals("") ? 0 : Float.parseFloat(hotelDetails.getStarCategory());
            ratingBar.setRating(startCat);

            linLayHotelInfo.setVisibility(View.VISIBLE);
            pax_name_tv.setText(paxName);


            // The agent voucher number is shown unless it is "-". When it is "-", suppliers other
            // than "OTH" still show that "-", and only "OTH" gets the fixed company text.
            if (!hotelDetails.getAgentVoucherNo().equalsIgnoreCase("-"))
            {
                supplierReferenceTv.setText(hotelDetails.getAgentVoucherNo());
            }
            else {
                if (!hotelDetails.getSupplierName().equalsIgnoreCase("OTH")){
                    supplierReferenceTv.setText(hotelDetails.getAgentVoucherNo());
                }
                else {
                    supplierReferenceTv.setText("Example Travel Co");
                }
            }
        }
        else if (selectedKey.contains("Tour"))
        {
            // The contact details section is made visible only here, so visa and hotel vouchers
            // keep the layout's default for it.
            linLayTourContactDetails.setVisibility(View.VISIBLE);
            TourDetails tourDetails = (TourDetails) mServiceDetails;
            productName = tourDetails.getTourName();
            bookingStatus = tourDetails.getBookingStatus();
            paymentConfNumber = (tourDetails.getShoppingTransactionNumber() != null && tourDetails.getShoppingTransactionNumber().length() > 2) ? tourDetails.getShoppingTransactionNumber() : "-";
            transfer_type_name_tv.setText(tourDetails.getTransferType());
            tour_timing_tv.setText(tourDetails.getTourStartTime());
            adult_tv.setText(String.valueOf(tourDetails.getAdult()));
            // Children and infants share one field, e.g. 2 children and 1 infant show "2 Child 1
            // Infant".
            child_tv.setText(tourDetails.getChildren() + " Child " + tourDetails.getInfant() + " Infant");
            contactTv.setText(details.getMobile());
            emailTv.setText(details.getEmail());
            // An empty or null pickup leaves the layout's default text in pick_up_tv.
            if (!TextUtils.isEmpty(tourDetails.getPickup()))
                pick_up_tv.setText(tourDetails.getPickup());

            additionalLayoutForTour.setVisibility(View.VISIBLE);
            linLayAdditionalLayoutVisa.setVisibility(View.GONE);
            linLayPickUpPointTour.setVisibility(View.VISIBLE);
            tourDateHeadingTv.setText(getResources().getString(R.string.tour_date));

            usefulInfoHeadingTV.setText("Useful Information : Tour");

            // Unlike the visa and hotel branches, tours show the booking-level passenger name
            // rather than a list built from passenger details.
            pax_name_tv.setText(details.getPassengerName());
            tour_date_tv.setText(RaynaUtils.getDateString(RaynaUtils.DATE_FORMAT.FORMAT1, RaynaUtils.DATE_FORMAT.FORMAT4, tourDetails.getTravelDate()));

            proformaInvoiceTv.setText("Voucher / Activities");
            tour_heading_tv.setText(tourDetails.getTourName());
            // A null duration leaves the layout's default text in place.
            if (tourDetails.getDuration() != null) {
                txtTour_duration_tv.setText(tourDetails.getDuration());
            }

            linLayHotelInfo.setVisibility(View.GONE);

            // For XML suppliers, the agent voucher number is shown only when the status equals
            // "Vouchered" or " In Queue" (with its leading space), ignoring case. Other statuses
            // show "-". Non-XML suppliers get the fixed company text.
            if (tourDetails.getXMLSupplier()) {

                if (tourDetails.getBookingStatus().equalsIgnoreCase("Vouchered") || tourDetails.getBookingStatus().equalsIgnoreCase(" In Queue")) {
                    supplierReferenceTv.setText(tourDetails.getAgentVoucherNo());
                } else {
                    supplierReferenceTv.setText("-");
                }

            } else {
                supplierReferenceTv.setText("Example Travel Co");
            }


            // Runs after the supplier reference above, so a decoded barcode can replace that
            // reference with the agent voucher number. This also applies to non-XML suppliers.
            if (tourDetails.getBookingStatus().equalsIgnoreCase("Vouchered")) {
                // ticket type "2" carries a base64 PNG barcode
                if (tourDetails.getTicketType() != null) {
                    if (tourDetails.getTicketType().equals("2") && tourDetails.getBarcodeImageUrl() != null) {
                        if (!tourDetails.getBarcodeImageUrl().equalsIgnoreCase("")) {
                            // Strips the data-URI prefix, leaving only the base64 payload.
                            // Base64.decode throws IllegalArgumentException on malformed input.
                            // BitmapFactory returns null for bytes it cannot decode, and a null
                            // bitmap leaves the image view empty.
                            String encodedBarcode = tourDetails.getBarcodeImageUrl().replace("data:image/png;base64,", "");
                            byte[] decodedBarcodeString = Base64.decode(encodedBarcode, Base64.DEFAULT);
                            Bitmap decodedBarcodeImage = BitmapFactory.decodeByteArray(decodedBarcodeString, 0, decodedBarcodeString.length);
                            mXmlCodeImageview.setImageBitmap(decodedBarcodeImage);
                            if (tourDetails.getAgentVoucherNo() != null) {
                                supplierReferenceTv.setText(tourDetails.getAgentVoucherNo());
                            }
                        }
                    }
                }
            }


        }

        // Shared tail for every kind: it writes the values the chosen branch set into the header
        // rows.
        reference_number_tv.setText("Reference Number " + details.getReferenceNo());
        // For tours this rewrites the heading with productName, which holds the same tour name set
        // at the start of the branch.
        tour_heading_tv.setText(productName);
        bookingReferenceNoTv.setText(bookingStatus);
        payment_conf_no.setText(paymentConfNumber);
        // The booking date is converted by the shared date helper from the FORMAT1 pattern to the
        // FORMAT4 pattern, the same pair used for the other dates.
        booking_date_tv.setText(RaynaUtils.getDateString(RaynaUtils.DATE_FORMAT.FORMAT1, RaynaUtils.DATE_FORMAT.FORMAT4, details.getBookingDate()));


        // The first matching case wins. Most cases compare the whole status ignoring case.
        // "Reject" and "On Request" are case-sensitive substring matches, so "Rejected" takes the
        // reject colour. Any unmatched status, including "", uses the completed colour.
        if (bookingStatus.equalsIgnoreCase("Confirmed")) {
            bookingReferenceNoTv.setTextColor(getResources().getColor(R.color.statusConfirmed));
        } else if (bookingStatus.equalsIgnoreCase("Cancelled")) {
            bookingReferenceNoTv.setTextColor(getResources().getColor(R.color.statusCancelled));
        } else if (bookingStatus.equalsIgnoreCase("Vouchered")) {
            bookingReferenceNoTv.setTextColor(getResources().getColor(R.color.statusVouchered));
        } else if (bookingStatus.equalsIgnoreCase("In Process") || bookingStatus.equalsIgnoreCase("In Progress")) {

            // The key is compared exactly here. So a key "visa" enters the visa branch above but
            // only gets the in-process colour, without the replacement text that "Visa" receives.
            if (selectedKey.equals("City Tour")) {
                bookingReferenceNoTv.setTextColor(getResources().getColor(R.color.statusCompleted));
            } else {
                if (selectedKey.equals("Visa")) {
                    bookingReferenceNoTv.setText(getResources().getString(R.string.application_in_process));
                    bookingReferenceNoTv.setTextColor(getResources().getColor(R.color.statusApplicationInProcess));
                } else {
                    bookingReferenceNoTv.setTextColor(getResources().getColor(R.color.statusApplicationInProcess));
                }
            }
        } else if (bookingStatus.equalsIgnoreCase("Completed")) {
            bookingReferenceNoTv.setTextColor(getResources().getColor(R.color.statusCompleted));
        }
        else if(bookingStatus.equalsIgnoreCase("Payment Declined")){
            bookingReferenceNoTv.setTextColor(getResources().getColor(R.color.statusPaymentDecline));
        }
        else if(bookingStatus.equalsIgnoreCase(" In queue")){
            bookingReferenceNoTv.setTextColor(getResources().getColor(R.color.statusInQueue));
        }
        else if(bookingStatus.contains("Reject")){
            bookingReferenceNoTv.setTextColor(getResources().getColor(R.color.statusReject));
        }
        else if(bookingStatus.contains("On Request")){
            bookingReferenceNoTv.setTextColor(getResources().getColor(R.color.statusOnRequest));
        }
        else {
            bookingReferenceNoTv.setTextColor(getResources().getColor(R.color.statusCompleted));
        }

        // Applies to every kind. The special request is shown with a "Remarks: " prefix, and a
        // null request leaves the remarks layout as the XML defines it.
        if (details.getSpecialRequest() != null) {
            mLayoutRemarks.setVisibility(View.VISIBLE);
            txtRemarks.setText("Remarks: "+details.getSpecialRequest());
        }

        // Passes the activity's content root to the shared font helper. It comes last so it runs
        // after every view has its text and visibility.
        Utils.overrideFonts(this, findViewById(android.R.id.content));

    }

    // adds one red line per "/"-separated part
    private void getOtherDetails(String other_details) {
        // Each "/"-separated part becomes one line, e.g. "A/B" gives two TextViews. String.split
        // drops trailing empty parts, and an empty input yields one empty line.
        String otherDetailsArr[] = other_details.split("/");

        for (int i = 0; i < otherDetailsArr.length; i++) {

            TextView textView = new TextView(ActivityVoucherDetailNew.this);
            textView.setText(otherDetailsArr[i]);
            textView.setTextColor(Color.RED);
            // Views are appended without clearing the container, so calling this twice shows each
            // line twice.
            linLay_other_details.addView(textView);
        }
    }

    /**
     * Looks up every view from the layout set in onCreate. It must run after setContentView,
     * because before that findViewById returns null and every later setText would fail.
     */
    private void initView() {
        relLay_other_details = findViewById(R.id.relLay_other_details);
        other_detail_header_tv = findViewById(R.id.other_detail_header_tv);
        other_detail_tv = findViewById(R.id.other_detail_tv);
        reference_number_tv = findViewById(R.id.reference_number_tv);
        tour_heading_tv = findViewById(R.id.tour_heading_tv);
        hotelName = findViewById(R.id.text_hotel_name);
        hotelAddress = findViewById(R.id.text_hotel_address);
        hotelLatLong = findViewById(R.id.text_hotel_latlong);
        hotelContactNumber = findViewById(R.id.text_hotel_contact);
        ratingBar = findViewById(R.id.ratingBarHotel);
        payment_conf_no = findViewById(R.id.payment_conf_no);
        booking_date_tv = findViewById(R.id.booking_date_tv);
        transfer_type_name_tv = findViewById(R.id.transfer_type_name_tv);
        mXmlCodeImageview = findViewById(R.id.imgXmlCode);
        tour_timing_tv = findViewById(R.id.tour_timing_tv);
        adult_tv = findViewById(R.id.adult_tv);
        child_tv = findViewById(R.id.child_tv);
        contactTv = findViewById(R.id.mobile_no_tv);
        emailTv = findViewById(R.id.email_tv);
        pax_name_tv = findViewById(R.id.pax_name_tv);
        pick_up_tv = findViewById(R.id.pick_up_tv);
        tour_date_tv = findViewById(R.id.tour_date_tv);
        adult_tv1 = findViewById(R.id.adult_tv1);
        child_tv1 = findViewById(R.id.child_tv1);
        check_in_tv = findViewById(R.id.check_in_tv);
        check_out_tv = findViewById(R.id.check_out_tv);
        txtTour_duration_tv = findViewById(R.id.tour_duration_tv);

        additionalLayoutForTour = findViewById(R.id.additionalLayoutForTour);
        linLayAdditionalLayoutVisa = findViewById(R.id.linLayAdditionalLayoutVisa);
        additionalLayoutForHotel = findViewById(R.id.additionalLayoutForHotel);

        txtVisaVoucherTxtNoOfApp = findViewById(R.id.txtVisaVoucherTxtNoOfApp);
        txtVisaVoucherNationalityType = findViewById(R.id.txtVisaVoucherNationalityType);
        txtVisaVoucherProcessingType = findViewById(R.id.txtVisaVoucherProcessingType);
        txtVisaVoucherProcessingTime = findViewById(R.id.txtVisaVoucherProcessingTime);
        supplierReferenceTv = findViewById(R.id.supplier_reference_tv);

        linLayPickUpPointTour = findViewById(R.id.linLayPickUpPointTour);
        tourDateHeadingTv = findViewById(R.id.tour_date_heading_tv);

        bookingReferenceNoTv = findViewById(R.id.booking_reference_no_tv);
        proformaInvoiceTv = findViewById(R.id.proforma_invoice_tv);

        mLayoutRemarks = findViewById(R.id.lytRemarks);

        linLayHotelInfo = findViewById(R.id.linLayHotelInfo);
        linLayTourContactDetails = findViewById(R.id.layout_tour_contact_details);
        txtRemarks = findViewById(R.id.txtRemarks);
        linLay_other_details = findViewById(R.id.linLay_other_details);
        txtHelplineNumber1Layout = findViewById(R.id.txtHelplineNumber1Layout);
        txtHelplineNumber2Layout = findViewById(R.id.txtHelplineNumber2Layout);
        usefulInfoHeadingTV = findViewById(R.id.usefulInfoHeadingTV);

        linLay_useful_info = findViewById(R.id.linLay_useful_info);
    }

}
