package app.automation

/**
 * The automation rules object (shared settings and checks of the automation rules), under the name
 * the dispatch lambdas use (LambdaAdapter kind 22 is its bound step check).
 */
typealias AutomationRules = app.rssi.observer.AutomationRules
