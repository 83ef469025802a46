/*
 * An Int callback that ignores its argument and does nothing.
 */
package com.quaverel.imagetopdfconverter.fragment.baseFragment

import kotlin.jvm.internal.Lambda

object NoOpIntHandler : Lambda<Unit>(1), Function1<Int, Unit> {
    override fun invoke(value: Int) {
    }
}
