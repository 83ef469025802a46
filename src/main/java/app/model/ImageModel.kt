/*
 * Wraps a File with a selection flag; as a plain class, instances compare by reference.
 */
package app.model

import java.io.File

class ImageModel(var file: File) {
    var isSelected: Boolean = false
}
