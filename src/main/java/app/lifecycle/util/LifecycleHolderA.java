/*
 * Adapts a bare Lifecycle into a LifecycleOwner, so any code that takes an owner can be given a
 * plain Lifecycle; the field is set once and never reassigned.
 */
package app.lifecycle.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

/**
 * Returns from getLifecycle() the Lifecycle given at construction.
 */
public final class LifecycleHolderA implements LifecycleOwner {

    public final Lifecycle owner;

    public LifecycleHolderA(Lifecycle owner) {
        this.owner = owner;
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.owner;
    }
}
