package L2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.commands.toDigitalTwin
import app.recording.AppScreenFunctions
import app.trip.CarSnapshot
import app.trip.DigitalTwin

/** The car's lights, doors and windows read from [snapshot], kept while the snapshot stays the same. */
@Composable
fun rememberDigitalTwin(snapshot: CarSnapshot?): DigitalTwin =
    remember(snapshot) { AppScreenFunctions.toDigitalTwin(snapshot) }
