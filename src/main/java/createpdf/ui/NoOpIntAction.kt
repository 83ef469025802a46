package createpdf.ui

import functions.Callback
import runtime.Lambda

class NoOpIntAction : Lambda(1), Callback<Any?, Unit> {
    /**
     * Throws ClassCastException when param is not a Number; the result is discarded.
     */
    override fun invoke(param: Any?) {
        (param as Number).toInt()
    }

    companion object {
        val instance = NoOpIntAction()
    }
}
