package app.gate;

/**
 * A gate step run as a Runnable. GaugeActionTask's (MirrorView, ActionRunnable) constructor takes one only to pick its
 * re-check branch; nothing else is read from it.
 */
public interface ActionRunnable extends Runnable {
}
