package app.automation2

/** The automation editor's form state: the draft being edited. */
typealias WorkflowFormState = OtomasyonTaslagi
