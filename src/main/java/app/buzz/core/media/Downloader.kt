/*
 * Builds a DownloadManager request for a remote file and enqueues it, so the system does the
 * transfer and shows a notification during and after it. The typed helpers only fix the MIME type.
 * download leaves the type to the system when none is given, and returns the id DownloadManager
 * assigns to the queued download.
 */
package app.buzz.core.media

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

/**
 * Hands downloads to the system DownloadManager, which saves them as
 * Pictures/Buzz + folder + fileName (folder is "/" or "/private/"); see PicturesStorage.
 */
class Downloader(private val context: Context) {

    fun downloadMP4ToLocalDirectory(url: String, fileName: String, title: String, folder: String) =
        download(url, fileName, title, folder, "video/mp4")

    fun downloadJPEGToLocalDirectory(url: String, fileName: String, title: String, folder: String) =
        download(url, fileName, title, folder, "image/jpeg")

    @JvmOverloads
    fun download(url: String, fileName: String, title: String, folder: String, mimeType: String? = null): Long {
        // The folder must start and end with a slash: folder "/" and fileName "a.mp4" give
        // Pictures/Buzz/a.mp4.
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(title)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, "Buzz$folder$fileName")
        if (mimeType != null) request.setMimeType(mimeType)
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        return manager.enqueue(request)
    }
}
