package host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.work.Configuration
import androidx.work.WorkManager
import com.quaverel.imagetopdfconverter.activities.MainActivity
import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The host's part of starting the app: initializes WorkManager (Robolectric runs no content
 * providers), launches the manifest's launcher activity (its Application is the manifest's), lets
 * the main looper settle (system property start.settle, seconds, default 2), prints the screen's
 * name and texts and writes the screen to a PNG (system property start.png, default target/start.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Another test in the same JVM may have initialized it already, and initializing twice
        // throws.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The main looper is paused: idleFor moves the clock ahead and runs the tasks that fall
        // due within the settle time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(System.getProperty("start.settle", "2").toLong()))
        val root = activity.window.decorView
        // A fixed 1080x1920 layout gives the PNG the same size whatever display Robolectric sets
        // up.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        println("Screen: " + activity.resources.getResourceEntryName(
            Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination!!.id))
        printTexts(root)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File(System.getProperty("start.png", "target/start.png"))
        // absoluteFile gives a bare relative name a parent folder to create.
        out.absoluteFile.parentFile?.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG: " + out.absolutePath)
    }

    private fun printTexts(view: View) {
        // Views that are invisible or gone are skipped along with all their children.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
