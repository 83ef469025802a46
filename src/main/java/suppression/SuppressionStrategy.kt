/*
 * Supplies addSuppressed for Kotlin's internal platform hook: when the Android SDK level is
 * unknown or at least 19 it calls Throwable.addSuppressed, otherwise the parent implementation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package suppression

import kotlin.internal.PlatformImplementations

open class SuppressionStrategy : PlatformImplementations() {

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkInt = SDK.sdkInt
        if (sdkInt == null || sdkInt >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    object SDK {
        val sdkInt: Int?

        init {
            val value = runCatching {
                Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")[null] as Int
            }.getOrNull()

            // Off Android the reflective lookup throws and runCatching yields null; a non-positive
            // level also becomes null.
            sdkInt = value?.takeIf { it > 0 }
        }
    }
}
