package X2

import androidx.compose.runtime.Composable
import app.torvetro.arac.byd.CamKontrolu

/** Each window's open percentage as the windows card shows it: app.windows.rememberWindowPositions. */
@Composable
fun rememberWindowPositions(): Map<CamKontrolu.Cam, Int?> = app.windows.rememberWindowPositions()
