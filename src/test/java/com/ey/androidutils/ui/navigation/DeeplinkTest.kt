/*
 * Tests deep link schema matching and building a URI from nav args. Resources is replaced by a
 * subclass whose getString returns the schema for any id, so the resource ids of billDetail need
 * not exist.
 */
package com.ey.androidutils.ui.navigation

import android.app.Application
import android.content.res.Resources
import android.net.Uri
import com.ey.androidutils.presentation.viewmodel.DeepLinkAttribute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeeplinkTest {

    private val schema = "eldato://app/bills/detail"

    /**
     * The three-argument Resources constructor is deprecated, hence the suppression. The subclass
     * reuses the app's assets, metrics and configuration.
     */
    @Suppress("DEPRECATION")
    private val resources = RuntimeEnvironment.getApplication().resources.let { res ->
        object : Resources(res.assets, res.displayMetrics, res.configuration) {
            override fun getString(id: Int): String = schema
        }
    }

    /**
     * getString ignores its id, so any values serve here.
     */
    private val billDetail = object : DeeplinkDef {
        override val uriSchemaStringRes: Int = 1
        override val fragmentResId: Int = 2
    }

    /**
     * billId fills the wildcard named by its attribute, bill_id. year has no attribute and fills
     * {year} under its property name.
     */
    data class BillArgs(
        @DeepLinkAttribute("bill_id") val billId: String,
        val year: Int,
    )

    @Test
    fun `a deeplink matches its schema whatever its query and fragment`() {
        /**
         * Query and fragment are ignored, but the path and the scheme must match: the list path
         * and the https scheme both fail.
         */
        assertTrue(billDetail.matchSchema(resources, Uri.parse("$schema?billId=42#top")))
        assertFalse(billDetail.matchSchema(resources, Uri.parse("eldato://app/bills/list")))
        assertFalse(billDetail.matchSchema(resources, Uri.parse("https://app/bills/detail")))
    }

    @Test
    fun `wildcards are filled from the nav args, named by their deep link attribute`() {
        // {bill_id} becomes B7 and {year} becomes 2024.
        val uri = buildDeepLinkUriWithNavArgs("eldato://app/bills/{bill_id}?year={year}", BillArgs("B7", 2024))

        assertEquals("eldato://app/bills/B7?year=2024", uri.toString())
    }

    @Test
    fun `strict building fails on a nav arg without wildcard`() {
        // year has no wildcard in this template, so strict mode throws. The default mode drops
        // year and builds the URI.
        assertThrows(IllegalArgumentException::class.java) {
            buildDeepLinkUriWithNavArgs("eldato://app/bills/{bill_id}", BillArgs("B7", 2024), strict = true)
        }
        assertEquals(
            "eldato://app/bills/B7",
            buildDeepLinkUriWithNavArgs("eldato://app/bills/{bill_id}", BillArgs("B7", 2024)).toString(),
        )
    }
}
