package it.eldato.app.data.source.remote.dto.common.definitions.labelTranscoding

/**
 * Convenzioni sul field declaration delle classi del package dto. Anottare
 * un campo con la seguente annotazione significa che tale campo ha come possibile valore
 * una delle chiavi utilizzabili per effettuare la transcodifica API dell'endpoint labelTranscoding.
 */
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
@Retention(value = AnnotationRetention.SOURCE)
annotation class TranscodableKey
