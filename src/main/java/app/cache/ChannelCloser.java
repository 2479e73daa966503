package app.cache;

import androidx.compose.runtime.Recomposer;

/**
 * The shrunk name ChannelCloser mapped to Compose's Recomposer.State: ShutdownCheck is the copied
 * predicate of Recomposer.join (waits for the state to reach ShutDown).
 */
public final class ChannelCloser {
    public static final Recomposer.State ShutDown = Recomposer.State.ShutDown;

    private ChannelCloser() {
    }
}
