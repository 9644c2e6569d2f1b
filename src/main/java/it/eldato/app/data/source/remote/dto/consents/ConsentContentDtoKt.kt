/*
 * Turns a server consent text into the app entity, converting the HTML title and description into
 * formatted text.
 */
package it.eldato.app.data.source.remote.dto.consents

import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import it.eldato.app.data.source.remote.dto.common.definitions.consents.ConsentTypeDef
import it.eldato.app.entity.common.consentcontent.ConsentContent

/**
 * Start and end dates, language and version are dropped here.
 */
fun ConsentContentDto.toEntity() = ConsentContent(
    ConsentTypeDef.toEntity(type),
    isMandatory,
    titleAsHtml.fromHtmlToFormattedSpanned(),
    contentAsHtml.fromHtmlToFormattedSpanned()
)
