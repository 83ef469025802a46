/*
 * Checks the filter presets: their names in order, that "None" leaves a red page unchanged, and
 * that "B&W1" turns it into grey at about the luma-weighted brightness.
 */
package filters

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FilterPresetsTest {

    private fun filtered(matrix: FloatArray?, color: Int): Int {
        // Every pixel of a solid 4x4 source is the same colour, so one read pixel stands for the
        // whole result.
        val source = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        val out = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        Canvas(out).drawBitmap(source, 0f, 0f, Paint().apply { colorFilter = ColorMatrixColorFilter(matrix) })
        return out.getPixel(2, 2)
    }

    @Test
    fun presetsTurnAColourPageGreyAndNoneKeepsIt() {
        val presets = FilterPresets().getFilterList()
        assertEquals(listOf("None", "B&W1", "B&W2", "B&W3", "B&W4", "B&W5"), presets.map { it.name })
        val red = Color.rgb(200, 40, 40)
        assertEquals(red, filtered(presets[0].filter, red))
        val grey = filtered(presets[1].filter, red)
        // With red, green and blue all equal, the pixel is grey.
        assertEquals(Color.red(grey), Color.green(grey))
        assertEquals(Color.green(grey), Color.blue(grey))
        // 0.299*200 + 0.587*40 + 0.114*40 = 87.9
        assertTrue(Color.red(grey) in 86..90)
    }
}
