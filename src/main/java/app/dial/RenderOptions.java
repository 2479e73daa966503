package app.dial;

public final class RenderOptions {
    public final boolean enabled;
    public final float scale;
    public final float offsetX;
    public final float offsetY;
    public final float opacity;
    public final kotlin.Pair range;
    public final int count;
    public final int index;
    public final boolean recentlyAddedLabels;

    /** The starting options of a dial's top-level parts: every value at its default. */
    public RenderOptions() {
        this(false, 1.0F, 0.0F, 0.0F, 1.0F, null, 1, 0, false);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public RenderOptions(boolean enabled, float scale, float offsetX, float offsetY, float opacity, kotlin.Pair range, int count, int index, int mask) {
        // Example: mask 0x42 keeps every argument except scale, which becomes 1.0, and count,
        // which becomes 1. recentlyAddedLabels is always false through this constructor.
        this((mask & 1) != 0 ? false : enabled, (mask & 2) != 0 ? 1.0F : scale, (mask & 4) != 0 ? 0.0F : offsetX, (mask & 8) != 0 ? 0.0F : offsetY,
                (mask & 0x10) != 0 ? 1.0F : opacity, (mask & 0x20) != 0 ? null : range, (mask & 0x40) != 0 ? 1 : count,
                (mask & 0x80) != 0 ? 0 : index, false);
    }

    /**
     * The last parameter's type picks the constructor: an int is a default mask, a boolean sets
     * recentlyAddedLabels directly.
     */
    public RenderOptions(boolean enabled, float scale, float offsetX, float offsetY, float opacity, kotlin.Pair range, int count, int index, boolean recentlyAddedLabels) {
        this.enabled = enabled;
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.opacity = opacity;
        this.range = range;
        this.count = count;
        this.index = index;
        this.recentlyAddedLabels = recentlyAddedLabels;
    }

    // The names DashboardParser reads, by constructor position: the 5th value is the accumulated
    // scale, the 6th the rotation pivot, the last the inside-a-repeat flag.
    public float getAlpha() {
        return opacity;
    }

    @SuppressWarnings("unchecked")
    public kotlin.Pair<Float, Float> getLocale() {
        return range;
    }

    public boolean getVisible() {
        return recentlyAddedLabels;
    }
}
