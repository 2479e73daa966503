package app.torvetro.arac.gosterge

/** A stillness report of the cluster frame (FinishResult "bitti", DrivingSample "suruyor"): duration and speed. */
typealias StillEvent = TaskDisplayHelper
