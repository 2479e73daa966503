package app.climate.options

/** A choice shown by the text under [labelKey] (ActionRouter kind 8 localizes it). */
interface LabeledOption {
    val labelKey: String
}
