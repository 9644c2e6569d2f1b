/*
 * Empty marker interface with no members, for request types to implement.
 */
package it.eldato.app.data.source.remote.dto.common.base

interface BaseRequest
