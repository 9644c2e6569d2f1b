/*
 * Holds the qualifier strings for @Named bindings; the source-retained annotation itself is
 * discarded at compile time.
 */
package it.eldato.app.business.support.di

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class SupportRequestInteractorInstance {
    companion object {
        const val APP_PROFILE = "APP_PROFILE"

        const val SUPPORT_PROFILE = "SUPPORT_PROFILE"
    }
}
