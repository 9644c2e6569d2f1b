/*
 * Builds a form text field whose label slides in above the typed text. It is made of two Material
 * text input layouts, each holding an edit text, and nearly every setter writes the same value to
 * both pairs so they stay alike. Styled XML attributes are read once during construction. The
 * default colors, paddings and key listener are captured next, and the focus and text listeners
 * are attached last, so the init blocks and property initializers must keep that order. Focus
 * changes drive showLabel and hideLabel, while text changes push the value into LiveData and clear
 * any shown error.
 */
package it.eldato.app.uikit.components.textinput

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.KeyListener
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ey.androidutils.ui.view.dpToPx
import com.ey.androidutils.ui.view.setAccessibilityFocus
import com.ey.androidutils.ui.view.showKeyboard
import com.google.android.material.textfield.TextInputLayout.END_ICON_CUSTOM
import com.google.android.material.textfield.TextInputLayout.END_ICON_NONE

import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.common.BindableError
import it.eldato.app.uikit.components.common.BindableValue
import it.eldato.app.uikit.databinding.HeraTextInput2gBinding

import kotlin.properties.Delegates

/**
 * Implements BindableValue and BindableError so a String LiveData and an error LiveData can be
 * bound to this field.
 */
open class HeraTextInput2G @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle), BindableValue<String>, BindableError {

    private val binding = HeraTextInput2gBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each layout and edit text exists twice, plain and selected. Setters below update both, but
     * the text getter and the focus logic read only the plain edit text.
     */
    protected val labelTextView = binding.labelTextView
    protected val textInputLayout = binding.textInputLayout
    protected val textInputLayoutSelected = binding.textInputLayoutSelected
    protected val textInputEditText = binding.textInputEditText
    protected val textInputEditTextSelected = binding.textInputEditTextSelected

    /**
     * When a subclass overrides this to false, gaining focus still shows the label but no longer
     * opens the soft keyboard.
     */
    protected open var needsKeyboard: Boolean = true

    /**
     * Must be assigned by initStyledAttributes before anything reads it. setInputEnabled reads it
     * to restore typing, so the type set in XML is the one re-enabled.
     */
    private var defaultInputType: Int by Delegates.notNull()
    private var liveDataError: LiveData<CharSequence>? = null
    /**
     * Receives every text change from either edit text. bindValue swaps in the caller's LiveData
     * so later changes reach it.
     */
    private var liveDataValue = MutableLiveData<String>()
    /**
     * Holds the text parsed as an Int, or null when it does not parse, such as "" or "12a".
     */
    private var liveDataIntValue = MutableLiveData<Int>()
    private var isMultiline: Boolean = false
    private var defaultEndIconMode = END_ICON_NONE
    private var defaultEndIconRes: Int? = null

    init {
        // Runs before the property initializers further down, so this gray becomes the label color
        // that removeMessage restores.
        labelTextView.setTextColor(ContextCompat.getColor(context, R.color.grayscale_gray_5))
        initStyledAttributes(attrs)
    }

    // Captured after the styled attributes have been applied
    private val defaultLabelTextColorStateList: ColorStateList = labelTextView.textColors
    private val defaultEditTextColorStateList: ColorStateList = textInputEditText.textColors
    private val defaultEditTextPaddingBottom = textInputEditText.paddingBottom
    private val defaultEditTextPaddingTop = textInputEditText.paddingTop
    private val defaultKeyListener: KeyListener = textInputEditText.keyListener

    init {
        // Uses the hint read from XML at this moment. Later changes to hint do not update the
        // content description.
        setContentDescription(hint)
        // Needs isMultiline, which initStyledAttributes has just set, to choose the initial
        // gravity.
        setupTextInput()
    }

    /**
     * Reads only the plain edit text. Writing puts the value into both edit texts.
     */
    var text: String
        get() = getEditTextValue()
        set(value) {
            setEditTextValue(value)
        }

    private fun setEditTextValue(value: String) {
        // Each setText fires that edit text's watcher, so one assignment calls onTextChanged twice
        // and clears any error message.
        textInputEditText.setText(value, TextView.BufferType.EDITABLE)
        textInputEditTextSelected.setText(value, TextView.BufferType.EDITABLE)
        // A non-empty value lifts the label even without focus. An empty value leaves the label as
        // it is.
        if (value.isNotEmpty()) showLabel()
    }

    private fun getEditTextValue(): String = textInputEditText.text?.toString() ?: ""

    /**
     * The label text is the source of truth. Setting it also becomes the in-field hint of both
     * edit texts.
     */
    var hint: CharSequence?
        get() = labelTextView.text
        set(value) {
            labelTextView.text = value
            textInputEditText.hint = value
            textInputEditTextSelected.hint = value
        }

    private fun initStyledAttributes(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.HeraTextInput, 0, 0)
        try {
            with(typedArray) {
                // Falls back to TYPE_CLASS_TEXT when the attribute is absent. An explicit -1 skips
                // setInputType but is still stored as the default type.
                val inputType = getInt(R.styleable.HeraTextInput_android_inputType, InputType.TYPE_CLASS_TEXT)
                if (inputType != -1) setInputType(inputType)
                defaultInputType = inputType

                // For example, textMultiLine gives the text class plus the multi-line flag, so
                // isMultiline is true and the text is top-aligned.
                isMultiline = isMultilineInputType(inputType)

                // Lines, minLines and maxLines default to -1, and only positive values are applied
                // to both edit texts.
                val lines = getInt(R.styleable.HeraTextInput_android_lines, -1)
                if (lines > 0) {
                    textInputEditText.setLines(lines)
                    textInputEditTextSelected.setLines(lines)
                }

                val minLines = getInt(R.styleable.HeraTextInput_android_minLines, -1)
                if (minLines > 0) {
                    textInputEditText.setMinLines(minLines)
                    textInputEditTextSelected.setMinLines(minLines)
                }

                val maxLines = getInt(R.styleable.HeraTextInput_android_maxLines, -1)
                if (maxLines > 0) {
                    textInputEditText.setMaxLines(maxLines)
                    textInputEditTextSelected.setMaxLines(maxLines)
                }

                if (hasValue(R.styleable.HeraTextInput_errorEnabled)) {
                    getBoolean(R.styleable.HeraTextInput_errorEnabled, false).let {
                        textInputLayout.isErrorEnabled = it
                        textInputLayoutSelected.isErrorEnabled = it
                    }
                }
                // A missing hint gives null. With no label text, showLabel and hideLabel only
                // reset gravity and never animate.
                hint = getString(R.styleable.HeraTextInput_android_hint)
                // Remembered so setEndIconDrawable can tell a built-in end icon mode apart from
                // NONE or CUSTOM.
                defaultEndIconMode = getInt(R.styleable.HeraTextInput_endIconType, END_ICON_NONE)
                textInputLayout.endIconMode = defaultEndIconMode
                textInputLayoutSelected.endIconMode = defaultEndIconMode

                getColorStateList(R.styleable.HeraTextInput_boxBackgroundColor)?.let {
                    textInputLayout.setBoxBackgroundColorStateList(it)
                    textInputLayoutSelected.setBoxBackgroundColorStateList(it)
                }

                setEnableCounter(getBoolean(R.styleable.HeraTextInput_counterEnabled, false))
                // The default of -1 leaves the counter limit and the filters untouched.
                setMaxLength(getInteger(R.styleable.HeraTextInput_counterMaxLength, -1))

                getString(R.styleable.HeraTextInput_placeholder)?.let {
                    textInputLayout.placeholderText = it
                    textInputLayoutSelected.placeholderText = it
                }
            }
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Any other value sets the counter limit and truncates input. For example, 10 makes both
     * counters show n/10 and stops typing at 10 characters. It replaces the whole filter array
     * with one LengthFilter, so filters set earlier through setFilters are dropped.
     */
    fun setMaxLength(length: Int) {
        if (length != -1) {
            textInputLayout.counterMaxLength = length
            textInputLayoutSelected.counterMaxLength = length

            textInputEditText.filters = arrayOf(InputFilter.LengthFilter(length))
            textInputEditTextSelected.filters = arrayOf(InputFilter.LengthFilter(length))
        }
    }

    fun setEnableCounter(enable: Boolean) {
        textInputLayout.isCounterEnabled = enable
        textInputLayoutSelected.isCounterEnabled = enable
    }

    private fun setupTextInput() {
        // Multi-line fields keep their text at the top. Single-line fields stay vertically centred
        // until the label is shown.
        textInputEditText.gravity = if (isMultiline) Gravity.TOP else Gravity.CENTER_VERTICAL
        // Both edit texts route focus and text events into the same handlers, so either one can
        // drive the label and the LiveData.
        textInputEditText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            this.onFocusChange(view, hasFocus)
        }
        textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                this@HeraTextInput2G.onTextChanged(text, start, before, count)
            }
        })

        textInputEditTextSelected.gravity = if (isMultiline) Gravity.TOP else Gravity.CENTER_VERTICAL
        textInputEditTextSelected.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            this.onFocusChange(view, hasFocus)
        }
        textInputEditTextSelected.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                this@HeraTextInput2G.onTextChanged(text, start, before, count)
            }
        })
    }

    /**
     * Fires for typing and for programmatic setText alike. It publishes the new string and its Int
     * form and always removes the current error message.
     */
    open fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        val stringText = text?.toString()
        liveDataValue.value = stringText
        liveDataIntValue.value = stringText?.toIntOrNull()
        removeMessage()
    }

    /**
     * On losing focus the label hides only if the plain edit text is empty. On gaining focus the
     * label always shows, and the keyboard opens on the plain edit text if needsKeyboard allows.
     */
    protected open fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            if (textInputEditText.text.isNullOrEmpty()) hideLabel()
            else showLabel()
        } else showLabel()
        if (needsKeyboard.not()) return
        if (hasFocus) textInputEditText.showKeyboard()
    }

    protected fun showLabel() {
        // Skips the work when the label is already visible and not animating, so repeated focus or
        // text events do not replay the slide.
        if (labelTextView.visibility == View.VISIBLE && labelTextView.animation == null) return
        // Without a non-blank label there is nothing to float, so only the resting gravity is
        // restored.
        if (hint?.isNotBlank() != true) {
            textInputEditText.gravity = if (isMultiline) Gravity.TOP else Gravity.CENTER_VERTICAL
            textInputEditTextSelected.gravity = if (isMultiline) Gravity.TOP else Gravity.CENTER_VERTICAL
            return
        }
        // Multi-line fields stay top-aligned and gain 28dp top padding to make room for the label.
        // Single-line fields sink to the bottom with 22dp top and 12dp bottom padding.
        if (isMultiline) {
            textInputEditText.setPadding(
                textInputEditText.paddingLeft,
                28.dpToPx,
                textInputEditText.paddingRight,
                6.dpToPx
            )
            textInputEditTextSelected.setPadding(
                textInputEditTextSelected.paddingLeft,
                28.dpToPx,
                textInputEditTextSelected.paddingRight,
                6.dpToPx
            )
        } else {
            textInputEditText.gravity = Gravity.BOTTOM
            textInputEditTextSelected.gravity = Gravity.BOTTOM
            textInputEditText.setPadding(
                textInputEditText.paddingLeft,
                22.dpToPx,
                textInputEditText.paddingRight,
                12.dpToPx
            )
            textInputEditTextSelected.setPadding(
                textInputEditTextSelected.paddingLeft,
                22.dpToPx,
                textInputEditTextSelected.paddingRight,
                12.dpToPx
            )
        }

        // Slides the label from 0.8 of its own height below its place up to its place, over 100
        // ms.
        val animation = TranslateAnimation(
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            0f,
            Animation.RELATIVE_TO_SELF,
            0.8f,
            Animation.RELATIVE_TO_SELF,
            0f
        )
        animation.duration = 100
        // Clears the in-field hint so the same text does not show twice while the label is up.
        textInputEditText.hint = null
        textInputEditTextSelected.hint = null
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // The label only becomes visible once the slide ends.
                labelTextView.visibility = View.VISIBLE
            }
        })
        labelTextView.startAnimation(animation)
    }

    /**
     * Mirrors showLabel. It restores the paddings captured at construction, and for single-line
     * fields it centres the text again.
     */
    protected fun hideLabel() {
        if (hint?.isNotBlank() != true) {
            textInputEditText.gravity = if (isMultiline) Gravity.TOP else Gravity.CENTER_VERTICAL
            textInputEditTextSelected.gravity = if (isMultiline) Gravity.TOP else Gravity.CENTER_VERTICAL
            return
        }
        if (isMultiline) {
            textInputEditText.setPadding(
                textInputEditText.paddingLeft,
                defaultEditTextPaddingTop,
                textInputEditText.paddingRight,
                defaultEditTextPaddingBottom
            )
            textInputEditTextSelected.setPadding(
                textInputEditTextSelected.paddingLeft,
                defaultEditTextPaddingTop,
                textInputEditTextSelected.paddingRight,
                defaultEditTextPaddingBottom
            )
        } else {
            textInputEditText.gravity = Gravity.CENTER_VERTICAL
            textInputEditTextSelected.gravity = Gravity.CENTER_VERTICAL

            textInputEditText.setPadding(
                textInputEditText.paddingLeft,
                defaultEditTextPaddingTop,
                textInputEditText.paddingRight,
                defaultEditTextPaddingBottom
            )
            textInputEditTextSelected.setPadding(
                textInputEditTextSelected.paddingLeft,
                defaultEditTextPaddingTop,
                textInputEditTextSelected.paddingRight,
                defaultEditTextPaddingBottom
            )
        }

        // Slides the label from its place down by 0.8 of its own height.
        val animation = TranslateAnimation(
            Animation.ABSOLUTE,
            0f,
            Animation.ABSOLUTE,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0.8f
        )
        animation.duration = 100
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            // INVISIBLE keeps the label's space in the layout. The label text goes back into both
            // edit texts as their hint only after the slide.
            override fun onAnimationEnd(animation: Animation?) {
                labelTextView.visibility = View.INVISIBLE
                textInputEditText.hint = labelTextView.text
                textInputEditTextSelected.hint = labelTextView.text
            }
        })
        labelTextView.startAnimation(animation)
    }

    fun setInputType(inputType: Int) {
        // Changing inputType can replace the typeface, for example with password variations, so
        // the plain edit text's typeface is saved and put back on both fields.
        val editTextTypeface = textInputEditText.typeface
        textInputEditText.let {
            it.inputType = inputType
            it.typeface = editTextTypeface
        }
        textInputEditTextSelected.let {
            it.inputType = inputType
            it.typeface = editTextTypeface
        }
    }

    /**
     * Disabling uses TYPE_NULL and a null key listener to block typing, but both fields stay
     * focusable so focus still moves the label. Enabling restores the XML input type and the key
     * listener captured at construction.
     */
    fun setInputEnabled(enabled: Boolean) {
        textInputEditText.apply {
            isClickable = enabled
            isFocusable = true
            isCursorVisible = enabled
            inputType = if (enabled) defaultInputType else InputType.TYPE_NULL
            if (enabled) keyListener = defaultKeyListener else keyListener = null
        }
        textInputEditTextSelected.apply {
            isClickable = enabled
            isFocusable = true
            isCursorVisible = enabled
            inputType = if (enabled) defaultInputType else InputType.TYPE_NULL
            if (enabled) keyListener = defaultKeyListener else keyListener = null
        }
    }

    fun setTextAppearance(@StyleRes resId: Int) {
        textInputEditText.setTextAppearance(resId)
        textInputEditTextSelected.setTextAppearance(resId)
    }

    /**
     * A null or blank message clears the error instead. The error icon replaces the theme icon
     * only when hasIcon is true.
     */
    fun setErrorMessage(message: CharSequence?, hasIcon: Boolean = false) {
        if (message?.isNotBlank() == true) {
            setAppearanceForMessage(
                message,
                R.color.text_input_stroke_error,
                if (hasIcon) R.drawable.ic_input_text_error else null
            )
            // Moves accessibility focus onto the field so the error is announced.
            textInputEditText.setAccessibilityFocus()
            textInputEditTextSelected.setAccessibilityFocus()
        } else removeMessage()
    }

    /**
     * Restores every look that setAppearanceForMessage changed: no error text, the captured
     * default text and label colors, and the normal stroke colors.
     */
    fun removeMessage() {
        textInputLayout.error = null
        textInputLayoutSelected.error = null
        textInputEditText.setTextColor(defaultEditTextColorStateList)
        textInputEditTextSelected.setTextColor(defaultEditTextColorStateList)
        labelTextView.setTextColor(defaultLabelTextColorStateList)
        // Each layout gets its own ColorStateList instance from the text_input_stroke resource.
        val tintList = ContextCompat.getColorStateList(context, R.color.text_input_stroke)!!
        textInputLayout.setBoxStrokeColorStateList(tintList)
        val tintListSelected = ContextCompat.getColorStateList(context, R.color.text_input_stroke)!!
        textInputLayoutSelected.setBoxStrokeColorStateList(tintListSelected)

        // setEndIconDrawable updates both layouts and does nothing unless the XML end icon mode is
        // NONE or CUSTOM. A null defaultEndIconRes removes the icon.
        if (textInputLayout.endIconMode != END_ICON_CUSTOM) setEndIconDrawable(defaultEndIconRes)
        if (textInputLayoutSelected.endIconMode != END_ICON_CUSTOM) setEndIconDrawable(defaultEndIconRes)
    }

    /**
     * Passes the enabled state to both layouts, both edit texts and the label so their state-based
     * colors follow it.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        textInputLayout.isEnabled = enabled
        textInputLayoutSelected.isEnabled = enabled

        textInputEditText.isEnabled = enabled
        textInputEditTextSelected.isEnabled = enabled
        labelTextView.isEnabled = enabled
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        // Intentionally empty: child views do not save their state
    }

    /**
     * The same color list drives the box stroke, the error stroke, the error text and the label,
     * so the whole field turns one color.
     */
    private fun setAppearanceForMessage(
        message: CharSequence,
        @ColorRes errorColor: Int,
        errorIcon: Int? = null
    ) {
        resources.getColorStateList(errorColor, null).also {
            textInputLayout.setBoxStrokeColorStateList(it)
            textInputLayout.setBoxStrokeErrorColor(it)
            textInputLayout.error = message

            textInputLayoutSelected.setBoxStrokeColorStateList(it)
            textInputLayoutSelected.setBoxStrokeErrorColor(it)
            textInputLayoutSelected.error = message

            textInputLayout.setErrorTextColor(it)
            textInputLayoutSelected.setErrorTextColor(it)
            labelTextView.setTextColor(it)
        }
        // Without an icon the theme's error icon stays.
        errorIcon?.let {
            textInputLayout.setErrorIconDrawable(it)
            textInputLayoutSelected.setErrorIconDrawable(it)
        }
    }

    /**
     * Masks the type down to its class and the multi-line flag. For example, a number class with
     * the multi-line flag fails because its class is not TYPE_CLASS_TEXT.
     */
    private fun isMultilineInputType(type: Int): Boolean {
        return (type and (InputType.TYPE_MASK_CLASS or InputType.TYPE_TEXT_FLAG_MULTI_LINE)) == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
    }

    /**
     * Does not observe the LiveData. It copies the current value into the field once, and
     * afterwards onTextChanged writes user edits back into the same LiveData.
     */
    override fun bindValue(lifecycleOwner: LifecycleOwner, liveData: MutableLiveData<String>) {
        liveDataValue = liveData
        liveDataValue.value?.let { text = it }
    }

    /**
     * Drops the observers of the previously bound error LiveData for this owner before observing
     * the new one. Each emission goes through setErrorMessage, so null or blank clears the error.
     */
    override fun bindError(lifecycleOwner: LifecycleOwner, liveData: LiveData<CharSequence>) {
        liveDataError?.removeObservers(lifecycleOwner)
        liveDataError = liveData
        liveDataError!!.observe(lifecycleOwner, {
            setErrorMessage(it)
        })
    }

    /**
     * Replaces all filters on both edit texts, including a LengthFilter from setMaxLength.
     */
    fun setFilters(filters: Array<InputFilter>) {
        textInputEditText.filters = filters
        textInputEditTextSelected.filters = filters
    }

    /**
     * Acts only when the XML end icon mode is NONE or CUSTOM, so built-in modes are left alone. A
     * null icon switches to END_ICON_NONE, and a non-null one shows that drawable as a custom
     * icon.
     */
    fun setEndIconDrawable(icon: Int?, @ColorRes colorRes: Int? = null) {
        if (defaultEndIconMode == END_ICON_NONE || defaultEndIconMode == END_ICON_CUSTOM) {
            textInputLayout.endIconMode = if (icon != null) {
                END_ICON_CUSTOM
            } else {
                END_ICON_NONE
            }
            textInputLayout.endIconDrawable =
                if (icon != null) AppCompatResources.getDrawable(context, icon) else null

            textInputLayoutSelected.endIconMode = if (icon != null) {
                END_ICON_CUSTOM
            } else {
                END_ICON_NONE
            }
            textInputLayoutSelected.endIconDrawable =
                if (icon != null) AppCompatResources.getDrawable(context, icon) else null

            // The tint changes only when colorRes is given. Otherwise the previous tint stays on
            // the icon.
            if (colorRes != null) {
                textInputLayout.setEndIconTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
                )
                textInputLayoutSelected.setEndIconTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
                )
            }
        }
    }
}
