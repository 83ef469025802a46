/*
 * Backs nextBits and nextInt2 with a subclass's java.util.Random; nextBits(0) yields 0 because the
 * sign mask is zero.
 */
package app.random

import java.util.Random

abstract class NextBitsRandom : RandomBase() {
    abstract val random: Random

    override fun nextBits(bitCount: Int): Int {
        return (-bitCount shr 31) and (random.nextInt() ushr (32 - bitCount))
    }

    override fun nextInt2(): Int {
        return random.nextInt()
    }
}
