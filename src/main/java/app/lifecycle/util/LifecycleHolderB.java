package app.lifecycle.util;

import androidx.lifecycle.u_2;
import androidx.lifecycle.w_2;

/**
 * Returns from getLifecycle() the w_2 given at construction.
 */
public final class LifecycleHolderB implements u_2 {
    public final w_2 owner;

    public LifecycleHolderB(w_2 owner) {
        this.owner = owner;
    }

    @Override
    public final w_2 getLifecycle() {
        return this.owner;
    }
}
