/*
 * Turns the navigation argument stored under "data" into a single web view load request. The init
 * block reads that argument once and publishes it on one of three LiveData streams: a URL, a POST
 * target with a form body, or a URL with headers. GET parameters are merged into the URL first, so
 * they reach observers of url just like plain URLs. With no argument nothing is published.
 */
package com.ey.androidutils.ui.fragment.webview

import android.app.Application
import android.net.Uri
import android.os.Parcelable
import java.net.URLEncoder
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.nullableViewModelArgs
import kotlinx.parcelize.Parcelize

class BaseWebViewViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
) : AndroidViewModel(application) {
    private val navArgs: NavArgs? by nullableViewModelArgs(savedStateHandle, "data")

    private val _url = MutableSingleLiveEvent<String>()
    val url: LiveData<String> = _url

    private val _postUrl = MutableSingleLiveEvent<Data.PostUrl>()
    val postUrl: LiveData<Data.PostUrl> = _postUrl

    private val _urlHeaders = MutableSingleLiveEvent<Data.UrlHeaders>()
    val urlHeaders: LiveData<Data.UrlHeaders> = _urlHeaders

    sealed interface Data {
        class Url(val url: String) : Data
        class PostUrl(val url: String, val byteArray: ByteArray) : Data
        class UrlHeaders(val url: String, val headers: Map<String, String>) : Data
    }

    sealed interface NavArgs : Parcelable {
        @Parcelize
        data class Url(val url: String) : NavArgs

        @Parcelize
        data class GetUrl(val url: String, val getParams: Map<String, String>) : NavArgs

        @Parcelize
        data class PostUrl(val url: String, val postParams: Map<String, String>) : NavArgs

        @Parcelize
        data class UrlHeaders(val url: String, val headers: Map<String, String>) : NavArgs
    }

    init {
        emitUrlIfNeeded()
    }

    private fun emitUrlIfNeeded() {
        // The when is exhaustive over the sealed NavArgs, so adding a subtype forces a new branch
        // here.
        when (val navArgs = navArgs) {
            is NavArgs.Url -> _url.value = navArgs.url
            is NavArgs.GetUrl -> _url.value =
                appendGetParamsToUrl(navArgs.url, navArgs.getParams)

            is NavArgs.PostUrl -> _postUrl.value =
                Data.PostUrl(navArgs.url, postParamsAsByteArray(navArgs))

            is NavArgs.UrlHeaders -> _urlHeaders.value =
                Data.UrlHeaders(navArgs.url, navArgs.headers)

            null -> Unit
        }
    }

    private fun postParamsAsByteArray(navArgs: NavArgs.PostUrl): ByteArray {
        // Builds a form-urlencoded body: each key and value is encoded as UTF-8 and pairs are
        // joined by '&' in map order, e.g. {"a":"b c","d":"e"} gives "a=b+c&d=e".
        return navArgs.postParams.map { "${URLEncoder.encode(it.key, "UTF-8")}=${URLEncoder.encode(it.value, "UTF-8")}" }
            .joinToString("&").encodeToByteArray()
    }

    private fun appendGetParamsToUrl(url: String, params: Map<String, String>): String {
        val builder = Uri.parse(url).buildUpon()
        // appendQueryParameter encodes each pair and keeps any existing query, e.g. "/p?x=1" with
        // {q:"a b"} gives "/p?x=1&q=a%20b".
        for ((key, value) in params) {
            builder.appendQueryParameter(key, value)
        }
        return builder.build().toString()
    }
}
