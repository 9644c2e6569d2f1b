/*
 * Collects a PIN from six one-character numeric inputs and binds it to LiveData. Init inflates the
 * layout, gathers the inputs in order and configures them in setup. After that, every text change
 * moves focus forward or back, and once each input holds a character it pushes the joined string
 * into the bound MutableLiveData. Reading text joins the inputs and writing it spreads characters
 * by index, while errors flow the other way, from an observed LiveData into the error label.
 */
package it.eldato.app.uikit.components.textinput

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StyleRes
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.common.BindableError
import it.eldato.app.uikit.components.common.BindableValue
import it.eldato.app.uikit.databinding.HeraPinInputBinding

/**
 * Pin input composed by [HeraTextInput]s.
 * We need as many [HeraTextInput] as the size of the pin.
 *
 * @property text the value (pin) contained in the [HeraTextInput]s. If you want to change the size
 * change also the xml.
 */
open class HeraPinTextInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle), BindableValue<String>, BindableError {

    // CONSTANTS
    private val singleTextInputMaxLength = 1
    private val inputType = InputType.TYPE_CLASS_NUMBER
    @StyleRes private val editTextStyleRes: Int = R.style.TextView_Heading2_Medium

    // FIELDS
    var text: String?
        get() = computeText()
        set(value) = internalSetText(value)
    /**
     * Replaced by bindValue; until then, completed values are written into this private instance.
     */
    private var liveDataValue = MutableLiveData<String>()
    /**
     * Kept so a later bindError can remove observers from the previous source.
     */
    private var liveDataError: LiveData<CharSequence>? = null

    // VIEWS
    private val errorTextView: TextView
    private val textInputArray: Array<HeraTextInput>

    init {
        orientation = VERTICAL
        val binding: HeraPinInputBinding = HeraPinInputBinding.inflate(LayoutInflater.from(context), this)
        // This order defines the character positions used by computeText, internalSetText and the
        // focus moves.
        textInputArray = arrayOf(binding.input1, binding.input2, binding.input3, binding.input4, binding.input5, binding.input6)
        errorTextView = binding.textViewError
        setup()
    }

    /**
     * Joins inputs in array order, and empty inputs add nothing, so inputs holding "1", "" and "3"
     * give "13", which is shorter than the PIN.
     */
    private fun computeText(): String {
        val computedText = StringBuilder()
        textInputArray.forEach {
            computedText.append(it.text)
        }
        return computedText.toString()
    }

    /**
     * Character i goes to input i; inputs past the string's end, or all of them when null, keep
     * their current text. Every input loses focus.
     */
    private fun internalSetText(text: String?) {
        textInputArray.forEachIndexed { index, textInput ->
            text?.getOrNull(index)?.let {
                textInput.text = it.toString()
            }
            textInput.clearFocus()
        }
    }

    fun setup() {
        textInputArray.forEach { input ->
            // Setup
            input.isCursorVisible = false
            input.setFilters(arrayOf(InputFilter.LengthFilter(singleTextInputMaxLength)))
            input.setInputType(inputType)
            input.setTextAppearance(editTextStyleRes)
            // Listeners
            input.doOnTextChanged { // Warning: This callback gets invoked also when the same text (with the same cursor position) is set
                text_: CharSequence?, start: Int, before: Int, count: Int ->
                val currentInputIndex = textInputArray.indexOf(input)
                if (currentInputIndex == -1) return@doOnTextChanged // Ignore inputs that are not part of the pin
                // count is the number of characters inserted: 1 means a digit was typed, so focus
                // advances, and 0 means a deletion, so focus goes back. At either end of the
                // array, getOrNull yields null and focus stays put.
                when (count) {
                    singleTextInputMaxLength -> requestFocusOnNextTextInput(currentInputIndex)
                    0 -> requestFocusOnPreviousTextInput(currentInputIndex)
                }
                emitValueIfNeeded()
            }
        }
    }

    private fun emitValueIfNeeded() {
        text?.let { value ->
            if (value.length != textInputArray.size) return@let
            liveDataValue.value = value
        }
    }

    private fun requestFocusOnNextTextInput(currentFocusedEditTextIndex: Int) {
        textInputArray.getOrNull(currentFocusedEditTextIndex + 1)?.requestFocus()
    }

    private fun requestFocusOnPreviousTextInput(currentFocusedEditTextIndex: Int) {
        textInputArray.getOrNull(currentFocusedEditTextIndex - 1)?.requestFocus()
    }

    override fun bindValue(lifecycleOwner: LifecycleOwner, liveData: MutableLiveData<String>) {
        // Only seeds the inputs once with the current value; later changes to this LiveData are
        // not observed.
        liveDataValue = liveData
        text = liveDataValue.value
    }

    override fun bindError(lifecycleOwner: LifecycleOwner, liveData: LiveData<CharSequence>) {
        // Uses the new owner to remove the old observers.
        liveDataError?.removeObservers(lifecycleOwner)
        liveDataError = liveData
        liveData.observe(lifecycleOwner) { setErrorMessage(it) }
    }

    private fun setErrorMessage(message: CharSequence?) {
        errorTextView.text = message
        // INVISIBLE keeps the label's space, so showing an error does not shift the layout.
        errorTextView.visibility =
            if (message.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
    }
}
