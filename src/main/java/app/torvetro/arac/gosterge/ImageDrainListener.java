package app.torvetro.arac.gosterge;

import android.media.Image;
import android.media.ImageReader;

/**
 * Counts and closes every queued frame without reading it, so the reader's buffers are freed for
 * new frames.
 */
public final class ImageDrainListener implements ImageReader.OnImageAvailableListener {
    public final ProjectionController owner;

    public ImageDrainListener(ProjectionController owner) {
        this.owner = owner;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        // Bekleyen kareleri sayıp hemen kapatır.
        try {
            // Loops until acquireNextImage returns null; a RuntimeException from the reader ends
            // the drain quietly.
            while (true) {
                Image image = reader.acquireNextImage();
                if (image == null) {
                    return;
                }
                owner.drainedImageCount.incrementAndGet();
                image.close();
            }
        } catch (RuntimeException ignored) {
        }
    }
}
