// Stand-in for the what3words Java wrapper's ConvertTo3WA: the three words for a position and their map address; both null when no answer came.
package com.what3words.javawrapper.response;

public class ConvertTo3WA {
    private final String words;

    public ConvertTo3WA(String words) {
        this.words = words;
    }

    public String getMap() {
        return words == null ? null : "https://w3w.co/" + words;
    }
}
