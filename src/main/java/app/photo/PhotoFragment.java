/*
 * Shows one post's image full-screen with toolbar actions to share it, open the post in a browser,
 * or download it, plus an optional banner ad. onCreate reads the post and ad config from the
 * fragment arguments, and onViewCreated wires the toolbar, ad container, image loading, tap
 * listeners and a delayed runnable. Downloading goes through downloadWithPermission: it downloads
 * to the default folder straight away, or it asks for storage permission, and a granted result
 * opens a bottom sheet whose rows reach downloadImage through onClick. hideSystemUi and
 * showSystemUi keep isFullscreen in step with the system UI flags, and the lifecycle callbacks
 * recolor the window and pause, resume or tear down the ad.
 */
package app.photo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableKt;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.main.Analytics;
import app.buzz.core.PicturesStorage;
import app.buzz.core.ThemePrefs;
import app.buzz.core.media.Downloader;
import app.core.CoreExtensionsKt;
import app.databinding.PhotoLayoutBinding;
import app.utils.ViewExtensionsKt;

import com.raltarex.buzz.R;
import com.raltarex.buzz.data.firestore.Ads;
import com.raltarex.buzz.data.post.ImageResolution;
import com.raltarex.buzz.data.post.PostData;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.transition.MaterialSharedAxis;

import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Photo Fragment is responsible to show Image in Fullscreen mode
 */

public final class PhotoFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView, so every method that touches it must run after the view exists.
     */
    public PhotoLayoutBinding binding;
    public ThemePrefs themeManager;
    /**
     * Reassigned by downloadImage; onViewCreated declares its own local of the same name, so
     * loading the image leaves this field unchanged.
     */
    public String downloadUrl = "";
    public Bitmap bitmap;
    /**
     * Created only when storage permission is granted; onClick dismisses it, and only the sheet's
     * two rows have this fragment as their click listener.
     */
    public BottomSheetDialog downloadBottomSheet;
    public Ads ads;
    public AdView adView;
    public boolean adLoaded;

    public PostData postData;
    public Handler handler;
    public View decorView;

    /**
     * Set to true by hideSystemUi and to false by showSystemUi.
     */
    public boolean isFullscreen;
    /**
     * Prefix placed between the public Pictures directory and a folder code in getDownloadPath2,
     * e.g. "/Buzz" + "/private/" gives ".../Pictures/Buzz/private/".
     */
    public final String folderName = "/Buzz";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        themeManager = new ThemePrefs(requireContext());

        final Bundle bundle = getArguments();

        // Arguments are optional; without them postData and ads stay null, so image loading and
        // the banner ad are skipped later.
        if (bundle != null) {
            postData = bundle.getParcelable("post_data");
            ads = bundle.getParcelable("ads_config");
        }

        // enter and exit transitions of 400 ms
        MaterialSharedAxis enterTransition = new MaterialSharedAxis(MaterialSharedAxis.Z, true);
        // The enter axis is created with forward true and the return axis with false, so the Z
        // motion runs in the opposite direction when the fragment returns.
        enterTransition.setDuration(400L);
        setEnterTransition(enterTransition);
        MaterialSharedAxis exitTransition = new MaterialSharedAxis(MaterialSharedAxis.Z, false);
        exitTransition.setDuration(400L);
        setReturnTransition(exitTransition);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_photo, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        binding.toolbar.inflateMenu(R.menu.detail_menu);
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);

        final Drawable shareDrawable = binding.toolbar.getNavigationIcon();
        // Tints the navigation icon set just above, which is the back arrow, white.
        if (shareDrawable != null) shareDrawable.setTint(getResources().getColor(R.color.colorWhite));
        binding.toolbar.setNavigationOnClickListener(new CloseClickListener(this));

        binding.toolbar.setOnMenuItemClickListener(new ToolbarMenuListener(this));

        // Captured once here; the system-UI methods below fetch the decor view again from the
        // window instead of using this field.
        decorView = requireActivity().getWindow().getDecorView();

        // The banner is built only when an ad config exists and enables it; otherwise adView stays
        // null, and every later ad call checks for null.
        if (null != ads && ads.isPhotoBannerAdEnable()) {
            adView = new AdView(view.getContext());

            binding.adViewContainer.addView(adView);
            ViewExtensionsKt.afterLayout(binding.adViewContainer, new AdBannerInitializer(this));
        }

        if (null != postData) {
            // A palette value of 1 selects black; any other value is used directly as the
            // background color, e.g. a palette of 1 gives colorBlack.
            binding.parentLayoutPhoto.setBackgroundColor(postData.getPalette() != 1 ? postData.getPalette() : getResources().getColor(R.color.colorBlack));
            ImageResolution image = postData.getImageResolution();
            // Prefers the resolution's URL and falls back to the post URL when the resolution or
            // its URL is null.
            String downloadUrl = image != null && image.getUrl() != null ? image.getUrl() : postData.getUrl();
            CoreExtensionsKt.loadImage(binding.photoView, downloadUrl, new PhotoLoadListener(this));
        }
        try {
            binding.photoView.setOnPhotoTapListener(new PhotoTapListener(this));
            binding.photoView.setOnOutsidePhotoTapListener(new PhotoSingleTapListener(this));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        handler = new Handler();
        // Handler() binds to the main looper because onViewCreated runs on the main thread; the
        // runnable fires 2000 ms later.
        handler.postDelayed(new ToolbarVisibilityRunnable(this), 2000);
    }

    /**
     * Downloads the image to the default folder or asks for the storage permission
     */
    public final void downloadWithPermission() {
        // With permission already held, the file goes straight to the default "/" folder and no
        // folder choice is shown.
        if (CoreExtensionsKt.hasStoragePermission(requireContext())) {
            downloadImage("/");
        } else {
            // Request code 989 is matched in onRequestPermissionsResult, which shows the folder
            // chooser instead of downloading directly.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 989);
        }
    }

    /**
     * Start downloading image
     *
     * @param folderName sub-folder of the download path
     */
    public final void downloadImage(String folderName) {

        if (null != postData) {

            final String extension;

            // URL priority: the resolution URL, then the download URL, the preview URL and the
            // post URL, with an empty string when all of them are empty.
            if (null != postData.getImageResolution()) {

                ImageResolution image = postData.getImageResolution();

                downloadUrl = String.valueOf(image != null ? image.getUrl() : null);

            } else if (postData.getDownloadUrl().length() > 0) {
                downloadUrl = postData.getDownloadUrl();

            } else if (postData.getPreviewUrl().length() > 0) {

                downloadUrl = postData.getPreviewUrl();
            } else if (postData.getUrl().length() > 0) {
                downloadUrl = postData.getUrl();
            } else {

                downloadUrl = "";
            }

            // An empty URL ends the method silently, with no snackbar.
            if (downloadUrl.length() > 0) {

                // The extension is taken from the URL and joined to the post id, e.g.
                // ".../abc.jpg" for post "x1" gives "x1.jpg".
                extension = MimeTypeMap.getFileExtensionFromUrl(downloadUrl);

                final String fileName = postData.getId() + "." + extension;

                // Duplicates are detected by file name only; an existing file gives a snackbar and
                // no download.
                if (PicturesStorage.fileExists(requireContext(), fileName)) {

                    ViewExtensionsKt.showSnackbar(binding.parentLayoutPhoto, R.string.file_already_exist);
                } else {
                    Analytics.INSTANCE.logPhotoDownload(PhotoFragment.class.getSimpleName());
                    ViewExtensionsKt.showSnackbar(binding.parentLayoutPhoto, getString(R.string.txt_download_started));
                    // folderName here is the parameter ("/" or "/private/"), which shadows the
                    // "/Buzz" field.
                    new Downloader(requireContext()).download(downloadUrl, fileName, postData.getTitle(), folderName);
                }

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                // Restores visible system UI on resume, undoing the low-profile flag set by
                // hideSystemUi.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
        // Mirrors the background choice in onViewCreated: a palette of 1 gives a black status bar,
        // and any other palette value is used as the color.
        if (postData != null && postData.getPalette() == 1) {
            final Activity activity1 = getActivity();
            if (activity1 != null) {
                Window window = activity1.getWindow();
                if (window != null)
                    window.setStatusBarColor(getResources().getColor(R.color.colorBlack));

            }
        } else {
            Activity activity1 = getActivity();
            if (activity1 != null) {
                Window window = activity1.getWindow();
                if (window != null) {
                    window.setStatusBarColor(postData != null ? postData.getPalette() : 1);
                }
            }
        }

        if (null != adView) {
            // Paired with adView.pause() in onPause.
            adView.resume();
        }
    }

    /**
     * Helper method to hide system ui
     */

    public final void hideSystemUi() {
        isFullscreen = true;

        final Activity activity = getActivity();
        if (activity != null) {
            final Window window = activity.getWindow();
            if (window != null) {
                final View decorView = window.getDecorView();
                if (decorView != null)
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
        }

        binding.toolbar.animate().alpha(0.0f).start();
    }

    /**
     * Helper method to show system ui
     */
    public final void showSystemUi() {
        isFullscreen = false;

        final Activity activity = getActivity();
        if (activity != null) {
            final Window window = activity.getWindow();
            if (window != null) {
                final View decorView = window.getDecorView();
                if (decorView != null)
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }

        binding.toolbar.animate().alpha(1.0f).start();
    }

    /**
     * Helper method to open post in browser
     */

    public final void openInBrowser() {

        Analytics.INSTANCE.logOpenInBrowser(PhotoFragment.class.getSimpleName());
        // The URL is the site base plus the post permalink.
        final String url = "https://www.reddit.com" + (postData != null ? postData.getPermalink() : null);
        final Intent intent = new Intent(Intent.ACTION_VIEW);

        // A freshly built intent never has this extra, so the null session binder is always added;
        // under the Custom Tabs protocol the presence of this extra marks the intent as a Custom
        // Tabs request.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            final Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(extras);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        intent.putExtras(new Bundle());

        // Restricting the intent to the browser package from resources throws
        // ActivityNotFoundException when that app is absent, and the catch below then retries with
        // a plain ACTION_VIEW that the system resolves.
        intent.setPackage(getString(R.string.id_browser_package));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        try {

            intent.setData(Uri.parse(url));
            ContextCompat.startActivity(requireContext(), intent, null);

        } catch (ActivityNotFoundException e) {
            final Intent browserIntent = new Intent(Intent.ACTION_VIEW);

            browserIntent.setData(Uri.parse(url));
            ContextCompat.startActivity(requireContext(), browserIntent, null);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two rows of the download bottom sheet reach here; each maps to a sub-folder,
        // "/" or "/private/".
        switch (v.getId()) {
            case R.id.layoutDefaultMode:

                downloadImage("/");
                // The sheet closes after downloadImage returns, whether or not a download began.
                downloadBottomSheet.dismiss();
                break;
            case R.id.layoutPrivateMode:

                downloadImage("/private/");
                downloadBottomSheet.dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * Helper method for sharing image outside the app
     */
    public final void shareImage() {
        try {
            Analytics.INSTANCE.logPhotoShare(PhotoFragment.class.getSimpleName());
            // Throws when the photo view has no drawable yet; the catch below swallows it and no
            // share happens.
            final Drawable current = binding.photoView.getDrawable().getCurrent();
            bitmap = DrawableKt.toBitmap(current, current.getIntrinsicWidth(), current.getIntrinsicHeight(), null);
            // The same file name in the external cache dir is overwritten on each share.
            File cachePath = new File(requireContext().getExternalCacheDir(), getString(R.string.sample_image));
            FileOutputStream stream = new FileOutputStream(cachePath);
            if (bitmap != null) {
                // Written as JPEG at quality 100 whatever the source format was.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            }
            stream.flush();
            stream.close();

            // FileProvider resolves the URI only if this authority matches a provider declared in
            // the manifest.
            String authority = "com.raltarex.buzz" + getString(R.string.provider);
            final Uri imageUri = FileProvider.getUriForFile(requireContext(), authority, cachePath);

            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            intent.setType(getString(R.string.intent_type_image));
            // The grant flags let the receiving app open the content URI without storage
            // permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            startActivity(Intent.createChooser(intent, getString(R.string.title_share_image)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int _requestCode, final String[] permissions,
                   final int[] grantResults) {
        // Only request 989 is handled; each granted entry opens the folder chooser and each denied
        // one shows a toast.
        if (_requestCode == 989)
            for (int grantResult : grantResults)
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    downloadBottomSheet = new BottomSheetDialog(requireContext());
                    @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.bottomsheet_download, null);
                    ConstraintLayout clayoutPrivateMode = view.findViewById(R.id.layoutPrivateMode);
                    ConstraintLayout clayoutDefaultMode = view.findViewById(R.id.layoutDefaultMode);
                    final TextView defaultLocationText = view.findViewById(R.id.defaultLocationText);
                    final TextView privateLocationText = view.findViewById(R.id.privateLocationText);

                    downloadBottomSheet.setContentView(view);
                    downloadBottomSheet.setCancelable(true);

                    final BottomSheetBehavior<FrameLayout> behavior = downloadBottomSheet.getBehavior();
                    // expanded state
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    downloadBottomSheet.show();
                    // The label shows the path after the first "0/", e.g.
                    // "/storage/emulated/0/Pictures/Buzz/" shows "Pictures/Buzz/"; with no "0/"
                    // the whole path is shown.
                    final String defaultPath = getDownloadPath2("/").getAbsolutePath();
                    defaultLocationText.setText(StringsKt.substringAfter(defaultPath, "0/", defaultPath));
                    final String privatePath = getDownloadPath2("/private/").getAbsolutePath();
                    privateLocationText.setText(StringsKt.substringAfter(privatePath, "0/", privatePath));
                    // The fragment is the listener, so taps land in onClick, which maps the row id
                    // to its folder.
                    clayoutPrivateMode.setOnClickListener(this);
                    clayoutDefaultMode.setOnClickListener(this);
                } else
                    Toast.makeText(requireContext(), R.string.error_txt_permission_denied, Toast.LENGTH_SHORT).show();
    }

    /**
     * Helper method for getting the image download path of a folder code
     *
     * @param folderCode sub-folder inside the app's pictures folder
     * @return the download folder
     */

    public final File getDownloadPath2(String folderCode) {
        // Example: folder code "/private/" gives the public Pictures directory + "/Buzz" +
        // "/private/".
        return new File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                + folderName + folderCode);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != adView) {
            // Paired with adView.resume() in onResume.
            adView.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        final Activity activity = getActivity();
        final Window window = activity != null ? activity.getWindow() : null;
        if (window != null) {
            View decorView = window.getDecorView();
            int flags = 0;

            // The light status bar flag exists only from API 23 (M), and it is set only when the
            // stored theme is "LIGHT_MODE"; otherwise 0 clears every system UI flag, including the
            // low-profile one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags = "LIGHT_MODE".equals(themeManager.getTheme()) ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0;
            }

            decorView.setSystemUiVisibility(flags);
            // Returns the status bar to the primary color, replacing the palette color applied in
            // onResume.
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        if (null != adView) {
            // The listener is detached before the view is removed and destroyed, so no ad callback
            // reaches the fragment during teardown.
            adView.setAdListener(null);
        }
        binding.adViewContainer.removeAllViews();

        if (null != adView) {
            adView.destroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != adView) {
            adView.setAdListener(null);
        }
        // Repeats the ad teardown from onStop, here for when the fragment is destroyed.
        binding.adViewContainer.removeAllViews();
        if (null != adView) {
            adView.destroy();
        }
    }

    // Static forms of the menu and tap actions, as the listeners call them.
    public static void shareImage(PhotoFragment fragment) {
        fragment.shareImage();
    }

    public static void openInBrowser(PhotoFragment fragment) {
        fragment.openInBrowser();
    }

    /**
     * The static download entry point goes through the permission check rather than calling
     * downloadImage.
     */
    public static void startDownload(PhotoFragment fragment) {
        fragment.downloadWithPermission();
    }

    public static void showSystemUi(PhotoFragment fragment) {
        fragment.showSystemUi();
    }

    public static void hideSystemUi(PhotoFragment fragment) {
        fragment.hideSystemUi();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
