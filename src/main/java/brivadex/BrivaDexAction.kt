package brivadex

import com.quaverel.imagetopdfconverter.fragment.brivaDexFragment.BrivaDexFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The merge screen's "Next" button: runs MergeClickCoroutine off the main thread (it switches to
 * Main for its dialogs).
 */
class BrivaDexAction(
    private val fragment: BrivaDexFragment
) : () -> Unit {
    override fun invoke() {
        // Each tap launches its own coroutine in a fresh scope, which is not cancelled with the
        // fragment.
        CoroutineScope(Dispatchers.IO).launch {
            MergeClickCoroutine(fragment).execute()
        }
    }
}
