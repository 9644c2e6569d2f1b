package it.eldato.app.data.source.remote.network.di

/**
 * Qualifiers used to holds all OkHttp instances inside
 * a single module.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class OkHttpInstance {
    companion object {
        const val MAIN = "okhttp_main"
    }
}
