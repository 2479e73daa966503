package app.automation;

/** Display item for the region. */
public final class RegionItem implements DisplayItem {

    public static final RegionItem INSTANCE = new RegionItem();

    /** Returns the label of the list item. */
    @Override
    public final String getLabel() {
        return "bolge";
    }

    @Override
    public final boolean equals(Object obj) {
        // Every RegionItem is equal to every other.
        return this == obj || (obj instanceof RegionItem);
    }

    @Override
    public final int hashCode() {
        // Because all instances are equal, a constant hash keeps hashCode consistent with equals.
        return -1257611553;
    }

    @Override
    public final String toString() {
        return "Bolge";
    }
}
