package automation

/** A web request step whose parts the user fills in; [index][app.automation.HttpStep.index] is its step ("adim:N"). */
typealias WebApiRequirement = app.automation.HttpStep
