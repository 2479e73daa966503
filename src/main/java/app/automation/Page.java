/*
 * Value type for one page of records: the overall total, the page number and the items on that
 * page, compared field by field.
 */
package app.automation;

import java.util.ArrayList;

import app.common.HashCombiner;

/**
 *
 * @param total Total number of records
 * @param page Page number
 * @param items Items on this page
 */
public final class Page {

    public final int total;
    public final int page;
    /**
     * Raw ArrayList, so page equality rests on each item's own equals.
     */
    public final ArrayList items;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Page)) {
            return false;
        }
        Page sayfa = (Page) obj;
        if (this.total != sayfa.total) {
            return false;
        }
        if (this.page != sayfa.page) {
            return false;
        }
        return this.items.equals(sayfa.items);
    }

    @Override
    public final int hashCode() {
        // The hash is items.hashCode() plus HashCombiner.combine over the page and 31 times the
        // total's hash. It covers the same fields as equals, so equal pages hash alike.
        return this.items.hashCode() + HashCombiner.combine(this.page, Integer.hashCode(this.total) * 31, 31);
    }

    @Override
    public final String toString() {
        return "Sayfa(toplam=" + this.total + ", sayfa=" + this.page + ", ogeler=" + this.items + ")";
    }

    public Page(int i, int i2, ArrayList arrayList) {
        this.total = i;
        this.page = i2;
        this.items = arrayList;
    }
}
