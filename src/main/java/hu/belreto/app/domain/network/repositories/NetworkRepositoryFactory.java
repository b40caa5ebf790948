/*
 * Constructs a NetworkRepository from an ErrorMapper and a SchedulerProvider, both read from
 * providers given at construction. Neither dependency is fetched until provideNetworkRepository or
 * get is called, and each call builds a new repository.
 */
package hu.belreto.app.domain.network.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import hu.belreto.app.domain.defaults.SchedulerProvider;
import hu.belreto.app.domain.network.adapters.ErrorMapper;

public final class NetworkRepositoryFactory implements Factory {

    /**
     * Provides the ErrorMapper, which is passed first to the NetworkRepository constructor.
     */
    private final Provider<ErrorMapper> networkAdapterProvider;
    /**
     * Provides the SchedulerProvider, which is passed second.
     */
    private final Provider<SchedulerProvider> domainDefaultsProvider;

    public NetworkRepositoryFactory(Provider<ErrorMapper> networkAdapterProvider,
                                    Provider<SchedulerProvider> domainDefaultsProvider) {
        this.networkAdapterProvider = networkAdapterProvider;
        this.domainDefaultsProvider = domainDefaultsProvider;
    }

    public static Factory<NetworkRepository> create(Provider<ErrorMapper> networkAdapterProvider,
                                                    Provider<SchedulerProvider> domainDefaultsProvider) {
        return new NetworkRepositoryFactory(networkAdapterProvider, domainDefaultsProvider);
    }

    public NetworkRepository provideNetworkRepository() {
        // A new repository is created on each call; whether its dependencies are shared depends on
        // how each provider is scoped.
        return new NetworkRepository(networkAdapterProvider.get(), domainDefaultsProvider.get());
    }

    @Override
    public Object get() {
        return provideNetworkRepository();
    }
}
