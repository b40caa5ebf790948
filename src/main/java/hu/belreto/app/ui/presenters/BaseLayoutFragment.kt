package hu.belreto.app.ui.presenters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalvito.LazyResetter
import dagger.android.support.DaggerFragment

/**
 * Inflates the layout and calls initViews once the view exists. Views found by bindView are
 * forgotten with the view, so a recreated view is looked up again.
 */
abstract class BaseLayoutFragment : DaggerFragment() {

    abstract fun getLayoutResId(): Int

    open fun initViews() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(getLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LazyResetter.reset(this)
    }
}
