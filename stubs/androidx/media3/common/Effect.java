// Stand-in for androidx.media3.common.Effect (media3 is an Android-only AAR that no registry serves as a jar).
package androidx.media3.common;

/** A video effect applied to frames. */
public interface Effect {
}
