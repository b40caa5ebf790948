/*
 * Supplies a ThrowableErrorMapper built around the Moshi instance from its provider; get delegates
 * to provideMoshiAdapter, which constructs a new mapper on every call.
 */
package hu.belreto.app.domain.network.adapters;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoshiAdapterFactory implements Factory {

    private final Provider<Moshi> moshiProvider;

    public MoshiAdapterFactory(Provider<Moshi> moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    public static Factory<ThrowableErrorMapper> create(Provider<Moshi> moshiProvider) {
        return new MoshiAdapterFactory(moshiProvider);
    }

    public ThrowableErrorMapper provideMoshiAdapter() {
        // Moshi is resolved here, when the method runs, not when the factory is created.
        return new ThrowableErrorMapper(moshiProvider.get());
    }

    @Override
    public Object get() {
        return provideMoshiAdapter();
    }
}
