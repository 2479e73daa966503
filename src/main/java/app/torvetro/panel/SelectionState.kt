package app.torvetro.panel

/** The dial settings as the readout list reads them: the readouts shown ([app.dashboard.DialSettings.gauges]). */
typealias SelectionState = app.dashboard.DialSettings
