/*
 * Replays one OptionRenderer.drawOptionButton call with a Composer when invoked. It keeps a title,
 * checked flag, subtitle, modifier, ApiClient, ClimateColors, a long color value, a State and two
 * actions. It never skips and always renders, forwarding the stored changed flags with the low bit
 * set through ComposerKt.updateChangedFlags.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import app.torvetro.ui2.ApiClient;

public final class SettingsPanelComposable implements Function2<Object, Object, Object> {
    public final String title;
    public final boolean checked;
    public final String subtitle;
    public final Modifier modifier;
    public final ApiClient apiClient;
    public final ClimateColors colors;
    /**
     * The color is kept as a raw long and handed to drawOptionButton without any conversion here.
     */
    public final long color;
    public final State state;
    public final Function0 firstAction;
    public final Function0 secondAction;
    /**
     * For example, a stored 0 is forwarded as updateChangedFlags(1) and a stored 6 as
     * updateChangedFlags(7).
     */
    public final int changed;

    public SettingsPanelComposable(String str, boolean z, String str2, Modifier modifier2, ApiClient apiClient, ClimateColors climateColors, long j, State stateHolder, Function0 function0, Function0 function02, int i) {
        title = str;
        checked = z;
        subtitle = str2;
        modifier = modifier2;
        this.apiClient = apiClient;
        colors = climateColors;
        color = j;
        state = stateHolder;
        firstAction = function0;
        secondAction = function02;
        changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        OptionRenderer.drawOptionButton(title, checked, subtitle, modifier, apiClient, colors, color, state, firstAction, secondAction, composer, ComposerKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
