/*
 * Draws ComposeScreens.AutomationDraftScreen again from stored arguments when Compose calls it
 * with a Composer. The constructor stores its fifteen arguments one to one, in the same order the
 * screen takes them. invoke adds only the Composer and the two flag words. There is a single path
 * with no variant, and no field changes after construction.
 */
package app.torvetro.ui;

import java.util.List;

import app.automation2.LocalizedTitles;
import app.automation2.LocationZone;
import app.automation2.Network2;
import app.automation2.OtomasyonTaslagi;
import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ListScreenBinder implements Function2<Object, Object, Object> {
    public final OtomasyonTaslagi draft;
    public final Function1 onKindChange;
    public final List items;
    public final List options;
    public final boolean busy;
    public final LocalizedTitles titles;
    public final Function0 onBack;
    public final Function0 onSave;
    public final Function1 onZoneChange;
    public final LocationZone zone;
    public final Network2 network;
    public final String name;
    public final String message;
    public final int changed;
    public final int defaultFlags;

    /**
     * Parameter order here matches the screen's parameter order. A new screen parameter needs the
     * same position in this constructor, in the field list and in the call inside invoke.
     */
    public ListScreenBinder(OtomasyonTaslagi otomasyonTaslagi, Function1 function1, List list, List list2, boolean z,
            LocalizedTitles localizedTitles, Function0 function0, Function0 function02, Function1 function12,
            LocationZone zone, Network2 network, String str, String str2, int i, int i2) {
        this.draft = otomasyonTaslagi;
        this.onKindChange = function1;
        this.items = list;
        this.options = list2;
        this.busy = z;
        this.titles = localizedTitles;
        this.onBack = function0;
        this.onSave = function02;
        this.onZoneChange = function12;
        this.zone = zone;
        this.network = network;
        this.name = str;
        this.message = str2;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object $composer, Object $force) {
        // Only the first argument is used. The second is cast to Integer and unboxed, and its
        // value is then dropped.
        Composer composer = (Composer) $composer;
        ((Integer) $force).intValue();
        // changed has its lowest bit set before updateChangedFlags; defaultFlags is passed on
        // exactly as stored.
        int $changed0 = ComposerKt.updateChangedFlags(this.changed | 1);
        int $default = this.defaultFlags;
        ComposeScreens.AutomationDraftScreen(this.draft, this.onKindChange, this.items, this.options, this.busy, this.titles, this.onBack, this.onSave, this.onZoneChange, this.zone, this.network, this.name, this.message, composer, $changed0, $default);
        return Unit.INSTANCE;
    }
}
