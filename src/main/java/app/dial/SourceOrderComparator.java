/*
 * Comparator selected by mode. Mode 0 passes the ordinals of two DataSource values to m0.c_2.i,
 * and every mode other than 0 passes the names of two Files, so those modes all behave the same.
 */
package app.dial;

import java.io.File;
import java.util.Comparator;

public final class SourceOrderComparator implements Comparator {
    public final int mode;

    public SourceOrderComparator(final int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.mode) {
            case 0: {
                return m0.c_2.i(((DataSource)o).ordinal(), ((DataSource)o2).ordinal());
            }
            case 1: {
                return m0.c_2.i(((File)o).getName(), ((File)o2).getName());
            }
            default: {
                return m0.c_2.i(((File)o).getName(), ((File)o2).getName());
            }
        }
    }
}
