/*
 * Hands an image source (a bitmap, Uri, drawable resource id or URL string) to Glide and shows the
 * result in an ImageView, optionally blurred, circle-cropped, bordered, rounded or first shown as
 * a thumbnail. Each loading method wraps its Glide chain in runCatching, so an exception thrown
 * while the request is built or started is swallowed and nothing is shown. Most variants do
 * nothing on a null source, while showUri and showUrlTransformed pass null on to Glide. dpToPx
 * feeds the two rounded variants, and loadBitmap sends a decoded bitmap to a callback through the
 * nested BitmapTarget instead of to a view.
 */
package pw.crash.baselibrary.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import androidx.annotation.ColorInt

import app.config.ResourceIds

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.load.MultiTransformation
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.CropCircleTransformation
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation
import com.bumptech.glide.request.transition.Transition
import java.security.MessageDigest

/**
 * A Kotlin object with no fields, so all callers share one stateless instance.
 */
object ImageLoader {
    /**
     * The same drawable id serves as both placeholder and error image. A null bitmap skips the
     * request, so the view keeps whatever it was showing before.
     */
    fun showBitmap(
        context: Context,
        bitmap: Bitmap?,
        imageView: ImageView,
        error: Int = ResourceIds.Drawable2.drawable_placeholder,
    ) {
        // The Result of runCatching is discarded, so a failure such as Glide.with on a destroyed
        // activity ends the call silently.
        kotlin.runCatching {
            if (bitmap != null) {
                Glide.with(context)
                    .load(bitmap)
                    .error(error)
                    .placeholder(error)
                    .into(imageView)
            }
        }

    }

    /**
     * Unlike the other single-source variants, there is no null check here, so a null uri still
     * starts a request.
     */
    fun showUri(
        context: Context,
        uri: Uri?,
        imageView: ImageView,
        error: Int = ResourceIds.Drawable2.drawable_placeholder,

        ) {
        kotlin.runCatching {
            Glide.with(context)
                .load(uri)
                .error(error)
                .placeholder(error)
                .into(imageView)
        }

    }

    fun showResource(
        context: Context,
        resourceId: Int?,
        imageView: ImageView,
        error: Int = ResourceIds.Drawable2.drawable_placeholder,
    ) {
        kotlin.runCatching {
            if (resourceId != null) {
                Glide.with(context)
                    .load(resourceId)
                    .error(error)
                    .placeholder(error)
                    .into(imageView)
            }
        }

    }

    /**
     * Takes no error parameter: the placeholder and error images are always the default drawable.
     */
    fun showUrl(
        context: Context,
        url: String?,
        imageView: ImageView,

    ) {
        kotlin.runCatching {
            if (url != null) {
                Glide.with(context)
                    .load(url)
                    .error(ResourceIds.Drawable2.drawable_placeholder)
                    .placeholder(ResourceIds.Drawable2.drawable_placeholder)
                    .into(imageView)


            }
        }

    }

    /**
     * Loads a reduced copy first and replaces it with the full image once that arrives.
     */
    fun showUrlWithThumbnail(
        context: Context,
        url: String?,
        imageView: ImageView,
        error: Int = ResourceIds.Drawable2.drawable_placeholder,
        thumbnailMultiplier: Float = 0.3f
    ) {
        kotlin.runCatching {
            if (url != null) {
                val requestBuilder = Glide.with(context)
                    .load(url)
                    .error(error)
                    .placeholder(error)

                // The multiplier is a fraction of the target size. For example, 0.3 on a 200 px
                // view requests a thumbnail of about 60 px. Zero or a negative value skips the
                // thumbnail entirely.
                if (thumbnailMultiplier > 0) {
                    requestBuilder.thumbnail(thumbnailMultiplier)
                }

                requestBuilder.into(imageView)
            }
        }
    }


    /**
     * Blurs a drawable resource. The radius sets the blur strength, and sampling shrinks the image
     * by that factor before blurring. With the defaults of 25 and 1, the blur runs at full size.
     */
    fun showResourceTransformed(
        context: Context,
        resourceId: Int?,
        imageView: ImageView,
        radius: Int = 25,
        sampling: Int = 1,
        error: Int = ResourceIds.Drawable2.drawable_placeholder,
    ) {
        kotlin.runCatching {
            if (resourceId != null) {
                Glide.with(context)
                    .load(resourceId)
                    .error(error)
                    .placeholder(error)
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(radius, sampling)))
                    .into(imageView)
            }
        }

    }

    /**
     * Same blur as showResourceTransformed, but for a URL. It has no null check, so a null url
     * still reaches Glide.
     */
    fun showUrlTransformed(
        context: Context,
        url: String?,
        imageView: ImageView,
        radius: Int = 25,
        sampling: Int = 1,
        error: Int = ResourceIds.Drawable2.drawable_placeholder,
    ) {
        kotlin.runCatching {

            Glide.with(context)
                .load(url)
                .error(error)
                .placeholder(error)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(radius, sampling)))
                .into(imageView)

        }

    }

    /**
     * Crops the resource to a circle before display. The placeholder and error drawables are not
     * cropped.
     */
    fun showResourceCircle(
        context: Context,
        resourceId: Int?,
        imageView: ImageView,
        error: Int = ResourceIds.Drawable2.drawable_placeholder
    ) {

        kotlin.runCatching {
            if (resourceId != null) {
                Glide.with(context)
                    .load(resourceId)
                    .error(error)
                    .placeholder(error)
                    .apply(RequestOptions.bitmapTransform(CropCircleTransformation()))
                    .into(imageView)
            }
        }

    }

    /**
     * Circle-crops a URL image with the fixed default placeholder, since this variant has no error
     * parameter.
     */
    fun showUrlCircle(
        context: Context,
        url: String?,
        imageView: ImageView
    ) {

        kotlin.runCatching {
            if (url != null) {
                Glide.with(context)
                    .load(url)
                    .error(ResourceIds.Drawable2.drawable_placeholder)
                    .placeholder(ResourceIds.Drawable2.drawable_placeholder)
                    .apply(RequestOptions.bitmapTransform(CropCircleTransformation()))
                    .into(imageView)
            }
        }

    }

    /**
     * Combines the optional thumbnail from showUrlWithThumbnail with a circle crop on the full
     * request.
     */
    fun showUrlCircleThumbnail(
        context: Context,
        url: String?,
        imageView: ImageView,
        error: Int = ResourceIds.Drawable2.drawable_placeholder,
        thumbnailMultiplier: Float = 0.3f
    ) {
        kotlin.runCatching {
            if (url != null) {
                val requestBuilder = Glide.with(context)
                    .load(url)
                    .error(error)
                    .placeholder(error)

                if (thumbnailMultiplier > 0) {
                    requestBuilder.thumbnail(thumbnailMultiplier)
                }

                requestBuilder
                    .apply(RequestOptions.bitmapTransform(CropCircleTransformation()))
                    .into(imageView)
            }
        }
    }

    /**
     * Applies two transformations in order: CircleCrop first, then a circle crop that draws a ring
     * of the given width and color. The width is passed on without conversion, unlike
     * showUrlRoundedWithBorder, which converts its width from dp.
     */
    fun showUrlWithBorder(
        context: Context,
        url: String?,
        imageView: ImageView,
        error: Int = ResourceIds.Drawable2.drawable_placeholder,
        width: Int = 4,
        @ColorInt color: Int = Color.WHITE
    ) {
        kotlin.runCatching {
            if (url != null) {
                val first = CircleCrop()
                val second = CropCircleWithBorderTransformation(width, color)
                val transformation = MultiTransformation(first, second)

                Glide.with(context)
                    .load(url)
                    .error(error)
                    .placeholder(error)
                    .transform(transformation)
                    .into(imageView)
            }
        }
    }



    /**
     * DiskCacheStrategy.ALL keeps both the downloaded data and the decoded result on disk. No
     * placeholder or error image is set, so the view is left unchanged while loading and on
     * failure.
     */
    fun showUrlDiskCached(
        context: Context,
        url: String?,
        imageView: ImageView
    ) {
        kotlin.runCatching {
            if (url != null) {
                Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView)
            }
        }
    }

    /**
     * Suppresses the lint warning about ignored builder return values. The radius is given in dp
     * and converted to pixels before RoundedCorners uses it.
     */
    @SuppressLint("CheckResult")
    fun showUrlRounded(
        context: Context,
        url: String?,
        imageView: ImageView,
        radiusDp: Float,
        error: Int = ResourceIds.Drawable2.drawable_placeholder
    ) {
        kotlin.runCatching {
            if (url != null) {
                val radiusPx = dpToPx(context, radiusDp)

                Glide.with(context)
                    .load(url)
                    .error(error)
                    .placeholder(error)
                    .transform(RoundedCorners(radiusPx))
                    .into(imageView)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun showUrlRoundedWithBorder(
        context: Context,
        url: String?,
        imageView: ImageView,
        radiusDp: Float,
        borderWidthDp: Int = 4,
        @ColorInt borderColor: Int = Color.WHITE,
        error: Int = ResourceIds.Drawable2.drawable_placeholder
    ) {
        kotlin.runCatching {
            if (url != null) {
                val radiusPx = dpToPx(context, radiusDp)
                // For example, a 4 dp border at density 2.75 becomes 11 px.
                val borderWidthPx = dpToPx(context, borderWidthDp.toFloat())

                val first = RoundedCorners(radiusPx)
                // The border follows the rounded corners: a rounded rectangle stroked over the image.
                val second = object : BitmapTransformation() {
                    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
                        // The output keeps the input's size and ignores outWidth and outHeight,
                        // because RoundedCorners has already produced the sized bitmap. The source
                        // is then drawn over the whole pooled bitmap.
                        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(result)
                        canvas.drawBitmap(toTransform, 0f, 0f, null)
                        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                            style = Paint.Style.STROKE
                            color = borderColor
                            strokeWidth = borderWidthPx.toFloat()
                        }
                        // A stroke is centred on its path, so insetting the rectangle by half the
                        // stroke keeps the whole border inside the bitmap. For example, an 11 px
                        // stroke gives an inset of 5.5, which puts the stroke's outer edge at 0.
                        val inset = borderWidthPx / 2f
                        val rect = RectF(inset, inset, result.width - inset, result.height - inset)
                        // Uses the same pixel radius as RoundedCorners so that the border follows
                        // the rounded corners drawn in the first step.
                        canvas.drawRoundRect(rect, radiusPx.toFloat(), radiusPx.toFloat(), paint)
                        return result
                    }

                    // The key includes the radius, width and color, so calls that differ in any of
                    // them get separate cached results.
                    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
                        messageDigest.update("RoundedBorder($radiusPx,$borderWidthPx,$borderColor)".toByteArray())
                    }
                }
                val transformation = MultiTransformation(first, second)

                Glide.with(context)
                    .load(url)
                    .error(error)
                    .placeholder(error)
                    .transform(transformation)
                    .into(imageView)
            }
        }
    }

    /**
     * Multiplies by the display density and truncates toward zero. For example, 8 dp at 2.625
     * gives 21 px, and 1.5 dp at 1.5 gives 2.25, which truncates to 2.
     */
    fun dpToPx(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    /**
     * Decodes the URL into a Bitmap and delivers it to onResult. If url is null or the request
     * throws while starting, onResult is never called, so callers should not wait on it.
     */
    fun loadBitmap(context: Context, url: String?, onResult: (Bitmap?) -> Unit) {
        kotlin.runCatching {
            if (url != null) {
                Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(BitmapTarget(onResult))
            }
        }
    }

    /**
     * The no-argument CustomTarget constructor asks for the original image size, so the bitmap
     * arrives at its full decoded dimensions.
     */
    class BitmapTarget(private val onResult: (Bitmap?) -> Unit) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            onResult(resource)
        }

        /**
         * Nothing is released here because the target holds no bitmap, and callers who kept the
         * bitmap from onResult are not told it was cleared.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}

        /**
         * A failed load reports null, so onResult sees either a bitmap or null, depending on
         * whether the load succeeded.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            onResult(null)
        }
    }
}
