package app.climate.ui;
import androidx.compose.runtime.Composer;

/**
 * Restart lambda for ClimateGauge. It keeps every gauge argument and the caller's original flags,
 * so a recomposition redraws with the same inputs.
 */
public final class ClimateLambda implements kotlin.jvm.functions.Function2 {
    public final Integer speed;
    public final long accent;
    public final long track;
    public final long ticks;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public ClimateLambda(Integer speed, long accent, long track, long ticks, androidx.compose.ui.Modifier modifier, int changed) {

        this.speed = speed;
        this.accent = accent;
        this.track = track;
        this.ticks = ticks;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        GaugeDrawing.ClimateGauge(this.speed, this.accent, this.track, this.ticks, this.modifier, composer, K.d_2.g0(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
