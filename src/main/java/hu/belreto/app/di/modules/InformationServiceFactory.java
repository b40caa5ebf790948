/*
 * Supplies an InformationService by passing the ApiServiceFactory from its provider into
 * NetworkModule.provideInformationService. The module and the provider are fixed at construction,
 * and nothing is resolved until get or provideInformationService runs. Each such call fetches an
 * ApiServiceFactory and asks the module again.
 */
package hu.belreto.app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import hu.belreto.app.domain.network.services.ApiServiceFactory;
import hu.belreto.app.domain.network.services.information.api.InformationService;

public final class InformationServiceFactory implements Factory {

    private final NetworkModule module;
    private final Provider<ApiServiceFactory> apiServiceProvider;

    public InformationServiceFactory(NetworkModule module, Provider<ApiServiceFactory> apiServiceProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static Factory<InformationService> create(NetworkModule module, Provider<ApiServiceFactory> apiServiceProvider) {
        return new InformationServiceFactory(module, apiServiceProvider);
    }

    public InformationService provideInformationService() {
        // The ApiServiceFactory is obtained first and then handed to the module; a null result
        // makes checkNotNull throw.
        return Preconditions.checkNotNull(module.provideInformationService(apiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideInformationService();
    }
}
