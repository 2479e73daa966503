/*
 * Declares four RSSI source operations, each with a default that ignores its arguments: pickRssi
 * and sampleRssi return 0L, and openObserver and openObserverFor return P0.o_2.box(0L).
 */
package app.rssi.source;

import P0.o_2;

public interface RssiSource {

    default Object openObserver(long value, kotlin.coroutines.Continuation continuation) {
        return P0.o_2.box(0L);
    }

    default long pickRssi(int t, long startMs, long now) {
        return 0L;
    }

    default Object openObserverFor(long first, long second, kotlin.coroutines.Continuation continuation) {
        return P0.o_2.box(0L);
    }

    default long sampleRssi(int kind, long value) {
        return 0L;
    }
}
