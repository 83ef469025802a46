package tasks

import com.quaverel.imagetopdfconverter.fragment.watermarkdialogue.WaterMark

/**
 * Posted after a page-number error on the watermark screen: clears the error from the page number
 * field.
 */
class WaterMarkTask(private val watermark: WaterMark, private val code: Int) : Runnable {
    /**
     * code is not read, so the error is cleared whatever its value.
     */
    override fun run() {
        watermark.binding.pageNoEditText.error = null
    }
}
