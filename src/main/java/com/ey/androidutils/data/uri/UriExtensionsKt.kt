/*
 * Compares URIs with or without their query strings, reads the query into a map of names to sorted
 * values, and merges one URI's parameters into another's.
 */
package com.ey.androidutils.data.uri

import android.net.Uri

public fun Uri.compareUrl(other: Uri): Boolean {
    return this.buildUpon().clearQuery().fragment(null).build() ==
            other.buildUpon().fragment(null).clearQuery().build()
}

public fun Uri.compareUrl(
    other: Uri,
    compareQueryString: Boolean,
    compareQueryParameterValues: Boolean
): Boolean {
    if (!compareUrl(other)) return false
    if (!compareQueryString) return true

    return if (compareQueryParameterValues) {
        // Values are sorted per name, so "?a=2&a=1" equals "?a=1&a=2"; comparing names only,
        // "?a=1" equals "?a=9".
        queryParameters == other.queryParameters
    } else {
        queryParameterNames == other.queryParameterNames
    }
}

public val Uri.queryParameters: Map<String, List<String>> get() {
    val paramNames = queryParameterNames
    return buildMap(paramNames.size) {
        for (name in paramNames) {
            put(name, getQueryParameters(name).sorted())
        }
    }
}

public fun Uri.haveSameQueryParamNames(other: Uri): Boolean {
    return this.queryParameterNames == other.queryParameterNames
}

@Suppress("unused")
public inline fun Uri.copyParametersFrom(sourceUri: Uri): Uri {
    val paramNames = queryParameterNames
    val result = buildMap<String, String?>(paramNames.size) {
        for (name in paramNames) {
            put(name, getQueryParameter(name))
        }
    }.toMutableMap()

    for (name in sourceUri.queryParameterNames) {
        result[name] = sourceUri.getQueryParameter(name)
    }

    val builder = buildUpon()
    builder.clearQuery()
    for ((name, value) in result) {
        builder.appendQueryParameter(name, value)
    }
    return builder.build()
}
