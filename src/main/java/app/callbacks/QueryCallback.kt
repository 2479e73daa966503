package app.callbacks

/** LoadStateCoroutine's name for [app.climate.ui.ArgLambda]: kind 15 is the details path "Ayrinti?kod=<code>". */
typealias QueryCallback = app.climate.ui.ArgLambda
