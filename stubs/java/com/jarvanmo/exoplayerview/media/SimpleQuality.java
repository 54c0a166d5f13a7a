// Stand-in for ExoPlayerView's SimpleQuality: a named quality of a video and its address.
package com.jarvanmo.exoplayerview.media;

import android.net.Uri;

public class SimpleQuality implements ExoMediaSource.Quality {
    private final CharSequence displayName;
    private final Uri uri;

    public SimpleQuality(CharSequence displayName, Uri uri) {
        this.displayName = displayName;
        this.uri = uri;
    }

    @Override
    public CharSequence getDisplayName() {
        return displayName;
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
