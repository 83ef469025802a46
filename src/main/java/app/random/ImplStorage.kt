package app.random

import java.util.Random

// The thread-local store of StorageRandom (kotlin.random's FallbackThreadLocalRandom keeps the same): one java.util.Random per thread.
class ImplStorage : ThreadLocal<Random>() {
    /**
     * Created on the first get() in each thread and never shared between threads.
     */
    override fun initialValue(): Random = Random()
}
