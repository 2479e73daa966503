package app.rssi.source;

import P0.o_2;

/**
 * Every default returns a zero result, so an implementer overrides only the calls it supports.
 */
public interface RssiSource {

    default Object openObserver(long value, E3.d_2 continuation) {
        return new o_2(0L);
    }

    default long pickRssi(int t, long startMs, long now) {
        return 0L;
    }

    default Object openObserverFor(long first, long second, E3.d_2 continuation) {
        return new o_2(0L);
    }

    default long sampleRssi(int kind, long value) {
        return 0L;
    }
}
