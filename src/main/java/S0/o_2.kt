package S0

import android.view.View

/**
 * The focus-group node of an embedded Android view (FocusGroupPropertiesNode, Android-only) under
 * its shrunk name: the embedded [view], the host [owner] it sits in, and [t], the child of the
 * embedded view that last held focus.
 */
class o_2(val view: View, val owner: v0.t_2) {
    @JvmField
    var t: View? = null
}
