/*
 * A closed Int range built on IntProgression with step 1 that exposes first and last as start and
 * endInclusive. contains tests first <= i <= last, so EMPTY (1..0) contains nothing. All empty
 * ranges compare equal and hash to -1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ranges

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1), ClosedRange<Int> {

    companion object {
        val EMPTY = IntRange(1, 0)
    }

    fun contains(i: Int): Boolean {
        return this.first <= i && i <= this.last
    }

    override fun equals(other: Any?): Boolean {
        return if (other is IntRange) {
            if (isEmpty() && other.isEmpty()) {
                true
            } else {
                this.first == other.first && this.last == other.last
            }
        } else {
            false
        }
    }

    override val endInclusive: Int
        get() = last

    override val start: Int
        get() = first

    override fun hashCode(): Int {
        // For example, 2..5 hashes to 2*31+5 = 67.
        return if (isEmpty()) -1 else this.first * 31 + this.last
    }

    override fun isEmpty(): Boolean {
        return this.first > this.last
    }

    override fun toString(): String {
        return "$first..$last"
    }
}
