/*
 * Draws DashboardComponents.ProjectionSettingsRow again from the stored settings, the checked and
 * enabled flags and the change handler when Compose calls it with a Composer. Variant 0 and every
 * other value make the same call with the same arguments. Nothing changes after construction.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import app.dashboard.ProjectionSettings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ToggleDialogAction implements Function2<Object, Object, Object> {
    public final int variant;
    public final ProjectionSettings settings;
    public final boolean checked;
    public final boolean enabled;
    public final Function1 onChange;
    public final int changed;

    /**
     * The change flags come second to last and the variant last; both are stored as given.
     */
    public ToggleDialogAction(ProjectionSettings projectionSettings, boolean z, boolean z2, Function1 function1, int changed, int variant) {
        this.variant = variant;
        this.settings = projectionSettings;
        this.checked = z;
        this.enabled = z2;
        this.onChange = function1;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $force) {
        switch (variant) {
            case 0:
                {
                    // The second argument is cast to Integer and unboxed, and its value is then
                    // dropped.
                    Composer composer = (Composer) $composer;
                    ((Integer) $force).intValue();
                    // Sets the lowest bit of changed before updateChangedFlags. Unlike the dialog
                    // binders, this row is given no default mask.
                    int $changed = ComposerKt.updateChangedFlags(this.changed | 1);
                    DashboardComponents.ProjectionSettingsRow(this.settings, this.checked, this.enabled, this.onChange, composer, $changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) $composer;
                    ((Integer) $force).intValue();
                    int $changed = ComposerKt.updateChangedFlags(this.changed | 1);
                    DashboardComponents.ProjectionSettingsRow(this.settings, this.checked, this.enabled, this.onChange, composer, $changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
