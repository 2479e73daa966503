package app.automation;

/**
 * An item shown with a label.
 */
public interface DisplayItem {

    /** Returns the label of the list item. */
    String getLabel();
}
