/*
 * Represents one month option for the harvest or storage filter. Sorting uses the month index
 * derived from the slug, while equality and hashing use id, name and slug together.
 */
package hu.belreto.app.domain.material

import hu.belreto.app.util.mappings.MonthNames

/**
 * Class representing a single option for material filter (harvest or storage months).
 */
class MaterialOption(val id: String, val name: String, val slug: String) : Comparable<MaterialOption> {

    val monthIndex: Int get() = MonthNames.monthIndex(slug)

    /**
     * Compares only monthIndex. Two options with different ids but slugs mapping to the same month
     * therefore compare as 0 even though equals returns false.
     */
    override fun compareTo(other: MaterialOption): Int {
        return when {
            this.monthIndex < other.monthIndex -> -1
            this.monthIndex > other.monthIndex -> 1
            else -> 0
        }
    }

    override fun toString(): String = name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaterialOption) return false
        return id == other.id && name == other.name && slug == other.slug
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + slug.hashCode()
        return result
    }
}
