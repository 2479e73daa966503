package statusbar

/** Set once the helper has repaired the car's status bar ("bydGorunumOnar" answered "tamam"). */
object StatusBarFix {
    @JvmField
    @Volatile
    var repaired = false
}
