package android.hardware.bydauto;

/** Stand-in for the car SDK's listener: a registered feature's new value. */
public interface IBYDAutoListener {
    void onDataEventChanged(int featureId, BYDAutoEventValue value);
}
