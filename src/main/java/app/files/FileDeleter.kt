/*
 * Deletes a file or a whole tree, children before their parent directories.
 */
package app.files

import java.io.File

fun File.deleteRecursively(): Boolean {

    var res = true

    for (file in FileTree(this)) {

        if (!file.delete()) {
            // A failed delete only counts when the file still exists afterwards.
            if (file.exists()) res = false
        }

    }

    return res

}
