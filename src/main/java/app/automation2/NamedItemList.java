/*
 * Pairs a fixed name with a growable list of items and a filteredItems list that stays null until
 * something assigns it.
 */
package app.automation2;

import java.util.ArrayList;
import java.util.List;

public final class NamedItemList {
    public final String name;
    public final List<String> items = new ArrayList<>();
    public List<String> filteredItems = null;

    public NamedItemList(String str) {
        this.name = str;
    }
}
