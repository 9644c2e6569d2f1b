/*
 * Holds the @Named keys that tell Moshi converter factory bindings apart; the annotation is kept
 * only in source.
 */
package it.eldato.app.data.json.di

@Retention(AnnotationRetention.SOURCE)
annotation class MoshiConverterFactoryInstance {

    companion object {
        const val MAIN = "moshiConverterFactory_main"
        const val SECONDARY = "moshiConverterFactory_secondary"
    }
}
