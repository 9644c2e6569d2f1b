package it.eldato.app.data.source.remote.api

import it.eldato.app.data.source.remote.dto.support.Booking
import it.eldato.app.data.source.remote.dto.support.booking.BookingRequest
import it.eldato.app.data.source.remote.dto.support.booking.BookingTimeslot
import it.eldato.app.data.source.remote.dto.support.booking.SupportBookingAgencyListResponse
import it.eldato.app.data.source.remote.dto.support.booking.SupportBookingOfficeResponse
import it.eldato.app.data.source.remote.dto.support.booking.SupportBookingServiceResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for Support booking API
 * */
interface SupportBookingApi {

    /**
     * Retrieves the list of booking services.
     *
     * <b>Details</b>: /mw/v1/profile/{profileId}/booking/service?agencyIdExt={agencyId}
     *
     * @param profileId Id of the profile selected in the app
     * @param agencyId ID of the agency of the city of the customer's supply
     *
     * @return [Response] of [SupportBookingServiceResponse]
     * */
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    @GET(BOOKING_SERVICE)
    suspend fun getBookingService(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Query(SupportApi.QUERY_AGENCY_ID) agencyId: String
    ): Response<SupportBookingServiceResponse>

    /**
     * Retrieves the list of available slots.
     *
     * <b>Details</b>: /mw/v1/profile/{profileId}/booking/timeslot?agencyIdExt={agencyId}&serviceId={serviceId}
     *
     * @param profileId Id of the profile selected in the app
     * @param agencyId ID of the agency of the city of the customer's supply
     * @param serviceId ID of the service that was selected for the appointment
     *
     * @return [Response] of [List] of [BookingTimeslot]
     * */
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    @GET(BOOKING_TIMESLOT_LIST)
    suspend fun getBookingTimeslotList(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Query(SupportApi.QUERY_AGENCY_ID) agencyId: String,
        @Query(SupportApi.QUERY_SERVICE_ID) serviceId: String
    ): Response<List<BookingTimeslot>>

    /**
     * Sends an appointment and return an object containing infos on the Appointment Office
     *
     * <b>Details</b>: /mw/v1/profile/{profileId}/booking/request
     *
     * @param profileId Id of the profile selected in the app
     * @param request Object that contains appointment information
     *
     * @return [Response] of [SupportBookingOfficeResponse]
     * */
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    @POST(SEND_BOOKING)
    suspend fun sendBooking(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Body request: BookingRequest
    ): Response<SupportBookingOfficeResponse>

    /**
     * Deletes an appointment
     *
     * <b>Details</b>: /mw/v1/profile/{profileId}/booking/delete/{bookingId}
     *
     * @param profileId Id of the profile selected in the app
     * @param bookingId Id of the Appointment that will be deleted
     *
     * @return [Response] of [Unit]
     * */
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    @DELETE(DELETE_BOOKING)
    suspend fun deleteBooking(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Path(PATH_BOOKING_ID) bookingId: String
    ): Response<Unit>

    /**
     * Retrieves the list of all offices
     *
     * <b>Details</b>: /mw/v1/profile/{profileId}/booking/agency
     *
     * @param profileId Id of the profile selected in the app
     *
     * @return [Response] of [SupportBookingAgencyListResponse]
     * */
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    @GET(BOOKING_AGENCY_LIST)
    suspend fun getBookingAgencyList(
        @Path(PATH_PROFILE_ID) profileId: String
    ): Response<SupportBookingAgencyListResponse>

    /**
     * Returns the list of appointments
     *
     * <b>Details</b>: /mw/v1/profile/{profileId}/booking/list
     *
     * @param profileId Id of the profile selected in the app
     *
     * @return [Response] of [List] of [Booking]
     * */
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    @GET(BOOKING_LIST)
    suspend fun getBookingList(
        @Path(PATH_PROFILE_ID) profileId: String
    ): Response<List<Booking>>

    /**
     * Retrieves dates related to the last booking
     *
     * <b>Details</b>: /mw/v1/profile/{profileId}/dashboard/booking
     *
     * @param profileId Id of the profile selected in the app
     *
     * @return [Response] of [List] of [Booking]
     * */
    @Headers("Content-Type: application/json", "Accept: application/json", "Needs-Access-Token: true")
    @GET(GET_LAST_BOOKING)
    suspend fun getLastBooking(
        @Path(PATH_PROFILE_ID) profileId: String
    ): Response<List<Booking>>

    /**
     * PATH_PROFILE_ID repeats the value from SupportApi. The agency and service query names are
     * read from SupportApi, so those keys are shared by both interfaces.
     */
    companion object {
        const val PATH_PROFILE_ID = "profileId"
        const val PATH_BOOKING_ID = "bookingId"
        const val BOOKING_SERVICE = "mw/v1/profile/{$PATH_PROFILE_ID}/booking/service"
        const val BOOKING_TIMESLOT_LIST = "mw/v1/profile/{$PATH_PROFILE_ID}/booking/timeslot"
        const val BOOKING_AGENCY_LIST = "mw/v1/profile/{$PATH_PROFILE_ID}/booking/agency"
        const val SEND_BOOKING = "mw/v1/profile/{$PATH_PROFILE_ID}/booking/request"
        // Both placeholders must be bound by deleteBooking's @Path arguments, or Retrofit rejects
        // the method.
        const val DELETE_BOOKING = "mw/v1/profile/{$PATH_PROFILE_ID}/booking/delete/{$PATH_BOOKING_ID}"
        const val BOOKING_LIST = "mw/v1/profile/{$PATH_PROFILE_ID}/booking/list"
        // The latest booking is read from dashboard/ rather than booking/, and it comes back as a
        // List, like BOOKING_LIST.
        const val GET_LAST_BOOKING = "mw/v1/profile/{$PATH_PROFILE_ID}/dashboard/booking"

        /**
         * Builds the path of the booking ticket PDF
         *
         * <b>Details</b>: /mw/v1/profile/{profileId}/booking/ticket/{ticketId}
         *
         * @param profileId Id of the profile selected in the app
         * @param ticketId ID of the ticket
         *
         * @return the relative path of the ticket PDF
         * */
        fun getBookingTicketPdf(profileId: String, ticketId: String): String {
            // Unlike the annotated routes, values are inserted as-is, with no URL encoding and no
            // leading slash. For profileId "12" and ticketId "A7" the result is
            // "mw/v1/profile/12/booking/ticket/A7", a relative path to be resolved against the
            // base URL.
            return "mw/v1/profile/$profileId/booking/ticket/$ticketId"
        }
    }
}
