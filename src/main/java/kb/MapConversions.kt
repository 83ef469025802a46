/*
 * Builds maps from pairs and copies maps. Sizes 0 and 1 get an empty or single-entry map, and
 * larger sizes get a LinkedHashMap or a mutable copy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kb

import java.util.Collections
import kotlin.collections.mapCapacity
import kotlin.collections.toSingletonMap

public fun <K, V> Iterable<Pair<K, V>>.toMap(destination: MutableMap<K, V>): MutableMap<K, V> {
    for ((key, value) in this) {
        // A repeated key overwrites the earlier value, so the last pair for a key wins.
        destination[key] = value
    }
    return destination
}

public fun <K, V> Map<K, V>.toMapCopy(): Map<K, V> {
    return when (size) {
        0 -> emptyMap()
        1 -> toSingletonMap()
        else -> toMutableMap()
    }
}

public fun <K, V> Iterable<Pair<K, V>>.pairsToMap(): Map<K, V> {
    // Iterables that are not Collections are copied straight into a LinkedHashMap.
    if (this !is Collection<Pair<K, V>>) return toMap(LinkedHashMap<K, V>())
    return when (size) {
        0 -> emptyMap()
        1 -> {
            val pair = first()
            Collections.singletonMap(pair.first, pair.second)
        }
        else -> toMap(LinkedHashMap<K, V>(mapCapacity(size)))
    }
}
