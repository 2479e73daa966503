/*
 * Function1 that turns an Integer index into a label taken from the JSON object at that index in
 * items, then formats it through W3.k_2.w1.
 */
package app.telemetry;

import kotlin.jvm.functions.Function1;
import org.json.JSONArray;
import org.json.JSONObject;

public final class RowLabelMapper implements Function1 {
    public final int kind;
    public final JSONArray items;

    public RowLabelMapper(JSONArray jsonArray, int i) {
        this.kind = i;
        this.items = jsonArray;
    }

    @Override
    public final Object invoke(Object obj) {
        String group;
        switch (this.kind) {
            case 0:
                int index = ((Integer) obj).intValue();
                // An out-of-range index or an entry that is not an object gives null here, and a
                // missing "v" key gives an empty string from optString.
                JSONObject item = this.items.optJSONObject(index);
                String value = item != null ? item.optString("v") : null;
                if (value == null) {
                    value = "";
                }
                // For example, index 7 in a five-element array becomes "-".
                String label = value.length() == 0 ? "-" : value;
                return W3.k_2.w1(8, label);
            default:
                int groupIndex = ((Integer) obj).intValue();
                JSONObject groupItem = this.items.optJSONObject(groupIndex);
                if (groupItem != null) {
                    group = groupItem.optString("g");
                } else {
                    group = null;
                }
                if (group == null) {
                    group = "";
                }
                // Unlike kind 0, an empty group is passed on as is, without "-".
                return W3.k_2.w1(10, group);
        }
    }
}
