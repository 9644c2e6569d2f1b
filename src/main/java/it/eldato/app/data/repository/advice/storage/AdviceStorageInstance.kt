/*
 * Annotation kept only in source; its companion holds two string constants, ADVICE and
 * ADVICE_OVERLAY.
 */
package it.eldato.app.data.repository.advice.storage

@Retention(AnnotationRetention.SOURCE)
annotation class AdviceStorageInstance {
    companion object {
        const val ADVICE = "ADVICE"
        const val ADVICE_OVERLAY = "ADVICE_OVERLAY"
    }
}
