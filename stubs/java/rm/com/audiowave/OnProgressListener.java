// Stand-in for OnProgressListener of com.github.alxrm:audiowave-progressbar 0.9.x, which no registry
// serves here (its R stays in src/main/java/rm/com/audiowave/R.java).
package rm.com.audiowave;

public interface OnProgressListener {

    void onStartTracking(float progress);

    void onStopTracking(float progress);

    void onProgressChanged(float progress, boolean byUser);
}
