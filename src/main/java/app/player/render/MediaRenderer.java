/*
 * Base type for a renderer that is bound once to a release callback and an ActivityCallbacks
 * timeline. attach stores both, getTimeline reads the timeline, releaseRenderer calls the stored
 * callback, and reset clears both so attach can be called again. Subclasses provide track info
 * updates, playback info and the RendererConfiguration built by createRendererConfiguration.
 */
package app.player.render;

import media.IconDescriptionState;
import media.CachedArtwork;

import app.percentile.ActivityCallbacks;

import common.AnalyticsTracker2;
import common.SelectionContext;

import playback.ControllerHost;

import androidx.media3.common.util.Assertions;

public abstract class MediaRenderer {

    public interface Releasable {
        void release();
    }

    public interface Token {
    }

    /**
     * Set by attach and cleared by reset; null means the renderer is not bound.
     */
    private Releasable callback;
    private ActivityCallbacks timeline;

    public final ActivityCallbacks getTimeline() {
        // Throws if called before attach or after reset, since the timeline is null then.
        return Assertions.checkNotNull(this.timeline);
    }

    public abstract ControllerHost.Handle getSampleStreamInfo();

    public void attach(Releasable callback, ActivityCallbacks timeline) {
        // A second attach without reset in between fails this check.
        Assertions.checkState(this.callback == null);
        this.callback = callback;
        this.timeline = timeline;
    }

    /**
     * Does nothing when no callback is attached.
     */
    public final void releaseRenderer() {
        Releasable callback = this.callback;
        if (callback != null) {
            callback.release();
        }
    }

    public abstract boolean isEnabled();

    public abstract void onTrackInfoUpdated(AnalyticsTracker2 analyticsTracker2);

    public abstract RendererConfiguration createRendererConfiguration(ControllerHost[] rendererArr, IconDescriptionState iconDescriptionState, CachedArtwork.Source source, SelectionContext context);

    public abstract void setPlaybackInfo(Object obj);

    /**
     * Clears both references so a later attach passes its state check.
     */
    public void reset() {
        this.callback = null;
        this.timeline = null;
    }
}
