// Stand-in for androidx.media3.transformer.Composition (media3 is an Android-only AAR that no registry serves as a jar).
package androidx.media3.transformer;

import java.util.List;

/** The items an export is made of. */
public final class Composition {
    public final List<EditedMediaItem> items;

    Composition(List<EditedMediaItem> items) {
        this.items = items;
    }
}
