package app.filter;

import request.RequestKey;

/**
 * Filter that rejects every value; one shared instance serves all callers.
 */
public class NoOpFilter implements Filter
{
    public static final FilterProvider factory = new NoOpFilterFactory();
    public static final NoOpFilter instance = new NoOpFilter();

    /**
     * Gets the factory for this {@link FilterProvider}
     *
     * @return The internal factory instance.
     */
    public static FilterProvider getDefaultFactory()
    {
        return factory;
    }

    @Override
    public boolean accepts(Object value, FilterTarget target)
    {
        // Always false, whatever the value or target.
        return false;
    }

    /**
     * Factory object for the Do-Nothing filter.
     */
    public static class NoOpFilterFactory implements FilterProvider
    {
        @Override
        public Filter create(RequestKey key, boolean inverted)
        {
            // Ignores key and inverted and always hands back the shared instance, so inverting
            // does not turn it into an accept-all filter.
            return NoOpFilter.instance;
        }
    }
}
