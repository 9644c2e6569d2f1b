/*
 * Pairs an information desk service with its computed distance.
 */
package it.eldato.app.presentation.map.viewModel.uiState

import it.eldato.app.entity.service.Service

data class ServiceWithDistance(val service: Service.DeskInformation, val distance: Double)
