// Stands in for the backend's book side: books, nodes and edges, collections, tags, search, uploaded files and text tools.
// Its speech voices are named per stored language, and reading a text aloud makes a plain tone whose length follows the
// text (no speech engine), kept and served like an uploaded sound.
package mxserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static mxserver.MxServer.*;

final class Books {
    private Books() {}

    static final String[] ENTRY_LISTS = {"contents", "sentences", "questions", "dictations", "speakings", "formulas"};
    static final Pattern WORD = Pattern.compile("[\\p{L}\\p{N}'’-]+");

    // ---- files ----

    /** Keeps an uploaded part and returns the URL it is served from. */
    static String saveFile(MxServer.Req r, MxServer.Part part, JsonObject meta) {
        MxServer s = r.server();
        long id = s.store.id();
        s.store.blobs.put(id, part.data);
        JsonObject f = meta == null ? new JsonObject() : meta;
        f.addProperty("id", id);
        f.addProperty("name", part.filename == null ? "" : part.filename);
        f.addProperty("type", part.type == null ? "application/octet-stream" : part.type);
        f.addProperty("userId", r.uid());
        s.store.put("file", id, f);
        return s.url("api/files/" + id);
    }

    static MxServer.Raw file(MxServer s, String url) {
        Matcher m = Pattern.compile("/api/files/(\\d+)$").matcher(url == null ? "" : url);
        if (!m.find()) throw fail(404, "no such file");
        JsonObject f = s.store.need("file", m.group(1));
        return new MxServer.Raw(s.store.blobs.get(l(f, "id")), s(f, "type"));
    }

    // ---- books ----

    static JsonObject stored(MxServer s, long id) {
        JsonObject b = s.store.get("book", id);
        if (b == null) throw fail(404, "book not found");
        return b;
    }

    static boolean canRead(MxServer s, long uid, JsonObject bwc) {
        if (i(bwc, "book.visibility") != 1 || l(bwc, "book.userId") == uid) return true;
        long bookId = l(bwc, "book.id");
        for (JsonObject t : s.store.find("task", x -> l(x, "bookId") == bookId)) {
            if (Schools.classRole(s, l(t, "classId"), uid) > 0) return true;
        }
        return false;
    }

    /** The book with contents as one user reads it. */
    static JsonObject read(MxServer s, MxServer.Req r, long id) {
        JsonObject b = stored(s, id);
        long uid = r.user == null ? -1 : r.uid();
        if (!canRead(s, uid, b)) throw fail(403, "private book");
        JsonObject out = copy(b);
        out.add("owner", Accounts.user(s, l(b, "book.userId")));
        out.addProperty("canEdit", l(b, "book.userId") == uid);
        out.addProperty("isDirty", false);
        out.addProperty("isLocalDirty", false);
        return out;
    }

    static List<JsonObject> books(MxServer s, long uid, java.util.function.Predicate<JsonObject> f) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : s.store.all("book")) if (canRead(s, uid, b) && f.test(b)) l.add(copy(ob(b, "book")));
        return l;
    }

    static JsonObject book(MxServer s, long id) {
        JsonObject b = s.store.get("book", id);
        return b == null ? null : copy(ob(b, "book"));
    }

    static boolean isNode(JsonObject x) { return x.has("text") && x.has("langId") && x.has("typeId"); }
    static boolean isEdge(JsonObject x) { return x.has("left") && x.has("right"); }

    /** Gives every temporary id (the app's are at most -1048577) and every new object a server id. */
    static void renumber(MxServer s, JsonElement e, Map<Long, Long> map, long uid) {
        if (e == null) return;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) renumber(s, x, map, uid);
            return;
        }
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        for (Map.Entry<String, JsonElement> f : o.entrySet()) {
            JsonElement v = f.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() && v.getAsLong() <= -1048577L) {
                f.setValue(j(map.computeIfAbsent(v.getAsLong(), k -> s.store.id())));
            } else {
                renumber(s, v, map, uid);
            }
        }
        if (isNode(o) && l(o, "id") <= 0 && !s(o, "text").isEmpty()) {
            JsonObject same = s.store.first("node", n -> s(n, "text").equals(s(o, "text")) && i(n, "langId") == i(o, "langId")
                    && i(n, "typeId") == i(o, "typeId") && i(n, "visibility") == 0 && i(o, "visibility") == 0);
            o.addProperty("id", same != null ? l(same, "id") : s.store.id());
        } else if (isEdge(o) && l(o, "id") <= 0) {
            o.addProperty("id", s.store.id());
        }
        if ((isNode(o) || isEdge(o)) && l(o, "id") > 0 && l(o, "userId") <= 0) o.addProperty("userId", uid);
    }

    static void index(MxServer s, JsonElement e) {
        if (e == null) return;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) index(s, x);
            return;
        }
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        if (isNode(o) && l(o, "id") > 0) s.store.put("node", l(o, "id"), nodeOnly(o));
        if (isEdge(o) && l(o, "id") > 0) s.store.put("edge", l(o, "id"), copy(o));
        for (Map.Entry<String, JsonElement> f : o.entrySet()) index(s, f.getValue());
    }

    static boolean holdsNode(JsonElement e, long id) {
        if (e == null) return false;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (holdsNode(x, id)) return true;
            return false;
        }
        if (!e.isJsonObject()) return false;
        JsonObject o = e.getAsJsonObject();
        if (isNode(o) && l(o, "id") == id) return true;
        for (Map.Entry<String, JsonElement> f : o.entrySet()) if (holdsNode(f.getValue(), id)) return true;
        return false;
    }

    static JsonObject nodeOnly(JsonObject n) {
        JsonObject c = copy(n);
        c.add("next", new JsonArray());
        return c;
    }

    static JsonObject update(MxServer s, MxServer.Req r) {
        long uid = r.uid();
        JsonObject bwc = copy(r.obj());
        JsonObject book = ob(bwc, "book");
        if (book == null) throw fail(400, "no book");
        long oldId = l(book, "id");
        JsonObject existing = oldId > 0 ? s.store.get("book", oldId) : null;
        if (existing != null && l(existing, "book.userId") != uid) throw fail(403, "not the owner");
        Map<Long, Long> map = new HashMap<>();
        long id = existing != null ? oldId : map.computeIfAbsent(oldId, k -> s.store.id());
        renumber(s, bwc, map, uid);
        book = ob(bwc, "book");
        book.addProperty("id", id);
        book.addProperty("userId", uid);
        if (l(book, "ownerId") <= 0) book.addProperty("ownerId", uid);
        book.addProperty("createdAt", existing != null ? s(existing, "book.createdAt") : now());
        book.addProperty("updatedAt", now());
        for (String list : ENTRY_LISTS) {
            for (JsonObject entry : list(bwc, list)) {
                JsonObject info = ob(entry, "info"), edge = ob(entry, "edge");
                if (info == null) continue;
                if (info.has("bookId")) info.addProperty("bookId", id);
                if (info.has("id") && l(info, "id") <= 0) info.addProperty("id", s.store.id());
                if (edge != null && info.has("edgeId")) info.addProperty("edgeId", l(edge, "id"));
                JsonObject p = ob(entry, "primary"), q = ob(entry, "secondary");
                if (edge != null && p != null && q != null && (l(edge, "left") <= 0 || l(edge, "right") <= 0)) {
                    boolean lp = b(info, "leftIsPrimary");
                    edge.addProperty("left", l(lp ? p : q, "id"));
                    edge.addProperty("right", l(lp ? q : p, "id"));
                }
            }
        }
        if (existing != null) bwc.add("tags", existing.get("tags"));
        else if (!bwc.has("tags") || bwc.get("tags").isJsonNull()) bwc.add("tags", new JsonArray());
        bwc.add("owner", null);
        s.store.put("book", id, bwc);
        index(s, bwc);
        if (i(book, "visibility") == 0) Accounts.event(s, uid, existing == null ? 2 : 3, 2, id, 0, 0);
        return read(s, r, id);
    }

    // ---- collections (one library per user; -1 is its root, -2 the books the user created) ----

    static JsonObject collection(MxServer s, long uid, long id, int depth, boolean onlyPublic) {
        JsonObject c;
        if (id == -1 || id == -2) {
            c = s.store.get("coll", uid + ":" + id);
            if (c == null) c = o("info", o("id", id, "userId", uid, "title", "", "description", "", "createdAt", now()),
                    "parentInfo", o("collectionId", id == -1 ? -3 : -1, "childId", id, "priority", 0), "entries", new JsonArray());
        } else {
            c = s.store.need("coll", id);
            if (l(c, "info.userId") != uid) throw fail(404, "collection not found");
        }
        JsonObject out = copy(c);
        out.addProperty("depth", depth);
        List<JsonObject> children = new ArrayList<>();
        if (id == -1) children.add(collection(s, uid, -2, depth + 1, onlyPublic));
        for (JsonObject x : s.store.find("coll", x -> l(x, "info.userId") == uid && l(x, "parentInfo.collectionId") == id && l(x, "info.id") > 0)) {
            children.add(collection(s, uid, l(x, "info.id"), depth + 1, onlyPublic));
        }
        children.sort(Comparator.comparingLong(x -> l(x, "parentInfo.priority")));
        out.add("children", arr(children));
        List<JsonObject> entries = new ArrayList<>();
        if (id == -2) {
            int prio = 0;
            for (JsonObject b : s.store.find("book", b -> l(b, "book.userId") == uid)) {
                entries.add(o("book", copy(ob(b, "book")), "info", o("collectionId", -2, "bookId", l(b, "book.id"), "priority", prio++)));
            }
        } else {
            for (JsonObject e : list(c, "entries")) {
                JsonObject b = s.store.get("book", l(e, "info.bookId"));
                if (b == null || (onlyPublic && i(b, "book.visibility") != 0)) continue;
                entries.add(o("book", copy(ob(b, "book")), "info", copy(ob(e, "info"))));
            }
        }
        if (onlyPublic) entries.removeIf(e -> i(e, "book.visibility") != 0);
        out.add("entries", arr(entries));
        return out;
    }

    static JsonObject saveCollection(MxServer s, long uid, JsonObject in) {
        long id = l(in, "info.id");
        JsonObject c = copy(in);
        c.remove("children");
        c.remove("depth");
        if (id <= -3) {
            id = s.store.id();
            c.getAsJsonObject("info").addProperty("id", id);
            c.getAsJsonObject("parentInfo").addProperty("childId", id);
            c.getAsJsonObject("info").addProperty("createdAt", now());
        } else if (id > 0) {
            JsonObject old = s.store.need("coll", id);
            if (l(old, "info.userId") != uid) throw fail(403, "not yours");
        }
        c.getAsJsonObject("info").addProperty("userId", uid);
        JsonArray entries = new JsonArray();
        for (JsonObject e : list(in, "entries")) {
            JsonObject info = copy(ob(e, "info"));
            info.addProperty("collectionId", id);
            entries.add(o("info", info));
        }
        c.add("entries", entries);
        s.store.put("coll", id < 0 ? uid + ":" + id : String.valueOf(id), c);
        for (JsonObject child : list(in, "children")) {
            JsonObject stored = s.store.get("coll", l(child, "info.id") < 0 ? uid + ":" + l(child, "info.id") : String.valueOf(l(child, "info.id")));
            if (stored != null && l(stored, "info.userId") == uid) stored.add("parentInfo", copy(ob(child, "parentInfo")));
        }
        return collection(s, uid, id, 0, false);
    }

    static void deleteCollection(MxServer s, long uid, long id) {
        JsonObject c = s.store.need("coll", id);
        if (l(c, "info.userId") != uid) throw fail(403, "not yours");
        for (JsonObject x : s.store.find("coll", x -> l(x, "parentInfo.collectionId") == id && l(x, "info.userId") == uid)) {
            deleteCollection(s, uid, l(x, "info.id"));
        }
        s.store.del("coll", id);
    }

    // ---- tags ----

    static JsonObject tag(MxServer s, String name) {
        JsonObject t = s.store.first("tag", x -> s(x, "tag").equals(name));
        if (t == null) {
            long id = s.store.id();
            t = s.store.put("tag", id, o("id", id, "kind", 0, "tag", name));
        }
        return t;
    }

    static boolean hasTag(JsonObject bwc, String name) {
        for (JsonObject bt : list(bwc, "tags")) if (s(bt, "tag.tag").equals(name)) return true;
        return false;
    }

    /** For each tag on the user's books, the user's place among users by number of books with that tag. */
    static JsonArray ranking(MxServer s, long uid) {
        Set<String> tags = new LinkedHashSet<>();
        for (JsonObject b : s.store.find("book", b -> l(b, "book.userId") == uid)) for (JsonObject bt : list(b, "tags")) tags.add(s(bt, "tag.tag"));
        Map<Integer, List<JsonObject>> byRank = new java.util.TreeMap<>();
        for (String t : tags) {
            Map<Long, Integer> counts = new HashMap<>();
            for (JsonObject b : s.store.find("book", b -> i(b, "book.visibility") == 0 && hasTag(b, t))) counts.merge(l(b, "book.userId"), 1, Integer::sum);
            int mine = counts.getOrDefault(uid, 0);
            int rank = 1;
            for (int c : counts.values()) if (c > mine) rank++;
            byRank.computeIfAbsent(rank, k -> new ArrayList<>()).add(copy(tag(s, t)));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, List<JsonObject>> e : byRank.entrySet()) out.add(o("rank", e.getKey(), "tags", e.getValue()));
        return out;
    }

    // ---- words and sentences ----

    static JsonObject newNode(long uid, String text, int langId, int typeId) {
        return o("id", -1, "text", text, "langId", langId, "typeId", typeId, "userId", uid, "priority", 0, "visibility", 0,
                "next", new JsonArray(), "tags", new JsonArray());
    }

    /** A stored word node with this text and language, or a new one stored now. */
    static JsonObject word(MxServer s, long uid, String text, int langId) {
        JsonObject n = s.store.first("node", x -> s(x, "text").equals(text) && i(x, "langId") == langId && i(x, "typeId") == 1);
        if (n == null) {
            n = newNode(uid, text, langId, 1);
            n.addProperty("id", s.store.id());
            s.store.put("node", l(n, "id"), n);
        }
        return copy(n);
    }

    static List<String> words(String text) {
        List<String> l = new ArrayList<>();
        Matcher m = WORD.matcher(text);
        while (m.find()) l.add(m.group());
        return l;
    }

    /** A copy of a stored node with the nodes linked to its text as its next entries. */
    static JsonObject withNext(MxServer s, JsonObject stored) {
        JsonObject n = copy(stored);
        JsonArray next = new JsonArray();
        for (JsonObject other : linked(s, s(n, "text"), i(n, "langId"), -1)) next.add(o("node", other, "tags", new JsonArray()));
        n.add("next", next);
        return n;
    }

    /** The nodes linked to any node with this text and language by an edge the app stored. */
    static List<JsonObject> linked(MxServer s, String text, int langId, int targetLangId) {
        Set<Long> ids = new LinkedHashSet<>();
        for (JsonObject n : s.store.find("node", x -> s(x, "text").equals(text) && i(x, "langId") == langId)) ids.add(l(n, "id"));
        List<JsonObject> out = new ArrayList<>();
        Set<Long> seen = new LinkedHashSet<>();
        for (JsonObject e : s.store.all("edge")) {
            long other = ids.contains(l(e, "left")) ? l(e, "right") : ids.contains(l(e, "right")) ? l(e, "left") : -1;
            JsonObject n = other > 0 ? s.store.get("node", other) : null;
            if (n != null && (targetLangId < 0 || i(n, "langId") == targetLangId) && seen.add(other)) out.add(copy(n));
        }
        return out;
    }

    /** The words of a sentence that stored books hold as word nodes of its language. */
    static JsonArray importantWords(MxServer s, JsonObject sentence) {
        JsonArray out = new JsonArray();
        String text = s(sentence, "text");
        Matcher m = WORD.matcher(text);
        while (m.find()) {
            String w = m.group();
            int start = m.start();
            JsonObject n = s.store.first("node", x -> s(x, "text").equalsIgnoreCase(w) && i(x, "langId") == i(sentence, "langId") && i(x, "typeId") == 1);
            if (n == null) continue;
            out.add(o("node", copy(n), "edge", o("id", -1, "left", l(sentence, "id"), "right", l(n, "id"), "userId", l(sentence, "userId"), "tags", new JsonArray()),
                    "info", o("id", -1, "sentenceId", -1, "nodeId", l(n, "id"), "edgeId", -1, "start", start)));
        }
        return out;
    }

    static JsonObject bookSentence(MxServer s, JsonObject sentenceNode, int index) {
        return o("sentenceNode", sentenceNode, "nodes", importantWords(s, sentenceNode),
                "info", o("id", -1, "bookId", -1, "index", index, "nodeId", l(sentenceNode, "id")));
    }

    static JsonArray splitNodes(MxServer s, MxServer.Req r) {
        JsonObject n = r.obj();
        JsonArray out = new JsonArray();
        for (String w : words(s(n, "text"))) out.add(word(s, r.uid(), w, i(n, "langId")));
        return out;
    }

    // ---- spreadsheets: the first sheet of an xlsx as rows of cell texts ----

    static JsonArray xlsx(byte[] data) throws Exception {
        List<String> shared = new ArrayList<>();
        String sheet = null;
        try (ZipInputStream z = new ZipInputStream(new ByteArrayInputStream(data))) {
            ZipEntry e;
            Map<String, String> files = new HashMap<>();
            while ((e = z.getNextEntry()) != null) files.put(e.getName(), new String(z.readAllBytes(), StandardCharsets.UTF_8));
            String ss = files.get("xl/sharedStrings.xml");
            if (ss != null) {
                Matcher m = Pattern.compile("<si>(.*?)</si>", Pattern.DOTALL).matcher(ss);
                while (m.find()) {
                    StringBuilder sb = new StringBuilder();
                    Matcher t = Pattern.compile("<t[^>]*>(.*?)</t>", Pattern.DOTALL).matcher(m.group(1));
                    while (t.find()) sb.append(unescape(t.group(1)));
                    shared.add(sb.toString());
                }
            }
            sheet = files.get("xl/worksheets/sheet1.xml");
        }
        if (sheet == null) throw fail(400, "not an xlsx file");
        JsonArray rows = new JsonArray();
        Matcher row = Pattern.compile("<row[^>]*>(.*?)</row>", Pattern.DOTALL).matcher(sheet);
        while (row.find()) {
            List<String> cells = new ArrayList<>();
            Matcher c = Pattern.compile("<c r=\"([A-Z]+)\\d+\"([^>]*?)(?:/>|>(.*?)</c>)", Pattern.DOTALL).matcher(row.group(1));
            while (c.find()) {
                int col = 0;
                for (char ch : c.group(1).toCharArray()) col = col * 26 + (ch - 'A' + 1);
                while (cells.size() < col - 1) cells.add("");
                String body = c.group(3) == null ? "" : c.group(3), v = "";
                Matcher vm = Pattern.compile("<v>(.*?)</v>", Pattern.DOTALL).matcher(body);
                Matcher is = Pattern.compile("<t[^>]*>(.*?)</t>", Pattern.DOTALL).matcher(body);
                if (c.group(2).contains("t=\"s\"") && vm.find()) v = shared.get(Integer.parseInt(vm.group(1).trim()));
                else if (c.group(2).contains("t=\"inlineStr\"") && is.find()) v = unescape(is.group(1));
                else if (vm.find()) v = unescape(vm.group(1));
                cells.add(v);
            }
            rows.add(j(cells));
        }
        return rows;
    }

    static String unescape(String x) {
        return x.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }

    static JsonObject multi(String key, JsonObject v) {
        return o("node", null, "user", null, "book", null, "collection", null, "scholarship", null, "tags", null, "edge", null,
                "school", null, "clazz", null, "thread", null, key, v);
    }

    static void register(MxServer s) {
        s.on("GET", "files/{id}", r -> file(s, "/api/files/" + r.s("id")));

        s.on("POST", "book", r -> update(s, r));
        s.on("GET", "book/{id}", r -> read(s, r, r.id("id")));
        s.on("GET", "book/{id}/info", r -> ob(read(s, r, r.id("id")), "book"));
        s.on("GET", "book/{id}/contents", r -> read(s, r, r.id("id")).get("contents"));
        s.on("GET", "book", r -> arr(books(s, r.uid(), b -> l(b, "book.userId") == r.uid())));
        s.on("DELETE", "book/{id}", r -> {
            if (l(stored(s, r.id("id")), "book.userId") != r.uid()) throw fail(403, "not the owner");
            s.store.del("book", r.id("id"));
            return null;
        });
        s.on("GET", "search/books", r -> arr(books(s, r.uid(), b -> contains(s(b, "book.name"), r.q("q")) || contains(s(b, "book.description"), r.q("q")))));
        s.on("GET", "book/recommend", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : books(s, r.uid(), b -> i(b, "book.visibility") == 0 && l(b, "book.userId") != r.uid())) l.add(multi("book", b));
            return arr(l);
        });
        s.on("GET", "books/{id}/related", r -> {
            JsonObject me = read(s, r, r.id("id"));
            return arr(books(s, r.uid(), b -> l(b, "book.id") != r.id("id") && i(b, "book.visibility") == 0
                    && list(me, "tags").stream().anyMatch(t -> hasTag(b, s(t, "tag.tag")))));
        });
        s.on("GET", "books/for/node/{id}", r -> {
            return arr(books(s, r.uid(), b -> holdsNode(b, r.id("id"))));
        });
        s.on("GET", "books/recent/{start}/{limit}", r -> {
            List<JsonObject> l = books(s, r.uid(), b -> i(b, "book.visibility") == 0);
            l.sort(Comparator.comparing((JsonObject b) -> s(b, "updatedAt")).reversed());
            return arr(page(l, (int) r.id("start"), (int) r.id("limit")));
        });
        s.on("GET", "books/followingRecent/{start}/{limit}", r -> {
            Set<Long> following = new LinkedHashSet<>();
            for (JsonObject f : s.store.find("follow", f -> l(f, "from") == r.uid())) following.add(l(f, "to"));
            List<JsonObject> l = books(s, r.uid(), b -> i(b, "book.visibility") == 0 && following.contains(l(b, "book.userId")));
            l.sort(Comparator.comparing((JsonObject b) -> s(b, "updatedAt")).reversed());
            return arr(page(l, (int) r.id("start"), (int) r.id("limit")));
        });
        s.on("GET", "books/selections", r -> arr(s.store.all("selection")));

        // collections
        s.on("GET", "bookCollections", r -> collection(s, r.uid(), -1, 0, false));
        s.on("GET", "bookCollections/{id}", r -> collection(s, r.uid(), r.id("id"), 0, false));
        s.on("GET", "user/{id}/bookCollections", r -> collection(s, r.id("id"), -1, 0, r.id("id") != r.uid()));
        s.on("POST", "bookCollections", r -> saveCollection(s, r.uid(), r.obj()));
        s.on("DELETE", "bookCollections/{id}", r -> { deleteCollection(s, r.uid(), r.id("id")); return null; });
        s.on("POST", "bookCollections/{id}/books/{bookId}", r -> {
            JsonObject c = s.store.need("coll", r.id("id"));
            if (l(c, "info.userId") != r.uid()) throw fail(403, "not yours");
            JsonObject info = copy(ob(r.obj(), "info"));
            info.addProperty("collectionId", r.id("id"));
            info.addProperty("bookId", r.id("bookId"));
            JsonArray entries = new JsonArray();
            for (JsonObject e : list(c, "entries")) if (l(e, "info.bookId") != r.id("bookId")) entries.add(e);
            entries.add(o("info", info));
            c.add("entries", entries);
            return o("book", book(s, r.id("bookId")), "info", info);
        });
        s.on("DELETE", "bookCollections/{id}/books/{bookId}", r -> {
            JsonObject c = s.store.need("coll", r.id("id"));
            if (l(c, "info.userId") != r.uid()) throw fail(403, "not yours");
            JsonArray entries = new JsonArray();
            for (JsonObject e : list(c, "entries")) if (l(e, "info.bookId") != r.id("bookId")) entries.add(e);
            c.add("entries", entries);
            return null;
        });

        // tags
        s.on("POST", "books/{id}/tags", r -> {
            JsonObject b = stored(s, r.id("id"));
            String name = r.f("name");
            if (name == null || name.trim().isEmpty()) throw fail(400, "empty tag");
            if (!hasTag(b, name.trim())) b.getAsJsonArray("tags").add(o("tag", copy(tag(s, name.trim())), "userId", r.uid()));
            return b.get("tags");
        });
        s.on("DELETE", "books/{id}/tags/{name}", r -> {
            JsonObject b = stored(s, r.id("id"));
            JsonArray tags = new JsonArray();
            for (JsonObject bt : list(b, "tags")) if (!s(bt, "tag.tag").equals(r.s("name"))) tags.add(bt);
            b.add("tags", tags);
            return null;
        });
        s.on("GET", "tags/search", r -> arr(s.store.find("tag", t -> s(t, "tag").toLowerCase().startsWith(String.valueOf(r.q("name")).toLowerCase()))));
        s.on("POST", "tags", r -> {
            List<String> names = new ArrayList<>();
            for (JsonElement e : r.arr()) names.add(e.getAsString());
            long uid = r.user == null ? -1 : r.uid();
            List<JsonObject> tagged = books(s, uid, b -> i(b, "book.visibility") == 0 && names.stream().allMatch(n -> hasTag(b, n)));
            Set<Long> owners = new LinkedHashSet<>();
            Set<String> related = new LinkedHashSet<>();
            for (JsonObject book : tagged) {
                owners.add(l(book, "userId"));
                for (JsonObject bt : list(s.store.get("book", l(book, "id")), "tags")) if (!names.contains(s(bt, "tag.tag"))) related.add(s(bt, "tag.tag"));
            }
            List<JsonObject> recent = new ArrayList<>(tagged);
            recent.sort(Comparator.comparing((JsonObject b) -> s(b, "updatedAt")).reversed());
            List<JsonObject> ranking = new ArrayList<>(), rel = new ArrayList<>(), tags = new ArrayList<>();
            for (long u : owners) ranking.add(Accounts.user(s, u));
            for (String t : related) rel.add(copy(tag(s, t)));
            for (String t : names) {
                JsonObject x = s.store.first("tag", y -> s(y, "tag").equals(t));
                if (x != null) tags.add(copy(x));
            }
            return o("books", tagged, "ranking", ranking, "recent", recent, "related", rel, "tags", tags);
        });

        // search over what is stored
        s.on("GET", "search", r -> {
            String q = r.q("q");
            long uid = r.user == null ? -1 : r.uid();
            List<JsonObject> nodes = new ArrayList<>();
            for (JsonObject n : s.store.find("node", n -> i(n, "typeId") == 1 && contains(s(n, "text"), q))) nodes.add(copy(n));
            // multiTag: the stored tags the query's words name (a leading # dropped), in the query's order
            List<JsonObject> multiTag = new ArrayList<>();
            for (String w : (q == null ? "" : q).trim().split("\\s+")) {
                JsonObject t = s.store.first("tag", x -> s(x, "tag").equals(w.replaceFirst("^#", "")));
                if (t != null && !multiTag.contains(t)) multiTag.add(copy(t));
            }
            return o("nodes", nodes,
                    "books", books(s, uid, b -> contains(s(b, "book.name"), q) || contains(s(b, "book.description"), q)),
                    "users", s.store.find("user", u -> contains(s(u, "name"), q) || contains(s(u, "atId"), q)),
                    "tags", s.store.find("tag", t -> contains(s(t, "tag"), q)),
                    "schools", s.store.find("school", x -> i(x, "visibility") == 0 && contains(s(x, "name"), q)),
                    "classes", s.store.find("class", x -> i(x, "visibility") == 0 && contains(s(x, "name"), q)),
                    "multiTag", multiTag);
        });

        // nodes and edges
        s.on("GET", "node/{id}", r -> withNext(s, s.store.need("node", r.id("id"))));
        s.on("GET", "node/text/{langId}/{text}", r -> {
            JsonObject n = s.store.first("node", x -> s(x, "text").equals(r.s("text")) && i(x, "langId") == (int) r.id("langId"));
            if (n == null) throw fail(404, "node not found");
            return withNext(s, n);
        });
        s.on("GET", "edge/{id}", r -> copy(s.store.need("edge", r.id("id"))));
        s.on("GET", "edge/{left}/{right}", r -> {
            JsonObject e = s.store.first("edge", x -> l(x, "left") == r.id("left") && l(x, "right") == r.id("right"));
            if (e == null) throw fail(404, "edge not found");
            return copy(e);
        });
        s.on("POST", "node/getAllNodes", r -> {
            int from = Integer.parseInt(r.f("originalLangId")), to = Integer.parseInt(r.f("targetLangId"));
            JsonArray out = new JsonArray();
            Set<String> seen = new LinkedHashSet<>();
            for (String line : r.f("text").split("\\R")) {
                List<String> items = line.trim().contains(" ") && seen.isEmpty() && r.f("text").split("\\R").length == 1 ? words(line) : List.of(line.trim());
                for (String w : items) {
                    if (w.isEmpty() || !seen.add(w)) continue;
                    JsonArray item = new JsonArray();
                    item.add(word(s, r.uid(), w, from));
                    for (JsonObject t : linked(s, w, from, to)) item.add(t);
                    out.add(item);
                }
            }
            return out;
        });
        s.on("POST", "study/getAltanatives", r -> {
            JsonObject target = s.store.need("node", r.f("targetNodeId"));
            long root = Long.parseLong(r.f("nodeId"));
            Set<Long> used = new LinkedHashSet<>();
            used.add(l(target, "id"));
            JsonArray out = new JsonArray();
            for (JsonObject e : s.store.all("edge")) {
                for (String side : new String[]{"left", "right"}) {
                    JsonObject n = s.store.get("node", l(e, side));
                    if (n != null && l(e, side.equals("left") ? "right" : "left") != root && i(n, "langId") == i(target, "langId")
                            && i(n, "typeId") == i(target, "typeId") && used.add(l(n, "id"))) out.add(copy(n));
                }
            }
            return out;
        });
        s.on("POST", "nodes/speaking", r -> splitNodes(s, r));
        s.on("POST", "nodes/dictation", r -> splitNodes(s, r));
        s.on("POST", "node/getImportantWordsInSentence", r -> importantWords(s, r.obj()));
        s.on("POST", "node/getImportantWordsInSentences", r -> {
            JsonArray out = new JsonArray();
            int index = 0;
            for (JsonObject n : list(r.obj(), "nodes")) out.add(bookSentence(s, copy(n), index++));
            return out;
        });
        s.on("POST", "node/splitIntoSentences", r -> {
            JsonObject n = r.obj();
            JsonArray out = new JsonArray();
            Matcher m = Pattern.compile("[^.!?。！？\\n]+[.!?。！？]*").matcher(s(n, "text"));
            int index = 0;
            while (m.find()) {
                String t = m.group().trim();
                if (!t.isEmpty()) out.add(bookSentence(s, newNode(r.uid(), t, i(n, "langId"), 5), index++));
            }
            return out;
        });
        s.on("POST", "book/xlsx/parse", r -> xlsx(r.part("file").data));

        // images
        s.on("POST", "nodes/image", r -> {
            MxServer.Part vis = r.parts.stream().filter(p -> "visibility".equals(p.name)).findFirst().orElse(null);
            JsonObject n = newNode(r.uid(), saveFile(r, r.part("img"), null), -1, 4);
            n.addProperty("id", s.store.id());
            n.addProperty("visibility", vis == null ? 0 : Integer.parseInt(vis.text().trim()));
            s.store.put("node", l(n, "id"), n);
            return copy(n);
        });
        s.on("GET", "books/{id}/nodes/{nodeId}/image", r -> {
            read(s, r, r.id("id"));
            return file(s, s(s.store.need("node", r.id("nodeId")), "text"));
        });
        s.on("POST", "questionImages", r -> saveFile(r, r.part("img"), null));
        s.on("GET", "books/{bookId}/questions/{questionId}/image", r -> {
            for (JsonObject q : list(read(s, r, r.id("bookId")), "questions")) {
                if (l(q, "info.id") == r.id("questionId")) return file(s, s(q, "info.image"));
            }
            throw fail(404, "question not found");
        });
        s.on("POST", "books/{id}/icon", r -> {
            JsonObject b = stored(s, r.id("id"));
            if (l(b, "book.userId") != r.uid()) throw fail(403, "not the owner");
            String url = saveFile(r, r.part("icon"), null);
            b.getAsJsonObject("book").addProperty("icon", url);
            return url;
        });

        // sound files
        s.on("POST", "soundFile", r -> {
            MxServer.Part p = r.part("file");
            if (p.filename == null) p.filename = "sound";
            return sound(r, p, r.qi("langId", -1), 1, p.filename);
        });
        s.on("GET", "soundFile/{id}/{file}", r -> {
            JsonObject sound = s.store.need("sound", r.id("id"));
            JsonObject f = s.store.first("file", x -> l(x, "soundId") == l(sound, "id"));
            if (f == null || !s(sound, "fileName").equals(r.s("file"))) throw fail(404, "sound file not found");
            return new MxServer.Raw(s.store.blobs.get(l(f, "id")), s(f, "type"));
        });
        s.on("GET", "soundFile/voices", r -> arr(voices(s)));
        s.on("POST", "soundFile/readText", r -> {
            JsonObject in = r.obj();
            String text = s(in, "text");
            if (text.isEmpty() || voices(s).stream().noneMatch(v -> s(v, "name").equals(s(in, "voiceName")))) throw fail(400, "no text or unknown voice");
            MxServer.Part p = new MxServer.Part();
            p.filename = "read.wav";
            p.type = "audio/wav";
            p.data = tone(text.length());
            return sound(r, p, i(in, "langId"), 0, text);
        });
        s.on("POST", "files/search", r -> {
            JsonObject q = r.obj();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject sound : s.store.find("sound", x -> l(x, "userId") == r.uid() && contains(s(x, "title"), s(q, "query")))) {
                l.add(o("node", copy(s.store.get("node", l(sound, "nodeId"))), "file", o("sound", copy(sound))));
            }
            Comparator<JsonObject> c = i(q, "sortType") == 0 || !q.has("sortType")
                    ? Comparator.comparing(x -> s(x, "file.sound.createdAt")) : Comparator.comparing(x -> s(x, "file.sound.title"));
            l.sort(b(q, "desc") ? c.reversed() : c);
            return arr(page(l, i(q, "start"), q.has("limit") ? i(q, "limit") : 30));
        });
    }

    /** Keeps a sound file with its sound node (whose text is the title) and answers both, as the app's SoundAndNode. */
    static JsonObject sound(MxServer.Req r, MxServer.Part p, int langId, int soundType, String title) {
        MxServer s = r.server();
        long id = s.store.id();
        saveFile(r, p, o("soundId", id));
        JsonObject node = newNode(r.uid(), title, langId, 8);
        node.addProperty("id", s.store.id());
        s.store.put("node", l(node, "id"), node);
        JsonObject sound = o("id", id, "userId", r.uid(), "langId", langId, "soundType", soundType, "title", title,
                "fileName", id + "-" + p.filename, "nodeId", l(node, "id"), "createdAt", now());
        s.store.put("sound", id, sound);
        return o("sound", copy(sound), "node", copy(node));
    }

    /** Two voices for each stored language that has a two-letter code, the language given bare (such as "ja"). */
    static List<JsonObject> voices(MxServer s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject lang : s.store.all("lang")) {
            for (String two : java.util.Locale.getISOLanguages()) {
                if (!new java.util.Locale(two).getISO3Language().equals(s(lang, "code"))) continue;
                out.add(o("lang", two, "name", two + "-Wavenet-A", "gender", 2));
                out.add(o("lang", two, "name", two + "-Wavenet-B", "gender", 1));
            }
        }
        return out;
    }

    /** A WAV file of a 440 Hz tone, 8 kHz 8-bit mono, 80 ms for each character read. */
    static byte[] tone(int chars) {
        int n = 640 * chars;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        for (int k = 0; k < n; k++) b.put((byte) (128 + 100 * Math.sin(2 * Math.PI * 440 * k / 8000.0)));
        return b.array();
    }
}
