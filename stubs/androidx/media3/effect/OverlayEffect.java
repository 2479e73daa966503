// Stand-in for androidx.media3.effect.OverlayEffect (media3 is an Android-only AAR that no registry serves as a jar).
package androidx.media3.effect;

import androidx.media3.common.Effect;
import java.util.List;

/** Draws overlays over the frames. */
public final class OverlayEffect implements Effect {
    public final List<TextureOverlay> overlays;

    public OverlayEffect(List<TextureOverlay> overlays) {
        this.overlays = overlays;
    }
}
