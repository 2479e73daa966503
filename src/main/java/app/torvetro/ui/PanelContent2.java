/*
 * Composable content lambda that places a StatusContent inside BatteryScreens.section. It passes
 * the stored size, the value 14 divided by 1.5, the empty Modifier, and a composable built from
 * the ten stored values other than size. The StatusContent is built anew on every run that is not
 * skipped, so it always sees the current stored values.
 */
package app.torvetro.ui;

import java.util.Set;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.graphics.Themed;
import androidx.compose.runtime.internal.ComposableLambda;
import app.runtime.ComposableLambdas;
import app.climate.ui.StatusContent;
import app.climate.theme.ScreenState;
import app.trip.RecordingLike;
import app.trip.TripSnapshot;
import app.zone.SafeZoneHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PanelContent2 implements Function2 {
    public final float size;
    public final Layout2 layout;
    public final ScreenState state;
    public final TripSnapshot snapshot;
    public final SafeZoneHolder zone;
    public final RecordingLike recording;
    public final Set items;
    public final Function1 onClick;
    public final app.climate.theme.CarColorPalette colors;
    public final boolean flag;
    public final Themed themed;

    public PanelContent2(float size, Layout2 layout, ScreenState state, TripSnapshot snapshot, SafeZoneHolder zone, RecordingLike recording, Set items, Function1 onClick, app.climate.theme.CarColorPalette colors, boolean flag, Themed themed) {
        this.size = size;
        this.layout = layout;
        this.state = state;
        this.snapshot = snapshot;
        this.zone = zone;
        this.recording = recording;
        this.items = items;
        this.onClick = onClick;
        this.colors = colors;
        this.flag = flag;
        this.themed = themed;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        Composer composer = (Composer) value;
        // The low two bits of the changed mask equal 2 when nothing changed. If the composer is
        // also skipping, the whole group is skipped and the section is not drawn again.
        if ((((Number) value2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Number number = 14;
            // 14 / 1.5 gives about 9.33.
            float scaledSize = number.floatValue() / 1.5f;
            Modifier.Companion companion = Modifier.Companion;
            // The StatusContent is wrapped as a composable under a fixed integer key with the
            // current composer before section receives it.
            ComposableLambda content = ComposableLambdas.composable(1156151842, new StatusContent(this.layout, this.state, this.snapshot, this.zone, this.recording, this.items, this.onClick, this.colors, this.flag, this.themed), composer);
            BatteryScreens.section(this.size, scaledSize, companion, null, content, composer, 24960, 8);
        }
        return Unit.INSTANCE;
    }
}
