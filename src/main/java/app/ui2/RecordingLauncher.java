/*
 * Takes a Composer and an Integer and calls one of two composables again with values captured at
 * construction. The constructor used fixes the mode: the Recording constructor sets 0 and leads to
 * MathUtils.RecordingRow, and the String constructor sets 1 and leads to
 * RouteComposables.RouteBadge. The fields name, option and callback are typed Object so each
 * constructor can store its own types there, and invoke casts them back according to the mode.
 */
package app.ui2;

import app.panel.RouteComposables;
import app.recording.MathUtils;
import app.trip.Recording;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.cache.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class RecordingLauncher implements Function2<Object, Object, Object> {

    /**
     * Set only by the constructors. Any value other than 0 takes the RouteBadge branch.
     */
    public final int mode;
    /**
     * Holds a Recording in mode 0 and a String in mode 1.
     */
    public final Object name;
    /**
     * Holds a Function4 in mode 0 and an ImageVector in mode 1.
     */
    public final Object option;
    public final long durationMillis;
    public final boolean enabled;
    /**
     * Holds a Function1 in mode 0 and a Modifier in mode 1.
     */
    public final Object callback;
    public final Function0 action;
    public final int flags;

    public RecordingLauncher(String name, ImageVector option, long durationMillis, boolean enabled, Modifier callback, Function0 action, int flags) {
        this.mode = 1;
        this.name = name;
        this.option = option;
        this.durationMillis = durationMillis;
        this.enabled = enabled;
        this.callback = callback;
        this.action = action;
        this.flags = flags;
    }

    public RecordingLauncher(Recording recording, Function0 action, Function4 option, boolean enabled, long durationMillis, Function1 callback, int flags) {
        this.mode = 0;
        this.name = recording;
        this.action = action;
        this.option = option;
        this.enabled = enabled;
        this.durationMillis = durationMillis;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Sets bit 0 of the captured flags before passing them on. For example, 2 becomes
                // 3; the other branch does the same.
                int i = ComposerKt.updateChangedFlags(flags | 1);
                Recording recording = (Recording) name;
                long durationMillis = this.durationMillis;
                Function1 callback = (Function1) this.callback;
                MathUtils.RecordingRow(recording, action, (Function4) option, enabled, durationMillis, callback, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int i = ComposerKt.updateChangedFlags(flags | 1);
                // The argument order differs from RecordingRow: here durationMillis comes before
                // enabled, and action comes after the Modifier.
                RouteComposables.RouteBadge((String) name, (ImageVector) option, durationMillis, enabled, (Modifier) callback, action, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
