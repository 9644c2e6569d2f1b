/*
 * Pairs list rows with Service detail objects in one Serializable value.
 */
package it.eldato.app.ui.map.model

import it.eldato.app.entity.service.Service
import java.io.Serializable

data class CloseLocationsList(
    val listRecycler: List<CloseLocation>,
    val listDetails: List<Service>
) : Serializable
