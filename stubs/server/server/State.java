package server;

/*
 * Part of the stand-in for the app's own server (panel.example API and files.example file host).
 * The server's in-memory data: the catalogue seeded from the resource /seed.json, and users,
 * sessions, purchases, wallets, messages, discussions, uploads and payments made while it runs.
 * Fields are public so tests can read and change the state directly; hold the State's lock
 * (synchronized (state)) while doing so.
 */

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class State {

    /** A category, training, course or course file (kind tells which; parent is the uuid above it). */
    public static class Product {
        public String uuid, title, description = "", image = "", parent, price = "0", time = "";
        public int continuous, introduce_count, type, sort;
        public transient String kind, path;
        public transient int size;
    }

    public static class Slider {
        public String uuid, title, description = "", image, place, product = "", action_uuid = "", video;
        public int action_type;
    }

    public static class User {
        public String uuid, mobile, name = "", family = "", avatar = "", reagent_code, card_number = "",
                sheba_number = "", introducedBy;
        public int wallet;
        public boolean blocked;
        /** The push token the app sent with its last firstpage. */
        public transient String pushToken;
        public transient Set<String> devices = new LinkedHashSet<>();
        /** Products bought (training, course or file uuids). */
        public transient Set<String> bought = new LinkedHashSet<>();
        /** Trainings given to this user by an introducer. */
        public transient Set<String> shared = new LinkedHashSet<>();
        /** Training uuid -> mobiles this user gave access to. */
        public transient Map<String, List<String>> introduced = new HashMap<>();
        public transient Set<String> bookmarks = new LinkedHashSet<>();
        public transient Set<String> readNotices = new HashSet<>();
        public transient List<History> history = new ArrayList<>();
        public transient List<GiftRow> gifts = new ArrayList<>();
        public transient List<Payout> payouts = new ArrayList<>();
    }

    /** Wallet history row; type 0 invited user, 1 charge, 2 purchase with wallet, 3 payout, 4 purchase with my referral code (a referral share). */
    public static class History {
        public int amount, type;
        public String created_at;
    }

    public static class GiftRow {
        public String gift_price, product, product_price, buyer;
    }

    public static class Payout {
        public String created_at, request_price, paid_price = "0", receipt = "";
        /** 0 pending, 1 paid, other rejected. */
        public int status;
    }

    /** An inbox message; to is a user uuid, or null for every user. */
    public static class Notice {
        public String uuid, title, description = "", created_at, to;
    }

    /** A question (type 1, on a course) or a comment (type 2, on a training). */
    public static class Post {
        public String uuid, product, user, title = "", description = "", file = "", created_at;
        public int type, file_type;
        @SerializedName("public")
        public int isPublic = 1;
        /** 0 unread, 1 read, 2 approved, 3 under review, 4 rejected, 5 not related. */
        public int status = 3;
        public Answer answer;
    }

    public static class Answer {
        public String admin = "", title, description = "", created_at, avatar = "", file = "";
        public int file_type;
    }

    /** A file uploaded for a question or comment. */
    public static class Upload {
        public String uuid, user, path;
        public int type;
        public boolean used;
    }

    public static class Payment {
        public String id, user, product, reagent_code, status = "pending";
        public int type, amount;
    }

    /** Rules and catalogue read from /seed.json. */
    static class Seed {
        Map<String, String> settings;
        int per_page = 10, reagent_percent = 10, minimum_request = 20000;
        List<String> barred_numbers = new ArrayList<>();
        List<Product> categories, trainings, courses, files;
        List<Slider> sliders;
        List<Notice> messages;
        List<User> users;
        List<Post> posts;
    }

    private final SecureRandom random = new SecureRandom();
    public final Map<String, String> settings;
    public final int perPage, reagentPercent, minimumRequest;
    public final Set<String> barredNumbers = new HashSet<>();
    public final Map<String, Product> products = new LinkedHashMap<>();
    public final List<Slider> sliders;
    public final List<Notice> notices;
    public final List<Post> posts;
    /** Users by mobile (the "code*number" form the app sends). */
    public final Map<String, User> users = new LinkedHashMap<>();
    /** api_token -> user uuid. */
    public final Map<String, String> sessions = new HashMap<>();
    /** Devices refused by firstpage (409). */
    public final Set<String> blockedDevices = new HashSet<>();
    /** check_active answers status 0 with inactiveMessage when false. */
    public boolean appActive = true;
    public String inactiveMessage = "The app is out of service";
    /** mobile -> code last sent; mobile -> code still valid. */
    public final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, String> pendingCodes = new HashMap<>();
    public final Map<String, Upload> uploads = new HashMap<>();
    public final Map<String, Payment> payments = new LinkedHashMap<>();
    /** Files served by the file host: relative path -> bytes. */
    public final Map<String, byte[]> files = new HashMap<>();

    State() {
        Seed seed;
        try (Reader r = new InputStreamReader(State.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read /seed.json", e);
        }
        settings = seed.settings;
        perPage = seed.per_page;
        reagentPercent = seed.reagent_percent;
        minimumRequest = seed.minimum_request;
        barredNumbers.addAll(seed.barred_numbers);
        // Course files live under a directory no client can guess; their path only reaches the
        // users who may open them.
        String dir = "c/" + token(8) + "/";
        String[] ext = {"", ".mp4", ".wav", ".pdf"};
        addAll(seed.categories, "category");
        addAll(seed.trainings, "training");
        addAll(seed.courses, "course");
        addAll(seed.files, "file");
        for (Product p : products.values()) {
            if (!p.image.isEmpty()) serve(p.image, null);
            if (p.kind.equals("file")) {
                p.path = dir + p.uuid + ext[p.type];
                p.size = serve(p.path, p.title);
                // The app keeps a downloaded course video as it arrives and decrypts it to play it.
                if (p.type == 1) files.put(p.path, Media.encryptVideo(files.get(p.path)));
            }
        }
        sliders = seed.sliders;
        for (Slider s : sliders) {
            serve(s.image, null);
            if (s.video != null) serve(s.video, null);
        }
        notices = seed.messages;
        for (User u : seed.users) {
            if (u.uuid == null) u.uuid = UUID.randomUUID().toString();
            users.put(u.mobile, u);
        }
        posts = seed.posts;
        for (Post p : posts) {
            p.user = users.get(p.user).uuid; // seed names the author by mobile
            if (!p.file.isEmpty()) serve(p.file, null);
        }
        serve(settings.get("link").substring(settings.get("download_link").length()), null);
    }

    private void addAll(List<Product> list, String kind) {
        for (Product p : list) {
            p.kind = kind;
            products.put(p.uuid, p);
        }
    }

    private int serve(String path, String title) {
        byte[] b = files.get(path);
        if (b == null) files.put(path, b = Media.make(path, title));
        return b.length;
    }

    String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String newCode() {
        return String.valueOf(1000 + random.nextInt(99000)); // 4 or 5 digits
    }

    /** A referral code no user has yet. */
    String newReagentCode() {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789", c;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
            c = sb.toString();
        } while (byReagentCode(c) != null);
        return c;
    }

    static String now() {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date());
    }

    User byUuid(String uuid) {
        for (User u : users.values()) if (u.uuid.equals(uuid)) return u;
        return null;
    }

    User byReagentCode(String code) {
        for (User u : users.values()) if (code.equalsIgnoreCase(u.reagent_code)) return u;
        return null;
    }

    /** The user of a session, or null when the token and uuid don't belong together. */
    User session(String token, String uuid) {
        if (token == null || uuid == null || !uuid.equals(sessions.get(token))) return null;
        return byUuid(uuid);
    }

    List<Product> children(String parent, String kind) {
        List<Product> l = new ArrayList<>();
        for (Product p : products.values()) if (p.kind.equals(kind) && parent.equals(p.parent)) l.add(p);
        return l;
    }

    Product parentOf(Product p) {
        return p.parent == null ? null : products.get(p.parent);
    }

    /** Whether the user holds the product by a purchase of it or of a product containing it. */
    boolean owns(User u, Product p) {
        for (Product q = p; u != null && q != null; q = parentOf(q)) {
            if (u.bought.contains(q.uuid) || u.shared.contains(q.uuid)) return true;
        }
        return false;
    }

    /** The price as the user sees it: "0" free, "-2" bought, "-1"/"-3" as seeded, else the amount. */
    String price(User u, Product p) {
        if (p.price.equals("0")) return "0";
        if (owns(u, p)) return "-2";
        return p.price;
    }

    /** The amount the user would pay now, or -1 when the product can't be bought. */
    int amount(User u, Product p) {
        if (p.kind.equals("category")) return -1;
        String s = price(u, p);
        return s.startsWith("-") || s.equals("0") ? -1 : Integer.parseInt(s);
    }

    int unread(User u) {
        int n = 0;
        for (Notice m : notices) {
            if ((m.to == null || m.to.equals(u.uuid)) && !u.readNotices.contains(m.uuid)) n++;
        }
        return n;
    }

    void history(User u, int amount, int type) {
        History h = new History();
        h.amount = amount;
        h.type = type;
        h.created_at = now();
        u.history.add(0, h);
    }
}
