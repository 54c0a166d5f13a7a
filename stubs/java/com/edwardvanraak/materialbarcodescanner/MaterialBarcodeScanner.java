// Stand-in for MaterialBarcodeScanner: there is no camera here, so a scan hands back only the value a test has put in front of it.
package com.edwardvanraak.materialbarcodescanner;

import android.app.Activity;

import com.google.android.gms.vision.barcode.Barcode;

public final class MaterialBarcodeScanner {
    public interface OnResultListener {
        void onResult(Barcode barcode);
    }

    /**
     * The text the camera would read at the next scan. Set by a test and used up by that scan;
     * while it is null a scan finds nothing and, like a scanner closed by the user, answers nothing.
     */
    public static String nextScan;

    private final Activity activity;
    private final OnResultListener listener;

    MaterialBarcodeScanner(Activity activity, OnResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** The result is delivered on the main thread, after this call returns. */
    public void startScan() {
        final String value = nextScan;
        nextScan = null;
        if (value != null && listener != null) {
            activity.runOnUiThread(() -> listener.onResult(new Barcode(value)));
        }
    }
}
