/*
 * Maps two referral bonuses, one active and one not, to bonus cards. The active bonus must become
 * an Active card with date and amount labels. The other must become an InProgress card showing the
 * activation state label.
 */
package it.eldato.app.presentation.referral

import android.app.Application
import it.eldato.app.entity.referral.ReferralBonus
import it.eldato.app.presentation.referral.uiState.ReferralBonusUiState
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.referral.uiState.HeraReferralBonusCardUiState
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Invited friends: an active bonus shows its date and amount, one still in progress shows its
 * state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReferralUiStateTest {

    private val res get() = RuntimeEnvironment.getApplication().resources

    /**
     * All bonuses share every argument except the id and the active flag.
     */
    private fun bonus(id: String, isActive: Boolean) =
        ReferralBonus.Plain("Anna", LocalDate.of(2024, 3, 5), 25, id, "camp", isActive)

    @Test
    fun `active bonuses show date and amount, the others their activation state`() {
        val cards = ReferralBonusUiState.buildBonusList(res, listOf(bonus("b1", true), bonus("b2", false)))

        // Card order follows input order, and the cast fails the test if the active bonus maps to
        // another card type.
        val active = cards[0] as HeraReferralBonusCardUiState.Active
        assertEquals("b1", active.id)
        assertEquals("Anna", active.profileName)
        // The date is formatted as day, month and year separated by slashes and inserted into the
        // label's placeholder.
        assertEquals(
            res.getString(R.string.referral_invited_friends_card_activation_date_label, "05/03/2024"),
            active.contractActivationDate,
        )
        // Only checks that the amount appears in the text; the currency symbol and the rest of the
        // formatting are not checked.
        assertTrue(active.bonusValue.toString().contains("25"))
        val inProgress = cards[1] as HeraReferralBonusCardUiState.InProgress
        assertEquals(res.getString(R.string.referral_invited_friends_card_activation_state_label), inProgress.activationInfoLabel)
    }
}
