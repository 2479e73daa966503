package android.hardware;

/** Stand-in for the car SDK's event type that a device's onPostEvent takes. */
public interface IBYDAutoEvent {
}
