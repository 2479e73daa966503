package app.climate.ui

/** The overlay's touch listener is TouchUpListener: its mode 2 removes the overlay on an outside touch. */
typealias OverlayTouchListener = TouchUpListener
