/*
 * Lets the user edit a profile's five contact fields, each a two-way MutableLiveData wrapped in a
 * validator whose error LiveData the view observes. After the base class reports a fetched profile
 * detail, email rules built from that detail are added and a UI state is emitted to fill the form.
 * Saving validates every field, tracks an analytics event, then either sends the update payload at
 * once or, for an owned profile whose email differs from the fetched one, first emits a one-shot
 * bottom-sheet config. The view then calls actionSaveConfirm to send the update, and success shows
 * a message and navigates back.
 */
package it.eldato.app.presentation.profile.detail

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.validator.LiveDataValidator
import com.ey.androidutils.livedata.validator.LiveDataValidatorResolver
import com.ey.androidutils.presentation.viewmodel.getString
import it.eldato.app.R
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.analytics.event.profile.AnalyticsProfileEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.profile.ProfileContactsUpdatePayload
import it.eldato.app.entity.profile.ProfileContactsUpdatePayload.Contacts
import it.eldato.app.entity.profile.ProfileUpdateResult
import it.eldato.app.presentation.profile.detail.uistate.ProfileDetailEditContactsUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import kotlinx.coroutines.Job
import javax.inject.Inject

class ProfileDetailEditContactsViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    profileInteractor: ProfileInteractor
) : BaseProfileDetailEditDataViewModel(application, savedStateHandle, profileInteractor) {

    val email: MutableLiveData<String> = MutableLiveData()
    val phone: MutableLiveData<String> = MutableLiveData()
    val phoneSecondary: MutableLiveData<String> = MutableLiveData()
    val mobilePhone: MutableLiveData<String> = MutableLiveData()
    val mobilePhoneSecondary: MutableLiveData<String> = MutableLiveData()

    /**
     * Unlike the phone validators, this one is built with no rule array; its rules depend on the
     * fetched profile detail and are added in onFetchProfileDetailSuccess.
     */
    private val emailValidator: LiveDataValidator<String> = LiveDataValidator(email)
    /**
     * All four phone fields share the same phoneNumberValidator from Contacts.
     */
    private val phoneValidator: LiveDataValidator<String> =
        LiveDataValidator(phone, arrayOf(Contacts.phoneNumberValidator))
    private val phoneSecondaryValidator: LiveDataValidator<String> =
        LiveDataValidator(phoneSecondary, arrayOf(Contacts.phoneNumberValidator))
    private val mobilePhoneValidator: LiveDataValidator<String> =
        LiveDataValidator(mobilePhone, arrayOf(Contacts.phoneNumberValidator))
    private val mobilePhoneSecondaryValidator: LiveDataValidator<String> =
        LiveDataValidator(mobilePhoneSecondary, arrayOf(Contacts.phoneNumberValidator))

    /**
     * Per-field error streams for the view to bind, taken straight from each validator.
     */
    val emailError: LiveData<CharSequence> = emailValidator.error
    val phoneError: LiveData<CharSequence> = phoneValidator.error
    val phoneSecondaryError: LiveData<CharSequence> = phoneSecondaryValidator.error
    val mobilePhoneError: LiveData<CharSequence> = mobilePhoneValidator.error
    val mobilePhoneSecondaryError: LiveData<CharSequence> = mobilePhoneSecondaryValidator.error

    /**
     * Groups the five validators so that actionSaveContacts can check them with one validate()
     * call; the lambda supplies each validator's own error message.
     */
    private val contactsValidatorResolver: LiveDataValidatorResolver = LiveDataValidatorResolver(
        arrayOf(
            emailValidator,
            phoneValidator,
            phoneSecondaryValidator,
            mobilePhoneValidator,
            mobilePhoneSecondaryValidator
        )
    ) { _, dataValidator -> dataValidator.resolveErrorMessage() }

    /**
     * Carries the email-change confirmation sheet config and is set only by
     * emitAskEmailChangingConfirmation.
     */
    private val _askEmailChangingConfirmation = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val askEmailChangingConfirmation: LiveData<HeraBottomSheetDialogMessage.Config> = _askEmailChangingConfirmation

    private val _uiState = MutableLiveData<ProfileDetailEditContactsUiState>()
    val uiState: LiveData<ProfileDetailEditContactsUiState> = _uiState

    /**
     * Records the contacts screen view on every resume of the lifecycle owner; the base onResume
     * is not called.
     */
    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.Profile.Contacts)
    }

    /**
     * The base handler runs first, then email rules built from this detail are attached before the
     * form state is emitted.
     */
    override fun onFetchProfileDetailSuccess(profileDetail: Profile.Detail) {
        super.onFetchProfileDetailSuccess(profileDetail)

        // add validators for email after detail fetch success
        emailValidator.addValidators(*Contacts.buildEmailValidators(profileDetail))

        emitUiState(profileDetail)
    }

    /**
     * An invalid field stops the save before anything is tracked. The analytics event is sent
     * before the branch, so it fires even if the user later dismisses the email confirmation
     * sheet.
     */
    fun actionSaveContacts() {
        if (!validateContacts()) {
            return
        }

        trackProfileContactsDetailsEvent()

        if (isEmailChanged()) {
            emitAskEmailChangingConfirmation()
        } else {
            updateData(buildContactsUpdatePayload())
        }
    }

    /**
     * Sends the payload after confirmation without validating again; returns null and sends
     * nothing when profileDetail is null, otherwise the Job from updateData.
     */
    fun actionSaveConfirm(): Job? = profileDetail?.let {
        updateData(buildContactsUpdatePayload())
    }

    private fun emitAskEmailChangingConfirmation() {
        _askEmailChangingConfirmation.value = HeraBottomSheetDialogMessage.Config(
            topImageResId = R.drawable.ic_rounded_email_at,
            title = getString(R.string.profile_detail_edit_contacts_email_bottomsheet_title),
            message = getString(R.string.profile_detail_edit_contacts_email_bottomsheet_message),
            firstActionLabel = getString(R.string.profile_detail_edit_contacts_email_bottomsheet_confirm_button),
            secondActionLabel = getString(R.string.profile_detail_edit_contacts_email_bottomsheet_cancel_button)
        )
    }

    /**
     * Both checks must hold. A null profileDetail makes the ownership check false, so the method
     * returns false.
     */
    private fun isEmailChanged() = (email.value != profileDetail?.contacts?.email) &&
        (profileDetail?.isOwnedByAccount == true)

    private fun validateContacts(): Boolean {
        return contactsValidatorResolver.validate()
    }

    /**
     * Maps the detail to form values using the view model's resources.
     */
    fun emitUiState(profileDetail: Profile.Detail) {
        _uiState.value = ProfileDetailEditContactsUiState.build(resources, profileDetail)
    }

    /**
     * The result is not inspected; any success shows the saved message and then navigates back.
     */
    override fun onUpdateSuccess(result: ProfileUpdateResult) {
        emitSuccessMessage(R.string.success_message_saved_data_successful)
        emitNavigateBack()
    }

    /**
     * Field values are passed as they stand, so a field that was never set goes into the payload
     * as null.
     */
    private fun buildContactsUpdatePayload(): ProfileContactsUpdatePayload = Contacts(
        email = email.value,
        phoneNumber = phone.value,
        phoneNumberSecondary = phoneSecondary.value,
        mobilePhoneNumber = mobilePhone.value,
        mobilePhoneNumberSecondary = mobilePhoneSecondary.value
    )

    /**
     * Reports the current field values, not the fetched ones.
     */
    private fun trackProfileContactsDetailsEvent() {
        trackEvent(
            AnalyticsProfileEvent.ProfileContactsDetailsEvent(
                email = email.value,
                phoneFirst = phone.value,
                phoneSecond = phoneSecondary.value,
                mobileFirst = mobilePhone.value,
                mobileSecond = mobilePhoneSecondary.value
            )
        )
    }
}
