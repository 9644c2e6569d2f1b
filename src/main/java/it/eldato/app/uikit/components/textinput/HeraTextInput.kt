/*
 * Provides a text field whose label slides in above the input while it has focus or content, and
 * slides back into the hint otherwise; it also offers error and success messages, a character
 * counter and an end icon. The constructor reads XML attributes first, then captures the edit
 * text's default colors, padding and key listener, then attaches the focus and text listeners.
 * Every text change flows through onTextChanged, which pushes the value into any bound LiveData
 * and clears the current message. bindValue keeps a String LiveData and the field in sync both
 * ways, bindIntegerValue only pushes parsed integers outward, and bindError shows each emitted
 * error.
 */
package it.eldato.app.uikit.components.textinput

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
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
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.doOnTextChanged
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
import it.eldato.app.uikit.components.textinput.accessibility.setEndIconContentDescription
import it.eldato.app.uikit.databinding.HeraTextInputBinding

import kotlin.properties.Delegates

open class HeraTextInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), BindableValue<String>, BindableError {

    /**
     * The generated two-argument inflate makes the label, layout and edit text children of this
     * view.
     */
    private val binding = HeraTextInputBinding.inflate(LayoutInflater.from(context), this)
    protected val labelTextView get() = binding.labelTextView
    protected val textInputLayout get() = binding.textInputLayout
    protected val textInputEditText get() = binding.textInputEditText

    /**
     * Subclasses can override this to false so that gaining focus does not open the soft keyboard.
     */
    protected open val needsKeyboard = true
    /**
     * Assigned in processAttributes; reading it earlier throws IllegalStateException.
     */
    private var defaultInputType by Delegates.notNull<Int>()
    /**
     * The defaults below are captured in init after attributes are applied; removeMessage,
     * hideLabel and setInputEnabled restore them.
     */
    private val defaultLabelTextColorStateList: ColorStateList
    private val defaultEditTextColorStateList: ColorStateList
    private val defaultEditTextPaddingBottom: Int
    private val defaultEditTextPaddingTop: Int
    private val defaultKeyListener: KeyListener
    private var liveDataValue: MutableLiveData<String>? = null
    private var liveDataIntValue: MutableLiveData<Int>? = null
    private var liveDataError: LiveData<CharSequence>? = null

    private var isMultiline = false
    /**
     * Holds -1 only until processAttributes reads endIconType.
     */
    private var defaultEndIconMode = -1
    /**
     * removeMessage passes this to setEndIconDrawable, where null means no end icon.
     */
    private var defaultEndIconRes: Int? = null

    /**
     * Listeners are added last, so attribute processing cannot reach onTextChanged or
     * removeMessage before the captured defaults are assigned.
     */
    init {
        attrs.processAttributes()

        defaultLabelTextColorStateList = labelTextView.textColors
        defaultEditTextColorStateList = textInputEditText.textColors
        defaultEditTextPaddingBottom = textInputEditText.paddingBottom
        defaultEditTextPaddingTop = textInputEditText.paddingTop
        defaultKeyListener = textInputEditText.keyListener
        textInputEditText.inputType

        // The hint read from XML may be null, which leaves the view without a description.
        contentDescription = hint
        textInputLayout.setEndIconContentDescription()

        setupTextInput()
    }

    /**
     * Setting this goes through editTextValue, so it also shows or hides the label and fires
     * onTextChanged through the watcher.
     */
    var text: String
        get() = editTextValue
        set(value) {
            editTextValue = value
        }

    private var editTextValue: String
        get() = textInputEditText.text?.toString() ?: ""
        set(value) {
            textInputEditText.setText(value, TextView.BufferType.EDITABLE)
            // hideLabel has no early return, so setting empty text replays the hide animation even
            // when the label is already hidden.
            if (value.isNotEmpty()) {
                showLabel()
            } else {
                hideLabel()
            }
        }

    /**
     * The label and the edit hint share one value; showLabel clears the edit hint and hideLabel
     * copies it back from the label.
     */
    var hint: CharSequence?
        get() = labelTextView.text
        set(value) {
            labelTextView.text = value
            textInputEditText.hint = value
        }

    var isCursorVisible: Boolean
        get() = textInputEditText.isCursorVisible
        set(value) {
            textInputEditText.isCursorVisible = value
        }

    /**
     * Numeric attributes that are absent read as -1, so their setters are skipped and the layout's
     * own values stay.
     */
    private fun AttributeSet?.processAttributes() {
        val typedArray = context.theme.obtainStyledAttributes(
            this, R.styleable.HeraTextInput, 0, 0
        )
        try {
            // Defaults to TYPE_CLASS_TEXT when android:inputType is absent; setInputEnabled
            // restores this value.
            defaultInputType = typedArray.getInt(
                R.styleable.HeraTextInput_android_inputType,
                InputType.TYPE_CLASS_TEXT
            )
            if (defaultInputType != -1) {
                setInputType(defaultInputType)
            }
            // A multi-line text type gets top gravity and its own label padding in showLabel and
            // hideLabel.
            isMultiline = isMultilineInputType(defaultInputType)

            val lines = typedArray.getInt(R.styleable.HeraTextInput_android_lines, -1)
            if (lines > 0) textInputEditText.setLines(lines)
            val minLines = typedArray.getInt(R.styleable.HeraTextInput_android_minLines, -1)
            if (minLines > 0) textInputEditText.minLines = minLines
            val maxLines = typedArray.getInt(R.styleable.HeraTextInput_android_maxLines, -1)
            if (maxLines > 0) textInputEditText.maxLines = maxLines

            // errorEnabled is only touched when set in XML, so the layout keeps its own default
            // otherwise.
            if (typedArray.hasValue(R.styleable.HeraTextInput_errorEnabled))
                textInputLayout.isErrorEnabled =
                    typedArray.getBoolean(R.styleable.HeraTextInput_errorEnabled, false)

            hint = typedArray.getString(R.styleable.HeraTextInput_android_hint)

            // Kept so that setEndIconDrawable only replaces icons when the XML mode was none or
            // custom.
            defaultEndIconMode = typedArray.getInt(R.styleable.HeraTextInput_endIconType, END_ICON_NONE)
            textInputLayout.endIconMode = defaultEndIconMode

            typedArray.getColorStateList(R.styleable.HeraTextInput_boxBackgroundColor)?.let {
                textInputLayout.setBoxBackgroundColorStateList(it)
            }

            setEnableCounter(
                typedArray.getBoolean(
                    R.styleable.HeraTextInput_counterEnabled,
                    false
                )
            )

            // An absent counterMaxLength reads as -1, which setMaxLength ignores.
            setMaxLength(typedArray.getInteger(R.styleable.HeraTextInput_counterMaxLength, -1))

            typedArray.getString(R.styleable.HeraTextInput_placeholder)
                ?.let { textInputLayout.placeholderText = it }

        } finally {
            // Recycled in finally, so the array is released even if a getter throws.
            typedArray.recycle()
        }
    }

    /**
     * Gaining focus always shows the label; losing it keeps the label only when there is text,
     * e.g. "abc" keeps it and "" slides it back into the hint.
     */
    protected open fun onFocusChange(view: View, hasFocus: Boolean) {

        if (!hasFocus) {
            if (textInputEditText.text?.isNotEmpty() == true) {
                showLabel()
            } else {
                hideLabel()
            }
        } else {
            showLabel()
        }

        if (needsKeyboard && hasFocus) {
            textInputEditText.showKeyboard()
        }
    }

    /**
     * Runs for every change, including programmatic setText. Typing "42" sets liveDataValue to
     * "42" and liveDataIntValue to 42, while "4a" or "" sets the integer LiveData to null; any
     * change also clears an error or success message.
     */
    open fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        val value = text?.toString()
        liveDataValue?.value = value
        liveDataIntValue?.value = value?.toIntOrNull()

        removeMessage()
    }

    /**
     * Passing -1 leaves things unchanged. With 10 the counter reads e.g. 3/10 and the LengthFilter
     * rejects an 11th character; it replaces all filters, and a later setFilters call drops it in
     * turn.
     */
    fun setMaxLength(maxLength: Int) {
        if (maxLength != -1) {

            // Set max length to text input layout for counter
            textInputLayout.counterMaxLength = maxLength

            // Set max length to edit text to disable text input when limit is reached
            textInputEditText.filters = arrayOf(LengthFilter(maxLength))
        }
    }

    fun setEnableCounter(counterEnabled: Boolean) {
        textInputLayout.isCounterEnabled = counterEnabled
    }

    fun setPlaceholder(placeholder: String) {
        textInputLayout.placeholderText = placeholder
    }

    private fun setupTextInput() {


        // Initial gravity only; showLabel and hideLabel adjust it afterwards.
        textInputEditText.gravity = if (isMultiline) {
            Gravity.TOP
        } else {
            Gravity.CENTER_VERTICAL
        }

        textInputEditText.setOnFocusChangeListener { view, hasFocus -> onFocusChange(view, hasFocus) }

        val observer = object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                this@HeraTextInput.onTextChanged(text, start, before, count)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        }
        textInputEditText.addTextChangedListener(observer)
    }

    fun setEditTextGravity(gravity: Int) {
        textInputEditText.gravity = gravity
    }

    /**
     * Gravity and padding move the text down so it sits under the label: multi-line fields use
     * 28dp top and 6dp bottom, single-line fields bottom gravity with 22dp and 12dp.
     */
    protected fun showLabel() {
        // The label becomes VISIBLE only when the animation ends. A running hide animation is
        // replaced, so it cannot hide the label after this call.
        if (labelTextView.visibility == View.VISIBLE && labelTextView.animation == null) {
            return
        }

        // With a blank hint there is no label to animate, so only gravity changes and the label's
        // visibility stays as it is.
        if (hint.isNullOrBlank()) {
            textInputEditText.gravity = if (isMultiline) Gravity.TOP else Gravity.CENTER_VERTICAL
        } else {

            if (isMultiline) {
                textInputEditText.setPadding(
                    textInputEditText.paddingLeft,
                    DP_28.dpToPx,
                    textInputEditText.paddingRight,
                    DP_6.dpToPx
                )
            } else {
                textInputEditText.gravity = Gravity.BOTTOM
                textInputEditText.setPadding(
                    textInputEditText.paddingLeft,
                    DP_22.dpToPx,
                    textInputEditText.paddingRight,
                    DP_12.dpToPx
                )
            }
            // Cleared so the hint does not duplicate the visible label; hideLabel restores it when
            // its animation ends.
            textInputEditText.hint = null

            // The label starts MOVE_LABEL_FACTOR (0.8) of its own height below its place and
            // slides up to it over ANIMATION_DURATION.
            val animation = TranslateAnimation(
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_SELF, MOVE_LABEL_FACTOR,
                Animation.RELATIVE_TO_SELF, 0.0f
            )
            animation.duration = ANIMATION_DURATION

            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // Until this runs the old visibility remains, which is why the early return
                    // also requires that no animation is attached.
                    labelTextView.visibility = View.VISIBLE
                }

                override fun onAnimationStart(animation: Animation?) {
                }

            })
            labelTextView.startAnimation(animation)
        }
    }

    /**
     * Mirrors showLabel: restores the padding captured in init and slides the label down by 0.8 of
     * its height.
     */
    protected fun hideLabel() {
        if (hint.isNullOrBlank()) {
            textInputEditText.gravity = if (isMultiline) Gravity.TOP else Gravity.CENTER_VERTICAL
        } else {
            if (isMultiline) {
                textInputEditText.setPadding(
                    textInputEditText.paddingLeft,
                    defaultEditTextPaddingTop,
                    textInputEditText.paddingRight,
                    defaultEditTextPaddingBottom
                )
            } else {
                textInputEditText.gravity = Gravity.CENTER_VERTICAL
                textInputEditText.setPadding(
                    textInputEditText.paddingLeft,
                    defaultEditTextPaddingTop,
                    textInputEditText.paddingRight,
                    defaultEditTextPaddingBottom
                )
            }

            val animation = TranslateAnimation(
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.8f
            )
            animation.duration = ANIMATION_DURATION
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // INVISIBLE keeps the label's layout space, and the edit text takes the label
                    // text back as its hint.
                    labelTextView.visibility = View.INVISIBLE
                    textInputEditText.hint = labelTextView.text
                }

                override fun onAnimationStart(animation: Animation?) {
                }

            })
            labelTextView.startAnimation(animation)

        }
    }

    /**
     * Used both for the XML input type and by bindIntegerValue for numbers.
     */
    fun setInputType(inputType: Int) {
        val typeFace = textInputEditText.typeface

        // Keep the current typeface, setting the input type can change it
        textInputEditText.inputType = inputType
        textInputEditText.typeface = typeFace
    }

    /**
     * Disabling keeps the field focusable, but TYPE_NULL and a null key listener stop typing.
     * Enabling restores the XML input type and the key listener captured in init, not a type set
     * later through setInputType, such as bindIntegerValue's number type.
     */
    fun setInputEnabled(inputEnabled: Boolean) {
        textInputEditText.isClickable = inputEnabled
        textInputEditText.isFocusable = true
        textInputEditText.isCursorVisible = inputEnabled
        textInputEditText.inputType =
            if (inputEnabled) defaultInputType else InputType.TYPE_NULL
        textInputEditText.keyListener = if (inputEnabled) defaultKeyListener else null

    }

    fun setTextAppearance(textAppearanceRes: Int) {
        textInputEditText.setTextAppearance(textAppearanceRes)
    }

    /**
     * A null or blank message clears any message; otherwise the error color, an optional icon and
     * accessibility focus on the edit text are applied.
     */
    fun setErrorMessage(message: CharSequence?, addIcon: Boolean = false) {
        if (message.isNullOrBlank()) {
            removeMessage()
        } else {
            val iconRes = if (addIcon) R.drawable.ic_input_text_error else null
            setAppearanceForMessage(message, R.color.text_input_stroke_error, iconRes)

            textInputEditText.setAccessibilityFocus()
        }

    }

    /**
     * Uses the same error slot with the success color, so the next text change clears it just like
     * an error.
     */
    fun setSuccessMessage(message: CharSequence, addIcon: Boolean = false) {
        val iconRes = if (addIcon) R.drawable.ic_input_text_success else null
        setAppearanceForMessage(message, R.color.text_input_stroke_success, iconRes)
    }

    /**
     * Restores the colors captured in init and the default stroke color; the !! throws if that
     * color resource cannot be resolved.
     */
    fun removeMessage() {
        textInputLayout.error = null
        textInputEditText.setTextColor(defaultEditTextColorStateList)
        labelTextView.setTextColor(defaultLabelTextColorStateList)
        textInputLayout.setBoxStrokeColorStateList(
            ContextCompat.getColorStateList(
                context,
                R.color.text_input_stroke
            )!!
        )
        // A custom end icon stays; any other mode is reset through setEndIconDrawable, which
        // itself acts only when the XML mode was none or custom.
        if (textInputLayout.endIconMode != END_ICON_CUSTOM) {
            setEndIconDrawable(defaultEndIconRes)
        }
    }

    /**
     * Because children are skipped too, the edit text does not restore its own text on recreation;
     * it returns only when set again, e.g. through bindValue.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        // The state of this view and its children is not saved
    }

    /**
     * Propagated so the layout, edit text and label all switch their enabled styling together.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        textInputLayout.isEnabled = enabled
        textInputEditText.isEnabled = enabled
        labelTextView.isEnabled = enabled
    }

    /**
     * One color list drives the stroke, error stroke, message text and label, so a success message
     * also uses the error slot, only recolored.
     */
    private fun setAppearanceForMessage(
        message: CharSequence,
        @ColorRes colorRes: Int,
        @DrawableRes iconDrawableRes: Int? = null
    ) {
        val colorStateList = resources.getColorStateList(colorRes, null)
        textInputLayout.setBoxStrokeColorStateList(colorStateList)
        textInputLayout.setBoxStrokeErrorColor(colorStateList)
        textInputLayout.error = message
        textInputLayout.setErrorTextColor(colorStateList)
        labelTextView.setTextColor(colorStateList)
        // The message sits in the error slot, whose icon hides the end icon, so it goes there.
        iconDrawableRes?.let {
            textInputLayout.setErrorIconDrawable(it)
            textInputLayout.setErrorIconTintList(colorStateList)
        }
    }

    fun doOnTextChanged(
        action: (text: CharSequence?, start: Int, before: Int, count: Int) -> Unit
    ): TextWatcher {
        // The returned watcher lets the caller remove it; it runs alongside the internal watcher.
        return textInputEditText.doOnTextChanged(action)
    }

    /**
     * The != guard stops a loop: the LiveData emits "abc", setting text fires onTextChanged, which
     * writes "abc" back, and that second emission equals text, so nothing more happens.
     */
    override fun bindValue(lifecycleOwner: LifecycleOwner, liveData: MutableLiveData<String>) {
        liveDataValue = liveData
        liveData.value?.let { text = it }
        liveData.observe(lifecycleOwner, {
            val value = it ?: ""
            if (value != text) text = value
        })
    }

    /**
     * Only the field-to-LiveData direction is wired after the initial value, e.g. 5 is shown as
     * "5" and later edits push toIntOrNull.
     */
    fun bindIntegerValue(liveData: MutableLiveData<Int>) {
        setInputType(InputType.TYPE_CLASS_NUMBER)
        liveDataIntValue = liveData
        liveData.value?.let { text = it.toString() }
    }

    /**
     * Drops this owner's observers of the previous error LiveData before observing the new one; a
     * null or blank emission clears the message.
     */
    override fun bindError(lifecycleOwner: LifecycleOwner, liveData: LiveData<CharSequence>) {
        liveDataError?.removeObservers(lifecycleOwner)
        liveDataError = liveData
        liveData?.observe(lifecycleOwner, { setErrorMessage(it) })
    }

    fun setFilters(filters: Array<InputFilter>) {
        textInputEditText.filters = filters
    }

    /**
     * Has no effect when the XML set another end icon mode. A null iconRes removes the icon, and
     * without iconTintRes the earlier tint stays.
     */
    fun setEndIconDrawable(@DrawableRes iconRes: Int?, @ColorRes iconTintRes: Int? = null) {
        if (defaultEndIconMode == END_ICON_NONE || defaultEndIconMode == END_ICON_CUSTOM) {
            if (iconRes != null) {
                textInputLayout.endIconMode = END_ICON_CUSTOM
                textInputLayout.endIconDrawable =
                    AppCompatResources.getDrawable(context, iconRes)
            } else {
                textInputLayout.endIconMode = END_ICON_NONE
                textInputLayout.endIconDrawable = null
            }
            if (iconTintRes != null) {
                textInputLayout.setEndIconTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(context, iconTintRes))
                )
            }
        }
    }

    fun setEndIconOnClickListener(clickListener: OnClickListener) {
        // Forwards the clicked view to the caller's listener.
        binding.textInputLayout.setEndIconOnClickListener {
            clickListener.onClick(
                it
            )
        }
    }

    // Text class with the multi-line flag set
    private fun isMultilineInputType(inputType: Int) =
        inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_TEXT_FLAG_MULTI_LINE) == 131073

    /**
     * Sizes are in dp and converted with dpToPx when applied.
     */
    private companion object {
        const val DP_28 = 28
        const val DP_22 = 22
        const val DP_12 = 12
        const val DP_6 = 6
        /**
         * Fraction of the label's own height used as its start offset in showLabel.
         */
        const val MOVE_LABEL_FACTOR = 0.8f
        /**
         * Duration in milliseconds for both label animations.
         */
        const val ANIMATION_DURATION = 100L
    }
}
