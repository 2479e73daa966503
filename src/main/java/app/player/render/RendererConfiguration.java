/*
 * Holds one renderer and one TintLevel selection per slot, plus track info and a period id, and
 * compares two such setups slot by slot. A null renderer at a slot marks that slot as disabled.
 */
package app.player.render;

import java.util.Objects;

import common.IndexedComparator;

import playback.CaptureSession;

import androidx.media3.common.util.Assertions;

public final class RendererConfiguration {
    public final CaptureSession[] renderers;
    public final TintLevel[] selections;
    public final IndexedComparator trackInfo;
    public final Object periodUid;
    public final int rendererCount;

    public RendererConfiguration(CaptureSession[] renderers, TintLevel[] selections, IndexedComparator trackInfo, Object periodUid) {
        // Renderers and selections are indexed together, so their lengths must match.
        Assertions.checkArgument(renderers.length == selections.length);
        this.renderers = renderers;
        // Selections are cloned, so later writes to the caller's array do not change this object;
        // renderers keep the caller's array.
        this.selections = selections.clone();
        this.trackInfo = trackInfo;
        this.periodUid = periodUid;
        // Fixed at construction from the renderers array length.
        this.rendererCount = renderers.length;
    }

    public boolean isEquivalentTo(RendererConfiguration other) {
        // Configurations with different slot counts are never equivalent, nor is a null one.
        if (other == null || other.selections.length != this.selections.length) {
            return false;
        }
        for (int i = 0; i < this.selections.length; i++) {
            if (!isRendererEquivalent(other, i)) {
                return false;
            }
        }
        return true;
    }

    public boolean isRendererEquivalent(RendererConfiguration other, int renderer) {
        if (other == null) {
            return false;
        }
        // Objects.equals treats two nulls as equal, so two disabled slots with null selections
        // match; an index past either array throws.
        return Objects.equals(this.renderers[renderer], other.renderers[renderer])
                && Objects.equals(this.selections[renderer], other.selections[renderer]);
    }

    public boolean isRendererEnabled(int renderer) {
        // A null renderer means the slot is off; an index outside the array throws.
        return this.renderers[renderer] != null;
    }
}
