/*
 * The three outcomes refreshKadran picks: GOM shows the projection, BIRAK releases it, YOK does
 * neither.
 */
package app.dashboard

internal enum class RefreshAction { YOK, GOM, BIRAK }
