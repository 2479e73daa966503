package app.torvetro.arac.gosterge;

import util.ValuePair;

/** Answers of the gauge helper's trackers. */
public final class Responses {
    private Responses() {
    }

    /**
     * An answer (first) with the tag of where it came from (second); kind says which tracker gave
     * it (22: BluetoothConnectionTracker's connection answer).
     */
    public static final class ResponseMessage extends ValuePair {
        public final int kind;

        public ResponseMessage(Object value, int kind, Object source) {
            super(value, source);
            this.kind = kind;
        }
    }
}
