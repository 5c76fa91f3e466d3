/*
 * Glide target that makes each loaded bitmap into a circular drawable, with an optional ring of
 * borderColor, and sets it on the stored imageView. That view can differ from the targetView given
 * to the superclass. setResource first draws the ring into a larger bitmap when borderWidth is
 * positive. It then wraps the bitmap in a RoundedBitmapDrawable marked circular. A null bitmap
 * sets a null drawable.
 */
package app.buzz.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class CircleBitmapTarget extends BitmapImageViewTarget {
  public final ImageView imageView;
  public final float borderWidth;
  public final int borderColor;

  @Override
  protected void setResource(Bitmap resource) {
    RoundedBitmapDrawable circularBitmapDrawable = null;
    if (resource != null) {
      Resources resources = this.imageView.getResources();

      if (borderWidth > 0) {

        Bitmap targetRef = resource;

        // The new bitmap grows by twice the border width, truncated to int, so the ring fits on
        // both sides. Example: borderWidth 4.5 gives 9, so 100x80 becomes 109x89.
        int diameter = (int) (borderWidth * 2);

        int centerHorizontal = targetRef.getWidth() / 2;
        int centerVertical = targetRef.getHeight() / 2;

        // Half the shorter side, so the circle fits the image. Example: 100x80 gives 40.
        int radius = Math.min(centerHorizontal, centerVertical);

        int newWidth = targetRef.getWidth() + diameter;
        int newHeight = targetRef.getHeight() + diameter;

        Bitmap newBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);

        // The center is shifted by borderWidth because the image is drawn at that offset below.
        float newCX = centerHorizontal + borderWidth;
        float newCY = centerVertical + borderWidth;

        Paint paint = new Paint();

        Canvas canvas = new Canvas(newBitmap);
        // Start fully transparent, so pixels outside the circle stay transparent.
        canvas.drawARGB(0,0,0,0);

        // Draw the filling first
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(newCX, newCY, radius, paint);

        // Draw the image in the filling
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // SRC_IN keeps bitmap pixels only where the filled circle was painted, which clips the
        // image to the disc.
        canvas.drawBitmap(targetRef, borderWidth, borderWidth, paint);

        // Draw the stroke
        paint.setXfermode(null);
        // The xfermode is cleared so the ring paints over the image normally. The stroke is
        // centered on the radius, so half its width lies outside the disc.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderWidth);
        canvas.drawCircle(newCX, newCY, radius, paint);

        targetRef = newBitmap;

        resource = targetRef;
      }

      circularBitmapDrawable = RoundedBitmapDrawableFactory.create(resources, resource);
      circularBitmapDrawable.setCircular(true);
      circularBitmapDrawable.invalidateSelf();
    }

    // Null when resource was null, which clears the view's image.
    this.imageView.setImageDrawable(circularBitmapDrawable);
  }

  public CircleBitmapTarget(ImageView imageView, float borderWidth, int borderColor, ImageView targetView) {
    super(targetView);
    this.imageView = imageView;
    this.borderWidth = borderWidth;
    this.borderColor = borderColor;
  }
}
