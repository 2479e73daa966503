/*
 * Composable wrapper that captures every argument of CarControlScreensKt.renderStepItem, among
 * them a Step, positional flags, option lists and five callbacks, and replays that call with the
 * composer it is given. Each invocation repeats the same call; only the composer can differ.
 */
package app.automation2;

import app.automation.Step;
import app.torvetro.ui2.CarControlScreensKt;
import java.util.List;
import androidx.compose.runtime.Composer;

public final class ScreenContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int index;
    public final Step config;
    public final Integer count;
    public final int position;
    public final boolean isFirst;
    public final boolean isLast;
    public final boolean expanded;
    public final String title;
    public final List countries;
    public final List stepOptions;
    public final boolean editable;
    public final kotlin.jvm.functions.Function1 onSave;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final kotlin.jvm.functions.Function0 onRemove;
    public final int changed;
    public final int dirty;

    /**
     * Parameter order mirrors renderStepItem's own argument list, ending with the two int values
     * changed and dirty.
     */
    public ScreenContent(int index, Step config, Integer count, int position, boolean isFirst, boolean isLast,
            boolean expanded, String title, List countries, List stepOptions, boolean editable, kotlin.jvm.functions.Function1 onSave,
            kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onLongClick, kotlin.jvm.functions.Function0 onRemove, int changed, int dirty) {
        this.index = index;
        this.config = config;
        this.count = count;
        this.position = position;
        this.isFirst = isFirst;
        this.isLast = isLast;
        this.expanded = expanded;
        this.title = title;
        this.countries = countries;
        this.stepOptions = stepOptions;
        this.editable = editable;
        this.onSave = onSave;
        this.onDismiss = onDismiss;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onRemove = onRemove;
        this.changed = changed;
        this.dirty = dirty;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changedArg is only cast and read, so anything but an Integer throws ClassCastException;
        // the flags passed on come from the captured fields instead. changed has its lowest bit
        // forced on before K.d_2.g0 (4 becomes 5, 5 stays 5), while dirty goes through g0 without
        // the OR.
        int changedFlags = K.d_2.g0(changed | 1);
        int dirtyFlags = K.d_2.g0(dirty);
        CarControlScreensKt.renderStepItem(index, config, count, position, isFirst, isLast, expanded, title, countries,
                stepOptions, editable, onSave, onDismiss, onClick, onLongClick, onRemove, composer, changedFlags,
                dirtyFlags);
        return kotlin.Unit.INSTANCE;
    }
}
