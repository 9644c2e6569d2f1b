/*
 * Lottie view that loads the loader animation and starts looping it as soon as it is constructed,
 * whether from code or from XML.
 */
package it.eldato.app.uikit.components.dialog

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import it.eldato.app.uikit.R

/** Hera progress indicator */
class HeraProgressIndicator @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0,
) : LottieAnimationView(context, attrs, defStyle) {

	init {
		setAnimation(R.raw.lottie_loader_animation)
		repeatCount = LottieDrawable.INFINITE
		// RESTART jumps back to the first frame on each loop rather than playing in reverse.
		repeatMode = LottieDrawable.RESTART
		scaleType = ImageView.ScaleType.CENTER_INSIDE
		playAnimation()
	}
}
