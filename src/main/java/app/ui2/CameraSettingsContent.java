/*
 * Takes a Composer and an Integer and calls ModifierExtensions.TitleText again with the title,
 * weight, duration, flags and quality captured at construction.
 */
package app.ui2;

import app.recording.ModifierExtensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;

public final class CameraSettingsContent implements Function2<Object, Object, Object> {

    public final String title;
    public final float weight;
    public final long durationMillis;
    public final int flags;
    public final int quality;

    public CameraSettingsContent(String title, float weight, long durationMillis, int flags, int quality) {
        this.title = title;
        this.weight = weight;
        this.durationMillis = durationMillis;
        this.flags = flags;
        this.quality = quality;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only cast and unboxed, so a null or non-Integer there throws, and
        // its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 of the captured flags before passing them through
        // ComposerKt.updateChangedFlags. For example, flags 6 becomes 7.
        int i = ComposerKt.updateChangedFlags(flags | 1);
        long durationMillis = this.durationMillis;
        int quality = this.quality;
        // quality goes last, after the composer and the adjusted flags, to match TitleText's
        // parameter order.
        ModifierExtensions.TitleText(title, weight, durationMillis, composer, i, quality);
        return Unit.INSTANCE;
    }
}
