/*
 * Parses a nullable response body's text into T through the adapter the given JSON parser builds,
 * reading a null body as empty text.
 */
package it.eldato.app.data.source.remote.network.retrofit

import it.eldato.app.data.json.parsing.JsonParser
import okhttp3.ResponseBody

inline fun <reified T> ResponseBody?.parseOrNull(
        jsonParser: JsonParser
): T? = (this?.string() ?: "")
        .run { jsonParser.buildAdapter(T::class.java).fromJson(this) }
