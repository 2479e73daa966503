package app.climate.ui;

import app.actions.LayoutUtils;
import app.transfer.ActionInvoker;
import app.torvetro.arac.byd.KlimaYonKurali;
import app.torvetro.ui2.ComponentUtils;

import java.util.Set;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

public abstract class GaugeDrawing {
    /**
     * Each of the five arguments takes a 3-bit slot in changed, with slots starting at bits 1, 4,
     * 7, 10 and 13 for speed, accent, track, ticks and modifier.
     */
    public static final void ClimateGauge(final Integer speed, final long accent, final long track, final long ticks, final androidx.compose.ui.Modifier modifier, Composer composer, final int changed) {
        int i2;
        Set<KlimaYonKurali.Cikis> cikisSet;
        composer.startRestartGroup(304506500);
        if ((changed & 6) == 0) {
            i2 = (composer.changed(speed) ? 4 : 2) | changed;
        } else {
            i2 = changed;
        }
        if ((changed & 48) == 0) {
            i2 |= composer.changed(accent) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            i2 |= composer.changed(track) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            i2 |= composer.changed(ticks) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            i2 |= composer.changed(modifier) ? 16384 : 8192;
        }
        // Skips only when bit 0 is clear, every slot reads unchanged (2 + 16 + 128 + 1024 + 8192 =
        // 9362), and the composer allows skipping.
        if ((i2 & 9363) != 9362 || !composer.getSkipping()) {
            if (speed != null) {
                int value = speed.intValue();
                cikisSet = KlimaYonKurali.INSTANCE.cikislar(value);
            } else {
                cikisSet = null;
            }
            // A null speed and a null set both fall back to B3.z_2.g, so the draw lambda always
            // receives a set.
            Set cikislar = cikisSet == null ? kotlin.collections.EmptySet.INSTANCE : cikisSet;
            composer.startReplaceGroup(-2103067082);
            // The draw lambda is rebuilt when the set, track, ticks or accent changes. The
            // modifier is not a key.
            boolean z = composer.changed(cikislar) | ((i2 & 896) == 256) | ((i2 & 7168) == 2048) | ((i2 & 112) == 32);
            Object objectRememberedValue = composer.rememberedValue();
            if (z || objectRememberedValue == Composer.Companion.getEmpty()) {
                objectRememberedValue = new GaugeDrawLambda(accent, cikislar, track, ticks);
                composer.updateRememberedValue(objectRememberedValue);
            }
            kotlin.jvm.functions.Function1 onDraw = (kotlin.jvm.functions.Function1) objectRememberedValue;
            composer.endReplaceGroup();
            // The shift by 12 moves the modifier slot into the first slot for canvas.
            ComponentUtils.canvas(modifier, onDraw, composer, (i2 >> 12) & 14);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Recomposition replays with the original changed value, not the merged i2.
            scope.updateScope(new ClimateLambda(speed, accent, track, ticks, modifier, changed));
        }
    }

    public static final void drawGaugeArc(androidx.compose.ui.graphics.drawscope.DrawScope drawScope, long j, float f, float f2, float f3, float f4, float f5, float f6, float f7, float f8) {
        // Both ends share the same radius and origin. The stroke width is f8 times f, so it scales
        // with the radius.
        long jP = computeGaugeOffset(f2, f, f3, f4, f5);
        long jP2 = computeGaugeOffset(f2, f, f3, f6, f7);
        f0.d_2.o(drawScope, j, jP, jP2, f8 * f, 1, null, 480);
    }

    public static final void drawGaugeTicks(androidx.compose.ui.graphics.drawscope.DrawScope drawScope, float f, float f2, float f3, long j, long gaugeCenter, long j2) {
        long j4 = c0.b_2.h(gaugeCenter, j);
        long j5 = c0.b_2.b(c0.b_2.d(j4), j4);
        long j3 = ComponentUtils.offset(-c0.b_2.f(j5), c0.b_2.e(j5));
        long j6 = c0.b_2.h(gaugeCenter, c0.b_2.j(5.2f, j5));
        long j7 = computeGaugeOffset(f2, f, f3, c0.b_2.e(j), c0.b_2.f(j));
        float j8 = c0.b_2.e(j6);
        long j9 = computeGaugeOffset(f2, f, f3, c0.b_2.e(j5) + j8, c0.b_2.f(j5) + c0.b_2.f(j6));
        float f13 = f * 3.0f;
        // The tick line is three times f wide.
        f0.d_2.o(drawScope, j2, j7, j9, f13, 1, null, 480);
        long j15 = c0.b_2.i(gaugeCenter, c0.b_2.j(0.6f, j5));
        long j16 = c0.b_2.i(j6, c0.b_2.j(3.744f, j3));
        long j17 = c0.b_2.h(j6, c0.b_2.j(3.744f, j3));
        androidx.compose.ui.graphics.Path path = d0.P_2.i();
        path.moveTo(c0.b_2.e(computeGaugeOffset(f2, f, f3, c0.b_2.e(j15), c0.b_2.f(j15))), c0.b_2.f(computeGaugeOffset(f2, f, f3, c0.b_2.e(j15), c0.b_2.f(j15))));
        path.lineTo(c0.b_2.e(computeGaugeOffset(f2, f, f3, c0.b_2.e(j16), c0.b_2.f(j16))), c0.b_2.f(computeGaugeOffset(f2, f, f3, c0.b_2.e(j16), c0.b_2.f(j16))));
        path.lineTo(c0.b_2.e(computeGaugeOffset(f2, f, f3, c0.b_2.e(j17), c0.b_2.f(j17))), c0.b_2.f(computeGaugeOffset(f2, f, f3, c0.b_2.e(j17), c0.b_2.f(j17))));
        path.close();
        // The closed triangle is filled first and then outlined with a stroke 1.4 times f wide.
        f0.d_2.l(drawScope, path, j2, 0.0f, null, 60);
        float f6 = f * 1.4f;
        f0.d_2.l(drawScope, path, j2, 0.0f, f0.h_2.invoke(f6, 0.0f, 0, 1, null, 22), 52);
    }

    /**
     * Example: density 0.5, radius 100 and offsetX 10 make the last argument 60.
     */
    public static final long computeGaugeOffset(float offsetX, float gaugeRadius, float offsetY, float density, float gaugePadding) {
        return LayoutUtils.offsetOf(gaugePadding, gaugeRadius, offsetY, density * gaugeRadius + offsetX);
    }

    public static final void drawLevelIndicator(final long j, final androidx.compose.ui.Modifier modifier, Composer composer, final int i) {
        int i2;
        composer.startRestartGroup(149442677);
        if ((i & 6) == 0) {
            i2 = (composer.changed(j) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(modifier) ? 32 : 16;
        }
        if ((i2 & 19) != 18 || !composer.getSkipping()) {
            composer.startReplaceGroup(-375076021);
            // Only a colour reported as changed rebuilds the draw lambda. The modifier is not a
            // key.
            boolean colorChanged = (i2 & 14) == 4;
            Object objectRememberedValue = composer.rememberedValue();
            if (colorChanged || objectRememberedValue == Composer.Companion.getEmpty()) {
                objectRememberedValue = new ActionInvoker(j, 1);
                composer.updateRememberedValue(objectRememberedValue);
            }
            kotlin.jvm.functions.Function1 onDraw = (kotlin.jvm.functions.Function1) objectRememberedValue;
            composer.endReplaceGroup();
            // The shift by 3 moves the modifier slot into the first slot.
            ComponentUtils.canvas(modifier, onDraw, composer, (i2 >> 3) & 14);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PreviewLambda(j, modifier, i, 0));
        }
    }

    public static final long computeLevelOffset(float offsetX, float gaugeRadius, float offsetY, float density, float gaugePadding) {
        return LayoutUtils.offsetOf(gaugePadding, gaugeRadius, offsetY, density * gaugeRadius + offsetX);
    }
}
