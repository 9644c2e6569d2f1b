/*
 * Shows the sections of a point-of-interest info sheet as RecyclerView rows. getItemViewType maps
 * each InfoPoi subclass to one of four numeric view types, onCreateViewHolder inflates the
 * matching binding and holder, and onBindViewHolder casts the item back to that subclass before
 * binding. Taps are forwarded to the two callback interfaces passed to the constructor. The
 * other-info accordion keeps its expanded state only in the visibility of its notes view. List
 * changes are diffed by ListAdapter, which uses equality for both identity and contents.
 */
package it.eldato.app.uikit.components.bottomsheet.info.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ey.androidutils.ui.view.setAccordionContentDescription
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.bottomsheet.info.uiState.InfoPoi
import it.eldato.app.uikit.databinding.RecyclerviewEvseBoxBinding
import it.eldato.app.uikit.databinding.RecyclerviewInfoBoxBinding
import it.eldato.app.uikit.databinding.RecyclerviewInfoGreenCardBinding
import it.eldato.app.uikit.databinding.RecyclerviewOtherInfoBinding

class InfoPoiAdapter(
    items: List<InfoPoi>,
    val listener: ActionPoiCallback,
    val otherInfoListener: ActionOtherInfoCallback
) : ListAdapter<InfoPoi, RecyclerView.ViewHolder>(DiffUtilCallback)  {

    /**
     * The constructor list is submitted straight away, so the adapter has rows before any later
     * submitList call.
     */
    init { submitList(items) }

    /**
     * These values are what getItemViewType returns and what onCreateViewHolder switches on; any
     * other value makes onCreateViewHolder throw IllegalArgumentException.
     */
    companion object {
        const val INFO: Int = 1
        const val OTHER_INFO: Int = 2
        const val INFO_GREEN_CARD: Int = 3
        const val EVSE = 4
    }

    /**
     * Shared by InfoViewHolder for directions and phone, and by InfoGreenCardViewHolder, which
     * calls onOpenAppClick or onFoundMoreClick depending on the card id.
     */
    interface ActionPoiCallback {
        fun onPhoneClick()
        fun onDirectionsClick()
        fun onFoundMoreClick()
        fun onOpenAppClick()
    }

    /**
     * Called on every tap of the other-info row, both when it expands and when it collapses.
     */
    interface ActionOtherInfoCallback {
        fun onOtherInformationClick()
    }

    /**
     * Each binding is inflated with attachToParent false because RecyclerView attaches item views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            INFO -> {
                val binding = RecyclerviewInfoBoxBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                InfoViewHolder(binding, listener)
            }

            INFO_GREEN_CARD -> {
                val binding = RecyclerviewInfoGreenCardBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                InfoGreenCardViewHolder(binding, listener)
            }

            OTHER_INFO -> {
                val binding = RecyclerviewOtherInfoBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                OtherInfoViewHolder(binding, otherInfoListener)
            }

            EVSE -> {
                val binding = RecyclerviewEvseBoxBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                EvseAvailableGroupViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The casts below depend on each holder class being created only for the view type of one
        // InfoPoi subclass, so the item at this position is always that subclass.
        val item = getItem(position)
        when (holder) {
            is InfoViewHolder -> holder.bind(item as InfoPoi.Info)
            is OtherInfoViewHolder -> holder.bind(item as InfoPoi.OtherInfo)
            is InfoGreenCardViewHolder -> holder.bind(item as InfoPoi.GenericServiceCardInfo)
            is EvseAvailableGroupViewHolder -> holder.bind(item as InfoPoi.EvseAvailableGroup)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This when is used as an expression without else, so it must be exhaustive; adding an
        // InfoPoi subclass requires a branch here.
        return when (getItem(position)) {
            is InfoPoi.Info -> INFO
            is InfoPoi.OtherInfo -> OTHER_INFO
            is InfoPoi.GenericServiceCardInfo -> INFO_GREEN_CARD
            is InfoPoi.EvseAvailableGroup -> EVSE
            // Single EVSE entries are only shown inside an EvseAvailableGroup
            is InfoPoi.EvseAvailable -> 0
        }

    }

    class InfoViewHolder(
        val binding: RecyclerviewInfoBoxBinding,
        val listener: ActionPoiCallback
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The listeners use no item data, so they are set once per holder instead of on every
         * bind.
         */
        init {
            binding.layoutAddressContent.btnAction.setOnClickListener {
                listener.onDirectionsClick()
            }

            binding.layoutPhoneContent.btnAction.setOnClickListener {
                listener.onPhoneClick()
            }
        }

        /**
         * The address row is always shown, while the phone and open-time rows hide when their
         * value is null; an empty string still shows the row.
         */
        fun bind(item: InfoPoi.Info) {
            binding.layoutAddressContent.textViewLabel.text = item.addressLabel
            binding.layoutAddressContent.btnAction.text = item.actionAddressLabel
            binding.layoutAddressContent.textViewValue.text = item.address
            binding.layoutAddressContent.root.contentDescription = "${item.addressLabel}: ${item.address}"

            binding.layoutPhoneContent.textViewLabel.text = item.phoneNumberLabel
            binding.layoutPhoneContent.btnAction.text = item.actionPhoneNumberLabel
            binding.layoutPhoneContent.textViewValue.text = item.phoneNumber
            binding.layoutPhoneContent.root.contentDescription = "${item.phoneNumberLabel}: ${item.phoneNumber}"

            binding.layoutOpenTimeContent.textViewLabel.text = item.openTimeLabel
            binding.layoutOpenTimeContent.textViewValue.text = item.openTime
            // The open-time row reuses the same row layout but never shows its action button.
            binding.layoutOpenTimeContent.btnAction.visibility = View.GONE
            binding.layoutOpenTime.contentDescription = "${item.openTimeLabel}: ${item.openTime}"

            binding.layoutPhone.visibility = if(item.phoneNumber != null) View.VISIBLE else View.GONE
            binding.layoutOpenTime.visibility = if(item.openTime != null) View.VISIBLE else View.GONE

            // The divider is shown when at least one of phone or open time is present; for
            // example, a null phone with a set open time keeps it visible.
            if(item.phoneNumber == null && item.openTime == null){
                binding.lineInfoBox.visibility = View.GONE
            } else {
                binding.lineInfoBox.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Accordion row whose expanded state exists only as the visibility of textViewNotes; bind
     * reads that state but does not set it.
     */
    class OtherInfoViewHolder(
        val binding: RecyclerviewOtherInfoBinding,
        val otherInfoListener: ActionOtherInfoCallback,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                switchExpandedStatus()
            }
        }

        /**
         * Charge data counts as present when any of the three value views has non-empty text from
         * the last bind.
         */
        private fun hasChargeData(): Boolean {
            return binding.tvValueCU.text.isNotEmpty() ||
                    binding.tvValueOperator.text.isNotEmpty() ||
                    binding.tvValueSerialNumber.text.isNotEmpty()
        }

        private fun setAccordionAccessibility(isExpanded: Boolean){
            binding.root.setAccordionContentDescription(
                isExpanded,
                binding.textViewLabel.text
            )
        }

        /**
         * The callback fires before any view changes. The two lines and the charge block each flip
         * from their own current visibility, and only when charge data exists; otherwise they keep
         * their previous visibility. For example, with the notes hidden and charge data present,
         * the notes, both lines and the charge block all become visible, the arrow points up, and
         * the label is announced.
         */
        private fun switchExpandedStatus() {
            val isExpanded = binding.textViewNotes.isVisible
            val newStatus = !isExpanded

            otherInfoListener.onOtherInformationClick()
            binding.textViewNotes.visibility = if (!isExpanded) View.VISIBLE else View.GONE

            if( hasChargeData() ) {
                binding.line1.visibility = if (binding.line1.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                binding.line2.visibility = if (binding.line2.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                binding.linearLayoutChargeInfo.visibility =
                    if(binding.linearLayoutChargeInfo.visibility == View.VISIBLE) View.GONE
                    else View.VISIBLE
            }
            // Must run after the notes visibility is updated, because it reads that visibility to
            // choose the chevron.
            setImageArrow()
            setAccordionAccessibility(newStatus)
            // Only expanding triggers an announcement; collapsing updates just the content
            // description.
            if(!isExpanded){
                binding.root.announceForAccessibility(binding.textViewLabel.text)
            }
        }

        fun bind(item: InfoPoi.OtherInfo) {
            binding.textViewNotes.text = item.information
            binding.textViewLabel.text = item.informationLabel

            binding.tvValueCU.text = item.valueCu
            binding.tvValueOperator.text = item.valueOperator
            binding.tvValueSerialNumber.text = item.valueSerialNumber

            // Each description combines the label text already in the layout with the item value.
            binding.linearLayoutCU.contentDescription = "${binding.tvValueCULabel.text}: ${item.valueCu}"
            binding.linearLayoutOperator.contentDescription = "${binding.tvOperatorLabel.text}: ${item.valueOperator}"
            binding.linearLayoutSerialNumber.contentDescription = "${binding.tvSerialNumberLabel.text}: ${item.valueSerialNumber}"

            // The description follows the current notes visibility, so it matches whatever
            // expanded state the holder already shows.
            setAccordionAccessibility(isExpanded = binding.textViewNotes.visibility == View.VISIBLE)
        }
        private fun setImageArrow() {
            if (binding.textViewNotes.isVisible) {
                binding.imageArrow.setImageResource(R.drawable.ic_chevron_up)
            } else {
                binding.imageArrow.setImageResource(R.drawable.ic_chevron_down)
            }
        }
    }

    class InfoGreenCardViewHolder(
        val binding: RecyclerviewInfoGreenCardBinding,
        val listener: ActionPoiCallback
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // This sets a default action; bind sets the action again for each item.
            binding.cardGreen.setOnActionClick {
                listener.onFoundMoreClick()
            }
        }

        fun bind(item: InfoPoi.GenericServiceCardInfo) {
            // A card whose id equals "RICARICA" hides the title and routes its action to
            // onOpenAppClick. Any other id shows item.title and routes to onFoundMoreClick. Both
            // branches set the title visibility and the action, so a reused holder keeps nothing
            // from its previous item.
            if (item.genericCardUiState.id == "RICARICA") {
                binding.textViewTitleLabel.isVisible = false
                binding.cardGreen.setOnActionClick {
                    listener.onOpenAppClick()
                }
            } else {
                binding.textViewTitleLabel.isVisible = true
                binding.textViewTitleLabel.text = item.title
                binding.cardGreen.setOnActionClick {
                    listener.onFoundMoreClick()
                }
            }
            binding.cardGreen.setUiState(item.genericCardUiState)
        }
    }

    class EvseAvailableGroupViewHolder(
        val binding: RecyclerviewEvseBoxBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: InfoPoi.EvseAvailableGroup) {
            // Holders are reused and each bind adds one view per EVSE, so earlier children are
            // removed first.
            binding.evseContainer.removeAllViews()

            // Each row is inflated without attaching and is added at the end of its iteration, so
            // rows appear in evseList order.
            item.evseList.forEachIndexed { index, evse ->
                val view = LayoutInflater.from(binding.root.context)
                    .inflate(
                        R.layout.recyclerview_evse_item,
                        binding.evseContainer,
                        false
                    )

                // The !! makes a missing view id throw a NullPointerException at bind time.
                view.findViewById<ImageView>(R.id.iconEvse)!!
                    .setImageResource(evse.icon)

                view.findViewById<TextView>(R.id.textViewLabel)!!.text = evse.plugTypeId
                view.findViewById<TextView>(R.id.textViewValue)!!.text = "Presa: ${evse.evseId}"
                view.findViewById<TextView>(R.id.textViewValue2)!!.text = evse.maxPower

                val separator = view.findViewById<View>(R.id.separator)!!
                // The separator is hidden only on the last row; a single-item list is the same
                // case, because index 0 is its lastIndex. With three EVSEs, rows 0 and 1 show a
                // separator and row 2 does not.
                separator.visibility =
                    if (item.evseList.size == 1 || index == item.evseList.lastIndex)
                        View.GONE
                    else
                        View.VISIBLE

                binding.evseContainer.addView(view)
            }
        }
    }

    /**
     * Because both checks use equals, an item that is not equal to any old item counts as removed
     * and inserted rather than changed. areContentsTheSame therefore only sees pairs that are
     * already equal.
     */
    private object DiffUtilCallback : DiffUtil.ItemCallback<InfoPoi>() {
        override fun areItemsTheSame(
            oldItem: InfoPoi,
            newItem: InfoPoi
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: InfoPoi,
            newItem: InfoPoi
        ): Boolean = oldItem == newItem
    }
}
