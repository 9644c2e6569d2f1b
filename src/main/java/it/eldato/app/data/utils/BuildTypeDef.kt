/*
 * Defines a source-retained string annotation plus build type name constants.
 */
package it.eldato.app.data.utils

import androidx.annotation.StringDef

/*
*  Use it like following:
* @BuildTypeDef String buildTypeName
*/
@StringDef(BuildTypeDef.DEBUG, BuildTypeDef.RELEASE)
@Retention(AnnotationRetention.SOURCE)
annotation class BuildTypeDef {
    /**
     * Only DEBUG and RELEASE appear in the StringDef, so PRE_PROD and FULL_2 are plain constants
     * outside that check.
     */
    companion object {
        const val DEBUG = "debug"
        const val RELEASE = "release"
        const val PRE_PROD = "preProd"
        const val FULL_2 = "full2"
    }
}
