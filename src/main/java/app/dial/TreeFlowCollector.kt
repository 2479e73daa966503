package app.dial

// Önce parçanın kendisini, ardından alt parçalarının dizilerini sırayla verir.
internal suspend fun SequenceScope<DataSource2>.agacAcilim(parca: DataSource2) {
    // The piece always comes before its children; other types yield only themselves.
    yield(parca)
    when (val k = parca) {
        is Group -> for (c in k.children) yieldAll(c.parcaDizisi())
        is Repeat -> yieldAll(k.piece.parcaDizisi())
        is WindowPart -> for (cep in k.window.second) yieldAll(cep.parcaDizisi())
        else -> {}
    }
}
