package android.hardware.bydauto;

/** Stand-in for the car SDK's value holder, read and written by the app through its public fields. */
public class BYDAutoEventValue {
    public int intValue;
    public double doubleValue;
    public int[] intArrayValue;
    public float[] floatArrayValue;
    public byte[] bufferDataValue;

    public BYDAutoEventValue() {
    }
}
