package model

/** Key of a chosen value (ToggleAction wraps the tapped value in it for a selection request). */
data class SecimAnahtari(val deger: String)
