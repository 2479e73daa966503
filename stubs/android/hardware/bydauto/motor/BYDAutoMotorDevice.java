package android.hardware.bydauto.motor;

import android.content.Context;
import android.hardware.bydauto.AbsBYDAutoDevice;
import android.hardware.bydauto.BYDAutoFeatureIds;

/** Stand-in for the car SDK's motor device (device type 1108): its getters read and its setters write the stand-in car's table. */
public final class BYDAutoMotorDevice extends AbsBYDAutoDevice {
    private static BYDAutoMotorDevice ornek;

    private BYDAutoMotorDevice() {
        super(1108, new int[] { BYDAutoFeatureIds.MOTOR_POWER, BYDAutoFeatureIds.MOTOR_SPEED });
    }

    public static synchronized BYDAutoMotorDevice getInstance(Context context) {
        if (ornek == null) ornek = new BYDAutoMotorDevice();
        return ornek;
    }

    public double getMotorPower() { return okuCift(BYDAutoFeatureIds.MOTOR_POWER); }
    public int getMotorSpeed() { return oku(BYDAutoFeatureIds.MOTOR_SPEED); }
}
