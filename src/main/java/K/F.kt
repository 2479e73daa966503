/*
 * Caches a computed value in E records and recomputes it only when E.c finds the cached record
 * stale. Reading value reports this state to the current snapshot's read observer and then
 * resolves a record through h. h either reuses a valid record or runs the calculation with a fresh
 * dependency map. A shared level holder in O0_2.a tracks nesting. Only a calculation that started
 * at level 0 stamps its result with the snapshot id and write count.
 */
package K

import androidx.collection.MutableObjectIntMap
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State

/** State whose value is computed by [h] and cached until one of the states it read changes. */
class F(policy: SnapshotMutationPolicy<Any?>?, calculation: () -> Any?) : U.D_2(), State<Any?> {
    val h: () -> Any? = calculation
    val i: SnapshotMutationPolicy<Any?>? = policy
    /**
     * Head of this state's record chain. a() returns it, and d() replaces it with the record
     * passed in.
     */
    var j: E = E()

    override fun a(): U.E = j

    override fun d(record: U.E) {
        j = record as E
    }

    override val value: Any?
        get() {
            // The current snapshot's read observer, if any, sees this state first. Passing true
            // below then replays the stored dependencies to the same observer.
            U.p_2.k().f()?.invoke(this)
            val snapshot = U.p_2.k()
            return h(U.p_2.j(j, snapshot) as E, snapshot, true, h).f
        }

    /**
     * Returns record itself when E.c accepts it for snapshot; otherwise returns a record holding a
     * freshly computed value. The calculation is taken as a parameter rather than read from the h
     * field.
     */
    fun h(record: E, snapshot: U.h_2, forceDependencyReads: Boolean, calculation: () -> Any?): E {
        var result = record
        if (record.c(this, snapshot)) {
            // Replays each stored dependency without recomputing, between the b() and a()
            // callbacks of every registered o_2. With a base level of 2, a dependency recorded at
            // level 1 is reported at level 3.
            if (forceDependencyReads) {
                val observers = d_2.E()
                val startCount = observers.i
                if (startCount > 0) {
                    val content = observers.g
                    for (k in 0 until startCount) {
                        (content[k] as o_2).b()
                    }
                }
                try {
                    val dependencies = record.e
                    // The holder is created at 0 on first use and reused afterwards, so the
                    // nesting count carries across calls on this holder.
                    val levelLocal = O0_2.a
                    var levelRef = levelLocal.g() as S.b_2?
                    if (levelRef == null) {
                        levelRef = S.b_2(0)
                        levelLocal.w(levelRef)
                    }
                    val baseLevel = levelRef.a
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
                                val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                for (k in 0 until slotCount) {
                                    if ((slot and 0xffL) < 128L) {
                                        val index = (group shl 3) + k
                                        val stateObject = keys[index] as U.C_2
                                        // Report the dependency again at the level it was first read at
                                        levelRef.a = baseLevel + levels[index]
                                        snapshot.f()?.invoke(stateObject)
                                    }
                                    slot = slot shr 8
                                }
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
                    levelRef.a = baseLevel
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
            return record
        }

        val newDependencies = MutableObjectIntMap<Any?>()
        val levelLocal = O0_2.a
        var levelRef = levelLocal.g() as S.b_2?
        if (levelRef == null) {
            levelRef = S.b_2(0)
            levelLocal.w(levelRef)
        }
        // An outermost read sees 0 here and runs the calculation at level 1. A derived state read
        // inside that calculation would see 1 and run at level 2.
        val nestedLevel = levelRef.a
        val observers = d_2.E()
        val startCount = observers.i
        if (startCount > 0) {
            val content = observers.g
            for (k in 0 until startCount) {
                (content[k] as o_2).b()
            }
        }
        val newValue = try {
            levelRef.a = nestedLevel + 1
            val computed = U.v_2.e(calculation, H.e_2(this, levelRef, newDependencies, nestedLevel))
            levelRef.a = nestedLevel
            computed
        } finally {
            val endCount = observers.i
            if (endCount > 0) {
                val content = observers.g
                for (k in 0 until endCount) {
                    (content[k] as o_2).a()
                }
            }
        }

        synchronized(U.p_2.b) {
            val current = U.p_2.k()
            val previous = record.f
            val policy = i
            // policy.a decides whether the new value counts as equal to the previous one. It is
            // only consulted once a previous value exists and a policy was given.
            if (previous !== E.h && policy != null && policy.a(newValue, previous)) {
                // Equivalent result: keep the record and only refresh its dependencies
                record.e = newDependencies
                record.g = record.d(this, current)
            } else {
                // Otherwise a writable record is obtained from U.p_2.m and filled from the head
                // record. Its a is set to the current snapshot id before it receives the new map,
                // hash and value.
                val first = j
                val writable = synchronized(U.p_2.b) {
                    val created = U.p_2.m(first, this)
                    created.a(first)
                    created.a = current.d()
                    created
                }
                result = writable as E
                result.e = newDependencies
                result.g = result.d(this, current)
                result.f = newValue
            }
        }

        // The stamped id and write count let the next E.c call skip rehashing the dependencies
        // while neither has changed.
        val level = O0_2.a.g() as S.b_2?
        if (level != null && level.a == 0) {
            U.p_2.k().m()
            synchronized(U.p_2.b) {
                val current = U.p_2.k()
                result.c = current.d()
                result.d = current.h()
            }
        }
        return result
    }

    /**
     * Resolves the record like value does, but it neither reports this state nor replays its
     * dependencies, and it returns the whole record instead of its value.
     */
    fun i(): E {
        val snapshot = U.p_2.k()
        return h(U.p_2.j(j, snapshot) as E, snapshot, false, h)
    }

    override fun toString(): String {
        val current = U.p_2.i(j) as E
        val record = U.p_2.i(j) as E
        // A stale or uncalculated record prints "<Not calculated>" instead of the value.
        return "DerivedState(value=${
            if (record.c(this, U.p_2.k())) record.f.toString() else "<Not calculated>"
        })@${hashCode()}"
    }
}
