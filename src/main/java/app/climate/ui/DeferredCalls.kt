package app.climate.ui

/** a4.j_2 (CompletableDeferred<Unit>) waited on under its shrunk member name: await(). */
internal suspend fun a4.j_2.w(): Unit = await()
