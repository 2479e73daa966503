/*
 * Shared Supplier that, on each get, wraps a new FloatArrayBox.newArray result in a new
 * FloatArrayBox.
 */
package app.torvetro.ui;

import graphics.FloatArrayBox;

import java.util.function.Supplier;

public final class FloatArrayFactory implements Supplier {
    public static final FloatArrayFactory INSTANCE = new FloatArrayFactory();

    @Override
    public final Object get() {
        float[] values = FloatArrayBox.newArray();
        return new FloatArrayBox(values);
    }
}
