package widgets

/** A rule card's state: its display [options]. */
class WidgetState(val options: Options) {
    /** [showShadow]: the rule runs in shadow mode (AutomationRule.shadowMode), marked by a chip. */
    data class Options(val showShadow: Boolean)
}
