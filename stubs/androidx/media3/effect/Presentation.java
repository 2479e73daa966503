// Stand-in for androidx.media3.effect.Presentation (media3 is an Android-only AAR that no registry serves as a jar).
package androidx.media3.effect;

import androidx.media3.common.Effect;

/** Resizes frames to a height, keeping their aspect ratio. */
public final class Presentation implements Effect {
    public final int height;

    private Presentation(int height) {
        this.height = height;
    }

    public static Presentation createForHeight(int height) {
        return new Presentation(height);
    }
}
