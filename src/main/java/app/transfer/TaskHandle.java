package app.transfer;

/**
 * A reader that a preview run releases when it ends.
 */
public interface TaskHandle extends PlaybackRequest {
    void release();
}
