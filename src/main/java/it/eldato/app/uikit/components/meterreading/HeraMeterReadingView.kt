/*
 * Renders a meter-reading input that stays hidden until setupUiState receives a non-null state,
 * whose mode decides which fields are visible and how the main field accepts input. Text watchers
 * on both edit texts recompute a Double on every change, using the current mode, and push it into
 * the bound MutableLiveData, clearing the shown error. bindValue swaps in the caller's LiveData,
 * and bindError observes error text. calculateValue yields 0.0 until setupUiState has set a mode.
 */
package it.eldato.app.uikit.components.meterreading

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.textfield.TextInputEditText
import it.eldato.app.uikit.components.common.BindableError
import it.eldato.app.uikit.components.common.BindableValue
import it.eldato.app.uikit.components.meterreading.accessibility.HeraMeterReadingViewAccessibility.Companion.setAccessibilityHintContentDescription
import it.eldato.app.uikit.components.meterreading.uistate.HeraMeterReadingViewUiState
import it.eldato.app.uikit.components.meterreading.uistate.HeraMeterReadingViewUiState.Mode.INTEGER_FIELD_AND_DECIMAL_FIELD
import it.eldato.app.uikit.components.meterreading.uistate.HeraMeterReadingViewUiState.Mode.INTEGER_FIELD_AND_STATIC_DECIMAL_FIELD
import it.eldato.app.uikit.components.meterreading.uistate.HeraMeterReadingViewUiState.Mode.SINGLE_FIELD_DECIMAL
import it.eldato.app.uikit.components.meterreading.uistate.HeraMeterReadingViewUiState.Mode.SINGLE_FIELD_INTEGER
import it.eldato.app.uikit.databinding.HeraMeterReadingViewBinding

class HeraMeterReadingView : ConstraintLayout, BindableValue<Double>, BindableError {

    /**
     * Initialised before the constructor body runs, so the watchers and accessibility setup there
     * can reach the inflated children.
     */
    private val binding: HeraMeterReadingViewBinding =
        HeraMeterReadingViewBinding.inflate(LayoutInflater.from(context), this)
    private var liveDataError: LiveData<CharSequence>? = null
    /**
     * Placeholder that receives emissions before bindValue is called; bindValue replaces it, and
     * values already set here are not copied over.
     */
    private var liveDataValue: MutableLiveData<Double> = MutableLiveData()
    private var currentMode: HeraMeterReadingViewUiState.Mode? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    ) {
        setupDoOnValueChanged()
        binding.editTextValue.setAccessibilityHintContentDescription()
        // Hidden by default, so the view shows only after a non-null state arrives.
        visibility = View.GONE
    }

    fun setupUiState(uiState: HeraMeterReadingViewUiState?) {
        // A null state only hides the view, leaving the previous mode, texts and input settings in
        // place.
        visibility = if (uiState != null) View.VISIBLE else View.GONE
        if (uiState == null) return
        currentMode = uiState.mode
        binding.textViewTitle.text = uiState.title
        binding.textViewSubtitle.text = uiState.subtitle
        // Existing field text is not cleared, so the new mode applies to it only at the next edit.
        setupMode(uiState.mode)
    }

    private fun setupDoOnValueChanged() {
        binding.editTextValue.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change in the main field re-emits the combined value.
                emitValueChanged()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.editTextDecimalValue.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Changes in the decimal field also re-emit, even in modes where that field is
                // hidden.
                emitValueChanged()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun setupMode(mode: HeraMeterReadingViewUiState.Mode) {
        // Clears the comma filter and digit key listener left by SINGLE_FIELD_DECIMAL so the other
        // modes start without them.
        resetInputMode()
        when (mode) {
            SINGLE_FIELD_INTEGER -> setupSingleFieldIntegerMode()
            SINGLE_FIELD_DECIMAL -> setupSingleFieldDecimalMode()
            INTEGER_FIELD_AND_STATIC_DECIMAL_FIELD -> setupIntegerFieldAndStaticDecimalFieldMode()
            INTEGER_FIELD_AND_DECIMAL_FIELD -> setupIntegerFieldAndDecimalField()
        }
    }

    private fun setupIntegerFieldAndDecimalField() {
        binding.editTextValue.inputType = InputType.TYPE_CLASS_NUMBER
        binding.textInputLayoutDecimalValue.visibility = View.VISIBLE
        binding.textViewStaticDecimal.visibility = View.GONE
        binding.textViewComma.visibility = View.VISIBLE
    }

    private fun setupIntegerFieldAndStaticDecimalFieldMode() {
        binding.editTextValue.inputType = InputType.TYPE_CLASS_NUMBER
        binding.textInputLayoutDecimalValue.visibility = View.GONE
        binding.textViewStaticDecimal.visibility = View.VISIBLE
    }

    private fun setupSingleFieldDecimalMode() {
        val editText = binding.editTextValue
        setInputModeAsDecimalPartCommaSeparated(editText)
        binding.textInputLayoutDecimalValue.visibility = View.GONE
        binding.textViewStaticDecimal.visibility = View.GONE
        binding.textViewComma.visibility = View.GONE
    }

    /**
     * The returned edit text is not used by setupMode.
     */
    private fun resetInputMode(): TextInputEditText {
        val editText = binding.editTextValue
        editText.filters = arrayOf()
        editText.keyListener = null
        return editText
    }

    private fun setInputModeAsDecimalPartCommaSeparated(editText: TextInputEditText) {
        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // With 3 allowed decimals, "12,345" passes, "12,3456" is rejected, and "1,2,3" fails the
        // pattern.
        editText.filters = arrayOf(DecimalCommaSeparatedInputFilter(3))
        // Limits typed characters to digits and the comma, which the filter and getDoubleValue
        // expect as the decimal separator.
        editText.keyListener = DigitsKeyListener.getInstance("0123456789,")
    }

    private fun setupSingleFieldIntegerMode() {
        binding.editTextValue.inputType = InputType.TYPE_CLASS_NUMBER
        binding.textInputLayoutDecimalValue.visibility = View.GONE
        binding.textViewStaticDecimal.visibility = View.GONE
        binding.textViewComma.visibility = View.GONE
    }

    // Rejects edits that would not leave digits with an optional comma and at most maxDecimalDigits after it
    class DecimalCommaSeparatedInputFilter(private val maxDecimalDigits: Int) : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int,
        ): CharSequence? {
            // Builds the text the edit would produce by replacing dest[dstart, dend) with
            // source[start, end). Returning "" discards the edit, and null keeps it as typed.
            val newText = StringBuilder(dest).apply {
                replace(dstart, dend, source.subSequence(start, end).toString())
            }.toString()
            // An empty string or a lone "," still matches, so the field can be cleared or start
            // with a comma.
            if (!newText.matches(Regex("^\\d*(,\\d*)?$"))) {
                return ""
            }
            newText.split(',').let {
                // For "1,2345" the split gives ["1", "2345"]; 4 digits exceed 3, so the edit is
                // dropped.
                if (it.size == 2 && it[1].length > maxDecimalDigits) {
                    return ""
                }
            }
            return null
        }
    }

    private fun emitValueChanged() {
        val value = calculateValue()
        liveDataValue.value = value
        // Any edit wipes the shown error, though the bound error LiveData keeps its value until it
        // emits again.
        setError(null)
    }

    fun setError(error: CharSequence?) {
        binding.textViewError.text = error
    }

    override fun bindValue(
        lifecycleOwner: LifecycleOwner,
        liveData: MutableLiveData<Double>,
    ) {
        liveDataValue = liveData
    }

    override fun bindError(lifecycleOwner: LifecycleOwner, liveData: LiveData<CharSequence>) {
        // removeObservers drops every observer registered with this owner on the previous error
        // LiveData, not just the one added here.
        liveDataError?.removeObservers(lifecycleOwner)
        liveDataError = liveData
        liveData.observe(lifecycleOwner) {
            setError(it)
        }
    }

    private fun calculateValue(): Double =
        when (currentMode ?: return 0.0) {
            SINGLE_FIELD_INTEGER, INTEGER_FIELD_AND_STATIC_DECIMAL_FIELD -> getIntegerValue().toDouble()
            // Integer "12" and decimal "05" give 12 + 0.05 = 12.05.
            INTEGER_FIELD_AND_DECIMAL_FIELD -> getIntegerValue() + getDecimalPart()

            SINGLE_FIELD_DECIMAL -> getDoubleValue()
        }

    /**
     * A comma becomes a dot, so "12,5" fails toIntOrNull and gives 0, as does empty text or a
     * number beyond Int range.
     */
    private fun getIntegerValue(): Int =
        binding.editTextValue.text?.toString()?.replace(",", ".")?.toIntOrNull() ?: 0

    /**
     * "12,5" becomes "12.5" → 12.5, "12," parses as 12.0, and a lone "," gives 0.0.
     */
    private fun getDoubleValue(): Double =
        binding.editTextValue.text?.toString()?.replace(",", ".")?.toDoubleOrNull() ?: 0.0

    /**
     * The digits become the fraction: "5" gives 0.5, and empty text gives "0." which parses as
     * 0.0.
     */
    private fun getDecimalPart(): Double = ("0." + (binding.editTextDecimalValue.text?.toString() ?: "0")).toDouble()
}
