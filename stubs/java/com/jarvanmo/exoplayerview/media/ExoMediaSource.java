// Stand-in for ExoPlayerView's ExoMediaSource: a video's address and the qualities it is offered in.
package com.jarvanmo.exoplayerview.media;

import android.net.Uri;

import java.util.List;

public interface ExoMediaSource {
    interface Quality {
        CharSequence getDisplayName();

        Uri getUri();
    }

    Uri uri();

    List<Quality> qualities();

    void setQualities(List<Quality> qualities);
}
