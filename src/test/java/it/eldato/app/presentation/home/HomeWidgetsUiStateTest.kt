/*
 * Checks the home widget builders against Robolectric resources. WidgetSupplyActivatingUiState
 * turns activating supplies into step cards, and HomeLoyaltyCardUiState builds the level,
 * maintenance and error versions of the loyalty card. The tests compare active steps, labels,
 * titles, icons and whether the card opens an external link.
 */
package it.eldato.app.presentation.home

import android.app.Application
import it.eldato.app.R
import it.eldato.app.entity.loyalty.LoyaltyLevel
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.SupplyActivationStep
import it.eldato.app.entity.supply.SupplyActivationTracking
import it.eldato.app.presentation.home.client.uiState.WidgetSupplyActivatingUiState
import it.eldato.app.presentation.home.uistate.HomeLoyaltyCardUiState
import it.eldato.app.uikit.components.card.supply.uiState.HeraSupplyInActivationCardUiState
import it.eldato.app.uikit.components.common.uistate.ImageUiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Home widgets: the activation steps of a supply being activated and the loyalty card states.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeWidgetsUiStateTest {

    /**
     * A getter, so resources are read from the current application on every use.
     */
    private val res get() = RuntimeEnvironment.getApplication().resources

    /**
     * An activating gas supply with the given tracking step and status title; the tracking's third
     * value is left null.
     */
    private fun activating(step: SupplyActivationStep, statusTitle: String?) = Supply.Plain.Activating.Gas(
        id = "S1",
        requestNumber = "R1",
        pdr = "PDR1",
        supplyActivationTracking = SupplyActivationTracking(step, statusTitle, null),
        fullAddress = "Via Roma 1",
        commercialOffer = null,
    )

    @Test
    fun `the active step follows the tracking and only it shows the tracking title`() {
        // Cards come back in the order of the input supplies.
        val uiStates = WidgetSupplyActivatingUiState.build(
            res,
            listOf(
                activating(SupplyActivationStep.WAITING_CONFIRMATION, "In verifica"),
                activating(SupplyActivationStep.COMPLETE, null),
            ),
        ).items

        val waiting = uiStates[0]
        // WAITING_CONFIRMATION makes the second step active. Its label uses the tracking title,
        // while the first step keeps its resource label.
        assertEquals(HeraSupplyInActivationCardUiState.Step.SECOND, waiting.activeStep)
        assertEquals(res.getString(R.string.supply_detail_activating_card_step1_title), waiting.firstStateLabel)
        assertEquals("In verifica", waiting.secondStateLabel)
        // The title is the contract number format filled with the supply id.
        assertEquals(res.getString(R.string.home_card_supply_in_activation_contract_number, "S1"), waiting.title)
        // COMPLETE activates the third step. With no tracking title, that step shows its resource
        // label.
        assertEquals(HeraSupplyInActivationCardUiState.Step.THIRD, uiStates[1].activeStep)
        assertEquals(res.getString(R.string.supply_detail_activating_card_step3_title), uiStates[1].thirdStateLabel)
    }

    @Test
    fun `the loyalty card opens the programme except on error and falls back to the warning icon`() {
        // With no status image URL, the level card falls back to the gray warning drawable. With a
        // URL it shows a remote image of that address.
        val level = HomeLoyaltyCardUiState.buildLevel(res, LoyaltyLevel(imageStatusUrl = null, level = "Oro", coins = 120))
        val withStatus = HomeLoyaltyCardUiState.buildLevel(res, LoyaltyLevel("https://example.org/s.png", "Oro", 120))
        val error = HomeLoyaltyCardUiState.buildError(res)

        assertTrue(level.openExternalLink)
        // The description is the level format filled with the level name and the coin count.
        assertEquals(res.getString(R.string.home_header_loyalty_card_level, "Oro", 120), level.description)
        assertEquals(R.drawable.ic_error_warning_gray, (level.imageLeft as ImageUiState.Resource).resource)
        assertEquals("https://example.org/s.png", (withStatus.imageLeft as ImageUiState.Remote).url)
        // The maintenance card still opens the programme link; only the error card does not.
        assertTrue(HomeLoyaltyCardUiState.buildMaintenance(res).openExternalLink)
        assertFalse(error.openExternalLink)
    }
}
