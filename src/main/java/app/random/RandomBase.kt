/*
 * Maps raw random bits from subclasses to an integer in [0, until). Powers of two need one
 * nextBits call. Other bounds use rejection sampling against modulo bias. A bound of zero or less
 * throws.
 */
package app.random

import app.platform.PlatformSupport
import java.io.Serializable

abstract class RandomBase {
    abstract fun nextBits(bitCount: Int): Int

    open fun nextIntBelow(until: Int): Int {
        if (until > 0) {
            val k = until + 0
            if (k <= 0 && k != Int.MIN_VALUE) {
                var value: Int
                do {
                    value = nextInt2()
                } while (!(value >= 0 && value < until))
                return value
            }

            val result: Int
            // For until = 8, numberOfLeadingZeros is 28, so bitCount is 3 and nextBits yields 0 to
            // 7.
            if ((-k and k) == k) {
                // Power of two optimization
                val bitCount = 31 - Integer.numberOfLeadingZeros(k)
                result = nextBits(bitCount)
            } else {
                // Simple rejection sampling
                var bits: Int
                var mod: Int
                do {
                    // For until = 10, bits = 2147483647 gives mod 7, and 2147483640 + 9 overflows
                    // to a negative value, so that draw is retried.
                    bits = nextInt2() ushr 1 // Random non-negative int
                    mod = bits % k
                    // Retry while we are in the biased region
                } while (k - 1 + (bits - mod) < 0)
                result = mod
            }
            return result + 0
        }
        throw IllegalArgumentException("Random range is empty: [0, $until).")
    }

    abstract fun nextInt2(): Int

    /**
     * Forwards every call to platformRandom, so defaultRandom behaves exactly as the
     * platform-created instance.
     */
    class DefaultRandom : RandomBase(), Serializable {
        override fun nextBits(bitCount: Int) = platformRandom.nextBits(bitCount)
        override fun nextInt2() = platformRandom.nextInt2()
        override fun nextIntBelow(until: Int) = platformRandom.nextIntBelow(until)
    }

    companion object {
        val defaultRandom: RandomBase = DefaultRandom()
        val platformRandom: RandomBase = PlatformSupport.instance.createRandom()
    }
}
