/*
 * Comparator whose rule is chosen by mode and whose search data is the shared keys list. Mode 0
 * orders Number indices by the size of the List each one picks out of keys. Modes 1 and 2 rank
 * MenuItem or MenuItem2 labels by a single check against one key. Every other mode ranks
 * LibraryOption labels by whether they pass a check against all keys. Outside mode 0, a rank is 0
 * for a match and 1 otherwise, and the two ranks are passed to m0.c_2.i.
 */
package app.dial;

import app.automation2.AutomationTables;
import app.automation2.LibraryOption;
import app.torvetro.ui.DashboardComponents;
import app.torvetro.ui.MenuItem;
import app.torvetro.ui.MenuItem2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class SortKeyComparator implements Comparator {
    public final int mode;
    public final ArrayList keys;

    public SortKeyComparator(int mode, ArrayList keys) {
        this.mode = mode;
        this.keys = keys;
    }

    @Override
    public final int compare(Object o, Object o1) {
        int secondAllMatch = 0;
        ArrayList keys = this.keys;
        switch (mode) {
            case 0:
                // Indices of larger groups sort first
                return m0.c_2.i(((List) keys.get(((java.lang.Number) o1).intValue())).size(),
                        ((List) keys.get(((java.lang.Number) o).intValue())).size());
            case 1:
                // Entries matching the first key sort first
                return m0.c_2.i(!W3.r_2.G0(DashboardComponents.normalize(((MenuItem) o).label), (String) B3.p_2.u0(keys), false) ? 1 : 0,
                        !W3.r_2.G0(DashboardComponents.normalize(((MenuItem) o1).label), (String) B3.p_2.u0(keys), false) ? 1 : 0);
            case 2:
                return m0.c_2.i(!W3.r_2.G0(DashboardComponents.normalize(((MenuItem2) o).label), (String) B3.p_2.u0(keys), false) ? 1 : 0,
                        !W3.r_2.G0(DashboardComponents.normalize(((MenuItem2) o1).label), (String) B3.p_2.u0(keys), false) ? 1 : 0);
            default:
                {
                    // Entries matching every key sort first
                    LibraryOption first = (LibraryOption) o;
                    int firstAllMatch;
                    // firstAllMatch ends as 1 when keys is empty or when every key passes
                    // W3.k_2.N0 on the normalized label, and as 0 at the first key that fails. For
                    // example, keys a and b, with a passing and b failing, give 0 and so rank 1.
                    decided: {
                        matchedAll: {
                            if (!keys.isEmpty()) {
                                Iterator iterator = keys.iterator();
                                String key;
                                do {
                                    if (!iterator.hasNext()) {
                                        break matchedAll;
                                    }
                                    key = (String) iterator.next();
                                    List entries = AutomationTables.entries;
                                } while (W3.k_2.N0(AutomationTables.normalize(first.label), key, false));
                                firstAllMatch = 0;
                                break decided;
                            }
                        }
                        firstAllMatch = 1;
                    }
                    // XOR with 1 turns a full match into rank 0 and a miss into rank 1.
                    Integer firstRank = firstAllMatch ^ 1;
                    LibraryOption second = (LibraryOption) o1;
                    // The second entry goes through the same loop inline and returns at once:
                    // exhausted keys give rank 0 and a failing key gives rank 1. Empty keys give
                    // rank 0 to both entries, so they tie.
                    if (!keys.isEmpty()) {
                        Iterator iterator = keys.iterator();
                        String key;
                        do {
                            if (!iterator.hasNext()) {
                                int allMatch = 1;
                                return m0.c_2.i(firstRank, allMatch ^ 1);
                            }
                            key = (String) iterator.next();
                            List entries = AutomationTables.entries;
                        } while (W3.k_2.N0(AutomationTables.normalize(second.label), key, false));
                        return m0.c_2.i(firstRank, secondAllMatch ^ 1);
                    }
                    secondAllMatch = 1;
                    return m0.c_2.i(firstRank, secondAllMatch ^ 1);
                }
        }
    }
}
