/*
 * A table that maps ViewKind ordinals to one-based case numbers for switch statements, so ordinal
 * 2 maps to 3. Its length follows ViewKind.values(), and any slot past the fourth stays 0.
 */
package app.torvetro.ui;

public abstract class ViewKindSwitchMap {
    public static final int[] $SwitchMap$app$torvetro$ui$ViewKind;

    static {
        int[] iArr = new int[ViewKind.values().length];
        // Each write sits in its own try, so a NoSuchFieldError on one entry still leaves the
        // other entries filled.
        try {
            ViewKindCompanion companion = ViewKind.Companion;
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ViewKindCompanion companion = ViewKind.Companion;
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ViewKindCompanion companion = ViewKind.Companion;
            iArr[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ViewKindCompanion companion = ViewKind.Companion;
            iArr[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$torvetro$ui$ViewKind = iArr;
    }
}
