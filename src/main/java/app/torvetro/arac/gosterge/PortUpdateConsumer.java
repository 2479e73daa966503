package app.torvetro.arac.gosterge;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Receives the {stage, channel, rc} triples ProcessOutputParser reads from the SL7 helper's output
 * and publishes the newest one in the session's result holder (read by
 * Sl7CaptureManager.getStatusJson). The port holder belongs to the same session.
 */
public final class PortUpdateConsumer {
    public final AtomicInteger port;
    public final AtomicReference result;

    public PortUpdateConsumer(AtomicInteger port, AtomicReference result) {
        this.port = port;
        this.result = result;
    }

    @SuppressWarnings("unchecked")
    public void accept(int[] values) {
        result.set(values);
    }
}
