/*
 * Room entity for FoldersTable rows, each with a name, a parentId pointing at another folder, a
 * modification time and an encryption flag with its password.
 */
package app.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Suppress("NAME_SHADOWING")
@Entity(tableName = "FoldersTable")
data class FolderEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "foldersId")
    @JvmField var foldersId: Int = 0,
    @JvmField var parentId: Int = 0,
    @JvmField var folderName: String = "",
    @JvmField var lastModified: Long = 0L,
    @ColumnInfo(name = "encryption")
    @JvmField var encryption: Boolean = false,
    @JvmField var password: String = ""
)
{
    /**
     * Every property is mixed in with factor 31, matching the data-class equals. For example,
     * foldersId 1 and parentId 2 give 31 * 1 + 2 = 33 before the name. Int overflow wraps.
     */
    override fun hashCode(): Int {
        var result = foldersId
        result = 31 * result + parentId
        result = 31 * result + folderName.hashCode()
        result = 31 * result + lastModified.hashCode()
        result = 31 * result + (if (encryption) 1 else 0)
        result = 31 * result + password.hashCode()
        return result
    }

    override fun toString(): String {
        // Labels the output FoldersTable and folderId rather than the class and field names.
        return "FoldersTable(folderId=$foldersId, parentId=$parentId, folderName=$folderName, lastModified=$lastModified, encryption=$encryption, password=$password)"
    }
}
