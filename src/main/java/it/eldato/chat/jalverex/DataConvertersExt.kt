/*
 * Turns chat opening data and a post-contact survey payload into Jalverex data collections, each
 * holding exactly one named form. Each public converter builds its form, appends one field per
 * property through the private overloads at the bottom, and wraps the form in a fresh collection.
 * Every field is sent as visible, editable text, so boolean and integer values are first turned
 * into strings.
 */
package it.eldato.chat.jalverex

import com.jalverex.sdk.JalverexValues
import com.jalverex.sdk.model.datacollection.JalverexDataCollection
import com.jalverex.sdk.model.datacollection.JalverexDataCollectionField
import com.jalverex.sdk.model.datacollection.JalverexDataCollectionForm

import it.eldato.app.entity.profile.ProfileSegment
import it.eldato.app.entity.support.chat.ChatOpeningData
import it.eldato.app.entity.support.chat.ChatSurveyPayload

/**
 * Each addField call adds one field keyed by the given name string, so renaming a string changes
 * the key that is sent, not just a label.
 */
fun ChatOpeningData.toJalverexDataCollection(): JalverexDataCollection {
    // These fields pass no description, so each field's description falls back to its own name,
    // e.g. "userName".
    val dataCollectionForm = JalverexDataCollectionForm().apply {
        name = "dataCollection"
        description = "Dati Utente"
    }

    dataCollectionForm.addField(
        customerType.toJalverexField(name = "vvc-customerType")
    )
    dataCollectionForm.addField(
        name.toJalverexField(name = "userName")
    )
    dataCollectionForm.addField(
        surname.toJalverexField(name = "userSurname")
    )
    dataCollectionForm.addField(
        profileType.toJalverexField(name = "profileType")
    )
    dataCollectionForm.addField(
        profileBrand.toJalverexField(name = "profileBrand")
    )
    dataCollectionForm.addField(
        profileCode.toJalverexField(name = "profileCode")
    )
    dataCollectionForm.addField(
        profileFirstName.toJalverexField(name = "profileName")
    )
    dataCollectionForm.addField(
        profileLastName.toJalverexField(name = "profileSurname")
    )
    dataCollectionForm.addField(
        profileBusinessName.toJalverexField(name = "profileBusinessName")
    )
    dataCollectionForm.addField(
        profileZCode.toJalverexField(name = "profileZCode")
    )
    dataCollectionForm.addField(
        profileUsername.toJalverexField(name = "profileUsername")
    )
    // The segment goes through the ProfileSegment overload, which sends the segment's value
    // string.
    dataCollectionForm.addField(
        profileSegment.toJalverexField(name = "profileSegment")
    )
    dataCollectionForm.addField(
        contactReason.toJalverexField(name = "contactReason")
    )
    dataCollectionForm.addField(
        contactType.toJalverexField(name = "contactType")
    )

    // A new collection is built on every call, so separate calls never share form or field
    // objects.
    return JalverexDataCollection().apply {
        addForm(dataCollectionForm)
    }
}

/**
 * Unlike the opening form, every survey field carries its own question text as the description
 * instead of reusing the name.
 */
fun ChatSurveyPayload.toJalverexDataCollection(): JalverexDataCollection {
    val dataCollectionForm = JalverexDataCollectionForm().apply {
        name = "postContactSurvey"
        description = "Post-contact survey"
    }

    dataCollectionForm.addField(
        isProblemSolved.toJalverexField(
            name = "vvc-serviceResolved",
            description = "Sei riuscito a risolvere il tuo problema?"
        )
    )
    dataCollectionForm.addField(
        coercedRating.toJalverexField(
            name = "vvc-serviceValue",
            description = "Come valuti l’assistenza ricevuta in chat?"
        )
    )
    dataCollectionForm.addField(
        reasons.toJalverexField(
            name = "vvc-serviceNotes",
            description = "Hai suggerimenti?"
        )
    )

    return JalverexDataCollection().apply {
        addForm(dataCollectionForm)
    }
}

/**
 * Delegates to the String overload with no description, so the description becomes the field name.
 */
private fun ProfileSegment.toJalverexField(name: String): JalverexDataCollectionField =
    this.value.toJalverexField(name = name)

/**
 * A null description falls back to name, e.g. name "contactType" yields description "contactType".
 */
private fun String.toJalverexField(
    name: String,
    description: String? = null
): JalverexDataCollectionField = JalverexDataCollectionField(
    /* name = */ name,
    /* type = */ JalverexValues.JalverexDataCollectionFieldTypeText,
    /* value = */ this,
    /* description = */ description ?: name,
    /* visible = */ true,
    /* readonly = */ false
)

/**
 * Maps true to "Yes" and false to "No"; the field type stays text rather than a boolean type.
 */
private fun Boolean.toJalverexField(
    name: String,
    description: String
): JalverexDataCollectionField = JalverexDataCollectionField(
    /* name = */ name,
    /* type = */ JalverexValues.JalverexDataCollectionFieldTypeText,
    /* value = */ if (this) "Yes" else "No",
    /* description = */ description,
    /* visible = */ true,
    /* readonly = */ false
)

/**
 * Sends the number as its decimal string, e.g. 4 becomes "4", still typed as text.
 */
private fun Int.toJalverexField(
    name: String,
    description: String
): JalverexDataCollectionField = JalverexDataCollectionField(
    /* name = */ name,
    /* type = */ JalverexValues.JalverexDataCollectionFieldTypeText,
    /* value = */ this.toString(),
    /* description = */ description,
    /* visible = */ true,
    /* readonly = */ false
)
