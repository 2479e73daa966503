package app.torvetro.arac.gosterge;

/** Why a cluster mirror's surface was (re)built; [label] names it in the readiness report. */
public enum CleanupWorker {
    /** A rebuild with no other reason (first start, display came back). */
    TEKRAR("tekrar"),
    /** The view's size changed. */
    BOYUT("boyut"),
    /** The crop changed in a way the running session cannot take. */
    KIRPMA("kirpma"),
    /** The session failed (touch, key or crop call). */
    HATA("hata");

    public final String label;

    CleanupWorker(String label) {
        this.label = label;
    }
}
