/*
 * Converts a list of advice DTOs into overlay entities and strips internal deep links from
 * overlays. `convertToEntities` runs every DTO through each type-specific converter, and each
 * converter returns null for DTOs it does not accept. `cleanInternalDeeplink` rewrites the actions
 * of overlays that have already been built. `printOverlayRejectionWarning` is the shared logger
 * that the converters call when they reject a DTO.
 */
package it.eldato.app.data.repository.advice.extractorsOverlay

import it.eldato.app.data.source.remote.dto.advice.AdviceDto
import it.eldato.app.entity.advice.AdviceAction
import it.eldato.app.entity.advice.AdviceOverlay
import timber.log.Timber

internal fun List<AdviceDto>.convertToEntities(
    profileId: String?,
    username: String?
): List<AdviceOverlay> {
    // Output is grouped by converter, in this fixed order: Info, Survey, Survey Cloud, Offer,
    // Offer Vas, Image, Alert. Within each group the input order is kept. If the input is [survey
    // A, info B, survey C], the result is [B, A, C]. An empty input gives an empty list.
    return buildList {
        addAll(this@convertToEntities.mapNotNull { it.toInfoOverlayOrNull() }) // Info
        addAll(this@convertToEntities.mapNotNull { it.toSurveyOverlayOrNull() }) // Survey
        addAll(
            this@convertToEntities.mapNotNull {
                it.toSurveyCloudOverlayOrNull(
                    profileId,
                    username
                )
            }
        ) // Survey Cloud
        addAll(this@convertToEntities.mapNotNull { it.toOfferOverlayOrNull() }) // Offer
        addAll(this@convertToEntities.mapNotNull { it.toOfferVasOverlayOrNull() }) // Offer Vas
        addAll(this@convertToEntities.mapNotNull { it.toImageOverlayOrNull() }) // Image
        addAll(this@convertToEntities.mapNotNull { it.toAlertOverlayOrNull() }) // Alert
    }
}

/**
 * Only logs a warning with the DTO id, the error and the DTO's full text form. It does not
 * rethrow, so the caller decides what happens to the rejected DTO.
 */
internal fun printOverlayRejectionWarning(dto: AdviceDto, throwable: Throwable) {
    Timber.w("Advice id ${dto.id} rejected with error $throwable - object: $dto")
}

internal fun List<AdviceOverlay>.cleanInternalDeeplink(): List<AdviceOverlay> {
    // Each overlay is rebuilt with `copy`, so the input list is not changed. The `when` is used as
    // an expression, so every `AdviceOverlay` subtype must have a branch here. Alert is the only
    // branch that also rewrites its primary and secondary actions.
    return map { advice ->
        when (advice) {
            is AdviceOverlay.Info -> advice.copy(linkAction = advice.linkAction.convertInternalToNone())
            is AdviceOverlay.Survey -> advice.copy(linkAction = advice.linkAction.convertInternalToNone())
            is AdviceOverlay.Offer -> advice.copy(linkAction = advice.linkAction.convertInternalToNone())
            is AdviceOverlay.OfferVas -> advice.copy(linkAction = advice.linkAction.convertInternalToNone())
            is AdviceOverlay.Image -> advice.copy(linkAction = advice.linkAction.convertInternalToNone())
            is AdviceOverlay.Alert ->
                advice.copy(
                    linkAction = advice.linkAction.convertInternalToNone(),
                    primaryAction = advice.primaryAction.convertInternalToNone(),
                    secondaryAction = advice.secondaryAction.convertInternalToNone()
                )
        }
    }
}

// region privates
private fun AdviceAction.convertInternalToNone(): AdviceAction {
    // Only `Internal` actions become `None`. Every other action is returned as the same instance.
    return if (this is AdviceAction.Internal) {
        AdviceAction.None
    } else {
        this
    }
}
// endregion
