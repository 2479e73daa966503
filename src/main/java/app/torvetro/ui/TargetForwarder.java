/*
 * Wraps a stored ComposableLambda in one of six container composables, chosen by kind, and exposes
 * the result as a (composer, changed) callback.
 */
package app.torvetro.ui;

import app.automation2.SettingsScreensKt;
import app.torvetro.ui2.ComponentUtils;
import app.recording.ModifierExtensions;
import app.recording.MathUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class TargetForwarder implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final ComposableLambda target;
    public final int index;

    /**
     * kind 0 selects DividerLayout.DividedContent, 1 ActionHelper.ContentPanel, 2
     * ModifierExtensions.ContentContainer, 3 MathUtils.ContentFrame and 4
     * ComponentUtils.ThemedContent; any other value, including a negative one, selects
     * SettingsScreensKt.showPaddedContainer.
     */
    public TargetForwarder(ComposableLambda composableLambda, int index, int kind) {
        this.kind = kind;
        this.target = composableLambda;
        this.index = index;
    }

    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        switch (this.kind) {
            case 0:
                // index | 1 sets the lowest bit before K.d_2.g0, so 12 becomes 13 and 13 stays 13.
                DividerLayout.DividedContent(this.target, (Composer) composer, K.d_2.g0(this.index | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                ActionHelper.ContentPanel(this.target, (Composer) composer, K.d_2.g0(this.index | 1));
                return kotlin.Unit.INSTANCE;
            case 2:
                ModifierExtensions.ContentContainer(this.target, (Composer) composer, K.d_2.g0(this.index | 1));
                return kotlin.Unit.INSTANCE;
            case 3:
                MathUtils.ContentFrame(this.target, (Composer) composer, K.d_2.g0(this.index | 1));
                return kotlin.Unit.INSTANCE;
            case 4:
                ComponentUtils.ThemedContent(this.target, (Composer) composer, K.d_2.g0(this.index | 1));
                return kotlin.Unit.INSTANCE;
            default:
                SettingsScreensKt.showPaddedContainer(this.target, (Composer) composer, K.d_2.g0(this.index | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
