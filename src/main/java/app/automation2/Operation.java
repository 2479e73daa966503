/*
 * Immutable value of a code, a symbol and a string map; two Operations are equal only when all
 * three are equal, and hashCode uses the same three fields so equal values hash alike.
 */
package app.automation2;

import app.actions.LayoutMath;
import java.util.Map;

public final class Operation {
    public final String code;
    public final String symbol;
    public final Map<String, String> name;

    public Operation(String code, String symbol, Map<String, String> name) {
        this.code = code;
        this.symbol = symbol;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Operation)) {
            return false;
        }
        Operation operation = (Operation) other;
        String code = operation.code;
        if (!this.code.equals(code)) {
            return false;
        }
        if (!symbol.equals(operation.symbol)) {
            return false;
        }
        if (!name.equals(operation.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The code hash times 31 is combined with symbol by LayoutMath.hashString, and the map's
        // hash is added last; all three fields must be non-null.
        int hash = LayoutMath.hashString(code.hashCode() * 31, 31, symbol);
        return name.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "Islem(kod=" + code + ", sembol=" + symbol + ", ad=" + name + ")";
    }
}
