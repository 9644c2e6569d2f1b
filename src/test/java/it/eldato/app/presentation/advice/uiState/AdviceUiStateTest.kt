/*
 * Maps advice entities to UI state under Robolectric, reading string resources from the test
 * application. It covers three mappings: a list of advices to the banners of one position, a
 * single feedback advice to its banner at a given position, and overlays to dialog states, where
 * an image overlay without a link maps to null.
 */
package it.eldato.app.presentation.advice.uiState

import android.app.Application
import it.eldato.app.R
import it.eldato.app.entity.advice.Advice
import it.eldato.app.entity.advice.AdviceAction
import it.eldato.app.entity.advice.AdviceOverlay
import it.eldato.app.entity.advice.AdvicePosition
import it.eldato.app.uikit.components.advice.uistate.HeraAdviceActionUiState
import it.eldato.app.uikit.components.banner.feedback.uiState.HeraFeedbackUiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Banners: which advices become a banner, how the feedback banner looks where it stands, and
 * which overlay actions survive the mapping.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdviceUiStateTest {

    /**
     * A getter, so resources are fetched from the current application on each use.
     */
    private val res get() = RuntimeEnvironment.getApplication().resources
    private val web = AdviceAction.Web("Scopri", "https://example.org")

    /**
     * Only the eligibility flag varies.
     */
    private fun mgm(isEligible: Boolean) =
        Advice.Mgm("mgm", "c1", "Invita", "Un amico", web, "", isEligible, 1, listOf(AdvicePosition.MGM))

    /**
     * The reaction is nullable; null is the case of no reaction given.
     */
    private fun feedback(reaction: Advice.Feedback.ReactionType?) =
        Advice.Feedback("fb", 2, listOf(AdvicePosition.HOME_POSITION_5), null, reaction)

    @Test
    fun `the referral banner shows only to eligible users and keeps the list order`() {
        // The ineligible Mgm is dropped and the other two keep their order; both kept advices list
        // positions other than HOME_POSITION_1 and are still mapped.
        val uiStates = listOf(mgm(isEligible = false), feedback(null), mgm(isEligible = true))
            .toUiState(AdvicePosition.HOME_POSITION_1, res)

        assertEquals(2, uiStates.size)
        assertTrue(uiStates[0] is AdviceUiState.Feedback)
        assertTrue(uiStates[1] is AdviceUiState.Mgm)
    }

    @Test
    fun `the feedback banner is plain at home position 5 only and a missing reaction is none`() {
        // At HOME_POSITION_5 the banner is PLAIN; at HOME_ZONE_0 it is CARD.
        val plain = AdviceUiState.build(feedback(null), AdvicePosition.HOME_POSITION_5, res)
            as AdviceUiState.Feedback
        val card = AdviceUiState.build(feedback(Advice.Feedback.ReactionType.LIKE), AdvicePosition.HOME_ZONE_0, res)
            as AdviceUiState.Feedback

        assertEquals(HeraFeedbackUiState.Type.PLAIN, plain.uiState.type)
        assertEquals(HeraFeedbackUiState.Reaction.NONE, plain.uiState.givenReaction)
        // The message comes from banner_feedback_title, not from the advice.
        assertEquals(res.getString(R.string.banner_feedback_title), plain.uiState.message)
        assertEquals(HeraFeedbackUiState.Type.CARD, card.uiState.type)
        assertEquals(HeraFeedbackUiState.Reaction.LIKE, card.uiState.givenReaction)
    }

    @Test
    fun `overlays keep their actions by kind and drop the image without a link`() {
        // An alert with both a link and a primary action.
        val alertWithPrimary = AdviceOverlay.Alert(
            "a1", "Titolo", "Testo", linkAction = web, primaryAction = AdviceAction.Internal("Apri", "app://x"),
            events = emptyList(), order = 1, consumeWhenActionDone = true, maxVisualizations = 3,
        ).toUiState()
        val alertLinkOnly = AdviceOverlay.Alert(
            "a2", "Titolo", "Testo", linkAction = web,
            events = emptyList(), order = 1, consumeWhenActionDone = false, maxVisualizations = 3,
        ).toUiState()
        val image = AdviceOverlay.Image(
            id = "i1", title = null, dismissCta = null, imageUrl = "https://example.org/a.png",
            order = 1, consumeWhenActionDone = false, maxVisualizations = 1,
        )

        // With a primary action present the link is dropped; the Internal action maps to INTERNAL.
        assertNull(alertWithPrimary.linkAction)
        assertEquals(HeraAdviceActionUiState.ActionType.INTERNAL, alertWithPrimary.primaryAction?.type)
        // Without a primary action the Web link is kept and maps to WEBVIEW.
        assertEquals(HeraAdviceActionUiState.ActionType.WEBVIEW, alertLinkOnly.linkAction?.type)
        // The image has no link, so it maps to null.
        assertNull(image.toUiStateOrNull(res))
        // copy adds the Web link; the null title and dismissCta fall back to the promo overlay
        // strings.
        val photo = image.copy(linkAction = web).toUiStateOrNull(res)!!
        assertEquals(res.getString(R.string.banner_promo_overlay_title), photo.dialogTitle)
        assertEquals(res.getString(R.string.banner_promo_overlay_dismiss_cta), photo.dialogDismissActionText)
    }
}
