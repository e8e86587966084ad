// Stand-in for TinyPinyin (not served on Maven Central): pinyin through ICU's Han-Latin transliteration.
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;
import java.util.Locale;

public final class Pinyin {
    private static Transliterator hanToLatin;

    private Pinyin() {
    }

    /**
     * Any Han character counts here; TinyPinyin counts only those its table holds.
     */
    public static boolean isChinese(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    /** The pinyin of a Chinese character in capitals without tones; other characters as they are. */
    public static String toPinyin(char c) {
        if (!isChinese(c)) return String.valueOf(c);
        synchronized (Pinyin.class) {
            if (hanToLatin == null) hanToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            return hanToLatin.transliterate(String.valueOf(c)).toUpperCase(Locale.ROOT);
        }
    }
}
