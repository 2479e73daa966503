/*
 * Reads a single flag that is computed lazily once, from DispatchTask(10); isEnabled unboxes the
 * result, so it must be a Boolean.
 */
package app.transfer;

import app.actions.DispatchTask;
import app.lazy.AppUtils;

public abstract class FeatureFlags {
    public static final kotlin.Lazy enabledLazy = AppUtils.createLazyValue(new DispatchTask(10));

    public static boolean isEnabled() {
        return ((Boolean) enabledLazy.getValue()).booleanValue();
    }
}
