/*
 * Immutable value pairing a code string with a string map, equal to another GroupKey only when
 * both the code and the map are equal.
 */
package app.automation2;

import java.util.Map;

public final class GroupKey {
    public final String code;
    public final Map<String, String> data;

    public GroupKey(String code, Map<String, String> data) {
        this.code = code;
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupKey)) {
            return false;
        }
        GroupKey groupKey = (GroupKey) other;
        String code = groupKey.code;
        if (!this.code.equals(code)) {
            return false;
        }
        if (!data.equals(groupKey.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 * code.hashCode() + data.hashCode(), consistent with equals; both fields must
        // be non-null because equals and hashCode dereference them.
        int hash = code.hashCode() * 31;
        return data.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "Grup(kod=" + code + ", ad=" + data + ")";
    }
}
