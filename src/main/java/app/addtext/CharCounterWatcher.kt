/*
 * Records the caret position before each edit into the shared int ref and, on each change, shows
 * the current length out of 100 in the counter view.
 */
package app.addtext

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import com.quaverel.imagetopdfconverter.fragment.addText.AddTextFragment
import kotlin.jvm.internal.Ref

class CharCounterWatcher (private val state: Ref.IntRef, private val fragment: AddTextFragment): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        Log.i("AmbLogs", "beforeTextChanged: ")

        state.element = fragment.binding.editText.selectionStart
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        Log.i("AmbLogs", "onTextChanged: ")

        // If s is null the counter reads "null/100". The 100 is only displayed here, and this
        // watcher does not cap the input.
        fragment.binding.remainTxt.text = "${s?.length}" + "/" + "100"

    }

    override fun afterTextChanged(s: Editable?) {
        Log.i("AmbLogs", "afterTextChanged: ")

    }

}
