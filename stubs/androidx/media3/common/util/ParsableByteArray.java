// Stand-in for androidx.media3.common.util.ParsableByteArray (media3 is an Android-only AAR that no registry serves as a jar).
package androidx.media3.common.util;

/** A byte array with a read position, read big-endian (called members only). */
public final class ParsableByteArray {
    private byte[] data;
    private int position;
    private int limit;

    public ParsableByteArray(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    public ParsableByteArray(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    /** Empties the array to a new limit, growing it when needed. */
    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        this.position = 0;
        this.limit = limit;
    }

    public byte[] getData() {
        return data;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setPosition(int position) {
        Assertions.checkArgument(position >= 0 && position <= limit);
        this.position = position;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readInt24() {
        return ((data[position++] << 24) >> 8) | ((data[position++] & 0xFF) << 8) | (data[position++] & 0xFF);
    }

    public int readInt() {
        return ((data[position++] & 0xFF) << 24) | ((data[position++] & 0xFF) << 16)
                | ((data[position++] & 0xFF) << 8) | (data[position++] & 0xFF);
    }

    /** Reads an unsigned 32-bit value that must fit in an int. */
    public int readUnsignedIntToInt() {
        int result = readInt();
        if (result < 0) {
            throw new IllegalStateException("Top bit not zero: " + result);
        }
        return result;
    }
}
