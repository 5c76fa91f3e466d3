/*
 * Resolves the fragment's page URL to a direct video URL, then stores it and plays it.
 */
package app.photo

import app.buzz.core.PostUrlHelper

class ValueLoadContinuation(
    private val fragment: VideoFragment
) {
    suspend operator fun invoke() {
        val url = PostUrlHelper.extractUrlFromWebsite(website = fragment.videoUrlFragment)
        // An empty result keeps the old URL and plays nothing.
        if (url.isNotEmpty()) {
            fragment.videoUrlFragment = url
            fragment.playVideo(url)
        }

    }
}
