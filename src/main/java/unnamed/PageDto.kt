package unnamed

import com.squareup.moshi.Json

/**
 * The content page of a referral campaign: its image, the regulation link and the texts shown.
 */
data class PageDto(
    @Json(name = "image")
    val image: String,

    @Json(name = "link")
    val link: String,

    @Json(name = "title")
    val title: String,

    @Json(name = "description")
    val description: String,

    @Json(name = "bonusSectionTitle")
    val bonusSectionTitle: String,

    @Json(name = "bonusSectionDescription")
    val bonusSectionDescription: String,
)
