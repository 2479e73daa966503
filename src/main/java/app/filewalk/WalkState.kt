package app.filewalk

import java.io.File

/** kotlin.io's walk direction: a directory before its children (TOP_DOWN) or after them (BOTTOM_UP). */
typealias WalkDirection = kotlin.io.FileWalkDirection

/** One level of the file tree walk (FileTreeIterator's stack): [nextFile] gives its files in turn, null when done. */
abstract class WalkState(val file: File) {
    abstract fun nextFile(): File?
}

/** The state of a directory being listed (TopDownDirectoryState / BottomUpDirectoryState). */
abstract class FileTreeState(file: File) : WalkState(file)

/** A walk started on a plain file: gives that file once. */
class FileLeaf(file: File) : WalkState(file) {
    private var visited = false

    override fun nextFile(): File? {
        if (visited) return null
        visited = true
        return file
    }
}
