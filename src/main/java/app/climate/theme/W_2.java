package app.climate.theme;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** The theme package's composition local under its compiled holder name (StateResetAction): the app colours. */
public final class W_2 {
    public static final ProvidableCompositionLocal a = ThemeLocals.localColors;

    private W_2() {
    }
}
