package app.di;

import android.content.Context;

import java.util.List;

/**
 * This interface is responsible to define all the methods
 * of dependency provider.
 */
public interface DependencyProvider {
    /**
     * Returns the object this provider supplies, built with the given Android context.
     */
    Object provide(Context context);

    /**
     * The other dependencies this provider relies on, as a raw list.
     */
    List dependencies();
}
