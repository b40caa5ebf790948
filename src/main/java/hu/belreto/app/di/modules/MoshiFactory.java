/*
 * Produces a Moshi instance by handing a DateAdapter, taken from its provider, to
 * NetworkModule.provideMoshi. Each get call fetches the adapter and calls the module again.
 */
package hu.belreto.app.di.modules;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import hu.belreto.app.domain.network.repositories.DateAdapter;

public final class MoshiFactory implements Factory {

    private final NetworkModule module;
    /**
     * Supplies the DateAdapter that provideMoshi passes to the module.
     */
    private final Provider<DateAdapter> networkConfigProvider;

    public MoshiFactory(NetworkModule module, Provider<DateAdapter> networkConfigProvider) {
        this.module = module;
        this.networkConfigProvider = networkConfigProvider;
    }

    public static Factory<Moshi> create(NetworkModule module, Provider<DateAdapter> networkConfigProvider) {
        return new MoshiFactory(module, networkConfigProvider);
    }

    public Moshi provideMoshi() {
        // If the module returns null for Moshi, checkNotNull throws with the message below.
        return Preconditions.checkNotNull(module.provideMoshi(networkConfigProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideMoshi();
    }
}
