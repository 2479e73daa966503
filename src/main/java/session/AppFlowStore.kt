package session

/** The screens' coroutine scope under the name the account step (app.screens.LoginContent) takes it. */
typealias AppFlowStore = kotlinx.coroutines.CoroutineScope
