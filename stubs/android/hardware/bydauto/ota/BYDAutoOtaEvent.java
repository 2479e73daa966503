package android.hardware.bydauto.ota;

import android.hardware.IBYDAutoEvent;

/** Stand-in for the car SDK's OTA device event: a raw event's device, feature and bytes. */
public class BYDAutoOtaEvent implements IBYDAutoEvent {
    public final int deviceType;
    public final int featureId;
    public final byte[] data;
    public final Object extra;

    public BYDAutoOtaEvent(int deviceType, int featureId, byte[] data, Object extra) {
        this.deviceType = deviceType;
        this.featureId = featureId;
        this.data = data;
        this.extra = extra;
    }
}
