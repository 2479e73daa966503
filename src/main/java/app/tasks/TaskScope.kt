package app.tasks

/** The coroutine scope a screen hands to its cards' actions (the phone-control toggle launches its refresh in it). */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
