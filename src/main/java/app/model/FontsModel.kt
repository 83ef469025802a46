/*
 * Names a Typeface and tracks whether it is selected, initially not.
 */
package app.model

import android.graphics.Typeface

data class FontsModel(var name: String, var typeFace: Typeface, var isSelected: Boolean = false)
