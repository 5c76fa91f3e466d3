/*
 * Small View and ImageView helpers that defer work until after layout, load images through Glide
 * or app.core's loader, and show short snackbars from the given view.
 */
package app.utils

import android.view.View
import android.widget.ImageView
import androidx.annotation.StringRes
import app.buzz.core.CircleBitmapTarget
import app.buzz.core.GlobalLayoutCallback
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import app.core.loadImage as coreLoadImage

/**
 * Runs action once, after the next layout of this view.
 */
fun View.afterLayout(action: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutCallback(this, action))
}

/**
 * Shows the image as a circle ringed by a border of borderWidth in borderColor.
 */
fun ImageView.loadCircularImage(url: String?, borderWidth: Float, borderColor: Int) {
    Glide.with(this).asBitmap().load(url).into(CircleBitmapTarget(this, borderWidth, borderColor, this))
}

/**
 * The import alias makes this call reach app.core's loadImage instead of naming this same
 * function.
 */
fun ImageView.loadImage(url: String?) = coreLoadImage(url)

fun View.showSnackbar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()
}

/**
 * Snackbar.make resolves the string resource itself; the short duration matches the String
 * overload.
 */
fun View.showSnackbar(@StringRes message: Int) {
    Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()
}
