/*
 * Puts a Moshi JsonAdapter behind the JsonParser.Adapter interface so callers never touch Moshi
 * types.
 */
package it.eldato.app.data.json.parsing

import com.squareup.moshi.JsonAdapter
import java.io.IOException

internal class JsonAdapterImpl<T>(private val adapter: JsonAdapter<T>) : JsonParser.Adapter<T> {

    @Throws(IOException::class)
    override fun fromJson(dat: String): T {
        // Moshi gives null for a JSON null literal, and the !! then throws NullPointerException.
        return adapter.fromJson(dat)!!
    }

    override fun toJson(obj: T?): String {
        return adapter.toJson(obj)
    }
}
