/*
 * Stateless Factory for SchedulerProviderImpl: create returns one shared instance, and every get
 * call constructs a new SchedulerProviderImpl.
 */
package hu.belreto.app.domain.defaults;

import dagger.internal.Factory;

public final class DefaultDomainFactory implements Factory {

    /**
     * A single instance can be shared because the factory holds no state.
     */
    private static final DefaultDomainFactory INSTANCE = new DefaultDomainFactory();

    public static Factory<SchedulerProviderImpl> create() {
        return INSTANCE;
    }

    public SchedulerProviderImpl provideDefaultDomain() {
        return new SchedulerProviderImpl();
    }

    @Override
    public Object get() {
        return provideDefaultDomain();
    }
}
