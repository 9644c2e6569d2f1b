/*
 * A Material card that inflates its layout into itself and exposes the binding publicly so callers
 * fill its views. At construction it gets rounded corners from a dimension resource, is made
 * clickable and gets a content description from a string resource.
 */
package it.eldato.app.uikit.components.banner.loyalty

import android.content.Context
import android.util.AttributeSet
import com.ey.androidutils.context.inflater
import com.google.android.material.card.MaterialCardView
import it.eldato.app.uikit.R
import it.eldato.app.uikit.databinding.HeraCardLoyaltyRegisteredBinding

class HeraLoyaltyRegisteredCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MaterialCardView(context, attrs, defStyle) {

    val binding: HeraCardLoyaltyRegisteredBinding =
        HeraCardLoyaltyRegisteredBinding.inflate(context.inflater, this)

    init {
        // The pixel size is converted to a float because radius takes a float pixel value.
        radius = resources.getDimensionPixelSize(R.dimen.spacing_8).toFloat()
        isClickable = true
        contentDescription = resources.getString(R.string.hera_loyalty_registered_card_image_title_content_description)
    }

}
