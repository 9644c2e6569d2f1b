package com.ey.androidutils.intent

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.browser.customtabs.CustomTabsIntent
import timber.log.Timber

/**
 * Builds and launches the intents that hand a job to another app: browser, dialer, mail, store,
 * WhatsApp, file viewer, camera and document picker.
 */
object IntentUtils {
    private const val WHATSAPP_PACKAGE_NAME = "com.whatsapp"

    fun buildWebSiteIntent(uri: Uri): Intent = Intent(Intent.ACTION_VIEW, uri)

    fun buildWebSiteIntent(url: String): Intent = buildWebSiteIntent(Uri.parse(url))

    /**
     * The page opens in a Custom Tab when a browser supports it, otherwise in the browser.
     */
    fun buildChromeCustomTabIntent(uri: Uri): Intent =
        CustomTabsIntent.Builder().build().intent.apply { data = uri }

    /**
     * Opens the store page of [packageName] in the store app.
     */
    fun buildOpenPlayStoreIntent(packageName: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))

    /**
     * Views a file given by a content uri (e.g. of a FileProvider); the type comes from the file
     * extension and the viewer gets read permission on the uri.
     */
    fun buildOpenFileIntent(uri: Uri): Intent {
        val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
        return Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, mimeType)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    /**
     * A chat with [phone] in WhatsApp, with [text] already typed.
     */
    fun buildWhatsAppIntent(phone: String, text: String): Intent =
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://api.whatsapp.com/send?phone=$phone&text=${Uri.encode(text)}"),
        ).setPackage(WHATSAPP_PACKAGE_NAME)

    /**
     * The camera writes the picture to [photoUri].
     */
    fun buildCaptureImageIntent(photoUri: Uri): Intent =
        Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)

    /**
     * Picks one openable document of [type], a MIME type that may hold wildcards, limited to
     * [mimeTypes].
     */
    fun buildPickDocumentIntent(type: String, mimeTypes: Array<String>): Intent =
        Intent(Intent.ACTION_GET_CONTENT)
            .setType(type)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)

    /**
     * Starts [intent]; when no app can handle it, [onActivityNotFound] runs instead.
     */
    fun openIntent(intent: Intent, context: Context, onActivityNotFound: () -> Unit) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "No activity found for $intent")
            onActivityNotFound()
        }
    }

    fun launchWebSiteIntent(context: Context, uri: Uri) {
        openIntent(buildWebSiteIntent(uri), context) {}
    }

    fun launchWebSiteIntent(context: Context, url: String) {
        launchWebSiteIntent(context, Uri.parse(url))
    }

    /**
     * Opens the dialer with the number of a "tel:" [uri]; the user starts the call.
     */
    fun launchCallIntent(context: Context, uri: Uri) {
        openIntent(Intent(Intent.ACTION_DIAL, uri), context) {}
    }

    /**
     * Opens a mail app on a "mailto:" address.
     */
    fun launchMailIntent(context: Context, mailTo: String) {
        openIntent(Intent(Intent.ACTION_SENDTO, Uri.parse(mailTo)), context) {}
    }

    /**
     * Opens the store page of [packageName], in the store app or else in the browser.
     */
    fun openAppPlayStore(context: Context, packageName: String) {
        openIntent(buildOpenPlayStoreIntent(packageName), context) {
            launchWebSiteIntent(context, "https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    /**
     * Opens the app of [packageName] if it is installed, its store page otherwise.
     */
    fun openAppByPackageOrOpenPlayStore(context: Context, packageName: String) {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
        if (launchIntent != null) {
            openIntent(launchIntent, context) { openAppPlayStore(context, packageName) }
        } else {
            openAppPlayStore(context, packageName)
        }
    }

    /**
     * Starts a WhatsApp [intent]; without WhatsApp its store page opens.
     */
    fun launchWhatsAppOrOpenStore(context: Context, intent: Intent) {
        openIntent(intent, context) { openAppPlayStore(context, WHATSAPP_PACKAGE_NAME) }
    }

    fun shareText(context: Context, textToShare: String) {
        val sendIntent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, textToShare)
        context.startActivity(Intent.createChooser(sendIntent, null))
    }
}
