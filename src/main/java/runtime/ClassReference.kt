/*
 * Class reference that works without Kotlin reflection. Equality and hash code follow the wrapped
 * Java class, toString notes that reflection is unavailable, and reading members throws
 * KotlinReflectionNotSupportedError.
 */
package runtime

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.KotlinReflectionNotSupportedError
import kotlin.reflect.KCallable

class ClassReference(override val jClass: Class<*>) : ClassBasedDeclarationContainer {
    override val members: Collection<KCallable<*>>
        get() = throw KotlinReflectionNotSupportedError()

    override fun equals(other: Any?): Boolean {
        return other is ClassReference && jClass == other.jClass
    }
    override fun hashCode(): Int {
        return jClass.hashCode()
    }
    override fun toString(): String {
        return jClass.toString() + " (Kotlin reflection is not available)"
    }
}
