package app.torvetro.ui

/** Shape of a mode's partition layout: one full section, two or three stacked sections; [key] is stored ("b"). */
enum class VehicleSize(val key: String, val segmentCount: Int) {
    TAM("tam", 1),
    IKI("iki", 2),
    UC("uc", 3);

    val tmplN: Int get() = segmentCount
}
