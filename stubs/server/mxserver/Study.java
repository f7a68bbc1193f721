// Stands in for the backend's study side: memory states, study results and stats, study plans, mini tests, scholarships.
package mxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static mxserver.MxServer.*;

/**
 * Serves study routes from an in-memory JSON store, where per-user records (memory states,
 * uploaded study states, plan progress, day logs and test results) are keyed as "id:userId"
 * strings and fresh ids come from s.store.id(). Uploads replace the stored record under the same
 * key, except that a memory state is skipped when the stored one has a later timestamp. Deleting a
 * plan only sets its status to 2, and plan() then answers 404 for it. Statistics and class
 * histories are computed from the uploaded study states. Mini tests exist only through seed(). A
 * new scholarship is paid from limited points first, then from general points.
 */
final class Study {
    private Study() {}

    // ---- plans ----

    static JsonObject createPlan(MxServer s, MxServer.Req r, JsonObject info) {
        JsonObject plan = ob(info, "studyPlan");
        if (plan == null) throw fail(400, "no plan");
        Books.stored(s, l(plan, "bookId"));
        long id = s.store.id();
        plan.addProperty("id", id);
        plan.addProperty("userId", r.uid());
        plan.addProperty("createdAt", now());
        plan.addProperty("updatedAt", now());
        JsonArray days = new JsonArray();
        for (JsonObject d : list(info, "days")) days.add(day(s, id, d));
        plan.addProperty("dayCount", days.size() - 1);
        s.store.put("plan", id, o("studyPlan", plan, "days", days));
        return s.store.get("plan", id);
    }

    static JsonObject day(MxServer s, long planId, JsonObject d) {
        JsonObject day = copy(ob(d, "day"));
        long dayId = s.store.id();
        day.addProperty("id", dayId);
        day.addProperty("planId", planId);
        day.addProperty("updatedAt", now());
        JsonArray entries = new JsonArray();
        for (JsonObject e : list(d, "entries")) {
            JsonObject x = copy(e);
            x.addProperty("id", s.store.id());
            x.addProperty("planDayId", dayId);
            entries.add(x);
        }
        return o("day", day, "entries", entries);
    }

    static JsonObject planInfo(MxServer s, JsonObject plan, long uid) {
        long id = l(plan, "studyPlan.id");
        JsonObject task = s.store.first("task", t -> l(t, "planId") == id);
        JsonObject clazz = task == null ? null : s.store.get("class", l(task, "classId"));
        return o("studyPlan", copy(ob(plan, "studyPlan")), "days", copy(plan).get("days"), "book", Books.book(s, l(plan, "studyPlan.bookId")),
                "progress", copy(s.store.get("progress", id + ":" + uid)), "clazz", copy(clazz),
                "classRole", clazz == null ? 0 : Schools.classRole(s, l(clazz, "id"), uid));
    }

    static JsonObject plan(MxServer s, long id) {
        JsonObject p = s.store.need("plan", id);
        if (i(p, "studyPlan.status") == 2) throw fail(404, "plan deleted");
        return p;
    }

    static JsonObject owned(MxServer s, MxServer.Req r, long id) {
        JsonObject p = plan(s, id);
        if (l(p, "studyPlan.userId") != r.uid()) throw fail(403, "not your plan");
        return p;
    }

    static JsonObject dayLogInfo(MxServer s, JsonObject day, long uid) {
        JsonObject log = s.store.get("dayLog", l(day, "day.id") + ":" + uid);
        JsonArray entries = new JsonArray();
        for (JsonObject e : list(day, "entries")) {
            entries.add(o("info", copy(e), "log", copy(s.store.get("dayLogEntry", l(e, "id") + ":" + uid))));
        }
        return o("day", copy(ob(day, "day")), "log", copy(log), "entries", entries);
    }

    static JsonObject dayOf(JsonObject plan, int dayNumber) {
        for (JsonObject d : list(plan, "days")) if (i(d, "day.dayNumber") == dayNumber) return d;
        throw fail(404, "no such day");
    }

    /** A day's log as StudyPlanDayLogInfo, or null when the day does not exist. */
    static JsonObject shortLog(MxServer s, JsonObject plan, int dayNumber, long uid) {
        for (JsonObject d : list(plan, "days")) {
            if (i(d, "day.dayNumber") != dayNumber) continue;
            JsonObject log = s.store.get("dayLog", l(d, "day.id") + ":" + uid);
            JsonArray entries = new JsonArray();
            for (JsonObject e : list(d, "entries")) {
                JsonObject le = s.store.get("dayLogEntry", l(e, "id") + ":" + uid);
                if (le != null) entries.add(copy(le));
            }
            return log == null ? null : o("log", copy(log), "entries", entries);
        }
        return null;
    }

    static List<JsonObject> plans(MxServer s, long uid, java.util.function.Predicate<JsonObject> f) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : s.store.all("plan")) if (i(p, "studyPlan.status") != 2 && f.test(p)) l.add(planInfo(s, p, uid));
        return l;
    }

    static long memberFor(MxServer s, MxServer.Req r, long classId, long userId) {
        if (userId != r.uid()) Schools.need(Schools.classRole(s, classId, r.uid()), Schools.ADMIN);
        return userId;
    }

    static JsonObject taskPlan(MxServer s, long taskId) {
        JsonObject t = s.store.need("task", taskId);
        return plan(s, l(t, "planId"));
    }

    // ---- memory and study results ----

    static JsonObject state(MxServer s, String kind, String idField, long uid, long id) {
        JsonObject st = s.store.get(kind, uid + ":" + id);
        // none stored: the state the app starts a node or edge with (MemoryStateManager's initial state)
        return st != null ? copy(st) : o(idField, id, "userId", uid, "mean", 0.0, "sigma", 0.5, "timestamp", 0, "isDirty", false, "history", j(java.util.Collections.nCopies(10, 0L)));
    }

    /** The member's states of each item's node (or, for key "edge", edge); an item is the node itself when key is null. */
    static JsonArray nodes(MxServer s, long uid, List<JsonObject> items, String key) {
        JsonArray out = new JsonArray();
        for (JsonObject x : items) {
            JsonObject n = key == null ? x : ob(x, key);
            if (n != null) out.add("edge".equals(key) ? state(s, "edgeMemState", "edgeId", uid, l(n, "id")) : state(s, "memState", "nodeId", uid, l(n, "id")));
        }
        return out;
    }

    /** A pair side's writing-node states, as the app keeps them when the side has writing nodes. */
    static JsonObject writing(MxServer s, long uid, JsonObject attributes) {
        return attributes == null || at(attributes, "writingNodes") == null ? null : o("writingNodes", nodes(s, uid, list(attributes, "writingNodes"), null));
    }

    static JsonObject latestStat(MxServer s, long uid, long bookId) {
        JsonObject last = null;
        for (JsonObject st : s.store.find("studyState", x -> l(x, "userId") == uid && l(x, "bookId") == bookId && ob(x, "afterStats") != null)) {
            if (last == null || s(st, "endAt").compareTo(s(last, "endAt")) > 0) last = st;
        }
        if (last != null) return copy(ob(last, "afterStats"));
        JsonObject book = s.store.get("book", bookId);
        int count = 0;
        if (book != null) for (String k : Books.ENTRY_LISTS) count += list(book, k).size();
        return o("id", -1, "commentId", -1, "userId", uid, "bookId", bookId, "memorized", 0, "memorizing", 0, "notMemorized", 0,
                "unknown", count, "dateTime", now());
    }

    static List<JsonObject> states(MxServer s, long uid) {
        List<JsonObject> l = s.store.find("studyState", x -> l(x, "userId") == uid);
        l.sort(Comparator.comparing((JsonObject x) -> s(x, "startAt")).reversed());
        return l;
    }

    static JsonObject stateInfo(MxServer s, JsonObject st, long classId) {
        return o("state", copy(st), "user", Accounts.user(s, l(st, "userId")), "orgMember", Schools.orgMember(s, s.store.get("class", classId), l(st, "userId")));
    }

    static List<JsonObject> classStates(MxServer s, long classId, long bookId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : s.store.find("classUser", m -> l(m, "classId") == classId && i(m, "userType") > 0)) {
            for (JsonObject st : states(s, l(m, "userId"))) {
                if (bookId < 0 ? s.store.first("task", t -> l(t, "classId") == classId && l(t, "bookId") == l(st, "bookId")) != null : l(st, "bookId") == bookId) l.add(st);
            }
        }
        l.sort(Comparator.comparing((JsonObject x) -> s(x, "startAt")).reversed());
        return l;
    }

    static JsonObject period(MxServer s, long uid, LocalDate start, int type) {
        LocalDate end = type == 1 ? start.plusDays(1) : type == 2 ? start.plusWeeks(1) : start.plusMonths(1);
        Map<Long, Integer> perBook = new LinkedHashMap<>();
        int count = 0;
        for (JsonObject st : states(s, uid)) {
            if (s(st, "endAt").isEmpty()) continue;
            LocalDate d = OffsetDateTime.parse(s(st, "endAt")).toLocalDate();
            if (d.isBefore(start) || !d.isBefore(end)) continue;
            count++;
            perBook.merge(l(st, "bookId"), 1, Integer::sum);
        }
        List<JsonObject> books = new ArrayList<>();
        for (Map.Entry<Long, Integer> e : perBook.entrySet()) books.add(o("book", Books.book(s, e.getKey()), "studyCount", e.getValue()));
        return o("start", start.toString(), "periodType", type, "studyCount", count, "bookCount", perBook.size(), "books", books);
    }

    static LocalDate periodStart(JsonObject q) {
        String first = s(q, "first");
        LocalDate d = first.isEmpty() ? LocalDate.now() : LocalDate.parse(first.substring(0, 10));
        int type = i(q, "periodType");
        return type == 3 && first.isEmpty() ? d.withDayOfMonth(1) : d;
    }

    // ---- mini tests (held by organizations; seeded, as the app only takes them) ----

    static JsonObject result(MxServer s, JsonObject held, long uid) {
        return s.store.get("testResult", l(held, "heldInfo.id") + ":" + uid);
    }

    static JsonObject heldInfo(MxServer s, JsonObject held, long uid) {
        JsonObject res = result(s, held, uid);
        int done = 0, working = 0;
        for (JsonObject x : s.store.find("testResult", x -> l(x, "result.heldTestId") == l(held, "heldInfo.id"))) {
            if (i(x, "result.status") == 1) done++; else working++;
        }
        return o("heldInfo", copy(ob(held, "heldInfo")), "test", copy(ob(held, "test")), "done", done, "workingOn", working,
                "miniTestResult", res == null ? null : copy(ob(res, "result")));
    }

    static boolean takes(MxServer s, JsonObject held, long uid) {
        long classId = l(held, "heldInfo.classId");
        return classId > 0 ? Schools.classRole(s, classId, uid) >= Schools.MEMBER : Accounts.memberOf(s, l(held, "heldInfo.orgId"), uid) != null;
    }

    static void register(MxServer s) {
        s.on("GET", "memory", r -> o("memoryStates", s.store.find("memState", x -> l(x, "userId") == r.uid()),
                "edgeMemoryStates", s.store.find("edgeMemState", x -> l(x, "userId") == r.uid())));
        s.on("POST", "memory", r -> {
            long uid = r.uid();
            for (String[] k : new String[][]{{"memoryStates", "memState", "nodeId"}, {"edgeMemoryStates", "edgeMemState", "edgeId"}}) {
                for (JsonObject st : list(r.obj(), k[0])) {
                    JsonObject old = s.store.get(k[1], uid + ":" + l(st, k[2]));
                    if (old != null && l(old, "timestamp") > l(st, "timestamp")) continue;
                    JsonObject x = copy(st);
                    x.addProperty("userId", uid);
                    x.addProperty("isDirty", false);
                    s.store.put(k[1], uid + ":" + l(st, k[2]), x);
                }
            }
            return null;
        });
        s.on("POST", "studyResults/upload", r -> {
            long uid = r.uid();
            int n = 0;
            for (JsonObject st : list(r.obj(), "states")) {
                JsonObject old = s.store.get("studyState", uid + ":" + l(st, "localId"));
                JsonObject x = copy(st);
                x.addProperty("id", old != null ? l(old, "id") : l(x, "id") > 0 ? l(x, "id") : s.store.id());
                x.addProperty("userId", uid);
                x.addProperty("synced", true);
                s.store.put("studyState", uid + ":" + l(st, "localId"), x);
                n++;
            }
            return n;
        });
        s.on("POST", "studyResults", r -> {
            JsonObject q = r.obj();
            List<Long> have = new ArrayList<>();
            if (q.has("localIdSet")) for (JsonElement e : q.getAsJsonArray("localIdSet")) have.add(e.getAsLong());
            String older = s(q, "olderThan"), newer = s(q, "newerThan");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject st : states(s, r.uid())) {
                if (have.contains(l(st, "localId"))) continue;
                if (!older.isEmpty() && s(st, "startAt").compareTo(older) >= 0) continue;
                if (!newer.isEmpty() && s(st, "startAt").compareTo(newer) <= 0) continue;
                l.add(copy(st));
            }
            return arr(page(l, 0, q.has("count") ? i(q, "count") : 30));
        });
        s.on("POST", "study/stat", r -> {
            List<JsonObject> all = states(s, r.uid());
            java.util.Set<Long> books = new java.util.HashSet<>();
            String first = null, last = null;
            for (JsonObject st : all) {
                books.add(l(st, "bookId"));
                String t = s(st, "startAt");
                if (first == null || t.compareTo(first) < 0) first = t;
                if (last == null || t.compareTo(last) > 0) last = t;
            }
            return o("first", first, "last", last, "totalCount", all.size(), "bookCount", books.size(),
                    "recent", period(s, r.uid(), periodStart(r.obj()), r.obj().has("periodType") ? i(r.obj(), "periodType") : 3));
        });
        s.on("POST", "study/statForPeriod", r -> period(s, r.uid(), periodStart(r.obj()), r.obj().has("periodType") ? i(r.obj(), "periodType") : 3));
        s.on("POST", "study/getQuestionGenerationInfo", r -> {
            JsonObject q = r.obj();
            JsonObject answer = s.store.need("node", l(q, "answerNodeId"));
            List<JsonObject> similar = new ArrayList<>();
            for (JsonObject n : s.store.find("node", n -> l(n, "id") != l(answer, "id") && i(n, "langId") == i(answer, "langId") && i(n, "typeId") == i(answer, "typeId"))) {
                similar.add(copy(n));
            }
            List<JsonObject> dangerous = new ArrayList<>();
            for (JsonObject n : similar) {
                if (!Books.linked(s, s(n, "text"), i(n, "langId"), -1).isEmpty()
                        && Books.linked(s, s(n, "text"), i(n, "langId"), -1).stream().anyMatch(x -> l(x, "id") == l(q, "questionNodeId"))) dangerous.add(n);
            }
            return o("similar", similar, "dangerous", dangerous);
        });

        // study plans
        s.on("POST", "plans", r -> {
            // A plan sent with its progress (the creator starts it at once) is started for the creator.
            JsonObject p = createPlan(s, r, copy(r.obj())), pr = copy(ob(r.obj(), "progress"));
            if (pr != null) {
                long pid = l(p, "studyPlan.id");
                pr.addProperty("id", s.store.id());
                pr.addProperty("userId", r.uid());
                pr.addProperty("planId", pid);
                pr.addProperty("isDirty", false);
                s.store.put("progress", pid + ":" + r.uid(), pr);
            }
            return planInfo(s, p, r.uid());
        });
        s.on("GET", "plans/{id}", r -> planInfo(s, plan(s, r.id("id")), r.uid()));
        s.on("POST", "plans/{id}", r -> {
            JsonObject p = plan(s, r.id("id"));
            JsonObject task = s.store.first("task", t -> l(t, "planId") == r.id("id"));
            if (l(p, "studyPlan.userId") != r.uid() && (task == null || Schools.classRole(s, l(task, "classId"), r.uid()) < Schools.ADMIN)) throw fail(403, "not your plan");
            JsonObject sp = p.getAsJsonObject("studyPlan");
            for (Map.Entry<String, JsonElement> e : r.obj().entrySet()) if (!e.getKey().equals("id") && !e.getKey().equals("userId")) sp.add(e.getKey(), e.getValue());
            sp.addProperty("updatedAt", now());
            return true;
        });
        s.on("DELETE", "plans/{id}", r -> { owned(s, r, r.id("id")).getAsJsonObject("studyPlan").addProperty("status", 2); return true; });
        s.on("POST", "plans/{id}/days", r -> {
            JsonObject p = owned(s, r, r.id("id"));
            JsonObject in = r.obj();
            for (JsonObject op : list(in, "daysDiff")) {
                JsonObject oldE = ob(op, "oldEntry"), newE = ob(op, "newEntry");
                for (JsonObject d : list(p, "days")) {
                    JsonArray entries = d.getAsJsonArray("entries"), kept = new JsonArray();
                    for (JsonElement e : entries) if (oldE == null || l(e.getAsJsonObject(), "id") != l(oldE, "id")) kept.add(e);
                    if (newE != null && l(d, "day.id") == l(newE, "planDayId")) {
                        JsonObject x = copy(newE);
                        if (l(x, "id") <= 0) x.addProperty("id", s.store.id());
                        kept.add(x);
                    }
                    d.add("entries", kept);
                }
            }
            JsonObject plan = ob(in, "plan");
            if (plan != null) for (String k : new String[]{"dayCount", "periodLength", "advanceStrategy", "recoverDelayStrategy", "forwardAmount", "offDayOfWeek", "bookStatus"}) {
                if (plan.has(k)) p.getAsJsonObject("studyPlan").add(k, plan.get(k));
            }
            int max = plan == null ? -1 : i(plan, "dayCount");
            for (int n = 0; n <= max; n++) {
                final int dn = n;
                if (list(p, "days").stream().noneMatch(d -> i(d, "day.dayNumber") == dn)) {
                    p.getAsJsonArray("days").add(day(s, r.id("id"), o("day", o("dayNumber", dn), "entries", new JsonArray())));
                }
            }
            p.getAsJsonObject("studyPlan").addProperty("updatedAt", now());
            return true;
        });
        s.on("GET", "plans/{id}/days", r -> copy(plan(s, r.id("id"))).get("days"));
        s.on("GET", "plans/{id}/log/{dayNumber}", r -> dayLogInfo(s, dayOf(plan(s, r.id("id")), (int) r.id("dayNumber")), r.uid()));
        s.on("GET", "plans/{id}/log", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : list(plan(s, r.id("id")), "days")) out.add(dayLogInfo(s, d, r.uid()));
            return out;
        });
        s.on("POST", "plans/logs", r -> {
            long uid = r.uid();
            for (JsonObject log : list(r.obj(), "dayLogs")) {
                JsonObject old = s.store.get("dayLog", l(log, "planDayId") + ":" + uid);
                JsonObject x = copy(log);
                x.addProperty("id", old != null ? l(old, "id") : s.store.id());
                x.addProperty("userId", uid);
                x.addProperty("isDirty", false);
                s.store.put("dayLog", l(log, "planDayId") + ":" + uid, x);
            }
            for (JsonObject e : list(r.obj(), "entries")) {
                JsonObject x = copy(e);
                x.addProperty("userId", uid);
                x.addProperty("isDirty", false);
                x.addProperty("isLocalDirty", false);
                s.store.put("dayLogEntry", l(e, "planDayEntryId") + ":" + uid, x);
            }
            return true;
        });
        s.on("POST", "plans/{id}/progress", r -> {
            plan(s, r.id("id"));
            JsonObject old = s.store.get("progress", r.id("id") + ":" + r.uid());
            JsonObject x = copy(r.obj());
            x.addProperty("id", old != null ? l(old, "id") : s.store.id());
            x.addProperty("userId", r.uid());
            x.addProperty("planId", r.id("id"));
            x.addProperty("isDirty", false);
            s.store.put("progress", r.id("id") + ":" + r.uid(), x);
            return true;
        });
        s.on("GET", "user/my/plans", r -> arr(plans(s, r.uid(), p -> {
            JsonObject pr = s.store.get("progress", l(p, "studyPlan.id") + ":" + r.uid());
            return pr != null && i(pr, "status") == r.qi("status", 0);
        })));
        s.on("GET", "user/my/plans/created", r -> arr(plans(s, r.uid(), p -> l(p, "studyPlan.userId") == r.uid() && i(p, "studyPlan.status") == r.qi("status", 0))));
        s.on("GET", "user/my/plans/book/{id}", r -> arr(plans(s, r.uid(), p -> l(p, "studyPlan.bookId") == r.id("id")
                && s.store.get("progress", l(p, "studyPlan.id") + ":" + r.uid()) != null)));
        s.on("GET", "classes/{id}/members/{userId}/planTask/{taskId}/summary", r -> {
            long uid = memberFor(s, r, r.id("id"), r.id("userId"));
            JsonObject p = taskPlan(s, r.id("taskId"));
            JsonObject pr = s.store.get("progress", l(p, "studyPlan.id") + ":" + uid);
            int today = pr == null || s(pr, "start").isEmpty() ? 0 : (int) ChronoUnit.DAYS.between(LocalDate.parse(s(pr, "start").substring(0, 10)), LocalDate.now());
            return o("progress", copy(pr), "today", shortLog(s, p, today, uid), "yesterday", shortLog(s, p, today - 1, uid),
                    "twoDaysAgo", shortLog(s, p, today - 2, uid), "threeDaysAgo", shortLog(s, p, today - 3, uid));
        });
        s.on("GET", "classes/{id}/members/{userId}/planTask/{taskId}", r -> planInfo(s, taskPlan(s, r.id("taskId")), memberFor(s, r, r.id("id"), r.id("userId"))));
        s.on("GET", "classes/{id}/members/{userId}/planTask/{taskId}/log/{dayNumber}", r ->
                dayLogInfo(s, dayOf(taskPlan(s, r.id("taskId")), (int) r.id("dayNumber")), memberFor(s, r, r.id("id"), r.id("userId"))));

        // class members' study, as their uploads show it
        s.on("GET", "classes/{id}/members/{userId}/stat", r -> {
            long uid = memberFor(s, r, r.id("id"), r.id("userId"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : Schools.sortedTasks(s, r.id("id"), 0)) l.add(latestStat(s, uid, l(t, "bookId")));
            return arr(l);
        });
        s.on("GET", "classes/{id}/members/{userId}/stat/{taskId}", r ->
                latestStat(s, memberFor(s, r, r.id("id"), r.id("userId")), l(s.store.need("task", r.id("taskId")), "bookId")));
        s.on("GET", "classes/{id}/members/{userId}/memory_v2/{taskId}", r -> {
            long uid = memberFor(s, r, r.id("id"), r.id("userId"));
            JsonObject book = Books.stored(s, l(s.store.need("task", r.id("taskId")), "bookId"));
            JsonArray pairs = new JsonArray(), questions = new JsonArray(), sentences = new JsonArray();
            for (JsonObject c : list(book, "contents")) {
                pairs.add(o("options", l(c, "info.options"), "primary", state(s, "memState", "nodeId", uid, l(c, "primary.id")),
                        "secondary", state(s, "memState", "nodeId", uid, l(c, "secondary.id")), "edge", state(s, "edgeMemState", "edgeId", uid, l(c, "edge.id")),
                        "primaryAttributes", writing(s, uid, ob(c, "primaryAttributes")), "secondaryAttributes", writing(s, uid, ob(c, "secondaryAttributes"))));
            }
            for (JsonObject q : list(book, "questions")) {
                questions.add(o("question", state(s, "memState", "nodeId", uid, l(q, "questionNode.id")),
                        "answer", state(s, "memState", "nodeId", uid, l(q, "edge.right")), "edge", state(s, "edgeMemState", "edgeId", uid, l(q, "edge.id"))));
            }
            for (JsonObject x : list(book, "sentences")) sentences.add(o("sentence", state(s, "memState", "nodeId", uid, l(x, "sentenceNode.id")),
                    "nodes", nodes(s, uid, list(x, "nodes"), "node"), "edges", nodes(s, uid, list(x, "nodes"), "edge")));
            JsonArray dictations = new JsonArray(), speakings = new JsonArray(), formulas = new JsonArray();
            for (JsonObject x : list(book, "dictations")) dictations.add(o("soundNode", state(s, "memState", "nodeId", uid, l(x, "soundNode.id")),
                    "textNode", state(s, "memState", "nodeId", uid, l(x, "textNode.id")), "edge", state(s, "edgeMemState", "edgeId", uid, l(x, "edge.id")),
                    "words", nodes(s, uid, list(x, "words"), "node")));
            for (JsonObject x : list(book, "speakings")) speakings.add(o("textNode", state(s, "memState", "nodeId", uid, l(x, "textNode.id")),
                    "speakingNode", state(s, "memState", "nodeId", uid, l(x, "speakingNode.id")), "edge", state(s, "edgeMemState", "edgeId", uid, l(x, "edge.id")),
                    "words", nodes(s, uid, list(x, "words"), "node")));
            for (JsonObject x : list(book, "formulas")) formulas.add(o("questionNode", state(s, "memState", "nodeId", uid, l(x, "questionNode.id")),
                    "textNode", state(s, "memState", "nodeId", uid, l(x, "textNode.id")), "answerNode", state(s, "memState", "nodeId", uid, l(x, "answerNode.id")),
                    "edge", state(s, "edgeMemState", "edgeId", uid, l(x, "edge.id")), "parts", nodes(s, uid, list(x, "parts"), null)));
            return o("pairs", pairs, "sentences", sentences, "questions", questions, "dictations", dictations, "speakings", speakings, "formulas", formulas);
        });
        s.on("GET", "classes/{id}/hists", r -> {
            Schools.need(Schools.classRole(s, r.id("id"), r.uid()), Schools.MEMBER);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject st : page(classStates(s, r.id("id"), -1), r.qi("start", 0), r.qi("limit", 0))) l.add(stateInfo(s, st, r.id("id")));
            return arr(l);
        });
        s.on("GET", "classes/{id}/tasks/{taskId}/hists", r -> {
            Schools.need(Schools.classRole(s, r.id("id"), r.uid()), Schools.MEMBER);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject st : page(classStates(s, r.id("id"), l(s.store.need("task", r.id("taskId")), "bookId")), r.qi("start", 0), r.qi("limit", 0))) l.add(stateInfo(s, st, r.id("id")));
            return arr(l);
        });
        s.on("GET", "classes/{id}/members/{userId}/hists", r ->
                arr(page(states(s, memberFor(s, r, r.id("id"), r.id("userId"))), r.qi("start", 0), r.qi("limit", 0))));
        s.on("GET", "classes/{id}/members/{userId}/hists/{taskId}", r -> {
            long bookId = l(s.store.need("task", r.id("taskId")), "bookId");
            List<JsonObject> l = states(s, memberFor(s, r, r.id("id"), r.id("userId")));
            l.removeIf(x -> l(x, "bookId") != bookId);
            return arr(page(l, r.qi("start", 0), r.qi("limit", 0)));
        });

        // mini tests
        s.on("GET", "orgs/{orgId}/miniTests", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject h : s.store.find("heldTest", h -> l(h, "heldInfo.orgId") == r.id("orgId") && i(h, "heldInfo.status") == 0 && takes(s, h, r.uid()))) {
                JsonObject res = result(s, h, r.uid());
                if (res == null || i(res, "result.status") != 1) l.add(heldInfo(s, h, r.uid()));
            }
            return arr(l);
        });
        s.on("GET", "orgs/{orgId}/miniTests/completed", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject h : s.store.find("heldTest", h -> l(h, "heldInfo.orgId") == r.id("orgId"))) {
                JsonObject res = result(s, h, r.uid());
                if (res != null && i(res, "result.status") == 1) l.add(heldInfo(s, h, r.uid()));
            }
            return arr(page(l, r.qi("start", 0), r.qi("limit", 0)));
        });
        s.on("GET", "classes/{classId}/miniTests/{heldTestId}/info", r -> {
            JsonObject h = s.store.need("heldTest", r.id("heldTestId"));
            if (!takes(s, h, r.uid())) throw fail(403, "not your test");
            JsonObject res = result(s, h, r.uid());
            boolean done = res != null && i(res, "result.status") == 1;
            return o("test", copy(ob(h, "test")), "questionCount", list(h, "questionAndAnswers").size(),
                    "questionAndAnswers", done ? copy(h).get("questionAndAnswers") : null);
        });
        s.on("GET", "classes/{classId}/miniTests/{heldTestId}/start", r -> {
            JsonObject h = s.store.need("heldTest", r.id("heldTestId"));
            if (!takes(s, h, r.uid())) throw fail(403, "not your test");
            JsonObject res = result(s, h, r.uid());
            if (res == null) {
                long id = s.store.id();
                res = s.store.put("testResult", r.id("heldTestId") + ":" + r.uid(), o("orgMember", copy(Accounts.memberOf(s, l(h, "heldInfo.orgId"), r.uid())),
                        "user", Accounts.user(s, r.uid()), "result", o("id", id, "userId", r.uid(), "testId", l(h, "test.id"), "heldTestId", r.id("heldTestId"),
                                "status", 0, "current", 0, "startAt", now(), "endAt", null, "createdAt", now(), "updatedAt", now()), "questionResults", new JsonArray()));
            }
            return o("test", o("test", copy(ob(h, "test")), "questionCount", list(h, "questionAndAnswers").size(),
                    "questionAndAnswers", copy(h).get("questionAndAnswers")), "result", copy(res));
        });
        s.on("PUT", "classes/{classId}/miniTests/{heldTestId}/result", r -> {
            JsonObject res = s.store.need("testResult", r.id("heldTestId") + ":" + r.uid());
            if (i(res, "result.status") == 1) throw fail(400, "the test is already done");
            JsonObject in = r.obj(), result = res.getAsJsonObject("result");
            for (String k : new String[]{"status", "current", "endAt"}) if (ob(in, "result") != null && ob(in, "result").has(k)) result.add(k, ob(in, "result").get(k));
            result.addProperty("updatedAt", now());
            JsonArray qr = new JsonArray();
            for (JsonObject q : list(in, "questionResults")) {
                JsonObject x = copy(q);
                if (l(x, "id") <= 0) x.addProperty("id", s.store.id());
                x.addProperty("resultId", l(result, "id"));
                qr.add(x);
            }
            res.add("questionResults", qr);
            return copy(res);
        });

        // scholarships: funded from the owner's points, which start at zero
        s.on("POST", "scholarships", r -> {
            JsonObject in = copy(r.obj()), sc = ob(in, "scholarship");
            if (sc == null) throw fail(400, "no scholarship");
            long cost = 0;
            for (JsonObject t : list(in, "targets")) cost += l(t, "initialFund");
            for (JsonObject f : list(in, "targetUsers")) cost += Math.max(0, l(f, "cost"));
            // Scholarship (limited) points are spent first, then general points.
            JsonObject p = Accounts.points(s, r.uid());
            List<JsonObject> limited = s.store.find("limitedPoints", x -> l(x, "userId") == r.uid() && l(x, "value") > 0);
            long have = l(p, "value");
            for (JsonObject x : limited) have += l(x, "value");
            if (have < cost) throw fail(400, "not enough points");
            long id = s.store.id(), left = cost;
            for (JsonObject x : limited) {
                long take = Math.min(left, l(x, "value"));
                if (take == 0) break;
                x.addProperty("value", l(x, "value") - take);
                left -= take;
                long h = s.store.id();
                s.store.put("limitedPointHist", h, o("id", h, "pointId", l(x, "id"), "userId", r.uid(), "valueDiff", -take, "description", "",
                        "createdAt", now(), "target", 1, "targetId", id));
            }
            p.addProperty("value", l(p, "value") - left);
            long ph = s.store.id();
            if (left > 0) s.store.put("pointHist", ph, o("id", ph, "userId", r.uid(), "valueDiff", -left, "description", "",
                    "createdAt", now(), "target", 1, "targetId", id));
            sc.addProperty("id", id);
            sc.addProperty("ownerId", r.uid());
            sc.addProperty("createdAt", now());
            sc.addProperty("activatedAt", now());
            sc.addProperty("status", 1);
            sc.addProperty("totalCost", cost);
            for (JsonObject t : list(in, "targets")) {
                t.addProperty("id", s.store.id());
                t.addProperty("scholarshipId", id);
            }
            for (JsonObject f : list(in, "targetUsers")) f.addProperty("scholarshipId", id);
            in.add("owner", Accounts.user(s, r.uid()));
            in.add("book", Books.book(s, l(sc, "targetId")));
            s.store.put("scholarship", id, in);
            Accounts.event(s, r.uid(), 2, 4, id, 2, l(sc, "targetId"));
            return copy(in);
        });
        s.on("GET", "scholarships", r -> arr(s.store.find("scholarship", x -> i(x, "scholarship.status") == 1)));
        s.on("GET", "user/my/scholarships", r -> arr(s.store.find("scholarship", x -> l(x, "scholarship.ownerId") == r.uid() && i(x, "scholarship.status") != 5)));
        s.on("GET", "scholarships/{id}", r -> copy(s.store.need("scholarship", r.id("id"))));
        s.on("POST", "scholarships/{id}", r -> {
            JsonObject x = ownScholarship(s, r);
            JsonObject in = ob(r.obj(), "scholarship");
            for (String k : new String[]{"title", "description", "langId"}) if (in != null && in.has(k)) x.getAsJsonObject("scholarship").add(k, in.get(k));
            return true;
        });
        s.on("DELETE", "scholarships/{id}", r -> { ownScholarship(s, r).getAsJsonObject("scholarship").addProperty("status", 5); return true; });
        s.on("POST", "scholarships/{id}/cancel", r -> { status(ownScholarship(s, r), 2); return true; });
        s.on("POST", "scholarships/{id}/suspend", r -> { status(ownScholarship(s, r), 3); return true; });
        s.on("POST", "scholarships/{id}/activate", r -> {
            JsonObject sc = ownScholarship(s, r);
            status(sc, 1);
            Accounts.event(s, r.uid(), 4, 4, r.id("id"), 2, l(sc, "scholarship.targetId"));
            return true;
        });
        s.on("GET", "scholarships/{id}/targets/{tid}", r -> {
            JsonObject sc = ownScholarship(s, r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject h : s.store.find("grant", h -> l(h, "targetId") == r.id("tid"))) {
                JsonObject target = null;
                for (JsonObject t : list(sc, "targets")) if (l(t, "id") == r.id("tid")) target = t;
                l.add(o("user", Accounts.user(s, l(h, "userId")), "scholarship", copy(ob(sc, "scholarship")), "hist", copy(h), "target", copy(target), "content", null));
            }
            return arr(l);
        });
        s.on("GET", "book/{id}/scholarships", r -> arr(s.store.find("scholarship", x -> l(x, "scholarship.targetId") == r.id("id") && i(x, "scholarship.status") == 1)));
        s.on("POST", "book/{id}/scholarships", r -> {
            long uid = r.uid();
            JsonArray out = new JsonArray();
            for (JsonObject sc : s.store.find("scholarship", x -> l(x, "scholarship.targetId") == r.id("id") && i(x, "scholarship.status") == 1)) {
                long value = 0;
                JsonArray by = new JsonArray();
                for (JsonObject t : list(sc, "targets")) {
                    long reward = l(t, "reward");
                    if (l(t, "remainingCount") <= 0 || reward <= 0) continue;
                    if (b(t, "oncePerPerson") && s.store.first("grant", h -> l(h, "targetId") == l(t, "id") && l(h, "userId") == uid) != null) continue;
                    t.addProperty("remainingCount", l(t, "remainingCount") - 1);
                    long id = s.store.id();
                    s.store.put("grant", id, o("targetId", l(t, "id"), "userId", uid, "entryId", -1, "createdAt", now()));
                    s.store.put("limitedPoints", id, o("id", id, "userId", uid, "pointType", 0, "value", reward, "updatedAt", now(),
                            "expireAt", OffsetDateTime.now().plusYears(1).toString()));
                    value += reward;
                    by.add(o("target", copy(t), "bookContents", new JsonArray(), "value", reward));
                }
                if (value > 0) out.add(o("scholarship", copy(ob(sc, "scholarship")), "byTargets", by, "value", value));
            }
            return out;
        });
    }

    static JsonObject ownScholarship(MxServer s, MxServer.Req r) {
        JsonObject x = s.store.need("scholarship", r.id("id"));
        if (l(x, "scholarship.ownerId") != r.uid()) throw fail(403, "not yours");
        return x;
    }

    static void status(JsonObject sc, int status) {
        JsonObject x = sc.getAsJsonObject("scholarship");
        x.addProperty("status", status);
        if (status == 2) x.addProperty("endedAt", now());
    }

    /** For tests: a mini test held for an organization (and a class, when classId > 0), given as MiniTestInfo JSON. */
    static long seed(MxServer s, long orgId, long classId, String miniTestInfoJson) {
        JsonObject info = com.google.gson.JsonParser.parseString(miniTestInfoJson).getAsJsonObject();
        long testId = s.store.id(), heldId = s.store.id();
        JsonObject test = copy(ob(info, "test"));
        test.addProperty("id", testId);
        test.addProperty("orgId", orgId);
        JsonArray qa = new JsonArray();
        for (JsonObject x : list(info, "questionAndAnswers")) {
            JsonObject c = copy(x);
            long qid = s.store.id();
            c.getAsJsonObject("question").addProperty("id", qid);
            c.getAsJsonObject("question").addProperty("testId", testId);
            if (ob(c, "answer") != null) c.getAsJsonObject("answer").addProperty("questionId", qid);
            qa.add(c);
        }
        s.store.put("heldTest", heldId, o("heldInfo", o("id", heldId, "testId", testId, "classId", classId > 0 ? classId : null, "orgId", orgId,
                "startAt", now(), "endAt", null, "status", 0, "createdAt", now(), "updatedAt", now()), "test", test, "questionAndAnswers", qa));
        return heldId;
    }
}
