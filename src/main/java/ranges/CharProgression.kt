package ranges

open class CharProgression(val first: Char, endInclusive: Char) : Iterable<Char> {
    // Last element actually reached when stepping from first towards endInclusive
    val last: Char = kotlin.ranges.CharProgression.fromClosedRange(first, endInclusive, 1).last
    /**
     * The step is always 1, so iteration ascends, and a first above endInclusive yields nothing.
     */
    val step: Int = 1

    override fun iterator(): Iterator<Char> =
        CharProgressionIterator(first, last, step)
}
