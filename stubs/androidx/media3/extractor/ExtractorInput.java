// Stand-in for androidx.media3.extractor.ExtractorInput (media3 is an Android-only AAR that no registry serves as a jar).
package androidx.media3.extractor;

import java.io.IOException;

/** The input an extractor reads, with a peek position ahead of the read position (called members only). */
public interface ExtractorInput {
    /** Reads up to length bytes; returns C.RESULT_END_OF_INPUT (-1) at the end of the input. */
    int read(byte[] buffer, int offset, int length) throws IOException;

    void peekFully(byte[] target, int offset, int length) throws IOException;

    void advancePeekPosition(int length) throws IOException;
}
