/*
 * Assigns a ContentAdapter directly to BrowseFragment.adapter; the field must remain accessible
 * from this package.
 */
package hu.belreto.app.stories.content.root.browse;

import hu.belreto.app.stories.content.root.adapter.ContentAdapter;

public final class RootContentMembersInjector {

    public static void injectAdapter(BrowseFragment instance, ContentAdapter adapter) {
        instance.adapter = adapter;
    }
}
