/*
 * Room entity for stickerImagesModel, one image sticker placed on an ImagesModel image: its file
 * path, position as x, y, top and left, rotation, width and height, and a deleted flag.
 */
package app.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * No parameter has a default, so every field must be passed; an id of 0 lets Room assign one on
 * insert.
 */
@Suppress("NAME_SHADOWING")
@Entity(
    tableName = "stickerImagesModel",
    foreignKeys = [ForeignKey(
        entity = ImagesEntity::class,
        parentColumns = ["idImagesModel"],
        childColumns = ["stickerImageId"],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * The stickerImageId column references ImagesModel.idImagesModel, and deleting that image removes
 * these stickers.
 */
data class ImageEntry(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField var id: Int,
    @ColumnInfo(name = "stickerImageId")
    @JvmField var stickerImageId: Int,
    @ColumnInfo(name = "ImgPath")
    @JvmField var imgPath: String,
    @ColumnInfo(name = "x")
    @JvmField var x: Float,
    @ColumnInfo(name = "y")
    @JvmField var y: Float,
    @JvmField var top: Float,
    @JvmField var left: Float,
    @JvmField var rotation: Float,
    @JvmField var height: Int,
    @JvmField var width: Int,
    @ColumnInfo(name = "isDeleted")
    @JvmField var isDeleted: Boolean
)
{
    /**
     * Float fields hash by their raw bit pattern, so 0.0f and -0.0f give different hashes, in line
     * with data-class equals, which also tells them apart.
     */
    override fun hashCode(): Int {
        var result: Int = id
        result = 31 * result + stickerImageId
        result = 31 * result + imgPath.hashCode()
        result = 31 * result + x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + left.hashCode()
        result = 31 * result + rotation.hashCode()
        result = 31 * result + height
        result = 31 * result + width
        // true adds 1 and false 0, so two rows differing only in isDeleted have hashes exactly 1
        // apart.
        result = 31 * result + (if (isDeleted) 1 else 0)
        return result
    }

    override fun toString(): String {
        // Labels the output StickerImageModel and ImgPath rather than the class and field names.
        return "StickerImageModel(id=$id, stickerImageId=$stickerImageId, ImgPath=$imgPath, x=$x, y=$y, top=$top, left=$left, rotation=$rotation, height=$height, width=$width, isDeleted=$isDeleted)"
    }

}
