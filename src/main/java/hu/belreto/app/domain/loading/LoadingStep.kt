/*
 * Names the load stages; the declaration order differs from the order InformationLoaderImpl
 * reports them.
 */
package hu.belreto.app.domain.loading

enum class LoadingStep {
    LocalMarkets, Places,
    BioMarkets, Community,
    Shops, Gardens,
    Taxonomies, Materials
}
