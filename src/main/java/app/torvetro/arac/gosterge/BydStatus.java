package app.torvetro.arac.gosterge;

/**
 * What the window dump shows of the car's own (BYD) bottom bar window: kind 0 unknown (no dump or
 * no parse), 1 present but hidden, 2 shown (label = its short window name, bottom = its frame
 * bottom in px), 3 absent.
 */
public final class BydStatus {
    public static final BydStatus UNKNOWN = new BydStatus(0, "", -1);

    public final int kind;
    public final String label;
    public final int bottom;

    public BydStatus(int kind, String label, int bottom) {
        this.kind = kind;
        this.label = label;
        this.bottom = bottom;
    }

    @Override
    public String toString() {
        return "BydStatus(" + kind + ", " + label + ", " + bottom + ")";
    }
}
