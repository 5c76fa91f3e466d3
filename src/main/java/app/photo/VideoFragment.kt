/*
 * Shows one GIF or video post full screen in an ExoPlayer view, with a toolbar menu and an
 * optional banner ad. onCreate reads the post and ad config from the arguments. onViewCreated then
 * wires the toolbar, banner and touch handling, and either plays the post's URL at once or hands a
 * page-hosted post to ValueLoadContinuation. Playback and the banner follow resume and pause, and
 * onDestroyView cancels queued hides, restores the system bars and releases the player and ad. The
 * Java listener classes reach the fragment through the @JvmField fields and the static wrappers in
 * the companion object.
 */
package app.photo

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.buzz.core.ContentPrefs
import app.buzz.core.PicturesStorage
import app.buzz.core.PostUrlHelper
import app.buzz.core.media.Downloader
import app.core.hasStoragePermission
import app.databinding.VideoPlayerBaseBinding
import app.main.Analytics
import app.utils.afterLayout
import app.utils.showSnackbar
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.gms.ads.AdView
import com.raltarex.buzz.R
import com.raltarex.buzz.data.firestore.Ads
import com.raltarex.buzz.data.post.PostData
import kotlinx.coroutines.launch

/**
 * Plays a GIF / video post ("post_data") full screen; "ads_config" decides the banner. A tap on the
 * player toggles fullscreen, which also starts 2 s after the tracks are known.
 */
class VideoFragment : Fragment() {

    @JvmField
    var isAdLoaded = false

    /**
     * Created only when the config enables the video banner, so otherwise it stays null and every
     * lifecycle call on it goes through a safe call.
     */
    @JvmField
    var adView: AdView? = null

    /**
     * Assigned in onCreateView and never cleared; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VideoPlayerBaseBinding

    /**
     * Null until playVideo runs, and null again after onDestroyView releases it. For a page-hosted
     * post it stays null while the mp4 address is read, so onResume and onPause leave it alone
     * then.
     */
    @JvmField
    var player: SimpleExoPlayer? = null

    @JvmField
    var isFullscreen = false

    /** Set by PlaybackStateListener: whether the video has an audio track. */
    @JvmField
    var isPageVisible = false

    @JvmField
    var gestureDetector: GestureDetector? = null

    /** The playing URL; a redgifs / gfycat page URL until ValueLoadContinuation resolves its mp4. */
    var videoUrlFragment = ""

    private var postData: PostData? = null
    private var ads: Ads? = null
    /**
     * Bound to the main looper, so ToolbarAutoHide runs on the UI thread; onDestroyView empties it
     * so no queued hide reaches a torn-down view.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment created without arguments keeps both fields null, which disables the banner
        // and makes onViewCreated return before any playback.
        arguments?.let {
            postData = it.getParcelable("post_data")
            ads = it.getParcelable("ads_config")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.inflateMenu(R.menu.detail_menu)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.navigationIcon?.setTint(resources.getColor(R.color.colorWhite))
        binding.toolbar.setNavigationOnClickListener(BackClickListener(this))
        // Menu clicks go to VideoToolbarMenuListener, which calls back through the static wrappers
        // in the companion object.
        binding.toolbar.setOnMenuItemClickListener(VideoToolbarMenuListener(this))

        // Comparing with true treats a missing ads config the same as a disabled banner.
        if (ads?.isVideoBannerAdEnable == true) {
            adView = AdView(view.context)
            binding.adViewContainer.addView(adView)
            binding.adViewContainer.afterLayout(AdBannerSetup(this))
        }

        gestureDetector = GestureDetector(view.context, FullscreenTapListener(this))
        binding.playerView.setOnTouchListener(PlayerTouchListener(this))

        // Without a post, the toolbar and banner are still set up but no player is built, so
        // player stays null.
        val post = postData ?: return
        videoUrlFragment = PostUrlHelper.getVideoUrl(post, true)
        if (post.domain == "redgifs.com" || post.domain == "gfycat.com") {
            // The post links to a page; its mp4 address is read from the page first.
            viewLifecycleOwner.lifecycleScope.launch { ValueLoadContinuation(this@VideoFragment)() }
        } else {
            playVideo(videoUrlFragment)
        }
    }

    fun playVideo(url: String) {
        val exoPlayer = SimpleExoPlayer.Builder(requireContext()).build()
        player = exoPlayer
        binding.playerView.player = exoPlayer
        // The listener is added before prepare so it sees every state change from the first
        // buffering on.
        exoPlayer.addListener(PlaybackStateListener(this, exoPlayer))
        // REPEAT_MODE_ALL loops the single item, so a short clip restarts without end, like a GIF.
        exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
        exoPlayer.setMediaItem(MediaItem.fromUri(url))
        exoPlayer.playWhenReady = true
        // prepare comes after setMediaItem so there is something to load; with playWhenReady
        // already true, playback begins once enough is buffered.
        exoPlayer.prepare()
    }

    /** Hides the controls, the toolbar and the system bars; FullscreenTapListener undoes it. */
    fun enterFullscreen() {
        binding.playerView.hideController()
        isFullscreen = true
        // onDestroyView resets these flags to SYSTEM_UI_FLAG_VISIBLE, so leaving the screen brings
        // the system bars back.
        activity?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // Only the alpha is animated, so the toolbar keeps its place in the layout.
        binding.toolbar.animate().alpha(0.0f).start()
    }

    /** Enters fullscreen 2 s later, unless the user has toggled it or opened the menu (ToolbarAutoHide). */
    fun scheduleHide() {
        // Each call queues another runnable; onDestroyView drops all pending ones together.
        handler.postDelayed(ToolbarAutoHide(this), 2000)
    }

    /**
     * Over-18 posts stay paused while the content setting is off, as the feed blocks them there;
     * otherwise a video with sound (isPageVisible) shows the audio hint.
     */
    fun handleNsfwState() {
        // ContentPrefs is read fresh on each call. A null postData counts as not over-18 and falls
        // through to the audio-hint branch.
        if (postData?.over18 == true && !ContentPrefs(requireContext()).isContentEnabled()) {
            // Only pauses; the player and its media item are kept.
            player?.playWhenReady = false
        } else if (isPageVisible) {
            binding.rootLayout.showSnackbar(R.string.txt_audio_hint)
        }
    }

    /** Saves the video as <post id>.<extension> into Pictures/Buzz, or asks for the storage permission. */
    fun downloadVideo() {
        if (!requireContext().hasStoragePermission()) {
            // Uses request code 0. onRequestPermissionsResult ignores the code and reruns this
            // whole method when the first result is granted.
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
            return
        }
        val post = postData ?: return
        Analytics.logVideoDownload(VideoFragment::class.java.simpleName)
        // For post id "abc" and a URL ending in "clip.mp4", the file name is "abc.mp4".
        val fileName = "${post.id}.${MimeTypeMap.getFileExtensionFromUrl(videoUrlFragment)}"
        // Checked before starting, so a repeat tap on a video already saved only shows a message.
        if (PicturesStorage.fileExists(requireContext(), fileName)) {
            binding.rootLayout.showSnackbar(R.string.file_already_exist)
        } else if (videoUrlFragment.isNotEmpty()) {
            // Reached only with a non-empty URL, so while videoUrlFragment is still empty the tap
            // does nothing.
            binding.rootLayout.showSnackbar(getString(R.string.txt_download_started))
            Downloader(requireContext()).downloadMP4ToLocalDirectory(videoUrlFragment, fileName, post.title, "/")
        }
    }

    /** A granted storage permission goes on with the download. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // An empty grantResults, as when the request is dismissed, gives null from firstOrNull, so
        // no download starts.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) downloadVideo()
    }

    /** Shares the link to the post. */
    fun shareLink() {
        Analytics.logVideoShare(VideoFragment::class.java.simpleName)
        val intent = Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_TEXT, "https://www.reddit.com" + postData?.permalink)
            .setType("text/plain")
        // A chooser with no title lets the user pick the sharing app each time.
        startActivity(Intent.createChooser(intent, null))
    }

    /** Opens the post in the preferred browser (id_browser_package), else in any browser. */
    fun openInBrowser() {
        Analytics.logOpenInBrowser(VideoFragment::class.java.simpleName)
        val uri = Uri.parse("https://www.reddit.com" + postData?.permalink)
        try {
            // setPackage makes the intent explicit. When that browser is not installed,
            // startActivity throws ActivityNotFoundException and the catch retries without a
            // package.
            startActivity(Intent(Intent.ACTION_VIEW, uri).setPackage(getString(R.string.id_browser_package)))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, so playback and the banner follow whether the fragment is resumed.
        player?.playWhenReady = true
        adView?.resume()
    }

    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
        adView?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared first so a pending ToolbarAutoHide cannot run against the view being torn down.
        handler.removeCallbacksAndMessages(null)
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        player?.release()
        // Nulled after release, so onResume or onPause on a recreated view leave the released
        // player alone until playVideo runs again.
        player = null
        // The ad listener is cleared and the ad taken out of its container before destroy is
        // called.
        adView?.setAdListener(null)
        binding.adViewContainer.removeAllViews()
        adView?.destroy()
    }

    /** Static forms of the actions, as the Java listeners call them. */
    companion object {
        @JvmStatic fun getBinding(fragment: VideoFragment) = fragment.binding
        @JvmStatic fun enterFullscreen(fragment: VideoFragment) = fragment.enterFullscreen()
        @JvmStatic fun scheduleHide(fragment: VideoFragment) = fragment.scheduleHide()
        @JvmStatic fun handleNsfwState(fragment: VideoFragment) = fragment.handleNsfwState()
        @JvmStatic fun downloadVideo(fragment: VideoFragment) = fragment.downloadVideo()
        @JvmStatic fun shareLink(fragment: VideoFragment) = fragment.shareLink()
        @JvmStatic fun openInBrowser(fragment: VideoFragment) = fragment.openInBrowser()
    }
}
