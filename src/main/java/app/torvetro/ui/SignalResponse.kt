package app.torvetro.ui

/**
 * What a partition section shows: the app's own view, the projected map, another app (by package) or a placeholder;
 * [key] is stored ("i"). PRIMARY and SECONDARY are the kinds resetSegments fills new sections with. Keys follow the
 * "bol.i." texts (torvetro, projeksiyon, uygulama); the placeholder has no text there.
 */
enum class SignalResponse(val key: String, val editable: Boolean, val selectable: Boolean, val unique: Boolean) {
    PRIMARY("torvetro", true, true, true),
    SECONDARY("projeksiyon", true, true, true),
    APP("uygulama", true, true, false),
    PLACEHOLDER("bos", true, false, false);

    /** A section whose content is fixed (the app's own view, the projection): the app selector skips it. */
    val isPinned: Boolean get() = unique

    companion object {
        fun byKey(key: String?): SignalResponse? = entries.firstOrNull { it.key == key }
    }
}
