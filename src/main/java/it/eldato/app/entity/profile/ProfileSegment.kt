/*
 * Wraps a raw segment string and flags whether it belongs to a fixed set of three top-score
 * segment names.
 */
package it.eldato.app.entity.profile

data class ProfileSegment(val value: String) {

    /**
     * Exact, case-sensitive match: "TOP_SCORE" gives true, "top_score" gives false.
     */
    val isTopScore: Boolean = value in TOP_SCORE_SEGMENTS

    companion object {
        private const val TOP_SCORE_SEGMENT: String = "TOP_SCORE"
        private const val CORPORATE_TOP_SEGMENT: String = "Corporate_TOP"
        private const val HCNE_CORPORATE_TOP: String = "HCNE_Corporate_TOP"

        private val TOP_SCORE_SEGMENTS: Set<String> = setOf(
            TOP_SCORE_SEGMENT,
            CORPORATE_TOP_SEGMENT,
            HCNE_CORPORATE_TOP,
        )
    }
}
