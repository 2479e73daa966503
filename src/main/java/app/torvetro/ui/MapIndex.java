/*
 * Pairs two insertion-ordered maps, byId and byName, in one holder whose references cannot be
 * reassigned.
 */
package app.torvetro.ui;

public final class MapIndex {
    public final java.util.LinkedHashMap byId;
    public final java.util.LinkedHashMap byName;

    public MapIndex(java.util.LinkedHashMap byId, java.util.LinkedHashMap byName) {
        this.byId = byId;
        this.byName = byName;
    }
}
