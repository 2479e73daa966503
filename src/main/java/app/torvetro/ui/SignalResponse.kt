package app.torvetro.ui

/**
 * What a partition section shows: the app's own view, the map, another app (by package) or an empty placeholder; [key]
 * is stored ("i") and labels the section. PRIMARY and SECONDARY are the kinds resetSegments fills new sections with.
 */
enum class SignalResponse(val key: String, val editable: Boolean, val selectable: Boolean, val unique: Boolean) {
    PRIMARY("torvetro", true, true, true),
    SECONDARY("harita", true, true, true),
    APP("uygulama", true, true, false),
    PLACEHOLDER("bos", true, false, false);

    companion object {
        fun byKey(key: String?): SignalResponse? = entries.firstOrNull { it.key == key }
    }
}
