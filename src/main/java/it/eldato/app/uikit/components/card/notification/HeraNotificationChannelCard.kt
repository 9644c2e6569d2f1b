/*
 * Renders one notification channel as a card with a title, a description, an on/off checkbox and a
 * list of contact channel rows that is visible only while the channel is enabled. setUiState
 * stores the channel id, wires the list, swaps the background and submits the rows to the adapter.
 * Row toggles come back through the adapter's callback, which adds the current channelId before
 * calling the outer listener. setUiState does not install the checkbox handler, so
 * setCheckboxListener must be called separately.
 */
package it.eldato.app.uikit.components.card.notification

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.ey.androidutils.context.inflater
import com.ey.androidutils.ui.view.recyclerview.addMaterialDrawableItemDivider
import com.google.android.material.card.MaterialCardView
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.card.notification.adapter.ContactChannelAdapter
import it.eldato.app.uikit.components.card.notification.uiState.HeraNotificationChannelCardUiState
import it.eldato.app.uikit.databinding.HeraNotificationChannelCardBinding

class HeraNotificationChannelCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    MaterialCardView(context, attrs, defStyle) {

    private val binding = HeraNotificationChannelCardBinding.inflate(context.inflater, this)
    /**
     * Created once on first use. The callbacks read channelId and listener when a switch is
     * toggled, not when the adapter is built, so rows report the id from the latest setUiState.
     */
    private val contactChannelAdapter by lazy { ContactChannelAdapter(object : OnContactChannelChangeListener {
        override fun onEmailChecked(isChecked: Boolean) {
            listener?.onEmailChecked(channelId, isChecked)
        }

        override fun onSmsChecked(isChecked: Boolean) {
            listener?.onSmsChecked(channelId, isChecked)
        }
    }) }
    private var listener: OnChannelChangeListener? = null
    private var channelId = ""

    init {
        // Rounds the card with the spacing_4 dimension and removes its shadow, so the background
        // drawables set later provide the whole look.
        radius = resources.getDimensionPixelSize(R.dimen.spacing_4).toFloat()
        cardElevation = 0f
    }

    fun setUiState(uiState: HeraNotificationChannelCardUiState) {
        channelId = uiState.channelId
        // Safe to repeat on every state update because setupRecyclerView returns early once its
        // adapter is attached.
        setupRecyclerView()
        setBackground(uiState.isChannelEnabled)
        with(binding) {
            contactChannelAdapter.submitList(uiState.contactChannels)
            textViewTitle.text = uiState.title
            checkboxChannel.contentDescription = uiState.title
            textViewDescription.text = uiState.description
            // If setCheckboxListener has already run, this assignment fires that handler whenever
            // the value changes, so the outer listener also hears about programmatic updates.
            checkboxChannel.isChecked = uiState.isChannelEnabled
            recyclerViewContactChannels.isVisible = uiState.isChannelEnabled
        }
    }

    fun setCheckboxListener() {
        with(binding) {
            // The card updates the list visibility and the background itself before it notifies
            // the listener. The caller does not need to push a new state for the visuals to follow
            // the toggle.
            checkboxChannel.setOnCheckedChangeListener { _, isChecked ->
                recyclerViewContactChannels.isVisible = isChecked
                setBackground(isChecked)
                listener?.onChannelChecked(channelId, isChecked)
            }
        }
    }

    fun setOnChangeListener(listener: OnChannelChangeListener) {
        this.listener = listener
    }

    private fun setupRecyclerView() {
        binding.recyclerViewContactChannels.apply {
            // Checking identity stops later calls from replacing the layout manager and adding
            // another divider each time.
            if (adapter === contactChannelAdapter) return
            layoutManager = LinearLayoutManager(context)
            adapter = contactChannelAdapter
            addMaterialDrawableItemDivider()
        }
    }

    private fun setBackground(isChannelEnabled: Boolean) {
        if (isChannelEnabled) setBackgroundResource(R.drawable.bg_card_gradient)
        else setBackgroundResource(R.drawable.bg_white_rounded_stroke_gray)
    }

    interface OnChannelChangeListener {
        fun onChannelChecked(channelId: String, isChecked: Boolean)
        fun onEmailChecked(channelId: String, isChecked: Boolean)
        fun onSmsChecked(channelId: String, isChecked: Boolean)
    }

    /**
     * This callback belongs to a single row and has no channel id. The card adds the id when it
     * forwards the call.
     */
    interface OnContactChannelChangeListener {
        fun onEmailChecked(isChecked: Boolean)
        fun onSmsChecked(isChecked: Boolean)
    }
}
