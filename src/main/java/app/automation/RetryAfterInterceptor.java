package app.automation;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

/**
 * Wraps I/O failures in a {@link ProtocolIoException} and removes the
 * "Retry-After" header from 503 responses.
 */
public final class RetryAfterInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        try {
            Response response;
            try {
                // Keeps the IOException catch below valid.
                if (false) {
                    throw (IOException) null;
                }
                response = chain.proceed(chain.request());
            } catch (IOException e) {
                // ProtocolException extends IOException, so callers that catch IOException still
                // catch this.
                throw new ProtocolIoException(e);
            }
            // Only 503 responses that carry the header are rebuilt. All other responses are
            // returned as they came.
            if (response.code() == 503 && response.header("Retry-After") != null) {
                response = response.newBuilder().removeHeader("Retry-After").build();
            }
            return response;
        } catch (Throwable thrown) {
            // This rethrows without wrapping, so ProtocolIoException and runtime exceptions reach
            // the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as is.
        throw (T) thrown;
    }
}
