package app.climate.ui;

import app.home.HomeScreenKt;
import app.torvetro.ui2.ComponentUtils;
import androidx.compose.runtime.Composer;

/**
 * Restart lambda that re-invokes one of three composables with the stored colour, modifier and
 * flags. Kind 0 is drawLevelIndicator, kind 1 is the restart button, and any other kind is the
 * home content.
 */
public final class PreviewLambda implements kotlin.jvm.functions.Function2 {
    public final long color;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    public final int kind;

    public PreviewLambda(long color, androidx.compose.ui.Modifier modifier, int changed, int kind) {

        this.kind = kind;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is set on the stored flags before each re-invocation.
        int i = K.d_2.g0(this.changed | 1);
        switch (this.kind) {
            case 0:
                GaugeDrawing.drawLevelIndicator(this.color, this.modifier, composer, i);
                return kotlin.Unit.INSTANCE;
            case 1:
                ComponentUtils.RestartDashboardButton(this.color, this.modifier, composer, i);
                return kotlin.Unit.INSTANCE;
            default:
                HomeScreenKt.HomeContent(this.color, this.modifier, composer, i);
                return kotlin.Unit.INSTANCE;
        }
    }
}
