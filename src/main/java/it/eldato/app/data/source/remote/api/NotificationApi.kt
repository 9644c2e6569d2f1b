/*
 * Declares the Retrofit calls that read and change a profile's notification settings, list its
 * notifications and mark one as read. Every call puts the profile id into the {profileId} segment
 * of its path. Every call also sends JSON headers plus the custom Needs-Access-Token header. Each
 * returns a Retrofit Response, so the caller checks the status code instead of catching HTTP
 * errors.
 */
package it.eldato.app.data.source.remote.api

import it.eldato.app.data.source.remote.dto.notification.ConfigurationRequest
import it.eldato.app.data.source.remote.dto.notification.NotificationConfigurationResponse
import it.eldato.app.data.source.remote.dto.notification.NotificationListResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path

interface NotificationApi {

    companion object {

        const val NOTIFICATION_CONFIG = "mw/v1/profile/{profileId}/notification/configuration"
        const val NOTIFICATION_CONFIG_LIST = "mw/v1/profile/{profileId}/notification/configuration/list"
        const val NOTIFICATION_DETAIL = "mw/v1/profile/{profileId}/notification/{notificationId}"
        const val NOTIFICATION_LIST = "mw/v1/profile/{profileId}/notification/list"

        const val PATH_PROFILE_ID = "profileId"
        const val PATH_NOTIFICATION_ID = "notificationId"

    }


    @GET(NOTIFICATION_CONFIG_LIST)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    /**
     * Reads from the .../configuration/list path, while updateConfiguration writes to
     * .../configuration without the list suffix.
     */
    suspend fun getConfiguration(
        @Path(PATH_PROFILE_ID) profileId: String,
    ): Response<NotificationConfigurationResponse>

    @PATCH(NOTIFICATION_CONFIG)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    suspend fun updateConfiguration(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Body body: ConfigurationRequest
    ): Response<Unit>

    @GET(NOTIFICATION_LIST)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    suspend fun getNotificationList(
        @Path(PATH_PROFILE_ID) profileId: String,
    ): Response<NotificationListResponse>

    @PUT(NOTIFICATION_DETAIL)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Needs-Access-Token: true"
    )
    suspend fun setNotificationRead(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Path(PATH_NOTIFICATION_ID) notificationId: String,
    ): Response<Unit>

}
