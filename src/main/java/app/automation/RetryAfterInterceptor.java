package app.automation;

import app.sync.RequestHolder;

import java.io.IOException;

/**
 * Wraps I/O failures in a {@link ProtocolIoException} and removes the
 * "Retry-After" header from 503 responses.
 */
public final class RetryAfterInterceptor implements h4.q {

    @Override
    public final h4.w_2 a(m4.f_2 chain) {
        try {
            h4.w_2 response;
            try {
                // Keeps the IOException catch below valid.
                if (false) {
                    throw (IOException) null;
                }
                response = chain.f((RequestHolder) chain.i);
            } catch (IOException e) {
                // ProtocolException extends IOException, so callers that catch IOException still
                // catch this.
                throw new ProtocolIoException(e);
            }
            // Only 503 responses that carry the header are rebuilt. All other responses are
            // returned as they came.
            if (response.j == 503 && h4.w_2.b(response, "Retry-After") != null) {
                h4.v_2 builder = response.c();
                builder.f.o("Retry-After");
                response = builder.a();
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
