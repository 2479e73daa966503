package app.torvetro.ui

import kotlin.jvm.internal.Ref

/** Records in [flag] whether its lifecycle owner is at least started ([active]). */
fun setActiveFlag(flag: Ref.BooleanRef, active: Boolean) {
    flag.element = active
}
