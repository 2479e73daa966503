package app.transfer

/** Bir bağlantının adresi ve başlığı; kind iki kullanım biçimini ayırır. */
class LinkTarget(kind: Int, val uri: String?, val title: String?)
