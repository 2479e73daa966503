/*
 * One class with two modes, chosen by constructor. With a FileReader2 source, readBytes hands out
 * a byte range in chunks of 16000 bytes. With an m.u0_2 source, d and e delegate to the source,
 * first mapping the requested time into a repeating window whose period is kept in position and
 * whose shift is kept in end. The fields mean different things in the two modes, so readBytes
 * works only with the first constructor, and d, e and tailTarget only with the second.
 */
package app.transfer;

import java.io.IOException;

public final class PcmStream implements ByteSource, m.t0_2 {
    public final Object source;
    public final int chunkSize;
    public long position;
    public final long end;

    /**
     * The range runs from start to start + length. For example, length 40000 is read as 16000,
     * 16000 and 8000 bytes, and after that readBytes returns null.
     */
    public PcmStream(FileReader2 bitmapDownloader, long start, int length) {
        this.source = bitmapDownloader;
        this.chunkSize = 16000;
        this.position = start;
        this.end = start + length;
    }

    /**
     * Here position holds the period, (g() + l()) scaled by 1,000,000, and end holds the shift,
     * offsetMillis scaled by 1,000,000. chunkSize holds the mode; when it is 1, the window repeats
     * forward every time.
     */
    public PcmStream(m.u0_2 target, int mode, long offsetMillis) {
        this.source = target;
        this.chunkSize = mode;
        this.position = (target.g() + target.l()) * 1000000L;
        this.end = offsetMillis * 1000000;
    }

    @Override
    public final boolean a() {
        return true;
    }

    @Override
    public final long b(androidx.compose.animation.core.AnimationVector decoder, androidx.compose.animation.core.AnimationVector cache, androidx.compose.animation.core.AnimationVector duration) {
        return Long.MAX_VALUE;
    }

    /**
     * Each call reads the bytes from the current position, at most chunkSize of them, and moves
     * position past them; null marks the end of the range.
     */
    @Override
    public final byte[] readBytes() throws IOException {
        long current = this.position;
        long limit = this.end;
        if (current >= limit) {
            return null;
        }
        int length = (int) Math.min(this.chunkSize, limit - current);
        Object obj = this.source;
        long start = this.position;
        byte[] readFully = ((FileReader2) obj).readFully(length, start);
        this.position += length;
        return readFully;
    }

    /**
     * Maps the time into the window, gets the fallback from tailTarget, and passes both to the
     * source's d.
     */
    @Override
    public final androidx.compose.animation.core.AnimationVector d(long time, androidx.compose.animation.core.AnimationVector sourceBuffer, androidx.compose.animation.core.AnimationVector reusePacket, androidx.compose.animation.core.AnimationVector mediaManager) {
        long alignedOffset = alignedOffset(time);
        androidx.compose.animation.core.AnimationVector tailTarget = tailTarget(time, sourceBuffer, mediaManager, reusePacket);
        return ((m.u0_2) this.source).d(alignedOffset, sourceBuffer, reusePacket, tailTarget);
    }

    /**
     * Same as d, but ends in the source's e.
     */
    @Override
    public final androidx.compose.animation.core.AnimationVector e(long time, androidx.compose.animation.core.AnimationVector sourceBuffer, androidx.compose.animation.core.AnimationVector reusePacket, androidx.compose.animation.core.AnimationVector mediaManager) {
        long alignedOffset = alignedOffset(time);
        androidx.compose.animation.core.AnimationVector tailTarget = tailTarget(time, sourceBuffer, mediaManager, reusePacket);
        return ((m.u0_2) this.source).e(alignedOffset, sourceBuffer, reusePacket, tailTarget);
    }

    // Offset inside the current repetition; odd repetitions run backwards unless chunkSize is 1.
    public final long alignedOffset(long requestedUs) {
        long totalDuration = requestedUs + this.end;

        if (totalDuration <= 0L) {
            return 0L;
        }

        long sourceFrameRate = this.position;
        long frameCount = totalDuration / sourceFrameRate;

        if (this.chunkSize == 1 || frameCount % 2 == 0) {
            return totalDuration - (frameCount * sourceFrameRate);
        } else {
            return ((frameCount + 1) * sourceFrameRate) - totalDuration;
        }
    }

    /**
     * While the shifted time is still inside the first period, the cache argument comes back as it
     * is; later it asks the source's d for the value at the period minus the shift. In d and e the
     * caller's fourth argument arrives here as cache.
     */
    public final androidx.compose.animation.core.AnimationVector tailTarget(long time, androidx.compose.animation.core.AnimationVector decoder, androidx.compose.animation.core.AnimationVector cache, androidx.compose.animation.core.AnimationVector mediaManager) {
        long offset = this.end;
        if (time + offset <= this.position) {
            return cache;
        }
        return ((m.u0_2) this.source).d(this.position - offset, decoder, mediaManager, cache);
    }
}
