// Stand-in for Mobile Vision's TextBlock: one block of text read from an image.
package com.google.android.gms.vision.text;

public final class TextBlock {
    private final String value;

    TextBlock(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
