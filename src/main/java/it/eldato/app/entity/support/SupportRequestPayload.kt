/*
 * Models four support-request payload types, each a data class with the shared categoryTitle plus
 * its own contact and detail fields. Companion objects hold per-field validator arrays for callers
 * to run on input; the payload classes never invoke them. Booking nests a sealed ContactMode that
 * selects the channel.
 */
package it.eldato.app.entity.support

import com.ey.utils.datavalidator.DataValidator
import com.ey.utils.datavalidator.EmailValidator
import com.ey.utils.datavalidator.NotBlankValidator
import it.eldato.app.entity.common.validator.HeraPhoneNumberValidator
import it.eldato.app.entity.places.PlaceAddress
import it.eldato.app.entity.supply.SupplyStatus
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.entity.support.booking.SupportBookingTimeSlot

interface SupportRequestPayload {
  val categoryTitle: String

  data class Clarification(
    override val categoryTitle: String,
    val contractId: String,
    val supplyType: SupplyType,
    val supplyStatus: SupplyStatus?,
    val phoneNumber: String,
    val description: String
  ) : SupportRequestPayload {

    companion object {
      /**
       * Holds NotBlankValidator and a HeraPhoneNumberValidator for the phone field; the cast gives
       * arrayOf a DataValidator<String> element type to infer from.
       */
      val phoneNumberValidators = arrayOf(NotBlankValidator, HeraPhoneNumberValidator() as DataValidator<String>)

      val descriptionValidators = arrayOf(NotBlankValidator)
    }
  }

  data class CallMeBack(
    override val categoryTitle: String,
    val supportType: SupportType,
    val phoneNumber: String
  ) : SupportRequestPayload {

    companion object {
      /**
       * Unlike Clarification and MakeReport, CallMeBack lists only NotBlankValidator for its phone
       * number, with no HeraPhoneNumberValidator.
       */
      val phoneNumberValidators = arrayOf(NotBlankValidator)
    }
  }

  data class MakeReport(
    override val categoryTitle: String,
    val address: PlaceAddress,
    val phoneNumber: String,
    val description: String
  ) : SupportRequestPayload {

    companion object {
      val phoneNumberValidators = arrayOf(NotBlankValidator, HeraPhoneNumberValidator() as DataValidator<String>)

      val descriptionValidators = arrayOf(NotBlankValidator)
    }
  }

  data class Booking(
    override val categoryTitle: String,
    val contactMode: ContactMode,
    val officeId: String,
    val timeSlot: SupportBookingTimeSlot
  ) : SupportRequestPayload {

    /**
     * Each variant sets the channel it lacks to null, so Sms has a non-null phone, Email a
     * non-null email, and EmailAndSms both.
     */
    sealed interface ContactMode {
      val phoneNumber: String?
      val emailAddress: String?

      data class Sms(override val phoneNumber: String) : ContactMode {
        override val emailAddress: String? = null
      }

      data class Email(override val emailAddress: String) : ContactMode {
        override val phoneNumber: String? = null
      }

      data class EmailAndSms(override val phoneNumber: String, override val emailAddress: String) : ContactMode

      companion object {
        val smsValidators = arrayOf(NotBlankValidator, HeraPhoneNumberValidator() as DataValidator<String>)
        val emailValidators = arrayOf(NotBlankValidator, EmailValidator as DataValidator<String>)
      }
    }
  }
}
