/*
 * Contract for cache keys: equals and hashCode define key identity, and updateDiskCacheKey feeds
 * the key's bytes into a MessageDigest to form the disk cache key.
 */
package app.cache;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
    String CHARSET_NAME = "UTF-8";
    /**
     * Shared charset used to turn key strings into digest bytes, as Option does.
     */
    Charset CHARSET = Charset.forName(CHARSET_NAME);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();

    void updateDiskCacheKey(@NonNull MessageDigest messageDigest);
}
