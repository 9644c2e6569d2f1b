package it.eldato.app.data.repository.advice.extractors

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import it.eldato.app.data.source.remote.dto.advice.AdviceDto
import it.eldato.app.data.source.remote.dto.advice.AdvicePositionDef
import it.eldato.app.entity.advice.Advice
import it.eldato.app.entity.advice.AdviceAction

/**
 * Extract a usable MGM advice from this list.
 * `null` if not found
 */
internal fun List<AdviceDto>.extractMGM(): Advice.Mgm? = filter {
    // filter candidates
    it.type == "MGM" && it.isMGM() && it.image.isNullOrEmpty().not()
            && it.contentTitle.isNullOrEmpty().not() && it.contentBody.isNullOrEmpty().not()

}.mapNotNull {
    // try to build the item
    runCatching { it.buildMgmItem() }
        .onFailure { e ->
            printAdviceRejectionWarning(it, e)
        }.getOrNull()
}.minByOrNull { it.order } // pick up the one with the lowest order


/**
 * Convert this [AdviceDto] into a [Advice.Mgm].
 *
 * @throws NullPointerException
 */
private fun AdviceDto.buildMgmItem() = Advice.Mgm(
    id = this.getUniqueId(),
    idCampaign = this.idMgmCampaign!!, // throws if null
    contentTitle = this.contentTitle?.fromHtmlToFormattedSpanned() ?: "",
    contentBody = this.contentBody?.fromHtmlToFormattedSpanned() ?: "",
    action = AdviceAction.Internal(
        text = this.linkText!!, // throws if null
        url = "",
    ),
    imageUrl = this.image ?: "",
    isEligible = this.isMgmEligible ?: false,
    order = this.order,
    positions = AdvicePositionDef.toEntitiesForGenericMgm(this.positions)
)
