package app.torvetro.ui

/** Holds the option currently picked; the preview is refreshed when it changes. */
class SelectionHolder {
    var selected: SelectionOption? = null
}
