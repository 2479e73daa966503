package app.dial

/**
 * What a dial design's window part shows ("source"): the map, another app, the front camera or a
 * photo. Keys follow the lowercase style of the other design enums (ShapeType); the design files
 * themselves are not in the tree.
 */
enum class WindowSource(val key: String) {
    MAP("map"),
    APP("app"),
    CAMERA_FRONT("camera_front"),
    PHOTO("photo");

    companion object {
        val all: List<WindowSource> get() = entries
    }
}
