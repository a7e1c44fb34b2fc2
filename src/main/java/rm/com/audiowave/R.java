package rm.com.audiowave;

public final class R {

    public static final class attr {

        public static final int animateExpansion = 2130968625;

        public static final int chunkHeight = 2130968760;

        public static final int chunkRadius = 2130968761;

        public static final int chunkSpacing = 2130968762;

        public static final int chunkWidth = 2130968763;

        public static final int minChunkHeight = 2130969235;

        public static final int progress = 2130969280;

        public static final int touchable = 2130969553;

        public static final int waveColor = 2130969603;
    }

    public static final class styleable {
        public static final int[] AudioWaveView = new int[]{2130968625, 2130968760, 2130968761, 2130968762, 2130968763, 2130969235, 2130969280, 2130969553, 2130969603};

        public static final int AudioWaveView_animateExpansion = 0;

        public static final int AudioWaveView_chunkHeight = 1;

        public static final int AudioWaveView_chunkRadius = 2;

        public static final int AudioWaveView_chunkSpacing = 3;

        public static final int AudioWaveView_chunkWidth = 4;

        public static final int AudioWaveView_minChunkHeight = 5;

        public static final int AudioWaveView_progress = 6;

        public static final int AudioWaveView_touchable = 7;

        public static final int AudioWaveView_waveColor = 8;
    }
}
