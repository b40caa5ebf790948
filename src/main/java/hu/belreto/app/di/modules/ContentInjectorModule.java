/*
 * Declares an AndroidInjector subcomponent for GalleryItemFragment with an abstract builder; the
 * outer class has no bindings, fields or methods of its own.
 */
package hu.belreto.app.di.modules;

import dagger.android.AndroidInjector;

import hu.belreto.app.stories.content.gallery.GalleryItemFragment;

public abstract class ContentInjectorModule {

    public interface ContentSubcomponent extends AndroidInjector<GalleryItemFragment> {

        abstract class ContentSubcomponentBuilder extends AndroidInjector.Builder<GalleryItemFragment> {
        }
    }
}
