/*
 * Builds the two options for the chat survey question of whether the problem was solved: a yes and
 * a no radio button, with labels read from string resources and neither option checked at first.
 */
package it.eldato.app.presentation.support.chat.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.uikit.components.radioButton.base.uiState.HeraRadioButtonUiState

class ChatSurveyProblemSolvedUiState {

    companion object {

        /**
         * The ids "1" and "2" are what tell the two answers apart, since the titles are localized.
         */
        private const val RADIO_BUTTON_YES_ID = "1"
        private const val RADIO_BUTTON_NO_ID = "2"

        fun build(res: Resources) = listOf(
            HeraRadioButtonUiState(
                id = RADIO_BUTTON_YES_ID,
                title = res.getString(R.string.support_chat_survey_problem_solved_yes_label),
                isChecked = false,
            ),
            HeraRadioButtonUiState(
                id = RADIO_BUTTON_NO_ID,
                title = res.getString(R.string.support_chat_survey_problem_solved_no_label),
                isChecked = false,
            )
        )

    }

}
