/*
 * Gives items a count; BaseViewHolder binds only Countable items.
 */
package hu.belreto.app.ui.count

interface Countable {
    fun count(): Int
}
