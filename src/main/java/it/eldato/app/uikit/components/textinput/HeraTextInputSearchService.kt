/*
 * A rounded, outlined search card with a back image and a clear button whose visibility follows
 * the field's contents. Construction reads only the hint attribute, styles the card, and wires the
 * image to drop focus and then notify backPressListener. Several paths each set the clear button's
 * visibility from the current text: its own click, clearText, and the watchers added by
 * addOnTextChangedListener and bindValue. TextWatchers run in the order they were added, so when
 * several are registered the last one decides. Values flow only from the field into callbacks and
 * the bound LiveData.
 */
package it.eldato.app.uikit.components.textinput

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ey.androidutils.ui.view.AccessibilityRoleType
import com.ey.androidutils.ui.view.setAccessibilityRole
import com.google.android.material.card.MaterialCardView
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.common.BindableError
import it.eldato.app.uikit.components.common.BindableValue
import it.eldato.app.uikit.databinding.HeraTextInputSearchServiceBinding

class HeraTextInputSearchService @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MaterialCardView(context, attrs, defStyle), BindableValue<String>, BindableError {

    /**
     * There is no backing field: the hint lives only on the edit text, so reading it returns
     * whatever the field currently holds.
     */
    var hint: CharSequence?
        get() = binding.editText.hint
        set(value) {
            binding.editText.hint = value
        }

    val editText: EditText
        get() = binding.editText

    /**
     * The getter always returns null; the setter passes the value to setAccessibilityRole with the
     * search-view role type.
     */
    var searchTextRoleDescription: String?
        get() = null
        set(value) {
            binding.editText.setAccessibilityRole(
                type = AccessibilityRoleType.SEARCH_VIEW,
                roleDescription = value
            )
        }

    /**
     * Initialized before the init block runs, which relies on it through hint and setupLayout.
     */
    private val binding = HeraTextInputSearchServiceBinding.inflate(LayoutInflater.from(context), this)
    /**
     * When no listener is set, a tap on the image only clears focus.
     */
    var backPressListener: OnBackPress? = null

    init {
        initStyledAttributes(attrs)
        setupLayout()

        binding.image.setOnClickListener {
            // Focus is dropped before the listener is notified, so the field is already unfocused
            // when the listener reacts.
            binding.editText.clearFocus()
            backPressListener?.onBackPress()
        }
    }

    private fun initStyledAttributes(attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.HeraTextInput, 0, 0)
        try {
            hint = typedArray.getString(R.styleable.HeraTextInput_android_hint)
        } finally {
            typedArray.recycle()
        }
    }

    private fun setupLayout() {
        setContentPadding(
            resources.getDimensionPixelSize(R.dimen.spacing_2),
            resources.getDimensionPixelSize(R.dimen.spacing_0),
            resources.getDimensionPixelSize(R.dimen.spacing_2),
            resources.getDimensionPixelSize(R.dimen.spacing_0)
        )
        radius = resources.getDimension(R.dimen.text_input_search_radius)
        elevation = 0f
        strokeWidth = resources.getDimensionPixelSize(R.dimen.text_input_search_stroke)
        strokeColor = ContextCompat.getColor(context, R.color.text_input_search_stroke)

        // setText(null) runs the watchers first, and they may set this button visible; hiding it
        // afterwards leaves it gone regardless.
        binding.imageButtonClear.setOnClickListener { view ->
            binding.editText.setText(null)
            view.visibility = View.GONE
        }
    }

    fun setOnEditTextTouchListener(listener: OnTouchListener) {
        // This replaces any earlier touch listener. Only ACTION_DOWN is forwarded, and returning
        // false leaves the event unconsumed, so the field still handles focus and cursor
        // placement.
        binding.editText.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                listener.onTouch(v, event)
            }
            false
        }
    }

    fun setFocusChangeListener(listener: View.OnFocusChangeListener) {
        binding.editText.onFocusChangeListener = listener
    }

    fun addOnTextChangedListener(callback: (String?) -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Only an exactly empty string hides the button; a null text shows it and forwards
                // null.
                if (text?.toString() == "") {
                    binding.imageButtonClear.visibility = View.GONE
                    callback.invoke("")
                } else {
                    binding.imageButtonClear.visibility = View.VISIBLE
                    callback.invoke(text?.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    /**
     * setText("") runs every watcher before focus is dropped and the button is hidden, so the
     * button ends up gone whatever the watchers set.
     */
    fun clearText() {
        binding.editText.setText("")
        binding.editText.clearFocus()
        binding.editText.hint = hint
        binding.imageButtonClear.visibility = View.GONE
    }

    override fun bindValue(lifecycleOwner: LifecycleOwner, liveData: MutableLiveData<String>) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Pushes whenever the LiveData already holds a value or the text is non-empty.
                // Example: with value null, typing "a" pushes "a" and shows the button. Deleting
                // it then pushes the empty string and keeps the button visible. An empty field
                // with a null value hides the button and writes nothing.
                if (liveData.value != null || text?.toString() != "") {
                    binding.imageButtonClear.visibility = View.VISIBLE
                    liveData.value = text?.toString()
                } else {
                    binding.imageButtonClear.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    /**
     * This view has no error display, so calling this always throws.
     */
    override fun bindError(lifecycleOwner: LifecycleOwner, liveData: LiveData<CharSequence>) =
        throw UnsupportedOperationException("bindError not supported")

    /**
     * Declared as a fun interface, so callers can pass a lambda.
     */
    fun interface OnBackPress {
        fun onBackPress()
    }
}
