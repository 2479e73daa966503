package widgets

/** An effect a rule runs with, shown as a chip: GOLGE is the shadow mode (the rule runs without acting, "od.ay.golge"). */
enum class EffectKind(val labelKey: String) {
    GOLGE("od.ay.golge"),
}
