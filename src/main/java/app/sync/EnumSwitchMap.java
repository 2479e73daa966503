/*
 * Builds a lookup array the size of LocationSource's values for switch statements on that enum,
 * writing case number 1 into slot 0 and case number 2 into slot 1.
 */
package app.sync;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$app$sync$LocationSource;

    static {
        int[] map = new int[LocationSource.values().length];
        // If reading the enum constant throws NoSuchFieldError, that slot's write is skipped and
        // the slot stays 0, a value no case uses.
        try {
            LocationSource source = LocationSource.GPS;
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            LocationSource source = LocationSource.GPS;
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$sync$LocationSource = map;
    }
}
