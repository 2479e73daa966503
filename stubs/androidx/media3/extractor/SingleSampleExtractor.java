// Stand-in for androidx.media3.extractor.SingleSampleExtractor (media3 is an Android-only AAR that no registry serves as a jar).
// The whole input is one key-frame sample of an image track. The track's Format and the SeekMap are not reported: no
// stand-in of those classes exists.
package androidx.media3.extractor;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import java.io.IOException;

public final class SingleSampleExtractor implements Extractor {
    private static final int IMAGE_TRACK_ID = 1024;
    private static final int TRACK_TYPE_IMAGE = 4;
    private static final int FIXED_READ_LENGTH = 1024;
    private static final int BUFFER_FLAG_KEY_FRAME = 1;
    private static final int STATE_READING = 1;
    private static final int STATE_ENDED = 2;

    private final int fileSignature;
    private final int fileSignatureLength;
    private final String containerMimeType;
    private int size;
    private int state;
    private TrackOutput trackOutput;

    public SingleSampleExtractor(int fileSignature, int fileSignatureLength, String containerMimeType) {
        this.fileSignature = fileSignature;
        this.fileSignatureLength = fileSignatureLength;
        this.containerMimeType = containerMimeType;
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        Assertions.checkState(fileSignature != -1 && fileSignatureLength != -1);
        ParsableByteArray scratch = new ParsableByteArray(fileSignatureLength);
        input.peekFully(scratch.getData(), 0, fileSignatureLength);
        return scratch.readUnsignedShort() == fileSignature;
    }

    @Override
    public void init(ExtractorOutput output) {
        trackOutput = output.track(IMAGE_TRACK_ID, TRACK_TYPE_IMAGE);
        output.endTracks();
        state = STATE_READING;
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        if (state == STATE_ENDED) {
            return RESULT_END_OF_INPUT;
        }
        int result = trackOutput.sampleData(input, FIXED_READ_LENGTH, true);
        if (result == RESULT_END_OF_INPUT) {
            trackOutput.sampleMetadata(0, BUFFER_FLAG_KEY_FRAME, size, 0, null);
            size = 0;
            state = STATE_ENDED;
            return RESULT_END_OF_INPUT;
        }
        size += result;
        return RESULT_CONTINUE;
    }

    @Override
    public void seek(long position, long timeUs) {
        if (position == 0 || state == STATE_READING) {
            state = STATE_READING;
            size = 0;
        }
    }

    @Override
    public void release() {
    }
}
