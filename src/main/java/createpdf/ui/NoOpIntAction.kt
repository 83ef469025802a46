/*
 * A one-argument function object that casts its argument to Number, converts it to Int and
 * discards it.
 */
package createpdf.ui

import kotlin.jvm.internal.Lambda

class NoOpIntAction : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        (param as Number).toInt()
    }

    companion object {
        val instance = NoOpIntAction()
    }
}
