// Stands in for the backend's school side: schools, classes, members, requests, invitations, tasks, threads and comments.
package mxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static mxserver.MxServer.*;

/**
 * Keeps schools, classes, memberships, join requests, invitations, tasks, threads, comments,
 * reactions and watches as JsonObjects in the server's store, and `register` binds request
 * handlers for them through `s.on`. Records are keyed either by their own id from `s.store.id()`
 * or, for memberships and watches, by a "parentId:userId" string, which is how the handlers look
 * them up directly. Permission checks turn a user's `userType` into a numeric level and pass it to
 * `need`, which throws a 403 below the required minimum. A school role is raised to the user's
 * organization role when that role is above MEMBER, and a class role is raised to the school role
 * when that is ADMIN or higher. Threads with target type 7 belong to a school and those with type
 * 8 to a class; visibility 2 marks a per-member admin thread in a class, which the normal thread
 * listings leave out.
 */
final class Schools {
    private Schools() {}

    static final int BLOCKED = -1, GUEST = 0, MEMBER = 100, ADMIN = 300, OWNER = 400;

    static JsonObject schoolConfig() {
        return o("enableSchoolThreads", true, "allowEnableClassThreads", true, "enableClassThreads", true, "allowMembersToCreateThread", true,
                "enableSchoolAdminThreads", false, "allowEnableClassAdminThreads", false, "enableClassAdminThreads", false,
                "allowLeaveSchool", true, "allowAllowLeaveClass", true, "allowLeaveClass", true, "passcode", "", "allowJoinPasscode", false,
                "allowJoinRequest", false, "allowJoinAll", false, "allowClassOwnAuth", false, "allowToViewNonMemberClasses", false,
                "allowToViewOtherSchoolMembers", false);
    }

    static JsonObject classConfig() {
        return o("enableClassThreads", true, "enableClassAdminThreads", true, "allowLeaveClass", true, "passcode", "",
                "allowJoinPasscode", false, "allowJoinRequest", false, "allowJoinAll", false);
    }

    static int orgRole(MxServer s, JsonObject schoolOrClass, long uid) {
        long orgId = l(schoolOrClass, "orgId");
        if (orgId <= 0) return GUEST;
        JsonObject m = Accounts.memberOf(s, orgId, uid);
        return m == null ? GUEST : i(m, "role");
    }

    static int schoolRole(MxServer s, long schoolId, long uid) {
        JsonObject m = s.store.get("schoolUser", schoolId + ":" + uid);
        int role = m == null ? GUEST : i(m, "userType");
        JsonObject school = s.store.get("school", schoolId);
        int org = school == null ? GUEST : orgRole(s, school, uid);
        return org > MEMBER && org > role ? org : role;
    }

    static int classRole(MxServer s, long classId, long uid) {
        JsonObject m = s.store.get("classUser", classId + ":" + uid);
        int role = m == null ? GUEST : i(m, "userType");
        JsonObject c = s.store.get("class", classId);
        if (c == null) return role;
        int sr = schoolRole(s, l(c, "schoolId"), uid);
        return sr >= ADMIN && sr > role ? sr : role;
    }

    static void need(int role, int min) { if (role < min) throw fail(403, "not allowed"); }

    static JsonObject schoolInfo(MxServer s, long id, long uid) {
        JsonObject school = s.store.need("school", id);
        JsonObject org = l(school, "orgId") > 0 ? s.store.get("org", l(school, "orgId")) : null;
        JsonObject m = org == null ? null : Accounts.memberOf(s, l(org, "id"), uid);
        List<JsonObject> classes = s.store.find("class", c -> l(c, "schoolId") == id);
        List<JsonObject> threads = threads(s, 7, id, uid);
        return o("school", copy(school), "config", copy(s.store.get("schoolConfig", id)), "classes", classes, "classCount", classes.size(),
                "threads", threads, "threadCount", threads.size(), "memberCount", s.store.find("schoolUser", x -> l(x, "schoolId") == id && i(x, "userType") > 0).size(),
                "userRole", s.store.get("schoolUser", id + ":" + uid) == null ? GUEST : i(s.store.get("schoolUser", id + ":" + uid), "userType"),
                "orgRole", m == null ? null : i(m, "role"), "organization", copy(org));
    }

    static JsonObject classInfo(MxServer s, long id, long uid) {
        JsonObject c = s.store.need("class", id);
        long schoolId = l(c, "schoolId");
        int role = classRole(s, id, uid);
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonObject t : sortedTasks(s, id, 0)) tasks.add(taskInfo(s, t, uid));
        List<JsonObject> threads = threads(s, 8, id, uid);
        List<JsonObject> adminThreads = new ArrayList<>();
        if (role >= ADMIN) for (JsonObject t : personalThreads(s, id)) adminThreads.add(threadAndUser(s, t));
        JsonObject mine = s.store.first("thread", t -> i(t, "visibility") == 2 && l(t, "targetId") == id && l(t, "memberUserId") == uid);
        JsonObject org = l(c, "orgId") > 0 ? s.store.get("org", l(c, "orgId")) : null;
        return o("clazz", copy(c), "classConfig", copy(s.store.get("classConfig", id)), "school", copy(s.store.get("school", schoolId)),
                "schoolConfig", copy(s.store.get("schoolConfig", schoolId)), "tasks", tasks, "threads", threads, "threadCount", threads.size(),
                "memberCount", s.store.find("classUser", x -> l(x, "classId") == id && i(x, "userType") > 0).size(), "adminThreads", adminThreads,
                "schoolRole", schoolRole(s, schoolId, uid), "classRole", role, "adminThread", copy(mine), "organization", copy(org));
    }

    static List<JsonObject> sortedTasks(MxServer s, long classId, int status) {
        List<JsonObject> l = s.store.find("task", t -> l(t, "classId") == classId && i(t, "status") == status);
        l.sort(Comparator.comparingInt(t -> i(t, "order")));
        return l;
    }

    static JsonObject taskInfo(MxServer s, JsonObject t, long uid) {
        JsonObject plan = l(t, "planId") > 0 ? s.store.get("plan", l(t, "planId")) : null;
        return o("task", copy(t), "book", Books.book(s, l(t, "bookId")), "planInfo", plan == null ? null : Study.planInfo(s, plan, uid));
    }

    static List<JsonObject> threads(MxServer s, int targetType, long targetId, long uid) {
        int role = targetType == 7 ? schoolRole(s, targetId, uid) : classRole(s, targetId, uid);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : s.store.find("thread", t -> i(t, "targetType") == targetType && l(t, "targetId") == targetId && i(t, "visibility") != 2)) {
            if (i(t, "visibility") == 0 || role >= ADMIN || l(t, "userId") == uid) l.add(copy(t));
        }
        return l;
    }

    static List<JsonObject> personalThreads(MxServer s, long classId) {
        return s.store.find("thread", t -> i(t, "visibility") == 2 && l(t, "targetId") == classId);
    }

    /** [uid]'s member record in the organization that holds [schoolOrClass]; null outside an organization. */
    static JsonObject orgMember(MxServer s, JsonObject schoolOrClass, long uid) {
        return schoolOrClass == null ? null : copy(Accounts.memberOf(s, l(schoolOrClass, "orgId"), uid));
    }

    /** The school or class a thread belongs to. */
    static JsonObject holder(MxServer s, JsonObject t) {
        return s.store.get(i(t, "targetType") == 7 ? "school" : "class", l(t, "targetId"));
    }

    static JsonObject threadAndUser(MxServer s, JsonObject t) {
        return o("thread", copy(t), "user", Accounts.user(s, l(t, "memberUserId")), "orgMember", orgMember(s, holder(s, t), l(t, "memberUserId")));
    }

    static JsonObject thread(MxServer s, long id, long uid) {
        JsonObject t = s.store.need("thread", id);
        int role = role(s, t, uid);
        if (i(t, "visibility") != 0 && role < ADMIN && l(t, "userId") != uid && l(t, "memberUserId") != uid) throw fail(403, "not allowed");
        return t;
    }

    static int role(MxServer s, JsonObject t, long uid) {
        return i(t, "targetType") == 7 ? schoolRole(s, l(t, "targetId"), uid) : classRole(s, l(t, "targetId"), uid);
    }

    static JsonObject commentInfo(MxServer s, JsonObject c) {
        return o("comment", copy(c), "user", Accounts.user(s, l(c, "userId")),
                "orgMember", orgMember(s, holder(s, s.store.get("thread", l(c, "threadId"))), l(c, "userId")),
                "reactions", s.store.find("commentReaction", x -> l(x, "commentId") == l(c, "id")));
    }

    static JsonArray comments(MxServer s, long threadId, long after, long before, int limit) {
        List<JsonObject> l = s.store.find("comment", c -> l(c, "threadId") == threadId && l(c, "id") > after && l(c, "id") < before);
        if (limit > 0 && l.size() > limit) l = after == Long.MIN_VALUE ? l.subList(l.size() - limit, l.size()) : l.subList(0, limit);
        JsonArray out = new JsonArray();
        for (JsonObject c : l) out.add(commentInfo(s, c));
        return out;
    }

    static JsonObject threadInfo(MxServer s, JsonObject t, long uid) {
        int role = role(s, t, uid);
        boolean school = i(t, "targetType") == 7;
        JsonObject w = s.store.get("watch", uid + ":" + l(t, "id"));
        JsonObject c = school ? null : s.store.get("class", l(t, "targetId"));
        return o("thread", copy(t), "comments", comments(s, l(t, "id"), Long.MIN_VALUE, Long.MAX_VALUE, 30), "userRole", role,
                "watchStatus", w == null ? 0 : 1, "school", copy(s.store.get("school", school ? l(t, "targetId") : l(c, "schoolId"))),
                "clazz", copy(c), "user", Accounts.user(s, l(t, "userId")), "orgMember", orgMember(s, holder(s, t), l(t, "userId")));
    }

    static JsonObject createThread(MxServer s, MxServer.Req r, int targetType, long targetId) {
        long uid = r.uid();
        int role = targetType == 7 ? schoolRole(s, targetId, uid) : classRole(s, targetId, uid);
        need(role, MEMBER);
        JsonObject cfg = targetType == 7 ? s.store.get("schoolConfig", targetId) : s.store.get("classConfig", targetId);
        if (!b(cfg, targetType == 7 ? "enableSchoolThreads" : "enableClassThreads")) throw fail(403, "threads are disabled");
        JsonObject t = copy(ob(r.obj(), "thread"));
        if (t == null) t = new JsonObject();
        long id = s.store.id();
        t.addProperty("id", id);
        t.addProperty("targetType", targetType);
        t.addProperty("targetId", targetId);
        t.addProperty("userId", uid);
        t.addProperty("commentCount", 0);
        t.addProperty("createdAt", now());
        t.addProperty("updatedAt", now());
        s.store.put("thread", id, t);
        s.store.put("watch", uid + ":" + id, o("userId", uid, "threadId", id));
        for (JsonObject c : list(r.obj(), "comments")) addComment(s, t, uid, copy(ob(c, "comment")));
        return copy(t);
    }

    static JsonObject addComment(MxServer s, JsonObject t, long uid, JsonObject c) {
        long id = s.store.id();
        c.addProperty("id", id);
        c.addProperty("threadId", l(t, "id"));
        c.addProperty("userId", uid);
        c.addProperty("status", 0);
        c.addProperty("createdAt", now());
        c.addProperty("updatedAt", now());
        if (!c.has("text") || c.get("text").isJsonNull()) c.addProperty("text", "");
        if (!c.has("commentType")) c.addProperty("commentType", 0);
        s.store.put("comment", id, c);
        t.addProperty("commentCount", i(t, "commentCount") + 1);
        t.addProperty("updatedAt", now());
        return c;
    }

    static void addMember(MxServer s, String kind, String key, String idField, long id, long uid, int type) {
        JsonObject m = s.store.get(kind, key + ":" + uid);
        if (m == null) m = s.store.put(kind, key + ":" + uid, o(idField, id, "userId", uid, "orgMemberId", null, "userType", type, "createdAt", now(), "updatedAt", now()));
        m.addProperty("userType", type);
        m.addProperty("updatedAt", now());
    }

    static JsonObject schoolUserInfo(MxServer s, JsonObject m, long viewer) {
        long uid = l(m, "userId"), schoolId = l(m, "schoolId");
        List<JsonObject> classes = new ArrayList<>();
        for (JsonObject c : s.store.find("class", c -> l(c, "schoolId") == schoolId && s.store.get("classUser", l(c, "id") + ":" + uid) != null)) {
            classes.add(classInfo(s, l(c, "id"), viewer));
        }
        return o("schoolUser", copy(m), "user", Accounts.user(s, uid), "orgMember", orgMember(s, s.store.get("school", schoolId), uid), "classes", classes);
    }

    static JsonObject classUserInfo(MxServer s, JsonObject m) {
        long uid = l(m, "userId"), classId = l(m, "classId");
        return o("classUser", copy(m), "user", Accounts.user(s, uid), "orgMember", orgMember(s, s.store.get("class", classId), uid),
                "thread", copy(s.store.first("thread", t -> i(t, "visibility") == 2 && l(t, "targetId") == classId && l(t, "memberUserId") == uid)));
    }

    /** The user behind an organization member id. */
    static long memberUser(MxServer s, long memberId) {
        JsonObject m = s.store.need("orgMember", memberId);
        if (l(m, "userId") <= 0) throw fail(404, "member has no account");
        return l(m, "userId");
    }

    static JsonArray orgStructures(MxServer s, long uid) {
        JsonArray out = new JsonArray();
        for (JsonObject m : s.store.find("orgMember", x -> l(x, "userId") == uid)) {
            JsonObject org = s.store.get("org", l(m, "orgId"));
            if (org == null) continue;
            List<JsonObject> schools = new ArrayList<>();
            for (JsonObject sc : s.store.find("school", x -> l(x, "orgId") == l(org, "id"))) {
                List<JsonObject> classes = new ArrayList<>();
                for (JsonObject c : s.store.find("class", x -> l(x, "schoolId") == l(sc, "id"))) classes.add(o("info", copy(c), "role", classRole(s, l(c, "id"), uid)));
                schools.add(o("info", copy(sc), "role", schoolRole(s, l(sc, "id"), uid), "classes", classes));
            }
            out.add(o("info", copy(org), "role", i(m, "role"), "schools", schools));
        }
        return out;
    }

    static JsonObject invitationInfo(MxServer s, JsonObject inv) {
        return o("invitation", copy(inv), "user", Accounts.user(s, l(inv, "targetUserId")), "school", copy(s.store.get("school", l(inv, "schoolId"))));
    }

    static JsonObject requestInfo(MxServer s, JsonObject req) {
        return o("request", copy(req), "user", Accounts.user(s, l(req, "userId")), "school", copy(s.store.get("school", l(req, "schoolId"))));
    }

    static boolean leaveSchool(MxServer s, MxServer.Req r, long schoolId, long userId) {
        long uid = r.uid();
        if (userId == uid) {
            if (!b(s.store.get("schoolConfig", schoolId), "allowLeaveSchool")) throw fail(403, "leaving is not allowed");
        } else {
            need(schoolRole(s, schoolId, uid), ADMIN);
        }
        s.store.del("schoolUser", schoolId + ":" + userId);
        for (JsonObject c : s.store.find("class", c -> l(c, "schoolId") == schoolId)) s.store.del("classUser", l(c, "id") + ":" + userId);
        return true;
    }

    static boolean leaveClass(MxServer s, MxServer.Req r, long classId, long userId) {
        long uid = r.uid();
        if (userId == uid) {
            if (!b(s.store.get("classConfig", classId), "allowLeaveClass")) throw fail(403, "leaving is not allowed");
        } else {
            need(classRole(s, classId, uid), ADMIN);
        }
        s.store.del("classUser", classId + ":" + userId);
        return true;
    }

    static boolean setClassRole(MxServer s, MxServer.Req r, long classId, long userId, JsonObject cu) {
        JsonObject c = s.store.need("class", classId);
        need(classRole(s, classId, r.uid()), ADMIN);
        if (schoolRole(s, l(c, "schoolId"), userId) < MEMBER) throw fail(400, "not a member of the school");
        addMember(s, "classUser", String.valueOf(classId), "classId", classId, userId, i(cu, "userType"));
        return true;
    }

    static List<JsonObject> members(MxServer s, String kind, String idField, long id, int userType, String q) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : s.store.find(kind, x -> l(x, idField) == id)) {
            int t = i(m, "userType");
            if (userType < 0 ? t != BLOCKED : (t < Math.max(userType, MEMBER))) continue;
            JsonObject u = s.store.get("user", l(m, "userId"));
            if (u != null && (contains(s(u, "name"), q) || contains(s(u, "atId"), q))) l.add(m);
        }
        return l;
    }

    static void register(MxServer s) {
        // schools
        s.on("POST", "schools", r -> {
            long uid = r.uid();
            JsonObject in = r.obj(), school = copy(ob(in, "school"));
            if (school == null || s(school, "name").trim().isEmpty()) throw fail(400, "no name");
            if (l(school, "orgId") > 0) need(orgRole(s, school, uid), ADMIN);
            long id = s.store.id();
            school.addProperty("id", id);
            school.addProperty("kind", 0);
            school.addProperty("createdAt", now());
            school.addProperty("updatedAt", now());
            s.store.put("school", id, school);
            s.store.put("schoolConfig", id, ob(in, "config") != null ? copy(ob(in, "config")) : schoolConfig());
            addMember(s, "schoolUser", String.valueOf(id), "schoolId", id, uid, OWNER);
            return copy(school);
        });
        s.on("GET", "schools/{id}", r -> schoolInfo(s, r.id("id"), r.uid()));
        s.on("POST", "schools/{id}", r -> {
            long id = r.id("id");
            need(schoolRole(s, id, r.uid()), ADMIN);
            JsonObject school = s.store.need("school", id), in = ob(r.obj(), "school");
            for (String k : new String[]{"name", "description", "visibility", "icon", "capacity"}) if (in != null && in.has(k)) school.add(k, in.get(k));
            school.addProperty("updatedAt", now());
            return copy(school);
        });
        s.on("DELETE", "schools/{id}", r -> {
            long id = r.id("id");
            need(schoolRole(s, id, r.uid()), OWNER);
            s.store.del("school", id);
            for (JsonObject c : s.store.find("class", c -> l(c, "schoolId") == id)) s.store.del("class", l(c, "id"));
            for (JsonObject m : s.store.find("schoolUser", m -> l(m, "schoolId") == id)) s.store.del("schoolUser", id + ":" + l(m, "userId"));
            return true;
        });
        s.on("POST", "schools/{schoolId}/config", r -> {
            need(schoolRole(s, r.id("schoolId"), r.uid()), ADMIN);
            s.store.put("schoolConfig", r.id("schoolId"), copy(r.obj()));
            return true;
        });
        s.on("GET", "user/my/schools", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : s.store.find("schoolUser", m -> l(m, "userId") == r.uid() && i(m, "userType") > 0)) l.add(schoolInfo(s, l(m, "schoolId"), r.uid()));
            return arr(l);
        });
        s.on("GET", "schools/{id}/classes", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : s.store.find("class", c -> l(c, "schoolId") == r.id("id"))) l.add(classInfo(s, l(c, "id"), r.uid()));
            return arr(l);
        });
        s.on("GET", "schools/{schoolId}/members", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : members(s, "schoolUser", "schoolId", r.id("schoolId"), r.qi("userType", 0), r.q("q"))) l.add(schoolUserInfo(s, m, r.uid()));
            return arr(page(l, r.qi("start", 0), r.qi("limit", 0)));
        });
        s.on("GET", "schools/{schoolId}/memberCandidates", r -> {
            long sid = r.id("schoolId");
            need(schoolRole(s, sid, r.uid()), ADMIN);
            return arr(page(s.store.find("user", u -> l(u, "id") != r.uid() && s.store.get("schoolUser", sid + ":" + l(u, "id")) == null
                    && (contains(s(u, "name"), r.q("q")) || contains(s(u, "atId"), r.q("q")))), r.qi("start", 0), r.qi("limit", 0)));
        });
        s.on("POST", "schools/{schoolId}/members", r -> {
            long sid = r.id("schoolId");
            if (!b(s.store.get("schoolConfig", sid), "allowJoinAll") && orgRole(s, s.store.need("school", sid), r.uid()) < MEMBER) throw fail(403, "joining needs a request or a passcode");
            if (schoolRole(s, sid, r.uid()) == BLOCKED) throw fail(403, "blocked");
            addMember(s, "schoolUser", String.valueOf(sid), "schoolId", sid, r.uid(), MEMBER);
            return true;
        });
        s.on("POST", "joinSchoolByCode", r -> {
            long sid = l(r.obj(), "id");
            JsonObject cfg = s.store.get("schoolConfig", sid);
            if (cfg == null || !b(cfg, "allowJoinPasscode") || !s(cfg, "passcode").equals(s(r.obj(), "code"))) throw fail(403, "wrong passcode");
            if (schoolRole(s, sid, r.uid()) == BLOCKED) throw fail(403, "blocked");
            addMember(s, "schoolUser", String.valueOf(sid), "schoolId", sid, r.uid(), MEMBER);
            return sid;
        });
        s.on("GET", "schools/{schoolId}/members/{userId}", r -> schoolUserInfo(s, s.store.need("schoolUser", r.id("schoolId") + ":" + r.id("userId")), r.uid()));
        s.on("GET", "schools/{schoolId}/orgMembers/{memberId}", r -> schoolUserInfo(s, s.store.need("schoolUser", r.id("schoolId") + ":" + memberUser(s, r.id("memberId"))), r.uid()));
        s.on("POST", "schools/{schoolId}/members/{userId}", r -> {
            long sid = r.id("schoolId");
            need(schoolRole(s, sid, r.uid()), ADMIN);
            addMember(s, "schoolUser", String.valueOf(sid), "schoolId", sid, r.id("userId"), i(r.obj(), "userType"));
            return true;
        });
        s.on("DELETE", "schools/{schoolId}/members/{userId}", r -> leaveSchool(s, r, r.id("schoolId"), r.id("userId")));
        s.on("DELETE", "schools/{schoolId}/orgMembers/{memberId}", r -> leaveSchool(s, r, r.id("schoolId"), memberUser(s, r.id("memberId"))));

        // join requests
        s.on("POST", "schools/{schoolId}/requests", r -> {
            long sid = r.id("schoolId");
            if (!b(s.store.get("schoolConfig", sid), "allowJoinRequest")) throw fail(403, "requests are not accepted");
            long id = s.store.id();
            JsonObject req = o("id", id, "userId", r.uid(), "status", 0, "schoolId", sid, "classId", -1, "comment", s(r.obj(), "comment"),
                    "createdAt", now(), "updatedAt", now());
            s.store.put("request", id, req);
            return requestInfo(s, req);
        });
        s.on("GET", "user/my/schools/requests", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : s.store.find("request", x -> l(x, "userId") == r.uid() && i(x, "status") == r.qi("status", 0))) l.add(requestInfo(s, x));
            return arr(l);
        });
        s.on("GET", "schools/{schoolId}/requests", r -> {
            need(schoolRole(s, r.id("schoolId"), r.uid()), ADMIN);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : s.store.find("request", x -> l(x, "schoolId") == r.id("schoolId") && i(x, "status") == r.qi("status", 0))) l.add(requestInfo(s, x));
            return arr(l);
        });
        s.on("DELETE", "schools/{schoolId}/requests/{requestId}", r -> {
            JsonObject req = s.store.need("request", r.id("requestId"));
            if (l(req, "userId") != r.uid()) throw fail(403, "not yours");
            req.addProperty("status", 2);
            return true;
        });
        s.on("POST", "schools/{schoolId}/requests/{requestId}/accept", r -> {
            JsonObject req = s.store.need("request", r.id("requestId"));
            if (l(req, "userId") == r.uid() && l(req, "schoolId") == r.id("schoolId")) {
                // the request's own user sends it again (my requests' resend): active, dated now
                req.addProperty("status", 0);
                req.addProperty("updatedAt", now());
                return true;
            }
            need(schoolRole(s, r.id("schoolId"), r.uid()), ADMIN);
            req.addProperty("status", 1);
            req.addProperty("updatedAt", now());
            addMember(s, "schoolUser", String.valueOf(l(req, "schoolId")), "schoolId", l(req, "schoolId"), l(req, "userId"), MEMBER);
            return true;
        });
        s.on("POST", "schools/{schoolId}/requests/{requestId}/reject", r -> {
            need(schoolRole(s, r.id("schoolId"), r.uid()), ADMIN);
            s.store.need("request", r.id("requestId")).addProperty("status", 3);
            return true;
        });

        // invitations
        s.on("POST", "schools/{schoolId}/invitations", r -> {
            long sid = r.id("schoolId");
            need(schoolRole(s, sid, r.uid()), ADMIN);
            JsonObject inv = copy(r.obj());
            s.store.need("user", l(inv, "targetUserId"));
            long id = s.store.id();
            inv.addProperty("id", id);
            inv.addProperty("inviteUserId", r.uid());
            inv.addProperty("status", 0);
            inv.addProperty("schoolId", sid);
            inv.addProperty("createdAt", now());
            inv.addProperty("updatedAt", now());
            s.store.put("invitation", id, inv);
            return invitationInfo(s, inv);
        });
        s.on("GET", "schools/{schoolId}/invitations", r -> {
            need(schoolRole(s, r.id("schoolId"), r.uid()), ADMIN);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : s.store.find("invitation", x -> l(x, "schoolId") == r.id("schoolId") && i(x, "status") == r.qi("status", 0))) l.add(invitationInfo(s, x));
            return arr(l);
        });
        s.on("DELETE", "schools/{schoolId}/invitations/{invitationId}", r -> {
            need(schoolRole(s, r.id("schoolId"), r.uid()), ADMIN);
            s.store.need("invitation", r.id("invitationId")).addProperty("status", 2);
            return true;
        });
        s.on("GET", "user/my/schools/invitations", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : s.store.find("invitation", x -> l(x, "targetUserId") == r.uid() && i(x, "status") == r.qi("status", 0))) l.add(invitationInfo(s, x));
            return arr(l);
        });
        s.on("POST", "schools/{schoolId}/invitations/{invitationId}/accept", r -> {
            JsonObject inv = s.store.need("invitation", r.id("invitationId"));
            if (l(inv, "targetUserId") != r.uid() || i(inv, "status") != 0) throw fail(403, "not your invitation");
            inv.addProperty("status", 1);
            addMember(s, "schoolUser", String.valueOf(l(inv, "schoolId")), "schoolId", l(inv, "schoolId"), r.uid(), MEMBER);
            if (l(inv, "classId") > 0) addMember(s, "classUser", String.valueOf(l(inv, "classId")), "classId", l(inv, "classId"), r.uid(), MEMBER);
            return true;
        });
        s.on("POST", "schools/{schoolId}/invitations/{invitationId}/reject", r -> {
            JsonObject inv = s.store.need("invitation", r.id("invitationId"));
            if (l(inv, "targetUserId") != r.uid()) throw fail(403, "not your invitation");
            inv.addProperty("status", 3);
            return true;
        });

        // classes
        s.on("POST", "schools/{id}/classes", r -> {
            long sid = r.id("id");
            JsonObject cfg = s.store.need("schoolConfig", sid);
            need(schoolRole(s, sid, r.uid()), b(cfg, "allowClassOwnAuth") ? MEMBER : ADMIN);
            JsonObject c = copy(ob(r.obj(), "clazz"));
            if (c == null || s(c, "name").trim().isEmpty()) throw fail(400, "no name");
            long id = s.store.id();
            c.addProperty("id", id);
            c.addProperty("schoolId", sid);
            c.add("orgId", s.store.get("school", sid).get("orgId"));
            c.addProperty("createdAt", now());
            c.addProperty("updatedAt", now());
            s.store.put("class", id, c);
            s.store.put("classConfig", id, ob(r.obj(), "classConfig") != null ? copy(ob(r.obj(), "classConfig")) : classConfig());
            addMember(s, "classUser", String.valueOf(id), "classId", id, r.uid(), OWNER);
            return copy(c);
        });
        s.on("GET", "classes/{id}", r -> classInfo(s, r.id("id"), r.uid()));
        s.on("POST", "classes/{id}", r -> {
            long id = r.id("id");
            need(classRole(s, id, r.uid()), ADMIN);
            JsonObject c = s.store.need("class", id), in = ob(r.obj(), "clazz");
            for (String k : new String[]{"name", "description", "visibility", "icon", "capacity", "order"}) if (in != null && in.has(k)) c.add(k, in.get(k));
            c.addProperty("updatedAt", now());
            return classInfo(s, id, r.uid());
        });
        s.on("DELETE", "classes/{id}", r -> {
            need(classRole(s, r.id("id"), r.uid()), ADMIN);
            s.store.del("class", r.id("id"));
            return true;
        });
        s.on("POST", "classes/{classId}/config", r -> {
            need(classRole(s, r.id("classId"), r.uid()), ADMIN);
            s.store.put("classConfig", r.id("classId"), copy(r.obj()));
            return true;
        });
        s.on("GET", "user/my/classes", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : s.store.find("classUser", m -> l(m, "userId") == r.uid() && i(m, "userType") > 0)) {
                if (s.store.get("class", l(m, "classId")) != null) l.add(classInfo(s, l(m, "classId"), r.uid()));
            }
            return arr(l);
        });
        s.on("POST", "classes/{classId}/members", r -> {
            long cid = r.id("classId");
            JsonObject c = s.store.need("class", cid);
            long sid = l(c, "schoolId");
            if (schoolRole(s, sid, r.uid()) < MEMBER) {
                // a school open to all takes the user in with the class
                if (!b(s.store.get("schoolConfig", sid), "allowJoinAll")) throw fail(403, "join the school first");
                addMember(s, "schoolUser", String.valueOf(sid), "schoolId", sid, r.uid(), MEMBER);
            }
            addMember(s, "classUser", String.valueOf(cid), "classId", cid, r.uid(), MEMBER);
            return true;
        });
        s.on("POST", "hiddenClasses/{code}/members", r -> {
            JsonObject cfg = null;
            long cid = -1;
            for (JsonObject c : s.store.all("class")) {
                JsonObject x = s.store.get("classConfig", l(c, "id"));
                if (x != null && b(x, "allowJoinPasscode") && s(x, "passcode").equals(r.s("code"))) { cfg = x; cid = l(c, "id"); }
            }
            if (cfg == null) throw fail(404, "no class with this code");
            addMember(s, "classUser", String.valueOf(cid), "classId", cid, r.uid(), MEMBER);
            return copy(s.store.get("class", cid));
        });
        s.on("GET", "classes/{classId}/members", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : members(s, "classUser", "classId", r.id("classId"), r.qi("userType", 0), r.q("q"))) l.add(classUserInfo(s, m));
            return arr(page(l, r.qi("start", 0), r.qi("limit", 0)));
        });
        s.on("GET", "classes/{classId}/memberCandidates", r -> {
            long cid = r.id("classId");
            JsonObject c = s.store.need("class", cid);
            need(classRole(s, cid, r.uid()), ADMIN);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : members(s, "schoolUser", "schoolId", l(c, "schoolId"), MEMBER, r.q("q"))) {
                if (s.store.get("classUser", cid + ":" + l(m, "userId")) == null) l.add(schoolUserInfo(s, m, r.uid()));
            }
            return arr(page(l, r.qi("start", 0), r.qi("limit", 0)));
        });
        s.on("GET", "classes/{classId}/members/{userId}", r -> classUserInfo(s, s.store.need("classUser", r.id("classId") + ":" + r.id("userId"))));
        s.on("GET", "classes/{classId}/orgMembers/{memberId}", r -> classUserInfo(s, s.store.need("classUser", r.id("classId") + ":" + memberUser(s, r.id("memberId")))));
        s.on("POST", "classes/{classId}/members/{userId}", r -> setClassRole(s, r, r.id("classId"), r.id("userId"), r.obj()));
        s.on("POST", "classes/{classId}/orgMembers/{memberId}", r -> setClassRole(s, r, r.id("classId"), memberUser(s, r.id("memberId")), r.obj()));
        s.on("DELETE", "classes/{classId}/members/{userId}", r -> leaveClass(s, r, r.id("classId"), r.id("userId")));
        s.on("DELETE", "classes/{classId}/orgMembers/{memberId}", r -> leaveClass(s, r, r.id("classId"), memberUser(s, r.id("memberId"))));

        // tasks
        s.on("POST", "classes/{classId}/tasks", r -> createTask(s, r, copy(r.obj()), -1));
        s.on("POST", "classes/{classId}/planTasks", r -> {
            JsonObject in = r.obj(), planInfo = ob(in, "planInfo");
            long planId = -1;
            if (planInfo != null) {
                JsonObject plan = Study.createPlan(s, r, copy(planInfo));
                plan.getAsJsonObject("studyPlan").addProperty("status", 3);
                planId = l(plan, "studyPlan.id");
            }
            return createTask(s, r, copy(ob(in, "task")), planId);
        });
        s.on("GET", "classes/{classId}/tasks/{taskId}", r -> taskInfo(s, s.store.need("task", r.id("taskId")), r.uid()));
        s.on("POST", "classes/{classId}/tasks/{taskId}", r -> {
            need(classRole(s, r.id("classId"), r.uid()), ADMIN);
            JsonObject t = s.store.need("task", r.id("taskId")), in = r.obj();
            for (String k : new String[]{"bookId", "order", "comment", "start", "status", "limit"}) if (in.has(k)) t.add(k, in.get(k));
            t.addProperty("updatedAt", now());
            return true;
        });
        s.on("DELETE", "classes/{classId}/tasks/{taskId}", r -> {
            need(classRole(s, r.id("classId"), r.uid()), ADMIN);
            s.store.del("task", r.id("taskId"));
            return true;
        });
        s.on("POST", "classes/{classId}/tasks/all", r -> {
            need(classRole(s, r.id("classId"), r.uid()), ADMIN);
            int order = 0;
            for (JsonObject ti : list(r.obj(), "tasks")) {
                JsonObject t = s.store.get("task", l(ti, "task.id"));
                if (t != null && l(t, "classId") == r.id("classId")) t.addProperty("order", order++);
            }
            return true;
        });
        s.on("GET", "classes/{classId}/tasks", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : sortedTasks(s, r.id("classId"), r.qi("status", 0))) l.add(taskInfo(s, t, r.uid()));
            return arr(l);
        });
        s.on("GET", "classes/{classId}/books", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : s.store.find("task", t -> l(t, "classId") == r.id("classId"))) {
                JsonObject b = Books.book(s, l(t, "bookId"));
                if (b != null && l.stream().noneMatch(x -> l(x, "id") == l(b, "id"))) l.add(b);
            }
            return arr(l);
        });
        s.on("GET", "plans/{planId}/task", r -> {
            JsonObject t = s.store.first("task", x -> l(x, "planId") == r.id("planId"));
            if (t == null) throw fail(404, "no task for this plan");
            return taskInfo(s, t, r.uid());
        });

        // threads
        s.on("POST", "schools/{id}/threads", r -> createThread(s, r, 7, r.id("id")));
        s.on("POST", "classes/{id}/threads", r -> createThread(s, r, 8, r.id("id")));
        s.on("GET", "schools/{id}/threads", r -> arr(threads(s, 7, r.id("id"), r.uid())));
        s.on("GET", "classes/{id}/threads", r -> arr(threads(s, 8, r.id("id"), r.uid())));
        s.on("GET", "classes/{classId}/adminThreads", r -> {
            need(classRole(s, r.id("classId"), r.uid()), ADMIN);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : personalThreads(s, r.id("classId"))) l.add(threadAndUser(s, t));
            return arr(page(l, r.qi("start", 0), r.qi("limit", 0)));
        });
        s.on("GET", "classes/{classId}/members/{userId}/thread", r -> {
            long cid = r.id("classId"), member = r.id("userId"), uid = r.uid();
            if (member != uid) need(classRole(s, cid, uid), ADMIN);
            if (!b(s.store.get("classConfig", cid), "enableClassAdminThreads")) throw fail(403, "admin threads are disabled");
            JsonObject t = s.store.first("thread", x -> i(x, "visibility") == 2 && l(x, "targetId") == cid && l(x, "memberUserId") == member);
            if (t == null) {
                long id = s.store.id();
                t = s.store.put("thread", id, o("id", id, "targetType", 8, "targetId", cid, "userId", member, "status", 0, "visibility", 2,
                        "title", "", "commentCount", 0, "createdAt", now(), "updatedAt", now(), "defaultWatchMode", 1, "postLimitType", 0,
                        "hasUpdate", false, "memberUserId", member));
            }
            return copy(t);
        });
        s.on("GET", "threads/{id}", r -> threadInfo(s, thread(s, r.id("id"), r.uid()), r.uid()));
        s.on("POST", "threads/{id}", r -> {
            JsonObject t = thread(s, r.id("id"), r.uid());
            if (l(t, "userId") != r.uid()) need(role(s, t, r.uid()), ADMIN);
            for (String k : new String[]{"title", "visibility", "postLimitType", "defaultWatchMode", "status"}) if (r.obj().has(k)) t.add(k, r.obj().get(k));
            t.addProperty("updatedAt", now());
            return true;
        });
        s.on("DELETE", "threads/{id}", r -> {
            JsonObject t = thread(s, r.id("id"), r.uid());
            if (l(t, "userId") != r.uid()) need(role(s, t, r.uid()), ADMIN);
            s.store.del("thread", r.id("id"));
            return true;
        });
        s.on("GET", "threads/{id}/before/{commentId}", r -> comments(s, l(thread(s, r.id("id"), r.uid()), "id"), Long.MIN_VALUE, r.id("commentId"), 30));
        s.on("GET", "threads/{id}/after/{commentId}", r -> comments(s, l(thread(s, r.id("id"), r.uid()), "id"), r.id("commentId"), Long.MAX_VALUE, 0));
        s.on("POST", "threads/{id}/comments", r -> {
            JsonObject t = thread(s, r.id("id"), r.uid());
            if (role(s, t, r.uid()) < MEMBER && l(t, "memberUserId") != r.uid()) throw fail(403, "not a member");
            addComment(s, t, r.uid(), copy(r.obj()));
            return true;
        });
        s.on("DELETE", "threads/{id}/comments/{commentId}", r -> {
            JsonObject t = thread(s, r.id("id"), r.uid()), c = s.store.need("comment", r.id("commentId"));
            if (l(c, "userId") != r.uid()) need(role(s, t, r.uid()), ADMIN);
            s.store.del("comment", r.id("commentId"));
            t.addProperty("commentCount", Math.max(0, i(t, "commentCount") - 1));
            return true;
        });
        s.on("POST", "threads/{id}/comments/{commentId}/reactions", r -> {
            thread(s, r.id("id"), r.uid());
            long cid = l(s.store.need("comment", r.id("commentId")), "id");
            JsonObject x = s.store.first("commentReaction", y -> l(y, "commentId") == cid && l(y, "userId") == r.uid());
            if (x == null) {
                long id = s.store.id();
                x = s.store.put("commentReaction", id, o("id", id, "userId", r.uid(), "commentId", cid, "reactionType", 0, "createdAt", now()));
            }
            return copy(x);
        });
        s.on("DELETE", "threads/{id}/comments/{commentId}/reactions/{commentReactionId}", r -> {
            JsonObject x = s.store.need("commentReaction", r.id("commentReactionId"));
            if (l(x, "userId") != r.uid()) throw fail(403, "not yours");
            s.store.del("commentReaction", r.id("commentReactionId"));
            return true;
        });
        s.on("POST", "threads/{id}/comments/image", r -> {
            JsonObject t = thread(s, r.id("id"), r.uid());
            addComment(s, t, r.uid(), o("commentType", 1, "text", Books.saveFile(r, r.part("file"), null)));
            return true;
        });
        s.on("GET", "threads/{id}/comments/{commentId}/image", r -> {
            thread(s, r.id("id"), r.uid());
            return Books.file(s, s(s.store.need("comment", r.id("commentId")), "text"));
        });
        s.on("POST", "threads/{id}/comments/memory", r -> {
            JsonObject t = thread(s, r.id("id"), r.uid());
            JsonObject c = addComment(s, t, r.uid(), o("commentType", 2, "text", ""));
            JsonObject stat = copy(r.obj());
            long id = s.store.id();
            stat.addProperty("id", id);
            stat.addProperty("commentId", l(c, "id"));
            stat.addProperty("userId", r.uid());
            s.store.put("memoryStat", id, stat);
            return true;
        });
        s.on("GET", "threads/{id}/comments/{commentId}/memory", r -> {
            thread(s, r.id("id"), r.uid());
            JsonObject stat = s.store.first("memoryStat", x -> l(x, "commentId") == r.id("commentId"));
            if (stat == null) throw fail(404, "no memory stat");
            return o("memoryStat", copy(stat), "book", Books.book(s, l(stat, "bookId")));
        });
        s.on("POST", "user/my/threads/{id}", r -> {
            thread(s, r.id("id"), r.uid());
            s.store.put("watch", r.uid() + ":" + r.id("id"), o("userId", r.uid(), "threadId", r.id("id")));
            return true;
        });
        s.on("DELETE", "user/my/threads/{id}", r -> { s.store.del("watch", r.uid() + ":" + r.id("id")); return true; });
        s.on("GET", "user/my/threads", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject w : s.store.find("watch", w -> l(w, "userId") == r.uid())) {
                JsonObject t = s.store.get("thread", l(w, "threadId"));
                if (t != null) l.add(threadInfo(s, t, r.uid()));
            }
            return arr(l);
        });
    }

    static JsonObject createTask(MxServer s, MxServer.Req r, JsonObject t, long planId) {
        long cid = r.id("classId");
        need(classRole(s, cid, r.uid()), ADMIN);
        if (t == null) throw fail(400, "no task");
        long id = s.store.id();
        t.addProperty("id", id);
        t.addProperty("classId", cid);
        if (planId > 0) t.addProperty("planId", planId);
        t.addProperty("order", s.store.find("task", x -> l(x, "classId") == cid).size());
        t.addProperty("createdAt", now());
        t.addProperty("updatedAt", now());
        s.store.put("task", id, t);
        return copy(t);
    }
}
