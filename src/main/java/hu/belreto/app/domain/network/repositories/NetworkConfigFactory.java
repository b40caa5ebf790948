/*
 * Stateless factory whose single shared instance, returned by create, builds a new DateAdapter
 * with the no-argument constructor on every get call.
 */
package hu.belreto.app.domain.network.repositories;

import dagger.internal.Factory;

public final class NetworkConfigFactory implements Factory {

    private static final NetworkConfigFactory INSTANCE = new NetworkConfigFactory();

    public static Factory<DateAdapter> create() {
        return INSTANCE;
    }

    public DateAdapter provideNetworkConfig() {
        return new DateAdapter();
    }

    @Override
    public Object get() {
        return provideNetworkConfig();
    }
}
