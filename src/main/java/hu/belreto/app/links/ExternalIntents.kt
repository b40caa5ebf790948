/*
 * Starts other apps through implicit intents: a browser for a URL, the dialer for a phone number,
 * or an email client with optional attachments. The three email methods funnel into
 * sendEmailWithFiles, with each one wrapping its input into a file list on the way. Every launch
 * catches ActivityNotFoundException and only logs a warning, so callers get no signal that nothing
 * opened.
 */
package hu.belreto.app.links

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v4.content.FileProvider
import com.logging.core.Logger
import java.io.File

object ExternalIntents {

    fun openUrl(url: String?, context: Context) {
        if(url.isNullOrEmpty().not()) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            try {
                // A URL without a scheme, or a device without a browser, has no activity to open it.
                context.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                Logger.warn("No activity can open $url")
            }
        } else {
            Logger.warn("Url cannot be opened, because it is not specified")
        }
    }

    fun dial(phone: String?, context: Context) {
        // Uri.fromParts builds a tel: URI with the number as its scheme-specific part. ACTION_DIAL
        // only fills in the dialer, so placing the call is left to the user.
        val i = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null))
        try {
            context.startActivity(i)
        } catch (ex: ActivityNotFoundException) {
            Logger.warn("Dialer not found")
        }
    }

    /**
     * The defaults let callers pass only the address, but then the context must be passed by name,
     * because it follows the defaulted parameters.
     */
    fun sendEmail(email: String, subject: String = "", text: String = "", context: Context) {
        ExternalIntents.sendEmailWithFile(email, subject, text, null, context)
    }

    fun sendEmailWithFile(email: String, subject: String, text: String, file: File?, context: Context) {
        // A null file becomes an empty list rather than null, so sendEmailWithFiles still takes
        // its attachment branch, with zero URIs.
        val fileList = ArrayList<File>()
        if (file != null) {
            fileList.add(file)
        }
        ExternalIntents.sendEmailWithFiles(email, subject, text, fileList, context)
    }

    fun sendEmailWithFiles(email: String, subject: String, text: String, file: List<File>?, context: Context) {
        // ACTION_SEND_MULTIPLE with the rfc822 MIME type is used even without attachments, so the
        // same set of mail-handling apps is offered either way.
        val i = Intent(Intent.ACTION_SEND_MULTIPLE)
        i.type = "message/rfc822"
        i.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        i.putExtra(Intent.EXTRA_SUBJECT, subject)
        i.putExtra(Intent.EXTRA_TEXT, text)

        if (file != null) {
            val uriList = ArrayList<Uri>()
            for (f in file) {
                // Each file is shared as a content URI from the provider whose authority is the
                // package name plus ".fileprovider". The read-URI flag below lets the chosen app
                // open those URIs.
                val uri = FileProvider.getUriForFile(context, context.applicationContext.packageName + ".fileprovider", f)
                uriList.add(uri)
            }
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uriList))
        }

        try {
            // Wrapping the intent in a chooser makes the user pick an app each time, instead of a
            // remembered default being used.
            context.startActivity(Intent.createChooser(i, "Send mail..."))
        } catch (ex: ActivityNotFoundException) {
            Logger.warn("E-mail client not found")
        }
    }
}
