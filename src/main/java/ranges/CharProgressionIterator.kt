/*
 * Walks char codes from first to last by step, holding them as Ints. The sign of step decides
 * whether the range has any elements at all.
 */
package ranges

import kotlin.collections.CharIterator
import java.util.NoSuchElementException

class CharProgressionIterator(first: Char, last: Char, private val step: Int) : CharIterator() {
    private val last: Int = last.code
    private var unfinished: Boolean
    private var next: Int

    init {
        val hasElements = if (step > 0) first <= last else first >= last
        this.unfinished = hasElements
        next = if (hasElements) first.code else this.last
    }

    override fun nextChar(): Char {
        var i = next
        // Stops on equality, so last must be reachable from first in whole steps. It is returned
        // once, and the call after that throws NoSuchElementException.
        if (i != last) {
            next = step + i
        } else if (unfinished) {
            unfinished = false
        } else {
            throw NoSuchElementException()
        }
        return i.toChar()
    }

    override fun hasNext(): Boolean = unfinished
}
