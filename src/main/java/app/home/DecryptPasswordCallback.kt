/*
 * Takes the password entered for a PDF and starts a DecryptFileJob on a new IO coroutine scope;
 * the sentinel "--1" goes to callback unchanged.
 */
package app.home

import com.quaverel.imagetopdfconverter.fragment.home.Home
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DecryptPasswordCallback(
    private val callback: (String) -> Unit,
    private val file: File,
    private val home: Home
) : (String?) -> Unit {
    override fun invoke(password: String?) {
        // A null password ends here, and callback is never called.
        if (password == null) return
        if (password != "--1") {
            CoroutineScope(Dispatchers.IO).launch {
                DecryptFileJob(file, home, password, callback).run()
            }
        } else {
            callback("--1")
        }
    }
}
