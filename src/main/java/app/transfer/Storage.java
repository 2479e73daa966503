/*
 * The operations a storage area offers: a key, a total size and the size of a given file,
 * clearing, and accepting a DeferredAction.
 */
package app.transfer;

import java.io.File;

public interface Storage {
    boolean accept(DeferredAction deferredAction);

    void clear();

    String getKey();

    long sizeOf(File file);

    long totalSize();
}
