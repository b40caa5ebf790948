/*
 * Stores the MainMenuAdapter directly in MainActivity.adapter, so that field cannot be private.
 */
package hu.belreto.app.stories.main;

import hu.belreto.app.stories.main.adapter.MainMenuAdapter;

public final class MainMembersInjector {

    public static void injectAdapter(MainActivity instance, MainMenuAdapter adapter) {
        instance.adapter = adapter;
    }
}
