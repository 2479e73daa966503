package settings

/** The "remember the last mode" switch (id 8: gs.sonKipHatirla, ContextAction 27): SettingsPanelLambdas. */
typealias RememberModeSwitch = app.torvetro.ui.SettingsPanelLambdas
