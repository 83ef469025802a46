/*
 * Callback for string results that ignores every value it receives.
 */
package com.quaverel.imagetopdfconverter.fragment.home

internal object NoOpStringCallback : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
