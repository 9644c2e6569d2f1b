/*
 * Passes a Boolean result between fragments through the FragmentManager result API. The key is
 * "RESULT_" plus the sender's simple class name, so a listener registered with the sender's KClass
 * receives what that sender posts.
 */
package com.ey.androidutils.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import kotlin.reflect.KClass

fun <T : Fragment> Fragment.setFragmentResultListener(
    fragmentTarget: KClass<T>,
    onResult: (result: Boolean) -> Unit
) {
    // A bundle without the "RESULT" entry reads as false.
    setFragmentResultListener("RESULT_${fragmentTarget.simpleName}") { _, bundle ->
        onResult(bundle.getBoolean("RESULT"))
    }
}

fun <T : Fragment> Fragment.setFragmentResultListenerWithBundle(
    fragmentTarget: KClass<T>,
    onResult: (result: Boolean, bundle: Bundle) -> Unit
) {
    setFragmentResultListener("RESULT_${fragmentTarget.simpleName}") { _, bundle ->
        onResult(bundle.getBoolean("RESULT"), bundle)
    }
}

fun Fragment.setFragmentResult(result: Boolean, bundle: Bundle? = null) {
    // A caller's bundle is reused, and the "RESULT" entry is added to it.
    val resultBundle = bundle ?: Bundle()
    resultBundle.putBoolean("RESULT", result)
    setFragmentResult("RESULT_${this::class.simpleName}", resultBundle)
}
