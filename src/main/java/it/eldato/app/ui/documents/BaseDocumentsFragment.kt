/*
 * Base fragment for the documents screens, passing its layout to the Hilt-generated parent class.
 */
package it.eldato.app.ui.documents

import androidx.annotation.LayoutRes
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.ui.common.fragment.HeraBaseFragment

@AndroidEntryPoint(HeraBaseFragment::class)
abstract class BaseDocumentsFragment(@LayoutRes layout: Int) : Hilt_BaseDocumentsFragment(layout)
