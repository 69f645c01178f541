/*
 * Receives showDialog button taps as a positive or negative label plus dialog.
 */
package com.tech.android.utils;

import android.app.Dialog;

public interface ShowDialogInterface {

    void OnClickListner(String text, Dialog dialog);
}
