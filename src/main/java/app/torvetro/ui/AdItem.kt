package app.torvetro.ui

/** Bir ad ile istege bagli gorseli. */
class AdItem(val ad: String, val image: d0.f_2?)
