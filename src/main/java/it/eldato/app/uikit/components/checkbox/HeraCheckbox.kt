/*
 * Builds a checkbox row from the HeraCheckbox XML attributes, with title, description, link,
 * sublink and error texts, and keeps the row's accessibility label in step with the title and the
 * checked state. Each checked-state change is pushed into a Boolean LiveData and hides the error.
 * bindValue replaces that LiveData with one the caller owns and mirrors it back onto the checkbox.
 * bindError shows error messages and announces them. Saving of view state is skipped, so the
 * framework does not restore the checked state.
 */
package it.eldato.app.uikit.components.checkbox

import android.content.Context
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.ey.androidutils.ui.view.setAccessibilityFocus
import com.ey.androidutils.ui.view.textview.setTextOrHide
import com.google.android.material.checkbox.MaterialCheckBox

import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.checkbox.accessibility.HeraCheckboxAccessibility
import it.eldato.app.uikit.databinding.HeraCheckboxBinding

open class HeraCheckbox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = HeraCheckboxBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Written on every checked-state change. Before bindValue runs, this is a private instance
     * with no observers.
     */
    private var liveDataValue: MutableLiveData<Boolean> = MutableLiveData()
    private var liveDataError: LiveData<CharSequence>? = null

    val linkButton: Button = binding.buttonLink
    val checkBox: MaterialCheckBox = binding.checkbox
    val titleTextView: TextView = binding.textViewTitle
    val descriptionTextView: TextView = binding.textViewDescription
    val errorTextView: TextView = binding.textViewError
    val sublinkTextView: TextView = binding.textViewSublink

    var isChecked: Boolean
        get() = checkBox.isChecked
        set(value) { checkBox.isChecked = value }

    init {
        // Get styleable attributes
        initStyledAttributes(attrs)
        checkBox.addOnCheckedStateChangedListener { _, state ->
            onCheckedStateChanged(state)
            // The label is rebuilt after each change so that screen readers hear the current
            // checked state.
            updateContentDescription()
        }

        setupListener()

        isClickable = true

        updateContentDescription()
    }

    private fun setupListener() {
        rootView.setOnClickListener {
            // A tap toggles the checkbox only while it is enabled. On a disabled checkbox the
            // click does nothing.
            if (checkBox.isEnabled) {
                checkBox.isChecked = !checkBox.isChecked
            }
        }

        titleTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Rebuilds the label whenever the title text changes, including text set in code after
            // construction.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateContentDescription()
            }
        })
    }

    private fun updateContentDescription() {
        val title = titleTextView.text

        val contentDescription = HeraCheckboxAccessibility.buildContentDescription(
            resources,
            title,
            checkBox.isChecked
        )

        this.contentDescription = contentDescription
    }

    private fun onCheckedStateChanged(state: Int) {
        // Only STATE_CHECKED maps to true. Unchecked and indeterminate both write false.
        if (state == MaterialCheckBox.STATE_CHECKED) {
            liveDataValue.value = true
        } else {
            liveDataValue.value = false
        }
        // Any change of state hides an error shown by bindError, so the message stays only until
        // the user changes the box.
        errorTextView.visibility = GONE
    }

    private fun initStyledAttributes(attrs: AttributeSet? = null) {
        val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.HeraCheckbox, 0, 0)
        try {
            // Get the styleable attributes
            val title = styledAttributes.getString(R.styleable.HeraCheckbox_title)
            val description = styledAttributes.getString(R.styleable.HeraCheckbox_description)
            val link = styledAttributes.getString(R.styleable.HeraCheckbox_link)
            val sublink = styledAttributes.getString(R.styleable.HeraCheckbox_sublink)
            val error = styledAttributes.getString(R.styleable.HeraCheckbox_error)

            titleTextView.text = title
            binding.checkbox.contentDescription = title
            descriptionTextView.setTextOrHide(description)
            errorTextView.text = error
            linkButton.setTextOrHide(link)
            sublinkTextView.setTextOrHide(sublink)
        } finally {
            styledAttributes.recycle()
        }
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // The instance state of the children is intentionally not saved.
    }

    fun bindValue(lifecycleOwner: LifecycleOwner, liveData: MutableLiveData<Boolean>) {
        // removeObservers drops every observer this owner holds on the old LiveData, not only this
        // view's. On the first call, the old LiveData is the private default.
        this.liveDataValue.removeObservers(lifecycleOwner)
        this.liveDataValue = liveData

        // There is no duplicate filter here, yet echoes still stop. If liveData turns true, the
        // observer checks the box, the listener writes true back, and the observer runs again with
        // true. Setting a checked state that has not changed fires no listener, so the cycle ends.
        liveData.observe(lifecycleOwner, Observer {
            checkBox.isChecked = it
        })
    }

    fun bindError(lifecycleOwner: LifecycleOwner, liveData: LiveData<CharSequence>) {
        this.liveDataError?.removeObservers(lifecycleOwner)
        this.liveDataError = liveData

        this.liveDataError?.observe(lifecycleOwner, Observer {
            // Null values are ignored, so emitting null does not hide an error that is showing.
            // Only a checked-state change hides it.
            if (it != null) {
                errorTextView.visibility = VISIBLE
                errorTextView.text = it
                binding.root.setAccessibilityFocus()
                binding.root.announceForAccessibility(it)
            }
        })
    }
}
