/*
 * Acts as a flow collector that, for each emitted value, offers Unit to the wrapped channel and
 * returns Unit. Both variants do the same thing, except that the default variant first casts the
 * emitted value to Unit.
 */
package app.climate.ui;

/** Completes the wrapped deferred with Unit each time it is called. */
public final class UnitResumer implements kotlinx.coroutines.flow.FlowCollector {
    public final int variant;
    public final kotlinx.coroutines.channels.SendChannel deferred;

    public UnitResumer(kotlinx.coroutines.channels.SendChannel deferred, int i) {
        this.variant = i;
        this.deferred = deferred;
    }

    @Override
    public final Object emit(Object _obj, kotlin.coroutines.Continuation continuation) {
        switch (this.variant) {
            case 0:
                kotlin.Unit _unit = kotlin.Unit.INSTANCE;
                // offer does not suspend, so emit returns without waiting on the channel.
                this.deferred.offer(_unit);
                return _unit;
            default:
                // The cast throws ClassCastException if anything other than Unit or null is
                // emitted.
                kotlin.Unit _unit2 = (kotlin.Unit) _obj;
                kotlin.Unit _unit3 = kotlin.Unit.INSTANCE;
                this.deferred.offer(_unit3);
                return _unit3;
        }
    }
}
