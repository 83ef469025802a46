/*
 * Takes the password for a folder about to be edited. Unless it is null or "--1", MoveToEditJob
 * checks it on an IO coroutine.
 */
package app.home

import com.quaverel.imagetopdfconverter.fragment.home.Home
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MoveToEditCallback(private val home: Home) : (String?) -> Unit {
    override fun invoke(password: String?) {
        if (password != null && password != "--1") {
            CoroutineScope(Dispatchers.IO).launch {
                MoveToEditJob(home, password).run()
            }
        }
    }
}
