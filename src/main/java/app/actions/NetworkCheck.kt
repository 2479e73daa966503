package app.actions

/**
 * The BYD data check (com.byd.trafficmonitor, see [TrafficMonitorCheck.runCheck]) under the name
 * networkCheckTask and NetworkCheckCollector call.
 */
object NetworkCheck {
    suspend fun check() = TrafficMonitorCheck.runCheck()
}
