package app.settings

import app.torvetro.ui.DriveMode

/** The drive mode a partition layout is saved for, under the settings' name. */
typealias PanelConfig = DriveMode
