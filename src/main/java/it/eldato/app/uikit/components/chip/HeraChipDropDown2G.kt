/*
 * Turns a Material button into a dropdown chip: a click opens a popup list anchored to the button,
 * and picking an item may replace the button text with that item's string. onChipClick hears true
 * on click and false on dismiss, and picks go to onItemSelectedListener. Data comes from setData
 * or setAdapter, which can also preselect an entry by index.
 */
package it.eldato.app.uikit.components.chip

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ListAdapter
import android.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.textinput.HeraListPopupWindow

class HeraChipDropDown2G @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MaterialButton(context, attrs, defStyle) {

    var onChipClick: OnChipClick? = null
    var onItemSelectedListener: OnItemSelected? = null

    private val popup = HeraListPopupWindow(context)

    init {
        popup.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.popup_list_years))
        // Anchor the popup once the chip has been measured
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Global layout can fire before the button has a size, so this waits for a
                // non-zero measure, then removes itself so the anchor is set only once.
                if (measuredWidth > 0 && measuredHeight > 0) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    popup.anchorView = this@HeraChipDropDown2G
                    popup.width = ListPopupWindow.WRAP_CONTENT
                    popup.horizontalOffset = 0
                }
            }
        })
        popup.isModal = true

        setOnClickListener { onClick() }

        popup.onItemSelectedListener = HeraListPopupWindow.OnItemSelected { item, _ ->
            if(onItemSelectedListener?.onChipDropdownItemSelected(this, item)?:true){
                text = item.toString()
            }
        }

        popup.setOnDismissListener {
            onChipClick?.onChipDropdownClick(false)
        }
    }

    fun setAdapter(adapter: ListAdapter, selectedItemAt: Int?) {
        popup.setAdapter(adapter)
        selectedItemAt?.let {
            text = adapter.getItem(it).toString()
        }
    }

    fun setData(data: Array<out Any?>, selectedItemAt: Int? = null) {
        popup.setData(data)
        // The index reads the array directly, so with three entries selectedItemAt 2 shows data[2]
        // and 3 throws; null leaves the text as it is.
        selectedItemAt?.let {
            text = data[it].toString()
        }
    }

    private fun onClick() {
        println(popup.isShowing)
        onChipClick?.onChipDropdownClick(true)
        popup.show()
    }

    //region INTERFACE
    interface OnChipClick {
        fun onChipDropdownClick(open: Boolean)
    }

    fun interface OnItemSelected {
        fun onChipDropdownItemSelected(view: View, item: Any): Boolean
    }
    //endregion
}
