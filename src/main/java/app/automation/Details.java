/*
 * Value type that pairs a selected card with its automation JSON and the list of display items to
 * fill in, compared field by field.
 */
package app.automation;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 *
 * @param card      Selected card
 * @param automation Card's automation JSON
 * @param fields    Fields to fill in
 */
public final class Details {

    public final Card card;
    public final JSONObject automation;
    public final ArrayList<DisplayItem> fields;

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Details)) {
            return false;
        }
        Details ayrinti = (Details) obj;
        if (!this.card.equals(ayrinti.card)) {
            return false;
        }
        // org.json's JSONObject inherits Object.equals, so two automation objects match here only
        // when they are the same instance.
        if (!this.automation.equals(ayrinti.automation)) {
            return false;
        }
        return this.fields.equals(ayrinti.fields);
    }

    @Override
    public final int hashCode() {
        // Hash is ((card × 31) + automation) × 31 + fields, over the same three fields that equals
        // compares. For example, hashes 1, 2 and 3 give (31 + 2) × 31 + 3 = 1026.
        return this.fields.hashCode() + ((this.automation.hashCode() + (this.card.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Ayrinti(kart=" + this.card + ", otomasyon=" + this.automation + ", doldurulacak=" + this.fields + ")";
    }

    public Details(Card card, JSONObject jSONObject, ArrayList<DisplayItem> arrayList) {
        this.card = card;
        this.automation = jSONObject;
        this.fields = arrayList;
    }
}
