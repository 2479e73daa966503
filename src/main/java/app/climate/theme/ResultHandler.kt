package app.climate.theme

/**
 * Activity-result callbacks of the screens, by kind. Kind 23 is the storage dialog's permission
 * request (SeatComponents.titledDialog): the dialog reads the permissions again when it recomposes
 * on resume (RefreshOnResume), as the camera section does, so the answer itself needs no handling.
 */
class ResultHandler(private val kind: Int) : (Map<String, Boolean>) -> Unit {
    override fun invoke(result: Map<String, Boolean>) = Unit
}
