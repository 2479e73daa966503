/*
 * A no-argument getter over an Appearance, where kind picks the value returned. Kinds 0 to 2
 * return the key of the surface, rim or tint, kind 3 returns the negated getPlakaGizli flag boxed
 * as a Boolean, and any other kind returns getPlaka.
 */
package app.torvetro.ui;

import app.trip.Appearance;

public final class StateReader implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Appearance state;

    public StateReader(Appearance appearance, int i) {
        this.kind = i;
        this.state = appearance;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.state.getSurface().getKey();
            case 1:
                return this.state.getRim().getKey();
            case 2:
                return this.state.getTint().getKey();
            case 3:
                // Negated, so it is true when getPlakaGizli is false.
                return !this.state.getPlakaGizli();
            default:
                return this.state.getPlaka();
        }
    }
}
