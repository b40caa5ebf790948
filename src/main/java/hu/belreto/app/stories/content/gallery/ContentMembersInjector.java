package hu.belreto.app.stories.content.gallery;

import hu.belreto.app.stories.content.gallery.adapter.GalleryPagerAdapter;

public final class ContentMembersInjector {

    /**
     * Assigns the pager adapter field directly, so
     * GalleryFragment.adapter must stay non-private.
     */
    public static void injectAdapter(GalleryFragment instance, GalleryPagerAdapter adapter) {
        instance.adapter = adapter;
    }
}
