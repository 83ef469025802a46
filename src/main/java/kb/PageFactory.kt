/*
 * Reimplements common collection helpers for joining, converting, concatenating, reversing and
 * picking elements. Conversions first check for Collection so they can use the known size. That
 * size lets them pre-size the result or return compact empty and single-element forms. Plain
 * iterables are copied element by element, and most list results come from toMutableList or
 * ArrayList copies.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kb

import kotlin.collections.collectionSizeOrDefault
import kotlin.collections.mapCapacity
import kotlin.collections.optimizeReadOnlyList
import java.util.Collections

public fun <T> Iterable<T>.joinToString(
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: ((T) -> CharSequence)? = null
): String {
    return joinTo(StringBuilder(), separator, prefix, postfix, limit, truncated, transform).toString()
}

public fun <T, A : Appendable> Iterable<T>.joinTo(
    buffer: A,
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: ((T) -> CharSequence)? = null
): A {
    buffer.append(prefix)
    var count = 0
    for (element in this) {
        // The separator is written before the limit check. With limit 2 and a, b, c the output is
        // therefore "a, b, " followed by the truncated text, giving "a, b, ...".
        if (++count > 1) buffer.append(separator)
        if (limit < 0 || count <= limit) {
            when {
                transform != null -> buffer.append(transform(element))
                // Nullable CharSequence also matches null, so a null element is handed to the
                // CharSequence append, which Appendable writes as the text null.
                element is CharSequence? -> buffer.append(element)
                element is Char -> buffer.append(element)
                else -> buffer.append(element.toString())
            }
        } else break
    }
    // Truncated text is added only when a limit was set and more elements existed than it allows.
    // In that case the loop stops with count one above the limit.
    if (limit in 0..< count) buffer.append(truncated)
    buffer.append(postfix)
    return buffer
}

public fun Collection<Int>.toIntArray(): IntArray {
    val result = IntArray(size)
    var index = 0
    for (element in this) result[index++] = element
    return result
}

public fun <T, C : MutableCollection<in T>> Iterable<T>.toCollection(destination: C): C {
    for (item in this) {
        destination.add(item)
    }
    return destination
}

public fun <T> Iterable<T>.toMutableList(): MutableList<T> {
    if (this is Collection) return this.toMutableList()
    return toCollection(ArrayList<T>())
}

public fun <T> Collection<T>.toMutableList(): MutableList<T> = ArrayList(this)

public fun <T> List<T>.first(): T {
    if (size > 0)
        return get(0)

    throw NoSuchElementException("List is empty.")
}

public fun <T> List<T>.last(): T {
    if (size > 0)
        return get(size - 1)

    throw NoSuchElementException("List is empty.")
}

public fun <T : Comparable<T>> Iterable<T>.max(): T? {
    val iterator = iterator()
    if (!iterator.hasNext()) return null
    var max = iterator.next()
    while (iterator.hasNext()) {
        val element = iterator.next()
        // Only a strictly greater element replaces max, so among equal maxima the first is kept.
        // An empty iterable gives null.
        if (max.compareTo(element) < 0) max = element
    }
    return max
}

public fun <T> List<T>.lastOrNull(): T? {
    if (size > 0)
        return get(size - 1)

    return null
}

public operator fun <T> Iterable<T>.plus(elements: Iterable<T>): List<T> {
    if (this is Collection)
        // With this smart-cast to Collection, this call picks the Collection overload below, which
        // pre-sizes the result.
        return plus(elements)

    val result = ArrayList<T>()
    result.addAll(this)
    result.addAll(elements)
    return result
}

public operator fun <T> Collection<T>.plus(elements: Iterable<T>): List<T> {
    if (elements is Collection) {
        val result = ArrayList<T>(size + elements.size)
        result.addAll(this)
        result.addAll(elements)
        return result
    }

    val result = ArrayList<T>(this)
    result.addAll(elements)
    return result
}

public operator fun <T> Collection<T>.plus(element: T): List<T> {
    val result = ArrayList<T>(size + 1)
    result.addAll(this)
    result.add(element)
    return result
}

public fun <T> Iterable<T>.reversed(): List<T> {
    if (this is Collection && size <= 1) return toList()
    val list = toMutableList()
    Collections.reverse(list)
    return list
}

public fun <T> Iterable<T>.toList(): List<T> {
    if (this is Collection) {
        return when (size) {
            0 -> emptyList()
            1 -> listOf(if (this is List) get(0) else iterator().next())
            else -> this.toMutableList()
        }
    }
    // optimizeReadOnlyList gives sizes 0 and 1 the same compact forms as the Collection branch.
    return this.toMutableList().optimizeReadOnlyList()
}

public fun <T> Iterable<T>.toSet(): Set<T> {
    if (this is Collection) {
        return when (size) {
            0 -> emptySet()
            1 -> Collections.singleton(if (this is List) get(0) else iterator().next())
            else -> toCollection(LinkedHashSet<T>(mapCapacity(size)))
        }
    }
    // Without a known size, the set is built first and then replaced by a compact form when it
    // holds zero or one element.
    val set = toCollection(LinkedHashSet<T>())
    return when (set.size) {
        0 -> emptySet()
        1 -> Collections.singleton(set.iterator().next())
        else -> set
    }
}

/**
 * collectionSizeOrDefault uses the collection size, or 12 for a plain iterable, and mapCapacity
 * turns that into an initial capacity.
 */
public fun <T> Iterable<T>.toHashSet(): HashSet<T> = toCollection(HashSet<T>(mapCapacity(collectionSizeOrDefault(12))))
