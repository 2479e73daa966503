package app.torvetro.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The turn-signal camera page of the drawer (ScreenActionRouter route 4): CameraScreenContent's
 * index 8, the SINYAL_KAMERA page behind its driving warning, as a composable lambda.
 */
fun CamRecInline(menu: DrawerMenu): ComposableLambda =
    composableLambdaInstance(-1427306201, true, CameraScreenContent(menu, 8))
