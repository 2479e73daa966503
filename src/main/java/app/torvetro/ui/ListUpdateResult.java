/*
 * A value object that pairs an ArrayList and a RecordInfo with an updated flag. equals and
 * hashCode compare all three fields, the list and the record through their own equals and
 * hashCode, so two results with equal list contents match even when they are different list
 * objects. toString prints the fields under the labels written in it.
 */
package app.torvetro.ui;

import app.torvetro.arac.gosterge.RecordInfo;

import java.util.ArrayList;

public final class ListUpdateResult {
    public final ArrayList list;
    public final RecordInfo record;
    public final boolean updated;

    public ListUpdateResult(ArrayList list, RecordInfo record, boolean z) {
        this.list = list;
        this.record = record;
        this.updated = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListUpdateResult)) {
            return false;
        }
        ListUpdateResult other = (ListUpdateResult) obj;
        // list and record are dereferenced without null checks. A null in either one throws
        // NullPointerException here and in hashCode instead of comparing as unequal.
        if (!this.list.equals(other.list) || !this.record.equals(other.record) || this.updated != other.updated) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (((this.list.hashCode() * 31) + this.record.hashCode()) * 31) + Boolean.hashCode(this.updated);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Sonuc(liste=");
        stringBuilder.append(this.list);
        stringBuilder.append(", kayit=");
        stringBuilder.append(this.record);
        stringBuilder.append(", guncellendi=");
        stringBuilder.append(this.updated);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
