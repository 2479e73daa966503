package app.recording;

/**
 * The compiled int clamp under the name the climate package's drag handler calls it by
 * (RemoveListItemLambda: the dragged item's new index kept inside the list); the same as MathUtils.clamp.
 */
public final class ResourceLoader3 {
    private ResourceLoader3() {
    }

    /** [value] kept within [min]..[max]. */
    public static int clamp(int value, int min, int max) {
        return MathUtils.clamp(value, min, max);
    }
}
