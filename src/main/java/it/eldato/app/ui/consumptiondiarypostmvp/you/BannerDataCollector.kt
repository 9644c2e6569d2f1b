/*
 * Shows the advertisement card of DiaryfragmentVersusYou from each BannerData a flow emits, and
 * opens the banner link in a Custom Tab when tapped. emit fills the card's texts, accessibility
 * role and click listener only when the data is non-null and showBanner is true; in every other
 * case it hides the card. Each emission sets a new click listener that captures that emission's
 * data, so a tap opens the latest link. openLink reports the tap to the fragment's viewModel
 * before it launches the tab.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.you

import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import com.ey.androidutils.ui.view.AccessibilityRoleType
import com.ey.androidutils.ui.view.setAccessibilityRole
import it.eldato.app.R
import it.eldato.app.entity.ddc.consumptiondiary.BannerData
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

 class BannerDataCollector(
    private val you: DiaryfragmentVersusYou
) : FlowCollector<BannerData?> {
    override suspend fun emit(data: BannerData?) {
        if (data != null) {
            if (data.showBanner) {
                you.binding.cardAdvertisement.root.visibility = View.VISIBLE
                you.binding.cardAdvertisement.consumptionDiaryAdTitleText.text = data.banner
                you.binding.cardAdvertisement.tvGradeintSubTitle.text = data.title
                you.binding.cardAdvertisement.consumptionDiaryAdDiscussion.text = data.description

                you.binding.cardAdvertisement.consumptionDiaryLink.setAccessibilityRole(AccessibilityRoleType.BUTTON)

                you.binding.cardAdvertisement.consumptionDiaryLink.text = data.linkLabel
                // Screen readers get the formatted resource filled with linkLabel instead of the
                // bare label text.
                you.binding.cardAdvertisement.consumptionDiaryLink.contentDescription =
                    you.getString(
                        R.string.consumption_diary_report_card_content_description,
                        data.linkLabel
                    )

                you.binding.cardAdvertisement.consumptionDiaryLink.setOnClickListener {
                    openLink(you, data, it)
                }
            } else {
                you.binding.cardAdvertisement.root.visibility = View.GONE
            }
        } else {
            you.binding.cardAdvertisement.root.visibility = View.GONE
        }
        Timber.d("Data received: $data")
    }

    private fun openLink(you: DiaryfragmentVersusYou, data : BannerData, v: View){
        you.viewModel.webViewConcorsoTap()
        val builder: CustomTabsIntent.Builder = CustomTabsIntent.Builder()
            .setShowTitle(false)
            .setUrlBarHidingEnabled(true)
        val customTabsIntent: CustomTabsIntent = builder.build()
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the tap runs.
        customTabsIntent.launchUrl(you.requireContext(), Uri.parse(data.link))
    }
}
