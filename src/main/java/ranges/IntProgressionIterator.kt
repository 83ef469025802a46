/*
 * Yields Ints from first to last by step, and it is empty when step points away from last. For 1,
 * 5, 2 it returns 1, 3 and 5. Once last has been returned, unfinished is cleared and a further
 * nextInt throws NoSuchElementException.
 */
package ranges

import kotlin.collections.IntIterator
import java.util.NoSuchElementException

class IntProgressionIterator(first: Int, val last: Int, private val step: Int) : IntIterator() {
    private var unfinished: Boolean
    private var next: Int

    init {
        val hasElements = if (step > 0) first <= last else first >= last
        this.unfinished = hasElements
        this.next = if (hasElements) first else this.last
    }

    override fun nextInt(): Int {
        var i = this.next
        if (i != this.last) {
            this.next = step + i
        } else if (this.unfinished) {
            this.unfinished = false
        } else {
            throw NoSuchElementException()
        }
        return i
    }

    override fun hasNext(): Boolean = this.unfinished
}
