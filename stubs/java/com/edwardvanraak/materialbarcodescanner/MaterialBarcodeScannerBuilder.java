// Stand-in for MaterialBarcodeScanner's builder: takes the activity and the result listener; the camera settings have no camera to act on.
package com.edwardvanraak.materialbarcodescanner;

import android.app.Activity;

public final class MaterialBarcodeScannerBuilder {
    private Activity activity;
    private MaterialBarcodeScanner.OnResultListener listener;

    public MaterialBarcodeScannerBuilder withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public MaterialBarcodeScannerBuilder withEnableAutoFocus(boolean enabled) {
        return this;
    }

    /**
     * The flag is ignored in this stub, while the library plays a short sound when a barcode is
     * read.
     */
    public MaterialBarcodeScannerBuilder withBleepEnabled(boolean enabled) {
        return this;
    }

    public MaterialBarcodeScannerBuilder withBackfacingCamera() {
        return this;
    }

    public MaterialBarcodeScannerBuilder withText(String text) {
        return this;
    }

    public MaterialBarcodeScannerBuilder withResultListener(MaterialBarcodeScanner.OnResultListener listener) {
        this.listener = listener;
        return this;
    }

    public MaterialBarcodeScanner build() {
        if (activity == null) {
            throw new IllegalStateException("withActivity must be called before build");
        }
        return new MaterialBarcodeScanner(activity, listener);
    }
}
