package android.hardware.bydauto.audio;

import android.content.Context;
import android.hardware.bydauto.AbsBYDAutoDevice;
import android.hardware.bydauto.BYDAutoFeatureIds;
import android.hardware.bydauto.StandInCar;

/** Stand-in for the car SDK's audio device (device type 1119): its getters read and its setters write the stand-in car's table. */
public final class BYDAutoAudioDevice extends AbsBYDAutoDevice {
    private static BYDAutoAudioDevice ornek;

    private BYDAutoAudioDevice() {
        super(1119, new int[] { BYDAutoFeatureIds.AUDIO_AMBIENT_LIGHT_FREQ });
    }

    public static synchronized BYDAutoAudioDevice getInstance(Context context) {
        if (ornek == null) ornek = new BYDAutoAudioDevice();
        return ornek;
    }

    /** Ortam ışığının müzik frekans seviyeleri. */
    public int setAmbientLightFreq(int[] seviyeler) { return StandInCar.set(BYDAutoFeatureIds.AUDIO_AMBIENT_LIGHT_FREQ, seviyeler.clone()); }
}
