/*
 * Builds a `Survey` overlay from a "SURVEY_CLOUD" advice DTO. The DTO's link URL is extended with
 * query parameters for the survey id, username, platform and business profile. A DTO of another
 * type, or one missing required content, yields null. A DTO that fails during mapping is logged
 * and also yields null.
 */
package it.eldato.app.data.repository.advice.extractorsOverlay

import android.net.Uri
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import it.eldato.app.data.source.remote.dto.advice.AdviceActionTypeDef
import it.eldato.app.data.source.remote.dto.advice.AdviceDto
import it.eldato.app.data.source.remote.dto.advice.AdviceEventDef
import it.eldato.app.entity.advice.AdviceOverlay

internal fun AdviceDto.toSurveyCloudOverlayOrNull(
    profileId: String?,
    username: String?
): AdviceOverlay? {
    if (type != "SURVEY_CLOUD") return null

    // The properties are copied into locals so the null checks below can smart-cast them to
    // non-null types.
    val contentTitle: String? = contentTitle
    val contentBody: String? = contentBody
    val contentImage: String? = image
    val linkUrl: String? = linkUrl
    // The title must not be blank. The body only has to be non-empty, so a whitespace-only body is
    // accepted. The image and link URL only need to be non-null. Unlike the plain survey, a
    // missing link URL rejects the DTO here.
    if (contentTitle.isNullOrBlank() || contentBody.isNullOrEmpty() ||
        contentImage == null || linkUrl == null
    ) {
        return null
    }

    // A null id, profile or username still adds its parameter, with an empty value, rather than
    // leaving it out.
    val replacedLinkUrl = appendParamsToUrl(
        url = linkUrl,
        params = buildUriParams(
            surveyId = id?.toString(),
            profileId = profileId,
            username = username
        )
    )

    // Any exception thrown while building, for example by the action conversion, is logged and
    // turned into null, so one bad DTO does not stop the rest of the list from converting.
    return runCatching {
        AdviceOverlay.Survey(
            id = getUniqueId(),
            title = header,
            contentTitle = contentTitle.fromHtmlToFormattedSpanned(),
            contentBody = contentBody.fromHtmlToFormattedSpanned(),
            imageUrl = contentImage,
            linkAction = AdviceActionTypeDef.toEntityExecutableActionOrThrow(linkType, linkText, replacedLinkUrl),
            dismissCta = dismissCtaText?.takeIf { it.isNotBlank() },
            order = order,
            events = events?.mapNotNull { AdviceEventDef.toEntity(it) }.orEmpty(),
            consumeWhenActionDone = true,
            maxVisualizations = maxVisualizations
        )
    }
        .onFailure { printOverlayRejectionWarning(this, it) }
        .getOrNull()
}

/**
 * `mapOf` keeps insertion order, so the parameters are always appended in the order survey, user
 * id, platform, business profile.
 */
internal fun buildUriParams(
    surveyId: String?,
    profileId: String?,
    username: String?
): Map<String, String> {
    return mapOf(
        PARAM_NAME_SURVEY to surveyId.orEmpty(),
        PARAM_NAME_USERID to username.orEmpty(),
        PARAM_NAME_PLATFORM to PARAM_VALUE_PLATFORM,
        PARAM_NAME_BUSINESSPROFILE to profileId.orEmpty()
    )
}

/**
 * `appendQueryParameter` encodes each key and value and adds to any query the URL already has. For
 * id 5, a null username and profile "P1", a URL with no query gains
 * "?survey=5&user_id=&piattaforma=App&bp=P1". Keys already present in the URL are appended again,
 * not replaced.
 */
internal fun appendParamsToUrl(url: String, params: Map<String, String>): String {
    return Uri.parse(url).buildUpon()
        .apply {
            params.forEach { (key, value) ->
                appendQueryParameter(key, value)
            }
        }
        .build()
        .toString()
}

private const val PARAM_NAME_SURVEY = "survey"
private const val PARAM_NAME_USERID = "user_id"
private const val PARAM_NAME_PLATFORM = "piattaforma"
private const val PARAM_VALUE_PLATFORM = "App"
private const val PARAM_NAME_BUSINESSPROFILE = "bp"
