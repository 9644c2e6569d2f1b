/*
 * Declares an empty singleton object with no members or behavior.
 */
package com.ey.androidutils.ui.fragment.binding

object RecyclerViewBindingDelegate
