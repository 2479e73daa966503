// Stand-in for androidx.media3.transformer.EncoderSelector (media3 is an Android-only AAR that no registry serves as a jar).
package androidx.media3.transformer;

import android.media.MediaCodecInfo;
import java.util.List;

/** Picks the encoders to try for a MIME type, in order (the library returns a Guava ImmutableList, a List). */
public interface EncoderSelector {
    List<MediaCodecInfo> selectEncoderInfos(String mimeType);
}
