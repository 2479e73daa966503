package app.climate.ui;

/** Completes the wrapped deferred with Unit each time it is called. */
public final class UnitResumer implements b4.e_2 {
    public final int variant;
    public final a4.f_2 deferred;

    public UnitResumer(a4.f_2 deferred, int i) {
        this.variant = i;
        this.deferred = deferred;
    }

    @Override
    public final Object e(Object _obj, E3.d_2 continuation) {
        // Both branches complete the deferred with Unit. The continuation is never used.
        switch (this.variant) {
            case 0:
                A3.o_2 _unit = A3.o_2.a;
                this.deferred.u(_unit);
                return _unit;
            default:
                // Only this branch casts the argument, so anything but null or Unit throws
                // ClassCastException.
                A3.o_2 _unit2 = (A3.o_2) _obj;
                A3.o_2 _unit3 = A3.o_2.a;
                this.deferred.u(_unit3);
                return _unit3;
        }
    }
}
