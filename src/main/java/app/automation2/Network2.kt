package app.automation2

/** The item selected in the automation editor. */
interface Network2
