// Stand-in for androidx.media3.extractor.TrackOutput (media3 is an Android-only AAR that no registry serves as a jar).
package androidx.media3.extractor;

import androidx.media3.common.util.ParsableByteArray;
import java.io.IOException;

/** Receives the sample data and sample metadata of one track (called members only). */
public interface TrackOutput {
    /** Reads up to length bytes of sample data from input; returns the count, or -1 at the end when allowEndOfInput. */
    int sampleData(ExtractorInput input, int length, boolean allowEndOfInput) throws IOException;

    void sampleData(ParsableByteArray data, int length);

    void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData);

    /** Encryption data of a sample. */
    final class CryptoData {
        private CryptoData() {
        }
    }
}
