/*
 * Stores the arguments for one of two composable renders in shared generic fields and replays that
 * call when invoked with a Composer. The eleven-argument constructor fixes mode 2, an icon card
 * drawn by ComponentUtils.drawIconCard. The twelve-argument constructor takes its mode from the
 * caller and, for 0 or 1, drives OptionRenderer.drawOptionGroup. Each field is cast back to the
 * type its constructor stored, so mode must match the constructor that filled the fields.
 */
package app.torvetro.ui;

import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import app.climate.theme.RejenLevel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Function;
import kotlin.Unit;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Modifier;
import app.torvetro.ui2.ApiClient;
import app.torvetro.ui2.ComponentUtils;

import java.util.List;

public final class DispatchComposable implements Function2<Object, Object, Object> {
    public final int mode;
    public final String label;
    /**
     * What these fields hold depends on mode. For the icon card, primary is a String, secondary an
     * ImageVector, selected a RejenLevel and extra a Function0. For the option group, primary and
     * secondary are Lists, selected an Integer and extra an ApiClient.
     */
    public final Object primary;
    public final Object secondary;
    public final Modifier modifier;
    public final Object selected;
    public final boolean enabled;
    public final Object extra;
    /**
     * Holds Function0 callbacks for the icon card and Function1 callbacks for the option group;
     * invoke casts them to match.
     */
    public final Function firstAction;
    public final Function secondAction;
    public final int changed;
    /**
     * Passed on unchanged as the last argument, unlike changed, which gets its low bit set first.
     */
    public final int defaults;

    public DispatchComposable(String str, String str2, ImageVector iconImage, Modifier modifier2, RejenLevel rejenLevel, boolean z, Function0 function0, Function0 function02, Function0 function03, int i, int i2) {
        mode = 2;
        label = str;
        primary = str2;
        secondary = iconImage;
        modifier = modifier2;
        selected = rejenLevel;
        enabled = z;
        extra = function0;
        firstAction = function02;
        secondAction = function03;
        changed = i;
        defaults = i2;
    }

    /**
     * mode comes from i3, the last argument, while i and i2 become changed and defaults.
     */
    public DispatchComposable(List list, Integer num, String str, boolean z, Modifier modifier2, List list2, ApiClient apiClient, Function1 function1, Function1 function12, int i, int i2, int i3) {
        mode = i3;
        primary = list;
        selected = num;
        label = str;
        enabled = z;
        modifier = modifier2;
        secondary = list2;
        extra = apiClient;
        firstAction = function1;
        secondAction = function12;
        changed = i;
        defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            // Modes 0 and 1 make the same call, so either value produces the same option group
            // render.
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                OptionRenderer.drawOptionGroup((List) primary, (Integer) selected, label, enabled, modifier, (List) secondary, (ApiClient) extra, (Function1) firstAction, (Function1) secondAction, composer, ComposerKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                OptionRenderer.drawOptionGroup((List) primary, (Integer) selected, label, enabled, modifier, (List) secondary, (ApiClient) extra, (Function1) firstAction, (Function1) secondAction, composer2, ComposerKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            // Reached by mode 2 from the icon card constructor, where label is the first text and
            // primary the second.
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                ComponentUtils.drawIconCard(label, (String) primary, (ImageVector) secondary, modifier, (RejenLevel) selected, enabled, (Function0) extra, (Function0) firstAction, (Function0) secondAction, composer3, ComposerKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
        }
    }
}
