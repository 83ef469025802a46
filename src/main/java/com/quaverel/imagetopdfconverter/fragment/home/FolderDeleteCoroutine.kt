/*
 * Wraps deleteFolder so that deleting the folder at position can be called from a suspend context.
 */
package com.quaverel.imagetopdfconverter.fragment.home

internal suspend fun Home.folderDeleteCoroutine(position: Int)  {
    deleteFolder(position)
}
