/*
 * Shows one itinerary in a fragment: reference number, duration, pick-up point, a reformatted
 * travel date, the tour start time and a list of inclusions built at run time. newInstance stores
 * a SetterItenaryDetails as a Serializable argument, onCreate reads it back into a field, and
 * onCreateView inflates the layout, binds the views and then calls setData. setData fills the text
 * views and hands the inclusion string, split on "@@@@@", to showViews, which splits each entry
 * again on "@@@" and ":" to choose between label rows and item rows. The argument key and the
 * bind-before-setData order must both be kept for any data to appear.
 */
package com.tech.android.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.android.R;
import com.tech.android.fonts.Fonts;
import com.tech.android.setters.SetterItenaryDetails;
import com.tech.android.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

/**
 * Fragment to show the itenary data
 */
public class FragmentItenary extends Fragment {

    /**
     * Restored from the fragment arguments in onCreate, which the lifecycle runs before
     * onCreateView; it stays null when no arguments were set, and then setData leaves every view
     * as the layout defines it.
     */
    private SetterItenaryDetails setterItenaryDetails;

    /**
     * Fields that ButterKnife fills are package-private rather than private because
     * FragmentItenary_ViewBinding assigns them directly; they hold views only after bind runs in
     * onCreateView.
     */
    @BindView(R.id.txtInvoiceDetailRefNo)
    TextView txtRefno;
    @BindView(R.id.txtInvoiceDetailTravelDate)
    TextView txtTravellDate;
    @BindView(R.id.txtInvoiceDetailDuration)
    TextView txtDuration;
    @BindView(R.id.txtInvoiceDetailTourTim)
    TextView txtTourTime;
    @BindView(R.id.txtInvoiceDetailPickUp)
    TextView txtPickUp;
    @BindView(R.id.linLayInclusion)
    LinearLayout linearLayoutInclusion;

    @BindView(R.id.txtInvoiceDetailRefNoLabel)
    TextView txtRefNoLabel;
    @BindView(R.id.txtInvoiceDetailTravelDateLabel)
    TextView txtTravelDateLabel;
    @BindView(R.id.txtInvoiceDetailDurationLabel)
    TextView txtTravelDurationLabel;
    @BindView(R.id.txtInvoiceDetailTravelTourTimeLabel)
    TextView txtTravelTourTimeLabel;
    @BindView(R.id.txtInvoiceDetailPickUpLabel)
    TextView txtTravelPickUpLabel;
    @BindView(R.id.txtInvoiceDetailInclusionLabel)
    TextView txtTravelInclusionLabel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.layout_fragment_itenary, container, false);
        // Runs over the inflated tree before any inclusion rows exist, so rows that showViews adds
        // later get their typefaces from Fonts one by one instead.
        Utils.overrideFonts(getActivity(), view);
        // Binding has to come before setData, since setData writes to the bound fields and they
        // are null until this call.
        ButterKnife.bind(this, view);
        setData();
        return view;
    }

    /**
     * set intenary data
     */
    private void setData() {
        // Without details none of the views are touched.
        if (setterItenaryDetails != null) {
            Timber.d("ref:" + setterItenaryDetails.getReferenceNo());
            txtRefno.setText(setterItenaryDetails.getReferenceNo());
            txtDuration.setText(setterItenaryDetails.getDuration());
            txtPickUp.setText(setterItenaryDetails.getPickup());
            // The received value is expected with a T between date and time; after the replace it
            // reads as yyyy-MM-dd HH:mm, and parse only reads as far as the pattern needs, so any
            // trailing seconds are ignored before the date is shown as day/month/year.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date dateTravel = null;
            try {
                // Only ParseException is handled: when the text does not start in the expected
                // form the travel-date view keeps its layout text and the rest of setData still
                // runs; getTravelDate must not return null here.
                dateTravel = simpleDateFormat.parse(setterItenaryDetails.getTravelDate().replace("T", " "));
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                String travelDate = dateFormat.format(dateTravel);
                txtTravellDate.setText(travelDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The tour start time is shown exactly as received, without any reformatting.
            txtTourTime.setText(setterItenaryDetails.getTourStartTime());

            // Entries are separated by five @ signs and may carry three-@ separators inside, which
            // showViews handles; for example "Meals@@@Lunch@@@@@Transfers" gives the two entries
            // "Meals@@@Lunch" and "Transfers". String.split drops trailing empty entries, so a
            // separator at the very end adds nothing.
            String[] inclusionArray = setterItenaryDetails.getInclusion().split("@@@@@");
            // Passing the full length shows every entry, and isLimit true caps a lone entry at two
            // parts.
            showViews(inclusionArray, inclusionArray.length, linearLayoutInclusion, true);

        }
    }

    /**
     * fragment new instance
     *
     * @param setterItenaryDetails itenary details passed as argument
     * @return the new fragment
     */
    public static FragmentItenary newInstance(SetterItenaryDetails setterItenaryDetails) {
        FragmentItenary fragmentItenary = new FragmentItenary();
        Bundle bundle = new Bundle();
        // The key must match the one onCreate reads; keeping the details in the arguments lets
        // them come back when the system recreates the fragment.
        bundle.putSerializable("ItenaryDetail", setterItenaryDetails);
        fragmentItenary.setArguments(bundle);
        Timber.d("test new ");
        return fragmentItenary;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("oncreate");
        // Without arguments the field stays null and setData does nothing.
        if (getArguments() != null) {
            setterItenaryDetails = (SetterItenaryDetails) getArguments().getSerializable("ItenaryDetail");
        }
    }

    /**
     * show data in views
     *
     * @param aboutArray entries to show
     * @param maxLength  number of entries to show
     * @param childAbout layout the views are added to
     * @param isLimit    whether a single entry shows at most two parts
     */
    public void showViews(String[] aboutArray, int maxLength, LinearLayout childAbout, boolean isLimit) {
        // Clears earlier rows so that calling showViews again on the same layout replaces the list
        // instead of appending to it.
        childAbout.removeAllViews();
        String temp = "";

        // maxLength must not exceed aboutArray.length, or aboutArray[i] throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < maxLength; i++) {
            // This default item row is added only in the plain-entry branch and the two-part
            // branch; the other branches inflate their own rows and reuse the variable.
            View viewChildAbout = View.inflate(getActivity(), R.layout.item_inclusion, null);
            TextView txtAboutItem = viewChildAbout.findViewById(R.id.txtItemInclusionData);
            Fonts.getInstance().setTextViewFont(txtAboutItem, Fonts.MUSEO);
            // The number of @@@ parts picks the branch: a lone entry with two or more parts, one
            // of several entries with three or more, exactly two parts, or a single part shown as
            // a plain item.
            String[] arrSecondary = aboutArray[i].split("@@@");
            if (arrSecondary.length > 1) {
                if (aboutArray.length == 1) {

                    // With isLimit the count is the smaller of 2 and the part count, so 5 parts
                    // render 2 and 2 parts render 2; without isLimit every part renders.
                    int length = (isLimit) ? (arrSecondary.length > 2) ? 2 : arrSecondary.length : arrSecondary.length;
                    for (int j = 0; j < length; j++) {
                        // Each part is read as label:text, so "Meals: Lunch" gives a label row
                        // "Meals:" and an item row " Lunch"; only the text between the first and
                        // second colon is shown, and "Meals:" yields one element because split
                        // drops the empty tail.
                        String[] mainTag = arrSecondary[j].split(":");
                        if (mainTag.length > 1) {
                            if (!mainTag[0].trim().equals("")) {
                                viewChildAbout = View.inflate(getActivity(), R.layout.item_inclusionlable, null);
                                TextView txtAboutLable = viewChildAbout.findViewById(R.id.txtInclusionLable);
                                Fonts.getInstance().setTextViewFont(txtAboutLable, Fonts.MUSEO_1);
                                // Concatenating the Spanned from Html.fromHtml with ":" turns it
                                // into a plain String, so HTML styling in the label is lost and
                                // only its text remains.
                                txtAboutLable.setText(Html.fromHtml(mainTag[0].trim()) + ":");
                                childAbout.addView(viewChildAbout);
                            }
                            if (!mainTag[1].trim().equals("")) {
                                viewChildAbout = View.inflate(getActivity(), R.layout.item_inclusion, null);
                                TextView txtBullet = viewChildAbout.findViewById(R.id.txtItemInclusionBullet);
                                TextView txtData = viewChildAbout.findViewById(R.id.txtItemInclusionData);
                                Fonts.getInstance().setTextViewFont(txtData, Fonts.MUSEO);
                                txtData.setText(Html.fromHtml(mainTag[1]));
                                childAbout.addView(viewChildAbout);
                            }
                        } else {
                            // In the lone-entry case a part without a colon is only logged and
                            // adds no row.
                            Log.d("test", "this only ");
                            Log.d("test", "label:" + mainTag[0]);
                        }
                    }
                } else if (arrSecondary.length > 2) {
                    // Here no cap applies and every part is rendered.
                    for (int j = 0; j < arrSecondary.length; j++) {
                        String[] mainTag = arrSecondary[j].split(":");
                        if (mainTag.length > 1) {
                            if (!mainTag[0].trim().equals("")) {
                                viewChildAbout = View.inflate(getActivity(), R.layout.item_inclusionlable, null);
                                TextView txtAboutLable = viewChildAbout.findViewById(R.id.txtInclusionLable);
                                Log.d("test", "after splitting:" + mainTag[0].trim());
                                txtAboutLable.setText(Html.fromHtml(mainTag[0].trim()) + ":");
                                Fonts.getInstance().setTextViewFont(txtAboutLable, Fonts.MUSEO_1);
                                childAbout.addView(viewChildAbout);
                            }
                            if (!mainTag[1].trim().equals("")) {
                                viewChildAbout = View.inflate(getActivity(), R.layout.item_inclusion, null);
                                TextView txtBullet = viewChildAbout.findViewById(R.id.txtItemInclusionBullet);
                                TextView txtData = viewChildAbout.findViewById(R.id.txtItemInclusionData);
                                txtData.setText(Html.fromHtml(mainTag[1]));
                                Fonts.getInstance().setTextViewFont(txtData, Fonts.MUSEO);
                                childAbout.addView(viewChildAbout);
                            }
                        } else {
                            // Unlike the lone-entry branch, a part without a colon still appears,
                            // as an item row holding its whole text.
                            viewChildAbout = View.inflate(getActivity(), R.layout.item_inclusion, null);
                            TextView txtBullet = viewChildAbout.findViewById(R.id.txtItemInclusionBullet);
                            TextView txtData = viewChildAbout.findViewById(R.id.txtItemInclusionData);
                            txtData.setText(Html.fromHtml(mainTag[0]));
                            Fonts.getInstance().setTextViewFont(txtData, Fonts.MUSEO);
                            childAbout.addView(viewChildAbout);
                        }

                    }
                } else {
                    // Exactly two parts: the first becomes an item row, added only when not blank,
                    // and the second a label row placed after it, which is added even when blank.
                    txtAboutItem.setText(Html.fromHtml(arrSecondary[0]));
                    if (!arrSecondary[0].trim().equals("")) {
                        childAbout.addView(viewChildAbout);
                    }
                    viewChildAbout = View.inflate(getActivity(), R.layout.item_inclusionlable, null);
                    TextView txtAboutLable = viewChildAbout.findViewById(R.id.txtInclusionLable);
                    txtAboutLable.setText(Html.fromHtml(arrSecondary[1].trim()));
                    Fonts.getInstance().setTextViewFont(txtAboutLable, Fonts.MUSEO_1);
                    childAbout.addView(viewChildAbout);
                }
            } else {
                if (temp.equals("")) {
                    if (!aboutArray[i].equals("")) {
                        temp = "\u2022" + aboutArray[i];
                    }
                } else {
                    temp = temp + "<br><br>\u2022" + aboutArray[i];
                }
                // A single-part entry becomes one item row; blank entries, such as the empty first
                // entry left by a leading separator, add nothing.
                if (!aboutArray[i].trim().equals("")) {
                    txtAboutItem.setText(Html.fromHtml(aboutArray[i]));
                    Fonts.getInstance().setTextViewFont(txtAboutItem, Fonts.MUSEO);
                    childAbout.addView(viewChildAbout);
                }
            }
        }

    }
}
