// Stand-in for androidx.media3.transformer.EncoderSelector (media3 is an Android-only AAR that no registry serves as a jar).
package androidx.media3.transformer;

import android.media.MediaCodecInfo;
import com.google.common.collect.ImmutableList;

/** Picks the encoders to try for a MIME type, in order. */
public interface EncoderSelector {
    ImmutableList<MediaCodecInfo> selectEncoderInfos(String mimeType);
}
