package app.byd.components

import androidx.compose.runtime.Composable
import app.byd.image.VehicleAssetItem
import app.byd.image.VehicleImageConfig
import app.climate.shared.rememberSceneSelection
import java.io.File

/**
 * The colour set to show ([selected] when it is among [assets], else the first) and its installed
 * pack folder (null until found or when not installed): the scene selection of [config].
 */
@Composable
fun rememberResolvedAsset(
    config: VehicleImageConfig,
    selected: VehicleAssetItem?,
    assets: List<VehicleAssetItem>,
): Pair<VehicleAssetItem?, File?> = rememberSceneSelection(config, selected, assets)
