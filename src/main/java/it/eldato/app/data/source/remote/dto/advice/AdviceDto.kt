/*
 * Describes one advice banner as parsed from JSON, mapping the Italian JSON field names onto
 * English properties. Four raw text fields stay private and are exposed through lazy properties,
 * which turn underline spans into <u> tags on first read and keep the result. Position checks are
 * passed to the list extensions in AdvicePositionDef, and getUniqueId supplies a stable key even
 * when the JSON has no id.
 */
package it.eldato.app.data.source.remote.dto.advice

import com.ey.utils.strings.md5
import com.squareup.moshi.Json

/**
 * Only type has no default, so the JSON must supply bannerType. An order left out of the JSON
 * becomes Int.MIN_VALUE.
 */
data class AdviceDto(
    @Json(name = "_path") val assistPath: String? = null,
    @Json(name = "idBannerMKTC") val id: String? = null,
    @Json(name = "intestazione") private val _header: String? = null,
    @Json(name = "sottotitolo") private val _subHeader: String? = null,
    @Json(name = "titolo") private val _contentTitle: String? = null,
    @Json(name = "corpo") private val _contentBody: String? = null,
    @Json(name = "immagine") val image: String? = null,
    @Json(name = "immagineOverlay") val imageOverlay: String? = null,
    @Json(name = "immagineInEvidenzaEInformativo") val imageHighlightAndInformative: String? = null,
    @Json(name = "immagineBannerInformativo") val imageInformative: String? = null,
    @Json(name = "immagineSlider") val imageSlider: String? = null,
    @Json(name = "tipologiaLink") val linkType: String? = null,
    @Json(name = "testoCta") val linkText: String? = null,
    @Json(name = "url") val linkUrl: String? = null,
    @Json(name = "tipologiaCtaPrimaria") val ctaPrimaryType: String? = null,
    @Json(name = "testoCtaPrimaria") val ctaPrimaryText: String? = null,
    @Json(name = "urlCtaPrimaria") val ctaPrimaryUrl: String? = null,
    @Json(name = "tipologiaCtaSecondaria") val ctaSecondaryType: String? = null,
    @Json(name = "testoCtaSecondaria") val ctaSecondaryText: String? = null,
    @Json(name = "urlCtaSecondaria") val ctaSecondaryUrl: String? = null,
    @Json(name = "testoCtaChiusura") val dismissCtaText: String? = null,
    @Json(name = "inibisciIconaChiusura") val hideCloseIcon: Boolean? = null,
    @Json(name = "evento") val events: List<String>? = null,
    @Json(name = "servizi") val serviceType: List<String>? = null,
    @Json(name = "ordine") val order: Int = Int.MIN_VALUE,
    @Json(name = "posizione") val positions: List<String>? = null,
    @Json(name = "fornituraDestinazione") val suppliesDestination: List<String>? = null,
    @Json(name = "bannerType") val type: String,
    @Json(name = "abilitato") val enableFeedback: Boolean? = null,
    @Json(name = "numeroVisualizzazioni") val maxVisualizations: Int = DEFAULT_MAX_VISUALIZATIONS,
    @Json(name = "idCampagna") val idMgmCampaign: String? = null,
    @Json(name = "eligible") val isMgmEligible: Boolean? = null
) {
    companion object {
        const val DEFAULT_MAX_VISUALIZATIONS: Int = 3
        /**
         * Used as literal regex text, so a span must match this markup exactly, spacing and
         * semicolon included.
         */
        const val UNDERLINE_START_CODE = "<span style=\"text-decoration: underline;\">"
        const val UNDERLINE_END_CODE = "</span>"
    }

    // Without an id, falls back to a hash of the path or of the texts
    fun getUniqueId(): String = if (id.isNullOrEmpty()) {
        // Only null counts as missing here, so an empty path is still hashed.
        if (assistPath != null)
            // The text fallback joins the sanitized header and subHeader with the raw title and
            // body, and any null part adds the word "null" to the hashed string.
            assistPath.md5()
        else
            (header + subHeader + _contentTitle + _contentBody + "\$").md5()
    } else {
        id
    }

    // positions may be null, so these extensions are called on a nullable list inside the
    // AdvicePositionDef scope.
    fun containsOverlayPosition() = with(AdvicePositionDef) { positions.containsOverlayPosition() }
    fun isOverlayOnly() = with(AdvicePositionDef) { positions.isOverlayOnly() }
    fun isHighlight() = with(AdvicePositionDef) { positions.isHighlight() }
    fun isInformative() = with(AdvicePositionDef) { positions.isInformative() }
    fun isMGM() = with(AdvicePositionDef) { positions.isMGM() }

    // Sanitized once on first access and cached after that; stays null when the JSON field is
    // absent.
    val header: String? by lazy { sanitizeRichText(_header) }

    val subHeader: String? by lazy { sanitizeRichText(_subHeader) }

    val contentTitle: String? by lazy { sanitizeRichText(_contentTitle) }

    val contentBody: String? by lazy { sanitizeRichText(_contentBody) }

    private fun sanitizeRichText(input: String?): String? =
        input?.let { replaceUnderlineSpanWithTag(it) }

    // Turns underlined spans into <u> tags
    private fun replaceUnderlineSpanWithTag(input: String): String {
        // The match is non-greedy, so a span closes at its nearest </span>. Since . does not match
        // line breaks, a span over several lines is left unchanged.
        val pattern = "$UNDERLINE_START_CODE(.*?)$UNDERLINE_END_CODE".toRegex()
        // For example, a<span style="text-decoration: underline;">b</span> becomes a<u>b</u>.
        return pattern.replace(input) { "<u>${it.groupValues[1]}</u>" }
    }
}
