/*
 * Feeds every bannerData emission into a BannerDataCollector bound to this fragment.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.you

suspend fun DiaryfragmentVersusYou.collectBannerData() {
    viewModel.bannerData.collect(BannerDataCollector(this))
}
