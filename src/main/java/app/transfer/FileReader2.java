/*
 * Wraps a FileChannel for positional reads. readFully fills a new array of exactly the requested
 * length from an absolute offset, and close shuts the channel and passes any failure to Q3.a_2.m
 * rather than throwing.
 */
package app.transfer;

import app.logging.DashboardUtils;
import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class FileReader2 {
   public final FileChannel channel;

   public FileReader2(FileChannel channel) {
      this.channel = channel;
   }

   public final void close() {
      try {
         this.channel.close();
      } catch (Throwable failure) {
         Q3.a_2.m(failure);
      }
   }

   public final byte[] readFully(int length, long position) throws IOException {
      // A length of 0 returns an empty array without touching the channel, because the loop never
      // runs.
      if (position < 0L || length < 0) {
         throw new IllegalArgumentException("aralik");
      }

      byte[] bytes = new byte[length];
      ByteBuffer buffer = ByteBuffer.wrap(bytes);

      while(buffer.hasRemaining()) {
         // A positional read leaves the channel's own position alone, so the offset is advanced
         // here after each partial read.
         int read = this.channel.read(buffer, position);
         // For example, length 10 at position 95 in a 100-byte file reads 5 bytes, then gets -1
         // and throws.
         if (read < 0) {
            throw new EOFException("dosyaSonu");
         }

         position += (long)read;
      }

      return bytes;
   }
}
