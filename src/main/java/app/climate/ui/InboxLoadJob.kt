package app.climate.ui

/** The climate bar editor's item rules under the name the editor's lambdas call them by: LayoutUtils. */
object InboxLoadJob {
    /** Every item the climate bar can hold, in the editor's order. */
    val items: List<String> get() = LayoutUtils.ALL_ITEMS

    /** Why [item] cannot join [layout] within [available] width ("var" already there, "yer" no room), or null. */
    fun findConflict(layout: List<String>, item: String, available: Int): String? = LayoutUtils.placeStatus(layout, item, available)
}
