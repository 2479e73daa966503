package app.climate.ui

import app.torvetro.ui.DriveMode
import app.torvetro.ui.Layout2
import app.torvetro.ui.PartitionLayoutState
import app.torvetro.ui.VehicleSize

/** Whether the layout follows the drive mode by itself ("dz.baglamOto"). */
internal val Layout2.autoEnabled: Boolean get() = auto

/** A drive mode's partition layout. */
internal fun Layout2.settingsFor(mode: DriveMode): PartitionLayoutState = getSection(mode)

/** How far the mode's screen is split (TAM: one full section). */
internal val PartitionLayoutState.level: VehicleSize get() = shape

/** The mode's screen is split into sections now (a collapsed layout shows the full single section). */
internal fun PartitionLayoutState.isActive(): Boolean = effectiveShape() != VehicleSize.TAM
