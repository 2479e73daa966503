package app.automation2

/**
 * The editor selection that carries no index or code of its own (CameraStateActions kind 7 opens it in the
 * editor as Duzenle(EditTarget)), beside [Tetik], [ConditionPath] and [StepIndex].
 */
object EditTarget : Network2
