// Stand-in for androidx.media3.common.audio.AudioProcessor (media3 is an Android-only AAR that no registry serves as a jar).
package androidx.media3.common.audio;

/** An audio effect applied to samples. */
public interface AudioProcessor {
}
