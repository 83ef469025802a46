/*
 * Groups image models under a folder name; each instance gets its own default list.
 */
package app.model

data class GalleryFolderModel(val folderName: String = "", val pathsList: MutableList<ImageModel> = arrayListOf())
