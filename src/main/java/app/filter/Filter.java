package app.filter;

/**
 * Interface for classes which filter data.
 */
public interface Filter
{
    interface FilterTarget
    {
    }

    /**
     * Returns whether value passes this filter for the given target.
     */
    boolean accepts(Object value, FilterTarget target);
}
