/*
 * Parcelable that carries the playing file's position and identity between the service and its
 * screens. writeToParcel writes an int, two doubles, five strings and an int, and the Parcel
 * constructor reads that same sequence back.
 */
package garvidor.company.dollachang.Data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Player progress snapshot that PlayerService broadcasts (extra "musicpl") to the player screen and
 * the file lists. Times are in milliseconds.
 */
public class Par_Music implements Parcelable {

    private int progress;
    /**
     * Stored as a double, so it is written with writeDouble and must be read with readDouble;
     * reading it as an int would misalign every later field.
     */
    private double totalTime;
    private double currentTime;
    private String file_id;
    private String id_current_file;
    private String file_name;
    private String file_img;
    private String file_course;
    private int sort;

    public Par_Music() {
    }

    /**
     * The read order here must mirror writeToParcel exactly; for example, swapping the file_name
     * and file_img reads would show the image string as the title.
     */
    protected Par_Music(Parcel in) {
        progress = in.readInt();
        totalTime = in.readDouble();
        currentTime = in.readDouble();
        file_id = in.readString();
        id_current_file = in.readString();
        file_name = in.readString();
        file_img = in.readString();
        file_course = in.readString();
        sort = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild the object when an Intent extra is read
     * back.
     */
    public static final Creator<Par_Music> CREATOR = new Creator<Par_Music>() {
        @Override
        public Par_Music createFromParcel(Parcel in) {
            return new Par_Music(in);
        }

        @Override
        public Par_Music[] newArray(int size) {
            return new Par_Music[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // progress goes first and sort goes last; a new field must take the same position here and
        // in the Parcel constructor.
        dest.writeInt(progress);
        dest.writeDouble(totalTime);
        dest.writeDouble(currentTime);
        dest.writeString(file_id);
        dest.writeString(id_current_file);
        dest.writeString(file_name);
        dest.writeString(file_img);
        dest.writeString(file_course);
        dest.writeInt(sort);
    }

    /**
     * Zero because nothing here is a file descriptor.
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

    public double getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(double totalTime) {
        this.totalTime = totalTime;
    }

    public double getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(double currentTime) {
        this.currentTime = currentTime;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getId_current_file() {
        return id_current_file;
    }

    public void setId_current_file(String id_current_file) {
        this.id_current_file = id_current_file;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_img() {
        return file_img;
    }

    public void setFile_img(String file_img) {
        this.file_img = file_img;
    }

    public String getFile_course() {
        return file_course;
    }

    public void setFile_course(String file_course) {
        this.file_course = file_course;
    }

    /**
     * sort travels last in the parcel, after file_course.
     */
    public void setSort(int sort) {
        this.sort = sort;
    }
}
