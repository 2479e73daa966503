package app.torvetro.arac.gosterge

/** A task of the helper's task list (GaugeAssistController.taskList), as the recent apps list names it. */
typealias LastTaskState = TaskInfo
