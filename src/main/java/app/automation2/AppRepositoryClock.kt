package app.automation2

import app.automation.AppRepository
import java.util.Date

/** True while the vehicle reader the automations read from is attached. */
fun AppRepository.connectionCheck(): Boolean = reader != null

/** The current time, as the automation clock row shows it. */
fun AppRepository.currentDate(): Any? = Date()
