package app.byd.vehicle

import android.content.Context
import androidx.compose.runtime.Composable
import app.trip.AppearanceSettings

// The vehicle page's store: the stored Appearance (AppearanceSettings, "torvetro_model"/"gorunum").

/** Reads the stored look once (later calls keep the value in memory). */
fun loadVehicle(context: Context) = AppearanceSettings.loadAppearance(context)

/** The look in effect; reading it in composition recomposes on each save. */
@Composable
fun currentVehicle(): BydVehicleEntity = AppearanceSettings.settingsState.value

/** Stores [vehicle] and marks the preferences changed, as the paint choice does (AracKimligi.boyaKaydet). */
fun saveVehicle(context: Context, vehicle: BydVehicleEntity) = AppearanceSettings.markPreferenceChanged(context, vehicle)
