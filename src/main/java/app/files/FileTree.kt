/*
 * Walks a file or directory tree lazily as a Sequence, listing each directory only when its node
 * is first asked for a file. FileIterator keeps a stack of nodes: the top node supplies the next
 * file, finished nodes are popped, and each subdirectory gets a new node pushed on top, so the
 * walk is depth-first. Every directory node yields its own directory along with its children. The
 * fixed direction puts each directory after its contents.
 */
package app.files

import java.io.File
import java.util.ArrayDeque

internal class FileTree(
    val root: File
) : Sequence<File> {
    /**
     * Fixed to bottom-up, so createNode always yields ListedDirNode.
     */
    private val direction = FileWalkDirection.BOTTOM_UP
    /**
     * With Int.MAX_VALUE, the depth check in gotoNext does not limit descent in practice.
     */
    private val maxDepth = Int.MAX_VALUE

    override fun iterator(): Iterator<File> {
        return FileIterator()
    }


    private abstract inner class DirectoryNode(rootDir: File) : Node(rootDir)

    // Yields the directory's children first and the directory itself last
    private inner class ListedDirNode(rootDir: File) : DirectoryNode(rootDir) {
        private var rootVisited = false

        private var children: Array<File>? = null

        private var index = 0

        private var exhausted = false

        /**
         * A null listing (an unreadable directory, for example) marks the node exhausted, so only
         * the root itself is returned. A directory d holding files a and b yields a, b, d.
         */
        override fun nextFile(): File? {
            if (!exhausted && children == null) {
                children = root.listFiles()
                if (children == null) {
                    exhausted = true
                }
            }
            val c = children
            if (c != null && index < c.size) {
                return c[index++]
            }

            if (!rootVisited) {

                rootVisited = true
                return root
            }

            return null
        }
    }

    // Yields the directory itself first, then its children
    private inner class DirOnlyNode(rootDir: File) : DirectoryNode(rootDir) {
        private var rootVisited = false

        private var children: Array<File>? = null

        private var index = 0

        /**
         * The root comes first. A null or empty listing then ends the node.
         */
        override fun nextFile(): File? {
            if (!rootVisited) {

                rootVisited = true
                return root
            } else {

                val c = children
                if (c != null && index >= c.size) {
                    return null
                }
            }

            if (children == null) {

                children = root.listFiles()
                if (children == null || children!!.isEmpty()) {
                    return null
                }
            }

            return children!![index++]
        }
    }

    private inner class FileLeafNode(rootFile: File) : Node(rootFile) {
        private var visited = false
        override fun nextFile(): File? {
            return if (visited) {
                null
            } else {
                visited = true
                root
            }
        }

    }

    private abstract inner class Node(val root: File) {

        abstract fun nextFile(): File?
    }

    private fun createNode(file: File): DirectoryNode {
        return when (direction) {
            FileWalkDirection.TOP_DOWN -> DirOnlyNode(file)
            FileWalkDirection.BOTTOM_UP -> ListedDirNode(file)
        }
    }
    private inner class FileIterator : AbstractIterator<File>() {
        private val stack = ArrayDeque<Node>()

        /**
         * A root that is neither a directory nor a file yields an empty sequence.
         */
        init {
            if (root.isDirectory) {
                stack.push(createNode(root))
            } else if (root.isFile) {
                stack.push(FileLeafNode(root))
            } else {
                done()
            }
        }

        override fun computeNext() {
            val next = gotoNext()
            if (next != null) {
                setNext(next)
            } else {
                done()
            }
        }

        /**
         * Trace for root r holding directory s, which holds file f. r's node returns s, so a node
         * for s is pushed. That node returns f, then s, then null, and is popped. r's node then
         * returns r, then null, giving f, s, r.
         */
        private tailrec fun gotoNext(): File? {

            val node = stack.peek() ?: return null

            val file = node.nextFile()
            if (file == null) {
                stack.pop()
                return gotoNext()
            } else {
                // The root check stops a node's own directory from being pushed again when the
                // node yields it last.
                if (file == node.root || !file.isDirectory || stack.size >= maxDepth) {
                    return file
                } else {
                    stack.push(createNode(file))
                    return gotoNext()
                }
            }
        }

    }

}
