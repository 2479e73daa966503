package app.torvetro.ui;

// Toggles a project kind: selecting the current kind again clears the selection.
public final class ModeSelectAction implements O3.a_2 {
    public final ProjectKind current;
    public final O3.c_2 onSelect;
    public final int mode;

    public ModeSelectAction(O3.c_2 onSelect, ProjectKind current, int mode) {
        this.mode = mode;
        this.onSelect = onSelect;
        this.current = current;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ProjectKind selk = ProjectKind.BAGLAM;
                if (this.current == selk) {
                    selk = null;
                }
                this.onSelect.invoke(selk);
                return A3.o_2.a;
            case 1:
                ProjectKind selk2 = ProjectKind.KATALOG;
                if (this.current == selk2) {
                    selk2 = null;
                }
                this.onSelect.invoke(selk2);
                return A3.o_2.a;
            case 2:
                ProjectKind selk3 = ProjectKind.UST_SERIT;
                if (this.current == selk3) {
                    selk3 = null;
                }
                this.onSelect.invoke(selk3);
                return A3.o_2.a;
            case 3:
                ProjectKind selk4 = ProjectKind.BOLME;
                if (this.current == selk4) {
                    selk4 = null;
                }
                this.onSelect.invoke(selk4);
                return A3.o_2.a;
            // Any mode above 3 toggles SABLON.
            default:
                ProjectKind selk5 = ProjectKind.SABLON;
                if (this.current == selk5) {
                    selk5 = null;
                }
                this.onSelect.invoke(selk5);
                return A3.o_2.a;
        }
    }
}
