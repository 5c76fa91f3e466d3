/*
 * Shared helpers: a storage-permission check, and ImageView loaders that hand the request to
 * Glide, which ties it to the view's lifecycle and draws the result into the same view.
 */
package app.core

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener

/**
 * True when the app may write to shared storage, where downloads are saved.
 */
fun Context.hasStoragePermission(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

fun ImageView.loadImage(@DrawableRes resId: Int) {
    Glide.with(this).load(resId).into(this)
}

/**
 * A null url is passed to Glide as it is, with no check here.
 */
fun ImageView.loadImage(url: String?) {
    Glide.with(this).load(url).into(this)
}

/**
 * Loads the image as a bitmap; the listener hears how the load ends.
 */
fun ImageView.loadImage(url: String?, listener: RequestListener<Bitmap>?) {
    Glide.with(this).asBitmap().load(url).listener(listener).into(this)
}
