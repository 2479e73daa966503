package app.torvetro.arac.gosterge;

/**
 * Receives a data event id and its int value.
 */
public interface DataEventCallback {
    /**
     * Value is -1 when no int could be read from the event.
     */
    void onResult(int code, int value);
}
