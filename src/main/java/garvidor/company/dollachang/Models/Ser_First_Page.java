/*
 * Holds the decoded reply that fills the first screen: category items, the current user, slider
 * entries, a settings block, and several flags and counters. Gson fills each field from the JSON
 * key named in its annotation. The nested lists arrive as Obj_Data and Ser_Slider objects, and the
 * settings block is the inner Obj_settings type. The class does no work of its own: callers read
 * fields directly or through getters and setters that only return or assign the stored value. A
 * key missing from the reply leaves its field at the Java default, so lists and objects stay null
 * and numbers stay zero.
 */
package garvidor.company.dollachang.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_First_Page {

    @SerializedName("category")
    @Expose
    public List<Obj_Data> category = null;
    @SerializedName("user")
    @Expose
    public Obj_User user;
    @SerializedName("sliders")
    @Expose
    public List<Ser_Slider> sliders = null;
    @SerializedName("settings")
    @Expose
    public Obj_settings settings;
    /**
     * This is a primitive boolean, so an absent status key reads as false, never null.
     */
    @SerializedName("status")
    @Expose
    public boolean status;
    /**
     * This is a primitive int, so an absent key reads as 0 and cannot be told apart from a zero
     * the server sent.
     */
    @SerializedName("user_active")
    @Expose
    public int  user_active;
    @SerializedName("message_count")
    @Expose
    public int  message_count;
    /**
     * The key starts with a capital U and must match exactly, because Gson compares key names
     * case-sensitively.
     */
    @SerializedName("UserDevice_active")
    @Expose
    public int  UserDevice_active;


    /**
     * These accessors neither check nor copy anything, so a list handed out here is the same
     * object the response holds.
     */
    public int getUserDevice_active() {
        return UserDevice_active;
    }

    public void setUserDevice_active(int userDevice_active) {
        UserDevice_active = userDevice_active;
    }

    public int getUser_active() {
        return user_active;
    }

    public void setUser_active(int user_active) {
        this.user_active = user_active;
    }

    public List<Obj_Data> getCategory() {
        return category;
    }

    public void setCategory(List<Obj_Data> category) {
        this.category = category;
    }

    public Obj_User getUser() {
        return user;
    }

    public void setUser(Obj_User user) {
        this.user = user;
    }

    public List<Ser_Slider> getSliders() {
        return sliders;
    }

    public void setSliders(List<Ser_Slider> sliders) {
        this.sliders = sliders;
    }

    public Obj_settings getSettings() {
        return settings;
    }

    public void setSettings(Obj_settings settings) {
        this.settings = settings;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getMessage_count() {
        return message_count;
    }

    public void setMessage_count(int message_count) {
        this.message_count = message_count;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing Ser_First_Page.
     * Every value in the settings block is kept as a string.
     */
    public class Obj_settings {

        /**
         * Kept as a string, so comparing it with a numeric app version needs parsing by the
         * caller.
         */
        @SerializedName("version_app")
        @Expose
        public String version_app;
        @SerializedName("download_link")
        @Expose
        public String download_link;
        @SerializedName("reagent_text")
        @Expose
        public String reagent_text;
        @SerializedName("email")
        @Expose
        public String email;
        @SerializedName("telegram")
        @Expose
        public String telegram;
        @SerializedName("telegram_channel")
        @Expose
        public String telegram_channel;
        @SerializedName("instagram")
        @Expose
        public String instagram;
        @SerializedName("facebook")
        @Expose
        public String facebook;
        @SerializedName("twitter")
        @Expose
        public String twitter;
        @SerializedName("link")
        @Expose
        public String link;
        /**
         * The key is spelled tell, and Gson matches it literally.
         */
        @SerializedName("tell")
        @Expose
        public String tell;
        @SerializedName("address")
        @Expose
        public String address;
        @SerializedName("about_us")
        @Expose
        public String about_us;

        @SerializedName("new_release")
        @Expose
        public String new_release;

        /**
         * Kept as a string, so any numeric use needs parsing by the caller.
         */
        @SerializedName("limited_device")
        @Expose
        public String limited_device;

        public String getLimited_device() {
            return limited_device;
        }

        public void setLimited_device(String limited_device) {
            this.limited_device = limited_device;
        }

        public String getNew_release() {
            return new_release;
        }

        public void setNew_release(String new_release) {
            this.new_release = new_release;
        }

        public String getAbout_us() {
            return about_us;
        }

        public void setAbout_us(String about_us) {
            this.about_us = about_us;
        }

        public String getVersion_app() {
            return version_app;
        }

        public void setVersion_app(String version_app) {
            this.version_app = version_app;
        }

        public String getDownload_link() {
            return download_link;
        }

        public void setDownload_link(String download_link) {
            this.download_link = download_link;
        }

        public String getReagent_text() {
            return reagent_text;
        }

        public void setReagent_text(String reagent_text) {
            this.reagent_text = reagent_text;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getTelegram() {
            return telegram;
        }

        public void setTelegram(String telegram) {
            this.telegram = telegram;
        }

        public String getTelegram_channel() {
            return telegram_channel;
        }

        public void setTelegram_channel(String telegram_channel) {
            this.telegram_channel = telegram_channel;
        }

        public String getInstagram() {
            return instagram;
        }

        public void setInstagram(String instagram) {
            this.instagram = instagram;
        }

        public String getFacebook() {
            return facebook;
        }

        public void setFacebook(String facebook) {
            this.facebook = facebook;
        }

        public String getTwitter() {
            return twitter;
        }

        public void setTwitter(String twitter) {
            this.twitter = twitter;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getTell() {
            return tell;
        }

        public void setTell(String tell) {
            this.tell = tell;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

}
