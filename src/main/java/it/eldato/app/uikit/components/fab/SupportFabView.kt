package it.eldato.app.uikit.components.fab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.badge.ExperimentalBadgeUtils
import it.eldato.app.uikit.R
import it.eldato.app.uikit.databinding.ViewSupportFabBinding

/**
 * The floating button that reopens the support chat. A dot badge without a number marks unread
 * messages.
 */
@OptIn(ExperimentalBadgeUtils::class)
class SupportFabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    private val binding = ViewSupportFabBinding.inflate(LayoutInflater.from(context), this)

    private val unreadBadge = BadgeDrawable.createFromResource(context, R.xml.support_fab_badge).apply {
        isVisible = false
    }

    init {
        // The badge is placed from the button's bounds, so it is attached once the button is laid
        // out.
        binding.fab.doOnLayout { BadgeUtils.attachBadgeDrawable(unreadBadge, binding.fab) }
    }

    /**
     * The button fills this view and takes the touches, so the listener goes to the button.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.fab.setOnClickListener(listener)
    }

    fun showUnreadMessageEmptyBadge(show: Boolean) {
        unreadBadge.isVisible = show
    }
}
