// Plain stand-in for the media SDK's beauty manager (native, not available): it keeps its settings.
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    private int beautyStyle;
    private float beautyLevel, whitenessLevel, ruddyLevel;

    public void setBeautyStyle(int style) { beautyStyle = style; }
    public int getBeautyStyle() { return beautyStyle; }
    public void setBeautyLevel(float level) { beautyLevel = level; }
    public float getBeautyLevel() { return beautyLevel; }
    public void setWhitenessLevel(float level) { whitenessLevel = level; }
    public float getWhitenessLevel() { return whitenessLevel; }
    public void setRuddyLevel(float level) { ruddyLevel = level; }
    public float getRuddyLevel() { return ruddyLevel; }
}
