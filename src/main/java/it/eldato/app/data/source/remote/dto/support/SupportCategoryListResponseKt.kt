/*
 * Maps support-category DTOs from the remote API into domain entities, and builds the list of
 * contact options that a category offers. The list mapper sorts categories by their order field
 * and then maps each one. Each category's display title and category type come from two private
 * helpers. The option builder reads the per-channel enabled flags and availability blocks of one
 * category. The profile argument affects only the WhatsApp entry.
 */
package it.eldato.app.data.source.remote.dto.support

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import com.ey.utils.datetime.ISOTime

import it.eldato.app.data.source.remote.dto.common.definitions.supply.SupplyTypeDef
import it.eldato.app.data.source.remote.dto.common.definitions.support.SupportCategoryTypeDef
import it.eldato.app.data.source.remote.dto.common.definitions.support.SupportTypeDef
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.support.SupportCategory
import it.eldato.app.entity.support.SupportCategoryType
import it.eldato.app.entity.support.SupportRequestOption
import it.eldato.app.entity.support.SupportType

/**
 * sortedBy is stable, so categories with equal order keep the order they had in the response.
 */
fun SupportCategoryListResponse.toEntity(): List<SupportCategory> =
    categoryList.sortedBy { category -> category.order }.map { category -> category.toEntity() }

fun SupportCategoryListResponse.SupportCategoryDto.toEntity(): SupportCategory =
    SupportCategory(
        id = id,
        title = title,
        titleToDisplay = buildTitleToDisplay(),
        description = description,
        environmentService = environmentService,
        services = services.map { SupplyTypeDef.toEntity(it) },
        supportType = SupportTypeDef.toEntity(supportType),
        categoryType = buildCategoryType(),
        hasChildren = hasChildren
    )

fun SupportCategoryListResponse.SupportCategoryDto.toSupportRequestOptionEntityList(profile: Profile.Detail?): List<SupportRequestOption> {
    val result = mutableListOf<SupportRequestOption>()
    // WhatsApp requires both the DTO flag and a top-score profile segment, so a null profile or a
    // null segment leaves it out.
    if (isWhatsAppEnabled && profile?.profileSegment?.isTopScore == true) {
        // The availability block is read once into a local, and every read uses a safe call, so a
        // missing block gives isAvailable false and passes null to both time parses.
        val whatsApp = whatsApp
        result.add(
            SupportRequestOption(
                type = SupportRequestOption.Type.WHATSAPP,
                isAvailable = whatsApp?.isAvailable ?: false,
                timeStart = ISOTime.parseOrNull(whatsApp?.timeStart),
                timeEnd = ISOTime.parseOrNull(whatsApp?.timeEnd)
            )
        )
    }
    if (isChatEnabled) {
        val chat = chat
        result.add(
            SupportRequestOption(
                type = SupportRequestOption.Type.CHAT,
                isAvailable = chat?.isAvailable ?: false,
                timeStart = ISOTime.parseOrNull(chat?.timeStart),
                timeEnd = ISOTime.parseOrNull(chat?.timeEnd)
            )
        )
    }
    if (isCallMeBackEnabled) {
        val callback = callback
        result.add(
            SupportRequestOption(
                type = SupportRequestOption.Type.CALL_ME_BACK,
                isAvailable = callback?.isAvailable ?: false,
                timeStart = ISOTime.parseOrNull(callback?.timeStart),
                timeEnd = ISOTime.parseOrNull(callback?.timeEnd)
            )
        )
    }
    // Booking, request and report entries set only their type, and every other field keeps
    // SupportRequestOption's defaults.
    if (isBookingEnabled) {
        result.add(
            SupportRequestOption(
                type = SupportRequestOption.Type.BOOK_OFFICE
            )
        )
    }
    if (isSendRequestEnabled) {
        result.add(
            SupportRequestOption(
                type = SupportRequestOption.Type.SEND_REQUEST
            )
        )
    }
    if (isSendReportEnabled) {
        result.add(
            SupportRequestOption(
                type = SupportRequestOption.Type.MAKE_REPORT
            )
        )
    }
    // Sorting on the negated flag puts available options first, because false sorts before true.
    // The stable sort keeps insertion order within each group. Example: chat unavailable and
    // call-me-back available gives call-me-back, then chat.
    return result.sortedBy { !it.isAvailable }
}

private fun SupportCategoryListResponse.SupportCategoryDto.buildCategoryType(): SupportCategoryType =
    when {
        // Checks run in order: a WITHDRAWAL environment service wins over the title match, and the
        // title match wins over the mapped categoryType.
        environmentService == "WITHDRAWAL" -> SupportCategoryType.BulkyWasteCollection
        // The whole title must equal this text, ignoring case only, with no partial match.
        title.equals("perdite idriche", ignoreCase = true) -> SupportCategoryType.WaterLoss
        else -> SupportCategoryTypeDef.toEntity(categoryType)
    }

private fun SupportCategoryListResponse.SupportCategoryDto.buildTitleToDisplay() =
    when (titleRich.isBlank()) {
        false -> titleRich.fromHtmlToFormattedSpanned().trim()
        true -> title
    }
