/*
 * Works out which web content to load from the screen's navigation arguments and publishes it as
 * one of three observable values: a plain URL, a URL with headers, or a POST target with a body.
 * Construction reads the navArgs delegate, and the init block then picks the value by argument
 * subtype. GET arguments are merged into the URL's query, and POST parameters are form-encoded
 * into bytes. When no arguments resolve, nothing is published.
 */
package com.ey.androidutils.ui.fragment.webview

import android.app.Application
import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.presentation.viewmodel.NullableTypedArgsViewModelDelegate
import com.ey.androidutils.presentation.viewmodel.propertyNameToDeepLinkAttributeNameMap
import com.ey.androidutils.presentation.viewmodel.getDeepLinkUri
import kotlinx.parcelize.Parcelize
import timber.log.Timber
import java.net.URLEncoder

class WebViewViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle,
) : AndroidViewModel(application) {

    /**
     * Payloads handed to observers; PostUrl carries an already encoded body rather than a map.
     */
    sealed interface Data {
        class Url(val url: String) : Data

        class PostUrl(val url: String, val byteArray: ByteArray) : Data

        class UrlHeaders(val url: String, val headers: Map<String, String>) : Data
    }

    /**
     * Parcelable argument shapes the screen can receive; each maps to exactly one Data payload or
     * URL in emitUrlIfNeeded.
     */
    sealed interface NavArgs : Parcelable {
        @Parcelize
        data class Url(val url: String) : NavArgs

        @Parcelize
        data class UrlHeaders(
            val url: String,
            val headers: Map<String, String>,
        ) : NavArgs

        @Parcelize
        data class PostUrl(
            val url: String,
            val postParams: Map<String, String>,
        ) : NavArgs

        @Parcelize
        data class GetUrl(
            val url: String,
            val getParams: Map<String, String>,
        ) : NavArgs
    }

    // Tries each NavArgs subtype in turn, filling its constructor from saved state values
    // looked up by deep link attribute or parameter name; the first that succeeds is used.
    @OptIn(ExperimentalStdlibApi::class)
    private val navArgs: NavArgs? by NullableTypedArgsViewModelDelegate(
        this,
        savedStateHandle,
        "data",
        {
            // The outer runCatching turns the NoSuchElementException from firstNotNullOf, thrown
            // when every subtype fails, into a null navArgs.
            runCatching {
                val classes = if (NavArgs::class.isSealed) NavArgs::class.sealedSubclasses else listOf(NavArgs::class)
                val deeplinkUri = savedStateHandle.getDeepLinkUri()
                Timber.d("NavArgs classes: $classes\nDeeplink: $deeplinkUri")

                classes.firstNotNullOf { clazz ->
                    runCatching {
                        val constructor = clazz.constructors.first()
                        val constructorParamNamesToDeepLinkAttrsMap = propertyNameToDeepLinkAttributeNameMap(clazz)
                        Timber.d("tryBuildNavArgsFromDeeplinkParams\nconstructor: $constructor\nconstructorParamNames to DeepLinkAttribute map: $constructorParamNamesToDeepLinkAttrsMap")
                        // Every constructor parameter must get a value, so one missing or mistyped
                        // value fails that subtype, and the next one is tried.
                        constructor.callBy(constructor.parameters.associateWith { param ->
                            val deeplinkAttrValue = constructorParamNamesToDeepLinkAttrsMap[param.name ?: ""]
                                ?: param.name!!

                            Timber.d("constructorParamName: ${param.name}\ndeeplinkAttrValue: $deeplinkAttrValue\nSavedStateHandle keys: ${savedStateHandle.keys()}")

                            // A missing key throws here; the inner runCatching logs the error and
                            // yields null for this subtype.
                            requireNotNull(savedStateHandle.get<Any>(deeplinkAttrValue)) {
                                "cannot find $deeplinkAttrValue value for $param is null"
                            }.let {
                                // Only Int, Double and String values are accepted. Map-typed
                                // parameters (headers, postParams, getParams) reach the else
                                // branch, so of the four subtypes only Url can be built from saved
                                // state values.
                                when (param.type.classifier) {
                                    Int::class -> it as? Int
                                        ?: throw IllegalArgumentException("$param is not valid, value is $it (expected type: Int)")
                                    Double::class -> it as? Double
                                        ?: throw IllegalArgumentException("$param is not valid, value is $it (expected type: Double)")
                                    String::class -> it as? String
                                        ?: throw IllegalArgumentException("$param is not valid, value is $it (expected type: String)")
                                    else -> throw IllegalArgumentException("Unsupported type for parameter $param: ${param.type}")
                                }
                            }
                        })
                    }.onFailure { e ->
                        Timber.e("NavArgs creation fails cause: ${e.message}")
                    }.onSuccess { navArgs ->
                        Timber.d("NavArgs creation succeeded: $navArgs")
                    }.getOrNull()
                }
            }.getOrNull()
        },
    )

    /**
     * Each payload type has its own event, so an observer reacts only to the kind of load it
     * handles.
     */
    private val _url = MutableSingleLiveEvent<String>()
    val url: LiveData<String> get() = _url

    private val _postUrl = MutableSingleLiveEvent<Data.PostUrl>()
    val postUrl: LiveData<Data.PostUrl> get() = _postUrl

    private val _urlHeaders = MutableSingleLiveEvent<Data.UrlHeaders>()
    val urlHeaders: LiveData<Data.UrlHeaders> get() = _urlHeaders

    /**
     * This must stay below the three event fields: initializers run in declaration order, and the
     * fields would still be null if this ran first.
     */
    init {
        emitUrlIfNeeded()
    }

    private fun emitUrlIfNeeded() {
        // If no arguments resolved, no event is set and observers receive nothing.
        val navArgs = navArgs ?: return

        when (navArgs) {
            is NavArgs.Url -> {
                _url.value = navArgs.url
            }
            is NavArgs.UrlHeaders -> {
                _urlHeaders.value = Data.UrlHeaders(navArgs.url, navArgs.headers)
            }
            is NavArgs.GetUrl -> {
                _url.value = appendGetParamsToUrl(navArgs.url, navArgs.getParams)
            }
            is NavArgs.PostUrl -> {
                _postUrl.value = Data.PostUrl(navArgs.url, postParamsAsByteArray(navArgs))
            }
        }
    }

    private fun postParamsAsByteArray(navArgs: NavArgs.PostUrl): ByteArray {
        // Builds a form-urlencoded body in the map's iteration order; for example, {"a" to "b c",
        // "d" to "e"} becomes "a=b+c&d=e", because URLEncoder writes spaces as "+". toByteArray
        // uses UTF-8.
        return navArgs.postParams.map { (key, value) -> "${URLEncoder.encode(key, "UTF-8")}=${URLEncoder.encode(value, "UTF-8")}" }
            .joinToString("&")
            .toByteArray()
    }

    private fun appendGetParamsToUrl(url: String, params: Map<String, String>): String {
        // buildUpon keeps any existing query, so new parameters are appended after it; for
        // example, "?x=1" with {"y" to "2"} gives "?x=1&y=2". Values are percent-encoded by
        // appendQueryParameter, and duplicate keys are added again rather than replaced.
        val builder = Uri.parse(url).buildUpon()

        params.forEach { (key, value) ->
            builder.appendQueryParameter(key, value)
        }

        return builder.build().toString()
    }
}
