/*
 * Replays one CardOrderScreen.SeatHeaterItem call as a (Composer, Object) function. The
 * constructor captures every argument, and invoke forwards them in order with the Composer, flags
 * derived from changeBits, and defaultBits.
 */
package app.climate.ui;

import cache.ComposeFlags;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.torvetro.ui.CamColorScheme;
import icons.ItemIcon;

public final class ParamsInvoker implements Function2<Object, Object, Object> {
    public final ItemIcon source;
    public final String tag;
    public final Boolean nullableFlag;
    public final long timeoutMs;
    public final CamColorScheme mode;
    public final boolean enabledFlag;
    public final boolean visibleFlag;
    public final Function0 onClick;
    /**
     * The only value altered before the call: bit 0 is set and the result is passed through
     * ComposeFlags.changedFlags, so 4 becomes 5 first.
     */
    public final int changeBits;
    /**
     * Forwarded to SeatHeaterItem as the last argument, exactly as given.
     */
    public final int defaultBits;

    public ParamsInvoker(ItemIcon source, String tag, Boolean nullableFlag, long timeoutMs,
                         CamColorScheme mode, boolean enabledFlag, boolean visibleFlag, Function0 onClick,
                         int changeBits, int defaultBits) {
        this.source = source;
        this.tag = tag;
        this.nullableFlag = nullableFlag;
        this.timeoutMs = timeoutMs;
        this.mode = mode;
        this.enabledFlag = enabledFlag;
        this.visibleFlag = visibleFlag;
        this.onClick = onClick;
        this.changeBits = changeBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        // Fails with NullPointerException if the second argument is null; the value itself is not
        // used.
        arg1.getClass();
        int updatedChecks = ComposeFlags.changedFlags(changeBits | 1);
        CardOrderScreen.SeatHeaterItem(source, tag, nullableFlag, timeoutMs, mode, enabledFlag, visibleFlag, onClick, composer, updatedChecks, defaultBits);
        return Unit.INSTANCE;
    }
}
