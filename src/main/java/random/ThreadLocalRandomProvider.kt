/*
 * Backs a kotlin.random Random with ThreadLocalRandom, fetching the calling thread's generator on
 * every call instead of keeping one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

class ThreadLocalRandomProvider : AbstractPlatformRandom() {

    /**
     * Draws from 0 inclusive to until exclusive; ThreadLocalRandom throws IllegalArgumentException
     * when until is not positive.
     */
    override fun nextInt(until: Int): Int =
        ThreadLocalRandom.current().nextInt(0, until)

    override val impl: Random
        get() = ThreadLocalRandom.current()

}
