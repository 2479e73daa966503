package app.settings

import app.torvetro.ui.PartitionLayoutState

/** A mode's partition layout under the settings' name. */
typealias PanelState = PartitionLayoutState
