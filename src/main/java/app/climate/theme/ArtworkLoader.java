package app.climate.theme;

import kotlin.jvm.functions.Function0;

/**
 * Placeholder artwork for the 30 icons of this supplier, whose vector paths are not in the tree: each
 * index draws one plain shape (circle, square, triangle, diamond or bar, by index) so that the icon
 * shows and neighbouring icons differ.
 */
public final class ArtworkLoader implements Function0<Object> {
    private static final String[] SHAPES = {
            "M4 12A8 8 0 1 0 20 12A8 8 0 1 0 4 12Z",
            "M5 5h14v14H5Z",
            "M12 4l8 15H4Z",
            "M12 3l9 9-9 9-9-9Z",
            "M4 10h16v4H4Z",
    };

    public final int index;

    public ArtworkLoader(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        return AppIcons.buildVectorIcon("artwork" + this.index, SHAPES[Math.floorMod(this.index, SHAPES.length)]);
    }
}
