package it.eldato.app.data.source.remote.network.di

/**
 * Qualifiers used to holds all Retrofit instances inside
 * a single module.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class RetrofitInstance {
    companion object {
        const val MAIN = "retrofit_main"
    }
}
