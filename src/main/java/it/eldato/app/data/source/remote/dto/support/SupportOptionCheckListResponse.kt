/*
 * Turns an OptionCheckDto into the call-me-back and WhatsApp support option entities, picking an
 * Enabled, Extended or Disabled variant for each. The public mappers check isEnabled first, so an
 * Extended variant comes out only when the option is not enabled and its extended flag is exactly
 * true; a null flag falls through to Disabled. The private builders replace missing text fields
 * with empty strings, so the entities get non-null values. Privacy HTML is used twice: once
 * rendered as the label and once scanned by extractHref for the link target.
 */
package it.eldato.app.data.source.remote.dto.support

import android.content.res.Resources
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned

import it.eldato.app.R
import it.eldato.app.data.source.remote.dto.common.definitions.support.SupportDisabledReasonDef
import it.eldato.app.entity.support.SupportOptionCheck
import it.eldato.app.entity.support.SupportProfile

/**
 * Branch order sets precedence: a DTO with isEnabled true and isCallMeBackExtended true maps to
 * Enabled, not Extended.
 */
internal fun OptionCheckDto.toCheckCallMeBackEntity(): SupportOptionCheck.CallMeBack {
    return when {
        isEnabled -> buildCheckCallMeBackEnabledEntity(this)
        isCallMeBackExtended == true -> buildCheckCallMeBackExtendedEntity(this)
        else -> buildCheckCallMeBackDisabledEntity(this)
    }
}

internal fun OptionCheckDto.toCheckWhatsAppEntity(
    resources: Resources,
    profile: SupportProfile?,
    categoryName: String?
): SupportOptionCheck.WhatsApp {
    // The message is built before the branch, so resources are read even when the Disabled result
    // drops it.
    val whatsAppMessage = buildWhatsAppMessage(resources, profile, categoryName)

    return when {
        isEnabled -> buildWhatsAppEnabledEntity(this, whatsAppMessage)
        isWhatsappExtended == true -> buildWhatsAppExtendedEntity(this, whatsAppMessage)
        else -> buildWhatsAppDisabledEntity(this)
    }
}

/**
 * The disabled reason combines the DTO's reason code with its opening days, so the entity can
 * describe when the service is available again.
 */
private fun buildCheckCallMeBackDisabledEntity(dto: OptionCheckDto) =
    SupportOptionCheck.CallMeBack.Disabled(
        disabledReason = SupportDisabledReasonDef.toEntity(
            def = dto.disabledReason,
            openingDays = dto.openingDays
        ),
        privacyLabel = dto.privacy?.fromHtmlToFormattedSpanned() ?: "",
        privacyUrl = extractHref(dto.privacy) ?: ""
    )

/**
 * Unlike the WhatsApp Extended variant, this one carries the privacy label and URL but no phone
 * number.
 */
private fun buildCheckCallMeBackExtendedEntity(dto: OptionCheckDto) =
    SupportOptionCheck.CallMeBack.Extended(
        extendedMessage = dto.extendedMessage ?: "",
        privacyLabel = dto.privacy?.fromHtmlToFormattedSpanned() ?: "",
        privacyUrl = extractHref(dto.privacy) ?: ""
    )

private fun buildCheckCallMeBackEnabledEntity(dto: OptionCheckDto) =
    SupportOptionCheck.CallMeBack.Enabled(
        privacyLabel = dto.privacy?.fromHtmlToFormattedSpanned() ?: "",
        privacyUrl = extractHref(dto.privacy) ?: ""
    )

private fun buildWhatsAppExtendedEntity(dto: OptionCheckDto, whatsAppMessage: String) =
    SupportOptionCheck.WhatsApp.Extended(
        whatsAppPhoneNumber = dto.whatsAppPhoneNumber ?: "",
        messageText = whatsAppMessage,
        extendedMessage = dto.extendedMessage ?: ""
    )

private fun buildWhatsAppEnabledEntity(dto: OptionCheckDto, whatsAppMessage: String) =
    SupportOptionCheck.WhatsApp.Enabled(
        whatsAppPhoneNumber = dto.whatsAppPhoneNumber ?: "",
        messageText = whatsAppMessage
    )

private fun buildWhatsAppDisabledEntity(dto: OptionCheckDto) =
    SupportOptionCheck.WhatsApp.Disabled(
        disabledReason = SupportDisabledReasonDef.toEntity(
            def = dto.disabledReason,
            openingDays = dto.openingDays
        )
    )

/**
 * Builds the WhatsApp message.
 *
 * @param resources The application resources.
 * @param profile The user profile.
 * @param categoryName Optional category name.
 * @return The built WhatsApp message.
 */
private fun buildWhatsAppMessage(
    resources: Resources,
    profile: SupportProfile?,
    categoryName: String?
): String {
    val displayName = profile?.displayName ?: ""
    val clientCode = profile?.clientCode ?: ""
    // With categoryName null, the short template gets displayName and clientCode. Otherwise the
    // category is passed as the first format argument. A null profile still yields a message with
    // empty name and code.
    return if (categoryName == null) {
        resources.getString(R.string.support_whatsapp_message, displayName, clientCode)
    } else {
        resources.getString(
            R.string.support_whatsapp_message_with_category,
            categoryName,
            displayName,
            clientCode
        )
    }
}

/**
 * Returns the first double-quoted href value, e.g. input containing href="abc" gives abc.
 * Single-quoted or missing hrefs give null, which callers turn into an empty URL.
 */
private fun extractHref(input: String?): String? {
    if (input == null) {
        return null
    }
    val regex = Regex("href=\"([^\"]+)\"")
    val matchResult = regex.find(input)
    return matchResult?.groups?.get(1)?.value
}
