package app.tracking

import androidx.compose.ui.geometry.Offset

/** A past position (geçmiş konum): where ([konum]) a point was at the time [saat] (ms). */
data class GecmisKonum(val saat: Long, val konum: Offset)
