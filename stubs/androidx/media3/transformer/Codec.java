// Stand-in for androidx.media3.transformer.Codec (media3 is an Android-only AAR that no registry serves as a jar).
package androidx.media3.transformer;

/** A media codec; only its encoder factory type is used. */
public interface Codec {
    /** Makes the encoders of an export. */
    interface EncoderFactory {
    }
}
