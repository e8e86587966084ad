// Stand-in for TinyPinyin's word dictionary (word -> pinyin of each character) (not served on Maven Central).
package com.github.promeg.pinyinhelper;

import java.util.Map;

public abstract class PinyinMapDict {
    public abstract Map<String, String[]> mapping();
}
