// Stand-in for androidx.media3.extractor.Extractor (media3 is an Android-only AAR that no registry serves as a jar).
package androidx.media3.extractor;

import java.io.IOException;

/** Pulls samples of a container format out of an input. */
public interface Extractor {
    int RESULT_CONTINUE = 0;
    int RESULT_SEEK = 1;
    int RESULT_END_OF_INPUT = -1;

    boolean sniff(ExtractorInput input) throws IOException;

    void init(ExtractorOutput output);

    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException;

    void seek(long position, long timeUs);

    void release();
}
