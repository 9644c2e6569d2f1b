/*
 * Declares two private bundle argument keys, param1 and param2, for this file.
 */
package com.example.flusso_calcolatrice_

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
