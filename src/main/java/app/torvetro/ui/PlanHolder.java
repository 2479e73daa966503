/*
 * Plain mutable holder pairing an item list with a source image bitmap.
 */
package app.torvetro.ui;

import androidx.compose.ui.graphics.ImageBitmap;
import java.util.List;

public final class PlanHolder {
    public List items;
    public ImageBitmap source;
}
