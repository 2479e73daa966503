package app.nobet

/** 320x320 kare içinde kırpma bölgesi: sol üst köşe ve boyutlar, piksel olarak. */
data class ActivityCallbacks(val left: Int, val top: Int, val width: Int, val height: Int)
