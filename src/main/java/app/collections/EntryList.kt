package app.collections

/** The values array of an enum, as its entries are built from. */
typealias EntrySource = Array<out Enum<*>>

/** An enum's entries as a read-only list over its values array (the role of kotlin.enums.EnumEntries). */
class EntryList(entries: EntrySource) : List<Enum<*>> by entries.asList()
