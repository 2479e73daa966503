package render

/**
 * What a drawing step asks of the frame loop: keep drawing every frame ([SUREKLI]), draw one more
 * frame ([BIR_KARE]) or wait until asked again ([BEKLE]).
 */
enum class DriveStateKind { SUREKLI, BIR_KARE, BEKLE }

/** The frame loop's name for [DriveStateKind] (CanvasRenderer / FrameCallbackDispatcher). */
typealias StepOutcome = DriveStateKind
