package app.torvetro.ui;

import app.graphics.BitmapHolder;
import java.util.List;

/**
 * Plain mutable holder. Both fields stay null until they are assigned.
 */
public final class PlanHolder {
    public List items;
    public BitmapHolder source;
}
