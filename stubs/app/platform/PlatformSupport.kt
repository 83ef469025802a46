package app.platform

import app.random.RandomBase
import app.random.StorageRandom

// Stand-in for Kotlin stdlib's internal PlatformImplementations (kotlin.internal.IMPLEMENTATIONS), under the name app/random's
// copy of kotlin.random calls: its default platform random is the thread-local one (kotlin.random's FallbackThreadLocalRandom).
open class PlatformSupport {
    open fun createRandom(): RandomBase = StorageRandom()

    companion object {
        @JvmField
        val instance = PlatformSupport()
    }
}
