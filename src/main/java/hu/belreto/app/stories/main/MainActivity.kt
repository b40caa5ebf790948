/*
 * Hosts the main menu screen. When the base activity calls onInitView, it connects the adapter to
 * the list, turns a tapped row into that row's Category and passes it to openContent, and makes
 * the info button open the privacy policy intent. The screen's layout comes from getLayoutResId.
 */
package hu.belreto.app.stories.main

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageButton
import com.zalvito.bindView
import hu.belreto.app.R
import hu.belreto.app.data.cache.Category
import hu.belreto.app.stories.main.adapter.MainMenuAdapter
import hu.belreto.app.stories.privacypolicy.createIntent
import hu.belreto.app.ui.drawer.openContent
import hu.belreto.app.ui.presenters.BaseActivity
import hu.belreto.app.ui.holder.BaseViewHolder

class MainActivity : BaseActivity<MainView, MainPresenter>(), MainView {

    private val recyclerView: RecyclerView by bindView(R.id.mainMenuOptionsRecyclerList)

    private val privacyPolicyButton: ImageButton by bindView(R.id.mainInfoBtn)

    /**
     * Must be assigned before onInitView runs, because setupRecyclerView reads it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: MainMenuAdapter

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setClickListener(object : BaseViewHolder.ClickListener {
            override fun onItemClick(v: View, position: Int) {
                // The position indexes adapter.items directly, with the header counted, so
                // position 1 gives Places.
                val category: Category = adapter.items[position].contentType
                openContent(category)
            }
        })
    }

    override fun onInitView() {
        super.onInitView()
        setupRecyclerView()

        privacyPolicyButton.setOnClickListener {
            startActivity(createIntent())
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.main_activity
    }
}
