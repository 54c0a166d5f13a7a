// Stand-in for Mobile Vision's Barcode: the value a scanned barcode holds.
package com.google.android.gms.vision.barcode;

public final class Barcode {
    public final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }
}
