package app.climate.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.lazy.TorvetroHelpersKt;
import java.util.List;

/**
 * One row of the recent apps panel's lazy row (ListItemContent mode 0): the card of items[index],
 * opening its task (OnceLaunchAction kind 0, closing the panel through the controller) or closing
 * it (kind 1, dropping it from the list). Both share the busy flag and the error text.
 */
public final class ItemRowLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public final List items;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final DeferredAction controller;
    public final MutableState busy;
    public final MutableState error;
    public final MutableState list;

    public ItemRowLambda(List items, kotlinx.coroutines.CoroutineScope scope, DeferredAction controller, MutableState busy, MutableState error, MutableState list) {
        this.items = items;
        this.scope = scope;
        this.controller = controller;
        this.busy = busy;
        this.error = error;
        this.list = list;
    }

    @Override
    public final Object invoke(Object itemScope, Object index, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        RecentItem item = (RecentItem) this.items.get(((Number) index).intValue());
        composer.startReplaceGroup(-1325402415);
        // The two actions are rebuilt only when the row shows another item.
        boolean itemChanged = composer.changed(item);
        Object open = composer.rememberedValue();
        if (itemChanged || open == Composer.Companion.getEmpty()) {
            open = new OnceLaunchAction(item, this.scope, this.busy, this.controller, this.error);
            composer.updateRememberedValue(open);
        }
        Object close = composer.rememberedValue();
        if (itemChanged || close == Composer.Companion.getEmpty()) {
            close = new OnceLaunchAction(item, this.scope, this.busy, this.error, this.list);
            composer.updateRememberedValue(close);
        }
        composer.endReplaceGroup();
        TorvetroHelpersKt.RecentAppCard(item, (kotlin.jvm.functions.Function0) open, (kotlin.jvm.functions.Function0) close, composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
