/*
 * Defers one of seven label-style composables until a composer runs it. The instance captures a
 * timestamp, a label and a flags word, and invoke, called with a Composer and a Number, forwards
 * them in one fixed order. The kind picks the target, and the three-argument constructor always
 * picks kind 0.
 */
package app.torvetro.ui;

import app.automation2.SettingsScreensKt;
import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function2;
import app.recording.AppScreenFunctions;
import kotlin.Unit;
import app.torvetro.ui2.ComponentUtils;

public final class DispatchCall2 implements Function2<Object, Object, Object> {
    /**
     * Selects the target in invoke. Values 0 to 5 each name one renderer, and any other value,
     * negative or above 5, falls through to ComponentUtils.labelText.
     */
    public final int kind;
    public final long timestamp;
    public final String label;
    /**
     * Flags word handed on with bit 0 forced on, so a stored 4 reaches the target as
     * changedFlags(5) and a stored 5 stays changedFlags(5).
     */
    public final int mode;

    public DispatchCall2(long timestamp, String label, int mode) {
        this.kind = 0;
        this.timestamp = timestamp;
        this.label = label;
        this.mode = mode;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int changedFlags;
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Each branch builds the flags the same way and passes them first, then the timestamp, the
        // composer and the label. p1 must be a Composer and p2 a Number, or the casts throw before
        // any branch runs.
        switch (this.kind) {
            case 0:
                changedFlags = ComposerKt.changedFlags(this.mode | 1);
                DashboardScreens.sectionHeader(changedFlags, this.timestamp, composer, this.label);
                break;
            case 1:
                changedFlags = ComposerKt.changedFlags(this.mode | 1);
                RecordingsScreen.renderLabel(changedFlags, this.timestamp, composer, this.label);
                break;
            case 2:
                changedFlags = ComposerKt.changedFlags(this.mode | 1);
                EventListKt.showBadge(changedFlags, this.timestamp, composer, this.label);
                break;
            case 3:
                changedFlags = ComposerKt.changedFlags(this.mode | 1);
                ComposeScreens.colorText(changedFlags, this.timestamp, composer, this.label);
                break;
            case 4:
                changedFlags = ComposerKt.changedFlags(this.mode | 1);
                AppScreenFunctions.showCaption(changedFlags, this.timestamp, composer, this.label);
                break;
            case 5:
                changedFlags = ComposerKt.changedFlags(this.mode | 1);
                SettingsScreensKt.showCapitalizedLabel(changedFlags, this.timestamp, composer, this.label);
                break;
            default:
                changedFlags = ComposerKt.changedFlags(this.mode | 1);
                ComponentUtils.labelText(changedFlags, this.timestamp, composer, this.label);
                break;
        }
        return Unit.INSTANCE;
    }

    public DispatchCall2(long timestamp, String label, int mode, int kind) {
        this.kind = kind;
        this.label = label;
        this.timestamp = timestamp;
        this.mode = mode;
    }
}
