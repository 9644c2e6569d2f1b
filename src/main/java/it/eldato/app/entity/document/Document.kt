package it.eldato.app.entity.document

import java.time.LocalDate

/**
 * Sealed, so a `when` over Document must name every direct subtype in this package and module to
 * compile without an else branch.
 */
sealed interface Document {

    /**
     * Rappresenta un documento relativo la conferma di inoltro del recesso.
     *
     * @property id Identificativo del documento.
     * @property date Data del documento.
     * @property filename Nome del file del documento.
     * @property fileProvider Fornitore del file per l'apertura del documento.
     */
    data class ContractCeased(
        val id: String,
        val date: LocalDate?,
        val filename: String,
        val fileProvider: String
    ) : Document

    /**
     * Rappresenta una comunicazione.
     *
     * @property id Identificativo del documento.
     * @property date Data del documento.
     * @property filename Nome del file del documento.
     * @property fileProvider Fornitore del file per l'apertura del documento.
     */
    data class Communication(
        val id: String,
        val date: LocalDate?,
        val filename: String,
        val fileProvider: String,
    )

    /**
     * Rappresenta l'attivazione di una fornitura relativa.
     *
     * @property id Identificativo dell'attivazione.
     * @property number Numero relativo all'attivazione di una fornitura.
     * @property documentationSignedStatus Stato della firma relativa al documento della fornitura.
     * @property openDate Data di apertura dell'attivazione di una fornitura.
     * @property channel Canale dell'attivazione.
     * @property parcelIdList Lista degli identificativi delle parcelle.
     */
    sealed interface Activation {

        /**
         * These members form the shared view that Contract and Estimation, plus both
         * ActivationDetail variants, expose through Activation.
         */
        val id: String
        val number: String
        val documentationSignedStatus: DocumentationSignedStatus
        /**
         * Nullable, so consumers must handle an activation without an opening date.
         */
        val openDate: LocalDate?
        val channel: String
        val parcelIdList: List<String>

        /**
         * Contract and Estimation carry identical fields; the kind is held only by the type, so
         * two with equal values are still not equal.
         */
        data class Contract(
            override val id: String,
            override val number: String,
            override val documentationSignedStatus: DocumentationSignedStatus,
            override val openDate: LocalDate?,
            override val channel: String,
            override val parcelIdList: List<String>,
        ) : Activation

        data class Estimation(
            override val id: String,
            override val number: String,
            override val documentationSignedStatus: DocumentationSignedStatus,
            override val openDate: LocalDate?,
            override val channel: String,
            override val parcelIdList: List<String>,
        ) : Activation
    }

    /**
     * Rappresenta l'attivazione di una fornitura relativa.
     *
     * @property id Identificativo dell'attivazione.
     * @property number Numero relativo all'attivazione di una fornitura.
     * @property documentationSignedStatus Stato della firma relativa al documento della fornitura.
     * @property openDate Data di apertura dell'attivazione di una fornitura.
     * @property channel Canale dell'attivazione.
     * @property parcelIdList Lista degli identificativi delle parcelle.
     * @property documentAttachmentSignedList Lista di documenti firmati relativi alla fornitura.
     * @property fileProvider Fornitore del file per l'apertura del documento.
     */
    sealed interface ActivationDetail : Activation {

        val documentAttachmentSignedList: List<DocumentAttachmentSigned>
        val fileProvider: String

        /**
         * This is an Activation but not an Activation.Contract, so `is Activation.Contract` checks
         * never match it.
         */
        data class Contract(
            override val id: String,
            override val number: String,
            override val documentationSignedStatus: DocumentationSignedStatus,
            override val openDate: LocalDate?,
            override val channel: String,
            override val parcelIdList: List<String>,
            override val documentAttachmentSignedList: List<DocumentAttachmentSigned>,
            override val fileProvider: String,
        ) : ActivationDetail

        /**
         * Likewise not an Activation.Estimation; match it through ActivationDetail.Estimation.
         */
        data class Estimation(
            override val id: String,
            override val number: String,
            override val documentationSignedStatus: DocumentationSignedStatus,
            override val openDate: LocalDate?,
            override val channel: String,
            override val parcelIdList: List<String>,
            override val documentAttachmentSignedList: List<DocumentAttachmentSigned>,
            override val fileProvider: String,
        ) : ActivationDetail
    }
}
