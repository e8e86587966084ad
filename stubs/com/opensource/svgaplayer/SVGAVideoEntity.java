// Stand-in for SVGAPlayer's decoded animation (SVGAPlayer is served only from JitPack): keeps the animation's bytes.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final byte[] data;

    public SVGAVideoEntity(byte[] data) {
        this.data = data;
    }

    public int getSize() {
        return data.length;
    }
}
