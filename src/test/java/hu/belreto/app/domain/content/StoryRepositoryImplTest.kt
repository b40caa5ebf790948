/*
 * Checks how StoryRepositoryImpl filters places by taxonomy ids. The places reach it through a
 * real CacheRepository built on the Robolectric application.
 */
package hu.belreto.app.domain.content

import hu.belreto.app.data.cache.CacheRepository
import hu.belreto.app.data.cache.Category
import hu.belreto.app.domain.network.services.information.model.PlaceItem
import hu.belreto.app.domain.network.services.information.model.Taxonomies
import hu.belreto.app.domain.network.services.information.model.TaxonomiesWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StoryRepositoryImplTest {

    /**
     * No ids gives an empty taxonomy list; otherwise one wrapper holds a Taxonomies per id, with
     * its other fields null.
     */
    private fun place(id: Int, vararg taxonomyIds: String) = PlaceItem(id = id,
            taxonomies = if (taxonomyIds.isEmpty()) emptyList()
            else listOf(TaxonomiesWrapper(taxonomyIds.map { Taxonomies(it, null, null, null) })))

    private fun placesKept(selection: Set<String>, vararg places: PlaceItem): Set<Int> {
        val cache = CacheRepository(RuntimeEnvironment.getApplication())
        cache.setPlaces(places.toList())
        // The places go in as pending cache, and the test waits for the commit to finish before
        // loadStories runs.
        cache.commitPendingCache().blockingSubscribe()
        val repository = StoryRepositoryImpl(cache).apply { setContentType(Category.Places) }
        return repository.loadStories(selection).map { it.id }.toSet()
    }

    @Test
    fun emptySelectionKeepsEveryPlaceEvenWithoutTaxonomies() {
        assertEquals(setOf(1, 2), placesKept(emptySet(), place(1, "12"), place(2)))
    }

    @Test
    fun filteringKeepsOnlyPlacesCarryingEveryChosenId() {
        // Place 1 holds both 12 and 19 and stays. Place 2 lacks 19 and place 3 has no ids, so only
        // id 1 is expected.
        val kept = placesKept(setOf("12", "19"), place(1, "12", "13", "19"), place(2, "12", "17"), place(3))

        assertEquals(setOf(1), kept)
    }
}
