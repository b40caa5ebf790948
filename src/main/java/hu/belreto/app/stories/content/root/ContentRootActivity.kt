/*
 * Hosts a two-tab screen for one Category passed in the launching Intent, swapping a list fragment
 * and a map fragment in the same frame. onInitView reads the category and builds the main
 * navigation drawer. It then creates both fragments with empty filter sets, asks the presenter to
 * load filter items and shows the list first. When the presenter calls showItems, a second drawer
 * of taxonomy filters is built. Selections in it are stored in the presenter and pushed to the
 * current fragment if that fragment is a CategoryCallback. The filter menu entry, inflated only
 * when the presenter supports filters for the category, opens that drawer.
 */
package hu.belreto.app.stories.content.root

import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.view.Menu
import com.zalvito.bindView
import com.mikepenz.materialdrawer.Drawer
import hu.belreto.app.R
import hu.belreto.app.data.cache.Category
import hu.belreto.app.extensions.getResourceColor
import hu.belreto.app.extensions.getResourceString
import hu.belreto.app.extensions.replaceFragment
import hu.belreto.app.stories.content.root.ContentRootContract.ContentRootPresenter
import hu.belreto.app.stories.content.root.ContentRootContract.ContentRootView
import hu.belreto.app.stories.content.root.browse.BrowseFragment
import hu.belreto.app.stories.content.root.filter.CategoryCallback
import hu.belreto.app.stories.content.root.map.MapFragment
import hu.belreto.app.ui.drawer.MainDrawerFactory
import hu.belreto.app.ui.drawer.TaxonomyDrawerFactory
import hu.belreto.app.ui.drawer.navigateFromDrawer
import hu.belreto.app.ui.presenters.BaseActivity
import hu.belreto.app.ui.taxonomies.TaxonomyUIModel

class ContentRootActivity : BaseActivity<ContentRootView, ContentRootPresenter>(), ContentRootView {

    /**
     * Assigned in onInitView and read inside its own click listener, which can only run after
     * build has returned.
     */
    private lateinit var drawer: Drawer
    /**
     * Stays null until showItems runs, so the filter menu click does nothing before then.
     */
    private var drawerResult: Drawer? = null
    private lateinit var listFragment: Fragment
    private lateinit var mapFragment: Fragment

    /**
     * Read by updateCurrentFragment to decide whether filters can be pushed to the visible
     * fragment.
     */
    private var currentFragment: Fragment? = null

    /**
     * Must be set by onInitView before onCreateOptionsMenu reads it, or the lateinit access
     * throws.
     */
    private lateinit var type: Category

    private val toolbar: Toolbar by bindView(R.id.toolbar)

    private val tabLayout: TabLayout by bindView(R.id.contentRootTabLayout)

    private fun setupTabs() {
        tabLayout.addTab(
                tabLayout.newTab().setText(R.string.content_root_type_list)
        )

        tabLayout.addTab(
                tabLayout.newTab().setText(R.string.content_root_type_map)
        )

        tabLayout.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabUnselected(tab: TabLayout.Tab?) {}
                    override fun onTabReselected(tab: TabLayout.Tab?) {}

                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // Positions follow the order the tabs were added above, 0 for list and 1
                        // for map; a null tab falls back to the list.
                        currentFragment = when (tab?.position ?: 0) {
                            0 -> listFragment
                            1 -> mapFragment
                            else -> null
                        }

                        // An unknown position leaves currentFragment null, so the frame keeps its
                        // old content.
                        currentFragment?.let{
                            replaceFragment(R.id.contentRootFrame, it)
                            updateCurrentFragment(it)
                        }
                    }
                }
        )
    }

    override fun showItems(items: List<TaxonomyUIModel>) {
        drawerResult = TaxonomyDrawerFactory.buildTaxonomyDrawer(
                this,
                items,
                onSelect = { filters ->
                    presenter.setFilters(filters)
                    updateCurrentFragment()
                }
        ).build()

        drawerResult?.drawerLayout?.setStatusBarBackgroundColor(getResourceColor(R.color.colorPrimary))
    }

    /**
     * With a fragment it becomes current; with no argument, as from the drawer callback, the
     * existing current fragment is refreshed.
     */
    private fun updateCurrentFragment(fragment: Fragment? = null) {
        if (fragment != null) {
            currentFragment = fragment
        }

        (currentFragment as? CategoryCallback)?.apply {
            // Filters are read when the posted action runs 100 ms later, so a selection made in
            // between is the one applied.
            toolbar.postDelayed({
                applyCategories(presenter.getFilters())
            }, 100)
        }
    }

    override fun provideToolbar(): Toolbar = toolbar

    override fun getLayoutResId(): Int = R.layout.content_root_activity

    override fun onInitView() {
        super.onInitView()

        // The key matches createIntent; a missing or non-Category extra throws, so the screen
        // cannot start without it.
        val type = intent.getSerializableExtra("content_root_type") as? Category
                ?: throw IllegalArgumentException("no content_root_type provided in Intent extras")

        this.type = type

        drawer = MainDrawerFactory
                .buildDrawer(this, toolbar)
                .withSelectedItem(type.getId())
                .withOnDrawerItemClickListener { _, _, drawerItem ->
                    navigateFromDrawer(
                            drawer,
                            drawerItem,
                            type
                    )

                    // Returning false leaves the click unconsumed, so the drawer library keeps its
                    // default handling.
                    false
                }
                .build()

        supportActionBar?.setTitle(
                getResourceString(type.titleRes)
        )

        // Both fragments are created once and reused on every tab switch; filters reach them later
        // through CategoryCallback, not these empty sets.
        listFragment = BrowseFragment.newInstance(type, emptySet())
        mapFragment = MapFragment.newInstance(type, emptySet())

        // The presenter shown calls showItems synchronously, so for Places the filter drawer
        // exists before the tabs are set up.
        presenter.loadItems(type)

        setupTabs()

        // The first added tab is selected before the listener exists, so its callback never fires
        // and the list must be placed here.
        replaceFragment(R.id.contentRootFrame, listFragment)
        currentFragment = listFragment

        toolbar.setOnMenuItemClickListener {
            // A null item maps to 0, which matches no menu id and returns false.
            when (it?.itemId ?: 0) {
                R.id.menu_filter -> {
                    drawerResult?.openDrawer()
                    true
                }
                else -> false
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // With the presenter shown, only Category.Places gets the filter menu.
        if (presenter.supportsFilters(type)) {
            menuInflater.inflate(R.menu.content_filter_menu, menu)
        }

        return super.onCreateOptionsMenu(menu)
    }
}
