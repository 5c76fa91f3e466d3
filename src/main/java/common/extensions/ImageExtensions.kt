/*
 * ImageView.load forwards a non-null URL to app.core's loadImage.
 */
package common.extensions

import android.widget.ImageView
import app.core.loadImage

fun ImageView.load(url: String) = loadImage(url)
