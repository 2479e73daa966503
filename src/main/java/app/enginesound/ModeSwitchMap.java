/*
 * Static lookup table indexed by slot, with slots 0, 1 and 3 mapped to 1, 2 and 3. Unset slots
 * stay 0.
 */
package app.enginesound;

/** SourceType degerleri icin switch tablosu. */
public abstract class ModeSwitchMap
{

    public static final int[] $SwitchMap$app$enginesound$SourceType;

    static
    {
        // SourceType needs at least four constants, because a write to map[3] past the end fails
        // class initialisation.
        int[] map = new int[SourceType.values().length];
        try
        {
            SourceType type = SourceType.RADYO;
            // If NoSuchFieldError is thrown, it is swallowed and the slot keeps 0.
            map[0] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            SourceType type = SourceType.RADYO;
            map[1] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            SourceType type = SourceType.RADYO;
            map[3] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
        $SwitchMap$app$enginesound$SourceType = map;
    }

}
