/*
 * A named source of fixed length, tied to a CameraStreamer. The two volatile cache fields can be
 * read and written across threads without locking.
 */
package app.transfer;

public final class SourceHandle {
    public final String name;
    public final long length;
    public volatile kotlinx.coroutines.Job cachedStream;
    public volatile String cachedLabel;
    public final CameraStreamer origin;

    public SourceHandle(String name, long length, CameraStreamer datasource) {
        this.name = name;
        this.length = length;
        this.origin = datasource;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Returns null unless cachedLabel has been assigned.
     */
    public final String getLabel() {
        return this.cachedLabel;
    }
}
