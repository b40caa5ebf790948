package hu.belreto.app.stories.content.gallery;

import hu.belreto.app.stories.content.gallery.adapter.GalleryPagerAdapter;

public final class ContentMembersInjector {

    /**
     * Despite the method name, this assigns the pager adapter field directly, so
     * GalleryFragment.adapter must stay non-private.
     */
    public static void injectPresenter(GalleryFragment instance, GalleryPagerAdapter adapter) {
        instance.adapter = adapter;
    }
}
