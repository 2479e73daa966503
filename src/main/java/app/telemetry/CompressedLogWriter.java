/*
 * Opens a file for gzip-compressed writing through a CountingOutputStream, with counters that
 * start at zero and a fixed line limit.
 */
package app.telemetry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public final class CompressedLogWriter {
    public int lineCount;
    public int chunkCount;
    public final int limit;
    public final CountingOutputStream sink;
    public final GZIPOutputStream gzip;

    public CompressedLogWriter(File file, int lineLimit) throws IOException {
        this.limit = lineLimit;
        this.sink = new CountingOutputStream(new FileOutputStream(file));
        // The true argument makes flush() sync-flush the compressor.
        this.gzip = new GZIPOutputStream(this.sink, 8192, true);
    }
}
