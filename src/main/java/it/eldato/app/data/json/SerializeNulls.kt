package it.eldato.app.data.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Annotates properties that need to be serialized if null.
 * You need to add the [JSON_ADAPTER_FACTORY] to the [Moshi.Builder]
 * to make this work.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
@Target(
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.PROPERTY,
)
annotation class SerializeNulls {
    companion object {
        val JSON_ADAPTER_FACTORY: JsonAdapter.Factory = object : JsonAdapter.Factory {
            override fun create(
                    type: Type,
                    annotations: Set<Annotation?>,
                    moshi: Moshi
            ): JsonAdapter<*>? {
                // Returns null for unannotated types so Moshi tries the next factory; stripping
                // SerializeNulls keeps nextAdapter from landing back in this factory.
                val nextAnnotations = Types.nextAnnotations(annotations, SerializeNulls::class.java)
                    ?: return null
                // Explicit nulls are written only for this property; others keep Moshi's default
                // of omitting nulls.
                return moshi.nextAdapter<Any>(this, type, nextAnnotations)
                    .serializeNulls()
            }
        }
    }
}
