package android.hardware;

/** Stand-in for the car SDK's device binder interface: the device manager hands raw events to a device through it. */
public interface IBYDAutoDevice {
    void postEvent(int deviceType, int featureId, byte[] data, Object extra);
}
