/*
 * Provides reified extension helpers that convert values to and from JSON with the shared Moshi
 * unless another is passed. listFromJson builds the List<T> type explicitly, and the ResponseBody
 * variant reads the whole body as a string first.
 */
@file:JvmName("MoshiConfigurationKt")

package it.eldato.app.data.json

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.ResponseBody

inline fun <reified T : Any> T?.toJson(
    moshi: Moshi = MoshiConfiguration.DEFAULT_MOSHI
): String = moshi.adapter(T::class.java).toJson(this)

inline fun <reified T : Any> String.fromJson(
    moshi: Moshi = MoshiConfiguration.DEFAULT_MOSHI
): T? = moshi.adapter(T::class.java).fromJson(this)

inline fun <reified T : Any> String.listFromJson(
    moshi: Moshi = MoshiConfiguration.DEFAULT_MOSHI
): List<T>? = moshi.adapter<List<T>>(
    Types.newParameterizedType(List::class.java, T::class.java)
).fromJson(this)

inline fun <reified T : Any> ResponseBody.fromJson(): T? =
    this.string().fromJson(MoshiConfiguration.DEFAULT_MOSHI)
