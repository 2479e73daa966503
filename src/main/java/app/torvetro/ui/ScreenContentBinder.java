/*
 * Draws ComposeScreens.AutomationDetailScreen for one AutomationRule again when Compose calls it
 * with a Composer. The constructor stores the rule, three lists, the process status, a busy flag,
 * titles, a message, six Function0 handlers and two Function1 handlers. invoke passes them in that
 * same order, followed by the Composer and the two flag words. Nothing changes after construction.
 */
package app.torvetro.ui;

import java.util.List;

import app.automation.AutomationRule;
import app.automation.ProcessStatus;
import app.automation2.LocalizedTitles;
import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScreenContentBinder implements Function2<Object, Object, Object> {
    public final AutomationRule rule;
    public final List items;
    public final List options;
    public final ProcessStatus status;
    public final boolean busy;
    public final LocalizedTitles titles;
    public final List entries;
    public final String message;
    public final Function0 onBack;
    public final Function0 onSave;
    public final Function0 onDelete;
    public final Function0 onRun;
    public final Function0 onEdit;
    public final Function0 onShare;
    public final Function1 onToggle;
    public final Function1 onSelect;
    public final int changed;
    public final int defaultFlags;

    /**
     * Argument order matches the screen's own parameter order. Adding a screen parameter means
     * inserting it at the same position here, among the fields and in invoke.
     */
    public ScreenContentBinder(AutomationRule rule, List items, List options, ProcessStatus status, boolean busy,
            LocalizedTitles titles, List entries, String message, Function0 onBack, Function0 onSave,
            Function0 onDelete, Function0 onRun, Function0 onEdit, Function0 onShare, Function1 onToggle,
            Function1 onSelect, int changed, int defaultFlags) {
        this.rule = rule;
        this.items = items;
        this.options = options;
        this.status = status;
        this.busy = busy;
        this.titles = titles;
        this.entries = entries;
        this.message = message;
        this.onBack = onBack;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.onRun = onRun;
        this.onEdit = onEdit;
        this.onShare = onShare;
        this.onToggle = onToggle;
        this.onSelect = onSelect;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $force) {
        // Only the Composer argument is used. The second argument is cast to Integer and unboxed,
        // but its value is ignored.
        Composer composer = (Composer) $composer;
        ((Integer) $force).intValue();
        // Sets the lowest bit of changed before updateChangedFlags; defaultFlags is not modified.
        int $changed = ComposerKt.updateChangedFlags(this.changed | 1);
        int $default = this.defaultFlags;
        ComposeScreens.AutomationDetailScreen(this.rule, this.items, this.options, this.status, this.busy, this.titles, this.entries, this.message, this.onBack, this.onSave, this.onDelete, this.onRun, this.onEdit, this.onShare, this.onToggle, this.onSelect, composer, $changed, $default);
        return Unit.INSTANCE;
    }
}
