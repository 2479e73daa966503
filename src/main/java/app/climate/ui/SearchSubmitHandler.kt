/*
 * Calls onSubmit with null first, then forwards both strings unchanged to the callback held by
 * searchState.
 */
package app.climate.ui

class SearchSubmitHandler(
    private val onSubmit: CaptureSession,
    private val searchState: ParamBundle
) : Function2<String, String, Unit> {

    override fun invoke(oge: String, hedef: String) {
        this.onSubmit.invoke(null)
        this.searchState.callback.invoke(oge, hedef)
    }
}
