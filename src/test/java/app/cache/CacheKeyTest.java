/*
 * Tests the cache-key pieces. Option and Options look values up by key name, fall back to defaults
 * and feed set values into a disk-cache digest. MultiTransformation chains Transformations,
 * recycles what it made along the way, and keys on the order of its parts. Text is a minimal
 * Resource that records recycling, and Append adds a suffix and records every result it makes.
 */
package app.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CacheKeyTest {

    /**
     * Writes the key bytes and then the value's low eight bits, so options equal in key and value
     * feed equal bytes, while 50 and 51 do not.
     */
    static final Option.Updater<Integer> WRITES_VALUE =
            (keyBytes, value, digest) -> {
                digest.update(keyBytes);
                digest.update(value.byteValue());
            };

    /**
     * A fresh SHA-256 on each call, so every digest starts empty and two keys can be compared byte
     * for byte.
     */
    static byte[] digestOf(Key key) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(md);
        return md.digest();
    }

    @Test
    public void optionsFallBackToDefaultsAndKeyTheDiskCacheByTheirValues() throws Exception {
        Option<Integer> quality = Option.of("quality", 90, WRITES_VALUE);
        // ofKey gives no default, so get returns null until a value is set.
        Option<String> plain = Option.ofKey("plain");
        Options options = new Options();
        assertEquals(Integer.valueOf(90), options.get(quality));
        assertNull(options.get(plain));

        options.set(quality, 50);
        assertEquals(Integer.valueOf(50), options.get(quality));
        // an option is found by its key alone
        assertEquals(Integer.valueOf(50), options.get(Option.withDefault("quality", 1)));

        // The default here is 0, not 90, but the key and value match, so equality and the digest
        // must match too.
        Options same = new Options().set(Option.of("quality", 0, WRITES_VALUE), 50);
        assertEquals(options, same);
        assertArrayEquals(digestOf(options), digestOf(same));
        Options other = new Options();
        other.putAll(same);
        // other starts as a copy of same and then gets 51, so its digest must differ from the one
        // for options' 50.
        other.set(quality, 51);
        assertFalse(java.util.Arrays.equals(digestOf(options), digestOf(other)));
        // quality is the only entry in options, so what remove returns must equal an empty
        // Options.
        assertEquals(options.remove(quality), new Options());
    }

    static class Text implements Resource<String> {
        final String value;
        boolean recycled;

        Text(String value) {
            this.value = value;
        }

        public Class<String> getResourceClass() { return String.class; }
        public String get() { return value; }
        public int getSize() { return value.length(); }
        /**
         * Recycling only sets a flag, so the test can see which results were recycled.
         */
        public void recycle() { recycled = true; }
    }

    static class Append implements Transformation<String> {
        final String suffix;
        final List<Text> made;

        Append(String suffix, List<Text> made) {
            this.suffix = suffix;
            this.made = made;
        }

        @Override
        public Resource<String> transform(Context context, Resource<String> resource, int w, int h) {
            Text out = new Text(resource.get() + suffix);
            made.add(out);
            return out;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest md) {
            // Only the suffix goes into the digest, so two Appends with the same suffix give the
            // same key, whatever list they record into.
            md.update(suffix.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public boolean equals(Object o) {
            // The made list is left out of equality, which lets chains built with different lists
            // compare equal below.
            return o instanceof Append && ((Append) o).suffix.equals(suffix);
        }

        @Override
        public int hashCode() {
            return suffix.hashCode();
        }
    }

    @Test
    public void multiTransformationAppliesInOrderAndRecyclesOnlyIntermediates() throws Exception {
        List<Text> made = new ArrayList<>();
        MultiTransformation<String> both = new MultiTransformation<>(new Append("-a", made), new Append("-b", made));
        Text input = new Text("x");
        // Append never reads the context or the size, so null and 10 are enough.
        Resource<String> out = both.transform(null, input, 10, 10);

        // Traced: x becomes x-a (made[0], an intermediate, recycled) and then x-a-b (made[1],
        // returned unrecycled), and the caller's input is left alone.
        assertEquals("x-a-b", out.get());
        assertFalse(input.recycled);
        assertTrue(made.get(0).recycled);
        assertSame(made.get(1), out);
        assertFalse(made.get(1).recycled);

        List<Text> unused = new ArrayList<>();
        MultiTransformation<String> reversed = new MultiTransformation<>(new Append("-b", unused), new Append("-a", unused));
        assertEquals(both, new MultiTransformation<>(new Append("-a", unused), new Append("-b", unused)));
        assertFalse(both.equals(reversed));
        // Reversing the parts must change the digest as well as equality.
        assertFalse(java.util.Arrays.equals(digestOf(both), digestOf(reversed)));
    }

    /**
     * An empty list of transformations is rejected when the chain is built.
     */
    @Test(expected = IllegalArgumentException.class)
    public void aMultiTransformationNeedsOneTransformation() {
        new MultiTransformation<String>(new ArrayList<Transformation<String>>());
    }
}
