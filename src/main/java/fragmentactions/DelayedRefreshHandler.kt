/*
 * When the result is the number 1, redraws the home list 200 ms later on the main thread. The
 * result must be a non-null Number, or the cast fails.
 */
package fragmentactions

import android.os.Handler
import android.os.Looper
import com.quaverel.imagetopdfconverter.fragment.baseFragment.BaseFragment
import kotlin.jvm.internal.Lambda

class DelayedRefreshHandler(
    val fragment: BaseFragment
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if ((result as Number).toInt() == 1) {
            Handler(Looper.getMainLooper()).postDelayed({
                fragment.homeRecycler.notifyDataSetChanged()
            }, 200)
        }
    }
}
