// Stands in for the backend's account side: users, sessions, organizations, follows, points, notices, versions.
package mxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static mxserver.MxServer.*;

final class Accounts {
    private Accounts() {}

    /** The user as the app reads it (models/account/User), never with its password. */
    static JsonObject user(MxServer s, long id) {
        JsonObject u = s.store.get("user", id);
        return u == null ? null : copy(u);
    }

    static JsonObject userInfo(JsonObject u) {
        List<JsonElement> langs = new ArrayList<>();
        for (JsonObject ul : list(u, "langs")) langs.add(ob(ul, "language"));
        return o("user", copy(u), "langs", langs);
    }

    static JsonObject byAtIdOrEmail(MxServer s, String key) {
        return s.store.first("user", u -> key != null && !key.isEmpty() && (key.equals(s(u, "atId")) || key.equalsIgnoreCase(s(u, "email"))));
    }

    static JsonObject org(MxServer s, String code) {
        JsonObject org = s.store.first("org", x -> s(x, "code").equals(code));
        if (org == null) throw new Fail(404, "message", "organization not found");
        return org;
    }

    static JsonObject memberOf(MxServer s, long orgId, long userId) {
        return s.store.first("orgMember", m -> l(m, "orgId") == orgId && l(m, "userId") == userId);
    }

    static JsonObject points(MxServer s, long userId) {
        JsonObject p = s.store.get("points", userId);
        if (p == null) p = s.store.put("points", userId, o("userId", userId, "value", 0, "updatedAt", now()));
        return p;
    }

    static void register(MxServer s) {
        s.on("POST", "user/create", r -> {
            JsonObject in = r.obj();
            String atId = s(in, "atId"), email = s(in, "email"), pw = s(in, "password");
            if (atId.length() < 3 || atId.length() > 16) throw new Fail(400, "atId.error", "invalid id");
            if (s.store.first("user", u -> atId.equals(s(u, "atId"))) != null) throw new Fail(400, "atId.error", "id already used");
            if (!email.isEmpty() && s.store.first("user", u -> email.equalsIgnoreCase(s(u, "email"))) != null)
                throw new Fail(400, "email.error", "email already used");
            if (pw.length() < 8) throw new Fail(400, "password.error", "password too short");
            long id = s.store.id();
            JsonObject u = copy(in);
            u.addProperty("id", id);
            u.addProperty("createdAt", now());
            u.addProperty("updatedAt", now());
            u.addProperty("status", 0);
            u.addProperty("userType", 0);
            u.add("langs", new JsonArray());
            u.add("session", null);
            u.add("password", null);
            s.store.put("user", id, u);
            s.store.put("password", id, o("pw", pw));
            r.server().login(r, id);
            return copy(u);
        });
        s.on("POST", "auth", r -> {
            JsonObject u = byAtIdOrEmail(s, r.f("email"));
            if (u == null) throw new Fail(400, "email.error", "unknown user");
            if (!s(s.store.get("password", l(u, "id")), "pw").equals(r.f("password"))) throw new Fail(400, "password.error", "wrong password");
            r.server().login(r, l(u, "id"));
            return userInfo(u);
        });
        s.on("POST", "orgs/auth", r -> {
            JsonObject in = r.obj();
            JsonObject org = org(s, s(in, "orgCode"));
            JsonObject m = s.store.first("orgMember", x -> l(x, "orgId") == l(org, "id") && s(x, "displayId").equals(s(in, "id")) && l(x, "userId") > 0);
            if (m == null) throw new Fail(400, "email.error", "unknown member");
            if (!s(s.store.get("password", l(m, "userId")), "pw").equals(s(in, "pw"))) throw new Fail(400, "password.error", "wrong password");
            r.server().login(r, l(m, "userId"));
            return userInfo(r.user);
        });
        s.on("POST", "logout", r -> { r.server().logout(r); return null; });
        s.on("GET", "user", r -> userInfo(r.me()));
        s.on("GET", "user/{id}", r -> userInfo(s.store.need("user", r.id("id"))));
        s.on("GET", "user/byId/{id}", r -> {
            JsonObject u = s.store.first("user", x -> s(x, "atId").equals(r.s("id")));
            if (u == null) throw fail(404, "user not found");
            return userInfo(u);
        });
        s.on("POST", "user", r -> {
            JsonObject u = r.me(), in = r.obj();
            String atId = s(in, "atId"), email = s(in, "email");
            if (!atId.isEmpty() && !atId.equals(s(u, "atId"))) {
                if (s.store.first("user", x -> atId.equals(s(x, "atId"))) != null) throw new Fail(400, "atId.error", "id already used");
                u.addProperty("atId", atId);
            }
            if (!email.equalsIgnoreCase(s(u, "email"))) {
                if (!email.isEmpty() && s.store.first("user", x -> email.equalsIgnoreCase(s(x, "email"))) != null)
                    throw new Fail(400, "email.error", "email already used");
                u.addProperty("email", email);
                u.addProperty("status", 0);
            }
            for (String k : new String[]{"name", "birthday", "introduction", "header"}) if (in.has(k)) u.add(k, in.get(k));
            u.addProperty("updatedAt", now());
            return copy(u);
        });
        s.on("POST", "user/icon", r -> {
            JsonObject u = r.me();
            u.addProperty("icon", Books.saveFile(r, r.part("icon"), null));
            u.addProperty("updatedAt", now());
            return copy(u);
        });
        s.on("POST", "user/password", r -> {
            long id = r.uid();
            if (!s(s.store.get("password", id), "pw").equals(r.f("oldPw"))) throw fail(400, "wrong password");
            String pw = r.f("newPw");
            if (pw == null || pw.length() < 8) throw fail(400, "password too short");
            s.store.put("password", id, o("pw", pw));
            return copy(r.user);
        });
        s.on("POST", "user/langs", r -> {
            JsonArray langs = new JsonArray();
            int prio = 1;
            for (String id : r.form.getOrDefault("langIds[]", new ArrayList<>())) {
                JsonObject lang = s.store.get("lang", id);
                if (lang == null) throw fail(400, "unknown language " + id);
                langs.add(o("language", copy(lang), "priority", prio++));
            }
            r.me().add("langs", langs);
            return langs.size();
        });
        s.on("GET", "langs", r -> arr(s.store.all("lang")));
        s.on("GET", "user/my/verify", r -> {
            if (s(r.me(), "email").isEmpty()) throw fail(400, "no email address");
            s.store.put("mail", s.store.id(), o("to", s(r.user, "email"), "userId", r.uid(), "sentAt", now()));
            return s(r.user, "email");
        });
        s.on("GET", "clientVersions", r -> {
            JsonObject m = new JsonObject();
            for (JsonObject v : s.store.all("clientVersion")) m.add(s(v, "key"), v.get("value"));
            return m;
        });
        s.on("GET", "search/users", r -> arr(s.store.find("user", u -> contains(s(u, "name"), r.q("q")) || contains(s(u, "atId"), r.q("q")))));

        // follows
        s.on("GET", "user/my/follows", r -> follows(s, r.uid()));
        s.on("GET", "user/{id}/follows", r -> follows(s, r.id("id")));
        s.on("POST", "user/my/follows", r -> {
            long target = l(r.obj(), "userId");
            s.store.need("user", target);
            s.store.put("follow", r.uid() + ":" + target, o("from", r.uid(), "to", target, "status", l(r.obj(), "status")));
            event(s, r.uid(), 1, 1, target, 0, 0);
            return null;
        });
        s.on("DELETE", "user/my/follows/{id}", r -> { s.store.del("follow", r.uid() + ":" + r.id("id")); return null; });

        // events: what users did, as event() records it where the stand-in handles the action
        s.on("GET", "user/my/events", r -> events(s, r.uid(), Long.MIN_VALUE, Long.MAX_VALUE));
        s.on("GET", "user/{id}/events", r -> events(s, r.id("id"), Long.MIN_VALUE, Long.MAX_VALUE));
        s.on("GET", "user/my/events/after/{id}", r -> events(s, r.uid(), r.id("id"), Long.MAX_VALUE));
        s.on("GET", "user/{userId}/events/after/{id}", r -> events(s, r.id("userId"), r.id("id"), Long.MAX_VALUE));
        s.on("GET", "user/my/events/before/{id}", r -> events(s, r.uid(), Long.MIN_VALUE, r.id("id")));
        s.on("GET", "user/{userId}/events/before/{id}", r -> events(s, r.id("userId"), Long.MIN_VALUE, r.id("id")));

        s.on("GET", "user/{id}/ranking", r -> Books.ranking(s, r.id("id")));

        // organizations
        s.on("POST", "orgs/find", r -> copy(org(s, s(r.obj(), "orgCode"))));
        s.on("POST", "my/orgs/find", r -> {
            r.me();
            JsonObject org = org(s, s(r.obj(), "orgCode"));
            JsonObject m = s.store.first("orgMember", x -> l(x, "orgId") == l(org, "id") && s(x, "code").equals(s(r.obj(), "memberCode")));
            if (m == null) throw fail(404, "member not found");
            return o("info", copy(org), "myInfo", copy(m));
        });
        s.on("POST", "my/orgs", r -> {
            long uid = r.uid();
            JsonObject org = org(s, s(r.obj(), "orgCode"));
            JsonObject m = s.store.first("orgMember", x -> l(x, "orgId") == l(org, "id") && s(x, "code").equals(s(r.obj(), "memberCode")));
            if (m == null) throw fail(404, "member not found");
            if (l(m, "userId") > 0 && l(m, "userId") != uid) throw fail(409, "member already connected to another account");
            if (memberOf(s, l(org, "id"), uid) != null && memberOf(s, l(org, "id"), uid) != m) throw fail(409, "already a member");
            m.addProperty("userId", uid);
            m.addProperty("status", 1);
            m.addProperty("connectedAt", now());
            return l(org, "id");
        });
        s.on("GET", "my/orgs", r -> {
            long uid = r.uid();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : s.store.find("orgMember", x -> l(x, "userId") == uid)) {
                JsonObject org = s.store.get("org", l(m, "orgId"));
                if (org != null) l.add(o("info", copy(org), "myInfo", copy(m)));
            }
            return arr(l);
        });
        s.on("GET", "my/orgs/structure", r -> Schools.orgStructures(s, r.uid()));

        // reactions (an organization's members reacting to each other's study)
        s.on("GET", "orgs/{orgId}/reactions/status", r -> {
            JsonObject st = s.store.get("reactionStatus", r.uid() + ":" + r.id("orgId"));
            return st != null ? copy(st) : o("userId", r.uid(), "orgId", r.id("orgId"), "readDate", "1970-01-01T00:00:00.000Z");
        });
        s.on("PUT", "orgs/{orgId}/reactoins/status", r -> {
            s.store.put("reactionStatus", r.uid() + ":" + r.id("orgId"), o("userId", r.uid(), "orgId", r.id("orgId"), "readDate", now()));
            return true;
        });
        s.on("GET", "orgs/{orgId}/reactions", r -> {
            long uid = r.uid();
            boolean all = "true".equals(r.q("includeUserDeleted"));
            List<JsonObject> l = s.store.find("reaction", x -> l(x, "info.orgId") == r.id("orgId") && l(x, "info.toUserId") == uid
                    && (all || i(x, "info.status") == 0));
            return arr(page(l, r.qi("start", 0), r.qi("limit", 0)));
        });
        s.on("PUT", "orgs/reactions/{reactionId}/hidden", r -> { reaction(s, r).getAsJsonObject("info").addProperty("status", 1); return true; });
        s.on("DELETE", "orgs/reactions/{reactionId}/hidden", r -> { reaction(s, r).getAsJsonObject("info").addProperty("status", 0); return true; });

        // points: nothing here grants any
        s.on("GET", "user/my/allPoints", r -> o("points", copy(points(s, r.uid())), "limitedPoints",
                s.store.find("limitedPoints", x -> l(x, "userId") == r.uid())));
        s.on("GET", "user/my/pointHists", r -> o("points", copy(points(s, r.uid())), "histories",
                s.store.find("pointHist", x -> l(x, "userId") == r.uid())));
        s.on("GET", "user/my/limitedPoints/hist", r -> arr(s.store.find("limitedPointHist", x -> l(x, "userId") == r.uid())));
        s.on("GET", "convertItems", r -> arr(s.store.all("convertItem")));
        s.on("GET", "convertItems/info", r -> arr(s.store.find("convertHist", x -> l(x, "info.userId") == r.uid())));
        s.on("POST", "convertItems/{itemId}/convert/{uuid}", r -> {
            JsonObject u = r.me();
            JsonObject item = s.store.need("convertItem", r.id("itemId"));
            if (i(u, "status") != 1) throw fail(400, "email not verified");
            JsonObject p = points(s, r.uid());
            if (l(p, "value") < l(item, "price")) throw fail(400, "not enough points");
            p.addProperty("value", l(p, "value") - l(item, "price"));
            p.addProperty("updatedAt", now());
            long id = s.store.id();
            s.store.put("pointHist", id, o("id", id, "userId", r.uid(), "valueDiff", -l(item, "price"), "description", s(item, "title"),
                    "createdAt", now(), "target", 5, "targetId", l(item, "id")));
            s.store.put("convertHist", id, o("info", o("id", id, "itemId", l(item, "id"), "userId", r.uid(), "status", 0, "uuid", r.s("uuid"),
                    "email", s(u, "email"), "message", "", "createdAt", now(), "updatedAt", now()), "item", copy(item)));
            return null;
        });
        s.on("GET", "items", r -> arr(s.store.all("item")));
        s.on("POST", "items/android/purchasedItem", r -> {
            long uid = r.uid();
            String data = s(r.obj(), "purchaseData"), token = s(r.obj(), "purchaseToken");
            if (!signedByPlay(s, data, s(r.obj(), "receipt"))) throw fail(400, "purchase could not be verified");
            JsonObject pd = com.google.gson.JsonParser.parseString(data).getAsJsonObject();
            JsonObject item = s.store.first("item", x -> s(x, "name").equals(s(pd, "productId")));
            if (item == null || !token.equals(s(pd, "purchaseToken"))) throw fail(400, "unknown purchase");
            JsonObject done = s.store.get("purchase", token);
            if (done != null) { if (l(done, "userId") != uid) throw fail(403, "not yours"); return 2; }
            long id = s.store.id(), value = l(item, "points");
            s.store.put("purchase", token, o("id", id, "userId", uid, "itemId", l(item, "id"), "status", 0, "createdAt", now()));
            // Points bought on Android (pointType 2) have no expiry: the app's points screens show them as non-expiring.
            s.store.put("limitedPoints", id, o("id", id, "userId", uid, "pointType", 2, "value", value, "updatedAt", now(), "expireAt", null));
            s.store.put("limitedPointHist", id, o("id", id, "pointId", id, "userId", uid, "valueDiff", value, "description", s(item, "name"),
                    "createdAt", now(), "target", 4, "targetId", l(item, "id")));
            return 0;
        });
        s.on("GET", "user/my/marketplace/publishers", r -> arr(s.store.find("publisher", x -> l(x, "userId") == r.uid())));
        s.on("GET", "user/my/marketplace/publisherItems", r -> arr(s.store.find("publisherItem", x -> l(x, "userId") == r.uid())));

        // notices
        s.on("GET", "notices", r -> arr(s.store.all("notice")));
        s.on("GET", "notices/user/{userId}", r -> {
            JsonObject n = s.store.get("userNotice", r.id("userId"));
            return n != null ? copy(n) : o("userId", r.id("userId"), "readDate", "1970-01-01T00:00:00.000Z");
        });
        s.on("POST", "notices/user", r -> { r.me(); s.store.put("userNotice", r.uid(), copy(r.obj())).addProperty("userId", r.uid()); return true; });

        // device, push token, review requests
        s.on("POST", "firebase/tokens", r -> { s.store.put("firebaseToken", r.uid() + ":" + s(r.obj(), "token"), copy(r.obj())).addProperty("userId", r.uid()); return true; });
        s.on("POST", "user/device/information", r -> { s.store.put("device", r.uid(), copy(r.obj())).addProperty("userId", r.uid()); return true; });
        s.on("POST", "appReviewRequestHistory", r -> {
            long id = s.store.id();
            s.store.put("reviewRequest", id, copy(r.obj())).addProperty("userId", r.uid());
            return id;
        });
        s.on("GET", "appReviewRequestHistory/shouldSuppressRequest", r ->
                s.store.first("reviewRequest", x -> l(x, "userId") == r.uid()) != null);
    }

    /** Whether the purchase data carries Play's signature (SHA1withRSA, Base64), checked with the key Play publishes. */
    static boolean signedByPlay(MxServer s, String data, String signature) throws Exception {
        if (s.playKey == null || data.isEmpty() || signature.isEmpty()) return false;
        java.security.Signature v = java.security.Signature.getInstance("SHA1withRSA");
        v.initVerify(s.playKey);
        v.update(data.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return v.verify(java.util.Base64.getDecoder().decode(signature));
    }

    static JsonObject reaction(MxServer s, MxServer.Req r) {
        JsonObject x = s.store.need("reaction", r.id("reactionId"));
        if (l(x, "info.toUserId") != r.uid()) throw fail(403, "not yours");
        return x;
    }

    static JsonObject follows(MxServer s, long uid) {
        List<JsonObject> following = new ArrayList<>(), followed = new ArrayList<>(), blocking = new ArrayList<>();
        for (JsonObject f : s.store.all("follow")) {
            boolean blocked = l(f, "status") == 1; // Follows.BLOCKED: the user blocks the other rather than following
            if (l(f, "from") == uid) (blocked ? blocking : following).add(user(s, l(f, "to")));
            if (l(f, "to") == uid && !blocked) followed.add(user(s, l(f, "from")));
        }
        return o("blocking", blocking, "followed", followed, "following", following);
    }

    /**
     * Records what a user did, typed as the app's Event is (1 follow, 2 create, 3 edit, 4 activate), with its
     * targets typed as MultiModel's (1 user, 2 book, 4 scholarship; 0 none).
     */
    static void event(MxServer s, long owner, int type, int targetType, long targetId, int target2Type, long target2Id) {
        long id = s.store.id();
        s.store.put("event", id, o("info", o("id", id, "eventType", type, "ownerId", owner, "targetId", targetId, "targetType", targetType,
                "target2Id", target2Id, "target2Type", target2Type, "happenedAt", now())));
    }

    /** An event's target as the app's MultiModel holds it, read from the store now. */
    static JsonObject target(MxServer s, int type, long id) {
        if (type == 1) return Books.multi("user", user(s, id));
        if (type == 2) return Books.multi("book", Books.book(s, id));
        JsonObject sc = type == 4 ? s.store.get("scholarship", id) : null;
        return sc == null ? null : Books.multi("scholarship", copy(ob(sc, "scholarship")));
    }

    static JsonArray events(MxServer s, long uid, long after, long before) {
        Map<Long, JsonObject> sorted = new TreeMap<>();
        for (JsonObject e : s.store.find("event", x -> l(x, "info.ownerId") == uid)) {
            long id = l(e, "info.id");
            JsonObject info = ob(e, "info");
            if (id > after && id < before) sorted.put(-id, o("info", copy(info), "actionOwner", user(s, uid),
                    "data", target(s, i(info, "targetType"), l(info, "targetId")), "data2", target(s, i(info, "target2Type"), l(info, "target2Id"))));
        }
        return arr(sorted.values());
    }
}
