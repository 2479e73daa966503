package app.torvetro.arac.gosterge

/** What the gauge detector found in a frame. */
enum class DetectionState { BOS, BULUNDU, YAPISIZ, YOK }
