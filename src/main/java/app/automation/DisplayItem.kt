package app.automation

/**
 * An item shown with a label.
 */
interface DisplayItem {

    /** The label of the list item. */
    val label: String
}
