/*
 * Everything needed to fetch a file: address, request headers and filename.
 */
package it.eldato.app.entity.common.filedownload

data class FileDownloadData(val url: String, val headerParams: Map<String, String>, val filename: String)
