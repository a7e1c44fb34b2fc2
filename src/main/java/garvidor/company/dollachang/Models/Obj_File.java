/*
 * Models a file record from JSON that also carries fields about its course and training, a teacher
 * name and image, and integer counters, each mapped to its key by @SerializedName. Two further
 * fields, status and statusPlay, have no annotations and start at -1 and 0. Gson creates instances
 * through the public no-arg constructor, so the field initializers run before JSON values are
 * written. Any key missing from the response therefore keeps its default. Accessors are bare
 * getters and setters with no validation.
 */
package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_File {
    /**
     * The id fields are Strings, so a numeric id in JSON such as 42 arrives as "42". Compare them
     * with equals, not ==.
     */
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("user_id")
    @Expose
    public String user_id;
    @SerializedName("size")
    @Expose
    public String size;
    @SerializedName("time")
    @Expose
    public String time;
    @SerializedName("link")
    @Expose
    public String link;
    /**
     * When their keys are absent, counter, favorite and type stay 0. A fractional JSON value in
     * any of them fails the parse.
     */
    @SerializedName("counter")
    @Expose
    public int counter;
    @SerializedName("favorite")
    @Expose
    public int favorite;
    @SerializedName("type")
    @Expose
    public int type;
    /**
     * Several Java names reverse the word order of their JSON keys, for example id_course for
     * "course_id", name_train for "training_name" and description_course for "course_description".
     * The annotation string, not the field name, decides the mapping, so search by the key when
     * tracing data.
     */
    @SerializedName("course_id")
    @Expose
    public String id_course;
    @SerializedName("training_id")
    @Expose
    public String id_train;
    @SerializedName("course_name")
    @Expose
    public String name_course;
    @SerializedName("training_name")
    @Expose
    public String name_train;
    @Expose
    @SerializedName("course_img")
    public String course_img;
    @Expose
    @SerializedName("training_img")
    public String img_train;
    @Expose
    @SerializedName("token")
    public String token;
    /**
     * sort and file_count are plain ints read from the "sort" and "file_count" keys, and both stay
     * 0 when the key is absent.
     */
    @Expose
    @SerializedName("sort")
    public int sort;
    @Expose
    @SerializedName("file_count")
    public int file_count;
    @Expose
    @SerializedName("img")
    public String img;
    @Expose
    @SerializedName("teacher_name")
    public String teacher_name;
    @Expose
    @SerializedName("teacher_img")
    public String teacher_img;
    @Expose
    @SerializedName("course_description")
    public String description_course;
    @Expose
    @SerializedName("description")
    public String description;
    @Expose
    @SerializedName("category")
    public String category;
    /**
     * is_free is an int flag read as-is. This class never interprets it, and it stays 0 when the
     * key is absent.
     */
    @Expose
    @SerializedName("is_free")
    public int is_free;
    public int status = -1;
    /**
     * statusPlay follows the same rules as status but starts at 0, so a parsed record without the
     * key and an untouched new object look the same.
     */
    public int statusPlay = 0;

    /**
     * Gson uses this no-arg constructor, which is why status starts at -1. If this constructor
     * were replaced by one taking arguments, Gson would allocate instances without running field
     * initializers, and status would start at 0.
     */
    public Obj_File() {
    }

    public String getCategory() {
        return category;
    }

    public int getCounter() {
        return counter;
    }

    public String getCourse_img() {
        return course_img;
    }

    public String getDescription() {
        return description;
    }

    public String getDescription_course() {
        return description_course;
    }

    public int getFavorite() {
        return favorite;
    }

    public int getFile_count() {
        return file_count;
    }

    public String getId() {
        return id;
    }

    public String getId_course() {
        return id_course;
    }

    public String getId_train() {
        return id_train;
    }

    public String getImg() {
        return img;
    }

    public String getImg_train() {
        return img_train;
    }

    public int getIs_free() {
        return is_free;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getName_course() {
        return name_course;
    }

    public String getName_train() {
        return name_train;
    }

    public String getSize() {
        return size;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusPlay() {
        return statusPlay;
    }

    public String getTeacher_img() {
        return teacher_img;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getTime() {
        return time;
    }

    public String getToken() {
        return token;
    }

    public int getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescription_course(String description_course) {
        this.description_course = description_course;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setFile_count(int file_count) {
        this.file_count = file_count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_course(String id_course) {
        this.id_course = id_course;
    }

    public void setId_train(String id_train) {
        this.id_train = id_train;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImg_train(String img_train) {
        this.img_train = img_train;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_course(String name_course) {
        this.name_course = name_course;
    }

    public void setName_train(String name_train) {
        this.name_train = name_train;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Apart from parsing, this setter is the only writer of status, replacing the initial -1.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusPlay(int statusPlay) {
        this.statusPlay = statusPlay;
    }

    public void setTeacher_img(String teacher_img) {
        this.teacher_img = teacher_img;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
