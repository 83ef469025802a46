/*
 * Room entity for pdfParentTable, one PDF with its file path, first image path, encryption flag
 * and size, filed under a FoldersTable row through folderId; deleting that folder deletes the row.
 */
package app.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * The suppression lets equals stay the data-class one, which compares the same six properties that
 * hashCode mixes.
 */
@Suppress("EqualsOrHashCode", "NAME_SHADOWING")
@Entity(
    tableName = "pdfParentTable",
    foreignKeys = [ForeignKey(
        entity = FolderEntity::class,
        parentColumns = ["foldersId"],
        childColumns = ["folderId"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class ImageItem(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "idParent")
    @JvmField var idParent: Int = 0,
    @ColumnInfo(name = "folderId")
    @JvmField var folderId: Int = 0,
    @JvmField var pdfPath: String = "",
    @ColumnInfo(name = "FirstImagePath")
    @JvmField var firstImagePath: String = "",
    @JvmField var encryption: Boolean = false,
    @JvmField var size: Long = 0L
)
{
    override fun hashCode(): Int {
        var result = idParent
        result = 31 * result + folderId
        result = 31 * result + pdfPath.hashCode()
        result = 31 * result + firstImagePath.hashCode()
        result = 31 * result + (if (encryption) 1 else 0)
        // size is a Long, so its hash xors the high and low 32 bits together.
        result = 31 * result + size.hashCode()
        return result
    }

    override fun toString(): String {
        // The label reads PDfModelTable and FirstImagePath, not the class and field names.
        return "PDfModelTable(idParent=$idParent, folderId=$folderId, pdfPath=$pdfPath, FirstImagePath=$firstImagePath, encryption=$encryption, size=$size)"
    }

}
