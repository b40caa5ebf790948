/*
 * Supplies the OkHttp response cache through the raw Factory interface. create or the constructor
 * stores a NetworkModule and a Context provider, and get hands off to provideHttpCache, which asks
 * the module for a cache each time.
 */
package hu.belreto.app.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class HttpCacheFactory implements Factory {

    private final NetworkModule module;
    private final Provider<Context> contextProvider;

    public HttpCacheFactory(NetworkModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Static counterpart of the constructor, typed as Factory<Cache> for its callers.
     */
    public static Factory<Cache> create(NetworkModule module, Provider<Context> contextProvider) {
        return new HttpCacheFactory(module, contextProvider);
    }

    /**
     * Provides the OkHttp Cache, built from a Context fetched on every call.
     * A null cache from the module throws NullPointerException.
     */
    public Cache provideHttpCache() {
        return Preconditions.checkNotNull(module.provideCache(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns Object because Factory is used raw here; nothing is stored, so each call goes to the
     * module again.
     */
    @Override
    public Object get() {
        return provideHttpCache();
    }
}
