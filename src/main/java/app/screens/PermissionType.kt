package app.screens

/** The rows of the setup screen's permissions page ("ks.izinler"), in row order (RequestPermissionAction's index). */
enum class PermissionType { KAMERA, MIKROFON, KONUM, USTTE, ARAC }

/** The same kinds under the name the request-all block (PermissionCheckFlow) takes them by. */
typealias ConnectionStatus = PermissionType
