/*
 * Supplies the OkHttpClient through the raw Factory interface by handing the module a logging
 * interceptor and a cache, each drawn from its provider at call time. create and the constructor
 * only store the three dependencies. The providers' own scope decides whether clients share an
 * interceptor or cache.
 */
package hu.belreto.app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpClientFactory implements Factory {

    private final NetworkModule module;
    private final Provider<HttpLoggingInterceptor> interceptorProvider;
    /**
     * Its Cache becomes the second argument of provideOkHttpClient, after the interceptor.
     */
    private final Provider<Cache> cacheProvider;

    public HttpClientFactory(NetworkModule module,
                             Provider<HttpLoggingInterceptor> interceptorProvider,
                             Provider<Cache> cacheProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
        this.cacheProvider = cacheProvider;
    }

    public static Factory<OkHttpClient> create(NetworkModule module,
                                               Provider<HttpLoggingInterceptor> interceptorProvider,
                                               Provider<Cache> cacheProvider) {
        return new HttpClientFactory(module, interceptorProvider, cacheProvider);
    }

    /**
     * Queries the interceptor provider, then the cache provider, on every call; a null client from
     * the module throws NullPointerException.
     */
    public OkHttpClient provideHttpClient() {
        return Preconditions.checkNotNull(module.provideOkHttpClient(interceptorProvider.get(), cacheProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns Object because Factory is used raw here; nothing is kept, so each call asks the
     * module again.
     */
    @Override
    public Object get() {
        return provideHttpClient();
    }
}
