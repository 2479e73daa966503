/*
 * Sends a ProjectKind to onSelect, or null when the kind fixed by mode is already the current one,
 * so choosing the selected kind again clears the selection.
 */
package app.torvetro.ui;

// Toggles a project kind: selecting the current kind again clears the selection.
public final class ModeSelectAction implements kotlin.jvm.functions.Function0<Object> {
    public final ProjectKind current;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final int mode;

    public ModeSelectAction(kotlin.jvm.functions.Function1 onSelect, ProjectKind current, int mode) {
        this.mode = mode;
        this.onSelect = onSelect;
        this.current = current;
    }

    @Override
    public final Object invoke() {
        // Modes 0 to 3 map to BAGLAM, KATALOG, UST_SERIT and BOLME; any other value maps to
        // SABLON.
        switch (this.mode) {
            case 0:
                ProjectKind selk = ProjectKind.BAGLAM;
                // Compares enum constants by identity, and a null current never matches, so the
                // kind itself is sent. Example: with current KATALOG, mode 1 sends null and mode 0
                // sends BAGLAM.
                if (this.current == selk) {
                    selk = null;
                }
                this.onSelect.invoke(selk);
                return kotlin.Unit.INSTANCE;
            case 1:
                ProjectKind selk2 = ProjectKind.KATALOG;
                if (this.current == selk2) {
                    selk2 = null;
                }
                this.onSelect.invoke(selk2);
                return kotlin.Unit.INSTANCE;
            case 2:
                ProjectKind selk3 = ProjectKind.UST_SERIT;
                if (this.current == selk3) {
                    selk3 = null;
                }
                this.onSelect.invoke(selk3);
                return kotlin.Unit.INSTANCE;
            case 3:
                ProjectKind selk4 = ProjectKind.BOLME;
                if (this.current == selk4) {
                    selk4 = null;
                }
                this.onSelect.invoke(selk4);
                return kotlin.Unit.INSTANCE;
            default:
                ProjectKind selk5 = ProjectKind.SABLON;
                if (this.current == selk5) {
                    selk5 = null;
                }
                this.onSelect.invoke(selk5);
                return kotlin.Unit.INSTANCE;
        }
    }
}
