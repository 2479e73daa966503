package app.entries

/**
 * A list item that carries its own stable key; keyed lazy lists (BinaryDispatch kind 8) use
 * [value] as the item key.
 */
interface Entry {
    val value: Any
}
