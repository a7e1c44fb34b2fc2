/*
 * Wraps two private SharedPreferences files behind typed getters and setters, and any instance
 * built on any Context reads the same stored values. Every write goes through apply, so it is
 * visible to getters at once and reaches disk in the background. Getters supply defaults, so a
 * fresh install or a logged-out user reads false, 0, "" or a default URL instead of failing. The
 * split between files decides what logoutUser wipes: values written with the user helpers vanish
 * on logout, values written with the setting helpers survive it.
 */
package garvidor.company.dollachang.Component;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Session and settings kept in two preference files. "userlog" holds the signed-in user (uuid,
 * api_token, name, phone, wallet, photo...) and is emptied by logoutUser. "setting" holds the
 * server settings and the screen flags, which outlive a logout.
 * Getters of strings sent to the server return "" rather than null when nothing is stored.
 */
public class ClsSharedPreference {

    /**
     * These file names locate the stored data, and changing either makes previously saved values
     * unreachable.
     */
    private static final String PREF_USER = "userlog";
    private static final String PREF_SETTING = "setting";

    // userlog
    private static final String KEY_IS_LOGIN = "IsLoggedIn";
    /**
     * Keys are the names on disk, so renaming one silently loses its stored value.
     */
    private static final String KEY_UUID = "uuid";
    private static final String KEY_API_TOKEN = "api_token";
    private static final String KEY_NAME = "name";
    private static final String KEY_FAMILY = "family";
    private static final String KEY_CODE_PHONE = "code_phone";
    /**
     * Written with putLong, so any reader must use getLong. Reading this key as another type would
     * throw.
     */
    private static final String KEY_TIMER_CODE = "timer_code";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_WALLET = "wallet";
    private static final String KEY_PHOTO_PROFILE = "photo_profile";
    private static final String KEY_PATH_FILE = "path_file";
    private static final String KEY_GIFT_MINE = "gift_mine";
    private static final String KEY_FAV_TRAIN = "fav_train";
    private static final String KEY_BUY_COURSE = "buy_course";
    private static final String KEY_BUY_TRAIN = "buy_train";
    private static final String KEY_MESSAGE_COUNT = "message_count";

    // setting
    private static final String KEY_RELOAD = "reload";
    private static final String KEY_FRG_QUESTION = "frg_question";
    private static final String KEY_FRG_MYQUESTION = "frg_myquestion";
    private static final String KEY_STATUS_VIDEO = "status_video_file";
    private static final String KEY_STATUS_PDF = "status_pdf_file";
    private static final String KEY_STATUS_VOICE = "status_voice_file";
    private static final String KEY_REPEAT_ALL = "repeat_all";
    private static final String KEY_REPEAT_ONE = "repeat_one";
    private static final String KEY_REPEAT_OFF = "repeat_off";
    private static final String KEY_ID_CLASS_CURRENT = "id_class_current";
    private static final String KEY_LINK_VOICE_COMMENT = "link_voice_comment";
    private static final String KEY_DOWNLOAD_LINK = "download_link";
    private static final String KEY_TELL = "tell";
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_TELEGRAM = "telegram";
    private static final String KEY_TELEGRAM_CANAL = "telegram_channel";
    private static final String KEY_INSTAGRAM = "instagram";
    private static final String KEY_FACEBOOK = "facebook";
    private static final String KEY_TWITTER = "twitter";
    private static final String KEY_ABOUT_US = "about_us";
    private static final String KEY_NEW_RELEASE = "new_release";
    private static final String KEY_LIMITED_DEVICE = "limited_device";
    private static final String KEY_REAGENT_TEXT = "reagent_text";

    /**
     * The user file, emptied on logout.
     */
    private final SharedPreferences prefUser;
    /**
     * The settings file, untouched by logoutUser.
     */
    private final SharedPreferences prefSetting;

    public ClsSharedPreference(Context context) {
        // MODE_PRIVATE keeps both files readable only by this app.
        prefUser = context.getSharedPreferences(PREF_USER, Context.MODE_PRIVATE);
        prefSetting = context.getSharedPreferences(PREF_SETTING, Context.MODE_PRIVATE);
    }

    // putString with null removes the key, so the getter falls back to its default.
    private void putUser(String key, String value) {
        // apply returns without waiting for the disk write. A getter called right after already
        // sees the new value.
        prefUser.edit().putString(key, value).apply();
    }

    private void putUser(String key, boolean value) {
        prefUser.edit().putBoolean(key, value).apply();
    }

    private void putSetting(String key, String value) {
        prefSetting.edit().putString(key, value).apply();
    }

    private void putSetting(String key, boolean value) {
        prefSetting.edit().putBoolean(key, value).apply();
    }

    //region Session

    /**
     * Stores the session returned by the code check. From then on isLoggedIn is true and every
     * request carries these two values.
     */
    public void createLoginSession(String uuid, String api_token) {
        // One editor applies all three values together, so isLoggedIn never turns true without a
        // uuid and token.
        prefUser.edit()
                .putBoolean(KEY_IS_LOGIN, true)
                .putString(KEY_UUID, uuid)
                .putString(KEY_API_TOKEN, api_token)
                .apply();
    }

    public boolean isLoggedIn() {
        // False until createLoginSession runs and false again after logoutUser, since clear
        // removes the flag.
        return prefUser.getBoolean(KEY_IS_LOGIN, false);
    }

    /**
     * Empties the whole "userlog" file. Server settings and screen flags in "setting" stay.
     */
    public void logoutUser() {
        // Name, wallet, photo and the purchase flags go too, so after the next login getName reads
        // "" and Act_Activation sends the user to registration.
        prefUser.edit().clear().apply();
    }

    public String get_uuid() {
        // Reads "" when logged out, so requests built from it send an empty value rather than
        // null.
        return prefUser.getString(KEY_UUID, "");
    }

    public String get_api_token() {
        return prefUser.getString(KEY_API_TOKEN, "");
    }

    public void updateUser(String name, String family) {
        // Both names are applied in one edit. A null for either removes that key, so its getter
        // returns "" again.
        prefUser.edit()
                .putString(KEY_NAME, name)
                .putString(KEY_FAMILY, family)
                .apply();
    }

    public String getName() {
        // Act_Activation treats this "" default as an account without a name and opens
        // Act_Register.
        return prefUser.getString(KEY_NAME, "");
    }

    public String getFamily() {
        return prefUser.getString(KEY_FAMILY, "");
    }

    public void submitCodePhone(String codeStarPhone) {
        // Stored exactly as given, in the user file, so it is cleared on logout.
        putUser(KEY_CODE_PHONE, codeStarPhone);
    }

    public void submitTimerCode(long epochMillis) {
        prefUser.edit().putLong(KEY_TIMER_CODE, epochMillis).apply();
    }

    public void set_phone(String phone) {
        putUser(KEY_PHONE, phone);
    }

    //endregion

    //region Wallet, profile and flags

    /**
     * Callers parse it with Integer.parseInt, so an unknown balance reads "0".
     */
    public String getwallet() {
        return prefUser.getString(KEY_WALLET, "0");
    }

    public void setWallet(String wallet) {
        // Stored as text and read back with "0" as default.
        putUser(KEY_WALLET, wallet);
    }

    public String getPhotoProfile() {
        return prefUser.getString(KEY_PHOTO_PROFILE, "");
    }

    public void SetPhotoProfile(String photoProfile) {
        putUser(KEY_PHOTO_PROFILE, photoProfile);
    }

    public String getPathFile() {
        return prefUser.getString(KEY_PATH_FILE, "");
    }

    public void SetPathFile(String pathFile) {
        putUser(KEY_PATH_FILE, pathFile);
    }

    public boolean getgift_mine() {
        // Like the other purchase and favourite flags, false until set, and reset to false by
        // logoutUser.
        return prefUser.getBoolean(KEY_GIFT_MINE, false);
    }

    public void setgift_mine(boolean giftMine) {
        putUser(KEY_GIFT_MINE, giftMine);
    }

    public boolean getfav_train() {
        return prefUser.getBoolean(KEY_FAV_TRAIN, false);
    }

    public void setfav_train(boolean favTrain) {
        putUser(KEY_FAV_TRAIN, favTrain);
    }

    public boolean getBuycourse() {
        return prefUser.getBoolean(KEY_BUY_COURSE, false);
    }

    public void setBuycourse(boolean buyCourse) {
        putUser(KEY_BUY_COURSE, buyCourse);
    }

    public boolean getBuytrain() {
        return prefUser.getBoolean(KEY_BUY_TRAIN, false);
    }

    public void setBuytrain(boolean buyTrain) {
        putUser(KEY_BUY_TRAIN, buyTrain);
    }

    public int getMessageCount() {
        // Stored with putInt and read with getInt, with 0 until a count has been saved.
        return prefUser.getInt(KEY_MESSAGE_COUNT, 0);
    }

    public void setMessageCount(int messageCount) {
        prefUser.edit().putInt(KEY_MESSAGE_COUNT, messageCount).apply();
    }

    public boolean getReload() {
        // Held in the settings file, so this flag survives logout, unlike the user flags above.
        return prefSetting.getBoolean(KEY_RELOAD, false);
    }

    public void setReload(boolean reload) {
        putSetting(KEY_RELOAD, reload);
    }

    public boolean get_frg_question() {
        return prefSetting.getBoolean(KEY_FRG_QUESTION, false);
    }

    public void set_frg_question(boolean loaded) {
        putSetting(KEY_FRG_QUESTION, loaded);
    }

    public boolean get_frg_myquestion() {
        return prefSetting.getBoolean(KEY_FRG_MYQUESTION, false);
    }

    public void set_frg_myquestion(boolean loaded) {
        putSetting(KEY_FRG_MYQUESTION, loaded);
    }

    //endregion

    //region File lists and player

    public boolean getStatusVideoFile() {
        // The three file-list flags are false until set and kept in the settings file, so they
        // outlive a logout.
        return prefSetting.getBoolean(KEY_STATUS_VIDEO, false);
    }

    public void SetStatusVideoFile(boolean loaded) {
        putSetting(KEY_STATUS_VIDEO, loaded);
    }

    public boolean getStatusPdfFile() {
        return prefSetting.getBoolean(KEY_STATUS_PDF, false);
    }

    public void SetStatusPdfFile(boolean loaded) {
        putSetting(KEY_STATUS_PDF, loaded);
    }

    public boolean getStatusVoiceFile() {
        return prefSetting.getBoolean(KEY_STATUS_VOICE, false);
    }

    public void SetStatusVoiceFile(boolean loaded) {
        putSetting(KEY_STATUS_VOICE, loaded);
    }

    /**
     * Repeat-all is the player's resting mode (Act_PlayFile and PlayerService reset to it), so it
     * is on until another mode is chosen.
     */
    public boolean get_repeat_all() {
        return prefSetting.getBoolean(KEY_REPEAT_ALL, true);
    }

    public void set_repeat_all(boolean on) {
        putSetting(KEY_REPEAT_ALL, on);
    }

    public boolean get_repeat_one() {
        // Each repeat mode is its own key. Setting one does not change the other two, so callers
        // must update all three to keep one mode active.
        return prefSetting.getBoolean(KEY_REPEAT_ONE, false);
    }

    public void set_repeat_one(boolean on) {
        putSetting(KEY_REPEAT_ONE, on);
    }

    public boolean get_repeat_off() {
        return prefSetting.getBoolean(KEY_REPEAT_OFF, false);
    }

    public void set_repeat_off(boolean on) {
        putSetting(KEY_REPEAT_OFF, on);
    }

    /**
     * Course uuid of the list being played; "" before anything was played.
     */
    public String getIdClassCurrent() {
        // Kept in settings, so the last played course stays recorded across logins.
        return prefSetting.getString(KEY_ID_CLASS_CURRENT, "");
    }

    public void setIdClassCurrent(String idClass) {
        putSetting(KEY_ID_CLASS_CURRENT, idClass);
    }

    public String getLinkVoiceComment() {
        return prefSetting.getString(KEY_LINK_VOICE_COMMENT, "");
    }

    public void setLinkVoiceComment(String link) {
        putSetting(KEY_LINK_VOICE_COMMENT, link);
    }

    //endregion

    //region Server settings (stored by Act_Main from firstpage)

    /**
     * Base URL of the download host. Until firstpage has stored one it is the same default that
     * Global.BASE_URL_FILE starts with, so Retrofit always gets a valid base URL.
     */
    public String get_download_link() {
        return prefSetting.getString(KEY_DOWNLOAD_LINK, Global.BASE_URL_FILE);
    }

    public void set_download_link(String link) {
        putSetting(KEY_DOWNLOAD_LINK, link);
    }

    public String get_tell() {
        // Contact and social values read "" until firstpage has stored them, so screens can show
        // them without null checks.
        return prefSetting.getString(KEY_TELL, "");
    }

    public void set_tell(String tell) {
        putSetting(KEY_TELL, tell);
    }

    public String get_address() {
        return prefSetting.getString(KEY_ADDRESS, "");
    }

    public void set_address(String address) {
        putSetting(KEY_ADDRESS, address);
    }

    public String getEmail() {
        return prefSetting.getString(KEY_EMAIL, "");
    }

    public void setEmail(String email) {
        putSetting(KEY_EMAIL, email);
    }

    public String getTelegram() {
        return prefSetting.getString(KEY_TELEGRAM, "");
    }

    public void setTelegram(String telegram) {
        putSetting(KEY_TELEGRAM, telegram);
    }

    public String getTelegramcanal() {
        return prefSetting.getString(KEY_TELEGRAM_CANAL, "");
    }

    public void setTelegramcanal(String telegramCanal) {
        putSetting(KEY_TELEGRAM_CANAL, telegramCanal);
    }

    public String getInstagram() {
        return prefSetting.getString(KEY_INSTAGRAM, "");
    }

    public void setInstagram(String instagram) {
        putSetting(KEY_INSTAGRAM, instagram);
    }

    public String getFaceBook() {
        return prefSetting.getString(KEY_FACEBOOK, "");
    }

    public void setFaceBook(String faceBook) {
        putSetting(KEY_FACEBOOK, faceBook);
    }

    public String getTwitter() {
        return prefSetting.getString(KEY_TWITTER, "");
    }

    public void setTwitter(String twitter) {
        putSetting(KEY_TWITTER, twitter);
    }

    public String get_about_us() {
        return prefSetting.getString(KEY_ABOUT_US, "");
    }

    public void set_about_us(String aboutUs) {
        putSetting(KEY_ABOUT_US, aboutUs);
    }

    public String getNewRelease() {
        return prefSetting.getString(KEY_NEW_RELEASE, "");
    }

    public void setNewRelease(String newRelease) {
        putSetting(KEY_NEW_RELEASE, newRelease);
    }

    public void set_limited_device(String limitedDevice) {
        // Written to the settings file. No getter for this key appears in this class.
        putSetting(KEY_LIMITED_DEVICE, limitedDevice);
    }

    public void setreagent_text(String reagentText) {
        // Also written to the settings file and kept across logouts.
        putSetting(KEY_REAGENT_TEXT, reagentText);
    }

    //endregion
}
