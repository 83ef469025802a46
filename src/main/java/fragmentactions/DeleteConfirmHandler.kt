/*
 * On the answer "yes", shows a progress dialog and runs allPdfSort on the IO dispatcher in the
 * fragment's lifecycle scope. A null answer or any other answer is ignored.
 */
package fragmentactions

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.quaverel.imagetopdfconverter.constants.ImageToPdfFunctions
import com.quaverel.imagetopdfconverter.fragment.baseFragment.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class DeleteConfirmHandler(
    val fragment: BaseFragment
) : Lambda<Unit>(1), (String?) -> Unit {
    override fun invoke(answer: String?) {
        answer?.let {
            if (it == "yes") {
                Log.i("AmbLogs", "Base Fragment : delete yes 431")

                val dialogModel = ImageToPdfFunctions.createProgressDialog(
                    fragment.requireContext(),
                    View.GONE
                )
                // The dialog is shown before the launch so it stays visible while the deletion
                // runs; allPdfSort dismisses it on the main thread.
                dialogModel.dialog?.show()

                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    allPdfSort(fragment, dialogModel)
                }
            }
        }
    }
}
