/*
 * Mutable per-project edit state: file paths for source, crop and filter output, image
 * adjustments, text styling, sticker lists and positions, each with a default so an empty instance
 * can be built.
 */
package app.model

import android.graphics.PointF
import android.graphics.RectF
import app.database.ImageEntry
import app.database.StickerItem
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

/**
 * As a data class its copy() is shallow, so the sticker lists, rectF and pointFs are shared with
 * the copy; color defaults to a resource id, not an ARGB value.
 */
data class WholeProjectModel(
    var filePath: String = "",
    var cropFilePath: String = "",
    var filterFilePath: String = "",
    var rotationDegree: Int = 360,
    var hFlip: Float = 0.0f,
    var vFlip: Float = 0.0f,
    var filterPosition: Int = 0,
    var rectF: RectF?=null,
    var brightness: Int = 100,
    var Contrast: Int = 100,
    var Details: Int = 100,
    var text: String = "",
    var textStructure: Int = 0,
    var gravity: Int = 8388659,
    var color: Int = R.color.black,
    var stickerTextView: MutableList<StickerItem>  = mutableListOf(),
    var stickerImageView: MutableList<ImageEntry> = mutableListOf(),
    var isDate: Boolean = false,
    var screenShotPath: String = "",
    var currentPosForTextSticker: Int = 0,
    var freeStyleImgPath: String = "",
    var freeStyleCropPath: String = "",
    var currentPosForImageSticker: Int = -1,
    var pointFs: Map<Int, PointF>? = null
)
