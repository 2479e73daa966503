/*
 * Keeps shared static helpers alongside a small value type made of key, size, extras and metadata.
 * The helpers are a path pattern, two small LruCaches, a lock object and an integer state flow
 * with a read-only view.
 */
package app.torvetro.ui;

import android.util.LruCache;

import java.util.Map;

public final class SelectionState {
    /**
     * Matches names like yolda/orta/gece.webp: one of three middle segments followed by one of two
     * file names.
     */
    public static final kotlin.text.Regex webpPattern = new kotlin.text.Regex("yolda/(alcak|orta|yuksek)/(gunduz|gece)\\.webp");
    /**
     * Without a sizeOf override each entry counts as 1, so each cache keeps at most four entries
     * and evicts the least recently used.
     */
    public static final LruCache bitmapCache = new LruCache<>(4);
    public static final LruCache thumbnailCache = new LruCache<>(4);
    public static final Object cacheLock = new Object();
    public static final kotlinx.coroutines.flow.MutableStateFlow zeroState = app.state.A_2.b(0);
    /**
     * Read-only view of zeroState: callers can observe it, but only code holding zeroState can
     * change the value.
     */
    public static final kotlinx.coroutines.flow.StateFlow zeroStateHolder = kotlinx.coroutines.flow.FlowKt.asStateFlow(SelectionState.zeroState);

    public final int size;
    public final String key;
    public final Map extras;
    public final LambdaAdapter metadata;

    public SelectionState(String key, int size, Map extras, LambdaAdapter metadata) {
        this.key = key;
        this.size = size;
        this.extras = extras;
        this.metadata = metadata;
    }
}
