/*
 * Survey answers for a finished chat, exposing the rating clamped to 1..5.
 */
package it.eldato.app.entity.support.chat

import com.ey.utils.datavalidator.RangeValidator

class ChatSurveyPayload(
    val chatData: ChatFinishedData,
    val isProblemSolved: Boolean,
    val rating: Int,
    val reasons: String,
) {

    /**
     * The rating clamped between the min and max boundaries.
     */
    val coercedRating: Int
        get() = rating.coerceIn(RATING_MIN, RATING_MAX)

    /**
     * Bounds shared by coercedRating and ratingValidator; rating 7 coerces to 5, and 0 to 1.
     */
    companion object {
        const val RATING_MAX = 5
        const val RATING_MIN = 1

        val ratingValidator: RangeValidator = RangeValidator(RATING_MIN, RATING_MAX)
    }
}
