package app.settings

import app.torvetro.ui.LayoutStore

/** The partition layout store (save(context, mode, layout)) under the settings' name. */
typealias PanelActions = LayoutStore
