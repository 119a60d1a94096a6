// Stand-in for the app's backend server (not available): JDK HttpServer + Gson, answers computed from seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The backend of the app on this machine: every path of CommonApis and ApiService under 1.0.1/,
 * placeholder PNGs under img/, uploaded files under files/ and the activity page under page/.
 * Answers are {status, msg, body} with the field names of the app's beans. Favourites, users,
 * babies and uploads are kept in memory.
 */
public class StubServer {

    private static final int PAGE_SIZE = 10;
    /** Tips handed out by gethomeablum at a time. */
    private static final int TIP_BATCH = 5;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Seed seed;
    private final HttpServer server;

    private final Map<String, LinkedList<Integer>> loves = new HashMap<>();
    private final Map<String, Map<String, Object>> users = new HashMap<>();
    private final Map<String, String> uidByGid = new HashMap<>();
    private final Map<String, Map<String, Object>> babies = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final Map<Integer, Integer> views = new HashMap<>();
    private final Map<String, Integer> tipCursor = new HashMap<>();
    private int nextUid = 10001;
    private int nextBaby = 1;
    private int nextFile = 1;

    private StubServer(int port) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json");
        if (in == null) {
            throw new IOException("stubserver/seed.json is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = gson.fromJson(reader, Seed.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("StubServer cannot start on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] a) {
        StubServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8123);
        System.out.println("StubServer listening on http://127.0.0.1:" + s.port() + "/");
    }

    // ---------------------------------------------------------------- HTTP

    /** A failed request: the HTTP status is also the status of the JSON answer. */
    private static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                reply(ex, 200, "image/png", png(path.substring(5, path.length() - 4)));
            } else if (path.startsWith("/files/")) {
                String name = path.substring(7);
                if (!files.containsKey(name)) {
                    throw new ApiError(404, "no such file " + name);
                }
                reply(ex, 200, fileTypes.get(name), files.get(name));
            } else if (path.equals("/page/activity/" + seed.activity.id)) {
                String html = "<html><head><meta charset=\"utf-8\"><title>" + seed.activity.title
                        + "</title></head><body><h2>" + seed.activity.title + "</h2><p>"
                        + seed.activity.content + "</p></body></html>";
                reply(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/1.0.1/")) {
                Object body = api(path.substring(7), query(ex.getRequestURI().getRawQuery()), ex, base);
                json(ex, 200, map("status", 200, "msg", "ok", "body", body));
            } else {
                throw new ApiError(404, "no such path " + path);
            }
        } catch (ApiError e) {
            json(ex, e.code, map("status", e.code, "msg", e.getMessage()));
        } catch (NumberFormatException e) {
            json(ex, 400, map("status", 400, "msg", "bad number: " + e.getMessage()));
        } catch (RuntimeException e) {
            json(ex, 500, map("status", 500, "msg", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private void json(HttpExchange ex, int code, Object o) throws IOException {
        reply(ex, code, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length);
        OutputStream out = ex.getResponseBody();
        out.write(data);
        out.close();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                q.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IOException e) {
                throw new ApiError(400, "bad query");
            }
        }
        return q;
    }

    private static String param(Map<String, String> q, String name) {
        String v = q.get(name);
        if (v == null) {
            throw new ApiError(400, "missing parameter " + name);
        }
        return v.trim();
    }

    private static int intParam(Map<String, String> q, String name) {
        return Integer.parseInt(param(q, name));
    }

    /** page starts at 1; a missing page is the first. */
    private static int page(Map<String, String> q) {
        return q.containsKey("page") ? Math.max(1, intParam(q, "page")) : 1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static JsonObject jsonBody(HttpExchange ex) throws IOException {
        String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw new ApiError(400, "the body is not a JSON object");
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    /** A code posted as a number or a string; an empty or missing one is 0. */
    private static int code(JsonObject o, String name) {
        String s = str(o, name);
        return s.isEmpty() ? 0 : Integer.parseInt(s);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    // ---------------------------------------------------------------- API

    private Object api(String route, Map<String, String> q, HttpExchange ex, String base) throws IOException {
        switch (route) {
            case "food/gethomefoodrecommends": {
                int months = ageInMonths(param(q, "birthday"));
                List<Recipe> list = new ArrayList<>();
                for (Recipe r : seed.recipes) {
                    if (r.month <= Math.max(months, 6)) {
                        list.add(r);
                    }
                }
                // the recipes nearest to the baby's age come first
                Collections.sort(list, new Comparator<Recipe>() {
                    @Override
                    public int compare(Recipe a, Recipe b) {
                        return a.month != b.month ? b.month - a.month : a.id - b.id;
                    }
                });
                return map("category_name", ageText(months) + "宝宝推荐",
                        "list", slice(recipeCards(list, base), page(q)));
            }
            case "food/gethomefoodguide":
                return mealPlan(intParam(q, "days"), base);
            case "ablum/gethomeablum":
                return homeTips(param(q, "birthday"), q.get("type"), base);
            case "ablum/getablumlistbymouth": {
                int start = intParam(q, "start");
                int end = intParam(q, "end");
                List<Tip> list = new ArrayList<>();
                for (Tip t : seed.tips) {
                    if (t.start <= end && t.end >= start) {
                        list.add(t);
                    }
                }
                return paged(tipCards(list, base), page(q));
            }
            case "category/getfoodcategory": {
                List<Object> list = new ArrayList<>();
                for (Big big : seed.categories) {
                    List<Object> small = new ArrayList<>();
                    for (Small s : big.small) {
                        small.add(category(big, s, base));
                    }
                    list.add(map("id", big.id, "category_name", big.category_name, "status", big.status,
                            "small_category", small));
                }
                return list;
            }
            case "home/getcategoryinfo":
                return categoryById(seed.quickDish, base);
            case "food/getcategorylist": {
                int id = intParam(q, "id");
                categoryById(id, base);
                List<Recipe> list = new ArrayList<>();
                for (Recipe r : seed.recipes) {
                    if (r.cats.contains(id)) {
                        list.add(r);
                    }
                }
                return paged(recipeCards(list, base), page(q));
            }
            case "food/getlabellistbyid": {
                int id = intParam(q, "id");
                labelName(id);
                List<Recipe> list = new ArrayList<>();
                for (Recipe r : seed.recipes) {
                    if (r.lables.contains(id)) {
                        list.add(r);
                    }
                }
                return paged(recipeCards(list, base), page(q));
            }
            case "food/getfoodinfobyid":
                return recipeDetail(recipe(intParam(q, "id")), base);
            case "iseat/getcategorylist": {
                int id = intParam(q, "id");
                List<Food> list = new ArrayList<>();
                for (Food f : seed.eat) {
                    if (f.cat == id) {
                        list.add(f);
                    }
                }
                return paged(foodCards(list, base), page(q));
            }
            case "searchkeywords/getlist": {
                int type = q.containsKey("type") ? intParam(q, "type") : 0;
                List<Object> list = new ArrayList<>();
                for (Hot h : seed.hotwords) {
                    if (type == 0 || h.type == type) {
                        list.add(map("keywords", h.keywords));
                    }
                }
                return list;
            }
            case "search/dosearch":
                return search(intParam(q, "type"), q.containsKey("keywords") ? q.get("keywords").trim() : "",
                        page(q), base);
            case "activity/getone":
                return map("id", seed.activity.id, "title", seed.activity.title,
                        "imgurl", base + "img/activity" + seed.activity.id + ".png",
                        "linkurl", base + "page/activity/" + seed.activity.id);
            case "user/getuid": {
                // the same gid keeps its uid; an empty gid always gets a new one
                String gid = q.containsKey("gid") ? q.get("gid").trim() : "";
                String uid = gid.isEmpty() ? null : uidByGid.get(gid);
                if (uid == null) {
                    uid = newUid();
                    if (!gid.isEmpty()) {
                        uidByGid.put(gid, uid);
                    }
                }
                return map("uid", uid);
            }
            case "user/login":
                return login(jsonBody(ex));
            case "user/addboby":
                return addBaby(jsonBody(ex));
            case "user/updatebobyinfo":
                return updateBaby(jsonBody(ex));
            case "upload":
                return upload(ex, base);
            case "loves/addloves":
            case "loves/delloves":
            case "loves/isloves": {
                int id = intParam(q, "id");
                int type = intParam(q, "type");
                item(type, id);
                LinkedList<Integer> ids = loveList(param(q, "uid"), type);
                if (route.endsWith("isloves")) {
                    return map("status", ids.contains(id) ? 0 : 1);
                }
                ids.remove(Integer.valueOf(id));
                if (route.endsWith("addloves")) {
                    ids.addFirst(id);
                    return "收藏成功";
                }
                return "已取消收藏";
            }
            case "loves/getloveslist": {
                int type = intParam(q, "type");
                List<Object> list = new ArrayList<>();
                for (int id : loveList(param(q, "uid"), type)) {
                    list.add(card(type, item(type, id), base));
                }
                return paged(list, page(q));
            }
            default:
                throw new ApiError(404, "no such api " + route);
        }
    }

    // ---------------------------------------------------------------- lists and cards

    private static List<Object> slice(List<?> all, int page) {
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private static Map<String, Object> paged(List<?> all, int page) {
        return map("counts", all.size(), "list", slice(all, page));
    }

    private int lovers(int type, int id) {
        int n = 0;
        for (Map.Entry<String, LinkedList<Integer>> e : loves.entrySet()) {
            if (e.getKey().endsWith("/" + type) && e.getValue().contains(id)) {
                n++;
            }
        }
        return n;
    }

    private List<Object> labels(List<Integer> ids) {
        List<Object> list = new ArrayList<>();
        for (int id : ids) {
            list.add(map("id", id, "name", labelName(id)));
        }
        return list;
    }

    private Map<String, Object> recipeCard(Recipe r, String base) {
        Integer seen = views.get(r.id);
        return map("id", r.id, "title", r.title, "hits", r.hits + (seen == null ? 0 : seen),
                "imgurl", base + "img/recipe" + r.id + ".png", "videourl", videoUrl(r, base),
                "loves", r.loves + lovers(1, r.id), "lables", labels(r.lables));
    }

    private static String videoUrl(Recipe r, String base) {
        return r.video ? base + "video/recipe" + r.id + ".mp4" : "";
    }

    private List<Object> recipeCards(List<Recipe> list, String base) {
        List<Object> cards = new ArrayList<>();
        for (Recipe r : list) {
            cards.add(recipeCard(r, base));
        }
        return cards;
    }

    private List<Object> tipCards(List<Tip> list, String base) {
        List<Object> cards = new ArrayList<>();
        for (Tip t : list) {
            cards.add(map("id", t.id, "title", t.title, "imgurl", base + "img/tip" + t.id + ".png",
                    "loves", t.loves + lovers(3, t.id)));
        }
        return cards;
    }

    private List<Object> foodCards(List<Food> list, String base) {
        List<Object> cards = new ArrayList<>();
        for (Food f : list) {
            cards.add(map("id", f.id, "title", f.title, "imgurl", base + "img/food" + f.id + ".png",
                    "summary", f.summary));
        }
        return cards;
    }

    /** The seed item of a favourite type: 1 recipe, 2 eat-or-not food, 3 tip. */
    private Object item(int type, int id) {
        List<?> all = type == 1 ? seed.recipes : type == 2 ? seed.eat : type == 3 ? seed.tips : null;
        if (all == null) {
            throw new ApiError(400, "no such type " + type);
        }
        for (Object o : all) {
            if (((Item) o).id == id) {
                return o;
            }
        }
        throw new ApiError(404, "no item " + id + " of type " + type);
    }

    private Object card(int type, Object item, String base) {
        if (type == 1) {
            return recipeCard((Recipe) item, base);
        }
        return (type == 2 ? foodCards(Collections.singletonList((Food) item), base)
                : tipCards(Collections.singletonList((Tip) item), base)).get(0);
    }

    private LinkedList<Integer> loveList(String uid, int type) {
        if (uid.isEmpty()) {
            throw new ApiError(400, "missing uid");
        }
        String key = uid + "/" + type;
        if (!loves.containsKey(key)) {
            loves.put(key, new LinkedList<Integer>());
        }
        return loves.get(key);
    }

    private String labelName(int id) {
        for (Label l : seed.labels) {
            if (l.id == id) {
                return l.name;
            }
        }
        throw new ApiError(404, "no label " + id);
    }

    private Recipe recipe(int id) {
        return (Recipe) item(1, id);
    }

    private Map<String, Object> category(Big big, Small s, String base) {
        return map("id", s.id, "sid", big.id, "category_name", s.category_name, "title", s.category_name,
                "summary", s.summary, "imgurl", base + "img/category" + s.id + ".png", "status", big.status);
    }

    private Map<String, Object> categoryById(int id, String base) {
        for (Big big : seed.categories) {
            for (Small s : big.small) {
                if (s.id == id) {
                    return category(big, s, base);
                }
            }
        }
        throw new ApiError(404, "no category " + id);
    }

    // ---------------------------------------------------------------- answers

    /** Whole months from the birthday (epoch seconds) to today, never below 0. */
    private static int ageInMonths(String birthday) {
        LocalDate born = Instant.ofEpochSecond(Long.parseLong(birthday)).atZone(ZoneId.systemDefault()).toLocalDate();
        return (int) Math.max(0, Period.between(born, LocalDate.now()).toTotalMonths());
    }

    private static String ageText(int months) {
        if (months < 12) {
            return months + "个月";
        }
        return months / 12 + "岁" + (months % 12 == 0 ? "" : months % 12 + "个月");
    }

    /** Tips for the baby's age in batches: type "home" starts over, any other type goes on. */
    private List<Object> homeTips(String birthday, String type, String base) {
        int months = ageInMonths(birthday);
        List<Tip> fit = new ArrayList<>();
        for (Tip t : seed.tips) {
            if (t.start <= months && months <= t.end) {
                fit.add(t);
            }
        }
        Integer at = tipCursor.get(birthday);
        int from = "home".equals(type) || at == null ? 0 : at;
        List<Tip> batch = new ArrayList<>();
        for (int i = 0; i < Math.min(TIP_BATCH, fit.size()); i++) {
            batch.add(fit.get((from + i) % fit.size()));
        }
        tipCursor.put(birthday, fit.isEmpty() ? 0 : (from + batch.size()) % fit.size());
        return tipCards(batch, base);
    }

    /**
     * The plans for the oldest age group the baby has reached (day of life / 30 months); the
     * day picks one of them in turn. Each meal is a list of dishes.
     */
    private List<Object> mealPlan(int days, String base) {
        int months = Math.max(0, days) / 30;
        int group = -1;
        for (Plan p : seed.mealplans) {
            if (p.from <= months && p.from > group) {
                group = p.from;
            }
        }
        List<Plan> plans = new ArrayList<>();
        for (Plan p : seed.mealplans) {
            if (p.from == group) {
                plans.add(p);
            }
        }
        List<Object> meals = new ArrayList<>();
        if (plans.isEmpty()) {
            return meals;
        }
        for (List<Integer> meal : plans.get(Math.max(0, days) % plans.size()).meals) {
            List<Object> dishes = new ArrayList<>();
            for (int id : meal) {
                Recipe r = recipe(id);
                dishes.add(map("id", r.id, "title", r.title, "imgurl", base + "img/recipe" + r.id + ".png",
                        "videourl", videoUrl(r, base), "lable_list", labels(r.lables)));
            }
            meals.add(dishes);
        }
        return meals;
    }

    private Map<String, Object> recipeDetail(final Recipe r, String base) {
        Integer seen = views.get(r.id);
        views.put(r.id, seen == null ? 1 : seen + 1);
        List<Object> makings = new ArrayList<>();
        for (List<String> m : r.makings) {
            makings.add(map("name", m.get(0), "amount", m.size() > 1 ? m.get(1) : ""));
        }
        List<Object> steps = new ArrayList<>();
        for (int i = 0; i < r.steps.size(); i++) {
            steps.add(map("content", r.steps.get(i),
                    "imgurl", base + "img/recipe" + r.id + "_step" + (i + 1) + ".png"));
        }
        // recommendations: the recipes sharing most categories and labels, nearest in age first
        List<Recipe> others = new ArrayList<>();
        for (Recipe o : seed.recipes) {
            if (o.id != r.id && shared(r, o) > 0) {
                others.add(o);
            }
        }
        Collections.sort(others, new Comparator<Recipe>() {
            @Override
            public int compare(Recipe a, Recipe b) {
                int s = shared(r, b) - shared(r, a);
                return s != 0 ? s : Math.abs(a.month - r.month) - Math.abs(b.month - r.month);
            }
        });
        return map("id", r.id, "title", r.title, "videourl", videoUrl(r, base),
                "imgurl", base + "img/recipe" + r.id + ".png", "summary", r.summary,
                "lables", labels(r.lables), "makings", makings, "steps", steps, "source", r.source,
                "recommends", recipeCards(others.subList(0, Math.min(4, others.size())), base));
    }

    private static int shared(Recipe a, Recipe b) {
        int n = 0;
        for (int c : b.cats) {
            n += a.cats.contains(c) ? 1 : 0;
        }
        for (int l : b.lables) {
            n += a.lables.contains(l) ? 1 : 0;
        }
        return n;
    }

    /** type 0: the first page of all three lists; 1 recipes, 2 eat-or-not foods, 3 tips. */
    private Object search(int type, String keyword, int page, String base) {
        List<Recipe> recipes = new ArrayList<>();
        for (Recipe r : seed.recipes) {
            if (r.title.contains(keyword)) {
                recipes.add(r);
            }
        }
        List<Food> foods = new ArrayList<>();
        for (Food f : seed.eat) {
            if (f.title.contains(keyword)) {
                foods.add(f);
            }
        }
        List<Tip> tips = new ArrayList<>();
        for (Tip t : seed.tips) {
            if (t.title.contains(keyword)) {
                tips.add(t);
            }
        }
        switch (type) {
            case 0:
                return map("list", map("foodList", slice(recipeCards(recipes, base), page),
                        "ablumList", slice(tipCards(tips, base), page),
                        "iseatList", slice(foodCards(foods, base), page)));
            case 1:
                return paged(recipeCards(recipes, base), page);
            case 2:
                return paged(foodCards(foods, base), page);
            case 3:
                return paged(tipCards(tips, base), page);
            default:
                throw new ApiError(400, "no such search type " + type);
        }
    }

    // ---------------------------------------------------------------- users, babies, uploads

    private String newUid() {
        return String.valueOf(nextUid++);
    }

    /** The latest baby stored for the uid, or null. */
    private Map<String, Object> babyOf(String uid) {
        Map<String, Object> found = null;
        for (Map<String, Object> b : babies.values()) {
            if (uid.equals(b.get("uid"))) {
                found = b;
            }
        }
        return found;
    }

    private static Map<String, Object> babyInfo(Map<String, Object> b) {
        Map<String, Object> info = new LinkedHashMap<>(b);
        info.remove("uid");
        return info;
    }

    /** The user of (type, openid), created on first login; its baby, or the posted uid's one. */
    private Object login(JsonObject post) {
        String type = str(post, "type");
        String openid = str(post, "openid");
        if (type.isEmpty() || openid.isEmpty()) {
            throw new ApiError(400, "type and openid are needed");
        }
        String key = type + "/" + openid;
        Map<String, Object> user = users.get(key);
        if (user == null) {
            user = map("uid", newUid());
            users.put(key, user);
        }
        user.put("username", str(post, "username"));
        user.put("header_img", str(post, "header_img"));
        String uid = (String) user.get("uid");
        Map<String, Object> baby = babyOf(uid);
        String anonymous = str(post, "uid");
        if (baby == null && !anonymous.isEmpty()) {
            baby = babyOf(anonymous);
            if (baby != null) {
                baby.put("uid", uid);
            }
        }
        Map<String, Object> answer = map("userInfo", user);
        if (baby != null) {
            answer.put("bobyInfo", babyInfo(baby));
        }
        return answer;
    }

    private Object addBaby(JsonObject post) {
        String uid = str(post, "uid");
        String id = String.valueOf(nextBaby++);
        Map<String, Object> baby = map("id", id, "bbname", str(post, "bbname"), "bbimgurl", str(post, "bbimgurl"),
                "birthday", str(post, "birthday"), "sex", code(post, "sex"),
                "relationship", code(post, "relationship"), "uid", uid.isEmpty() ? newUid() : uid);
        babies.put(id, baby);
        return babyInfo(baby);
    }

    private Object updateBaby(JsonObject post) {
        Map<String, Object> baby = babies.get(str(post, "id"));
        if (baby == null) {
            throw new ApiError(404, "no baby " + str(post, "id"));
        }
        for (String f : new String[]{"bbname", "bbimgurl", "birthday"}) {
            if (post.has(f)) {
                baby.put(f, str(post, f));
            }
        }
        for (String f : new String[]{"sex", "relationship"}) {
            if (post.has(f)) {
                baby.put(f, code(post, f));
            }
        }
        return map();
    }

    /** Keeps the multipart part "file" and serves it back under files/. */
    private Object upload(HttpExchange ex, String base) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            throw new ApiError(400, "not multipart");
        }
        String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] data = readAll(ex.getRequestBody());
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(data, delim, 0);
        while (at >= 0) {
            int headStart = at + delim.length + 2;
            int headEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(data, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headStart);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(data, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            if (head.contains("name=\"file\"")) {
                String fileName = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                int dot = fileName.lastIndexOf('.');
                String ext = dot >= 0 && head.contains("filename=") ? fileName.substring(dot).toLowerCase() : ".jpg";
                byte[] content = new byte[next - headEnd - 4];
                System.arraycopy(data, headEnd + 4, content, 0, content.length);
                String fid = Long.toHexString(System.currentTimeMillis()) + Integer.toHexString(nextFile++);
                String name = fid + ext;
                files.put(name, content);
                fileTypes.put(name, ext.equals(".png") ? "image/png" : ext.equals(".gif") ? "image/gif" : "image/jpeg");
                return map("fid", fid, "filelink", "files/" + name, "linkurl", base + "files/" + name,
                        "size", String.valueOf(content.length));
            }
            at = next + 2;
        }
        throw new ApiError(400, "no part named file");
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- placeholder images

    /** A 240x180 PNG of one colour, chosen by the name. */
    static byte[] png(String name) throws IOException {
        int w = 240;
        int h = 180;
        int hash = name.hashCode();
        byte[] rgb = {(byte) (96 + (hash & 0x7f)), (byte) (96 + ((hash >> 8) & 0x7f)), (byte) (96 + ((hash >> 16) & 0x7f))};
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                System.arraycopy(rgb, 0, raw, y * (1 + w * 3) + 1 + x * 3, 3);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] len = {(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length};
        out.write(len);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }

    // ---------------------------------------------------------------- seed.json

    static class Seed {
        List<Label> labels;
        List<Big> categories;
        int quickDish;
        List<Recipe> recipes;
        List<Tip> tips;
        List<Food> eat;
        List<Hot> hotwords;
        Activity activity;
        List<Plan> mealplans;
    }

    static class Item {
        int id;
        String title;
    }

    static class Label {
        int id;
        String name;
    }

    static class Big {
        int id, status;
        String category_name;
        List<Small> small;
    }

    static class Small {
        int id;
        String category_name, summary;
    }

    /** month: the youngest age in months the recipe suits. */
    static class Recipe extends Item {
        int month, hits, loves;
        boolean video;
        List<Integer> cats, lables;
        String summary, source;
        List<List<String>> makings;
        List<String> steps;
    }

    /** start..end: the age range in months the tip is for. */
    static class Tip extends Item {
        int start, end, loves;
    }

    /** cat: the eat-or-not category id (65..73). */
    static class Food extends Item {
        int cat;
        String summary;
    }

    static class Hot {
        String keywords;
        int type;
    }

    static class Activity {
        int id;
        String title, content;
    }

    /** from: the age in months from which the plan's meals suit. */
    static class Plan {
        int from;
        List<List<Integer>> meals;
    }
}
