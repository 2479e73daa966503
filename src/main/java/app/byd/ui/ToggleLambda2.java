/*
 * Deferred composable call that renders a WeatherEffect through MathUtils.renderWeather with a
 * captured enabled flag. invoke casts its first argument to Composer and forwards the effect, the
 * flag and an adjusted changed mask. classId 0 and every other id make the same call with the same
 * arguments, so only the captured values shape the output.
 */
package app.byd.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import recording.MathUtils;
import app.cache2.WeatherEffect;

public final class ToggleLambda2 implements Function2 {
    public final int classId;
    public final WeatherEffect weatherEffect;
    public final boolean enabled;
    public final int changed;

    public ToggleLambda2(WeatherEffect weatherEffect, boolean enabled, int changed, int classId) {
        this.classId = classId;
        this.weatherEffect = weatherEffect;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.classId;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (classId) {
            case 0: {
                WeatherEffect weatherEffect = this.weatherEffect;
                boolean z = this.enabled;
                // The low bit of the stored mask is forced on before K.d_2.g0 receives it, so 0
                // becomes 1 and 3 stays 3.
                int updateChangedFlags = K.d_2.g0(this.changed | 1);
                MathUtils.renderWeather(weatherEffect, z, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                WeatherEffect weatherEffect2 = this.weatherEffect;
                boolean z2 = this.enabled;
                int updateChangedFlags2 = K.d_2.g0(this.changed | 1);
                MathUtils.renderWeather(weatherEffect2, z2, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
