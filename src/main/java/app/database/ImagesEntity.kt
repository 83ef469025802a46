/*
 * Room entity for ImagesModel, one image of a pdfParentTable row: original, cropped, filtered and
 * freehand file paths plus rotation, flips, filter choice and brightness, contrast and detail
 * settings. imagesNo links to idParent, so deleting the PDF deletes its images, and that in turn
 * deletes their sticker images.
 */
package app.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * No parameter has a default, so every field must be passed; an idImagesModel of 0 lets Room
 * assign the id on insert.
 */
@Suppress("NAME_SHADOWING")
@Entity(
    tableName = "ImagesModel",
    foreignKeys = [ForeignKey(
        entity = ImageItem::class,
        parentColumns = ["idParent"],
        childColumns = ["imagesNo"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class ImagesEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "idImagesModel")
    @JvmField var idImagesModel: Int,
    @ColumnInfo(name = "imagesNo")
    @JvmField var imagesNo: Int,
    @JvmField var originalImgPath: String,
    @JvmField var cropImgPath: String,
    @JvmField var filterFilePath: String,
    @JvmField var rotationDegree: Int,
    @JvmField var hFlip: Float,
    @JvmField var vFlip: Float,
    @JvmField var filterPosition: Int,
    @JvmField var brightness: Int,
    @JvmField var contrast: Int,
    @JvmField var details: Int,
    @JvmField var freeStylePath: String
)
{


    /**
     * Mixes all thirteen properties in declaration order with factor 31; for example idImagesModel
     * 1 and imagesNo 5 give 31 * 1 + 5 = 36 before the paths.
     */
    override fun hashCode(): Int {
        var result: Int = idImagesModel
        result = 31 * result + imagesNo
        result = 31 * result + originalImgPath.hashCode()
        result = 31 * result + cropImgPath.hashCode()
        result = 31 * result + filterFilePath.hashCode()
        result = 31 * result + rotationDegree
        // The flips are Floats and hash by raw bits, so 0.0f and -0.0f hash differently.
        result = 31 * result + hFlip.hashCode()
        result = 31 * result + vFlip.hashCode()
        result = 31 * result + filterPosition
        result = 31 * result + brightness
        result = 31 * result + contrast
        result = 31 * result + details
        result = 31 * result + freeStylePath.hashCode()
        return result
    }

    override fun toString(): String {
        // Labels the output ImagesTable rather than the class name.
        return "ImagesTable(idImagesModel=$idImagesModel, imagesNo=$imagesNo, originalImgPath=$originalImgPath, cropImgPath=$cropImgPath, filterFilePath=$filterFilePath, rotationDegree=$rotationDegree, hFlip=$hFlip, vFlip=$vFlip, filterPosition=$filterPosition, brightness=$brightness, contrast=$contrast, details=$details, freeStylePath=$freeStylePath)"
    }
}
