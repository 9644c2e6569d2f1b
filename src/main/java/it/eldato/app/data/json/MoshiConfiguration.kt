/*
 * Builds one shared Moshi with Kotlin reflection adapters and a LocalDateTime adapter wrapped in
 * nullSafe, so JSON nulls become null dates without reaching it. A Retrofit converter factory
 * reuses that same Moshi.
 */
package it.eldato.app.data.json

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import it.eldato.app.data.source.remote.api.di.moshi.adapter.LocalDateTimeAdapter
import java.time.LocalDateTime
import retrofit2.converter.moshi.MoshiConverterFactory

object MoshiConfiguration {
    /**
     * Centralized instance of [Moshi].
     */
    val DEFAULT_MOSHI: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .add(LocalDateTime::class.java, LocalDateTimeAdapter().nullSafe())
        .build()

    /**
     * Centralized instance of [MoshiConverterFactory].
     */
    val DEFAULT_MOSHI_CONVERTER_FACTORY: MoshiConverterFactory =
        MoshiConverterFactory.create(DEFAULT_MOSHI)
}
