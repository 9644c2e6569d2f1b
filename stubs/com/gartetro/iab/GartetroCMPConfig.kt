// Stand-in for the configuration of the Gartetro consent SDK (com.gartetro.iab), whose core can't
// be had here.
package com.gartetro.iab

import androidx.annotation.RawRes

class GartetroCMPConfig private constructor(
    @RawRes val jsonResource: Int,
    val applyStyles: Boolean,
) {
    class Builder internal constructor() {
        private var jsonResource = 0
        private var applyStyles = false

        /** The raw JSON resource with the CMP configuration. */
        fun jsonResource(@RawRes jsonResource: Int) = apply { this.jsonResource = jsonResource }

        fun applyStyles(applyStyles: Boolean) = apply { this.applyStyles = applyStyles }

        fun build() = GartetroCMPConfig(jsonResource, applyStyles)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
