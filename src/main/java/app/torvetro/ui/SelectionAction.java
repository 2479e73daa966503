/*
 * Sends a constant chosen by mode to onSelect, so one callback can be bound to many fixed choices.
 * The type of the value changes with the mode: enum constants, strings, a character, booleans or
 * null.
 */
package app.torvetro.ui;

import app.automation2.SihirbazAdimi;
import app.input.MediaUtilsKt;

// Passes a fixed value, chosen by mode, to the selection callback.
public final class SelectionAction implements kotlin.jvm.functions.Function0<Object> {
    public final kotlin.jvm.functions.Function1 onSelect;
    public final int mode;

    public SelectionAction(int mode, kotlin.jvm.functions.Function1 lambda) {
        this.onSelect = lambda;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Modes 0 to 3 send DutyType constants and modes 10 to 13 send SihirbazAdimi constants, so
        // a callback must accept whatever type its mode sends.
        switch (this.mode) {
            case 0:
                DutyType dutyType = DutyType.NOBET;
                this.onSelect.invoke(dutyType);
                return kotlin.Unit.INSTANCE;
            case 1:
                DutyType dutyType2 = DutyType.BAG;
                this.onSelect.invoke(dutyType2);
                return kotlin.Unit.INSTANCE;
            case 2:
                DutyType dutyType3 = DutyType.PM;
                this.onSelect.invoke(dutyType3);
                return kotlin.Unit.INSTANCE;
            case 3:
                DutyType dutyType4 = DutyType.EGIM;
                this.onSelect.invoke(dutyType4);
                return kotlin.Unit.INSTANCE;
            case 4:
                // Modes 4 and 5 send the same empty string.
                this.onSelect.invoke("");
                return kotlin.Unit.INSTANCE;
            case 5:
                this.onSelect.invoke("");
                return kotlin.Unit.INSTANCE;
            case 6:
                // Mode 6 sends null, so the callback must accept a null argument.
                this.onSelect.invoke((Object) null);
                return kotlin.Unit.INSTANCE;
            case 7:
                // Sends a boxed Character, not a String or a number.
                Character chValueOf = Character.valueOf('0');
                this.onSelect.invoke(chValueOf);
                return kotlin.Unit.INSTANCE;
            case 8:
                // Modes 8 and 9 send boxed true and false.
                Boolean boolValueOf = Boolean.valueOf(true);
                this.onSelect.invoke(boolValueOf);
                return kotlin.Unit.INSTANCE;
            case 9:
                Boolean boolValueOf2 = Boolean.valueOf(false);
                this.onSelect.invoke(boolValueOf2);
                return kotlin.Unit.INSTANCE;
            case 10:
                SihirbazAdimi sihirbazAdimi = SihirbazAdimi.NE_ZAMAN;
                this.onSelect.invoke(sihirbazAdimi);
                return kotlin.Unit.INSTANCE;
            case 11:
                SihirbazAdimi sihirbazAdimi2 = SihirbazAdimi.KOSUL;
                this.onSelect.invoke(sihirbazAdimi2);
                return kotlin.Unit.INSTANCE;
            case 12:
                SihirbazAdimi sihirbazAdimi3 = SihirbazAdimi.NE_YAPSIN;
                this.onSelect.invoke(sihirbazAdimi3);
                return kotlin.Unit.INSTANCE;
            case 13:
                SihirbazAdimi sihirbazAdimi4 = SihirbazAdimi.AYARLAR;
                this.onSelect.invoke(sihirbazAdimi4);
                return kotlin.Unit.INSTANCE;
            default:
                // Any mode above 13 or below 0 sends this localized text, looked up again on every
                // call rather than once at construction.
                this.onSelect.invoke(MediaUtilsKt.localize("as.hizlanma.nasil"));
                return kotlin.Unit.INSTANCE;
        }
    }
}
