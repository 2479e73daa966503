package app.dashboard

/** How the front camera image is laid out on the dial. */
enum class PanoramaMode(val key: String, val labelKey: String) {
    PANORAMA("panorama", "kkm.panorama"),
    MERCEK("mercek", "kkm.mercek"),
}
