package navigation

/** The navigation route in progress; blank while none is set. */
object Navigation {
    @JvmField
    @Volatile
    var route: String = ""
}
