/*
 * Stores Doubles and byte arrays in SharedPreferences by turning them into supported types: a
 * Double becomes its raw bits as a Long, and a byte array becomes a one-line Base64 string.
 */
package com.ey.androidutils.data.sharedpreferences

import android.content.SharedPreferences
import android.util.Base64

public inline fun SharedPreferences.Editor.putDouble(key: String, value: Double): SharedPreferences.Editor =
    putLong(key, value.toRawBits())

/**
 * The default goes through toBits, so a missing key returns defaultValue's own bits converted
 * back.
 */
public inline fun SharedPreferences.getDouble(key: String, defaultValue: Double): Double =
    Double.fromBits(getLong(key, defaultValue.toBits()))

public inline fun SharedPreferences.Editor.putByteArray(
    key: String,
    value: ByteArray?
): SharedPreferences.Editor =
    putString(key, value?.let { Base64.encodeToString(it, Base64.NO_WRAP) })

/**
 * defaultValue is returned both when the key is missing and when it holds no string.
 */
public inline fun SharedPreferences.getByteArray(
    key: String,
    defaultValue: ByteArray?
): ByteArray? = getString(key, null)?.let { Base64.decode(it, Base64.NO_WRAP) }
    ?: defaultValue
