/*
 * A vertical group that keeps one checked item among radio button views, mirrors it into a
 * LiveData and shows an error text below the buttons. setCheckedState is the path a check change
 * takes: it unchecks the other views, records the item in checkedItem and the bound LiveData, and
 * clears the error. Unchecking clears every view and nulls the item.
 */
package it.eldato.app.uikit.components.radioButton.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import it.eldato.app.uikit.components.common.BindableError
import it.eldato.app.uikit.components.radioButton.base.uiState.HeraRadioButtonUiState
import it.eldato.app.uikit.databinding.HeraRadioGroupBaseBinding

open class HeraRadioGroupBase<T : HeraRadioButtonUiState> @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), BindableError {
    protected var radioButtonUiStates: List<T> = emptyList()

    protected var radioButtonViews: ArrayList<HeraRadioButtonBase<T>> = ArrayList()

    var checkedItem: T? = null
        private set

    /**
     * This LiveData is private until bindItemSelection swaps in the caller's, so selections made
     * before binding reach only checkedItem.
     */
    private var _checkedItem: MutableLiveData<T> = MutableLiveData()

    protected val binding = HeraRadioGroupBaseBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    var isUncheckable: Boolean = false
        set(value) {
            field = value
            // The flag is pushed only to views already in the list; views added later keep their
            // own value.
            radioButtonViews.forEach { it.isUncheckable = value }
        }

    init {
        orientation = VERTICAL
    }

    fun bindItemSelection(liveData: MutableLiveData<T>) {
        _checkedItem = liveData
        // Adopts an existing value as checkedItem without checking any view or notifying.
        liveData.value?.let { selectedItem ->
            this.checkedItem = selectedItem
        }
    }

    override fun bindError(
        lifecycleOwner: LifecycleOwner,
        liveData: LiveData<CharSequence>
    ) {
        liveData.observe(lifecycleOwner) { errorMessage ->
            setError(errorMessage)
        }
    }

    protected fun setCheckedState(
        radioButton: HeraRadioButtonBase<T>,
        uiState: T,
        checked: Boolean
    ) =
        if (checked) {
            uncheckAllExcept(radioButton)
            setCheckedItemAndNotify(uiState)
            setError(null)
        } else {
            uncheckAll(radioButtonViews)
            setCheckedItemAndNotify(null)
        }

    private fun uncheckAllExcept(radioButton: HeraRadioButtonBase<T>) {
        radioButtonViews
            .filter { it != radioButton }
            .let { uncheckAll(it) }
    }

    /**
     * Setting isChecked only redraws a view, because its listener fires from switchCheckedState
     * alone. This loop therefore triggers no nested setCheckedState.
     */
    private fun uncheckAll(list: List<HeraRadioButtonBase<T>>) =
        list.forEach { it.isChecked = false }

    protected fun setCheckedItemAndNotify(item: T?) {
        checkedItem = item
        _checkedItem.value = item
    }

    private fun setError(message: CharSequence?) {
        binding.errorTextView.text = message
        // A null or empty message hides the text with GONE, so it takes no space.
        binding.errorTextView.visibility = if (message.isNullOrEmpty()) GONE else VISIBLE
    }

    protected fun List<T>.getCheckedOrNull() = this.firstOrNull { it.isChecked }
}
