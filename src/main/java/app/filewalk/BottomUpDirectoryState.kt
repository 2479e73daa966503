/*
 * Yields a directory's listed children one by one, then the directory itself, then null.
 * FileTreeIterator descends into child directories, so each subtree comes out before its parent.
 */
package app.filewalk

import java.io.File

// Önce dizinin çocuklarını, en son dizinin kendisini verir.
class BottomUpDirectoryState(
    val walker: FileTreeIterator,
    file: File,
) : FileTreeState(file) {
    /**
     * Set when listFiles returns null, so an unreadable directory is not listed again and yields
     * only itself.
     */
    var listFailed = false
    var children: Array<File>? = null
    var index = 0
    var visited = false

    override fun nextFile(): File? {
        if (!listFailed && children == null) {
            children = file.listFiles()
            if (children == null) {
                listFailed = true
            }
        }

        if (children?.let { index < it.size } == true) return requireNotNull(children)[index++]
        if (!visited) {
            visited = true
            return file
        }
        return null
    }
}
