package app.sdk

import java.lang.reflect.Field
import suppression.a
import app.random.b_2
import app.random.c_2

open class SdkAwareFactory : a() {

    object BuildVersion {
        @JvmField
        val sdkInt: Int? = runCatching {
            val versionClass = Class.forName("android.os.Build\$VERSION")
            val sdkIntField: Field = versionClass.getField("SDK_INT")
            sdkIntField.get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }

    final override fun b(): c_2 {
        val sdk = BuildVersion.sdkInt
        // Only a known level below 24 picks b_2; an unknown level falls through to xb.a().
        return if (sdk != null && sdk < 24) b_2() else xb.a()
    }
}
