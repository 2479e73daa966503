package g4;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/** Shrunk kotlinx.coroutines.sync.MutexKt under its shrunk member names. */
public final class d_2 {
    private d_2() {
    }

    /** Mutex() */
    public static Mutex a() {
        return MutexKt.Mutex(false);
    }
}
