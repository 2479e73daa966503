package app.torvetro.ui

/*
 * What the mirror-image pager, its loader and the layout under the map read from a car profile
 * (FileSource implements it): the profile's box [left, top, right, bottom] as fractions of the
 * 1920x1080 design frame. Written from its callers (LayoutSizeCalculator: weights[3] - weights[1]
 * is the map's height fraction; RenderAction, SignalStateLoader pass it on).
 */
interface ThemeRequest {
    val weights: FloatArray
}
