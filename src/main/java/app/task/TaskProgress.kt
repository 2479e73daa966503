package app.task

/** A run's progress, under the name the profile lambdas use. */
typealias TaskProgress = app.automation.ProcessStatus
