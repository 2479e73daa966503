package app.transfer;

/**
 * Event naming the camera direction a clip was recorded from.
 */
public final class CameraDirection extends CameraEvent {
    public final String direction;

    public CameraDirection(String direction) {
        this.direction = direction;
    }
}
