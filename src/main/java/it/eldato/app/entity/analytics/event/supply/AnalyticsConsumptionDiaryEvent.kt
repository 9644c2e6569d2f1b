/*
 * Defines the analytics events for the consumption diary subscription flow. Three button taps are
 * singletons, each passing a fixed name to the button-click base. SubscribeConsumptionDiary builds
 * a form-completion event from an activation payload by copying four of its values into the
 * inherited data under fixed keys.
 */
package it.eldato.app.entity.analytics.event.supply

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsCompilationEvent
import it.eldato.app.entity.supply.vasproduct.VasConsumptionDiaryActivationPayload

interface AnalyticsConsumptionDiaryEvent {
    data object AbortSubscribeTap : AnalyticsButtonClickEvent(BUTTON_TAP_ABORT_SUBSCRIBE)
    data object EmailHelpTap : AnalyticsButtonClickEvent(BUTTON_TAP_EMAIL_HELP)
    data object DismissEmailHelpTap : AnalyticsButtonClickEvent(BUTTON_TAP_DISMISS_EMAIL_HELP)

    class SubscribeConsumptionDiary(
        payload: VasConsumptionDiaryActivationPayload
    ) : AnalyticsCompilationEvent(PARAM_FORM_NAME_VALUE) {
        /**
         * Runs at construction, so every instance already carries surface area, people count,
         * house type and ownership before it is sent.
         */
        init {
            data.put(PARAM_NAME_SURFACE_AREA, payload.homeSurfaceM2)
            data.put(PARAM_NAME_PEOPLES, payload.people)
            // The house type is sent as a text label, not as the enum value itself.
            data.put(PARAM_NAME_HOUSE_TYPE, payload.houseTypology.convertHouseTypology())
            data.put(PARAM_NAME_HOUSE_OWNER, payload.isOwner)
        }

        /**
         * Because this when is an expression with no else branch, adding a new HouseTypology entry
         * stops compilation until it is mapped here.
         */
        private fun VasConsumptionDiaryActivationPayload.HouseTypology.convertHouseTypology(): String =
            when (this) {
                VasConsumptionDiaryActivationPayload.HouseTypology.APARTMENT -> "appartamento"
                VasConsumptionDiaryActivationPayload.HouseTypology.INDEPENDENT_HOUSE -> "villa"
            }

        /**
         * Keeps the form name and data keys private to this event, unlike the public tap names in
         * the outer companion.
         */
        private companion object {
            const val PARAM_FORM_NAME_VALUE = "completaAttivazioneDiarioConsumi"
            const val PARAM_NAME_SURFACE_AREA = "area"
            const val PARAM_NAME_PEOPLES = "number_of_people"
            const val PARAM_NAME_HOUSE_TYPE = "house_type"
            const val PARAM_NAME_HOUSE_OWNER = "isHouseOwner"
        }
    }

    companion object {
        const val BUTTON_TAP_ABORT_SUBSCRIBE = "annullaAttivazioneDiarioConsumi"
        const val BUTTON_TAP_EMAIL_HELP = "tapInfoPresenzaEmail"
        const val BUTTON_TAP_DISMISS_EMAIL_HELP = "tapChiudiModaleInfoPresenzaEmail"
    }
}
