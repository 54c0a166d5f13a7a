// Stand-in for MPAndroidChart's Legend: no legend is drawn here, so its settings have nothing to act on.
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendForm {
        SQUARE, CIRCLE, LINE
    }

    public void setForm(LegendForm form) {
    }

    public void setWordWrapEnabled(boolean enabled) {
    }
}
