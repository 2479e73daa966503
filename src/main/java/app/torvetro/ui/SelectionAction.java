package app.torvetro.ui;

import app.automation2.SihirbazAdimi;
import app.input.MediaUtilsKt;

// Passes a fixed value, chosen by mode, to the selection callback.
public final class SelectionAction implements O3.a_2 {
    public final O3.c_2 onSelect;
    public final int mode;

    public SelectionAction(int mode, O3.c_2 lambda) {
        this.onSelect = lambda;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // The callback gets a different type per mode: DutyType for 0 to 3, String for 4 and 5,
        // null for 6, Character for 7, Boolean for 8 and 9, SihirbazAdimi for 10 to 13, and
        // localized text otherwise. Each instance's callback must accept its mode's type.
        switch (this.mode) {
            case 0:
                DutyType dutyType = DutyType.NOBET;
                this.onSelect.invoke(dutyType);
                return A3.o_2.a;
            case 1:
                DutyType dutyType2 = DutyType.BAG;
                this.onSelect.invoke(dutyType2);
                return A3.o_2.a;
            case 2:
                DutyType dutyType3 = DutyType.PM;
                this.onSelect.invoke(dutyType3);
                return A3.o_2.a;
            case 3:
                DutyType dutyType4 = DutyType.EGIM;
                this.onSelect.invoke(dutyType4);
                return A3.o_2.a;
            case 4:
                // Modes 4 and 5 both send an empty string.
                this.onSelect.invoke("");
                return A3.o_2.a;
            case 5:
                this.onSelect.invoke("");
                return A3.o_2.a;
            case 6:
                this.onSelect.invoke((Object) null);
                return A3.o_2.a;
            case 7:
                Character chValueOf = Character.valueOf('0');
                this.onSelect.invoke(chValueOf);
                return A3.o_2.a;
            case 8:
                Boolean boolValueOf = Boolean.valueOf(true);
                this.onSelect.invoke(boolValueOf);
                return A3.o_2.a;
            case 9:
                Boolean boolValueOf2 = Boolean.valueOf(false);
                this.onSelect.invoke(boolValueOf2);
                return A3.o_2.a;
            case 10:
                SihirbazAdimi sihirbazAdimi = SihirbazAdimi.NE_ZAMAN;
                this.onSelect.invoke(sihirbazAdimi);
                return A3.o_2.a;
            case 11:
                SihirbazAdimi sihirbazAdimi2 = SihirbazAdimi.KOSUL;
                this.onSelect.invoke(sihirbazAdimi2);
                return A3.o_2.a;
            case 12:
                SihirbazAdimi sihirbazAdimi3 = SihirbazAdimi.NE_YAPSIN;
                this.onSelect.invoke(sihirbazAdimi3);
                return A3.o_2.a;
            case 13:
                SihirbazAdimi sihirbazAdimi4 = SihirbazAdimi.AYARLAR;
                this.onSelect.invoke(sihirbazAdimi4);
                return A3.o_2.a;
            default:
                this.onSelect.invoke(MediaUtilsKt.localize("as.hizlanma.nasil"));
                return A3.o_2.a;
        }
    }
}
