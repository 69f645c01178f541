/*
 * Static helpers for the app's screens: date parsing and reformatting between fixed patterns,
 * currency display, conversion between dp and pixels, grid column counts, a permission check, and
 * two dialog builders. Several date helpers catch ParseException, print it and return null, so
 * callers must handle a null result rather than an exception. The SimpleDateFormat and
 * DecimalFormat objects kept in static fields are single instances shared by every caller.
 * showDialog fills a custom layout and reports button taps through ShowDialogInterface.
 */
package com.tech.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tech.android.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RaynaUtils {

    /**
     * Returns null when the text does not match the format, and the exception is only printed.
     * Parsing starts at the beginning of the text and ignores anything after the matched part.
     */
    public static Date getParseDate(SimpleDateFormat simpleDateFormat, String dateTime) {
        Date parsed = null;
        try {
            parsed = simpleDateFormat.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parsed;
    }

    /**
     * Parses with one pattern and formats with another. For example, with FORMAT1 then FORMAT4, a
     * yyyy-MM-dd value comes out as dd/MM/yyyy. The result is null when parsing fails.
     */
    public static String getDateString(SimpleDateFormat fromFormat, SimpleDateFormat destinationFormat, String date) {
        String formattedDate = null;
        try {
            formattedDate = destinationFormat.format(fromFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * The millisecond value must not be null, since it is unboxed. The Calendar round trip leaves
     * the instant unchanged before formatting.
     */
    public static String getDateString(SimpleDateFormat simpleDateFormat, Long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        return simpleDateFormat.format(calendar.getTimeInMillis());
    }

    /**
     * Returns null on a parse failure.
     */
    public static Long getDateInLong(SimpleDateFormat simpleDateFormat, String dateTime) {

        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(simpleDateFormat.parse(dateTime));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return calendar.getTimeInMillis();
    }

    /**
     * Always two decimals and at least one integer digit, using the default locale's separator:
     * 3.456 gives 3.46, 0.5 gives 0.50 and 12 gives 12.00.
     */
    private static final DecimalFormat newFormat = new DecimalFormat("#0.00");

    public static String displayCurrency(double currencyValue) {
        return String.valueOf(newFormat.format(currencyValue));
    }

    /**
     * Prebuilt patterns with an English locale, so month and weekday names stay English whatever
     * the device language. Each is one static object reused by all callers.
     */
    public static class DATE_FORMAT {
        public static final SimpleDateFormat FORMAT1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        public static final SimpleDateFormat FORMAT2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        public static final SimpleDateFormat FORMAT3 = new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH);
        public static final SimpleDateFormat FORMAT4 = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        public static final SimpleDateFormat FORMAT5 = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        public static final SimpleDateFormat FORMAT6 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        public static final SimpleDateFormat FORMAT7 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        public static final SimpleDateFormat FORMAT8 = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        public static final SimpleDateFormat FORMAT9 = new SimpleDateFormat("EEE MMM dd yyyy", Locale.ENGLISH);
        public static final SimpleDateFormat FORMAT10 = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        public static final SimpleDateFormat FORMAT11 = new SimpleDateFormat("yyyy/MM/dd/HH/mm", Locale.ENGLISH);
        public static final SimpleDateFormat FORMAT12 = new SimpleDateFormat("dd-MMMM", Locale.ENGLISH);
        public static final SimpleDateFormat FORMAT13 = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
        /**
         * The quoted T is matched as a literal letter. h with a gives a 12-hour hour without a
         * leading zero, followed by AM or PM.
         */
        public static final SimpleDateFormat FORMAT14 = new SimpleDateFormat("dd/MM/yy'T'h:mm a", Locale.ENGLISH);
    }

    public static String displaySelectedVisaDate(String date) {
        Date d = null;
        String formattedDate = null;
        // These patterns use the device's default locale, unlike DATE_FORMAT, so weekday and month
        // names in the result follow the device language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            d = simpleDateFormat.parse(date);
            simpleDateFormat = new SimpleDateFormat("EEE dd MMM yyyy");
            formattedDate = simpleDateFormat.format(d);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }


    public static String displayDate(String date) {
        // Only the text before the first T is used, so the time part of a yyyy-MM-dd'T'… value is
        // dropped. Input with no T is parsed whole.
        String[] str = date.split("T");
        Date d = null;
        String formattedDate = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            d = simpleDateFormat.parse(str[0]);
            simpleDateFormat = new SimpleDateFormat("EEE MMM dd yyyy");
            formattedDate = simpleDateFormat.format(d);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }


    public static String setDateForPacakge(String date) {
        Date d = null;
        String formattedDate = null;
        // Turns slash-separated year/month/day into a hyphenated day, abbreviated month and year,
        // the same shape as DATE_FORMAT.FORMAT5 but in the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        try {
            d = simpleDateFormat.parse(date);
            simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
            formattedDate = simpleDateFormat.format(d);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }


    public static String cancellationDateTimeFormat(String date) {
        // The input must contain a T, because the time is read from the second element. The M
        // pattern below writes the month without a leading zero.
        String[] str = date.split("T");
        Date d = null;
        String formated_date = null;
        String formated_time = null;
        SimpleDateFormat simple_dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            d = simple_dateFormat.parse(str[0]);
            simple_dateFormat = new SimpleDateFormat("M/dd/yyyy");
            formated_date = simple_dateFormat.format(d);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        //formate time
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        try {
            d = simpleDateFormat.parse(str[1]);
            // The hour goes to the 12-hour clock with its marker, so 14:05:00 becomes
            // "02:05:00 PM". Text after the seconds is ignored when parsing.
            simpleDateFormat = new SimpleDateFormat("hh:mm:ss aa");
            formated_time = simpleDateFormat.format(d);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formated_date + " " + formated_time;
    }


    /**
     * Formatting the current time and parsing it back drops every field the pattern omits. With
     * FORMAT1 the result is midnight of today in the default time zone.
     */
    public static Date getToday(SimpleDateFormat dateFormat) {
        Date date = new Date();
        String dateString = dateFormat.format(date);
        return getParseDate(dateFormat, dateString);
    }


    /**
     * Null gives false. Otherwise the whole sequence must match Android's built-in email address
     * pattern.
     */
    public static final boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
            } else {
                return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
            }
        }
    }

    // Rectangle Views Change Background
    public static void customRectangleView(Context mContext, View btnSubmitPackages, int colorBackGround,
                                           int colorStrock, float roundRadius, double strock) {
        // Radius and stroke are given in dp and scaled by the screen density with +0.5 rounding. A
        // radius of 4 at density 2.0 gives 8.5, truncated to 8 px; a stroke of 1.0 at density 1.5
        // gives 2.0, so 2 px.
        float density = mContext.getResources().getDisplayMetrics().density;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // The eight values are two radii per corner, all equal, so every corner gets the same
        // circular rounding.
        gradientDrawable.setCornerRadii(new float[]{(int) (roundRadius * density + 0.5f),
                (int) (roundRadius * density + 0.5f),
                (int) (roundRadius * density + 0.5f),
                (int) (roundRadius * density + 0.5f),
                (int) (roundRadius * density + 0.5f),
                (int) (roundRadius * density + 0.5f),
                (int) (roundRadius * density + 0.5f),
                (int) (roundRadius * density + 0.5f)
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The color arguments are resource ids, not color values. Both branches resolve them
            // to colors; ContextCompat is used below API 23, where Context.getColor does not
            // exist.
            gradientDrawable.setColor(mContext.getColor(colorBackGround));
            gradientDrawable.setStroke((int) (strock * density + 0.5), mContext.getColor(colorStrock));
        } else {
            gradientDrawable.setColor(ContextCompat.getColor(mContext, colorBackGround));
            gradientDrawable.setStroke((int) (strock * density + 0.5), ContextCompat.getColor(mContext, colorStrock));
        }


        // setBackground exists only from API 16, so older levels call the older method, which has
        // the same effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            btnSubmitPackages.setBackground(gradientDrawable);
        } else {
            btnSubmitPackages.setBackgroundDrawable(gradientDrawable);
        }
    }

    //Convert dp to px
    public static int dpToPx(int dp) {
        // Uses the system-wide density rather than an activity's, and truncates: 10 dp at density
        // 1.5 gives 15 px, and 3 dp at 1.5 gives 4 because 4.5 is cut down.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    //Using Varargs concept
    public static double sum(double... numbers) {
        // With no arguments the loop does not run and 0 is returned.
        double result = 0;
        for (double number : numbers) {
            result = result + number;
        }
        return result;
    }

    /**
     * Pairs the two arrays by index: amounts 10.0 and 2.5 with counts 2 and 4 give 20 + 10 = 30.
     * count must be at least as long as amount, and no element may be null, since each one is
     * unboxed.
     */
    public static double multiply(Double[] amount, Integer[] count) {
        double result = 0;
        for (int i = 0; i < amount.length; i++) {
            result = result + amount[i] * count[i];
        }
        return result;
    }

    //Convert px to dp
    public static int pxToDp(int px) {
        // Truncates toward zero: 25 px at density 2.0 gives 12 dp.
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    //Grid View Calcutate no of Column For Viarious Deviec
    public static int noOfColumnsForDensity(Context context, int columnWidthDP) {
        // The context must be an Activity because of the cast below. For example, columnWidthDP
        // 100 at density 2.625 is 262.5 px, and a 1080 px wide display gives 1080 / 262.5 = 4.11,
        // so 4 columns.
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        float columnWidthPx = columnWidthDP * displayMetrics.density;
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        return (int) (width / columnWidthPx);
    }

    //to ask user before perform action
    public static void showYesNoConfirmDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        // One listener serves both buttons. It tells them apart by the which argument,
        // BUTTON_POSITIVE or BUTTON_NEGATIVE, that the dialog passes to onClick.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("Yes", listener)
                .setNegativeButton("No", listener)
                .show();
    }

    //Check whether a runtime permission is granted
    public static boolean isPermissionGranted(Context mContext, String PermissionName) {
        // Below API 23 the permission counts as granted and no check is made. From API 23 the
        // result is also logged under the tag test.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mContext.checkSelfPermission(PermissionName)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.d("test", PermissionName + " is granted");
                return true;
            } else {
                Log.d("test", PermissionName + " is revoked");
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    /**
     * Each status flag shows or hides its part of the custom layout, and texts are set even on
     * hidden views. A tap on either button reaches dialogInterface with the label positive or
     * negative plus the dialog itself. Nothing here dismisses the dialog, so the callback must.
     * Any exception while building is caught and printed instead of thrown.
     */
    public static void showDialog(Context context, final String heading, final String bodyMessage, final String positiveText,
                                  final String negativeText, boolean icon, boolean heading_status, boolean bodymessage_status,
                                  boolean positivetext_status, boolean negativetext_status, boolean cancelable, final ShowDialogInterface dialogInterface) {
        try {

            View promptsView = View.inflate(context, R.layout.custom_alert_dialog, null);
            ImageView img_alert = promptsView.findViewById(R.id.IMG_alert_symbol);
            TextView header = promptsView.findViewById(R.id.txt_alert_header);
            TextView bodyMessage_message = promptsView.findViewById(R.id.txt_alert_bodyMessage);
            TextView positive = promptsView.findViewById(R.id.BTN_positive);
            TextView negative = promptsView.findViewById(R.id.BTN_negative);

            if (icon) img_alert.setVisibility(View.VISIBLE);
            else img_alert.setVisibility(View.GONE);

            if (heading_status) header.setVisibility(View.VISIBLE);
            else header.setVisibility(View.GONE);

            if (bodymessage_status) bodyMessage_message.setVisibility(View.VISIBLE);
            else bodyMessage_message.setVisibility(View.GONE);

            if (positivetext_status) positive.setVisibility(View.VISIBLE);
            else positive.setVisibility(View.GONE);

            if (negativetext_status) negative.setVisibility(View.VISIBLE);
            else negative.setVisibility(View.GONE);


            header.setText(heading);
            bodyMessage_message.setText(bodyMessage);
            positive.setText(positiveText);
            negative.setText(negativeText);

            final Dialog alertDialog = new android.support.v7.app.AlertDialog.Builder(context,
                    R.style.AppCompatAlertDialogStyle)
                    .setView(promptsView)
                    .setCancelable(cancelable)
                    .create();

            alertDialog.show();

            try {
                // Clearing the window background leaves only the inflated layout's own drawing
                // visible. A failure here is caught on its own, so the button listeners below are
                // still attached.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception e) {
                e.printStackTrace();
            }

            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialogInterface.OnClickListner("positive", alertDialog);

                }
            });

            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialogInterface.OnClickListner("negative", alertDialog);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
