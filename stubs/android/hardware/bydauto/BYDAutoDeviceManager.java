package android.hardware.bydauto;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the car SDK's device manager: device type -> device, through which raw events reach a device. */
public final class BYDAutoDeviceManager {
    private static final BYDAutoDeviceManager ORNEK = new BYDAutoDeviceManager();

    final Map<Integer, Object> mDevices = new HashMap<>();

    private BYDAutoDeviceManager() {
    }

    static BYDAutoDeviceManager getInstance() {
        return ORNEK;
    }
}
