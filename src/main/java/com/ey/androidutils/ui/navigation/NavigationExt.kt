package com.ey.androidutils.ui.navigation

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.ey.androidutils.ui.fragment.navigateBack
import kotlinx.coroutines.launch

/**
 * 获取指定 key 的 result
 * @param key String
 * @param clearResult 是否用完之后，就清空这个key的result
 * @return T?
 */
fun <T> Fragment.getNavigationResult(key: String = "result", clearResult: Boolean = true): T? {
    val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
    return if (clearResult) savedStateHandle?.remove(key) else savedStateHandle?.get(key)
}

/**
 * 以liveData 的方式返回指定key的result
 * @param key String
 */
fun <T> Fragment.getNavigationResultLiveData(key: String = "result"): MutableLiveData<T>? {
    return findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData(key)
}

/**
 * 设置指定key的result并且返回前一个fragment
 * @param key String
 * @param result T
 * @param navigateBack Boolean
 */
fun <T> Fragment.setNavigationResult(key: String = "result", result: T, navigateBack: Boolean = true) {
    // Writing to the previous entry lets the caller read it from its own current entry once it is
    // back on top. Set it before navigating back, because popping changes which entry is previous.
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
    if (navigateBack) {
        navigateBack()
    }
}

/**
 * 清空指定key的返回结果
 * @param key String
 */
fun Fragment.clearNavigationResult(key: String = "result") {
    findNavController().currentBackStackEntry?.savedStateHandle?.remove<Any>(key)
}

/**
 * 收集指定 key 的 result
 * @param key String
 * @param clearNavigationResult Boolean
 * @param func Function1<T, Unit>
 */
fun <T> Fragment.observeNavigationResult(
    key: String = "result", clearNavigationResult: Boolean = true, func: ((T) -> Unit)
) {
    val navController = findNavController()
    // Falls back to the previous entry, and returns without observing if there is neither.
    val savedStateHandle = (navController.currentBackStackEntry ?: navController.previousBackStackEntry)?.savedStateHandle ?: return
    val observableResult = savedStateHandle.getStateFlow<T?>(key, null)

    viewLifecycleOwner.lifecycleScope.launch {
        // StateFlow keeps the latest value, so a result set while stopped is delivered on the next
        // start.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            observableResult.collect { result ->
                result?.let {
                    func(result)
                    if (clearNavigationResult) {
                        // Null is skipped above, so the same result is not delivered again on a
                        // later start.
                        savedStateHandle[key] = null
                    }
                }
            }
        }
    }
}
