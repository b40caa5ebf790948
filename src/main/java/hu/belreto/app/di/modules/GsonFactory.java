/*
 * Wraps NetworkModule.provideGson as a Dagger Factory, so each get call asks the module for a Gson
 * instance.
 */
package hu.belreto.app.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory {

    private final NetworkModule module;

    public GsonFactory(NetworkModule module) {
        this.module = module;
    }

    public static Factory<Gson> create(NetworkModule module) {
        return new GsonFactory(module);
    }

    public Gson provideGson() {
        // If the module returns null, checkNotNull throws with this message rather than passing
        // null on.
        return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provideGson();
    }
}
