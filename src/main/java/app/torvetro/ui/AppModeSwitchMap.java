/*
 * Builds, once when the class loads, a table that turns a WheelRegion position into a small case
 * number that a switch can branch on. Slots that are never written stay 0, which no case uses.
 */
package app.torvetro.ui;

// Switch-case lookup table indexed by WheelRegion ordinal.
public abstract class AppModeSwitchMap {
    /**
     * The length equals WheelRegion.values().length. Entries hold 1 to 7, placed out of order:
     * slot 0 holds 1, slot 3 holds 2, slot 4 holds 3, slot 1 holds 4, slot 2 holds 7.
     */
    public static final int[] $SwitchMap$app$torvetro$ui$WheelRegion;

    static {
        int[] iArr = new int[WheelRegion.values().length];
        // Each write has its own try, so a NoSuchFieldError leaves only that slot at 0 and the
        // later slots are still filled.
        try {
            WheelRegion region = WheelRegion.KATALOG;
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            WheelRegion region = WheelRegion.KATALOG;
            iArr[3] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            WheelRegion region = WheelRegion.KATALOG;
            iArr[4] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            WheelRegion region = WheelRegion.KATALOG;
            iArr[1] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            WheelRegion region = WheelRegion.KATALOG;
            iArr[5] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            WheelRegion region = WheelRegion.KATALOG;
            iArr[6] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            WheelRegion region = WheelRegion.KATALOG;
            iArr[2] = 7;
        } catch (NoSuchFieldError e) {
        }
        // The field is assigned only after every write has run, so readers see the finished table.
        $SwitchMap$app$torvetro$ui$WheelRegion = iArr;
    }
}
