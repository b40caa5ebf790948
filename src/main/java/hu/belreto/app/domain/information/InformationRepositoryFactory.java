/*
 * Builds a FeedRepositoryImpl from an InformationService and a CacheDataSource, each taken from
 * its own provider. The providers are stored at construction and are only read when
 * provideInformationRepository or get runs. Each call therefore yields a new repository built from
 * whatever the providers return at that moment.
 */
package hu.belreto.app.domain.information;

import dagger.internal.Factory;

import javax.inject.Provider;

import hu.belreto.app.data.cache.CacheDataSource;
import hu.belreto.app.domain.network.services.information.api.InformationService;

public final class InformationRepositoryFactory implements Factory {

    private final Provider<InformationService> informationServiceProvider;
    private final Provider<CacheDataSource> localStorageSourceProvider;

    public InformationRepositoryFactory(Provider<InformationService> informationServiceProvider,
                                        Provider<CacheDataSource> localStorageSourceProvider) {
        this.informationServiceProvider = informationServiceProvider;
        this.localStorageSourceProvider = localStorageSourceProvider;
    }

    public static Factory<FeedRepositoryImpl> create(Provider<InformationService> informationServiceProvider,
                                                     Provider<CacheDataSource> localStorageSourceProvider) {
        return new InformationRepositoryFactory(informationServiceProvider, localStorageSourceProvider);
    }

    public FeedRepositoryImpl provideInformationRepository() {
        // The service is passed first and the cache source second, matching the FeedRepositoryImpl
        // constructor; Java evaluates the arguments left to right, so they are resolved in that
        // order.
        return new FeedRepositoryImpl(informationServiceProvider.get(), localStorageSourceProvider.get());
    }

    @Override
    public Object get() {
        return provideInformationRepository();
    }
}
