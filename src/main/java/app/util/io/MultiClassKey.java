package app.util.io;

/**
 * <p>Used as a key for maps that need composite type based keys.</p>
 */
public class MultiClassKey {
    /**
     * first and second must be non-null before the key is compared or hashed, but third may be
     * null. The no-argument constructor leaves all three null, so set() must run first.
     */
    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    /**
     * Default constructor
     */
    public MultiClassKey() {

    }

    /**
     * Constructor for a three-value MultiClassKey
     *
     * @param first  The first {@link Class} in this key
     * @param second The second {@link Class} in this key
     * @param third The third {@link Class} in this key
     */
    public MultiClassKey(final Class<?> first, final Class<?> second, final Class<?> third) {
        set(first, second, third);
    }

    /**
     * Sets this MultiClassKey to the given first, second and third classes
     *
     * @param first  the first {@link Class} in this key
     * @param second the second {@link Class} in this key
     * @param third the third {@link Class} in this key
     */
    public void set(final Class<?> first, final Class<?> second, final Class<?> third) {
        // Mutates in place. Changing a key while it sits in a hash map breaks lookup for it.
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final MultiClassKey that = (MultiClassKey) o;

        if (!first.equals(that.first)) return false;
        if (!second.equals(that.second)) return false;
        return java.util.Objects.equals(third, that.third);
    }

    @Override
    public int hashCode() {
        // Hashes with the usual multiplier of 31, and a null third contributes 0.
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MultiClassKey{" +
                "first=" + first +
                ", second=" + second +
                '}';
    }
}
