package app.screen

/**
 * A screen that bound actions get ready, reload and close: DelegatedAction kind 5 calls
 * [prepare] and then [refresh], kind 6 calls [dismiss].
 */
interface ScreenState {
    fun prepare()
    fun refresh()
    fun dismiss()
}
