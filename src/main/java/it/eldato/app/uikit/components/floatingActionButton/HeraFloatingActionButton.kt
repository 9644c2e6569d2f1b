package it.eldato.app.uikit.components.floatingActionButton

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.R as MaterialR
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The kit's floating action button, as the screens place it in their layouts (for example the
 * button that scrolls a list back to the top).
 */
class HeraFloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = MaterialR.attr.floatingActionButtonStyle,
) : FloatingActionButton(context, attrs, defStyle)
