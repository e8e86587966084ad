/*
 * Chains several Transformation instances into one, so each receives the previous one's output in
 * iteration order. Equality, hash code and the disk cache key all come from the wrapped
 * collection, so equal transformations in the same order give equal instances and the same key.
 */
package app.cache;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;

public class MultiTransformation<T> implements Transformation<T> {
    /**
     * The varargs constructor wraps the caller's array through Arrays.asList, and the collection
     * constructor stores the given collection as is.
     */
    public final Collection<? extends Transformation<T>> transformations;
    @SafeVarargs
    public MultiTransformation(@NonNull Transformation<T>... transformations) {
        // With an empty chain the loop would not run, transform would return the input unchanged,
        // and the key would get no contribution.
        if (transformations.length == 0) {
            throw new IllegalArgumentException(
                    "MultiTransformation must contain at least one Transformation");
        }

        this.transformations = Arrays.asList(transformations);
    }

    public MultiTransformation(
            @NonNull Collection<? extends Transformation<T>> transformations) {
        if (transformations.isEmpty()) {
            throw new IllegalArgumentException(
                    "MultiTransformation must contain at least one Transformation");
        }

        this.transformations = transformations;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            MultiTransformation<?> other = (MultiTransformation<?>) o;
            return transformations.equals(other.transformations);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return transformations.hashCode();
    }


    @NonNull
    @Override
    public Resource<T> transform(
            @NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        Resource<T> previous = resource;

        for (Transformation<T> transformation : transformations) {
            // With A then B, A's output is recycled once B returns a different resource; the
            // original input is never recycled here.
            Resource<T> transformed = transformation.transform(context, previous, outWidth, outHeight);
            // Recycle intermediate results that are neither the original input nor the new output.
            if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
                previous.recycle();
            }
            previous = transformed;
        }

        return previous;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        for (Transformation<T> transformation : transformations) {
            // Contributions follow the same order as transform, so reordering the chain changes
            // the key.
            transformation.updateDiskCacheKey(messageDigest);
        }
    }
}
