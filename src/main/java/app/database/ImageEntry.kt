package app.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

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
 * these stickers. In SQL, posX and posY are stored as the columns x and y.
 */
data class ImageEntry(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int,
    @ColumnInfo(name = "stickerImageId")
    var stickerId: Int,
    @ColumnInfo(name = "ImgPath")
    var imgPath: String,
    @ColumnInfo(name = "x")
    var posX: Float,
    @ColumnInfo(name = "y")
    var posY: Float,
    var top: Float,
    var left: Float,
    var rotation: Float,
    var height: Int,
    var width: Int,
    @ColumnInfo(name = "isDeleted")
    var deleted: Boolean
)
{
    /**
     * The deleted flag adds 1 or 0. Float fields hash by bit pattern, so equal-looking NaN or
     * signed-zero values need care.
     */
    override fun hashCode(): Int {
        var result: Int = id
        result = 31 * result + stickerId
        result = 31 * result + imgPath.hashCode()
        result = 31 * result + posX.hashCode()
        result = 31 * result + posY.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + left.hashCode()
        result = 31 * result + rotation.hashCode()
        result = 31 * result + height
        result = 31 * result + width
        result = 31 * result + (if (deleted) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "StickerImageModel(id=$id, stickerImageId=$stickerId, ImgPath=$imgPath, x=$posX, y=$posY, top=$top, left=$left, rotation=$rotation, height=$height, width=$width, isDeleted=$deleted)"
    }

}
