package app.transfer

import android.graphics.Paint

/**
 * [TypefacePaints.sharedCache] (kind 1): each thread's Paint for measuring overlay text, so
 * measuring reuses one Paint per thread instead of making one per call.
 */
class AddressComparator(val kind: Int) : ThreadLocal<Paint>() {
    override fun initialValue(): Paint = Paint(Paint.ANTI_ALIAS_FLAG)
}
