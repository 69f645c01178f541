package com.tech.android.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.tech.android.ActivityConnectionFailed;
import com.tech.android.R;
import com.tech.android.fonts.Fonts;

/**
 * Helpers shared by the screens: fonts, the splash animation and the connection checks.
 */
public class Utils {

    /**
     * Gives every text view under the given view the app font. A null view, such as a menu item
     * without an action view, is skipped.
     */
    public static void overrideFonts(Context context, View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                overrideFonts(context, group.getChildAt(i));
            }
        } else if (view instanceof TextView) {
            Fonts.getInstance().setTextViewFont((TextView) view, Fonts.MUSEO);
        }
    }

    /**
     * Fades in the children of the screen's content one after another.
     */
    public static void applySequentAnimation(Context context, View view) {
        ViewGroup group = (ViewGroup) view;
        while (group.getChildCount() == 1 && group.getChildAt(0) instanceof ViewGroup) {
            group = (ViewGroup) group.getChildAt(0);
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
            animation.setStartOffset(i * 400L);
            group.getChildAt(i).startAnimation(animation);
        }
    }

    public static boolean isInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showConncectionFailedActivity(Context context) {
        Intent intent = new Intent(context, ActivityConnectionFailed.class);
        intent.putExtra("responseCode", 2);
        context.startActivity(intent);
    }
}
