package app.database

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A text sticker of one page. The stickerTextId column references ImagesModel.idImagesModel, and
 * deleting that image removes these stickers. fontName, lineSpacing and letterSpacing came with
 * version 2 and are null on rows migrated from version 1.
 */
@Entity(
    tableName = "stickerTextModel",
    foreignKeys = [ForeignKey(
        entity = ImagesEntity::class,
        parentColumns = ["idImagesModel"],
        childColumns = ["stickerTextId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["id"], unique = true)]
)
/**
 * With autoGenerate, an id of 0 lets Room assign the key on insert. A new sticker is 300 by 300 at
 * offset 0. The three nullable columns let rows migrated from version 1 load.
 */
data class StickerItem(
    @PrimaryKey(autoGenerate = true)
    @JvmField var id: Int,
    @JvmField var stickerTextId: Int,
    @JvmField var text: String,
    @JvmField var textStructure: Int,
    @JvmField var gravity: Int,
    @JvmField var color: Int,
    @JvmField var x: Float = 0f,
    @JvmField var y: Float = 0f,
    @JvmField var top: Float = 0f,
    @JvmField var left: Float = 0f,
    @JvmField var rotation: Float = 0f,
    @JvmField var height: Int = 300,
    @JvmField var width: Int = 300,
    @JvmField var isDeleted: Boolean = false,
    @JvmField var isDate: Boolean = false,
    @JvmField var spinnerPosition: Int = 0,
    @JvmField var fontName: String? = null,
    @JvmField var lineSpacing: Float? = null,
    @JvmField var letterSpacing: Float? = null
)
