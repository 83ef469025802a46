/*
 * Chooses the platform random source by Android SDK level, which is read once by reflection. A
 * missing class, a non-int value or a non-positive value yields null instead of an exception.
 * Levels below 24 get FallbackThreadLocalRandom; level 24 and up, or an unknown level, get
 * ThreadLocalRandomProvider.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.sdk

import java.lang.reflect.Field
import kotlin.random.FallbackThreadLocalRandom
import kotlin.random.Random
import random.ThreadLocalRandomProvider
import suppression.SuppressionStrategy

open class SdkAwareFactory : SuppressionStrategy() {

    object BuildVersion {
        @JvmField
        val sdkInt: Int? = runCatching {
            val versionClass = Class.forName("android.os.Build\$VERSION")
            val sdkIntField: Field = versionClass.getField("SDK_INT")
            sdkIntField.get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }

    final override fun defaultPlatformRandom(): Random {
        val sdk = BuildVersion.sdkInt
        return if (sdk != null && sdk < 24) FallbackThreadLocalRandom() else ThreadLocalRandomProvider()
    }
}
