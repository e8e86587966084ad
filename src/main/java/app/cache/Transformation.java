package app.cache;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.s_2;

/**
 * Transformation that also acts as a cache key through equals, hashCode and the digest.
 */
public interface Transformation<T> extends Key2 {

    @NonNull
    s_2<T> transform(@NonNull Context context, @NonNull s_2<T> resource, int outWidth, int outHeight);
}
