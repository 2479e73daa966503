/*
 * Supplies a whole byte array on demand; reading may throw IOException.
 */
package app.transfer;

import java.io.IOException;

public interface ByteSource {
   byte[] readBytes() throws IOException;
}
