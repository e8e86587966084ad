package io.trtc.tuikit.atomicxcore;

public final class R {
    private R() {}

    public static final class IdResources {
        private IdResources() {}

        public static int playView = 0x7f0a07d5;
        public static int pushView = 0x7f0a0820;
    }

    public static final class attr {
        private attr() {}

        public static int viewType = 0x7f0406fa;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] LiveCoreView = { 0x7f0406fa };
        public static int LiveCoreView_viewType = 0;
    }
}
