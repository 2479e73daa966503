/*
 * Exposes one shared Saver, built once at class load from two fixed parts.
 */
package app.saveable;

import androidx.compose.runtime.saveable.Saver;

public abstract class SaveableDefaults {
    public static final Saver defaultSaver;

    static {
        T.d_2 first = T.d_2.j;
        T.e_2 second = T.e_2.j;
        defaultSaver = new Saver(first, 16, second);
    }
}
