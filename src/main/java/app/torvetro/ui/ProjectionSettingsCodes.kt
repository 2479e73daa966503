package app.torvetro.ui

import app.dashboard.LayoutType
import app.dashboard.ProjectionSettings
import app.dashboard.ScreenPlacement

/*
 * ProjectionSettings under the field names ConfigCodeHandler writes by code: design mode, the placement, the seven
 * float fields in declaration order (sol, ust, sag, alt, yakin, kaydirX, kaydirY) and the two switches (doldur,
 * otomatik).
 */

internal fun ProjectionSettings.copy(
    design: Boolean = inDesignMode,
    screenPlacement: ScreenPlacement = position,
    textScale: Float = left,
    controlScale: Float = top,
    contentScale: Float = right,
    panelOffset: Float = bottom,
    iconOffset: Float = near,
    textureIntensity: Float = shiftX,
    textureScale: Float = shiftY,
    liveWeather: Boolean = fill,
    transparentClusterPanel: Boolean = autoFit,
): ProjectionSettings = copy(
    inDesignMode = design,
    position = screenPlacement,
    left = textScale,
    top = controlScale,
    right = contentScale,
    bottom = panelOffset,
    near = iconOffset,
    shiftX = textureIntensity,
    shiftY = textureScale,
    fill = liveWeather,
    autoFit = transparentClusterPanel,
)

/** The settings with [layout] chosen (duzenDegistir: leaves design mode, swaps the TAM default shift). */
internal fun ProjectionSettings.withLayout(layout: LayoutType): ProjectionSettings = duzenDegistir(layout)
