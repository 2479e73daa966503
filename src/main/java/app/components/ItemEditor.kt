package app.components

/**
 * An editable list's item editor: [onReplace] puts the chosen item in place of the one being edited
 * (new item first, then the item it replaces).
 */
class ItemEditor(val onReplace: (String, String) -> Unit)
