/*
 * Models the UI state of each step in a referral summary as a closed set of three variants. All
 * variants share an icon, a title and a subtitle, and each adds fields of its own. Callers build
 * them through companion factory functions that pass their arguments straight to the constructors
 * in the same order. Because the interface is sealed, a `when` over the variants can be
 * exhaustive.
 */
package it.eldato.app.presentation.referral.uiState

sealed interface ReferralSummaryStepUiState {
    val iconStep: Int
    val titleStep: CharSequence
    val subtitleStep: CharSequence

    /**
     * The activation date is a CharSequence like the other texts, so already formatted or spanned
     * text can be passed in unchanged.
     */
    data class ReferralInviteeStepUiState(
        override val iconStep: Int,
        override val titleStep: CharSequence,
        override val subtitleStep: CharSequence,
        val activationDate: CharSequence
    ) : ReferralSummaryStepUiState

    data class ReferralContractStepUiState(
        override val iconStep: Int,
        override val titleStep: CharSequence,
        override val subtitleStep: CharSequence,
        val contractTitle: CharSequence,
        val contractNumber: CharSequence,
        val address: CharSequence,
    ) : ReferralSummaryStepUiState

    /**
     * actionLink is the only nullable field across all three variants, so this step may carry no
     * link while buttonActionLink is still required.
     */
    data class ReferralBonusStepUiState(
        override val iconStep: Int,
        override val titleStep: CharSequence,
        override val subtitleStep: CharSequence,
        val buttonDescription: CharSequence,
        val buttonActionLink: CharSequence,
        val actionLink: String?
    ) : ReferralSummaryStepUiState

    /**
     * The factories add no checks or defaults. Their expression bodies infer the concrete subtype
     * as the return type, not the sealed interface.
     */
    companion object {
        fun buildInviteeStepUiState(
            iconStep: Int,
            titleStep: CharSequence,
            subtitleStep: CharSequence,
            activationDate: CharSequence
        ) = ReferralInviteeStepUiState(iconStep, titleStep, subtitleStep, activationDate)

        fun buildContractStepUiState(
            iconStep: Int,
            titleStep: CharSequence,
            subtitleStep: CharSequence,
            contractTitle: CharSequence,
            contractNumber: CharSequence,
            address: CharSequence
        ) = ReferralContractStepUiState(iconStep, titleStep, subtitleStep, contractTitle, contractNumber, address)

        fun buildBonusStepUiState(
            iconStep: Int,
            titleStep: CharSequence,
            subtitleStep: CharSequence,
            buttonDescription: CharSequence,
            buttonActionLink: CharSequence,
            actionLink: String?
        ) = ReferralBonusStepUiState(iconStep, titleStep, subtitleStep, buttonDescription, buttonActionLink, actionLink)
    }
}
