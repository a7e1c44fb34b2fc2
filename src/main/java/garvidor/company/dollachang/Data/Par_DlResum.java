/*
 * Carries one download's progress and identity across an Intent as a Parcelable. writeToParcel
 * writes three ints then three strings, and the Parcel constructor reads them back in that same
 * order. Any field that is added or reordered must change in both places together.
 */
package garvidor.company.dollachang.Data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Download progress snapshot that DlResumService broadcasts (action "message_progress", extra
 * "download") to Act_ListDownload. Sizes are whole megabytes, progress is a percentage.
 */
public class Par_DlResum implements Parcelable {

    private int progress;
    private int currentFileSize;
    private int totalFileSize;
    private String namefile;
    private String trainclass;
    private String idfile;

    public Par_DlResum() {
    }

    /**
     * Called by CREATOR; a read order that differs from writeToParcel would put each value into a
     * neighbouring field.
     */
    protected Par_DlResum(Parcel in) {
        progress = in.readInt();
        currentFileSize = in.readInt();
        totalFileSize = in.readInt();
        namefile = in.readString();
        trainclass = in.readString();
        idfile = in.readString();
    }

    /**
     * Android reads this static field to rebuild the object on the receiving side, and newArray
     * serves array extras.
     */
    public static final Creator<Par_DlResum> CREATOR = new Creator<Par_DlResum>() {
        @Override
        public Par_DlResum createFromParcel(Parcel in) {
            return new Par_DlResum(in);
        }

        @Override
        public Par_DlResum[] newArray(int size) {
            return new Par_DlResum[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null; Parcel writes null strings and reads them back as null without
        // error.
        dest.writeInt(progress);
        dest.writeInt(currentFileSize);
        dest.writeInt(totalFileSize);
        dest.writeString(namefile);
        dest.writeString(trainclass);
        dest.writeString(idfile);
    }

    /**
     * Zero because no file descriptors are carried.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getCurrentFileSize() {
        return currentFileSize;
    }

    public void setCurrentFileSize(int currentFileSize) {
        this.currentFileSize = currentFileSize;
    }

    public int getTotalFileSize() {
        return totalFileSize;
    }

    public void setTotalFileSize(int totalFileSize) {
        this.totalFileSize = totalFileSize;
    }

    public String getNamefile() {
        return namefile;
    }

    public void setNamefile(String namefile) {
        this.namefile = namefile;
    }

    public String getTrainclass() {
        return trainclass;
    }

    public void setTrainclass(String trainclass) {
        this.trainclass = trainclass;
    }

    public String getIdfile() {
        return idfile;
    }

    public void setIdfile(String idfile) {
        this.idfile = idfile;
    }
}
