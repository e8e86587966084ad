/*
 * Describes a named option with an optional default value and an Updater that writes the key bytes
 * and a value into a MessageDigest. The static factories differ only in which of default and
 * updater they supply; a missing updater becomes the shared no-op updater, so that option adds
 * nothing to a digest. Identity rests on the key string alone, since equals and hashCode ignore
 * the default and the updater.
 */
package app.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

public final class Option<T> {
    public static final Updater<Object> NO_OP_UPDATER = new Updater<Object>() {
        @Override
        public void update(@NonNull byte[] keyBytes, @NonNull Object value,
                           @NonNull MessageDigest messageDigest) {
        }
    };

    public final T defaultValue;
    public final Updater<T> updater;
    public final String key;

    /**
     * Filled lazily by getKeyBytes; a race between threads only computes the same bytes twice.
     */
    public volatile byte[] keyBytes;

    @NonNull
    public static <T> Option<T> of(@NonNull String key, @Nullable T defaultValue,
                           @NonNull Updater<T> updater) {
        return new Option<>(key, defaultValue, updater);
    }

    @NonNull
    public static <T> Option<T> ofKey(@NonNull String key) {
        return new Option<>(key, null, Option.<T>emptyUpdater());
    }


    @NonNull
    public static <T> Option<T> withDefault(@NonNull String key, @NonNull T defaultValue) {
        return new Option<>(key, defaultValue, Option.<T>emptyUpdater());
    }

    @NonNull
    public static <T> Option<T> ofUpdater(@NonNull String key,
            @NonNull Updater<T> updater) {
        return new Option<>(key, null, updater);
    }

    public Option(@NonNull String key, @Nullable T defaultValue, @NonNull Updater<T> updater) {
        // An empty or null key is rejected here, as is a null updater below.
        this.key = Preconditions.checkNotEmpty(key);
        this.defaultValue = defaultValue;
        this.updater = Preconditions.checkNotNull(updater);
    }

    @Nullable
    public T getValue() {
        // Returns only the default; values set for an option are looked up through Options.get.
        return defaultValue;
    }

    public void update(@NonNull T value, @NonNull MessageDigest digest) {
        updater.update(getKeyBytes(), value, digest);
    }

    @NonNull
    public final byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key.CHARSET);
        }
        return keyBytes;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static <T> Updater<T> emptyUpdater() {
        // One shared instance serves every type; the cast is harmless because its update ignores
        // every argument.
        return (Updater<T>) NO_OP_UPDATER;
    }

    public interface Updater<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T value,
                    @NonNull MessageDigest messageDigest);
    }
}
