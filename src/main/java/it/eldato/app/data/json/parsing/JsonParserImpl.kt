/*
 * Makes adapters from one private Moshi that carries KotlinJsonAdapterFactory, and wraps each
 * adapter in JsonAdapterImpl.
 */
package it.eldato.app.data.json.parsing

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class JsonParserImpl : JsonParser {

    /**
     * This is its own Moshi, apart from the one bound in MoshiModule; the Kotlin factory reads
     * Kotlin classes through reflection.
     */
    private val moshi
                = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()

    override fun <T> buildAdapter(objClass: Class<T>): JsonParser.Adapter<T> {
        return JsonAdapterImpl(moshi.adapter(objClass))
    }

    override fun <T> buildParametrizedAdapter(rawType: Type, vararg typeArguments: Type): JsonParser.Adapter<T> {
        // Calling it with Map, String and Int yields the Type Map<String, Int>, so Moshi can
        // choose adapters for keys and values.
        val type: ParameterizedType = Types.newParameterizedType(rawType, *typeArguments)
        return JsonAdapterImpl(moshi.adapter(type))
    }
}
