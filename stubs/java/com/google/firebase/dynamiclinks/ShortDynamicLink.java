// Stand-in for Firebase Dynamic Links' ShortDynamicLink: the link made by DynamicLink.Builder.buildShortDynamicLink.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    /** Kinds of path suffix a short link may have. */
    final class Suffix {
        public static final int UNGUESSABLE = 1;
        public static final int SHORT = 2;

        private Suffix() {
        }
    }

    Uri getShortLink();
}
