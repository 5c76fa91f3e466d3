/*
 * Works out media URLs for a post: a direct or preview image link, a video link chosen by domain
 * and by which fields are set, and a preferred thumbnail resolution written back onto the post.
 * For videos, getDownloadUrl asks getVideoUrl for a link, and for redgifs or gfycat pages it
 * scrapes the page with extractUrlFromWebsite. applyPreferredResolution changes the PostData it is
 * given and returns that same object.
 */
package app.buzz.core

import com.raltarex.buzz.data.post.ImageResolution
import com.raltarex.buzz.data.post.PostData
import com.raltarex.buzz.data.post.PostResolution

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

object PostUrlHelper {

    suspend fun getDownloadUrl(postData: PostData, isVideo: Boolean, preferFallback: Boolean): String {
        val downloadUrl = if (!isVideo) {
            // Only these two suffixes count as direct images; any other image post uses the source
            // of the first preview image, or an empty string when there is none.
            if (postData.url.endsWith(".jpg") || postData.url.endsWith(".png")) {
                postData.url
            } else {
                postData.preview?.images?.let { images ->
                    if (images.isNotEmpty()) {
                        val imagePreview = images[0].source
                        // Turns HTML-escaped "&amp;" into "&" so the query string is usable.
                        imagePreview.url.replace("amp;", "")
                    } else {
                        ""
                    }
                } ?: ""
            }
        } else {
            val url = getVideoUrl(postData, preferFallback)

            // For these domains getVideoUrl returns the post's page URL, so the page is scraped
            // for an .mp4 link; if nothing is found, the page URL itself is returned.
            if (postData.domain == "redgifs.com" || postData.domain == "gfycat.com") {
                extractUrlFromWebsite(url).let {
                    if (it.isNotEmpty()) it else url
                }
            } else {
                url
            }
        }
        return downloadUrl
    }

    fun applyPreferredResolution(postData: PostData): PostData {
        postData.preview?.images?.forEach { image ->
            if (image.resolutions.isNotEmpty()) {
                // Create a map of resolutions
                val resolutionsMap = image.resolutions.reversed().associate {
                    // associate keeps the last value for a repeated key, so reversing first makes
                    // the earliest entry with a given width win.
                    it.width to PostResolution(it.url, it.width, it.height)
                }
                // Widths are tried in this order, so an image with 108, 216 and 640 gets 640,
                // because 960 is absent.
                val preferredWidths = listOf(960, 640, 320, 216, 108)

                for (width in preferredWidths) {
                    if (resolutionsMap.containsKey(width)) {
                        resolutionsMap[width]?.let { res ->
                            postData.imageResolution = ImageResolution(
                                res.url?.replace("amp;", "").toString(),
                                res.width,
                                res.height
                            )
                            // This returns on the first image that has a listed width, so later
                            // images are never checked.
                            return postData
                        }
                    }
                }
            }
        }

        // Fallback if no suitable resolution is found
        setResolution(postData, postData.url, 0, 0)
        // This is reached only when no image has any listed width, and it stores the post URL with
        // a size of 0 by 0.
        return postData
    }

    fun getVideoUrl(postData: PostData, preferFallback: Boolean): String {
        // The first matching branch wins, so a v.redd.it post ending in .gifv takes the v.redd.it
        // branch.
        return when {
            postData.domain == "redgifs.com" || postData.domain == "gfycat.com" -> {
                postData.url
            }

            postData.domain == "v.redd.it" -> {
                if (preferFallback) postData.media?.redditVideo?.fallbackUrl ?: ""
                else postData.media?.redditVideo?.dashUrl ?: ""
            }

            postData.url.endsWith(".gifv") -> {
                postData.url.replace(".gifv", ".mp4")
            }

            postData.preview?.redditVideoPreview != null -> {
                postData.preview.redditVideoPreview.fallbackUrl.toString()
            }

            postData.secureMediaEmbed?.mediaDomainUrl != null -> {
                postData.secureMediaEmbed?.mediaDomainUrl.toString()
            }

            postData.media?.redditVideo != null -> {
                postData.media.redditVideo.fallbackUrl.toString()
            }

            else -> {
                if (postData.url.endsWith(".mp4")) postData.url
                else ""
            }
        }
    }

    fun setResolution(postData: PostData, url: String, width: Int, height: Int) {
        postData.imageResolution = ImageResolution(url, width, height)
    }

    suspend fun extractUrlFromWebsite(url: String): String {
        return try {
            withContext(Dispatchers.IO) {
                // Jsoup's get() is a blocking network fetch, which is why it runs on the IO
                // dispatcher.
                val responseBody: Document = Jsoup.connect(url).get()
                val videoElements: Elements = responseBody.select("meta[content$=.mp4]")

                for (element in videoElements) {
                    // The abs: prefix checks that the attribute can be resolved to an absolute
                    // URL, and attr then returns that absolute form.
                    if (element.hasAttr("abs:content")) {
                        return@withContext element.attr("abs:content")
                    }
                }
                ""
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; every other failure yields an
            // empty string.
            throw e
        } catch (e: Exception) {
            ""
        }
    }
}
