package com.tech.android.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Utility {

    /**
     * The server sends document links base64 encoded; this gives the link back as text.
     */
    public static String base64Decode(String encoded) {
        return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
