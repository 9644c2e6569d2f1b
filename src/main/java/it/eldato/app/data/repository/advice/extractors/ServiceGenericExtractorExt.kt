/*
 * Folds the advice DTOs into at most one Advice.ServiceGeneric group tagged
 * SUPPLY_SERVICE_GENERIC. DTOs pass a filter, buildItem maps each survivor, failures are logged
 * and dropped, and an empty result gives null rather than an empty group.
 */
package it.eldato.app.data.repository.advice.extractors

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import it.eldato.app.data.source.remote.dto.advice.AdviceActionTypeDef
import it.eldato.app.data.source.remote.dto.advice.AdviceDto
import it.eldato.app.data.source.remote.dto.advice.AdvicePositionDef
import it.eldato.app.entity.advice.Advice
import it.eldato.app.entity.advice.AdvicePosition
import java.util.UUID

/**
 * Extract [Advice.ServiceGeneric] from DTO
 * @return an object if available, null otherwise
 */
fun List<AdviceDto>.extractServiceGeneric(): Advice.ServiceGeneric? =
    this
        .filter {
            // Title, body and image are checked as non-empty here, which is what lets buildItem
            // use !! on title and body.
            AdvicePositionDef.run { it.positions.isGenericService() }
                    && !it.contentTitle.isNullOrEmpty()
                    && !it.contentBody.isNullOrEmpty()
                    && !it.image.isNullOrEmpty()
                    && it.type == "GENERIC_SERVICE"
        }
        .mapNotNull {
            // Any exception thrown by buildItem is logged with its DTO and becomes null, so one
            // bad entry does not abort the whole group.
            val item = runCatching {
                buildItem(it)
            }.onFailure { error ->
                printAdviceRejectionWarning(it, error)
            }.getOrNull() ?: return@mapNotNull null

            return@mapNotNull item
        }
        .takeIf {
            it.isNotEmpty()
        }
        ?.let {
            // Items run in descending order and the group takes the highest value: orders 1, 3, 2
            // give items 3, 2, 1 and group order 3. The id is a new random UUID on each call.
            Advice.ServiceGeneric(
                id = UUID.randomUUID().toString(),
                title = null,
                items = it.sortedByDescending { it.order },
                order = it.maxOf { it.order },
                positions = listOf(AdvicePosition.SUPPLY_SERVICE_GENERIC),
            )
        }

private fun buildItem(dto: AdviceDto) = Advice.ServiceGeneric.Item(
    id = dto.getUniqueId(),
    contentTitle = dto.contentTitle!!.fromHtmlToFormattedSpanned(),
    contentBody = dto.contentBody!!.fromHtmlToFormattedSpanned(),
    imageUrl = dto.image.orEmpty(),
    action = AdviceActionTypeDef.toEntityAction(
        type = dto.linkType,
        text = dto.linkText,
        url = dto.linkUrl
    ),
    order = dto.order
)
