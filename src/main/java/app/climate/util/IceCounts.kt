package app.climate.util

import app.torvetro.arac.byd.TextHelpers
import format.HashUtils

fun formatCounts(hCount: Int, sCount: Int, pCount: Int, rCount: Int): String {
    return if (hCount + sCount + pCount + rCount == 0) {
        "0"
    } else {
        HashUtils.buildLabel(
            "h",
            hCount,
            "s",
            sCount,
            if (pCount > 0) TextHelpers.appendInt(pCount, "p") else "",
        ).append("r").append(rCount)
            .toString()
    }
}
