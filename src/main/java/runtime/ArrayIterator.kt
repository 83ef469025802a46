/*
 * Iterates an array in order. Reading past the end throws NoSuchElementException and leaves the
 * index at the array's size.
 */
package runtime

import markers.Marker

class ArrayIterator<T>(val array: Array<T>) : Iterator<T>, Marker {
    var index = 0
    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun next(): T {
        return try {
            array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
