package hu.belreto.app.domain.material

import hu.belreto.app.domain.network.services.information.model.MaterialItem

/**
 * Repository interface for material-related data.
 */
interface MaterialRepository {
    /**
     * Get materials that match the selected months for seasonality filter.
     * @param monthSlugs Set of month slugs to filter by
     * @return List of MaterialItem that match the given months
     */
    fun getMaterialsByMonths(monthSlugs: Set<String>): List<MaterialItem>

    /**
     * Get all unique harvest options from all materials.
     * @return List of unique MaterialOption for harvest
     */
    val harvestOptions: List<MaterialOption>

    /**
     * Get all unique storage options from all materials.
     * @return List of unique MaterialOption for storage
     */
    val storageOptions: List<MaterialOption>
}
