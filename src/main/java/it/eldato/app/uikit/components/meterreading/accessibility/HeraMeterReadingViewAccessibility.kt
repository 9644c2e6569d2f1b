/*
 * Installs an accessibility delegate on a text input so that, each time the field gains
 * accessibility focus, a hint string is spoken aloud after the default event handling has run.
 */
package it.eldato.app.uikit.components.meterreading.accessibility

import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import com.google.android.material.textfield.TextInputEditText
import it.eldato.app.uikit.R

class HeraMeterReadingViewAccessibility {

    companion object {

        fun TextInputEditText.setAccessibilityHintContentDescription() {
            // Replaces any delegate already set on this field, so calling this twice leaves only
            // the latest one.
            ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
                override fun sendAccessibilityEvent(host: View, eventType: Int) {
                    super.sendAccessibilityEvent(host, eventType)
                    if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                        host.announceForAccessibility(resources.getString(R.string.hera_meter_reading_view_hint_content_description))
                    }
                }
            })
        }

    }

}
