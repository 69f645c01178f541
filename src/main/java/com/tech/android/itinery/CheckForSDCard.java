package com.tech.android.itinery;

import android.os.Environment;

public class CheckForSDCard {

    /**
     * True when external storage is mounted and writable.
     */
    public boolean isSDCardPresent() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
