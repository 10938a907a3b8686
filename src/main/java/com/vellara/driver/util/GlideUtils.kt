package com.vellara.driver.util

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/** 图片加载 */
object GlideUtils {

    fun loadImg(fragment: Fragment, url: String?, imageView: ImageView, error: Int, loadImgError: Int, clearImgError: Int) {
        Glide.with(fragment).load(url).error(error).into(object : CustomViewTarget<ImageView, Drawable>(imageView) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                view.setImageDrawable(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                view.setImageResource(loadImgError)
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                view.setImageResource(clearImgError)
            }
        })
    }

    fun loadImgAsGif(resId: Int, imageView: ImageView) {
        Glide.with(imageView).asGif().load(resId).into(imageView)
    }

    fun clear(imageView: ImageView) {
        Glide.with(imageView).clear(imageView)
    }
}
