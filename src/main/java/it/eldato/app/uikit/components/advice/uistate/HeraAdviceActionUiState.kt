/*
 * A Parcelize-generated Parcelable value that holds an action's label text, a url string and one
 * of three ActionType values.
 */
package it.eldato.app.uikit.components.advice.uistate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HeraAdviceActionUiState(
    val text: CharSequence,
    val url: String,
    val type: ActionType
) : Parcelable {

    enum class ActionType {
        INTERNAL,
        EXTERNAL,
        WEBVIEW
    }
}
