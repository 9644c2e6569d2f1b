package it.eldato.app.ui.base

import androidx.annotation.LayoutRes
import com.ey.androidutils.ui.bottomsheet.SimpleBottomSheetDialogFragment

/**
 * Bottom sheet of the app: the height behaviour (fitToContent, fullScreen), the theme and
 * onAttachObservers of [SimpleBottomSheetDialogFragment].
 */
open class BaseBottomSheetDialogFragment : SimpleBottomSheetDialogFragment {

    constructor() : super()

    constructor(@LayoutRes layoutId: Int) : super(layoutId)
}
