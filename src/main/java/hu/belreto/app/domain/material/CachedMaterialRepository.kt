/*
 * Serves material data from the cache data source. The init block scans the cached materials once
 * and builds deduplicated harvest and storage option lists, sorted by month. getMaterialsByMonths
 * reads the cache again on each call. The option lists are fixed at construction, so materials
 * cached later never appear in them.
 */
package hu.belreto.app.domain.material

import hu.belreto.app.data.cache.CacheDataSource
import hu.belreto.app.domain.network.services.information.model.MaterialItem

import java.util.HashMap

/**
 * Repository implementation that fetches from the cache manager.
 */
class CachedMaterialRepository(
    private val cacheManager: CacheDataSource) : MaterialRepository {

    /**
     * A material matches when any harvest or any storage month slug is in the set. Null
     * information or null lists count as no match. Matches are returned in MaterialItem's natural
     * order.
     */
    override fun getMaterialsByMonths(monthSlugs: Set<String>): List<MaterialItem> {
        val allMaterials = cacheManager.materials.values

        // An empty selection yields no materials, not all of them.
        if (monthSlugs.isEmpty()) {
            return emptyList()
        }

        // Filter materials where any of their harvest or storage months match the selected months
        return allMaterials.filter { material ->
            material.information?.harvest?.any { harvest ->
                monthSlugs.contains(harvest.slug.toString())
            } ?: false ||
            material.information?.storage?.any { storage ->
                monthSlugs.contains(storage.slug.toString())
            } ?: false
        }.sorted()
    }

    override val harvestOptions: List<MaterialOption>
    override val storageOptions: List<MaterialOption>

    init {

        // Collect unique harvest and storage options by id
        val harvestMap = HashMap<String, MaterialOption>()
        val storageMap = HashMap<String, MaterialOption>()
        for (material in cacheManager.materials.values) {
            // Add harvest options
            material.information?.harvest?.forEach { monthOption ->
                val id = monthOption.id.toString()
                val name = monthOption.name ?: ""
                val slug = monthOption.slug ?: ""
                // The first option seen for an id is kept, and later ones with that id are
                // ignored. Options whose name is null or empty are skipped, so a later entry with
                // the same id and a real name can still be added.
                if (!harvestMap.containsKey(id) && name.isNotEmpty()) {
                    harvestMap[id] = MaterialOption(id, name, slug)
                }
            }
            // Add storage options
            material.information?.storage?.forEach { monthOption ->
                val id = monthOption.id.toString()
                val name = monthOption.name ?: ""
                val slug = monthOption.slug ?: ""
                if (!storageMap.containsKey(id) && name.isNotEmpty()) {
                    storageMap[id] = MaterialOption(id, name, slug)
                }
            }
        }

        // Ordered by month, as MaterialOption compares.
        this.harvestOptions = harvestMap.values.sorted()
        this.storageOptions = storageMap.values.sorted()
    }

}
