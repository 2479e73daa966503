package app.torvetro.ui

/** StateUpdateAction4's name for the resume effects' pause result. */
typealias ResumeEffectResult = PauseEffectByKind
