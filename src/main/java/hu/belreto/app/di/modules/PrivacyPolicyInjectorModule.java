/*
 * Declares an AndroidInjector subcomponent and an abstract builder for PrivacyPolicyActivity; the
 * outer class has no bindings or state of its own.
 */
package hu.belreto.app.di.modules;

import dagger.android.AndroidInjector;

import hu.belreto.app.stories.privacypolicy.PrivacyPolicyActivity;

public abstract class PrivacyPolicyInjectorModule {

    public interface PrivacyPolicySubcomponent extends AndroidInjector<PrivacyPolicyActivity> {

        abstract class PrivacyPolicySubcomponentBuilder extends AndroidInjector.Builder<PrivacyPolicyActivity> {
        }
    }
}
