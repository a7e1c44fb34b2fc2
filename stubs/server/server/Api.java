/*
 * Routes each call in two steps. The endpoints check_active, user/store_number, user/check_code
 * and firstpage are answered before any session lookup. Every other endpoint first resolves the
 * user from api_token and uuid, and a missing or blocked user gets the shared UNAUTHORIZED reply.
 * The exception is a caller with an empty api_token on a product/.../single endpoint, who goes on
 * as a guest with a null user. Handlers read trimmed form fields through str and num, change the
 * State in place, and build their JSON as insertion-ordered maps. List endpoints cut their results
 * with page and describe them with meta.
 */
package server;

/*
 * Part of the stand-in for the app's own server (panel.example API and files.example file host).
 * The endpoints under /api/v1/ that the app's RetrofitApiInterface calls, answered from the State.
 * Status codes follow the app's callers: 203 (with a JSON body) for a missing or wrong session,
 * 401/409/413 where store_number and firstpage check them.
 */

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import server.State.Answer;
import server.State.GiftRow;
import server.State.History;
import server.State.Notice;
import server.State.Payment;
import server.State.Payout;
import server.State.Post;
import server.State.Product;
import server.State.Slider;
import server.State.Upload;
import server.State.User;

final class Api {

    static final class Reply {
        final int code;
        final Object body;

        Reply(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    /** A part of a multipart request. */
    static final class Part {
        String filename, contentType;
        byte[] data;
    }

    private static final Reply UNAUTHORIZED = new Reply(203, m("status", false));

    private final State s;

    Api(State s) {
        this.s = s;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static Reply ok(Object body) {
        return new Reply(200, body);
    }

    private static Reply error(int code, String message) {
        return new Reply(code, m("status", false, "message", message));
    }

    private static String str(Map<String, String> f, String key) {
        String v = f.get(key);
        return v == null ? "" : v.trim();
    }

    private static int num(Map<String, String> f, String key, int def) {
        try {
            return Integer.parseInt(str(f, key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    Reply call(String endpoint, Map<String, String> f, Map<String, Part> parts) {
        switch (endpoint) {
            case "check_active": return checkActive(f);
            case "user/store_number": return storeNumber(f);
            case "user/check_code": return checkCode(f);
            case "firstpage": return firstPage(f);
        }
        User u = s.session(f.get("api_token"), f.get("uuid"));
        boolean guestOk = endpoint.startsWith("product/") && endpoint.endsWith("/single");
        if (u == null && !(guestOk && str(f, "api_token").isEmpty())) return UNAUTHORIZED;
        if (u != null && u.blocked) return UNAUTHORIZED;
        switch (endpoint) {
            case "user/update": return update(u, f);
            case "user/show": return ok(m("data", userJson(u, true)));
            case "user/delete_image": return deleteImage(u);
            case "user/upload": return uploadAvatar(u, parts.get("file"));
            case "message/create": return createPost(u, f);
            case "message/discuss/upload": return uploadAttachment(u, parts.get("file"));
            case "message/message/list": return notices(u, num(f, "page", 1));
            case "message/message/single": return notice(u, str(f, "message_uuid"));
            case "message/comment/list": return posts(u, 2, str(f, "product_uuid"), false, num(f, "page", 1));
            case "message/discuss/list": return posts(u, 1, str(f, "product_uuid"), false, num(f, "page", 1));
            case "message/discuss/user": return posts(u, 1, str(f, "product_uuid"), true, num(f, "page", 1));
            case "message/discuss/single": return question(u, str(f, "message_uuid"));
            case "action/bookmark/store": return bookmark(u, str(f, "product_uuid"));
            case "action/bookmark/list": return trainings(u, new ArrayList<>(u.bookmarks), num(f, "page", 1));
            case "product/category/single": return category(u, str(f, "product_uuid"), num(f, "page", 1));
            case "product/training/single": return training(u, str(f, "product_uuid"), num(f, "page", 1));
            case "product/course/single":
                return course(u, str(f, "product_uuid"), num(f, "type_file", 0), num(f, "page", 1));
            case "product/training/user_list": return trainings(u, myTrainings(u), num(f, "page", 1));
            case "product/introducer/list": return introducers(u, str(f, "product_uuid"));
            case "product/introducer/check": return introducerCheck(u, str(f, "tel"));
            case "product/introducer/add": return introducerAdd(u, str(f, "tel"), str(f, "product_uuid"));
            case "payment/showPayment": return showPayment(u, str(f, "product_uuid"));
            case "payment/applyReagentCode": return applyCode(u, str(f, "product_uuid"), str(f, "reagent_code"));
            case "payment/create": return createPayment(u, f);
            case "wallet/product": return buyWithWallet(u, str(f, "product_uuid"), str(f, "reagent_code"));
            case "user/history_wallet": return historyWallet(u, num(f, "page", 1));
            case "user/gift/request": return giftRequest(u, f);
            case "user/gift/mine": return giftMine(u, num(f, "page", 1));
            case "user/gift/detail": return giftDetail(u, num(f, "page", 1));
            default: return error(404, "unknown endpoint");
        }
    }

    // ---- paging ----

    private <T> List<T> page(List<T> all, int page) {
        int from = Math.min(all.size(), (Math.max(page, 1) - 1) * s.perPage);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + s.perPage)));
    }

    private Map<String, Object> meta(List<?> all, int page) {
        return m("current_page", Math.max(page, 1), "per_page", s.perPage, "total", all.size(),
                "last_page", Math.max(1, (all.size() + s.perPage - 1) / s.perPage));
    }

    // ---- session ----

    private Reply checkActive(Map<String, String> f) {
        boolean active = s.appActive && "dollachang".equals(f.get("name"));
        return ok(m("data", m("status", active ? 1 : 0, "msg", active ? "" : s.inactiveMessage)));
    }

    private int deviceLimit() {
        try {
            return Integer.parseInt(s.settings.get("limited_device"));
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    private Reply storeNumber(Map<String, String> f) {
        String mobile = str(f, "mobile"), device = str(f, "device_id");
        if (!mobile.matches("\\d{1,4}\\*\\d{5,15}")) return error(422, "The mobile number is not valid");
        if (s.barredNumbers.contains(mobile)) return error(413, "This number may not use the app");
        User u = s.users.get(mobile);
        if (u != null && u.blocked) return error(401, "The account is blocked");
        if (s.blockedDevices.contains(device)
                || u != null && !device.isEmpty() && !u.devices.contains(device) && u.devices.size() >= deviceLimit()) {
            return error(409, "Too many devices");
        }
        String code = s.newCode();
        s.pendingCodes.put(mobile, code);
        s.lastCodes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
        return ok(m("status", true));
    }

    private Reply checkCode(Map<String, String> f) {
        String mobile = str(f, "mobile"), code = s.pendingCodes.get(mobile);
        if (code == null) return ok(m("status", false, "message", "Request a new code first"));
        if (!code.equals(str(f, "active_code"))) {
            return ok(m("status", false, "message", "The code is not correct"));
        }
        s.pendingCodes.remove(mobile);
        User u = s.users.get(mobile);
        if (u == null) {
            u = new User();
            u.uuid = UUID.randomUUID().toString();
            u.mobile = mobile;
            u.reagent_code = s.newReagentCode();
            s.users.put(mobile, u);
        }
        if (u.blocked) return ok(m("status", false, "message", "The account is blocked"));
        if (!str(f, "device_id").isEmpty()) u.devices.add(str(f, "device_id"));
        String token = s.token(30);
        s.sessions.put(token, u.uuid);
        return ok(m("api_token", token, "uuid", u.uuid, "status", true, "message", ""));
    }

    // ---- user ----

    private Map<String, Object> userJson(User u, boolean full) {
        Map<String, Object> j = m("uuid", u.uuid, "name", u.name, "family", u.family, "avatar", u.avatar);
        if (full) {
            j.putAll(m("mobile", u.mobile, "reagent_code", u.reagent_code, "wallet", String.valueOf(u.wallet),
                    "reagent_text", s.settings.get("reagent_text"), "card_number", u.card_number,
                    "sheba_number", u.sheba_number));
        }
        return j;
    }

    private Reply update(User u, Map<String, String> f) {
        String name = str(f, "name"), family = str(f, "family"), code = str(f, "reagent_code");
        if (name.isEmpty() || family.isEmpty()) return ok(m("status", false, "reagent_code", false));
        User referrer = code.isEmpty() ? null : s.byReagentCode(code);
        if (!code.isEmpty() && (referrer == null || referrer == u)) {
            return new Reply(203, m("status", false, "reagent_code", false)); // the app reads 203 as a wrong code
        }
        u.name = name;
        u.family = family;
        boolean applied = referrer != null && u.introducedBy == null;
        if (applied) u.introducedBy = referrer.uuid;
        return ok(m("status", true, "reagent_code", applied));
    }

    private Reply deleteImage(User u) {
        if (u.avatar.isEmpty()) return ok(m("status", false));
        s.files.remove(u.avatar);
        u.avatar = "";
        return ok(m("status", true));
    }

    private Reply uploadAvatar(User u, Part file) {
        if (file == null || file.data.length == 0) return ok(m("status", false, "error_code", "3"));
        String ext = extension(file.filename);
        if (!ext.equals("jpg") && !ext.equals("jpeg") && !ext.equals("png")) {
            return ok(m("status", false, "error_code", "2"));
        }
        if (file.data.length > 2 * 1024 * 1024) return ok(m("status", false, "error_code", "1"));
        if (!u.avatar.isEmpty()) s.files.remove(u.avatar);
        u.avatar = "avatars/" + UUID.randomUUID() + "." + ext;
        s.files.put(u.avatar, file.data);
        return ok(m("status", true, "error_code", "", "path", u.avatar));
    }

    private static String extension(String filename) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        return dot < 0 ? "" : filename.substring(dot + 1).toLowerCase();
    }

    // ---- messages, questions, comments ----

    private Reply notices(User u, int page) {
        List<Notice> mine = new ArrayList<>();
        for (Notice n : s.notices) if (n.to == null || n.to.equals(u.uuid)) mine.add(n);
        Collections.reverse(mine); // newest first
        List<Object> data = new ArrayList<>();
        for (Notice n : page(mine, page)) data.add(noticeJson(u, n));
        return ok(m("data", data, "links", m(), "meta", meta(mine, page)));
    }

    private Map<String, Object> noticeJson(User u, Notice n) {
        String summary = n.description.length() > 100 ? n.description.substring(0, 100) + "…" : n.description;
        return m("uuid", n.uuid, "title", n.title, "summary", summary, "description", n.description,
                "created_at", n.created_at, "updated_at", n.created_at,
                "status", u.readNotices.contains(n.uuid) ? 1 : 0, "file", m("type", 0, "path", ""));
    }

    private Reply notice(User u, String uuid) {
        for (Notice n : s.notices) {
            if (n.uuid.equals(uuid) && (n.to == null || n.to.equals(u.uuid))) {
                u.readNotices.add(n.uuid);
                Map<String, Object> j = noticeJson(u, n);
                j.put("message_count", s.unread(u));
                return ok(m("data", j));
            }
        }
        return error(404, "No such message");
    }

    private Reply uploadAttachment(User u, Part file) {
        if (file == null || file.data.length == 0) return ok(m("status", false));
        String type = file.contentType == null ? "" : file.contentType.toLowerCase(), ext = extension(file.filename);
        Upload up = new Upload();
        if (type.equals("video/mp4") || ext.equals("mp4")) up.type = 1;
        else if (type.startsWith("audio/") || ext.matches("mp3|m4a|aac|wav|3gp|ogg")) up.type = 2;
        else return ok(m("status", false));
        up.uuid = UUID.randomUUID().toString();
        up.user = u.uuid;
        up.path = "uploads/" + up.uuid + "." + (ext.isEmpty() ? (up.type == 1 ? "mp4" : "mp3") : ext);
        s.uploads.put(up.uuid, up);
        s.files.put(up.path, file.data);
        return ok(m("status", true, "file_uuid", up.uuid));
    }

    private Reply createPost(User u, Map<String, String> f) {
        int type = num(f, "type", 0);
        Product p = s.products.get(str(f, "product_uuid"));
        if ((type != 1 && type != 2) || p == null) return error(422, "Unknown product or type");
        Upload up = str(f, "file_uuid").isEmpty() ? null : s.uploads.get(str(f, "file_uuid"));
        if (up == null && !str(f, "file_uuid").isEmpty() || up != null && (up.used || !up.user.equals(u.uuid))) {
            return error(422, "Unknown file");
        }
        if (up == null && str(f, "description").isEmpty()) return error(422, "The message is empty");
        Post post = new Post();
        post.uuid = UUID.randomUUID().toString();
        post.type = type;
        post.product = p.uuid;
        post.user = u.uuid;
        post.title = str(f, "title");
        post.description = str(f, "description");
        post.isPublic = num(f, "public", 1) == 1 ? 1 : 0;
        post.created_at = State.now();
        if (up != null) {
            up.used = true;
            post.file = up.path;
            post.file_type = up.type;
        }
        s.posts.add(post); // status 3: shown to others once approved
        return ok(m("status", true, "message", "Sent for review"));
    }

    private Map<String, Object> postJson(Post p) {
        User author = s.byUuid(p.user);
        String summary = p.description.length() > 150 ? p.description.substring(0, 150) + "…" : p.description;
        return m("uuid", p.uuid, "title", p.title, "description", p.description, "summary", summary,
                "created_at", p.created_at, "updated_at", p.created_at, "status", p.status, "public", p.isPublic,
                "file", m("type", p.file_type, "path", p.file), "user", userJson(author, false),
                "avatar", author.avatar, "likes", 0, "dislikes", 0,
                "like_status", 0, "answer", answerJson(p.answer));
    }

    private static Map<String, Object> answerJson(Answer a) {
        if (a == null) return m("file", m("type", 0, "path", ""), "status", 0); // no title: not answered
        return m("title", a.title, "description", a.description, "summary", a.description, "admin", a.admin,
                "avatar", a.avatar, "created_at", a.created_at, "updated_at", a.created_at, "status", 1,
                "file", m("type", a.file_type, "path", a.file));
    }

    /** Approved posts of a product (questions also public), or all of the user's own questions. */
    private Reply posts(User u, int type, String product, boolean mine, int page) {
        List<Post> list = new ArrayList<>();
        for (Post p : s.posts) {
            if (p.type != type || !p.product.equals(product)) continue;
            if (mine ? p.user.equals(u.uuid) : p.status == 2 && (type == 2 || p.isPublic == 1)) list.add(p);
        }
        Collections.reverse(list);
        List<Object> data = new ArrayList<>();
        for (Post p : page(list, page)) data.add(postJson(p));
        return ok(m("data", data, "links", m(), "meta", meta(list, page)));
    }

    private Post visiblePost(User u, String uuid) {
        for (Post p : s.posts) {
            if (p.uuid.equals(uuid) && (p.user.equals(u.uuid) || p.status == 2 && (p.type == 2 || p.isPublic == 1))) {
                return p;
            }
        }
        return null;
    }

    private Reply question(User u, String uuid) {
        Post p = visiblePost(u, uuid);
        if (p == null || p.type != 1) return error(404, "No such question");
        Map<String, Object> j = postJson(p);
        int size = p.file.isEmpty() ? 0 : s.files.get(p.file).length;
        j.put("file", m("type", p.file_type, "path", p.file, "size", String.valueOf(size), "duration", ""));
        return ok(m("data", j));
    }

    // ---- catalogue ----

    /** A list item or parent of a product list. */
    private Map<String, Object> item(User u, Product p) {
        Product parent = s.parentOf(p);
        Map<String, Object> j = m("uuid", p.uuid, "title", p.title, "description", p.description,
                "image", p.image.isEmpty() && parent != null ? parent.image : p.image,
                "price", price(u, p), "continuous", p.continuous,
                "parent", parent == null ? "" : parent.title);
        if (!p.kind.equals("file")) {
            j.put("child", s.children(p.uuid, p.kind.equals("category") ? "training"
                    : p.kind.equals("training") ? "course" : "file").size());
        } else {
            boolean open = price(u, p).equals("0") || s.owns(u, p);
            j.putAll(m("type", p.type, "sort", p.sort, "time", p.time, "size", String.valueOf(p.size),
                    "path", open ? Media.encodePath(p.path) : ""));
        }
        return j;
    }

    private String price(User u, Product p) {
        return s.price(u, p);
    }

    private List<Object> slidersOf(String place) {
        List<Object> l = new ArrayList<>();
        for (Slider sl : s.sliders) {
            if (!sl.place.equals(place)) continue;
            Map<String, Object> file = sl.video == null ? m("type", 0, "path", "", "size", "", "duration", "")
                    : m("type", 1, "path", sl.video, "size", String.valueOf(s.files.get(sl.video).length),
                    "duration", "");
            l.add(m("uuid", sl.uuid, "title", sl.title, "description", sl.description, "path", sl.image,
                    "detail", m("action_type", sl.action_type, "action_uuid", sl.action_uuid,
                            "product", sl.product, "continuous", 0, "file", file)));
        }
        return l;
    }

    private Map<String, Object> detail(User u, Product p) {
        Map<String, Object> j = item(u, p);
        j.put("bookmark", u != null && u.bookmarks.contains(p.uuid) ? 1 : 0);
        boolean direct = u != null && u.bought.contains(p.uuid) && p.introduce_count > 0;
        j.put("introduce_status", direct ? 1 : 0);
        j.put("introduce_count", p.introduce_count);
        int discuss = 0;
        for (Post q : s.posts) if (q.type == 1 && q.product.equals(p.uuid) && q.status == 2) discuss++;
        j.put("count_discuss", discuss);
        return j;
    }

    private Product product(String uuid, String kind) {
        Product p = s.products.get(uuid);
        return p != null && p.kind.equals(kind) ? p : null;
    }

    private Reply productList(User u, Product p, List<Product> children, int page) {
        List<Object> data = new ArrayList<>();
        for (Product c : page(children, page)) data.add(item(u, c));
        Product parent = s.parentOf(p);
        Map<String, Object> j = m("detail", detail(u, p), "data", data, "meta", meta(children, page),
                "slider", slidersOf(p.uuid));
        if (parent != null) j.put("parent", item(u, parent));
        return ok(j);
    }

    private Reply category(User u, String uuid, int page) {
        Product p = product(uuid, "category");
        return p == null ? error(404, "No such category") : productList(u, p, s.children(uuid, "training"), page);
    }

    private Reply training(User u, String uuid, int page) {
        Product p = product(uuid, "training");
        return p == null ? error(404, "No such training") : productList(u, p, s.children(uuid, "course"), page);
    }

    private Reply course(User u, String uuid, int type, int page) {
        Product p = product(uuid, "course");
        if (p == null) return error(404, "No such course");
        List<Product> files = new ArrayList<>();
        for (Product c : s.children(uuid, "file")) if (c.type == type) files.add(c);
        files.sort((a, b) -> a.sort - b.sort);
        return productList(u, p, files, page);
    }

    private Reply trainings(User u, List<String> uuids, int page) {
        List<Product> list = new ArrayList<>();
        for (String id : uuids) list.add(s.products.get(id));
        List<Object> data = new ArrayList<>();
        for (Product p : page(list, page)) data.add(item(u, p));
        return ok(m("data", data, "meta", meta(list, page)));
    }

    /** Trainings the user bought or holds something of. */
    private List<String> myTrainings(User u) {
        List<String> l = new ArrayList<>();
        for (Product p : s.products.values()) {
            if (!p.kind.equals("training")) continue;
            boolean has = s.owns(u, p);
            for (Product c : s.children(p.uuid, "course")) {
                has |= u.bought.contains(c.uuid);
                for (Product f : s.children(c.uuid, "file")) has |= u.bought.contains(f.uuid);
            }
            if (has) l.add(p.uuid);
        }
        return l;
    }

    private Reply bookmark(User u, String uuid) {
        if (product(uuid, "training") == null) return error(404, "No such training");
        boolean on = !u.bookmarks.remove(uuid);
        if (on) u.bookmarks.add(uuid);
        return ok(m("status", true, "bookmark", on ? 1 : 0));
    }

    // ---- introducers (giving others access to a shared training) ----

    private boolean canIntroduce(User u, Product p) {
        List<String> given = u.introduced.get(p.uuid);
        return u.bought.contains(p.uuid) && (given == null ? 0 : given.size()) < p.introduce_count;
    }

    /** "98*912..." and "98,IR*912..." name the same number. */
    private User byTel(String tel) {
        int star = tel.indexOf('*');
        if (star < 0) return null;
        String code = tel.substring(0, star).split(",")[0].replaceAll("\\D", "");
        return s.users.get(code + "*" + tel.substring(star + 1).replaceAll("\\D", ""));
    }

    private static String fullName(User u) {
        String n = (u.name + " " + u.family).trim();
        return n.isEmpty() ? u.mobile : n;
    }

    private Reply introducers(User u, String uuid) {
        Product p = product(uuid, "training");
        if (p == null) return error(404, "No such training");
        List<Object> list = new ArrayList<>();
        List<String> given = u.introduced.get(uuid);
        if (given != null) {
            for (String mobile : given) list.add(m("name", fullName(s.users.get(mobile)), "tel", mobile));
        }
        return ok(m("introducers", list, "access", canIntroduce(u, p)));
    }

    private Reply introducerCheck(User u, String tel) {
        User other = byTel(tel);
        if (other == null || other == u) return ok(m("status", false, "name", ""));
        return ok(m("status", true, "name", fullName(other)));
    }

    private Reply introducerAdd(User u, String tel, String uuid) {
        Product p = product(uuid, "training");
        User other = byTel(tel);
        if (p == null || other == null || other == u || !canIntroduce(u, p) || s.owns(other, p)) {
            return ok(m("status", false));
        }
        other.shared.add(p.uuid);
        List<String> given = u.introduced.get(uuid);
        if (given == null) u.introduced.put(uuid, given = new ArrayList<>());
        given.add(other.mobile);
        return ok(m("status", true));
    }

    // ---- payment and wallet ----

    private int discounted(int amount) {
        return amount - amount * s.reagentPercent / 100;
    }

    private Reply showPayment(User u, String uuid) {
        Product p = s.products.get(uuid);
        if (p == null) return error(404, "No such product");
        return ok(m("product_price", price(u, p), "percent", String.valueOf(s.reagentPercent),
                "percent_text", "<p>With a referral code you pay <b>" + s.reagentPercent + "%</b> less.</p>"));
    }

    private Reply applyCode(User u, String uuid, String code) {
        Product p = s.products.get(uuid);
        User owner = code.isEmpty() ? null : s.byReagentCode(code);
        int amount = p == null ? -1 : s.amount(u, p);
        if (amount < 0 || owner == null || owner == u) return ok(m("status", false));
        return ok(m("status", true, "reagent_user", fullName(owner), "percent", String.valueOf(s.reagentPercent),
                "price_old", String.valueOf(amount), "price_new", String.valueOf(discounted(amount))));
    }

    private Reply createPayment(User u, Map<String, String> f) {
        Payment pay = new Payment();
        pay.type = num(f, "type", 0);
        pay.user = u.uuid;
        if (pay.type == 1) {
            Product p = s.products.get(str(f, "product_uuid"));
            String code = str(f, "reagent_code");
            User owner = code.isEmpty() ? null : s.byReagentCode(code);
            if (p == null || s.amount(u, p) < 0) return error(422, "The product can't be bought");
            if (!code.isEmpty() && (owner == null || owner == u)) return error(422, "The referral code is not valid");
            pay.product = p.uuid;
            pay.reagent_code = code;
            pay.amount = owner == null ? s.amount(u, p) : discounted(s.amount(u, p));
        } else if (pay.type == 2) {
            pay.amount = num(f, "price", -1);
            if (pay.amount < 5000 || pay.amount > 10000000) return error(422, "The amount is not valid");
        } else {
            return error(422, "Unknown payment type");
        }
        pay.id = s.token(8);
        s.payments.put(pay.id, pay);
        return ok(m("status", true, "url", "http://panel.example/gateway/" + pay.id, "message", "",
                "wallet", String.valueOf(u.wallet)));
    }

    private Reply buyWithWallet(User u, String uuid, String code) {
        Product p = s.products.get(uuid);
        String wallet = String.valueOf(u.wallet);
        if (p == null || s.amount(u, p) < 0) {
            return ok(m("status", false, "wallet", wallet, "message", "This product can't be bought"));
        }
        User owner = code.isEmpty() ? null : s.byReagentCode(code);
        if (!code.isEmpty() && (owner == null || owner == u)) {
            return ok(m("status", false, "wallet", wallet, "message", "The referral code is not valid"));
        }
        int full = s.amount(u, p), pay = owner == null ? full : discounted(full);
        if (u.wallet < pay) {
            return ok(m("status", false, "wallet", wallet, "message", "The wallet balance is not enough"));
        }
        u.wallet -= pay;
        s.history(u, pay, 2);
        u.bought.add(p.uuid);
        if (owner != null) {
            // the code's owner earns the same share as a gift to the wallet
            GiftRow g = new GiftRow();
            g.gift_price = String.valueOf(full - pay);
            g.product = p.title;
            g.product_price = String.valueOf(full);
            g.buyer = u.uuid;
            owner.gifts.add(0, g);
            owner.wallet += full - pay;
            s.history(owner, full - pay, 4);
        }
        return ok(m("status", true, "wallet", String.valueOf(u.wallet), "message", "Payment successful", "url", ""));
    }

    private Reply historyWallet(User u, int page) {
        List<Object> data = new ArrayList<>();
        for (History h : page(u.history, page)) {
            data.add(m("amount", h.amount, "type", h.type, "created_at", h.created_at, "updated_at", h.created_at));
        }
        return ok(m("data", data, "links", m(), "meta", meta(u.history, page)));
    }

    // ---- gifts and payouts ----

    private boolean pendingPayout(User u) {
        for (Payout p : u.payouts) if (p.status == 0) return true;
        return false;
    }

    private Reply giftRequest(User u, Map<String, String> f) {
        String card = str(f, "card_number").replace("-", ""), sheba = str(f, "sheba_number");
        int price = num(f, "price", -1);
        if (card.isEmpty() && sheba.isEmpty()) return error(422, "Enter a card or sheba number");
        if (!card.isEmpty() && !card.matches("\\d{16}") || !sheba.isEmpty() && !sheba.matches("(?i)(IR)?\\d{24}")) {
            return error(422, "The card or sheba number is not valid");
        }
        if (price < s.minimumRequest || price > u.wallet) return error(422, "The amount is not valid");
        if (pendingPayout(u)) return error(422, "A request is already pending");
        u.wallet -= price;
        if (!card.isEmpty()) u.card_number = str(f, "card_number");
        if (!sheba.isEmpty()) u.sheba_number = sheba;
        Payout p = new Payout();
        p.created_at = State.now();
        p.request_price = String.valueOf(price);
        u.payouts.add(0, p);
        s.history(u, price, 3);
        return ok(m("status", true, "message", "Request registered"));
    }

    private Reply giftMine(User u, int page) {
        List<Object> data = new ArrayList<>();
        for (GiftRow g : page(u.gifts, page)) {
            data.add(m("gift_price", g.gift_price, "product", g.product, "product_price", g.product_price,
                    "user_regent", userJson(s.byUuid(g.buyer), false)));
        }
        String why = pendingPayout(u) ? "A payout request is already pending"
                : u.wallet < s.minimumRequest ? "The minimum payout is " + s.minimumRequest : "";
        return ok(m("wallet", String.valueOf(u.wallet), "status", true, "data", data,
                "status_request", why.isEmpty() ? 1 : 0, "message_request", why,
                "minimum_request", String.valueOf(s.minimumRequest),
                "user", m("card_number", u.card_number, "sheba_number", u.sheba_number, "name", u.name,
                        "family", u.family), "meta", meta(u.gifts, page)));
    }

    private Reply giftDetail(User u, int page) {
        List<Object> data = new ArrayList<>();
        for (Payout p : page(u.payouts, page)) {
            boolean receipt = !p.receipt.isEmpty();
            data.add(m("created_at", p.created_at, "request_price", p.request_price, "paid_price", p.paid_price,
                    "status", p.status, "file", m("path", receipt ? p.receipt : null, "type", receipt ? 1 : 0,
                            "size", "", "time", "")));
        }
        return ok(m("wallet", String.valueOf(u.wallet), "status", true, "data", data, "meta", meta(u.payouts, page)));
    }

    // ---- home ----

    private Reply firstPage(Map<String, String> f) {
        User u = null;
        if (!str(f, "api_token").isEmpty()) {
            u = s.session(f.get("api_token"), f.get("uuid"));
            if (u == null) return UNAUTHORIZED;
            if (u.blocked) return error(401, "The account is blocked");
            if (s.blockedDevices.contains(str(f, "device_id"))) return error(409, "The device is blocked");
            u.pushToken = str(f, "push_token");
        }
        List<Object> categories = new ArrayList<>();
        for (Product p : s.products.values()) if (p.kind.equals("category")) categories.add(item(u, p));
        Map<String, Object> user = u == null ? m("wallet", "0", "name", "", "family", "", "avatar", "")
                : userJson(u, true);
        return ok(m("category", categories, "user", user, "sliders", slidersOf("main"),
                "settings", s.settings, "status", true, "user_active", 1, "UserDevice_active", 1,
                "message_count", u == null ? 0 : s.unread(u)));
    }
}
