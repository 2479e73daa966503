// Stand-in for androidx.media3.effect.TextureOverlay (media3 is an Android-only AAR that no registry serves as a jar).
package androidx.media3.effect;

/** An overlay drawn over the frames by an OverlayEffect. */
public abstract class TextureOverlay {
}
