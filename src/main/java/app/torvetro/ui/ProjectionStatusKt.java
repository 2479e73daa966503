package app.torvetro.ui;

import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The projection status screens' statics as the compiled Java callers name them. ProjectionStatusKt.kt
 * compiles to ProjectionStatusKtKt, so this class does not clash with it. LocalGaugeStyle is the
 * gauges' style local of GaugeComposables.kt.
 */
public final class ProjectionStatusKt {
    private ProjectionStatusKt() {
    }

    public static final ProvidableCompositionLocal LocalGaugeStyle = GaugeComposablesKt.getLocalGaugeStyle();
}
