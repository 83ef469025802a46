/*
 * A closed char range with step 1 that exposes first and last as start and endInclusive. Any two
 * empty ranges are equal and both hash to -1, so equals and hashCode agree.
 */
package ranges

class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive), ClosedRange<Char> {

    companion object {
        /**
         * The first value is above the last, so isEmpty is true for this range.
         */
        private val EMPTY = CharRange('\u0001', '\u0000')
    }

    override fun equals(other: Any?): Boolean {
        return if (other is CharRange) {
            if (isEmpty() && other.isEmpty()) {
                true
            } else {
                first == other.first && last == other.last
            }
        } else {
            false
        }
    }

    override val endInclusive: Char
        get() = last

    override val start: Char
        get() = first

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else first.code * 31 + last.code
    }

    fun isEmpty(): Boolean = first.compareTo(last) > 0

    override fun toString(): String {
        return "$first..$last"
    }
}
