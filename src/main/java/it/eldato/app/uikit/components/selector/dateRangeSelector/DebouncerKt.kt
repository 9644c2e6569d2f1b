/*
 * Shared default clock that Debouncer uses when no TimeProvider is passed.
 */
package it.eldato.app.uikit.components.selector.dateRangeSelector

import com.ey.androidutils.provider.TimeProviderImpl

internal val internalTimeProvider = TimeProviderImpl()
