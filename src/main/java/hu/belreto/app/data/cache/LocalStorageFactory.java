/*
 * Builds a CacheRepository from the Context its provider supplies, so it can serve as a Dagger
 * Factory; get delegates to provideLocalStorage, so every call constructs a new repository.
 */
package hu.belreto.app.data.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalStorageFactory implements Factory {

    private final Provider<Context> contextProvider;

    public LocalStorageFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static Factory<CacheRepository> create(Provider<Context> contextProvider) {
        return new LocalStorageFactory(contextProvider);
    }

    public CacheRepository provideLocalStorage() {
        // The Context is fetched when this runs, not when the factory is created.
        return new CacheRepository(contextProvider.get());
    }

    @Override
    public Object get() {
        return provideLocalStorage();
    }
}
