/*
 * Drains an ImageReader whenever images become available. Each acquired image is counted in the
 * owner's frameCount and closed at once, so its buffer returns to the reader.
 */
package app.torvetro.arac.gosterge;

import android.media.Image;
import android.media.ImageReader;

public final class ImageDrainListener implements ImageReader.OnImageAvailableListener {
    public final RecordInfo owner;

    public ImageDrainListener(RecordInfo owner) {
        this.owner = owner;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        // Bekleyen kareleri sayıp hemen kapatır.
        try {
            while (true) {
                // acquireNextImage returns null once the queue is empty, which ends the loop.
                Image image = reader.acquireNextImage();
                if (image == null) {
                    return;
                }
                owner.frameCount.incrementAndGet();
                image.close();
            }
        } catch (RuntimeException ignored) {
        }
    }
}
