package app.torvetro.ui

/** DriveModeSwitch's names for the home layout vocabulary: the scene kind. */
typealias UdKind = MovementKind

/** The section layout of one drive mode (DriveModeSwitch). */
fun Layout2.forMode(driveMode: DriveMode): PartitionLayoutState = getSection(driveMode)

/** The home scene the layout uses (DriveModeSwitch compares it with YOLDA). */
val Layout2.usage: MovementKind get() = scene

/** A section layout the user closed is not animated. */
val PartitionLayoutState.disabled: Boolean get() = collapsed

/** The section layout's shape. */
fun PartitionLayoutState.partition(): VehicleSize = shape

/** The section layout's sections, in order. */
fun PartitionLayoutState.signals(): List<Partition> = sections

/** What a section shows. */
val Partition.response: SignalResponse get() = kind

/** The app's own view: it shows the road scene only while the scene is on the road (YOLDA). */
val SignalResponse.Companion.ON_ROAD: SignalResponse get() = SignalResponse.PRIMARY

/** The projected view: shown whatever the scene is. */
val SignalResponse.Companion.ALWAYS: SignalResponse get() = SignalResponse.SECONDARY
