package app.torvetro.widgets

/** One option of a choice row (key, label, colour). */
typealias ChoiceOption = app.torvetro.ui.ChoiceOption
