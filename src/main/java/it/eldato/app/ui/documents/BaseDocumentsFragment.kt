package it.eldato.app.ui.documents

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The layout goes to Fragment's constructor, so subclasses need no onCreateView.
 */
@AndroidEntryPoint
abstract class BaseDocumentsFragment(@LayoutRes layout: Int) : Fragment(layout)
