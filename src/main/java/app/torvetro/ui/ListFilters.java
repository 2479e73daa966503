package app.torvetro.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ListFilters {
    // Keeps the values divisible by 12; falls back to the whole list when none are.
    public static List multiplesOfTwelve(List list) {
        ArrayList arrayList = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // intValue truncates, so 24.5 counts as 24 and is kept. 0 and -24 also pass, and null
            // or non-Number elements throw.
            if (((Number) next).intValue() % 12 == 0) {
                arrayList.add(next);
            }
        }
        // When nothing matches, including on empty input, the argument list itself is returned
        // rather than a copy.
        return !arrayList.isEmpty() ? arrayList : list;
    }
}
