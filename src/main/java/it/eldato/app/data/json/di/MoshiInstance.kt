/*
 * Holds the @Named keys that tell the injected Moshi instances apart.
 */
package it.eldato.app.data.json.di

@Retention(AnnotationRetention.SOURCE)
annotation class MoshiInstance {

    companion object {
        const val MAIN = "moshi_main"
        const val SECONDARY = "moshi_secondary"
    }
}
