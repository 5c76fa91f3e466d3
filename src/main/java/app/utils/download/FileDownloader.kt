/*
 * A thin wrapper that hands each video or photo download to Downloader, using its MP4 or JPEG
 * method.
 */
package app.utils.download

import android.content.Context
import app.buzz.core.media.Downloader

/**
 * Saves posts' media into Pictures/Buzz plus folder, through the system download manager.
 */
class FileDownloader(private val context: Context) {

    /**
     * A new Downloader is built for every call, so nothing is kept between downloads.
     */
    fun downloadVideo(url: String, fileName: String, title: String, folder: String) =
        Downloader(context).downloadMP4ToLocalDirectory(url, fileName, title, folder)

    fun downloadPhoto(url: String, fileName: String, title: String, folder: String) =
        Downloader(context).downloadJPEGToLocalDirectory(url, fileName, title, folder)
}
