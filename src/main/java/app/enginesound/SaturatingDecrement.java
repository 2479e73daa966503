/*
 * Returns step minus one, clamped at zero, and gives the same result for every mode value. For
 * example, 5 gives 4, 0 gives 0 and -3 gives 0.
 */
package app.enginesound;

import java.util.function.IntUnaryOperator;

/**
 * Degeri sifirin altina dusurmeden bir azaltir.
 */
public final class SaturatingDecrement implements IntUnaryOperator
{

    public final int mode;

    public SaturatingDecrement(int mode)
    {
        this.mode = mode;
    }

    @Override
    public final int applyAsInt(int step)
    {
        switch (mode)
        {
            case 0: return Math.max(0, step - 1);
            case 1: return Math.max(0, step - 1);
            default: return Math.max(0, step - 1);
        }
    }
}
