/*
 * Two lookup tables that turn GaugeStyle and GaugeSlot positions into small case numbers, filled
 * once when the class is first initialized.
 */
package app.dashboard;

public abstract class WhenMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Each array is as long as its enum, and positions not assigned stay 0, such as position 0
        // in both tables.
        int[] iArr = new int[GaugeStyle.values().length];
        // Each assignment sits in its own try, so a NoSuchFieldError from one entry still leaves
        // the others filled.
        try {
            EnumCompanion companion = GaugeStyle.Companion;
            iArr[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            EnumCompanion companion = GaugeStyle.Companion;
            iArr[2] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            EnumCompanion companion = GaugeStyle.Companion;
            iArr[3] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
        // GaugeSlot positions map out of order: 2 to 1, 5 to 2, 1 to 3, 3 to 4 and 4 to 5.
        int[] iArr2 = new int[GaugeSlot.values().length];
        try {
            EnumCompanion companion = GaugeSlot.Companion;
            iArr2[2] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            EnumCompanion companion = GaugeSlot.Companion;
            iArr2[5] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            EnumCompanion companion = GaugeSlot.Companion;
            iArr2[1] = 3;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            EnumCompanion companion = GaugeSlot.Companion;
            iArr2[3] = 4;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            EnumCompanion companion = GaugeSlot.Companion;
            iArr2[4] = 5;
        } catch (NoSuchFieldError unused8) {
        }
        $EnumSwitchMapping$1 = iArr2;
    }
}
