package filters

import app.model.FilterModel

/**
 * The preset filters of the filter screen: "None" and five black-and-white looks, each a 4x5
 * colour matrix (ColorMatrix layout). A page's filterPosition indexes this list.
 */
class FilterPresets {
    fun getFilterList(): ArrayList<FilterModel> {
        // Name i goes with filter kind i + 1, so the list order fixes each page's filterPosition.
        val names = arrayOf("None", "B&W1", "B&W2", "B&W3", "B&W4", "B&W5")
        val filters = ArrayList<FilterModel>()
        for (i in names.indices) {
            filters.add(FilterModel(names[i], createFilter(i + 1)))
        }
        return filters
    }

    /** 1 is the identity; 2 to 6 are grey (luma weights) with a contrast scale and an offset. */
    private fun createFilter(kind: Int): FloatArray {
        if (kind == 1) {
            return floatArrayOf(
                1f, 0f, 0f, 0f, 0f,
                0f, 1f, 0f, 0f, 0f,
                0f, 0f, 1f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f
            )
        }
        // Grey v maps to v times scale plus offset, clamped to 0 to 255; e.g. kind 3 turns 128
        // into 128 and 200 into 236.
        val (scale, offset) = when (kind) {
            2 -> 1f to 0f
            3 -> 1.5f to -64f
            4 -> 1f to 40f
            5 -> 0.8f to -20f
            else -> 2.5f to -192f
        }
        // The weights sum to 1, so with scale 1 a grey pixel keeps its value.
        val r = 0.299f * scale
        val g = 0.587f * scale
        val b = 0.114f * scale
        return floatArrayOf(
            r, g, b, 0f, offset,
            r, g, b, 0f, offset,
            r, g, b, 0f, offset,
            0f, 0f, 0f, 1f, 0f
        )
    }
}
