/*
 * A rounded, outlined card holding a search text field with an optional start icon and a clear
 * button, inflated from its view binding. Construction runs in a fixed order: it reads the XML
 * attributes, then styles the card, then installs a watcher that swaps the hint in and out as text
 * appears. Because of that order, the start padding reflects whether an icon came from the
 * attributes. Text flows outward only. Listeners added through addOnTextChangedListener and
 * bindValue each attach their own TextWatcher, and bindValue writes the field's text into the
 * given MutableLiveData without observing it back.
 */
package it.eldato.app.uikit.components.textinput

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ey.androidutils.ui.view.AccessibilityRoleType
import com.ey.androidutils.ui.view.setAccessibilityRole
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.common.BindableError
import it.eldato.app.uikit.components.common.BindableValue
import it.eldato.app.uikit.databinding.HeraTextInputSearchBinding

/**
 * Implements BindableValue for the text; BindableError is declared, but its only method always
 * throws.
 */
class HeraTextInputSearch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    MaterialCardView(context, attrs, defStyle), BindableValue<String>, BindableError {

    /**
     * Both callbacks stay null until their setters run, and the click handlers null-check them, so
     * taps before then do nothing beyond the built-in behaviour.
     */
    private var onClearListener: OnClearListener? = null
    private var startIconClickCallback: View.OnClickListener? = null

    /**
     * Kept here as well as on the field, because the hint watcher clears the field's hint while
     * text is present and restores it from this value; the setter pushes it to the field only when
     * textSize is positive.
     */
    var hint: CharSequence? = null
        set(value) {
            field = value
            if (editText.textSize > 0) {
                editText.hint = value
            }
        }

    /**
     * Reads and writes the start image directly; changing it after construction does not recompute
     * the start padding, which setupLayout derives once.
     */
    var iconStart: Drawable?
        get() = binding.image.drawable
        set(value) = binding.image.setImageDrawable(value)

    var iconStartContentDescription: String?
        get() = binding.image.contentDescription?.toString()
        set(value) {
            binding.image.contentDescription = value
        }

    var searchTextContentDescription: String?
        get() = binding.editText.contentDescription?.toString()
        set(value) {
            binding.editText.contentDescription = value
        }

    /**
     * The getter always returns null, so the role description cannot be read back; the setter
     * hands the value to setAccessibilityRole with the search-view role type.
     */
    var searchTextRoleDescription: String?
        get() = null
        set(value) {
            binding.editText.setAccessibilityRole(
                type = AccessibilityRoleType.SEARCH_VIEW,
                roleDescription = value
            )
        }

    var showClearAction: Boolean
        get() = binding.imageButtonClear.isVisible
        set(value) {
            binding.imageButtonClear.isVisible = value
        }

    val editText: TextInputEditText
        get() = binding.editText

    /**
     * setText fires every registered TextWatcher, so assigning here updates the hint and any bound
     * LiveData just as typing would.
     */
    var text: String
        get() = binding.editText.text.toString()
        set(value) {
            binding.editText.setText(value)
        }

    /**
     * Declared before the init block, so it is inflated before init runs; Kotlin executes property
     * initializers and init blocks in textual order.
     */
    private val binding = HeraTextInputSearchBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Attributes must be read before setupLayout, because getStartPadding inspects the icon they
     * may set.
     */
    init {
        initStyledAttributes(attrs)
        setupLayout()
        handleHintForAccessibility()
    }

    private fun handleHintForAccessibility() {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // The hint is dropped while the field holds text and restored once it is empty.
                if (!text.isNullOrEmpty()) {
                    editText.hint = null
                } else {
                    editText.hint = hint
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    private fun initStyledAttributes(attrs: AttributeSet?) {
        // The TypedArray is recycled in finally even if a read throws.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.HeraTextInput, 0, 0)
        try {
            // The icon is overwritten only when the attribute is present; otherwise the drawable
            // from the inflated layout is kept.
            if (typedArray.hasValue(R.styleable.HeraTextInput_startIcon)) {
                iconStart = typedArray.getDrawable(R.styleable.HeraTextInput_startIcon)
            }
            // getString returns null for an absent attribute, so the hint and the descriptions
            // below end up null.
            hint = typedArray.getString(R.styleable.HeraTextInput_android_hint)

            iconStartContentDescription =
                typedArray.getString(R.styleable.HeraTextInput_startIconContentDescription)

            searchTextContentDescription =
                typedArray.getString(R.styleable.HeraTextInput_searchTextContentDescription)

            searchTextRoleDescription =
                typedArray.getString(R.styleable.HeraTextInput_searchTextRoleDescription)
        } finally {
            typedArray.recycle()
        }
    }

    private fun setupLayout() {
        setContentPadding(
            getStartPadding(),
            resources.getDimensionPixelSize(R.dimen.spacing_0),
            resources.getDimensionPixelSize(R.dimen.spacing_2),
            resources.getDimensionPixelSize(R.dimen.spacing_0)
        )
        radius = resources.getDimension(R.dimen.text_input_search_radius)
        elevation = 0f
        strokeWidth = resources.getDimensionPixelSize(R.dimen.text_input_search_stroke)
        strokeColor = ContextCompat.getColor(context, R.color.text_input_search_stroke)
        // setText(null) empties the field and runs all watchers first, so the hint is restored and
        // a non-null bound LiveData becomes an empty string before onClearText is called.
        binding.imageButtonClear.setOnClickListener {
            binding.editText.setText(null)
            onClearListener?.onClearText()
        }
        binding.image.setOnClickListener {
            // The callback receives the binding root rather than the tapped image view.
            startIconClickCallback?.onClick(binding.root)
        }
    }

    /**
     * Example: with no start icon the start padding is spacing_0; with an icon it is spacing_2,
     * matching the end padding.
     */
    private fun getStartPadding(): Int =
        if (this.iconStart == null) {
            resources.getDimensionPixelSize(R.dimen.spacing_0)
        } else {
            resources.getDimensionPixelSize(R.dimen.spacing_2)
        }

    fun setOnStartIconClick(callback: View.OnClickListener) {
        startIconClickCallback = callback
    }

    fun setFocusChangeListener(listener: View.OnFocusChangeListener) {
        binding.editText.onFocusChangeListener = listener
    }

    fun setOnClearListener(listener: OnClearListener) {
        this.onClearListener = listener
    }

    /**
     * Each call adds a new watcher that is never removed; the callback receives the full text on
     * every change, including the empty string after clearing.
     */
    fun addOnTextChangedListener(callback: (String?) -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                callback.invoke(text?.toString())
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    /**
     * Binding runs one way only: the field's text is written into liveData, and liveData changes
     * are not observed.
     */
    override fun bindValue(lifecycleOwner: LifecycleOwner, liveData: MutableLiveData<String>) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Skips the write only while the LiveData is still null and the field is empty.
                // Example: with value null, clearing leaves it null; with value "abc", clearing
                // sets it to the empty string.
                if (liveData.value == null && text.isNullOrEmpty()) {
                    return
                }
                liveData.value = text?.toString()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * This view has no error display, so calling this always throws.
     */
    override fun bindError(lifecycleOwner: LifecycleOwner, liveData: LiveData<CharSequence>) =
        throw UnsupportedOperationException("bindError not supported")

    interface OnClearListener {
        fun onClearText()
    }
}
