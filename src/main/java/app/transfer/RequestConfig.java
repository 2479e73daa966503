/*
 * An HTTP method, a URL and a header map, stored as given.
 */
package app.transfer;

import java.util.Map;

public final class RequestConfig {
    public final String method;
    public final String url;
    public final Map headers;

    public RequestConfig(String method, String value, Map map) {
        this.method = method;
        this.url = value;
        this.headers = map;
    }
}
