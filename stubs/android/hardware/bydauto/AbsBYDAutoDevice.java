package android.hardware.bydauto;

import android.hardware.IBYDAutoDevice;
import android.hardware.IBYDAutoEvent;
import android.hardware.bydauto.ota.BYDAutoOtaEvent;

/**
 * Stand-in for the car SDK's device base class. Every read and write goes to the stand-in car's one
 * state table ({@link StandInCar}); listeners are kept there too.
 */
public abstract class AbsBYDAutoDevice implements IBYDAutoDevice {
    protected final BYDAutoDeviceManager mDeviceManager = BYDAutoDeviceManager.getInstance();
    private final int tip;
    private final int[] ozellikler;

    protected AbsBYDAutoDevice(int tip, int[] ozellikler) {
        this.tip = tip;
        this.ozellikler = ozellikler;
        synchronized (mDeviceManager.mDevices) {
            mDeviceManager.mDevices.put(tip, this);
        }
    }

    public int getDevicetype() {
        return tip;
    }

    /** The feature ids this device's getters read. */
    public int[] getFeatureList() {
        return ozellikler.clone();
    }

    /** Writes one feature; the device type is not checked. */
    public int set(int deviceType, int featureId, int value) {
        return StandInCar.set(featureId, value);
    }

    /** Writes several features: floatArrayValue or intArrayValue element by element, else intValue to each. */
    public int set(int[] featureIds, BYDAutoEventValue value) {
        for (int i = 0; i < featureIds.length; i++) {
            Object v;
            if (value.floatArrayValue != null && i < value.floatArrayValue.length) v = (double) value.floatArrayValue[i];
            else if (value.intArrayValue != null && i < value.intArrayValue.length) v = value.intArrayValue[i];
            else v = value.intValue;
            StandInCar.set(featureIds[i], v);
        }
        return 0;
    }

    /** Reads the first feature of [featureIds] into a value holder (the requested type is not needed). */
    public BYDAutoEventValue get(int[] featureIds, Class<?> type) {
        return StandInCar.deger(StandInCar.get(featureIds[0]));
    }

    public void registerListener(IBYDAutoListener listener, int[] featureIds) {
        StandInCar.dinle(this, listener, featureIds);
    }

    public void unregisterListener(IBYDAutoListener listener) {
        StandInCar.birak(this, listener);
    }

    /** A raw event from the device manager; handed on as an OTA event. */
    @Override
    public void postEvent(int deviceType, int featureId, byte[] data, Object extra) {
        onPostEvent(new BYDAutoOtaEvent(deviceType, featureId, data, extra));
    }

    /** Gives a raw event's bytes (bufferDataValue) to this device's listeners of its feature. */
    public void onPostEvent(IBYDAutoEvent event) {
        if (!(event instanceof BYDAutoOtaEvent)) return;
        BYDAutoOtaEvent olay = (BYDAutoOtaEvent) event;
        BYDAutoEventValue deger = new BYDAutoEventValue();
        deger.bufferDataValue = olay.data;
        StandInCar.bildir(this, olay.featureId, deger);
    }

    protected int oku(int featureId) {
        Object v = StandInCar.get(featureId);
        return v instanceof Number ? ((Number) v).intValue() : StandInCar.YOK;
    }

    protected double okuCift(int featureId) {
        Object v = StandInCar.get(featureId);
        return v instanceof Number ? ((Number) v).doubleValue() : StandInCar.YOK;
    }

    protected int[] okuDizi(int featureId) {
        Object v = StandInCar.get(featureId);
        return v instanceof int[] ? ((int[]) v).clone() : null;
    }

    /** An indexed getter: [konum] counts from [taban]; outside the table it is an API error. */
    protected int oku(int[] sira, int konum, int taban) {
        int i = konum - taban;
        return i >= 0 && i < sira.length ? oku(sira[i]) : StandInCar.YOK;
    }

    protected int yaz(int featureId, int deger) {
        return StandInCar.set(featureId, deger);
    }

    protected int yaz(int[] sira, int konum, int taban, int deger) {
        int i = konum - taban;
        return i >= 0 && i < sira.length ? StandInCar.set(sira[i], deger) : StandInCar.YOK;
    }
}
