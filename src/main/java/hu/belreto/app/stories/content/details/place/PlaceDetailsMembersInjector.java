/*
 * Sets the fragment injector on a PlaceDetailsActivity by direct field assignment, so that field
 * must stay visible to this package.
 */
package hu.belreto.app.stories.content.details.place;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class PlaceDetailsMembersInjector {

    public static void injectFragmentInjector(PlaceDetailsActivity instance, DispatchingAndroidInjector<Fragment> injector) {
        instance.fragmentInjector = injector;
    }
}
