// Stand-in for androidx.media3.common.MediaItem (media3 is an Android-only AAR that no registry serves as a jar).
package androidx.media3.common;

import android.net.Uri;

/** A media item, here only the URI of its content. */
public final class MediaItem {
    public final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri);
    }
}
