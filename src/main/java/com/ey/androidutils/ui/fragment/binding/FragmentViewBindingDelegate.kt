/*
 * Serves a fragment's view binding as a read-only property delegate and caches one binding in
 * binding. The init block watches the fragment lifecycle. On create it observes
 * viewLifecycleOwnerLiveData with observeForever, which has no owner, so onDestroy must remove it.
 * Each non-null view owner gets an observer that clears the cache when that view is destroyed.
 * getValue rebuilds through factory when nothing is cached or the cached root is not the current
 * view.
 */
package com.ey.androidutils.ui.fragment.binding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(
    fragment: Fragment,
    private val factory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object: DefaultLifecycleObserver {
            val viewOwnerObserver = Observer<LifecycleOwner?> { viewOwner ->
                viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }

            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observeForever(viewOwnerObserver)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewOwnerObserver)
                // Released when the fragment itself is destroyed, and also whenever its view is.
                binding = null
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val binding = this.binding
        // Fragment.view is null before onCreateView returns a view and after onDestroyView, so
        // reads at those times throw IllegalStateException.
        val view = thisRef.view ?: error("Attempt to access binding when Fragment view is null.")
        if (binding != null && binding.root === view) return binding
        return factory(view).also { this.binding = it }
    }
}
