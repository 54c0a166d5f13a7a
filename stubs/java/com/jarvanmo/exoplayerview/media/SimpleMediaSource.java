// Stand-in for ExoPlayerView's SimpleMediaSource: a video at one address.
package com.jarvanmo.exoplayerview.media;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class SimpleMediaSource implements ExoMediaSource {
    private final Uri uri;
    private List<Quality> qualities = new ArrayList<>();

    public SimpleMediaSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Uri uri() {
        return uri;
    }

    @Override
    public List<Quality> qualities() {
        return qualities;
    }

    @Override
    public void setQualities(List<Quality> qualities) {
        this.qualities = qualities;
    }
}
