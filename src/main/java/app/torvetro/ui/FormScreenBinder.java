/*
 * Draws one of two draft-editing forms again when Compose calls it. Variant 0 leads to
 * ComposeScreens.AutomationFormScreen and variant 1 to CarControlScreensKt.CarControlFormScreen.
 * Both constructors take twenty arguments of nearly the same types but in a different order and
 * fill one shared set of fields, so the same field can come from a different argument position
 * depending on the constructor. extraCallback is the one field whose type differs, and invoke
 * casts it back to the type its screen needs. Nothing changes after construction.
 */
package app.torvetro.ui;

import java.util.List;

import app.automation2.LocalizedTitles;
import app.automation2.OtomasyonTaslagi;
import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.torvetro.ui2.CarControlScreensKt;
import kotlin.Function;
import kotlin.Unit;

public final class FormScreenBinder implements Function2<Object, Object, Object> {
    /**
     * 0 comes from the first constructor and 1 from the second. invoke sends any value other than
     * 0 to the car control form.
     */
    public final int variant;
    public final List items;
    public final List options;
    public final List selections;
    public final OtomasyonTaslagi draft;
    public final boolean busy;
    public final LocalizedTitles titles;
    public final List entries;
    public final Function0 onBack;
    public final String message;
    public final Function0 onSave;
    public final Function0 onDelete;
    public final Function0 onTest;
    public final Function0 onAddTrigger;
    public final Function1 onToggle;
    public final Function2 content;
    public final Function0 onAddAction;
    /* A Function0 for the automation form, a Function1 for the car control form. */
    public final Function extraCallback;
    public final Function1 onSelect;
    public final int changed;
    public final int defaultFlags;

    /**
     * After onTest this constructor takes onAddTrigger, onToggle, content, onAddAction, then a
     * Function0 kept as extraCallback, and finally onSelect.
     */
    public FormScreenBinder(List list, List list2, List list3, OtomasyonTaslagi otomasyonTaslagi, boolean z,
            LocalizedTitles localizedTitles, List list4, Function0 function0, String str, Function0 function02,
            Function0 function03, Function0 function04, Function0 function05, Function1 function1,
            Function2 function2, Function0 function06, Function0 function07, Function1 function12, int i, int i2) {
        this.variant = 0;
        this.items = list;
        this.options = list2;
        this.selections = list3;
        this.draft = otomasyonTaslagi;
        this.busy = z;
        this.titles = localizedTitles;
        this.entries = list4;
        this.onBack = function0;
        this.message = str;
        this.onSave = function02;
        this.onDelete = function03;
        this.onTest = function04;
        this.onAddTrigger = function05;
        this.onToggle = function1;
        this.content = function2;
        this.onAddAction = function06;
        this.extraCallback = function07;
        this.onSelect = function12;
        this.changed = i;
        this.defaultFlags = i2;
    }

    /**
     * After onTest this constructor takes onToggle, content, onAddTrigger, onAddAction, onSelect,
     * and last a Function1 kept as extraCallback. Moving a call site between the two constructors
     * therefore means reordering its arguments, not only changing their types.
     */
    public FormScreenBinder(List list, List list2, List list3, OtomasyonTaslagi otomasyonTaslagi, boolean z,
            LocalizedTitles localizedTitles, List list4, Function0 function0, String str, Function0 function02,
            Function0 function03, Function0 function04, Function1 function1, Function2 function2,
            Function0 function05, Function0 function06, Function1 function12, Function1 function13, int i, int i2) {
        this.variant = 1;
        this.items = list;
        this.options = list2;
        this.selections = list3;
        this.draft = otomasyonTaslagi;
        this.busy = z;
        this.titles = localizedTitles;
        this.entries = list4;
        this.onBack = function0;
        this.message = str;
        this.onSave = function02;
        this.onDelete = function03;
        this.onTest = function04;
        this.onToggle = function1;
        this.content = function2;
        this.onAddTrigger = function05;
        this.onAddAction = function06;
        this.onSelect = function12;
        this.extraCallback = function13;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object $composer, Object $force) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) $composer;
                    ((Integer) $force).intValue();
                    // changed gets its lowest bit set before updateChangedFlags, while
                    // defaultFlags goes through untouched. The default branch does the same.
                    int $changed = ComposerKt.updateChangedFlags(this.changed | 1);
                    int $default = this.defaultFlags;
                    // The cast to Function0 holds because only the first constructor sets variant
                    // 0, and it takes extraCallback as a Function0.
                    ComposeScreens.AutomationFormScreen(this.items, this.options, this.selections, this.draft, this.busy, this.titles, this.entries, this.onBack, this.message, this.onSave, this.onDelete, this.onTest, this.onAddTrigger, this.onToggle, this.content, this.onAddAction, (Function0) this.extraCallback, this.onSelect, composer, $changed, $default);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) $composer;
                    ((Integer) $force).intValue();
                    int $changed = ComposerKt.updateChangedFlags(this.changed | 1);
                    int $default = this.defaultFlags;
                    // Here extraCallback is cast to Function1, matching the second constructor.
                    // onAddTrigger and onAddAction follow onToggle and content, mirroring that
                    // constructor's order.
                    CarControlScreensKt.CarControlFormScreen(this.items, this.options, this.selections, this.draft, this.busy, this.titles, this.entries, this.onBack, this.message, this.onSave, this.onDelete, this.onTest, this.onToggle, this.content, this.onAddTrigger, this.onAddAction, this.onSelect, (Function1) this.extraCallback, composer, $changed, $default);
                    return Unit.INSTANCE;
                }
        }
    }
}
