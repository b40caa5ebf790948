/*
 * Ties the materials screen to its presenter: the view renders mapped rows and a multi-choice
 * month dialog, while the presenter accepts a filter mode and month slugs and reloads the list
 * after each.
 */
package hu.belreto.app.stories.content.materials

import hu.belreto.app.domain.material.MaterialOption
import hu.belreto.app.mvp.MvpView
import hu.belreto.app.stories.content.materials.list.MaterialUIModel

interface MaterialsContract {

    interface View : MvpView {

        fun showItems(items: List<MaterialUIModel>)

        fun showMonthFilter(options: List<MaterialOption>, currentSelections: List<Int>)
    }

    enum class FilterType {

        CURRENT,

        ALL
    }

    interface Presenter : hu.belreto.app.mvp.Presenter<View> {

        fun setFilterType(type: FilterType)

        fun setSelectedMonths(monthIds: Set<String>)

        fun loadMaterials()

        fun updateSelectedMonths()
    }
}
