/*
 * Type checks on address rows, so callers can tell items from headers.
 */
@file:JvmName("AddressListUiStateKt")

package it.eldato.app.presentation.address.uiState

fun AddressListUiState.Address.isItem(): Boolean = this is AddressListUiState.Address.Item

fun AddressListUiState.Address.isHeader(): Boolean = this is AddressListUiState.Address.Header
