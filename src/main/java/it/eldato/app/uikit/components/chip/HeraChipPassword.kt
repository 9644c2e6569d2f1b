/*
 * Copies a Boolean LiveData into the chip's checked state. Values flow only from the LiveData to
 * the chip; nothing here writes the user's toggles back.
 */
package it.eldato.app.uikit.components.chip

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.android.material.chip.Chip

class HeraChipPassword @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : Chip(context, attrs, defStyle) {

    private var liveDataValue = MutableLiveData<Boolean>()

    fun bindValue(lifecycleOwner: LifecycleOwner, liveData: MutableLiveData<Boolean>) {
        // Removes this owner's observers from the previously bound LiveData, so only the latest
        // source drives the chip.
        liveDataValue.removeObservers(lifecycleOwner)
        liveDataValue = liveData
        liveData.observe(lifecycleOwner, Observer { value ->
            isChecked = value
        })
    }
}
