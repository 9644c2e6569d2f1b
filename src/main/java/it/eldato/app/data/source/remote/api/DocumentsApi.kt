/*
 * Declares Retrofit endpoints for a profile's document lists and uploads, plus a companion of
 * constants and helpers that build direct download URLs. The list and upload calls put profileId,
 * and for signed documents a contract number, into path placeholders. Those placeholder names are
 * shared constants, so renaming a constant changes both the placeholder and the @Path binding
 * together. The download helpers bypass Retrofit and concatenate strings, so their values are
 * neither URL-encoded nor checked for emptiness.
 */
package it.eldato.app.data.source.remote.api

import it.eldato.app.data.source.remote.dto.documents.DocumentActivationListResponse
import it.eldato.app.data.source.remote.dto.documents.DocumentAttachmentSignedListResponse
import it.eldato.app.data.source.remote.dto.documents.DocumentCeasedListResponse
import it.eldato.app.data.source.remote.dto.documents.DocumentComunicationListResponse
import it.eldato.app.entity.document.Document
import it.eldato.app.entity.document.DocumentAttachmentSigned
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface DocumentsApi {

    @GET(DOCUMENT_REQUEST_LIST)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    /**
     * documentType goes into the query string as documentType=value. Retrofit URL-encodes it, as
     * it does the profileId path segment.
     */
    suspend fun getActivationDocumentList(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Query(QUERY_PARAM_DOCUMENT_TYPE) documentType: String
    ): Response<DocumentActivationListResponse>

    @GET(COMMUNICATION_LIST)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    suspend fun getCommunicationList(@Path(PATH_PROFILE_ID) profileId: String): Response<DocumentComunicationListResponse>

    @GET(CONTRACT_CEASED_LIST)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    suspend fun getContractCeasedList(@Path(PATH_PROFILE_ID) profileId: String): Response<DocumentCeasedListResponse>

    @GET(SIGNED_DOCUMENT_LIST)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    /**
     * requestNumber fills the {contractNumber} placeholder named by PATH_REQUEST_NUMBER, because
     * binding follows the constant's value, not the parameter name.
     */
    suspend fun getSignedDocumentList(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Path(PATH_REQUEST_NUMBER) requestNumber: String
    ): Response<DocumentAttachmentSignedListResponse>

    /**
     * Multipart POST: each element of documentListPart becomes one part of the body, in list
     * order. Callers should pass at least one part, because OkHttp will not build a multipart body
     * with none.
     */
    @Multipart
    @POST(UPLOAD_DOCUMENT)
    @Headers("Needs-Access-Token: true")
    suspend fun uploadDocuments(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Part documentListPart: List<MultipartBody.Part>
    ): Response<Unit>


    /**
     * Public, unlike the other API companions, so callers can use the path constants and download
     * URL helpers outside the interface.
     */
    companion object {

        const val PATH_PROFILE_ID = "profileId"
        const val PATH_REQUEST_NUMBER = "contractNumber"
        const val DOCUMENT_REQUEST_LIST = "mw/v1/profile/{$PATH_PROFILE_ID}/document/request/list"
        const val COMMUNICATION_LIST = "mw/v1/document/old/renewals/list/{$PATH_PROFILE_ID}"
        const val CONTRACT_CEASED_LIST = "mw/v1/document/old/ceased/list/{$PATH_PROFILE_ID}"
        const val UPLOAD_DOCUMENT = "mw/v1/profile/{$PATH_PROFILE_ID}/document"
        const val SIGNED_DOCUMENT_LIST = "mw/v1/profile/{$PATH_PROFILE_ID}/document/request/{$PATH_REQUEST_NUMBER}/list"
        const val QUERY_PARAM_DOCUMENT_TYPE = "documentType"

        // Joins baseUrl and the path with no separator, so baseUrl must end with a slash. For
        // example, a base of B/ and a document with fileProvider P and id 7 give
        // B/mw/v1/document/old/renewals/download/P/7.
        fun buildCommunicationFileDownloadUrl(
            baseUrl: String,
            document: Document.Communication
        ) =
            "${baseUrl}mw/v1/document/old/renewals/download/${document.fileProvider}/${document.id}"

        // Same layout as the renewals helper but keyed by filename instead of id. A filename with
        // spaces or slashes goes into the URL unencoded.
        fun buildContractCeasedFileDownloadUrl(
            baseUrl: String,
            document: Document.ContractCeased
        ) =
            "${baseUrl}mw/v1/document/old/ceased/download/${document.fileProvider}/${document.filename}"

        // parcelIdList is joined with commas into the last segment, so ids 3 and 5 give
        // .../export/P/3,5. An empty list leaves the URL ending in a slash.
        fun buildDocumentToSignFileDownloadUrl(
            baseUrl: String,
            profileId: String,
            document: Document.ActivationDetail
        ) =
            "${baseUrl}mw/v1/profile/$profileId/document/request/export/${document.fileProvider}/${document.parcelIdList.joinToString(separator = ",")}"

        // Builds the path from the activation detail's number and the signed attachment's
        // fileProvider, id, parcelId and identificationDate, each inserted through string
        // templating.
        fun buildDocumentSignedFileDownloadUrl(
            baseUrl: String,
            profileId: String,
            documentActivationDetail: Document.ActivationDetail,
            documentAttachmentSigned: DocumentAttachmentSigned
        ) =
            "${baseUrl}mw/v1/profile/$profileId/document/request/${documentActivationDetail.number}/export/${documentAttachmentSigned.fileProvider}/${documentAttachmentSigned.id}/${documentAttachmentSigned.parcelId}/${documentAttachmentSigned.identificationDate}"
    }
}
