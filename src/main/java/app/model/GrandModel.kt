/*
 * Mutable data class carrying both document fields (PDF path, first image, encryption) and folder
 * fields (name, size, last modified, encryption); isBusy starts true, other flags false.
 */
package app.model

data class GrandModel(
    var idParent: Int = 0,
    var folderId: Int = 0,
    var pdfPath: String = "",
    var firstImagePath: String = "",
    var encryption: Boolean = false,
    var foldersId: Int = 0,
    var folderParentId: Int = 0,
    var folderLastModified: Long = 0,
    var folderName: String = "",
    var foldersSize: Long = 0,
    var folderEncryption: Boolean = false,
    var myFiles: Boolean = false,
    var firstItem: Boolean = false,
    var isBusy: Boolean = true
)
