/*
 * Declares the Retrofit calls for profiles: listing and linking them, reading and editing a
 * profile's contacts and address, unlinking it, and making it the default. It also lists or
 * revokes the users who manage a profile and fetches an address list. Every call sends JSON
 * headers and Needs-Access-Token and wraps its result in a Retrofit Response. Calls whose result
 * is Unit are judged only by their status code.
 */
package it.eldato.app.data.source.remote.api

import it.eldato.app.data.source.remote.dto.profile.ProfileAddressListDto
import it.eldato.app.data.source.remote.dto.profile.ProfileDetailDto
import it.eldato.app.data.source.remote.dto.profile.ProfileLinkRequest
import it.eldato.app.data.source.remote.dto.profile.ProfileLinkResponse
import it.eldato.app.data.source.remote.dto.profile.ProfileListResponse
import it.eldato.app.data.source.remote.dto.profile.ProfileManagersResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileApi {

    companion object {

        @Deprecated("")
        const val PROFILE = "mw/v1/profile"

        @Deprecated("")
        const val PROFILE_LIST = "mw/v1/profile/list"

        /**
         * One template serves three methods below: GET reads the detail, PUT replaces contact data
         * and DELETE unlinks the profile. Changing this template therefore moves all three.
         */
        @Deprecated("")
        const val PROFILE_DETAIL = "mw/v2/profile/{profileId}"
        @Deprecated("")
        const val PROFILE_DETAIL_ADDRESS_UPDATE = "mw/v2/profile/{profileId}/address"

        @Deprecated("")
        const val PROFILE_SET_DEFAULT = "mw/v1/profile/{profileId}/default"
        @Deprecated("")
        const val PROFILE_GET_PROFILE_MANAGERS = "mw/v1/profile/{profileId}/users"
        @Deprecated("")
        const val PROFILE_DELETE_PROFILE_MANAGER = "mw/v1/profile/{profileId}/users/{username}"

        @Deprecated("")
        const val ADDRESS_LIST = "mw/v1/profile/addresses/list"

        @Deprecated("")
        const val PATH_PARAM_PROFILE_ID = "profileId"

        @Deprecated("")
        const val QUERY_PARAM_PROFILE_ID = "profileId"

        @Deprecated("")
        const val PATH_PARAM_USER_USERNAME = "username"

        @Deprecated("")
        const val QUERY_PARAM_BILL_GROUPING_ID = "groupingCode"

    }

    @GET(PROFILE_LIST)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    suspend fun getProfileList(): Response<ProfileListResponse>

    @GET(PROFILE_DETAIL)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    suspend fun getProfileDetail(
        @Path(PATH_PARAM_PROFILE_ID) profileId: String,
    ): Response<ProfileDetailDto.Response>

    @PUT(PROFILE_DETAIL)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    /**
     * Sends a PUT to the same path that getProfileDetail reads, with a
     * ProfileDetailDto.UpdateContactsRequest body. Address changes go instead through
     * updateProfileContactsAddress on the /address sub-path.
     */
    suspend fun updateProfileContactsData(
        @Path(PATH_PARAM_PROFILE_ID) profileId: String,
        @Body requestBody: ProfileDetailDto.UpdateContactsRequest
    ): Response<Unit>

    @PUT(PROFILE_DETAIL_ADDRESS_UPDATE)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    suspend fun updateProfileContactsAddress(
        @Path(PATH_PARAM_PROFILE_ID) profileId: String,
        @Body requestBody: ProfileDetailDto.UpdateAddressRequest
    ): Response<Unit>

    @DELETE(PROFILE_DETAIL)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    suspend fun unlinkProfile(
        @Path(PATH_PARAM_PROFILE_ID) profileId: String,
    ): Response<Unit>

    @POST(PROFILE)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    /**
     * This is the only profile call without a profileId: the link is described entirely by the
     * body. It returns a ProfileLinkResponse rather than Unit.
     */
    suspend fun linkProfile(
        @Body requestBody: ProfileLinkRequest
    ): Response<ProfileLinkResponse>

    @PATCH(PROFILE_SET_DEFAULT)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    suspend fun setDefaultProfile(
        @Path(PATH_PARAM_PROFILE_ID) profileId: String,
    ): Response<Unit>

    @GET(PROFILE_GET_PROFILE_MANAGERS)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    suspend fun getProfileManagers(
        @Path(PATH_PARAM_PROFILE_ID) profileId: String,
    ): Response<ProfileManagersResponse>

    @DELETE(PROFILE_DELETE_PROFILE_MANAGER)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    /**
     * Both segments are filled: {profileId} selects the profile and {username} names the manager
     * to remove from it.
     */
    suspend fun revokeProfileManager(
        @Path(PATH_PARAM_PROFILE_ID) profileId: String,
        @Path(PATH_PARAM_USER_USERNAME) username: String,
    ): Response<Unit>

    @GET(ADDRESS_LIST)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    /**
     * Both queries default to null, and Retrofit leaves null queries out of the URL. A call with
     * no arguments requests mw/v1/profile/addresses/list with no query string, while passing only
     * billGroupingId yields ?groupingCode=<value>. The reply is a top-level JSON array parsed into
     * a List.
     */
    suspend fun getAddressList(
        @Query(QUERY_PARAM_PROFILE_ID) profileId: String?=null,
        @Query(QUERY_PARAM_BILL_GROUPING_ID) billGroupingId: String?=null,
    ): Response<List<ProfileAddressListDto>>

}
