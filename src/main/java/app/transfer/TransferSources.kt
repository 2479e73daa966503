package app.transfer

/** What a bulk transfer sends: the bytes up to [end], read from absolute positions. */
interface TransferSource {
    val end: Long

    fun read(position: Long, length: Int): ByteArray
}

/** A transfer of bytes already in memory (a cover), from position 0. */
class BytesSource(private val bytes: ByteArray) : TransferSource {
    override val end: Long get() = bytes.size.toLong()

    override fun read(position: Long, length: Int): ByteArray =
        bytes.copyOfRange(position.toInt(), position.toInt() + length)
}

/** A transfer of [length] bytes of an opened clip file from [offset] (a range read). */
class RangeSource(private val reader: FileReader2, private val offset: Long, private val length: Int) : TransferSource {
    override val end: Long get() = offset + length

    override fun read(position: Long, length: Int): ByteArray = reader.readFully(length, position)
}
