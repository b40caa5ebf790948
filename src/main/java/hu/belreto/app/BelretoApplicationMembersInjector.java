package hu.belreto.app;

import android.app.Activity;

import dagger.android.DispatchingAndroidInjector;

public final class BelretoApplicationMembersInjector {

    /**
     * Sets the application's activity injector directly; the field must stay non-private.
     */
    public static void injectDispatchingActivityInjector(BelretoApplication instance, DispatchingAndroidInjector<Activity> injector) {
        instance.dispatchingActivityInjector = injector;
    }
}
