package it.eldato.app.ui.fixBar.chart.bottomsheetdetail

import it.eldato.app.ui.base.BaseBottomSheetDialogFragment

/**
 * Base of the fixed/variable consumption bottom sheets: the app's bottom sheet (theme,
 * fitToContent, fullScreen, onAttachObservers).
 */
open class BaseBottomSheetFragment : BaseBottomSheetDialogFragment()
