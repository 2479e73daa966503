/*
 * Returns its directory on the first call, then its listed children one per call, then null. The
 * listing happens lazily on the second call.
 */
package app.filewalk

import java.io.File

// Önce dizinin kendisini, sonra çocuklarını verir.
class TopDownDirectoryState(
    val walker: FileTreeIterator,
    file: File,
) : FileTreeState(file) {
    var rootVisited = false
    var children: Array<File>? = null
    var index = 0

    override fun nextFile(): File? {
        if (!rootVisited) {
            rootVisited = true
            return file
        }
        listFiles()
        return if (children?.let { array -> index < array.size } == true) {
            requireNotNull(children)[index++]
        } else {
            null
        }
    }

    private fun listFiles() {
        // A null listFiles result leaves children null, so each later call lists again and returns
        // null.
        if (children == null) {
            children = file.listFiles()
        }
    }
}
