/*
 * An IOException raised when an HTTP load fails; it wraps the cause and keeps the request's
 * DataSpec, the URI, the response headers and how many bytes had arrived.
 */
package app.dispatch;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class HttpLoadException extends IOException {
    public final androidx.media3.datasource.DataSpec dataSpec;
    public final Uri uri;
    public final Map<String, List<String>> responseHeaders;
    public final long bytesLoaded;

    public HttpLoadException(androidx.media3.datasource.DataSpec dataSpec, Uri uri, Map<String, List<String>> map, long bytesLoaded, Throwable th) {
        // Passing the cause to IOException makes the message the cause's toString(), or null when
        // there is no cause.
        super(th);
        this.dataSpec = dataSpec;
        this.uri = uri;
        this.responseHeaders = map;
        this.bytesLoaded = bytesLoaded;
    }
}
