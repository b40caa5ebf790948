/*
 * Declares the AndroidInjector subcomponent for MaterialsDetailsActivity together with an abstract
 * builder type; the outer class defines no bindings, fields or methods.
 */
package hu.belreto.app.di.modules;

import dagger.android.AndroidInjector;

import hu.belreto.app.stories.content.materials.details.MaterialsDetailsActivity;

public abstract class MaterialsDetailsInjectorModule {

    public interface MaterialsDetailsSubcomponent extends AndroidInjector<MaterialsDetailsActivity> {

        abstract class MaterialsDetailsSubcomponentBuilder extends AndroidInjector.Builder<MaterialsDetailsActivity> {
        }
    }
}
