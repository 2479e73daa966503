package windows

/** The windows panel's state: the window card ([X2.WindowCardState]). */
typealias WindowPanelState = X2.WindowCardState
