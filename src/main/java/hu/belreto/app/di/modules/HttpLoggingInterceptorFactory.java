/*
 * Exposes NetworkModule.provideHttpLogger as a Dagger Factory of HttpLoggingInterceptor; get
 * forwards to provideHttpLoggingInterceptor, which asks the module again on each call.
 */
package hu.belreto.app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingInterceptorFactory implements Factory {

    private final NetworkModule module;

    public HttpLoggingInterceptorFactory(NetworkModule module) {
        this.module = module;
    }

    public static Factory<HttpLoggingInterceptor> create(NetworkModule module) {
        return new HttpLoggingInterceptorFactory(module);
    }

    public HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        // checkNotNull turns a null from the module into an exception with this message, so
        // callers never receive null.
        return Preconditions.checkNotNull(module.provideHttpLogger(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideHttpLoggingInterceptor();
    }
}
