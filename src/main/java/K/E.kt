package K

import j.G_2
import androidx.collection.MutableObjectIntMap

/** Cached result of an [F], together with the dependencies read while computing it. */
class E : U.E() {
    /** Snapshot id for which this record was last validated. */
    var c: Int = 0

    /** Snapshot write count for which this record was last validated. */
    var d: Int = 0

    /** Hash of the dependency records read while computing [f]. */
    var g: Int = 0

    /** Dependencies mapped to the nesting level at which they were read. */
    var e: MutableObjectIntMap<Any?> = G_2.a

    /** Computed value, or [h] while nothing has been calculated. */
    var f: Any? = h

    /**
     * Only e, f and g are copied. c and d stay as they are, so the copy must pass a full check in
     * c before it counts as valid.
     */
    override fun a(value: U.E) {
        val other = value as E
        e = other.e
        f = other.f
        g = other.g
    }

    override fun b(): U.E = E()

    /**
     * Valid when a value exists and either the snapshot id and write count are unchanged or the
     * dependency hash still matches. A match refreshes c and d, so the next check needs no rehash.
     */
    fun c(derivedState: F, snapshot: U.h_2): Boolean {
        var changed: Boolean
        synchronized(U.p_2.b) {
            changed = c != snapshot.d() || d != snapshot.h()
        }
        // The hash is computed outside the lock, which is held only for reading and writing c and
        // d.
        val valid = f !== h && (!changed || g == d(derivedState, snapshot))
        if (valid && changed) {
            synchronized(U.p_2.b) {
                c = snapshot.d()
                d = snapshot.h()
            }
        }
        return valid
    }

    fun d(derivedState: F, snapshot: U.h_2): Int {
        // e is read once under the lock. The loop then uses this local reference.
        val dependencies = synchronized(U.p_2.b) { e }
        // With no dependencies the hash stays 7.
        var hash = 7
        if (dependencies.e != 0) {
            val observers = d_2.E()
            val startCount = observers.i
            if (startCount > 0) {
                val content = observers.g
                for (k in 0 until startCount) {
                    (content[k] as o_2).b()
                }
            }
            // The finally block makes sure each observer's a is called even when reading a
            // dependency throws.
            try {
                val keys = dependencies.b
                val levels = dependencies.c
                val metadata = dependencies.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var slot = metadata[group]
                        // Skip groups of eight slots in which no slot is in use
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // 8 for every group but the last, which has 7. With lastIndex 2, group
                            // 0 gives 8 - ((-2).inv() ushr 31) = 8 - 0 = 8, and group 2 gives 8 -
                            // ((0).inv() ushr 31) = 8 - 1 = 7.
                            val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                            for (k in 0 until slotCount) {
                                // A low byte below 128, with its high bit clear, marks a slot in
                                // use.
                                if ((slot and 0xffL) < 128L) {
                                    // Group 2, slot 3 gives index 19.
                                    val index = (group shl 3) + k
                                    val stateObject = keys[index] as U.C_2
                                    // Only dependencies read directly by this calculation count
                                    if (levels[index] == 1) {
                                        val record = if (stateObject is F) {
                                            stateObject.h(
                                                U.p_2.j(stateObject.j, snapshot) as E,
                                                snapshot,
                                                false,
                                                stateObject.h
                                            )
                                        } else {
                                            U.p_2.j(stateObject.a(), snapshot)
                                        }
                                        // Mixes in each record's identity and its a, so a replaced
                                        // record or a changed a changes the hash.
                                        hash = (hash * 31 + System.identityHashCode(record)) * 31 + record.a
                                    }
                                }
                                // Moves the next slot's byte into the low eight bits.
                                slot = slot shr 8
                            }
                            // A partial group is the last one, so the scan ends here.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group++
                    }
                }
            } finally {
                val endCount = observers.i
                if (endCount > 0) {
                    val content = observers.g
                    for (k in 0 until endCount) {
                        (content[k] as o_2).a()
                    }
                }
            }
        }
        return hash
    }

    companion object {
        /** Marker for a result that has not been calculated yet. */
        @JvmField
        val h = Any()
    }
}
