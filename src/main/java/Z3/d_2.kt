package Z3

import android.os.Handler

/**
 * The coroutine dispatcher over an Android [Handler] (kotlinx.coroutines.android's HandlerContext)
 * under its shrunk name, with its handler as field i. Stand-in: the library class is internal, so
 * only the field the timeout-cancel callback reads is written.
 */
class d_2(@JvmField val i: Handler)
