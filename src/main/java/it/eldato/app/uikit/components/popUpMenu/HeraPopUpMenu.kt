/*
 * Wraps a PopupMenu so that a menu resource is inflated with its icons forced visible, and item
 * clicks reach one replaceable callback as item ids.
 */
package it.eldato.app.uikit.components.popUpMenu

import android.content.Context
import android.view.View
import androidx.appcompat.widget.PopupMenu

class HeraPopUpMenu(
    context: Context,
    view: View
) : PopupMenu(context, view) {

    private var onActionCallback: ActionCallback? = null

    init {
        setOnMenuItemClickListener()
    }

    fun setMenu(menu: Int) {
        menuInflater.inflate(menu, this.menu)
        setForceShowIcon(true)
    }

    private fun setOnMenuItemClickListener() {
        // The callback is read at click time, so setting it after construction works. With none
        // set, false reports the click as unhandled.
        setOnMenuItemClickListener { item ->
            onActionCallback?.onAction(item.itemId) ?: false
        }
    }

    fun setActionCallback(onActionCallback: ActionCallback) {
        this.onActionCallback = onActionCallback
    }

    fun interface ActionCallback {
        fun onAction(itemId: Int): Boolean
    }
}
