package app.torvetro.ui

/** A mirror view's layout callback under GaugeCallback's name ([app.tasks.TaskCallback]). */
typealias ViewCallback = app.tasks.TaskCallback
