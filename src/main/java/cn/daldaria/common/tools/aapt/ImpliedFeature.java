/*
 * Holds a feature name and its implied text, both set by the constructor and then only read.
 */
package cn.daldaria.common.tools.aapt;

public class ImpliedFeature {
    private String mFeature;
    private String mImplied;

    public ImpliedFeature(String feature, String implied) {
        this.mFeature = feature;
        this.mImplied = implied;
    }

    public String getFeature() {
        return mFeature;
    }

    public String getImplied() {
        return mImplied;
    }
}
