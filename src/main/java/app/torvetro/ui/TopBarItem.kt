package app.torvetro.ui

/**
 * An item of the home screen's top bar ("ust", "ustSol"): [key] is stored, [shownByDefault] puts it in a new layout.
 * No constant is named anywhere in the tree, so none is listed here.
 */
enum class TopBarItem(val key: String, val shownByDefault: Boolean);
