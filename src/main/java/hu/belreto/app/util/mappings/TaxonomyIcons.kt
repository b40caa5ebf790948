/*
 * Picks the drawable resource id to show for a taxonomy string, and falls back to a profile icon
 * for anything unmapped. iconFor is a single lookup in taxonomyIcons, so callers must pass the
 * exact key text.
 */
package hu.belreto.app.util.mappings

import hu.belreto.app.R

object TaxonomyIcons
{
    fun iconFor(taxonomy: String?): Int
    {
        // A null or unmatched key, including one that differs only in case, returns
        // R.drawable.icon_profile instead of failing.
        return taxonomyIcons[taxonomy] ?: R.drawable.icon_profile
    }

    // Several keys may share one drawable, as the last two entries do. Adding a taxonomy needs
    // both a key here and a matching drawable resource.
    private val taxonomyIcons: Map<String, Int> = mapOf(
        "akadalymentesitett" to R.drawable.taxonomy_akadalymentesitett,
        "bio-opcio" to R.drawable.taxonomy_bio_opcio,
        "borbar" to R.drawable.taxonomy_borbar,
        "brunch" to R.drawable.taxonomy_brunch,
        "catering" to R.drawable.taxonomy_catering,
        "csaladbarat" to R.drawable.taxonomy_csaladbarat,
        "cukormentes-opcio" to R.drawable.taxonomy_cukormentes_opcio,
        "cukraszda" to R.drawable.taxonomy_cukraszda,
        "glutenmentes-opcio" to R.drawable.taxonomy_glutenmentes_opcio,
        "kavezo" to R.drawable.taxonomy_kavezo,
        "kezmuves" to R.drawable.taxonomy_kezmuves,
        "kutyabarat" to R.drawable.taxonomy_kutyabarat,
        "napiebedmenu" to R.drawable.taxonomy_napiebedmenu,
        "nyers-opcio" to R.drawable.taxonomy_nyers_opcio,
        "paleo-opcio" to R.drawable.taxonomy_paleo_opcio,
        "szallas-is" to R.drawable.taxonomy_szallas_is,
        "szorakozohely" to R.drawable.taxonomy_szorakozohely,
        "tejmentes-opcio" to R.drawable.taxonomy_tejmentes_opcio,
        "tojasmentes-opcio" to R.drawable.taxonomy_tojasmentes_opcio,
        "vega-opcio" to R.drawable.taxonomy_vega_opcio,
        "vegan-opcio" to R.drawable.taxonomy_vega_opcio
    )
}
