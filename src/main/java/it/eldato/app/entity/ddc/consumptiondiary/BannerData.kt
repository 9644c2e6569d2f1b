/*
 * Immutable, Serializable holder for a banner's show flag and its optional text and link fields.
 */
package it.eldato.app.entity.ddc.consumptiondiary

import java.io.Serializable

data class BannerData(
    val showBanner: Boolean,
    val banner: String?,
    val title: String?,
    val description: String?,
    val link: String?,
    val linkLabel: String?
) : Serializable
