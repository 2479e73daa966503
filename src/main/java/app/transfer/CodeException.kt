package app.transfer

/** Hata kodunu tasiyan istisna. */
class CodeException(val code: String) : Exception(code)
