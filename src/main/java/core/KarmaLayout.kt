package core

/** The composite ("karma:") camera layout: first / second OEM camera and whether it fills the view. */
typealias KarmaLayout = app.recording.LayoutConfig
