package it.eldato.app.data.source.remote.network.configuration

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Application interceptors run in the order added, so this one sees headers set by earlier
 * interceptors.
 */
fun OkHttpClient.Builder.addLoggingInterceptors(): OkHttpClient.Builder {
    // Logging level is NONE, so nothing is logged
    this.addInterceptor(HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.NONE
    })

    return this
}
