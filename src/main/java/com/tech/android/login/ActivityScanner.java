package com.tech.android.login;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The QR code capture screen that ActivityLogin starts through IntentIntegrator. The scanned text
 * comes back to ActivityLogin.onActivityResult.
 */
public class ActivityScanner extends CaptureActivity {
}
