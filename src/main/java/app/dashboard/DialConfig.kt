package app.dashboard

/**
 * Dial settings cut to their projection ([DialSettings.profile]); the other parts keep their defaults.
 * WidgetUpdater keeps only this part in the snapshot it writes.
 */
fun DialConfig(profile: ProjectionSettings): DialSettings = DialSettings().copy(projection = profile)
