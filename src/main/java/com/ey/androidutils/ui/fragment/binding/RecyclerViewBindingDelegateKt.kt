/*
 * Gives view holders a binding built through unsafeLazy, and lets a ViewGroup inflate a binding
 * with itself as parent.
 */
package com.ey.androidutils.ui.fragment.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ey.utils.property.unsafeLazy

fun <T : ViewBinding> RecyclerView.ViewHolder.viewBinding(
    viewBindingFactory: () -> T
) = unsafeLazy { viewBindingFactory.invoke() }

/**
 * Inflates at once with this group's context, and the default false leaves attaching to the
 * caller.
 */
inline fun <reified T : ViewBinding> ViewGroup.viewBinding(
    crossinline bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> T,
    attachToParent: Boolean = false
) = bindingInflater.invoke(LayoutInflater.from(context), this, attachToParent)
