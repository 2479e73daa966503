/*
 * Draws one of two confirmation dialogs again from stored arguments when Compose calls it with a
 * Composer. The constructor used fixes the variant. The one taking label before enabled sets 1 and
 * leads to DashboardComponents.ActionDialog. The one taking enabled before label sets 0 and leads
 * to ConfirmDialogs.ConfirmDialog. Both branches pass the same fields in the same order, so only
 * the target dialog differs.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DialogAction implements Function2<Object, Object, Object> {
    /**
     * Set only by the constructors. They are told apart by parameter order alone, so swapping
     * label and enabled at a call site selects the other dialog.
     */
    public final int variant;
    public final String title;
    public final String message;
    public final String label;
    public final boolean enabled;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int changed;
    public final int defaultFlags;

    public DialogAction(String title, String message, String label, boolean enabled, Function0 onConfirm,
            Function0 onDismiss, int changed, int defaultFlags) {
        this.variant = 1;
        this.title = title;
        this.message = message;
        this.label = label;
        this.enabled = enabled;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    public DialogAction(String title, String message, boolean enabled, String label, Function0 onConfirm,
            Function0 onDismiss, int changed, int defaultFlags) {
        this.variant = 0;
        this.title = title;
        this.message = message;
        this.enabled = enabled;
        this.label = label;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $force) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) $composer;
                    ((Integer) $force).intValue();
                    // Only changed is altered, by setting its lowest bit before
                    // updateChangedFlags; defaultFlags is forwarded exactly as stored.
                    int $changed = ComposerKt.updateChangedFlags(this.changed | 1);
                    // The call order differs from the field order: flags and composer come first,
                    // then the two callbacks, then the three texts and enabled.
                    ConfirmDialogs.ConfirmDialog($changed, this.defaultFlags, composer, this.onConfirm, this.onDismiss, this.title, this.message, this.label, this.enabled);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) $composer;
                    ((Integer) $force).intValue();
                    int $changed = ComposerKt.updateChangedFlags(this.changed | 1);
                    DashboardComponents.ActionDialog($changed, this.defaultFlags, composer, this.onConfirm, this.onDismiss, this.title, this.message, this.label, this.enabled);
                    return Unit.INSTANCE;
                }
        }
    }
}
