/*
 * Holds the arguments for one of two ClimateScreenKt row composables until it is invoked with a
 * Composer. Both composables then receive the same six stored values in the same order, followed
 * by the Composer and the flags, and invoke returns Unit.
 */
package app.climate.ui;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposeEventLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    // 0 renders optionalItem, anything else itemRow
    public final int kind;

    public final String title;

    public final UiStateHolder uiState;

    public final ParamBundle params;

    public final DragSession dragSession;

    public final String label;

    public final ComposableLambda content;

    /**
     * Bit 0 is ORed in and the result passed through K.d_2.g0 once, before the switch, so both
     * branches receive the same flags.
     */
    public final int changed;

    /**
     * The parameters follow the field order, except that kind comes last, after changed.
     */
    public ComposeEventLambda(String title, UiStateHolder uiStateHolder, ParamBundle paramBundle, DragSession dragSession, String label, ComposableLambda content, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.uiState = uiStateHolder;
        this.params = paramBundle;
        this.dragSession = dragSession;
        this.label = label;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int changedFlags = K.d_2.g0(this.changed | 1);
        switch (this.kind) {
            case 0:
                ClimateScreenKt.optionalItem(this.title, this.uiState, this.params, this.dragSession, this.label, this.content, composer, changedFlags);
                break;
            default:
                ClimateScreenKt.itemRow(this.title, this.uiState, this.params, this.dragSession, this.label, this.content, composer, changedFlags);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
