package controls

/** Context-only panel actions by kind (15: stop the moving windows, CamKontrolu.durdur). */
typealias ContextLambda = app.torvetro.ui.PermissionAction2
