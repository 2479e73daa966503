/*
 * Zero-argument callback that builds a command string and sends it to a captured one-argument
 * callback, with the constructor's argument order choosing the variant: (callback, volume) gives 0
 * and (volume, callback) gives 1.
 */
package app.automation2;

import app.recording.MathUtils;
import app.torvetro.arac.byd.HashCombiner;
import java.util.List;

public final class VolumeSetter implements kotlin.jvm.functions.Function0<Object> {
    public final int variant;
    public final kotlin.jvm.functions.Function1 callback;
    public final Integer volume;

    public VolumeSetter(kotlin.jvm.functions.Function1 callback, Integer volume) {
        this.variant = 0;
        this.callback = callback;
        this.volume = volume;
    }

    public VolumeSetter(Integer volume, kotlin.jvm.functions.Function1 callback) {
        this.variant = 1;
        this.volume = volume;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        kotlin.jvm.functions.Function1 callback = this.callback;
        Number volume = this.volume;
        switch (variant) {
            case 0:
                {
                    List levels = CommandLabels.defaultLevels;
                    String suffix;
                    // The suffix falls back to the empty string when volume is null or
                    // HashCombiner.appendInt returns null, so variant 0 then sends plain
                    // "ekranDondur".
                    if (volume == null || (suffix = HashCombiner.appendInt(volume.intValue(), ":")) == null) {
                        suffix = "";
                    }
                    callback.invoke("ekranDondur".concat(suffix));
                    return unit;
                }
            default:
                // Variant 1 sends something only when volume is null, passing 50 with the bounds 0
                // and 100 through MathUtils.clampValue and then to appendInt with the prefix
                // "sesAyar:"; a non-null volume sends nothing.
                if (volume == null) {
                    Object control = VolumeControl.INSTANCE;
                    callback.invoke(HashCombiner.appendInt(MathUtils.clampValue(50, 0, 100), "sesAyar:"));
                }
                return unit;
        }
    }
}
