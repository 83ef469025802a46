package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : wb.a() {

    /**
     * Bound is exclusive and must be positive, otherwise nextInt throws IllegalArgumentException.
     */
    override fun c(bound: Int): Int =
        ThreadLocalRandom.current().nextInt(0, bound)

    override fun d(): Random {
        return ThreadLocalRandom.current()
    }

}
