/*
 * Supplies ApiHelperImpl instances to javax.inject consumers by pulling a NetworkSingleton from
 * the wrapped provider and passing it to the constructor. Nothing is cached, so each get() call
 * asks the provider again and builds a new ApiHelperImpl.
 */
package co.valmera.app.data.network;

import javax.inject.Provider;

public final class ApiHelperImpl_Factory implements Provider<ApiHelperImpl> {
    private final Provider<NetworkSingleton> networkProvider;

    public ApiHelperImpl_Factory(Provider<NetworkSingleton> networkProvider) {
        this.networkProvider = networkProvider;
    }

    @Override
    public ApiHelperImpl get() {
        return newInstance(networkProvider.get());
    }

    public static ApiHelperImpl_Factory create(Provider<NetworkSingleton> networkProvider) {
        return new ApiHelperImpl_Factory(networkProvider);
    }

    /**
     * Lets a caller that already holds a NetworkSingleton build an ApiHelperImpl directly, without
     * a provider.
     */
    public static ApiHelperImpl newInstance(NetworkSingleton network) {
        return new ApiHelperImpl(network);
    }
}
