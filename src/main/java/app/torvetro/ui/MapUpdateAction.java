/*
 * Captures the full argument list of RoadRenderer.drawRoadScene and replays that call each time it
 * is invoked with a Composer. The constructor stores twenty-three scene arguments plus three
 * changed ints. invoke passes them back in exactly the constructor's order, so adding or
 * reordering a drawRoadScene parameter needs the same change in both places.
 */
package app.torvetro.ui;

import app.dashboard.ChartRange;
import app.torvetro.arac.byd.AracOlculeri;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class MapUpdateAction implements Function2 {
    public final boolean isActive;
    public final ArrayList session;
    public final androidx.compose.ui.graphics.ImageBitmap holder;
    public final kotlin.Pair modifier;
    public final long model;
    public final ChartRange unit;
    public final Function0 timestamp;
    public final Function0 store;
    public final Function0 settings;
    public final Function0 value;
    public final boolean isOffline;
    public final Function0 config;
    public final Function0 context;
    public final Function0 source;
    public final AngleLookup color;
    public final androidx.compose.ui.Modifier tag;
    public final double[] stringResourceId;
    public final MapIndex items;
    public final float item;
    public final AracOlculeri.Olcu destination;
    public final Function0 onSelect;
    public final Level2 level;
    public final Function0 onDismiss;
    /**
     * $changed, $changed$1 and $changed$2 become drawRoadScene's last three arguments after each
     * goes through K.d_2.g0.
     */
    public final int $changed;
    public final int $changed$1;
    public final int $changed$2;

    /**
     * The field names do not describe their contents: for example, holder is an ImageBitmap and
     * model is a long, so match arguments by position, not by name.
     */
    public MapUpdateAction(boolean z, ArrayList arrayList, androidx.compose.ui.graphics.ImageBitmap f2, kotlin.Pair h2, long j, ChartRange chartRange, Function0 function0, Function0 function02, Function0 function03, Function0 function04, boolean z2, Function0 function05, Function0 function06, Function0 function07, AngleLookup angleLookup, androidx.compose.ui.Modifier q, double[] dArr, MapIndex mapIndex, float f, AracOlculeri.Olcu olcu, Function0 function08, Level2 level2, Function0 function09, int i, int i2, int i3) {
        this.isActive = z;
        this.session = arrayList;
        this.holder = f2;
        this.modifier = h2;
        this.model = j;
        this.unit = chartRange;
        this.timestamp = function0;
        this.store = function02;
        this.settings = function03;
        this.value = function04;
        this.isOffline = z2;
        this.config = function05;
        this.context = function06;
        this.source = function07;
        this.color = angleLookup;
        this.tag = q;
        this.stringResourceId = dArr;
        this.items = mapIndex;
        this.item = f;
        this.destination = olcu;
        this.onSelect = function08;
        this.level = level2;
        this.onDismiss = function09;
        this.$changed = i;
        this.$changed$1 = i2;
        this.$changed$2 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first mask has its low bit set with | 1. The other two go through K.d_2.g0 as
        // stored.
        int updateChangedFlags = K.d_2.g0(this.$changed | 1);
        int updateChangedFlags2 = K.d_2.g0(this.$changed$1);
        int updateChangedFlags3 = K.d_2.g0(this.$changed$2);
        // Every field is final, so each replay draws with the same captured values; only the
        // Composer differs between calls.
        ArrayList arrayList = this.session;
        kotlin.Pair pair = this.modifier;
        Level2 level2 = this.level;
        Function0 function0 = this.onDismiss;
        // The cast and the getClass call above throw if the second argument is not a non-null
        // Integer. Its value is otherwise ignored.
        RoadRenderer.drawRoadScene(this.isActive, arrayList, this.holder, pair, this.model, this.unit, this.timestamp, this.store, this.settings, this.value, this.isOffline, this.config, this.context, this.source, this.color, this.tag, this.stringResourceId, this.items, this.item, this.destination, this.onSelect, level2, function0, composer, updateChangedFlags, updateChangedFlags2, updateChangedFlags3);
        return Unit.INSTANCE;
    }
}
