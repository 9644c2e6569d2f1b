package it.eldato.app.data.source.remote.api

import it.eldato.app.data.source.remote.dto.places.EnvironmentCityDto
import it.eldato.app.data.source.remote.dto.support.CallbackRequest
import it.eldato.app.data.source.remote.dto.support.ChatCheckDto
import it.eldato.app.data.source.remote.dto.support.ClarificationRequest
import it.eldato.app.data.source.remote.dto.support.EnvironmentRequest
import it.eldato.app.data.source.remote.dto.support.OptionCheckDto
import it.eldato.app.data.source.remote.dto.support.RequestListResponse
import it.eldato.app.data.source.remote.dto.support.SupportCategoryListResponse
import it.eldato.app.data.source.remote.dto.support.SupportCityServiceResponse
import it.eldato.app.data.source.remote.dto.support.SupportEnvironmentCheckResponse
import it.eldato.app.data.source.remote.dto.support.suggestion.SendSuggestionRequestDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for Support API
 * */
interface SupportApi {

    /**
     * Checks that Support is available
     *
     * <b>Details</b>: /mw/v1/profile/{profileId}/environment/check
     *
     * @param profileId Id of the profile selected in the app
     *
     * @return [Response] of [SupportEnvironmentCheckResponse]
     * */
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    @GET(CHECK_ENVIRONMENT_SERVICE)
    suspend fun checkEnvironmentService(
        @Path(PATH_PROFILE_ID) profileId: String
    ): Response<SupportEnvironmentCheckResponse>

    /**
     * Checks if given city has a Support Branch
     *
     * <b>Details</b>: /mw/v1/profile/{profileId}/comune/{city}/environment
     *
     * @param profileId Id of the profile selected in the app
     * @param city City that needs to be checked
     *
     * @return [Response] of [SupportCityServiceResponse]
     * */
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    @GET(CITY_SERVICE_AVAILABILITY)
    suspend fun cityServiceAvailability(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Path(PATH_CITY) city: String
    ): Response<SupportCityServiceResponse>

    /**
     * Retrieves the list of categories of support requests.
     *
     * <b>Details</b>: /mw/v1/profile/{profileId}/help/category/list?section={mode}
     *
     * @param profileId Id of the profile selected in the app
     * @param mode Value of the "section" query param
     *
     * @return [Response] of [SupportCategoryListResponse]
     * */
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    @GET(CATEGORY_LIST)
    suspend fun getCategoryList(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Query(QUERY_CATEGORY_SECTION) mode: String
    ): Response<SupportCategoryListResponse>

    /**
     * Retrives category details
     *
     * <b>Details</b>: /mw/v1/profile/{profileId}/help/category?id=VOLTURA
     *
     * @param profileId Id of the profile selected in the app
     * @param categoryId ID of the category that was clicked to view the subcategories
     *
     * @return [Response] of [SupportCategoryListResponse.SupportCategoryDto]
     * */
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    @GET(CATEGORY_DETAIL)
    suspend fun getCategoryDetail(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Query(QUERY_CATEGORY_ID) categoryId: String
    ): Response<SupportCategoryListResponse.SupportCategoryDto>

    /**
     * Retrieves the list of subcategories.
     *
     * <b>Details</b>: /mw/v1/profile/{profileId}/help/subcategory/list?parent=ANAGR-DOC
     *
     * @param profileId Id of the profile selected in the app
     * @param parentCategoryId ID of the category that was clicked to view the subcategories
     *
     * @return [Response] of [SupportCategoryListResponse]
     * */
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    @GET(SUBCATEGORY_LIST)
    suspend fun getSubCategoryList(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Query(PATH_CATEGORY_PARENT) parentCategoryId: String
    ): Response<SupportCategoryListResponse>

    /**
     * Retrives subcategory details
     *
     * <b>Details</b>: /mw/v1/profile/{profileId}/help/subcategory?id=RECLAMO-ADDEBITO
     *
     * @param profileId Id of the profile selected in the app
     * @param categoryId ID of the subcategory that was clicked to view the subcategory details
     *
     * @return [Response] of [SupportCategoryListResponse.SupportCategoryDto]
     * */
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    @GET(SUBCATEGORY_DETAIL)
    suspend fun getSubCategoryDetail(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Query(QUERY_CATEGORY_ID) categoryId: String
    ): Response<SupportCategoryListResponse.SupportCategoryDto>

    /**
     * Retrieves the list of support requests.
     *
     * <b>Details</b>: /mw/v1/profile/{profileId}/request/list
     *
     * @param profileId Id of the profile selected in the app
     *
     * @return [Response] of [RequestListResponse]
     * */
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    @GET(REQUEST_LIST)
    suspend fun getRequestList(
        @Path(PATH_PROFILE_ID) profileId: String
    ): Response<RequestListResponse>

    /**
     * Sends a support request clarification for a request.
     *
     * <b>Details</b>: /mw/v1/profile/{profileId}/request/clarification
     *
     * @param profileId Id of the profile selected in the app
     * @param request Request object for giving clarifications in support service,
     *
     * @return [Response] of [Unit]
     * */
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    @POST(CLARIFICATION_REQUEST)
    suspend fun sendClarificationRequest(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Body request: ClarificationRequest
    ): Response<Unit>

    /**
     * Sends a callback request
     *
     * <b>Details</b>: /mw/v1/callback/request/{profileId}
     * @param profileId Id of the profile selected in the app
     * @param request Object to structure the user's callback request
     *
     * @return [Response] of [Unit]
     * */
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    @POST(CALLBACK_REQUEST)
    suspend fun sendCallbackRequest(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Body request: CallbackRequest
    ): Response<Unit>

    /**
     * Sends the request for a Support Access
     *
     * <b>Details</b>: /mw/v2/profile/{profileId}/request/environment
     *
     * @param profileId Id of the profile selected in the app
     * @param request Support Access request
     *
     * @return [Response] of [Unit]
     * */
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    @POST(ENVIRONMENT_REQUEST)
    suspend fun sendEnvironmentRequest(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Body request: EnvironmentRequest
    ): Response<Unit>

    /**
     * Searches a city for Support Access
     *
     * <b>Details</b>: /mw/v2/profile/{profileId}/request/environment/city/{city}
     *
     * @param profileId Id of the profile selected in the app
     * @param city City name to search
     *
     * @return [Response] of [List] of [EnvironmentCityDto]
     * */
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    @GET(SEARCH_ENVIRONMENT_CITY)
    suspend fun searchEnvironmentCity(
        @Path(PATH_CITY) city: String,
        @Path(PATH_PROFILE_ID) profileId: String
    ): Response<List<EnvironmentCityDto>>

    /**
     * Sends a suggestion to the service
     *
     * <b>Details</b>: /mw/v1/feedback/send/{profileId}
     *
     * @param profileId Id of the profile selected in the app
     * @param suggestionDto SuggestionDto
     *
     * @return [Response] of [Unit]
     * */
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    @POST(SEND_SUGGESTION)
    suspend fun sendSuggestion(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Body suggestionDto: SendSuggestionRequestDto
    ): Response<Unit>

    /**
     * Checks that Callback Service is available
     *
     * <b>Details</b>: /mw/v1/callback/check/{profileId}
     *
     * @param profileId Id of the profile selected in the app
     *
     * @return [Response] of [List] of [OptionCheckDto]
     * */
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    @GET(CHECK_CALLBACK_SERVICE)
    suspend fun checkCallbackService(
        @Path(PATH_PROFILE_ID) profileId: String
    ): Response<List<OptionCheckDto>>

    /**
     * Checks that CHAT Service is available
     *
     * <b>Details</b>: /mw/v1/chat/check/{profileId}?categoryTitle=REG_AUTO_NEW_CONTRACT
     *
     * @param profileId Id of the profile selected in the app
     * @param categoryTitle Category title query param
     *
     * @return [Response] of [List] of [ChatCheckDto]
     * */
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    @GET(CHECK_CHAT_SERVICE)
    suspend fun checkChatService(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Query(QUERY_CATEGORY_TITLE) categoryTitle: String
    ): Response<List<ChatCheckDto>>

    /**
     * Checks that WhatsApp service is available
     *
     * <b>Details</b>: /mw/v1/whatsapp/check/{profileId}
     *
     * @param profileId Id of the profile selected in the app
     *
     * @return [Response] of [List] of [OptionCheckDto]
     * */
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    @GET(CHECK_WHATSAPP_SERVICE)
    suspend fun checkWhatsAppService(
        @Path(PATH_PROFILE_ID) profileId: String
    ): Response<List<OptionCheckDto>>

    companion object {
        const val PATH_PROFILE_ID = "profileId"
        // Despite the PATH_ prefix, this name is bound with @Query in getSubCategoryList. It
        // becomes ?parent=... and not a path segment, so changing the value changes the query key
        // the server receives.
        const val PATH_CATEGORY_PARENT = "parent"
        const val PATH_CITY = "city"
        const val QUERY_CATEGORY_SECTION = "section"
        const val QUERY_CATEGORY_ID = "id"
        // QUERY_SERVICE_ID and QUERY_AGENCY_ID are not used in this interface. SupportBookingApi
        // reads them for its service and timeslot queries, so editing them here changes those
        // booking requests.
        const val QUERY_SERVICE_ID = "serviceId"
        const val QUERY_AGENCY_ID = "agencyIdExt"
        // Query key for checkChatService, e.g. ?categoryTitle=REG_AUTO_NEW_CONTRACT.
        const val QUERY_CATEGORY_TITLE = "categoryTitle"
        // Routes have no leading slash, so Retrofit resolves them against the full base URL and
        // keeps any path it carries when it ends with '/'. A leading '/' would replace the base
        // URL's path.
        const val CATEGORY_LIST = "mw/v1/profile/{$PATH_PROFILE_ID}/help/category/list"
        const val CATEGORY_DETAIL = "mw/v1/profile/{$PATH_PROFILE_ID}/help/category"
        const val SUBCATEGORY_LIST = "mw/v1/profile/{$PATH_PROFILE_ID}/help/subcategory/list"
        const val SUBCATEGORY_DETAIL = "mw/v1/profile/{$PATH_PROFILE_ID}/help/subcategory"
        const val REQUEST_LIST = "mw/v1/profile/{$PATH_PROFILE_ID}/request/list"
        const val SEND_SUGGESTION = "mw/v1/feedback/send/{$PATH_PROFILE_ID}"
        const val CHECK_ENVIRONMENT_SERVICE = "mw/v1/profile/{$PATH_PROFILE_ID}/environment/check"
        // This route has two placeholders. Retrofit URL-encodes the city value, so a name
        // containing spaces stays a single path segment.
        const val CITY_SERVICE_AVAILABILITY =
            "mw/v1/profile/{$PATH_PROFILE_ID}/comune/{$PATH_CITY}/environment"
        // This route and SEARCH_ENVIRONMENT_CITY use the v2 prefix, while every other Support
        // route is v1.
        const val ENVIRONMENT_REQUEST = "mw/v2/profile/{$PATH_PROFILE_ID}/request/environment"
        const val CLARIFICATION_REQUEST =
            "mw/v1/profile/{$PATH_PROFILE_ID}/request/clarification"
        // searchEnvironmentCity declares city before profileId. Retrofit binds @Path by name, so
        // the URL is unaffected by this order, but callers passing positional arguments must give
        // the city first.
        const val SEARCH_ENVIRONMENT_CITY =
            "mw/v2/profile/{$PATH_PROFILE_ID}/request/environment/city/{$PATH_CITY}"
        // The callback, chat, WhatsApp and feedback routes put profileId as the last segment
        // instead of directly after profile/.
        const val CALLBACK_REQUEST = "mw/v1/callback/request/{$PATH_PROFILE_ID}"
        const val CHECK_CALLBACK_SERVICE = "mw/v1/callback/check/{$PATH_PROFILE_ID}"
        const val CHECK_CHAT_SERVICE = "mw/v1/chat/check/{$PATH_PROFILE_ID}"
        const val CHECK_WHATSAPP_SERVICE = "mw/v1/whatsapp/check/{$PATH_PROFILE_ID}"
    }
}
