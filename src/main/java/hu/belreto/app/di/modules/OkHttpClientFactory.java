package hu.belreto.app.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class OkHttpClientFactory implements Factory {

    private final NetworkModule module;
    private final Provider<Context> contextProvider;

    public OkHttpClientFactory(NetworkModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static Factory<Cache> create(NetworkModule module, Provider<Context> contextProvider) {
        return new OkHttpClientFactory(module, contextProvider);
    }

    /**
     * Despite the name, this provides an OkHttp Cache built from a Context fetched on every call.
     * A null cache from the module throws NullPointerException.
     */
    public Cache provideOkHttpClient() {
        return Preconditions.checkNotNull(module.provideCache(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideOkHttpClient();
    }
}
