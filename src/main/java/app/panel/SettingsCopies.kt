package app.panel

import app.recording.DetectionSettings
import app.recording.RegistrationPlan

/** SettingsUpdater kind 2: the parking guard ("parktaNobet", RegistrationPlan.parkedGuard). */
fun RegistrationPlan.copy(parkingNightShift: Boolean): RegistrationPlan = copy(parkedGuard = parkingNightShift)

/** SettingsUpdater kind 15: the PDE switch (na.pde, DetectionSettings.pdeStart). */
fun DetectionSettings.copy(notifyEnabled: Boolean): DetectionSettings = copy(pdeStart = notifyEnabled)
