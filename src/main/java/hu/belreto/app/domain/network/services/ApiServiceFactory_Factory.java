/*
 * Builds an ApiServiceFactory from an OkHttpClient, a Gson and a NetworkRepository, each drawn
 * from a provider stored at construction. create and the constructor only record the providers.
 * The three provider calls happen inside provideApiService, which get delegates to, so every call
 * constructs a new ApiServiceFactory.
 */
package hu.belreto.app.domain.network.services;

import dagger.internal.Factory;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import hu.belreto.app.domain.network.repositories.NetworkRepository;

public final class ApiServiceFactory_Factory implements Factory {

    /**
     * Yields the OkHttpClient passed first to ApiServiceFactory.
     */
    private final Provider<OkHttpClient> retrofitProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<NetworkRepository> networkRepositoryProvider;

    public ApiServiceFactory_Factory(Provider<OkHttpClient> retrofitProvider,
                                     Provider<Gson> gsonProvider,
                                     Provider<NetworkRepository> networkRepositoryProvider) {
        this.retrofitProvider = retrofitProvider;
        this.gsonProvider = gsonProvider;
        this.networkRepositoryProvider = networkRepositoryProvider;
    }

    public static Factory<ApiServiceFactory> create(Provider<OkHttpClient> retrofitProvider,
                                                    Provider<Gson> gsonProvider,
                                                    Provider<NetworkRepository> networkRepositoryProvider) {
        return new ApiServiceFactory_Factory(retrofitProvider, gsonProvider, networkRepositoryProvider);
    }

    public ApiServiceFactory provideApiService() {
        // The providers are read in argument order: client, then Gson, then repository; an
        // exception from one stops the later ones from being called.
        return new ApiServiceFactory(retrofitProvider.get(), gsonProvider.get(), networkRepositoryProvider.get());
    }

    @Override
    public Object get() {
        return provideApiService();
    }
}
