package app.dial

/** Unit of a dial data source; DashValueFormatter.unitSymbol maps each by ordinal to its label. */
enum class ValueUnit {
    YOK,
    HIZ,
    KMSA,
    MPH,
    GUC,
    YUZDE,
    KWH,
    SICAKLIK,
    MESAFE,
    TUKETIM,
    DEVIR,
    DAKIKA,
    SURE,
    VOLT,
    DERECE,
    BASINC,
    PARTIKUL,
}
