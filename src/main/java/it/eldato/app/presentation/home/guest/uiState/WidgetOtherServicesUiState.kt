/*
 * Builds the guest home's "other services" banner: a title and three service cards, each with a
 * fixed string id, a side image and texts read from the given Resources. The public build puts the
 * three private card builders' results in one list. Nothing is cached, so each call reads the
 * strings again and returns new objects.
 */
package it.eldato.app.presentation.home.guest.uiState

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.uikit.components.banner.serviceGeneric.uiState.HeraBannerServiceGenericListUiState
import it.eldato.app.uikit.components.card.genericService.uiState.HeraGenericServiceCardUiState
import it.eldato.app.uikit.components.common.uistate.ImageUiState

class WidgetOtherServicesUiState {

    companion object {

        /**
         * The cards appear in the list in this order: find-us, rifiutologo, acquologo. Reordering
         * the listOf arguments changes the order in the resulting banner state.
         */
        fun build(res: Resources): HeraBannerServiceGenericListUiState =
            HeraBannerServiceGenericListUiState(
                title = res.getString(R.string.home_guest_otherservices_title),
                cards = listOf(
                    buildFindUsUiState(res),
                    buildRifiutologoUiState(res),
                    buildAcquologoUiState(res)
                )
            )

        /**
         * This is the only card with a text title. It passes no imageTitle or
         * imageTitleContentDescription, so those take the card state's defaults.
         */
        private fun buildFindUsUiState(res: Resources) = HeraGenericServiceCardUiState(
            id = "FIND_US",
            sideImage = ImageUiState.Resource(R.drawable.img_find_us_side),
            title = res.getString(R.string.home_guest_otherservices_find_us_title),
            subtitle = res.getString(R.string.home_guest_otherservices_find_us_subtitle),
            buttonText = res.getString(R.string.home_guest_otherservices_find_us_cta)
        )

        /**
         * Title is null here. A logo image serves as the heading instead, and its content
         * description string is passed alongside it.
         */
        private fun buildRifiutologoUiState(res: Resources) = HeraGenericServiceCardUiState(
            id = "RIFIUTOLOGO",
            sideImage = ImageUiState.Resource(R.drawable.img_rifiutologo_side),
            imageTitle = ImageUiState.Resource(R.drawable.img_rifiutologo_logo),
            imageTitleContentDescription = res.getString(R.string.home_guest_otherservices_rifiutologo_logo_content_description),
            title = null,
            subtitle = res.getString(R.string.home_guest_otherservices_rifiutologo_subtitle),
            buttonText = res.getString(R.string.home_guest_otherservices_rifiutologo_cta)
        )

        /**
         * This has the same shape as the rifiutologo card and differs only in its id and its
         * resource ids.
         */
        private fun buildAcquologoUiState(res: Resources) = HeraGenericServiceCardUiState(
            id = "ACQUOLOGO",
            sideImage = ImageUiState.Resource(R.drawable.img_acquologo_side),
            imageTitle = ImageUiState.Resource(R.drawable.img_acquologo_logo),
            imageTitleContentDescription = res.getString(R.string.home_guest_otherservices_acquologo_logo_content_description),
            title = null,
            subtitle = res.getString(R.string.home_guest_otherservices_acquologo_subtitle),
            buttonText = res.getString(R.string.home_guest_otherservices_acquologo_cta)
        )
    }

}
