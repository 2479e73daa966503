/*
 * A composable-lambda adapter that captures every argument of DashboardCardsKt.drawControlTile and
 * repeats that call when Compose invokes it with a Composer. Both switch branches make the same
 * call with the same arguments. The first change-flag word gets its low bit set and is normalised,
 * the second is only normalised, and the defaults mask is passed on as is. They go in that order
 * after the Composer.
 */
package app.torvetro.ui;

import app.climate.theme.ScreenState;
import androidx.compose.runtime.Composer;
import app.cache.RuntimeHelpers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.util.List;

import androidx.compose.ui.Modifier;
import visuals.VisualSpec;

public final class ScreenContentHandler implements Function2<Object, Object, Object> {
    public final int variant;
    public final PreviewPanel previewPanel;
    public final AutomationMode infoLabel;
    public final VisualSpec visualSpec;
    public final List list;
    public final Integer number;
    public final String text;
    public final ScreenState screenState;
    public final Modifier modifier;
    public final boolean flag;
    public final List list2;
    public final List list3;
    public final Function1 callback;
    public final String text2;
    public final boolean flag2;
    public final String text3;
    public final Function1 callback2;
    public final int changed;
    public final int changed1;
    public final int defaults;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer c = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // Only the first flags word gets the low bit set; the second word covers the later
                // parameters and is only normalised. For example, changed 4 and changed1 0 are
                // passed as 5 and 0.
                int iG0 = RuntimeHelpers.updateChangedFlags(this.changed | 1);
                int iG02 = RuntimeHelpers.updateChangedFlags(this.changed1);
                PreviewPanel previewPanel = this.previewPanel;
                List list = this.list;
                Function1 function1 = this.callback2;
                int i2 = this.defaults;
                // callback2 is passed as the last tile argument and callback comes after list3,
                // matching the constructor's function1 and function12 positions.
                DashboardCardsKt.drawControlTile(previewPanel, this.infoLabel, this.visualSpec, list, this.number, this.text, this.screenState, this.modifier, this.flag, this.list2, this.list3, this.callback, this.text2, this.flag2, this.text3, function1, c, iG0, iG02, i2);
                return Unit.INSTANCE;
            default:
                int iG03 = RuntimeHelpers.updateChangedFlags(this.changed | 1);
                int iG04 = RuntimeHelpers.updateChangedFlags(this.changed1);
                PreviewPanel previewPanel2 = this.previewPanel;
                List list2 = this.list;
                Function1 function12 = this.callback2;
                int i3 = this.defaults;
                DashboardCardsKt.drawControlTile(previewPanel2, this.infoLabel, this.visualSpec, list2, this.number, this.text, this.screenState, this.modifier, this.flag, this.list2, this.list3, this.callback, this.text2, this.flag2, this.text3, function12, c, iG03, iG04, i3);
                return Unit.INSTANCE;
        }
    }

    /**
     * The constructor takes the sixteen tile arguments first, then changed, changed1, defaults
     * and, last, the variant.
     */
    public ScreenContentHandler(PreviewPanel previewPanel, AutomationMode infoLabel, VisualSpec visualSpec, List list, Integer num, String str, ScreenState screenState, Modifier modifier2, boolean z, List list2, List list3, Function1 function1, String str2, boolean z2, String str3, Function1 function12, int i, int i2, int i3, int i4) {
        this.variant = i4;
        this.previewPanel = previewPanel;
        this.infoLabel = infoLabel;
        this.visualSpec = visualSpec;
        this.list = list;
        this.number = num;
        this.text = str;
        this.screenState = screenState;
        this.modifier = modifier2;
        this.flag = z;
        this.list2 = list2;
        this.list3 = list3;
        this.callback = function1;
        this.text2 = str2;
        this.flag2 = z2;
        this.text3 = str3;
        this.callback2 = function12;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }
}
