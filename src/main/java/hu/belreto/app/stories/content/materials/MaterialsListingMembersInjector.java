/*
 * Writes the MaterialsAdapter straight into MaterialsListingActivity.adapter, so that field cannot
 * be private.
 */
package hu.belreto.app.stories.content.materials;

import hu.belreto.app.stories.content.materials.list.MaterialsAdapter;

public final class MaterialsListingMembersInjector {

    public static void injectAdapter(MaterialsListingActivity instance, MaterialsAdapter adapter) {
        instance.adapter = adapter;
    }
}
