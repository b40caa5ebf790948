package hu.belreto.app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Despite its name, this factory produces the OkHttpClient, not a Retrofit instance.
 */
public final class RetrofitFactory implements Factory {

    private final NetworkModule module;
    private final Provider<HttpLoggingInterceptor> interceptorProvider;
    /**
     * Named clientProvider, but it supplies the OkHttp Cache given to the client.
     */
    private final Provider<Cache> clientProvider;

    public RetrofitFactory(NetworkModule module,
                           Provider<HttpLoggingInterceptor> interceptorProvider,
                           Provider<Cache> clientProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
        this.clientProvider = clientProvider;
    }

    public static Factory<OkHttpClient> create(NetworkModule module,
                                               Provider<HttpLoggingInterceptor> interceptorProvider,
                                               Provider<Cache> clientProvider) {
        return new RetrofitFactory(module, interceptorProvider, clientProvider);
    }

    /**
     * Queries the interceptor provider, then the cache provider, on every call; a null client from
     * the module throws NullPointerException.
     */
    public OkHttpClient provideRetrofit() {
        return Preconditions.checkNotNull(module.provideOkHttpClient(interceptorProvider.get(), clientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideRetrofit();
    }
}
