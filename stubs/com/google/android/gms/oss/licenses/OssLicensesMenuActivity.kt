// Stand-in for the OSS licences screen of play-services-oss-licenses
// (com.google.android.gms.oss.licenses), which no registry here serves: a plain activity listing
// the open-source libraries the app is built with and their licences.
// It must be declared in the manifest.
package com.google.android.gms.oss.licenses

import android.app.Activity
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView

class OssLicensesMenuActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Open source licenses"
        setContentView(
            ListView(this).apply {
                adapter = ArrayAdapter(
                    this@OssLicensesMenuActivity,
                    android.R.layout.simple_list_item_1,
                    LIBRARIES.map { (name, license) -> "$name\n$license" },
                )
            }
        )
    }

    private companion object {
        const val APACHE_2 = "Apache License 2.0"
        const val ANDROID_SDK = "Android Software Development Kit License"

        /**
         * This list is fixed, unlike the library's activity, which lists the libraries its Gradle
         * plugin recorded at build time; tapping an entry here opens no licence text.
         */
        val LIBRARIES = listOf(
            "AndroidX (AppCompat, Core, Fragment, Lifecycle, Navigation, RecyclerView, WorkManager, ...)" to APACHE_2,
            "Material Components for Android" to APACHE_2,
            "ConstraintLayout" to APACHE_2,
            "FlexboxLayout" to APACHE_2,
            "Media3" to APACHE_2,
            "Dagger / Hilt" to APACHE_2,
            "Firebase Android SDK" to APACHE_2,
            "Google Play services" to ANDROID_SDK,
            "Maps SDK for Android Utility Library" to APACHE_2,
            "Maps Android KTX" to APACHE_2,
            "Tink" to APACHE_2,
            "Kotlin Standard Library" to APACHE_2,
            "kotlinx.coroutines" to APACHE_2,
            "kotlinx.serialization" to APACHE_2,
            "OkHttp" to APACHE_2,
            "Retrofit" to APACHE_2,
            "Moshi" to APACHE_2,
            "Timber" to APACHE_2,
            "Glide" to "BSD, part MIT and Apache License 2.0",
            "Lottie for Android" to APACHE_2,
            "AndroidSVG" to APACHE_2,
            "Calendar (kizitonwose)" to "MIT License",
            "MPAndroidChart" to APACHE_2,
        )
    }
}
