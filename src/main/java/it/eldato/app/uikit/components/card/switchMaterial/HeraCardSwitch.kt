/*
 * Wraps a MaterialSwitch in a card with an optional title and background, taken from the
 * HeraSwitch XML attributes when the view is built. Every toggle is written into a Boolean
 * LiveData and then passed on to an optional listener. bindValue swaps that LiveData for one the
 * caller owns and observes it, so changes from outside move the switch, which gives a two-way
 * link.
 */
package it.eldato.app.uikit.components.card.switchMaterial

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged

import com.google.android.material.materialswitch.MaterialSwitch

import it.eldato.app.uikit.R

open class HeraCardSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    protected val textViewTitle: TextView
    val switch: MaterialSwitch
    private val container: ConstraintLayout

    /**
     * Every toggle is written here. Until bindValue runs, this is a private instance that nothing
     * observes, so toggles are only recorded.
     */
    private var liveDataValue = MutableLiveData<Boolean>()
    /**
     * Kept so that a later bindValue can detach this view's observer from the previous binding.
     */
    private var filteredLiveDataValue: LiveData<Boolean>? = null
    var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    init {
        val inflatedLayout = LayoutInflater.from(context).inflate(R.layout.hera_card_switch, this, true)

        // The layout must contain all three ids, or construction throws here.
        textViewTitle = inflatedLayout.findViewById(R.id.textViewTitle)!!
        switch = inflatedLayout.findViewById(R.id.switchMaterial)!!
        container = inflatedLayout.findViewById(R.id.container)!!

        // Get styleable attributes
        initStyledAttributes(attrs)

        // Add a checked change listener
        switch.setOnCheckedChangeListener { buttonView, isChecked ->
            this.liveDataValue.value = isChecked
            // Runs after the LiveData update, so the bound LiveData already holds the new value
            // when the listener is called.
            onCheckedChangeListener?.onCheckedChanged(buttonView, isChecked)
        }

        // Runs after initStyledAttributes, so a non-null view description replaces any
        // contentDescriptionSwitch value.
        this.contentDescription?.let { switch.contentDescription = it }
    }

    private fun initStyledAttributes(attrs: AttributeSet? = null) {
        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.HeraSwitch,
            0,
            0,
        )
        try {
            // Get the styleable attributes
            val titleSwitch = styledAttributes.getString(R.styleable.HeraSwitch_titleSwitch)
            val backgroundSwitch = styledAttributes.getDrawable(R.styleable.HeraSwitch_backgroundSwitch)
            val contentDescriptionSwitch = styledAttributes.getString(R.styleable.HeraSwitch_contentDescriptionSwitch)

            // Set the attributes to the view elements
            titleSwitch?.let {
                // The title view is made visible only when a titleSwitch attribute is present.
                textViewTitle.visibility = View.VISIBLE
                textViewTitle.setText(it)
            }
            backgroundSwitch?.let { container.background = it }
            contentDescriptionSwitch?.let { switch.contentDescription = it }
        } finally {
            styledAttributes.recycle()
        }
    }

    fun bindValue(lifecycleOwner: LifecycleOwner, liveData: MutableLiveData<Boolean>) {
        this.filteredLiveDataValue?.removeObservers(lifecycleOwner)
        this.liveDataValue = liveData

        // Filtering stops the two-way binding from echoing. Say liveData becomes true: the
        // observer checks the switch, the switch listener writes true back, and that repeated true
        // is dropped here instead of reaching the observer again.
        val filteredLiveData = liveData.distinctUntilChanged()
        this.filteredLiveDataValue = filteredLiveData

        filteredLiveData.observe(lifecycleOwner, Observer {
            switch.isChecked = it
        })
    }
}
