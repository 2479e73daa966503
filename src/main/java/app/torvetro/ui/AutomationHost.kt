package app.torvetro.ui

/**
 * The scene widget a drag starts from (ChartUpdater: a cancelled drag puts it back through
 * [ValueSetter], which takes a [SceneWidget]).
 */
typealias AutomationHost = SceneWidget
