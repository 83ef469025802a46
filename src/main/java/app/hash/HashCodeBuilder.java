/*
 * Accumulates a hash over appended double values, starting from 1 and folding each value's 64-bit
 * pattern into the running int with multiplier 31.
 */
package app.hash;

public final class HashCodeBuilder {

    public int hash;

    public HashCodeBuilder() {
        hash = 1;
    }

    public final HashCodeBuilder appendDouble(double value) {
        int i = hash;
        long l = Double.doubleToLongBits(value);
        hash = i * 31 + (int) (l ^ (l >>> 32));
        return this;
    }

    @Override
    public final int hashCode() {
        return hash;
    }
}
