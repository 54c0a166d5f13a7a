// Stand-in for Mobile Vision's TextRecognizer (OCR): there is no OCR engine here, so it reads text only through a reader a test sets.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

import java.util.List;

public final class TextRecognizer {
    /** Reads the text blocks in an image, top to bottom. */
    public interface Reader {
        List<String> read(Bitmap image);
    }

    /**
     * Set by a test; while it is null the recognizer reports that it is not operational, as on a
     * device whose OCR module is missing.
     */
    public static Reader reader;

    private TextRecognizer() {
    }

    public boolean isOperational() {
        return reader != null;
    }

    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        Reader engine = reader;
        if (engine == null) {
            return blocks;
        }
        List<String> texts = engine.read(frame.getBitmap());
        for (int i = 0; texts != null && i < texts.size(); i++) {
            blocks.put(i, new TextBlock(texts.get(i)));
        }
        return blocks;
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
