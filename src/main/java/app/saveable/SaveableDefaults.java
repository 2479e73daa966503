package app.saveable;

import B.z_2;

/**
 * Built like SaveableStateStore.stateSaver, but from the j instances instead of the i ones.
 */
public abstract class SaveableDefaults {
    public static final z_2 defaultSaver;

    static {
        T.d_2 first = T.d_2.j;
        T.e_2 second = T.e_2.j;
        defaultSaver = new z_2(first, 16, second);
    }
}
