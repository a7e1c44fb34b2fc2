/*
 * Models a message record from JSON along with two inner types. Obj_File holds a path and an
 * integer type. Obj_Answer is a reply with its own title, description, summary, file, status,
 * timestamps, admin text and avatar. A message holds count fields, like and status flags as ints,
 * the author as Obj_User, and one Obj_Answer reference. Obj_DataQuestion also uses
 * Obj_Message.Obj_Answer, so changing the answer's keys affects both records. Gson fills the whole
 * tree in one pass, leaving absent objects null and ints 0.
 */
package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Message {
    @SerializedName("created_at")
    @Expose
    public String created_at;
    @SerializedName("uuid")
    @Expose
    public String uuid;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("summary")
    @Expose
    public String summary;
    @SerializedName("file")
    @Expose
    public Obj_File file;
    /**
     * Four fields use Java names unlike their keys: messageCount from "message_count", countLike
     * from "likes", countDislike from "dislikes" and likeStatus from "like_status". Keep the
     * annotation strings intact when renaming.
     */
    @SerializedName("message_count")
    @Expose
    public int messageCount;
    @SerializedName("likes")
    @Expose
    public int countLike;
    @SerializedName("dislikes")
    @Expose
    public int countDislike;
    @SerializedName("updated_at")
    @Expose
    public String updated_at;
    /**
     * answer is null when the key is missing or null, so check getAnswer() before reading its
     * fields.
     */
    @SerializedName("answer")
    @Expose
    public Obj_Answer answer;
    @SerializedName("like_status")
    @Expose
    public int likeStatus;
    @SerializedName("status")
    @Expose
    public int status;
    /**
     * public is a Java keyword and cannot name a field. The annotation maps the JSON key "public"
     * onto publicc instead.
     */
    @SerializedName("public")
    @Expose
    public int publicc;
    /**
     * The author reuses Obj_User, so the user keys are parsed by that class's annotations.
     */
    @SerializedName("user")
    @Expose
    public Obj_User obj_user;
    @SerializedName("avatar")
    @Expose
    public String avatar;

    public Obj_Message() {
    }

    public Obj_Answer getAnswer() {
        return answer;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCountDislike() {
        return countDislike;
    }

    public int getCountLike() {
        return countLike;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDescription() {
        return description;
    }

    public Obj_File getFile() {
        return file;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public Obj_User getObj_user() {
        return obj_user;
    }

    public int getPublicc() {
        return publicc;
    }

    public int getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAnswer(Obj_Answer answer) {
        this.answer = answer;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCountDislike(int countDislike) {
        this.countDislike = countDislike;
    }

    public void setCountLike(int countLike) {
        this.countLike = countLike;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFile(Obj_File file) {
        this.file = file;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public void setObj_user(Obj_User obj_user) {
        this.obj_user = obj_user;
    }

    public void setPublicc(int publicc) {
        this.publicc = publicc;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * This inner Obj_File has only type and path. type is a primitive int, so an absent key gives
     * 0, whereas Obj_Gift_Detail.Obj_File keeps its Integer type null. As a non-static inner
     * class, building one with new needs an Obj_Message instance.
     */
    public class Obj_File {
        @SerializedName("type")
        @Expose
        public int type;
        @SerializedName("path")
        @Expose
        public String path;

        public String get_path() {
            return path;
        }

        public int get_type() {
            return type;
        }

        /**
         * set_ftype is the setter for type; its name does not match get_type.
         */
        public void set_ftype(int type) {
            this.type = type;
        }

        public void set_path(String path) {
            this.path = path;
        }
    }

    /**
     * Obj_Answer is a non-static inner class with a no-arg constructor. Outside parsing, create
     * one with message.new Obj_Answer(). Obj_DataQuestion reuses this type for its own "answer"
     * key.
     */
    public class Obj_Answer {
        @SerializedName("created_at")
        @Expose
        public String created_at;
        @SerializedName("uuid")
        @Expose
        public String uuid;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("summary")
        @Expose
        public String summary;
        /**
         * Inside Obj_Answer this type resolves to Obj_Message.Obj_File above, not to the
         * package-level Obj_File.
         */
        @SerializedName("file")
        @Expose
        public Obj_File file;
        @SerializedName("status")
        @Expose
        public int status;
        @SerializedName("updated_at")
        @Expose
        public String updated_at;
        /**
         * admin is parsed as a plain String, so a JSON object under "admin" would make the parse
         * fail.
         */
        @SerializedName("admin")
        @Expose
        public String admin;
        @SerializedName("avatar")
        @Expose
        public String avatar;

        public Obj_Answer() {
        }

        public String getAdmin() {
            return admin;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDescription() {
            return description;
        }

        public Obj_File getFile() {
            return file;
        }

        public int getStatus() {
            return status;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getUuid() {
            return uuid;
        }

        public void setAdmin(String admin) {
            this.admin = admin;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFile(Obj_File file) {
            this.file = file;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
