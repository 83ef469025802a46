/*
 * Mutable data class holding one text item's content, style, placement, size, rotation and flags,
 * defaulting to empty text in a 150 by 150 box.
 */
package app.model

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R

data class AddTextModel(
    var text: String = "",
    var textStructure: Int = 0,
    var gravity: Int = 1,
    var color: Int = R.color.black,
    var x: Float = 0f,
    var y: Float = 0f,
    var top: Float = 0f,
    var left: Float = 0f,
    var rotation: Float = 0f,
    var height: Int = 150,
    var width: Int = 150,
    var isDeleted: Boolean = false,
    var isDate: Boolean = false,
    var spinnerPosition: Int = 0,
    var fontName: String = "",
    var lineSpacing: Float = 1f,
    var letterSpacing: Float = 0f
)
