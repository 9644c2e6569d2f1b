/*
 * Builds one Advice.Slider per slider position from the advice DTO list. The three public
 * extractors differ only in the position string a DTO must list and the AdvicePosition the slider
 * is tagged with. extractSliderForPosition filters by type and position, maps each DTO by its type
 * to an Offer, OfferVas or GenericInformative item, logs and drops DTOs whose mapping throws, and
 * returns null when no item is left.
 */
package it.eldato.app.data.repository.advice.extractors

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import it.eldato.app.data.source.remote.dto.advice.AdviceActionTypeDef
import it.eldato.app.data.source.remote.dto.advice.AdviceDto
import it.eldato.app.data.source.remote.dto.advice.ServiceTypeDef
import it.eldato.app.data.source.remote.dto.common.definitions.supply.SupplyTypeDef
import it.eldato.app.entity.advice.Advice
import it.eldato.app.entity.advice.AdvicePosition
import java.util.UUID

/**
 * Extract [Advice.Slider] from DTOs
 * @return an object if available, null otherwise
 */
fun List<AdviceDto>.extractHomeSlider(): Advice.Slider? = extractSliderForPosition(
    position = "HOME_SLIDER",
    destination = AdvicePosition.HOME_ZONE_7
)

fun List<AdviceDto>.extractSupplySlider(): Advice.Slider? = extractSliderForPosition(
    position = "FORNITURE_SLIDER",
    destination = AdvicePosition.SUPPLY_SLIDER
)

fun List<AdviceDto>.extractSupplyDetailSlider(): Advice.Slider? = extractSliderForPosition(
    position = "DETTAGLIO_FORNITURE_SLIDER",
    destination = AdvicePosition.SUPPLY_DETAIL_SLIDER
)

private fun List<AdviceDto>.extractSliderForPosition(position: String, destination: AdvicePosition): Advice.Slider? =
    this
        .filter {
            // Only the three types handled by buildSliderItem pass; DTOs that are overlay-only,
            // lack a slider image or have null positions are excluded. Title and body are not
            // checked here.
            listOf("OFFERS", "VAS_OFFERS", "GENERIC_INFO").contains(it.type)
                    && !it.isOverlayOnly()
                    && !it.imageSlider.isNullOrEmpty()
                    && it.positions?.contains(position) ?: false
        }
        .mapNotNull {
            // A null contentTitle or contentBody makes the builders' !! throw; runCatching logs
            // that DTO and skips it instead of failing the whole slider.
            val item = runCatching {
                buildSliderItem(it)
            }.onFailure { error ->
                printAdviceRejectionWarning(it, error)
            }.getOrNull() ?: return@mapNotNull null

            return@mapNotNull item
        }
        .takeIf { it.isNotEmpty() }
        ?.let {
            // Unlike the generic-service group, offers are sorted ascending and the slider takes
            // the lowest order: orders 3, 1, 2 give offers 1, 2, 3 and slider order 1. The id is a
            // new random UUID on each call.
            Advice.Slider(
                id = UUID.randomUUID().toString(),
                title = null,
                offers = it.sortedBy { it.order },
                order = it.minOf { it.order },
                positions = listOf(destination),
            )
        }

/**
 * The else branch yields null, which mapNotNull drops; with the current filter it is not reached.
 */
private fun buildSliderItem(dto: AdviceDto): Advice.Slider.Item? = when (dto.type) {
    "OFFERS" -> buildSliderItemOffer(dto)
    "VAS_OFFERS" -> buildSliderItemOfferVas(dto)
    "GENERIC_INFO" -> buildSliderItemGenericInformative(dto)
    else -> null
}

/**
 * The three item builders fill the same fields from the DTO; only the item class differs. Only the
 * first serviceType entry is used.
 */
private fun buildSliderItemOffer(
    dto: AdviceDto,
) = Advice.Slider.Item.Offer(
    id = dto.getUniqueId(),
    contentTitle = dto.contentTitle!!.fromHtmlToFormattedSpanned(),
    contentBody = dto.contentBody!!.fromHtmlToFormattedSpanned(),
    serviceType = ServiceTypeDef.toEntity(dto.serviceType?.firstOrNull()),
    suppliesDestination = dto.suppliesDestination
        ?.mapNotNull {
            // Entries for which toEntityOrNull returns null are skipped, and a missing
            // suppliesDestination list becomes empty.
            SupplyTypeDef.toEntityOrNull(it)
        } ?: emptyList(),
    action = AdviceActionTypeDef.toEntityAction(
        type = dto.linkType,
        text = dto.linkText,
        url = dto.linkUrl
    ),
    imageUrl = dto.imageSlider.orEmpty(),
    order = dto.order
)

private fun buildSliderItemOfferVas(
    dto: AdviceDto,
) = Advice.Slider.Item.OfferVas(
    id = dto.getUniqueId(),
    contentTitle = dto.contentTitle!!.fromHtmlToFormattedSpanned(),
    contentBody = dto.contentBody!!.fromHtmlToFormattedSpanned(),
    serviceType = ServiceTypeDef.toEntity(dto.serviceType?.firstOrNull()),
    suppliesDestination = dto.suppliesDestination
        ?.mapNotNull {
            SupplyTypeDef.toEntityOrNull(it)
        } ?: emptyList(),
    action = AdviceActionTypeDef.toEntityAction(
        type = dto.linkType,
        text = dto.linkText,
        url = dto.linkUrl
    ),
    imageUrl = dto.imageSlider.orEmpty(),
    order = dto.order
)

private fun buildSliderItemGenericInformative(
    dto: AdviceDto,
) = Advice.Slider.Item.GenericInformative(
    id = dto.getUniqueId(),
    contentTitle = dto.contentTitle!!.fromHtmlToFormattedSpanned(),
    contentBody = dto.contentBody!!.fromHtmlToFormattedSpanned(),
    serviceType = ServiceTypeDef.toEntity(dto.serviceType?.firstOrNull()),
    suppliesDestination = dto.suppliesDestination
        ?.mapNotNull {
            SupplyTypeDef.toEntityOrNull(it)
        } ?: emptyList(),
    action = AdviceActionTypeDef.toEntityAction(
        type = dto.linkType,
        text = dto.linkText,
        url = dto.linkUrl
    ),
    imageUrl = dto.imageSlider.orEmpty(),
    order = dto.order
)
