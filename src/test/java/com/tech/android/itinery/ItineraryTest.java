/*
 * Tests the itinerary screen reached from Home for hotels, tours and visas, plus the voucher
 * detail and driver list screens it opens. The static helpers itinerary, list, group and child are
 * shared with DownloadTest. itinerary signs in, taps the chosen service on Home and builds the
 * screen from the recorded intent. group and child inflate views straight from the expandable
 * adapter for a given position. Status refreshes are tested by changing a service on the server
 * with updateService, expanding its group, and polling the adapter's group object until the new
 * status appears.
 */
package com.tech.android.itinery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tech.android.AppTestSupport;
import com.tech.android.R;
import com.tech.android.driver_details.DriverListAdapter;
import com.tech.android.driver_details.LocationActivity;
import com.tech.android.driver_details.setter.Driver;
import com.tech.android.home.HomeActivity;
import com.tech.android.models.CommonDetails;
import com.tech.android.stub.ApiStandIn;
import com.tech.android.voucherdetails.ActivityVoucherDetailNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ItineraryTest extends AppTestSupport {

    /** Signs in, opens Home and taps the service, as the user does. */
    static ItineraryActivity itinerary(AppTestSupport test, String reference, String password, String key) throws Exception {
        test.loggedInAs(reference, password);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = home.findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (key.equals(list.getAdapter().getItem(i))) {
                // Clicks every row whose item equals key. If no row matches, nothing starts, and
                // the intent read below is null.
                list.performItemClick(null, i, 0);
            }
        }
        Intent open = shadowOf(home).getNextStartedActivity();
        // Building the screen from Home's intent gives it the same extras a real tap does.
        return Robolectric.buildActivity(ItineraryActivity.class, open).setup().get();
    }

    static ExpandableListView list(ItineraryActivity itinerary) {
        return itinerary.findViewById(R.id.expListView);
    }

    static View group(ItineraryActivity itinerary, int position) {
        ExpandableListView list = list(itinerary);
        // Each call inflates a fresh header with no convertView, so assertions never see a
        // recycled view.
        return list.getExpandableListAdapter().getGroupView(position, false, null, list);
    }

    static View child(ItineraryActivity itinerary, int position) {
        ExpandableListView list = list(itinerary);
        // Only the first child of the group is read, with isLastChild set to true.
        return list.getExpandableListAdapter().getChildView(position, 0, true, null, list);
    }

    private static String status(ItineraryActivity itinerary, int position) {
        // Reads the status from the adapter's CommonDetails model, which changes when a refresh
        // completes.
        return ((CommonDetails) list(itinerary).getExpandableListAdapter().getGroup(position)).getBookingStatus();
    }

    private ActivityVoucherDetailNew voucher(ItineraryActivity itinerary, int position) {
        child(itinerary, position).findViewById(R.id.viewVoucherLayout).performClick();
        Intent open = shadowOf(itinerary).getNextStartedActivity();
        return Robolectric.buildActivity(ActivityVoucherDetailNew.class, open).setup().get();
    }

    @Test
    public void hotelsShowOneGroupEachWithTheirDetails() throws Exception {
        ItineraryActivity itinerary = itinerary(this, "MTC-1001", "pass1001", "Hotel");
        assertEquals("Hotel Details", itinerary.getTitle().toString());
        assertEquals(2, list(itinerary).getExpandableListAdapter().getGroupCount());
        View group = group(itinerary, 0);
        assertEquals("Hotel : 1", text(group, R.id.tour_head));
        assertEquals("Check In : 10-Jan-2027", text(group, R.id.tour_date_main));
        assertEquals("Marina View Hotel", text(group, R.id.tour_name_tv));
        assertEquals(app.getColor(R.color.statusVouchered), ((TextView) group.findViewById(R.id.status_tv)).getCurrentTextColor());

        View vouchered = child(itinerary, 0);
        assertEquals("10/01/2027", text(vouchered, R.id.txtCheckInDate_value));
        assertEquals("AV-501", text(vouchered, R.id.txtSupplierNo_value));
        // Passengers are separated by a comma and a newline, a child's age is shown in brackets,
        // and the line ends with a space.
        assertEquals("John Smith,\nEmma Smith (8) ", text(vouchered, R.id.txtPassengers_value));
        assertEquals(View.VISIBLE, vouchered.findViewById(R.id.viewVoucherLayout).getVisibility());

        View confirmed = child(itinerary, 1);
        assertEquals("Meridian Travel", text(confirmed, R.id.txtSupplierNo_value));
        // Only the vouchered hotel offers the view-voucher action; the confirmed one hides it.
        assertEquals(View.GONE, confirmed.findViewById(R.id.viewVoucherLayout).getVisibility());
        assertEquals(app.getColor(R.color.statusConfirmed),
                ((TextView) group(itinerary, 1).findViewById(R.id.status_tv)).getCurrentTextColor());
    }

    @Test
    public void tappingAGroupExpandsItRefreshesItsStatusAndKeepsItOpen() throws Exception {
        ItineraryActivity itinerary = itinerary(this, "MTC-1001", "pass1001", "Hotel");
        // Changes the service on the server before the group is opened, so the refreshed status
        // differs from the one first loaded.
        server.updateService(502, "Vouchered", 0);
        ExpandableListView list = list(itinerary);
        // Clicking a group header expands it and starts the status request for that booking.
        list.performItemClick(group(itinerary, 1), 1, 1);
        assertTrue(list.isGroupExpanded(1));
        waitFor(() -> "Vouchered".equals(status(itinerary, 1)));
        ApiStandIn.Call call = server.calls.get(0);
        assertEquals("mytripbookingstatusnew", call.apiName);
        assertEquals("/api/mtc-offline", call.path);
        // This booking sends its offline id and service type to mytripbookingstatusnew on
        // /api/mtc-offline.
        assertEquals("9502", call.payload.get("OfflineBookingId").getAsString());
        assertEquals("Hotel", call.payload.get("Type").getAsString());
        // Once the status is Vouchered, the child shows the voucher action it lacked while
        // Confirmed.
        assertEquals(View.VISIBLE, child(itinerary, 1).findViewById(R.id.viewVoucherLayout).getVisibility());

        // A second tap on the header leaves the group expanded instead of toggling it closed.
        list.performItemClick(group(itinerary, 1), 1, 1);
        assertTrue(list.isGroupExpanded(1));
    }

    @Test
    public void onlineHotelStatusComesFromGetBookingStatus() throws Exception {
        ItineraryActivity itinerary = itinerary(this, "MTC-2001", "pass2001", "Hotel");
        // Expanding with expandGroup rather than a click still triggers the refresh.
        server.updateService(801, "Cancelled", 0);
        list(itinerary).expandGroup(0);
        waitFor(() -> "Cancelled".equals(status(itinerary, 0)));
        // Here the status comes from GetBookingStatus, keyed by the reference number rather than
        // by a booking id.
        assertEquals("GetBookingStatus", server.calls.get(0).apiName);
        assertEquals("MTC-2001", server.calls.get(0).payload.get("ReferenceNo").getAsString());
    }

    @Test
    public void toursShowTheirDetailsAndTheDriverFlagFollowsTheServer() throws Exception {
        ItineraryActivity itinerary = itinerary(this, "MTC-1001", "pass1001", "Tour");
        ExpandableListAdapter adapter = list(itinerary).getExpandableListAdapter();
        assertEquals(8, adapter.getGroupCount());
        // Tour headers read Trip and number groups from 1, so position 6 shows Trip : 7.
        assertEquals("Trip : 7", text(group(itinerary, 6), R.id.tour_head));
        assertEquals("Tour : 15-Jan-2027", text(group(itinerary, 6), R.id.tour_date_main));
        View inProcess = group(itinerary, 7);
        assertEquals("In Process", text(inProcess, R.id.status_tv));
        // In Process is shown in the completed status colour.
        assertEquals(app.getColor(R.color.statusCompleted), ((TextView) inProcess.findViewById(R.id.status_tv)).getCurrentTextColor());
        assertEquals(View.GONE, child(itinerary, 7).findViewById(R.id.viewVoucherLayout).getVisibility());
        View recycled = child(itinerary, 7);
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.txtAccountVerification).getVisibility());
        // Rebinding group 7's child view to group 6 must hide the verification text it showed.
        // Binding therefore has to reset visibility, not only set it.
        adapter.getChildView(6, 0, true, recycled, list(itinerary));
        assertEquals(View.GONE, recycled.findViewById(R.id.txtAccountVerification).getVisibility());

        View safari = child(itinerary, 6);
        Button driver = safari.findViewById(R.id.btn_driver_details);
        assertTrue(driver.isEnabled());
        assertEquals("View Driver Details", driver.getText().toString());
        assertEquals("Sharing Transfers", text(safari, R.id.transfer_type_name_tv));
        // The tour at position 2 has no driver button but offers a ticket download.
        assertEquals(View.GONE, child(itinerary, 2).findViewById(R.id.btn_driver_details).getVisibility());
        assertEquals(View.VISIBLE, child(itinerary, 2).findViewById(R.id.downloadTicketLayout).getVisibility());
        assertEquals(View.VISIBLE, child(itinerary, 5).findViewById(R.id.downloadTicketNotAvailableLayout).getVisibility());

        server.updateService(607, "Vouchered", 0);
        list(itinerary).expandGroup(6);
        // After the refresh, the driver button becomes disabled and its label changes, while the
        // position-6 view inflated earlier keeps the old state.
        waitFor(() -> !child(itinerary, 6).findViewById(R.id.btn_driver_details).isEnabled());
        assertEquals("Driver Not Assigned Yet", ((Button) child(itinerary, 6).findViewById(R.id.btn_driver_details)).getText().toString());
        assertEquals("Tour", server.calls.get(0).payload.get("Type").getAsString());
    }

    @Test
    public void visaGroupShowsTheVisaDetails() throws Exception {
        ItineraryActivity itinerary = itinerary(this, "MTC-1001", "pass1001", "Visa");
        assertEquals("Visa : 1", text(group(itinerary, 0), R.id.tour_head));
        View visa = child(itinerary, 0);
        assertEquals(View.VISIBLE, visa.findViewById(R.id.linLayVisaVoucherDetail).getVisibility());
        assertEquals("Tourist", text(visa, R.id.txtVoucherVisaType));
        assertEquals("09/01/2027", text(visa, R.id.txtVoucherTravelDateVisa));
        assertEquals("British", text(visa, R.id.txtVoucherVisaNationality));
    }

    @Test
    public void hotelVoucherShowsTheHotelAndItsPassengers() throws Exception {
        ActivityVoucherDetailNew voucher = voucher(itinerary(this, "MTC-1001", "pass1001", "Hotel"), 0);
        View root = voucher.getWindow().getDecorView();
        assertEquals("Room Type", text(root, R.id.tour_date_heading_tv));
        assertEquals("Deluxe Room", text(root, R.id.tour_date_tv));
        assertEquals("Marina View Hotel", text(root, R.id.tour_heading_tv));
        assertEquals("Lat : 25.0805, Log : 55.1403", text(root, R.id.text_hotel_latlong));
        // The hotel's star rating must be exactly 4.
        assertEquals(4f, ((RatingBar) root.findViewById(R.id.ratingBarHotel)).getRating(), 0f);
        assertEquals("John Smith,\nEmma Smith (8) ", text(root, R.id.pax_name_tv));
        assertEquals("Remarks: Late check-in", text(root, R.id.txtRemarks));
        assertEquals("Reference Number MTC-1001", text(root, R.id.reference_number_tv));
        assertEquals("01/12/2026", text(root, R.id.booking_date_tv));
    }

    @Test
    public void tourVoucherShowsTheBarcodeOfATypeTwoTicket() throws Exception {
        ItineraryActivity itinerary = itinerary(this, "MTC-1001", "pass1001", "Tour");
        View root = voucher(itinerary, 3).getWindow().getDecorView();
        assertEquals("Aquarium and Underwater Zoo", text(root, R.id.tour_heading_tv));
        assertEquals("BC-604", text(root, R.id.supplier_reference_tv));
        BitmapDrawable barcode = (BitmapDrawable) ((ImageView) root.findViewById(R.id.imgXmlCode)).getDrawable();
        // The barcode bitmap for the ticket at position 3 must be 60 pixels wide.
        assertEquals(60, barcode.getBitmap().getWidth());

        View safari = voucher(itinerary, 6).getWindow().getDecorView();
        assertEquals("Desert Palm Resort lobby", text(safari, R.id.pick_up_tv));
        // The child line also shows infants when there are none.
        assertEquals("1 Child 0 Infant", text(safari, R.id.child_tv));
        assertEquals("Example Travel Co", text(safari, R.id.supplier_reference_tv));
    }

    @Test
    public void visaVoucherShowsTypeProcessingAndPassengers() throws Exception {
        View root = voucher(itinerary(this, "MTC-1001", "pass1001", "Visa"), 0).getWindow().getDecorView();
        assertEquals("UAE 30 Days Tourist Visa (Tourist)", text(root, R.id.tour_heading_tv));
        assertEquals("3 Days", text(root, R.id.txtVisaVoucherProcessingTime));
        assertEquals("British", text(root, R.id.txtVisaVoucherNationalityType));
        // Unlike the hotel passenger line, visa passengers carry no age suffix and no trailing
        // space.
        assertEquals("John Smith,\nEmma Smith", text(root, R.id.pax_name_tv));
        assertEquals(View.GONE, root.findViewById(R.id.linLayHotelInfo).getVisibility());
    }

    @Test
    public void driverButtonListsTheBookingsDriversAndDialsOne() throws Exception {
        ItineraryActivity itinerary = itinerary(this, "MTC-1001", "pass1001", "Tour");
        child(itinerary, 6).findViewById(R.id.btn_driver_details).performClick();
        Intent open = shadowOf(itinerary).getNextStartedActivity();
        // The driver screen is built from the intent the button started; the booking's id then
        // appears as AcknowledgeId in the request.
        LocationActivity drivers = Robolectric.buildActivity(LocationActivity.class, open).setup().get();
        RecyclerView recycler = drivers.findViewById(R.id.recyclerDrivers);
        // The adapter is set once driverdetailsackid returns.
        waitFor(() -> recycler.getAdapter() != null);
        assertEquals("driverdetailsackid", server.calls.get(0).apiName);
        assertEquals("9607", server.calls.get(0).payload.get("AcknowledgeId").getAsString());
        assertEquals(1, recycler.getAdapter().getItemCount());

        // A RecyclerView creates no view holders until it is measured and laid out, so this
        // explicit 1080 by 1920 pass is needed before the first row can be found.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        View row = recycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Ahmed Khan", text(row, R.id.driverName));
        assertEquals("DXB-A-48213", text(row, R.id.vehicleNumber));
        row.findViewById(R.id.btn_driver_contact).performClick();
        Intent dial = shadowOf(drivers).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+971 55 555 0142", dial.getData().toString());

        // The second driver has no vehicle number field.
        Driver[] two = new Gson().fromJson("[{\"DriverName\":\"Ahmed Khan\",\"VehicalNo\":\"DXB-A-48213\"},"
                + "{\"DriverName\":\"Omar Ali\"}]", Driver[].class);
        DriverListAdapter adapter = new DriverListAdapter(drivers, Arrays.asList(two));
        DriverListAdapter.MyViewHolder holder = adapter.onCreateViewHolder(recycler, 0);
        adapter.onBindViewHolder(holder, 0);
        // Binding the same holder to the second driver must hide the vehicle number, so a reused
        // row never keeps the first driver's plate.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.vehicleNumber).getVisibility());
    }
}
