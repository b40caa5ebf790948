package hu.belreto.app.ui.presenters

import android.os.Bundle
import android.support.v7.widget.Toolbar
import dagger.android.support.DaggerAppCompatActivity

/**
 * Injected in super.onCreate, then sets the layout and the toolbar as support action bar before
 * onInitView runs.
 */
abstract class BaseLayoutActivity : DaggerAppCompatActivity() {

    abstract fun getLayoutResId(): Int

    open fun provideToolbar(): Toolbar? = null

    open fun onInitView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())
        provideToolbar()?.let { setSupportActionBar(it) }
        onInitView()
    }
}
