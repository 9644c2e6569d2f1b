/*
 * Builds three fixed UI states for an activation document detail: a steps card, an info message
 * card and a download action card. Each public builder takes Resources and a DocumentType. It
 * hands text lookup to private helpers, and each helper picks one string resource per type through
 * an exhaustive when. Nothing is cached between calls, so every call reads the strings again from
 * the Resources it is given.
 */
package it.eldato.app.presentation.documents.activation.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.uikit.components.card.message.action.uistate.HeraMessageActionCardUiState
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState
import it.eldato.app.uikit.components.card.supply.steps.HeraStepsViewUiState
import it.eldato.app.uikit.components.card.supply.steps.uiState.HeraCardStepsUiState

/**
 * Holds no state. All builders live in the companion object, so callers use them without creating
 * an instance.
 */
class DocumentActivationDetailEmptyUiState {

    companion object {

        /**
         * Selects which set of strings the builders use. Each when over this enum is an expression
         * returning a String, so adding a constant makes every such when fail to compile until it
         * gets a branch.
         */
        enum class DocumentType {
            CONTRACT,
            ESTIMATION
        }

        /**
         * The steps always come in the order download, edit, upload, each with the same gray tint.
         * Step 2 reads the contract step string for both types, so changing that resource changes
         * the estimation card too. Only step 3 gets a description.
         */
        fun buildCardSteps(
            res: Resources,
            documentType: DocumentType
        ): HeraCardStepsUiState {
            return HeraCardStepsUiState(
                title = buildTitle(res, documentType),
                description = buildDescription(res, documentType),
                stepsUiState = HeraStepsViewUiState(
                    listOf(
                        HeraStepsViewUiState.Step(
                            title = buildTitleStep1(res, documentType),
                            icon = R.drawable.ic_document_download,
                            iconTint = it.eldato.app.uikit.R.color.grayscale_gray_5
                        ),
                        HeraStepsViewUiState.Step(
                            title = res.getString(R.string.documents_detail_contract_step_2),
                            icon = R.drawable.ic_document_edit,
                            iconTint = it.eldato.app.uikit.R.color.grayscale_gray_5
                        ),
                        HeraStepsViewUiState.Step(
                            title = buildTitleStep3(res, documentType),
                            description = buildDescriptionStep3(res, documentType),
                            icon = R.drawable.ic_document_upload,
                            iconTint = it.eldato.app.uikit.R.color.grayscale_gray_5
                        )
                    )
                )
            )
        }

        /**
         * Title for cardSteps
         */
        private fun buildTitle(
            res: Resources,
            documentType: DocumentType
        ) : String {
            // The title and description chosen here head the card, above the steps list.
            return when (documentType) {
                DocumentType.CONTRACT -> {
                    res.getString(R.string.documents_detail_contract_signed_title)
                }

                DocumentType.ESTIMATION -> {
                    res.getString(R.string.documents_detail_estimation_signed_title)
                }
            }
        }

        /**
         * Description for cardSteps
         */
        private fun buildDescription(
            res: Resources,
            documentType: DocumentType
        ) : String {
            return when (documentType) {
                DocumentType.CONTRACT -> {
                    res.getString(R.string.documents_detail_contract_signed_description)
                }

                DocumentType.ESTIMATION -> {
                    res.getString(R.string.documents_detail_estimation_signed_description)
                }
            }
        }

        /**
         * Load step1 text
         */
        private fun buildTitleStep1(
            res: Resources,
            documentType: DocumentType
        ) : String {
            // Step 1 is the only step whose title and icon row come first; for ESTIMATION it uses
            // the estimation step string instead of the contract one.
            return when (documentType) {
                DocumentType.CONTRACT -> {
                    res.getString(R.string.documents_detail_contract_step_1)
                }

                DocumentType.ESTIMATION -> {
                    res.getString(R.string.documents_detail_estimation_step_1)
                }
            }
        }

        /**
         * Title for step3
         */
        private fun buildTitleStep3(
            res: Resources,
            documentType: DocumentType
        ): String {
            // Step 3 has both a title and a description, so it needs this helper and
            // buildDescriptionStep3, each switching on documentType.
            return when (documentType) {
                DocumentType.CONTRACT -> {
                    res.getString(R.string.documents_detail_contract_step_3_title)
                }

                DocumentType.ESTIMATION -> {
                    res.getString(R.string.documents_detail_estimation_step_3_title)
                }
            }
        }

        /**
         * Description for step3
         */
        private fun buildDescriptionStep3(
            res: Resources,
            documentType: DocumentType
        ): String {
            // This helper has no counterpart for steps 1 and 2, because only step 3 carries a
            // description.
            return when (documentType) {
                DocumentType.CONTRACT -> {
                    res.getString(R.string.documents_detail_contract_step_3_description)
                }

                DocumentType.ESTIMATION -> {
                    res.getString(R.string.documents_detail_estimation_step_3_description)
                }
            }
        }

        /**
         * Generate [HeraCardMessageUiState.Base]
         */
        fun buildCardInfoMessage(
            res: Resources, documentType: DocumentType
        ): HeraCardMessageUiState.Base {
            // The card type is always INFO; only the message text depends on documentType.
            return HeraCardMessageUiState.Base(
                type = HeraCardMessageUiState.Type.INFO,
                message = buildDescriptionForCardInfoMessage(
                    res,
                    documentType
                )
            )
        }

        /**
         * Description for [HeraCardMessageUiState.Base]
         */
        private fun buildDescriptionForCardInfoMessage(
            res: Resources, documentType: DocumentType
        ): String
        {
            // CONTRACT and ESTIMATION each map to their own info string, so the two screens never
            // share this message.
            return when (documentType) {
                DocumentType.CONTRACT -> {
                    res.getString(R.string.documents_detail_contract_info)
                }

                DocumentType.ESTIMATION -> {
                    res.getString(R.string.documents_detail_estimation_info)
                }
            }
        }

        /**
         * Generate message for [HeraMessageActionCardUiState]
         */
        fun buildDownloadSection(
            res: Resources, documentType: DocumentType
        ): HeraMessageActionCardUiState {
            // The button label and PRIMARY style are the same for both types. Only the title
            // changes with documentType. It uses the same resources that
            // DocumentActivationDetailHeaderUiState uses for the header title.
            return HeraMessageActionCardUiState(
                id = "",
                actionButton = res.getString(R.string.documents_download_button),
                title = buildMessageForDownload(res, documentType),
                buttonStyle = HeraMessageActionCardUiState.ButtonStyle.PRIMARY
            )
        }

        /**
         * Title for [HeraMessageActionCardUiState]
         */
        private fun buildMessageForDownload(
            res: Resources, documentType: DocumentType
        ): String {
            // Returns the document kind label, not a file name; the download itself is started by
            // the view model, not here.
            return when (documentType) {
                DocumentType.CONTRACT -> {
                    res.getString(R.string.documents_detail_contract)
                }

                DocumentType.ESTIMATION -> {
                    res.getString(R.string.documents_detail_estimation)
                }
            }
        }
    }
}
