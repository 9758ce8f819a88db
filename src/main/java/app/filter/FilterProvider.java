package app.filter;

import request.RequestKey;

/**
 * Factory object for filters.
 */
public interface FilterProvider
{
    /**
     * Builds a filter for key; inverted asks for the opposite result.
     */
    Filter create(RequestKey key, boolean inverted);
}
