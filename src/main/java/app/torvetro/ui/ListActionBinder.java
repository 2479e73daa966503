/*
 * Stores the arguments of one of two composables so it can be called again with a Composer. The
 * constructor decides which one. The form taking an ActionKind sets classId 0 and leads to
 * ComposeScreens.ActionPicker, and the form taking a Layout2 sets classId 1 and leads to
 * ComposeScreens.SavedLayoutsContent. Three fields are typed Object and hold different things in
 * each form, and invoke casts them back to the types its branch needs. The other fields are passed
 * straight through in both forms, in a different order for each target.
 */
package app.torvetro.ui;

import app.automation2.ActionKind;
import app.automation2.OtomasyonTaslagi;
import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import java.util.List;

public final class ListActionBinder implements Function2<Object, Object, Object> {
    /**
     * Holds an ActionKind when classId is 0 and a Layout2 when it is 1. invoke casts it back.
     */
    public final Object model;
    /**
     * Holds a String title when classId is 0 and a Function1 handler when it is 1.
     */
    public final Object titleOrHandler;
    public final Function1 onChange;
    /**
     * Holds an OtomasyonTaslagi when classId is 0 and a Function0 action when it is 1.
     */
    public final Object draftOrAction;
    public final boolean enabled;
    public final List items;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final Function1 onUpdate;
    public final int changed;
    public final int classId;

    /**
     * The handler and the action go into the shared Object fields. They reach SavedLayoutsContent
     * only through the casts in the default branch.
     */
    public ListActionBinder(Layout2 layout, List items, boolean enabled, Function1 onChange, Function0 onDismiss, Function1 onSelect, Function1 onUpdate, Function1 handler, Function0 action, int changed) {
        this.model = layout;
        this.items = items;
        this.enabled = enabled;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onUpdate = onUpdate;
        this.titleOrHandler = handler;
        this.draftOrAction = action;
        this.changed = changed;
        this.classId = 1;
    }

    public ListActionBinder(ActionKind actionKind, String title, Function1 onChange, OtomasyonTaslagi otomasyonTaslagi, boolean enabled, List items, Function1 onSelect, Function0 onDismiss, Function1 onUpdate, int changed) {
        this.model = actionKind;
        this.titleOrHandler = title;
        this.onChange = onChange;
        this.draftOrAction = otomasyonTaslagi;
        this.enabled = enabled;
        this.items = items;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onUpdate = onUpdate;
        this.changed = changed;
        this.classId = 0;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iChangedBits = ComposerKt.changedBits(this.changed | 1);
                // The casts match what the ActionKind constructor stored, which is the only
                // constructor that yields classId 0.
                ComposeScreens.ActionPicker((ActionKind) this.model, (String) this.titleOrHandler, this.onChange, (OtomasyonTaslagi) this.draftOrAction, this.enabled, this.items, this.onSelect, this.onDismiss, this.onUpdate, composer, iChangedBits);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // These casts succeed because the Layout2 constructor filled model, titleOrHandler
                // and draftOrAction with a Layout2, a Function1 and a Function0.
                ComposeScreens.SavedLayoutsContent((Layout2) this.model, this.items, this.enabled, this.onChange, this.onDismiss, this.onSelect, this.onUpdate, (Function1) this.titleOrHandler, (Function0) this.draftOrAction, composer2, ComposerKt.changedBits(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
