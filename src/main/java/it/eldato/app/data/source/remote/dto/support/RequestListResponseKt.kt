/*
 * Converts the support request list response into SupportRequest.Request entities. toEntity skips
 * requests without an id and sends each other one to one of three builders, chosen by category,
 * service type and type. The builders share the same title, status, profile and date mapping and
 * differ only in their extra fields. A request that matches no branch throws, so no list is
 * returned at all.
 */
@file:JvmName("RequestListResponseKt")

package it.eldato.app.data.source.remote.dto.support

import com.ey.utils.datetime.fromMillisToLocalDateTime
import com.ey.utils.strings.capitalizeOnlyFirstWord

import it.eldato.app.data.source.remote.dto.common.definitions.supply.SupplyTypeDef
import it.eldato.app.data.source.remote.dto.common.definitions.support.SupportRequestStatusDef
import it.eldato.app.entity.support.SupportRequest

import java.util.Date

fun RequestListResponse.toEntity(profileDisplayName: String?): List<SupportRequest.Request> {
    val outList = mutableListOf<SupportRequest.Request>()
    this.requestList.forEach {
        // Requests without an id are skipped
        val entity: SupportRequest.Request? = if (it.id == null) {
            null
        } else {
            // The order of the checks matters: category "Forniture" is tested first, so even an
            // ENVIRONMENT "segnalazioni" request in that category becomes a Supply. A "Supporto"
            // request with ENVIRONMENT service and type "Segnalazioni" in any letter case becomes
            // a Report, not an Info.
            when {
                it.category == "Forniture" -> {
                    buildSupplyRequest(it, profileDisplayName)
                }
                it.serviceType == "ENVIRONMENT" && it.type.lowercase() == "segnalazioni" -> {
                    buildSupportReportRequest(it, profileDisplayName)
                }
                it.category == "Supporto" -> {
                    buildSupportInfoRequest(it, profileDisplayName)
                }
                else -> {
                    // One unrecognised entry aborts the whole conversion, even when the other
                    // entries are valid.
                    throw IllegalArgumentException("Unknown request type")
                }
            }
        }
        entity?.let(outList::add)
    }
    return outList
}

/**
 * The !! on id relies on toEntity having already filtered out null ids; a direct call with a null
 * id throws NullPointerException.
 */
fun buildSupportReportRequest(
    request: RequestListResponse.Request,
    profileDisplayName: String?
) = SupportRequest.Request.Support.Report(
    id = request.id!!,
    title = request.competence.capitalizeOnlyFirstWord().ifBlank {
        request.type.capitalizeOnlyFirstWord()
    },
    status = SupportRequestStatusDef.toEntity(request.status),
    profile = profileDisplayName.orEmpty(),
    openDate = (request.openDate ?: Date().time).fromMillisToLocalDateTime(),
    closeDate = request.closeDate?.fromMillisToLocalDateTime(),
    topic = request.competence,
    reportDescription = request.details ?: "-"
)

fun buildSupplyRequest(
    request: RequestListResponse.Request,
    profileDisplayName: String?
) = SupportRequest.Request.Supply(
    id = request.id!!,
    title = request.competence.capitalizeOnlyFirstWord().ifBlank {
        request.type.capitalizeOnlyFirstWord()
    },
    status = SupportRequestStatusDef.toEntity(request.status),
    profile = profileDisplayName.orEmpty(),
    openDate = (request.openDate ?: Date().time).fromMillisToLocalDateTime(),
    closeDate = request.closeDate?.fromMillisToLocalDateTime(),
    details = request.details ?: "-"
)

fun buildSupportInfoRequest(
    request: RequestListResponse.Request,
    profileDisplayName: String?
) = SupportRequest.Request.Support.Info(
    id = request.id!!,
    title = request.competence.capitalizeOnlyFirstWord().ifBlank {
        request.type.capitalizeOnlyFirstWord()
    },
    status = SupportRequestStatusDef.toEntity(request.status),
    profile = profileDisplayName.orEmpty(),
    openDate = (request.openDate ?: Date().time).fromMillisToLocalDateTime(),
    closeDate = request.closeDate?.fromMillisToLocalDateTime(),
    service = SupplyTypeDef.toEntityOrNull(request.serviceType),
    contractId = request.contractId ?: "-",
    details = request.details ?: "-",
)
