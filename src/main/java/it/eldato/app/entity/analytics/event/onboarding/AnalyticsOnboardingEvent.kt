package it.eldato.app.entity.analytics.event.onboarding

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent

/**
 * All three events send the step under "step_tutrl" as "step" followed by the number, e.g. step 3
 * becomes "step3".
 */
interface AnalyticsOnboardingEvent {

    /** Va al prossimo step della guida all'onboarding */
    data class TapShowNextStep(val step: Int) :
        AnalyticsButtonClickEvent("mostraStepSuccessivo", mapOf("step_tutrl" to "step$step"))

    /** Torno allo step precedente della guida all'onboarding */
    data class TapShowPreviousStep(val step: Int) :
        AnalyticsButtonClickEvent("mostraStepPrecedente", mapOf("step_tutrl" to "step$step"))

    /** Skippa il tutorial dell'onboarding */
    data class TapSkipTutorial(val step: Int) :
        AnalyticsButtonClickEvent("saltaTutorial", mapOf("step_tutrl" to "step$step"))
}
