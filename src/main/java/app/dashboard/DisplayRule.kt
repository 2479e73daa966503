package app.dashboard

/** When the front camera is shown on the dial. */
enum class DisplayRule(val key: String, val labelKey: String) {
    HER_ZAMAN("her", "kkm.her"),
    DONUSTE("donus", "kkm.donus"),
    YAVASTA("yavas", "kkm.yavas"),
}
