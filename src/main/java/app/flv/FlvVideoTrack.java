/*
 * Turns FLV video tags carrying AVC into samples on a TrackOutput. parseHeader stores the tag's
 * frame type. processTag then either parses the decoder configuration once into a format, or
 * rewrites a picture's length-prefixed NAL units as start-code-delimited sample data. The NAL
 * length size, the header-seen and started flags and the frame type carry over between calls, so
 * parseHeader must run before processTag for the same tag.
 */
package app.flv;

import androidx.media3.extractor.AvcConfig;
import androidx.media3.extractor.TrackOutput;

import app.torvetro.arac.byd.HashCombiner;

import androidx.media3.common.ParserException;
import common.ArtworkCandidate;

import androidx.media3.common.util.ParsableByteArray;

import androidx.media3.container.NalUnitUtil;

final class FlvVideoTrack extends TagProcessor {
    /**
     * Holds the four-byte NAL start code, which is rewound before each write because sampleData
     * advances it.
     */
    private final ParsableByteArray startCode = new ParsableByteArray(NalUnitUtil.NAL_START_CODE);
    private final ParsableByteArray lengthBuffer = new ParsableByteArray(4);

    private int nalLengthSize;
    private boolean headerSeen;
    private boolean started;
    private int frameType;

    public FlvVideoTrack(TrackOutput outputHooks) {
        super(outputHooks);
    }

    @Override
    public boolean parseHeader(ParsableByteArray header) throws TagException {
        int first = header.readUnsignedByte();
        int frameType = (first >> 4) & 0x0F;
        int codec = first & 0x0F;
        if (codec != 7) {
            throw new TagException(HashCombiner.appendInt(codec, "Video format not supported: "));
        }
        this.frameType = frameType;
        // Returns false only for frame type 5; the frame type is stored either way for processTag
        // to read.
        return frameType != 5;
    }

    @Override
    public boolean processTag(ParsableByteArray tagBody, long timeUs) throws ParserException {
        int packetType = tagBody.readUnsignedByte();
        // The signed 24-bit composition offset is in milliseconds and is scaled to microseconds,
        // so 40000 plus an offset of 40 gives 80000.
        long timeMs = (timeUs + tagBody.readInt24() * 1000L);
        // Only the first configuration record is used; any later one falls through to the check
        // below and is dropped.
        if (packetType == 0 && !headerSeen) {
            ParsableByteArray config = new ParsableByteArray(new byte[tagBody.bytesLeft()]);
            tagBody.readBytes(config.getData(), 0, tagBody.bytesLeft());
            AvcConfig record = AvcConfig.parse(config);
            nalLengthSize = record.nalUnitLengthFieldLength;
            ArtworkCandidate format = new ArtworkCandidate.Builder()
                    .setContainerMimeType("video/x-flv")
                    .setSampleMimeType("video/avc")
                    .setCodecs(record.codecs)
                    .setWidth(record.width)
                    .setHeight(record.height)
                    .setPixelWidthHeightRatio(record.pixelWidthHeightRatio)
                    .setInitializationData(record.initializationData)
                    .build();
            output.format(format);
            headerSeen = true;
            return false;
        }
        if (packetType != 1 || !headerSeen) {
            return false;
        }
        boolean keyFrame = frameType == 1;
        // Pictures before the first key frame are dropped.
        if (!started && !keyFrame) {
            return false;
        }
        byte[] lengthBytes = lengthBuffer.getData();
        lengthBytes[0] = 0;
        lengthBytes[1] = 0;
        lengthBytes[2] = 0;
        // Bytes below this offset stay zero, so a 2-byte prefix 0x01 0x2C lands in positions 2 and
        // 3 and reads back as 300.
        int nalOffset = 4 - nalLengthSize;
        int bytesWritten = 0;
        int remaining = tagBody.bytesLeft();
        ParsableByteArray nalData = new ParsableByteArray(new byte[remaining]);
        tagBody.readBytes(nalData.getData(), 0, remaining);
        // The whole payload is checked before any sample data is written, so a truncated tag emits
        // nothing.
        if (!nalUnitsFit(nalData.getData(), remaining)) {
            return false;
        }
        nalData.setPosition(0);
        // Each length-prefixed NAL unit is written out behind a four-byte start code.
        while (nalData.bytesLeft() > 0) {
            nalData.readBytes(lengthBuffer.getData(), nalOffset, nalLengthSize);
            lengthBuffer.setPosition(0);
            int nalUnitLength = lengthBuffer.readUnsignedIntToInt();
            startCode.setPosition(0);
            output.sampleData(startCode, 4);
            bytesWritten += 4;
            output.sampleData(nalData, nalUnitLength);
            bytesWritten += nalUnitLength;
        }
        // Flag 1 marks a key frame, and the size counts each start code, so two units of 10 and 20
        // bytes give 38.
        output.sampleMetadata(timeMs, keyFrame ? 1 : 0, bytesWritten, 0, null);
        started = true;
        return true;
    }

    private boolean nalUnitsFit(byte[] data, int limit) {
        if (nalLengthSize < 1 || nalLengthSize > 4) {
            return false;
        }
        int offset = 0;
        while (offset < limit) {
            if (limit - offset < nalLengthSize) {
                return false;
            }
            long length = 0;
            for (int i = 0; i < nalLengthSize; i++) {
                // Accumulating in a long keeps a four-byte length above the int range from turning
                // negative before the bounds check.
                length = (length << 8) | (data[offset + i] & 0xFF);
            }
            offset += nalLengthSize;
            if (length > limit - offset) {
                return false;
            }
            offset += (int) length;
        }
        return true;
    }
}
