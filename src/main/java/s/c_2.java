package s;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_notMobileKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

/*
 * Stand-in under a shrunk library name (foundation.layout's WindowInsetsHolder companion), written from its
 * only reader, WindowInsetsHelper.computeBottomOffset, whose value is reported as the navigation bar's pixels
 * ("gezinmePx"). It holds just what that reader reads.
 */

/**
 * [e(Composer)] is current(): the window insets of the composition; its [e] the navigation bars' insets,
 * whose e() gives their values in pixels, d being the bottom one.
 */
public final class c_2 {
    public final Bars e;

    private c_2(Bars e) {
        this.e = e;
    }

    public static c_2 e(Composer composer) {
        WindowInsets bars = WindowInsets_notMobileKt.getNavigationBars(WindowInsets.Companion, composer, 0);
        Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        return new c_2(new Bars(bars, density));
    }

    /** The navigation bars' insets at the composition's density. */
    public static final class Bars {
        private final WindowInsets insets;
        private final Density density;

        Bars(WindowInsets insets, Density density) {
            this.insets = insets;
            this.density = density;
        }

        public Values e() {
            return new Values(insets.getBottom(density));
        }
    }

    /** Inset values in pixels: d is the bottom. */
    public static final class Values {
        public final int d;

        Values(int d) {
            this.d = d;
        }
    }
}
