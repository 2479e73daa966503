/*
 * AppUtils subtype that carries the CodedResult of one request.
 */
package app.transfer;

import app.lazy.AppUtils;

public final class RequestFailure extends AppUtils {

    public final CodedResult request;

    public RequestFailure(CodedResult request) {
        this.request = request;
    }
}
