/*
 * Finds a video codec code by scanning ISO base media (MP4) boxes. Container boxes are searched
 * recursively, and a sample description box has the four-character type of its first entry checked
 * against a fixed list.
 */
package app.recording;

import java.nio.charset.Charset;
import java.util.Set;

public abstract class Mp4CodecLookup {

    public static final Set VIDEO_CODECS = B3.m_2.x0(new String[]{"avc1", "avc3", "hvc1", "hev1", "av01", "vp09"});

    public static final Set CONTAINER_BOXES = B3.m_2.x0(new String[]{"moov", "trak", "mdia", "minf", "stbl"});

    // Walks the MP4 boxes in [start, end), descending into container boxes, and returns the
    // first known video sample entry type found inside an "stsd" box.
    public static String findCodec(byte[] data, int start, int end) {
        while (true) {
            int i = start + 8;
            // A box header needs 8 bytes: a 4-byte size followed by a 4-byte type.
            if (i > end) {
                return null;
            }
            long size = readBoxSize(data, start);
            Charset charset = kotlin.text.Charsets.ISO_8859_1;
            String type = new String(data, start + 4, 4, charset);
            // A size below 8, which covers the 0 and 1 markers for to-end and 64-bit sizes, or a
            // box running past end stops the whole scan at this level. data must hold every byte
            // up to end.
            if (size < 8 || size + start > end) {
                return null;
            }
            int boxEnd = (int) (size + start);
            if (CONTAINER_BOXES.contains(type)) {
                // When a container yields nothing, the scan goes on with its next sibling.
                String nested = findCodec(data, i, boxEnd);
                if (nested != null) {
                    return nested;
                }
            } else if (type.equals("stsd") && boxEnd - i >= 16) {
                // Offset 20 skips the 8-byte header, 4 bytes of version and flags, the 4-byte
                // entry count and the entry's 4-byte size. The check on boxEnd - i makes sure
                // these bytes lie inside the box. ISO-8859-1 maps each byte to exactly one
                // character.
                String codec = new String(data, start + 20, 4, charset);
                if (VIDEO_CODECS.contains(codec)) {
                    return codec;
                }
            }
            start = boxEnd;
        }
    }

    // Big-endian unsigned 32-bit box size.
    public static long readBoxSize(byte[] data, int offset) {
        return ((data[offset] & 0xffL) << 24) | ((data[offset + 1] & 0xffL) << 16) | ((data[offset + 2] & 0xffL) << 8) | (data[offset + 3] & 0xffL);
    }
}
