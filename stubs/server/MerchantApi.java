// Stand-in for the app's own server, which can't be had: the state and rules behind every
// /merchants/* path the app calls, kept in memory and seeded from seed.json. StandInServer serves it.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.BiFunction;

class MerchantApi {
    private final JsonObject db;
    private final JsonObject cfg;
    private final long start = System.currentTimeMillis();
    private final Random random = new Random();
    private final Map<String, Integer> sessions = new HashMap<>();      // token -> account id
    private final Map<String, String> smsCodes = new HashMap<>();       // mobile -> last code sent
    private final Map<String, List<Integer>> workSlots = new HashMap<>(); // "acct/day" -> chosen slots
    private final Map<String, BiFunction<JsonObject, JsonObject, JsonObject>> routes = new HashMap<>();

    MerchantApi(JsonObject seed) {
        db = seed;
        cfg = seed.getAsJsonObject("config");
        resolveTimes(db);
        addRoutes();
    }

    synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Answers one API path (its last segment); null when the path is not the app's. */
    synchronized JsonObject call(String name, JsonObject p, String token, String base) {
        switch (name) {
            case "getsms": return getsms(p);
            case "register": return register(p);
            case "version": return version(base);
            default:
        }
        BiFunction<JsonObject, JsonObject, JsonObject> route = routes.get(name);
        if (route == null) return null;
        Integer id = token == null ? null : sessions.get(token);
        JsonObject a = id == null ? null : row("accounts", id);
        return a == null ? fail(401, "登录已失效，请重新登录") : route.apply(a, p);
    }

    /** The editions on offer; the Android one is downloaded from this server (base), where it is published. */
    private JsonObject version(String base) {
        JsonObject list = cfg.getAsJsonObject("version").deepCopy(), android = list.getAsJsonObject("Android");
        android.addProperty("download_url", base + s(android, "download_url"));
        return ok(o("list", list));
    }

    /** The paths that need a logged-in account; the token names the account. */
    private void addRoutes() {
        routes.put("role", (a, p) -> role(a, p));
        routes.put("auth", (a, p) -> auth(a, p));
        routes.put("personal_auth", (a, p) -> personalAuth(a, p));
        routes.put("merchants_index", (a, p) -> merchantsIndex(a));
        routes.put("basic_info", (a, p) -> basicInfo(a, p));
        routes.put("independent_index", (a, p) -> independentIndex(a));
        routes.put("indivi_select", (a, p) -> indiviSelect(a));
        routes.put("indivi_edit", (a, p) -> indiviEdit(a, p));
        routes.put("nearby", (a, p) -> nearby(a, p));
        routes.put("independent_nearbyUser", (a, p) -> nearby(a, p));
        routes.put("get_conversation", (a, p) -> conversation(a, p));
        routes.put("recharge_list", (a, p) -> ok(o("recharge", s(cfg, "recharge_hint"), "list", db.get("packages"))));
        routes.put("recharge_log", (a, p) -> rechargeLog(a, p));
        routes.put("queue_count", (a, p) -> queueCount(a));
        routes.put("queue_list", (a, p) -> queueList(a, p));
        routes.put("get_order_title", (a, p) -> orderTitles(a));
        routes.put("orders", (a, p) -> orders(a, p));
        routes.put("order_info", (a, p) -> orderInfo(a, p));
        routes.put("confirm_orders", (a, p) -> acceptOrder(a, p, false));
        routes.put("rob_orders", (a, p) -> acceptOrder(a, p, true));
        routes.put("refuse_orders", (a, p) -> refuseOrder(a, p));
        routes.put("post_order_price", (a, p) -> orderPrice(a, p));
        routes.put("tec_operation_log", (a, p) -> techOperation(a, p));
        routes.put("update_tac", (a, p) -> changeTech(a, p, "orders"));
        routes.put("update_about_tac", (a, p) -> changeTech(a, p, "about_orders"));
        routes.put("tec_orocess_orders", (a, p) -> refundDetails(a, p));
        routes.put("tec_apply_refund_orders", (a, p) -> refundAgree(a, p));
        routes.put("tec_kefu_intervention", (a, p) -> refundPlatform(a, p));
        routes.put("scan_qr", (a, p) -> scanQr(a, p));
        routes.put("about_orders", (a, p) -> aboutOrders(a, p));
        routes.put("about_order_info", (a, p) -> aboutOrderInfo(a, p));
        routes.put("rob_about_orders", (a, p) -> robAboutOrder(a, p));
        routes.put("post_about_order_price", (a, p) -> aboutOrderPrice(a, p));
        routes.put("pay_info", (a, p) -> payInfo(a, p));
        routes.put("technician_bondorder_create", (a, p) -> bondCreate(a, p));
        routes.put("technician_bondorder_detail", (a, p) -> bondDetail(a));
        routes.put("technician_bondorder_update", (a, p) -> bondUpdate(a, p));
        routes.put("mer_rebate", (a, p) -> withdrawalInfo(a));
        routes.put("withdrawal_data", (a, p) -> withdraw(a, p));
        routes.put("withdrawal_data_orders", (a, p) -> withdrawOrder(a, p));
        routes.put("mer_withdrawal", (a, p) -> withdrawals(a, p));
        routes.put("mer_rebate_list", (a, p) -> rebates(a, p));
        routes.put("project", (a, p) -> projectList(a));
        routes.put("pro_contect", (a, p) -> projectContent());
        routes.put("get_project", (a, p) -> projectDetails(a, p));
        routes.put("add_project", (a, p) -> saveProject(a, p, false));
        routes.put("tec_addProject", (a, p) -> saveProject(a, p, false));
        routes.put("edit_project", (a, p) -> saveProject(a, p, true));
        routes.put("tec_editProject", (a, p) -> saveProject(a, p, true));
        routes.put("pro_del", (a, p) -> deleteProject(a, p));
        routes.put("allot", (a, p) -> allot(a, p));
        routes.put("tec_project_add", (a, p) -> techProjects(a, p));
        routes.put("get_project_list", (a, p) -> ownProjects(a));
        routes.put("get_project_info", (a, p) -> ownProjectInfo(a, p));
        routes.put("edit_project_info", (a, p) -> editOwnProject(a, p));
        routes.put("all_tech", (a, p) -> allTech(a, p));
        routes.put("del_tec", (a, p) -> deleteTech(a, p));
        routes.put("tec_info_do", (a, p) -> techInfo(a, p));
        routes.put("update_technician_info", (a, p) -> techInfoThird(a, p));
        routes.put("save_techncian", (a, p) -> saveTech(a, p, true));
        routes.put("save_techncian_v8", (a, p) -> saveTech(a, p, false));
        routes.put("show_tech_project", (a, p) -> defaultProjects(p));
        routes.put("tec_index", (a, p) -> techHome(a));
        routes.put("edit_techncian_info", (a, p) -> receiveOrders(a, p));
        routes.put("update_tec_addr", (a, p) -> techAddress(a, p));
        routes.put("show_techinfo", (a, p) -> showTechInfo(a));
        routes.put("edit_techinfo", (a, p) -> editTechInfo(a, p));
        routes.put("time_list", (a, p) -> timeList(a));
        routes.put("update_work_time", (a, p) -> updateWorkTime(a, p));
        routes.put("merchant_promotion", (a, p) -> promotion(a, "merchant_link"));
        routes.put("promotion_member", (a, p) -> promotion(a, "invite_link"));
    }

    // ---------------------------------------------------------------- login and accounts

    private JsonObject getsms(JsonObject p) {
        String mobile = s(p, "mobile");
        if (!mobile.matches("1\\d{10}")) return fail("请输入正确的手机号");
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(mobile, code);
        // Unlike a server that texts the code to the phone, this one sends no SMS: the code is
        // only printed to standard output and kept for smsCode, even though the reply says a
        // message was sent.
        System.out.println("[stand-in server] SMS code for " + mobile + ": " + code);
        return o("code", 0, "msg", "验证码已发送");
    }

    private boolean codeMatches(String mobile, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) return false;
        smsCodes.remove(mobile);
        return true;
    }

    private JsonObject register(JsonObject p) {
        String mobile = s(p, "mobile");
        if (!mobile.matches("1\\d{10}")) return fail("请输入正确的手机号");
        if (!codeMatches(mobile, s(p, "code"))) return fail("验证码错误");
        JsonObject a = byMobile(mobile);
        if (a == null) {
            a = insert("accounts", o("mobile", mobile, "type", 0, "nickname", "用户" + mobile.substring(7), "img", "",
                    "t_id", 0, "m_id", 0, "step", 1, "is_check", 0, "balance", 0, "recharge_num", 0, "bond", 0,
                    "bond_price", 0, "bond_need", 0, "bond_order_status", 1, "chat_vip", 0));
        }
        a.addProperty("push_id", s(p, "pushId"));
        String token = newToken(a);
        JsonObject w = wallet(a);
        int step = i(a, "step");
        JsonObject user = o("m_id", i(a, "m_id"), "nickName", s(a, "nickname"), "picUrl", s(a, "img"),
                "im_user", "im" + i(a, "id"), "im_pass", "", "balance", d(w, "balance"), "step", step,
                "step_remark", s(a, "step_remark"), "t_id", i(a, "t_id"), "is_check", i(a, "is_check"),
                "status", step, "phone", mobile, "id", i(a, "id"));
        return ok(o("type", i(a, "type"), "token", token, "userdata", user));
    }

    private String newToken(JsonObject a) {
        String token = i(a, "id") + "-" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        sessions.put(token, i(a, "id"));
        return token;
    }

    private JsonObject role(JsonObject a, JsonObject p) {
        int type = i(p, "type");
        if (type != 3 && type != 4) return fail("请选择入驻身份");
        if (i(a, "type") != 0 && i(a, "step") != 1) return fail("账号身份已确定");
        a.addProperty("type", type);
        a.addProperty("m_id", i(a, "id"));
        a.addProperty("step", 1);
        a.addProperty("is_check", 0);
        if (type == 3 && !a.has("shop")) a.add("shop", new JsonObject());
        return ok(o("token", newToken(a)));
    }

    private JsonObject auth(JsonObject a, JsonObject p) {
        if (i(a, "type") != 3) return fail("请先选择商家入驻");
        if (s(p, "name").isEmpty() || s(p, "business_photo").isEmpty()) return fail("请填写门店名称并上传营业执照");
        JsonObject shop = shop(a);
        copy(p, shop, "name", "address", "province", "city", "area", "street", "tel");
        shop.addProperty("city_id", i(p, "cityid"));
        shop.addProperty("lat", d(p, "latitude"));
        shop.addProperty("lon", d(p, "longitude"));
        a.add("auth", p);
        a.addProperty("step", 2);
        a.addProperty("is_check", 1);
        JsonObject authdata = pick(p, "name", "fullname", "cityid", "province", "county", "address", "head_photo",
                "emblem_photo", "tel", "latitude", "longitude", "status", "mer_type", "business_photo", "idcardnumber");
        authdata.addProperty("sign", s(p, "sign"));
        return ok(o("status", 2, "status_dec", "资料审核中", "authdata", authdata));
    }

    private JsonObject personalAuth(JsonObject a, JsonObject p) {
        if (i(a, "type") != 4) return fail("请先选择达人入驻");
        if (s(p, "fullname").isEmpty() || s(p, "idcardnumber").isEmpty()) return fail("请填写真实姓名和身份证号");
        copy(p, a, "nickname", "address");
        a.addProperty("img", s(p, "person_photo"));
        a.addProperty("lat", d(p, "latitude"));
        a.addProperty("lon", d(p, "longitude"));
        a.add("auth", p);
        a.addProperty("step", 2);
        a.addProperty("is_check", 1);
        JsonObject authdata = pick(p, "idcardnumber", "person_photo", "emblem_photo", "nickname", "gender",
                "service_type", "fullname", "head_photo", "sign");
        return ok(o("status", 2, "status_dec", "资料审核中", "authdata", authdata));
    }

    // ---------------------------------------------------------------- homes and profiles

    private JsonObject merchantsIndex(JsonObject a) {
        if (shopId(a) == 0) return fail("仅门店账号可查看");
        JsonObject w = wallet(a), shop = shop(w);
        List<JsonObject> mine = myOrders(a);
        int pool = 0;
        for (JsonObject r : rows("about_orders")) if (i(r, "status") == 1) pool++;
        return ok(o("m_id", String.valueOf(shopId(a)), "name", s(shop, "name"), "about_order_count", pool,
                "ordersNum", mine.size(), "is_status", i(shop, "is_status"), "recharge_num", d(w, "recharge_num"),
                "tecNum", shopTechs(shopId(a), false).size(), "balance", d(w, "balance"), "percentage", s(w, "percentage"),
                "cancel", cancelRate(mine), "good", d(w, "good"), "logo_img", s(shop, "logo_photo"),
                "hint", s(cfg, "home_hint"), "news", unread(a, 0), "is_check", i(w, "is_check")));
    }

    private JsonObject basicInfo(JsonObject a, JsonObject p) {
        if (shopId(a) == 0) return fail("仅门店账号可操作");
        JsonObject shop = shop(wallet(a));
        if (i(p, "type") == 2) {
            if (s(p, "name").isEmpty()) return fail("请输入门店名称");
            copy(p, shop, "name", "address", "province", "city", "area", "street", "service_time_start",
                    "service_time_end", "logo_photo", "imgs");
            shop.addProperty("city_id", i(p, "city_id"));
            shop.addProperty("lat", d(p, "lat"));
            shop.addProperty("lon", d(p, "lon"));
            shop.addProperty("is_status", i(p, "is_status"));
            return o("code", 0, "msg", "保存成功");
        }
        return ok(o("name", s(shop, "name"), "city_id", i(shop, "city_id"), "address", s(shop, "address"),
                "logo_photo", s(shop, "logo_photo"), "lon", d(shop, "lon"), "lat", d(shop, "lat"),
                "province", s(shop, "province"), "city", s(shop, "city"), "area", s(shop, "area"),
                "street", s(shop, "street"), "is_status", i(shop, "is_status"),
                "service_time_start", s(shop, "service_time_start"), "service_time_end", s(shop, "service_time_end"),
                "imgs", s(shop, "imgs")));
    }

    private JsonObject independentIndex(JsonObject a) {
        if (i(a, "type") != 4) return fail("仅达人账号可查看");
        List<JsonObject> mine = myOrders(a);
        int refused = 0;
        for (JsonObject r : mine) if (i(r, "status") == 3 && i(r, "cancel_type") == 2) refused++;
        int taken = mine.isEmpty() ? 100 : Math.round(100f * (mine.size() - refused) / mine.size());
        return ok(o("cancel", cancelRate(mine), "balance", d(a, "balance"), "good", d(a, "good"),
                "nickname", s(a, "nickname"), "order", taken, "img", s(a, "img"), "news", unread(a, 0)));
    }

    private JsonObject indiviSelect(JsonObject a) {
        JsonArray imgs = a.has("imgs") ? a.getAsJsonArray("imgs") : new JsonArray();
        int type = i(a, "appellation");
        JsonObject tec = o("content", s(a, "content"), "appellation", o("id", type, "appellaction_name", techType(type)),
                "id", i(a, "id"), "nickname", s(a, "nickname"), "wecha_code", s(a, "wecha_code"));
        return ok(o("list", o("imgs", imgs, "tec", tec)));
    }

    private JsonObject indiviEdit(JsonObject a, JsonObject p) {
        if (s(p, "nickname").isEmpty()) return fail("请输入昵称");
        copy(p, a, "nickname", "wecha_code", "content");
        a.addProperty("appellation", i(p, "appellation"));
        List<String> imgs = split(s(p, "imgs"));
        a.add("imgs", j(imgs));
        if (!imgs.isEmpty()) a.addProperty("img", imgs.get(0));
        return o("code", 0, "msg", "保存成功");
    }

    private JsonObject promotion(JsonObject a, String linkKey) {
        String code = "M" + (100000 + i(a, "id"));
        return ok(o("quCode", s(cfg, "qrcode_prefix") + code + ".png", "url", s(cfg, linkKey) + code));
    }

    // ---------------------------------------------------------------- nearby users, chat, messages

    private JsonObject nearby(JsonObject a, JsonObject p) {
        double lat = d(p, "lat"), lng = d(p, "lng");
        if (s(p, "lat").isEmpty() || s(p, "lng").isEmpty()) {
            JsonObject at = shopId(a) != 0 ? shop(wallet(a)) : a;
            lat = d(at, "lat");
            lng = d(at, "lon");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : rows("nearby")) {
            if (!s(p, "city_id").isEmpty() && i(u, "city_id") != i(p, "city_id")) continue;
            if (!s(p, "sex").isEmpty() && i(u, "sex") != i(p, "sex")) continue;
            double km = Math.round(distanceKm(lat, lng, d(u, "lat"), d(u, "lon")) * 10) / 10.0;
            found.add(o("id", i(u, "id"), "nickname", s(u, "nickname"), "member_img", s(u, "member_img"),
                    "distance", (float) km, "im_user", "u" + i(u, "id"), "is_vip", i(u, "is_vip"), "vip_id", i(u, "vip_id")));
        }
        found.sort(Comparator.comparingDouble(u -> d(u, "distance")));
        return ok(o("list", page(found, p)));
    }

    private JsonObject conversation(JsonObject a, JsonObject p) {
        JsonObject u = row("nearby", i(p, "member_id"));
        if (u == null) return fail("用户不存在");
        if (i(wallet(a), "chat_vip") != 1) return fail(5012, "开通聊天套餐后即可联系附近用户");
        return ok(o("logs_id", i(a, "id") + "-" + i(u, "id"), "im_user", "u" + i(u, "id"),
                "img", s(u, "member_img"), "nickname", s(u, "nickname")));
    }

    private JsonObject queueCount(JsonObject a) {
        JsonObject latest = null;
        for (JsonObject m : messages(a, 2)) { latest = m; break; }
        JsonObject info = latest == null ? o("title", "暂无订单消息", "create_time", "")
                : o("_id", oid(i(latest, "id")), "create_time", s(latest, "create_time"), "title", s(latest, "title"));
        return ok(o("admin_info", new JsonObject(), "amdin_count", unread(a, 1), "order_count", unread(a, 2), "order_info", info));
    }

    private JsonObject queueList(JsonObject a, JsonObject p) {
        List<JsonObject> all = messages(a, i(p, "type"));
        JsonArray list = new JsonArray();
        for (JsonObject m : page(all, p)) {
            m.addProperty("read", 1);
            list.add(o("_id", oid(i(m, "id")), "m_id", i(a, "m_id"), "create_time", s(m, "create_time"),
                    "title", s(m, "title"), "content", s(m, "content"), "msg_time", s(m, "create_time")));
        }
        return ok(o("count", all.size(), "list", list));
    }

    // ---------------------------------------------------------------- orders

    private JsonObject orderTitles(JsonObject a) {
        int type = i(a, "type");
        JsonArray tabs = new JsonArray();
        tabs.add(o("order_type", 0, "title", "全部订单"));
        tabs.add(o("order_type", type == 5 ? 6 : type == 3 ? 7 : 5, "title", "新订单"));
        if (type == 3 || type == 5) tabs.add(o("order_type", 8, "title", "待付款"));
        tabs.add(o("order_type", 1, "title", "进行中"));
        tabs.add(o("order_type", 2, "title", "已完成"));
        tabs.add(o("order_type", 3, "title", "退款/取消"));
        return ok(o("list", tabs));
    }

    private JsonObject orders(JsonObject a, JsonObject p) {
        int tab = i(p, "order_type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : myOrders(a)) {
            int st = i(r, "status");
            boolean in = tab == 0 || (tab == 3 ? st == 3 || st == 10 : tab == 5 || tab == 6 || tab == 7 ? st == 5 : st == tab);
            if (in) found.add(r);
        }
        JsonArray list = new JsonArray();
        for (JsonObject r : page(found, p)) list.add(orderItem(r));
        return ok(o("content", s(cfg, "grab_content"), "count", found.size(), "list", list));
    }

    private JsonObject orderItem(JsonObject r) {
        JsonObject pr = project(r), m = member(r);
        int st = i(r, "status"), op = i(r, "tech_op_type"), wd = i(r, "is_withdrawal");
        String[] opText = {"", "待服务", "已出发", "已到达", "服务中"};
        String wdText = wd == 2 ? "已提现 ¥" + s(r, "withdrawal_price") : wd == 3 ? "提现审核中 ¥" + s(r, "withdrawal_price") : "";
        return o("id", i(r, "id"), "order_sn", orderSn(r), "pay_num", i(r, "pay_num"), "order_type", 1,
                "order_times", i(r, "pay_num"), "t_id", i(r, "t_id"), "is_process_order", i(r, "is_process_order"),
                "type", st, "unit_times", i(pr, "service_time"), "unit_price", d(pr, "price"), "order_price", orderPrice(r),
                "create_time", s(r, "create_time"), "about_time", s(r, "about_time"),
                "start_service_status", op <= 1 ? 1 : op, "start_service_status_msg", opText[Math.min(op, 4)],
                "alert_start_service_msg", s(cfg, "start_service_alert"), "is_chenge_technician", st == 1 ? 1 : 0,
                "discount_no", "", "discount_price", i(r, "discount_price"), "m_id", i(r, "m_id"), "m_name", merchantName(i(r, "m_id")),
                "m_accept_status", st == 5 ? 0 : 1, "withdrawal_price", s(r, "withdrawal_price"),
                "commute_price", d(r, "commute_price"), "refund_process_pending", i(r, "cancel_type") == 1 ? 1 : 0,
                "p_id", i(r, "p_id"), "p_title", s(pr, "title"), "p_img_url", s(pr, "project_img"), "t_name", techName(r),
                "member_id", i(r, "member_id"), "is_refuse", i(r, "can_refuse"), "order_flag", i(r, "order_flag"),
                "member_mobile", s(m, "mobile"), "member_img", s(m, "img"), "member_nickname", s(m, "nickname"),
                "is_withdrawal", wd, "is_withdrawal_text", wdText, "addclocks_status", 0, "addclocks_desc", "",
                "op_contact_user", i(r, "op_contact_user"), "confirm_order_content", s(cfg, "confirm_alert"),
                "tech_op_type", op, "need_refuse", i(r, "need_refuse"), "cancel_type", i(r, "cancel_type"), "show_withdraw_amount", wd != 0 ? 1 : 0,
                "push_type", i(r, "push_type"));
    }

    private JsonObject orderInfo(JsonObject a, JsonObject p) {
        JsonObject r = myOrder(a, p);
        if (r == null) return fail("订单不存在");
        JsonObject pr = project(r), m = member(r), t = row("technicians", i(r, "t_id"));
        int sex = i(m, "sex");
        JsonObject service = o("use_code_number", s(r, "use_code"), "qr_code_url", s(cfg, "qrcode_prefix") + s(r, "use_code") + ".png",
                "lon", d(r, "lon"), "lat", d(r, "lat"), "order_contacts", s(m, "nickname"), "order_mobile", s(m, "mobile"),
                "order_address", s(r, "address"), "order_address_detail", s(r, "address_detail"), "order_sex", sex,
                "order_sex_words", sex == 1 ? "先生" : "女士");
        List<String> labelNames = new ArrayList<>();
        for (String id : split(s(pr, "label"))) labelNames.add(named("labels", Integer.parseInt(id), "label_name"));
        JsonObject projectData = o("order_num", String.valueOf(i(r, "pay_num")), "project_class_name", named("classes", i(pr, "class"), "title"),
                "price", d(pr, "price"), "p_id", String.valueOf(i(pr, "id")), "project_class_id", String.valueOf(i(pr, "class")),
                "m_id", String.valueOf(i(r, "m_id")), "label_names", labelNames, "label_ids", s(pr, "label"),
                "title", s(pr, "title"), "project_img", s(pr, "project_img"), "service_time", String.valueOf(i(pr, "service_time")));
        return ok(o("order_sn", orderSn(r), "create_time", s(r, "create_time"), "m_id", i(r, "m_id"), "m_name", merchantName(i(r, "m_id")),
                "about_time", s(r, "about_time"), "order_price", orderPrice(r), "service_km", d(r, "service_km"),
                "commute_price", d(r, "commute_price"), "start_address", t == null ? "" : s(t, "address"), "order_type", 1,
                "discount_no", "", "discount_price", d(r, "discount_price"), "service", service, "project_data", projectData,
                "mobile", t == null ? "" : s(t, "mobile"), "is_chenge_technician", i(r, "status") == 1 ? 1 : 0,
                "img", t == null ? "" : s(t, "img"), "t_id", i(r, "t_id"), "t_name", techName(r), "remark", s(r, "remark"),
                "type", i(r, "status") == 5 ? 0 : i(r, "status"), "order_times", i(r, "pay_num"), "pay_num", i(r, "pay_num"), "unit_price", d(pr, "price"),
                "p_img_url", s(pr, "project_img"), "p_title", s(pr, "title"), "p_id", i(pr, "id"),
                "unit_times", i(pr, "service_time"), "m_accept_status", i(r, "status") == 5 ? 0 : 1));
    }

    private JsonObject acceptOrder(JsonObject a, JsonObject p, boolean grab) {
        JsonObject r = myOrder(a, p);
        if (r == null) return fail("订单不存在");
        if (i(r, "status") != 5) return fail("订单状态已变化，请刷新");
        if (bondState(wallet(a)) != 1) return fail("请先缴纳保证金");
        if (i(r, "t_id") == 0 && i(a, "t_id") != 0) r.addProperty("t_id", i(a, "t_id"));
        r.addProperty("need_refuse", 0);
        r.addProperty("can_refuse", 0);
        if (grab) {
            r.addProperty("status", 8);   // a grabbed order is served once its fee is paid
            return ok(confirmData(r, d(r, "info_fee"), 1));
        }
        startService(r);
        return ok(confirmData(r, orderPrice(r), 1));
    }

    private void startService(JsonObject r) {
        r.addProperty("status", 1);
        r.addProperty("tech_op_type", 1);
        r.addProperty("op_contact_user", 2);
    }

    private JsonObject refuseOrder(JsonObject a, JsonObject p) {
        JsonObject r = myOrder(a, p);
        if (r == null) return fail("订单不存在");
        if (i(r, "status") != 5 || i(r, "can_refuse") != 1) return fail("该订单不能拒绝");
        r.addProperty("status", 3);
        r.addProperty("cancel_type", 2);
        return o("code", 0, "msg", "已拒绝该订单");
    }

    private JsonObject orderPrice(JsonObject a, JsonObject p) {
        JsonObject r = myOrder(a, p);
        if (r == null) return fail("订单不存在");
        if (i(r, "status") != 8) return fail("该订单无需支付");
        return ok(confirmData(r, d(r, "info_fee"), 1));
    }

    private JsonObject confirmData(JsonObject r, double price, int payType) {
        String title = s(project(r), "title");
        return o("price", money(price), "order_id", String.valueOf(i(r, "id")), "title", title, "type", payType,
                "alert_content", s(cfg, "confirm_alert"), "pay_content", j(List.of("服务项目：" + title, "应付金额：¥" + money(price))));
    }

    private JsonObject techOperation(JsonObject a, JsonObject p) {
        JsonObject r = myOrder(a, p);
        if (r == null) return fail("订单不存在");
        int op = i(p, "tech_op_type");
        if (i(r, "status") != 1 || op < 1 || op > 3 || op != i(r, "tech_op_type")) return fail("服务进度已更新，请刷新");
        r.addProperty("tech_op_type", op + 1);
        r.addProperty("tech_lon", s(p, "lon"));
        r.addProperty("tech_lat", s(p, "lat"));
        return o("code", 0, "msg", op == 1 ? "已出发" : op == 2 ? "已到达" : "已开始服务");
    }

    private JsonObject changeTech(JsonObject a, JsonObject p, String table) {
        JsonObject r = row(table, i(p, "order_id"));
        if (r == null || shopId(a) == 0 || i(r, "m_id") != shopId(a)) return fail("订单不存在");
        JsonObject t = row("technicians", i(p, "t_id"));
        if (t == null || i(t, "m_id") != shopId(a) || i(t, "is_check") != 2) return fail("请选择本店已审核的技师");
        int st = i(r, "status");
        if (table.equals("orders") ? st != 1 && st != 5 && st != 8 : st != 4) return fail("当前订单不能更换技师");
        r.addProperty("t_id", i(t, "id"));
        return o("code", 0, "msg", "技师已更换为" + s(t, "nickname"));
    }

    private JsonObject refundDetails(JsonObject a, JsonObject p) {
        JsonObject r = myOrder(a, p);
        JsonObject f = r == null ? null : r.getAsJsonObject("refund");
        if (f == null) return fail("该订单没有退款申请");
        long left = refundSecondsLeft(f);
        if (i(f, "status") <= 1 && left <= 0) refundDone(r);   // unanswered in time: the refund goes through
        int st = i(f, "status");
        String[][] text = {{"待处理", "顾客申请退款，请在倒计时结束前处理，超时将自动同意退款"},
                {"待处理", "顾客申请退款，请在倒计时结束前处理，超时将自动同意退款"},
                {"退款成功", "已同意退款，款项将原路退回顾客"}, {"平台介入中", "客服将在24小时内介入处理，请留意消息"}};
        JsonObject pr = project(r), t = row("technicians", i(r, "t_id"));
        JsonObject refund = o("create_time", s(f, "applied"), "images", s(f, "images"), "reality_price", s(f, "reality_price"),
                "refund_time", (int) Math.max(0, left), "refund_type", i(f, "refund_type"), "refund_type_text", s(f, "refund_type_text"),
                "remark", s(f, "remark"), "status", st, "status_text", o("title", text[st][0], "desc", text[st][1]), "t_id", i(r, "t_id"));
        JsonObject info = o("id", i(r, "id"), "member_id", i(r, "member_id"), "t_id", i(r, "t_id"), "m_id", i(r, "m_id"),
                "p_img_url", s(pr, "project_img"), "create_time", s(r, "create_time"), "m_mobile", t == null ? "" : s(t, "mobile"),
                "order_price", money(orderPrice(r)), "order_sn", orderSn(r), "p_title", s(pr, "title"), "pay_num", i(r, "pay_num"),
                "t_name", techName(r), "unit_times", i(pr, "service_time"));
        return ok(o("refund_data", refund, "order_info", info));
    }

    private long refundSecondsLeft(JsonObject f) {
        long end = start + (long) i(f, "applied_min") * 60000L + (long) i(f, "hours") * 3600000L;
        return (end - System.currentTimeMillis()) / 1000;
    }

    private void refundDone(JsonObject r) {
        r.getAsJsonObject("refund").addProperty("status", 2);
        r.addProperty("status", 3);
        r.addProperty("cancel_type", 2);
        r.addProperty("is_process_order", 1);
    }

    private JsonObject refundAgree(JsonObject a, JsonObject p) {
        JsonObject r = myOrder(a, p);
        JsonObject f = r == null ? null : r.getAsJsonObject("refund");
        if (f == null) return fail("该订单没有退款申请");
        if (i(f, "status") == 2) return fail("退款已处理");
        refundDone(r);
        return o("code", 0, "msg", "已同意退款");
    }

    private JsonObject refundPlatform(JsonObject a, JsonObject p) {
        JsonObject r = myOrder(a, p);
        JsonObject f = r == null ? null : r.getAsJsonObject("refund");
        if (f == null) return fail("该订单没有退款申请");
        if (i(f, "status") > 1) return fail("退款已在处理中");
        f.addProperty("status", 3);
        return o("code", 0, "msg", "已申请平台介入");
    }

    private JsonObject scanQr(JsonObject a, JsonObject p) {
        String code = s(p, "user_code");
        for (JsonObject r : myOrders(a)) {
            if (!s(r, "use_code").equals(code) || code.isEmpty()) continue;
            if (i(r, "status") != 1) return fail("该订单当前不能核销");
            r.addProperty("status", 2);
            r.addProperty("is_withdrawal", 1);
            r.addProperty("withdrawal_price", money(d(project(r), "price") * i(r, "pay_num")));
            return o("code", 0, "msg", "核销成功，服务已完成");
        }
        return fail("无效的二维码");
    }

    // ---------------------------------------------------------------- grabbing (booking) orders

    private boolean aboutVisible(JsonObject a, JsonObject r) {
        if (i(r, "status") == 1) return shopId(a) != 0 || i(a, "t_id") != 0;
        return (shopId(a) != 0 && i(r, "m_id") == shopId(a)) || (i(a, "t_id") != 0 && i(r, "t_id") == i(a, "t_id"));
    }

    private JsonObject aboutOrders(JsonObject a, JsonObject p) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : rows("about_orders")) if (aboutVisible(a, r) && i(r, "order_type") == i(p, "order_type")) found.add(r);
        found.sort(Comparator.comparing((JsonObject r) -> s(r, "create_time")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject r : page(found, p)) {
            JsonObject pr = project(r), m = member(r);
            int st = i(r, "status");
            list.add(o("order_id", i(r, "id"), "order_sn", "Y" + i(r, "id"), "order_type", i(r, "order_type"), "p_id", i(pr, "id"),
                    "p_title", s(pr, "title"), "p_img_url", s(pr, "project_img"), "p_unit_price", money(d(pr, "price")),
                    "p_unit_times", i(pr, "service_time"), "create_time", s(r, "create_time"), "is_del", 0, "m_id", i(r, "m_id"),
                    "m_name", merchantName(i(r, "m_id")), "pay_totle", s(r, "pay_totle"), "subscribe_totle", money(d(pr, "price") * i(r, "order_num")),
                    "order_num", i(r, "order_num"), "check_tec", i(r, "t_id") != 0 ? 1 : 0, "s_flag", st, "start_time", s(r, "start_time"),
                    "p_service_time", i(pr, "service_time") + "分钟", "rob_end_time", String.valueOf(robSecondsLeft(r)), "s_is_refuse", 0,
                    "t_id", i(r, "t_id"), "s_lon", d(r, "lon"), "s_lat", d(r, "lat"), "member_id", i(m, "id"),
                    "member_mobile", s(m, "mobile"), "member_img", s(m, "img"), "subscribe_status", st, "bond", s(r, "bond")));
        }
        return ok(o("content", s(cfg, "grab_content"), "count", found.size(), "list", list));
    }

    private long robSecondsLeft(JsonObject r) {
        return Math.max(0, (start + (long) i(r, "rob_end_min") * 60000L - System.currentTimeMillis()) / 1000);
    }

    private JsonObject aboutOrderInfo(JsonObject a, JsonObject p) {
        JsonObject r = row("about_orders", i(p, "order_id"));
        if (r == null || !aboutVisible(a, r)) return fail("订单不存在");
        JsonObject pr = project(r), m = member(r), t = row("technicians", i(r, "t_id"));
        return ok(o("order_id", i(r, "id"), "order_sn", "Y" + i(r, "id"), "order_type", i(r, "order_type"), "p_id", i(pr, "id"),
                "p_title", s(pr, "title"), "p_img_url", s(pr, "project_img"), "p_unit_price", money(d(pr, "price")),
                "p_unit_times", i(pr, "service_time"), "pay_totle", s(r, "pay_totle"), "order_num", i(r, "order_num"),
                "create_time", s(r, "create_time"), "is_del", 0, "s_is_refuse", 0, "s_flag", i(r, "status"),
                "s_contacts", s(m, "nickname"), "s_sex", i(m, "sex"), "s_mobile", s(m, "mobile"), "s_address", s(r, "address"),
                "s_address_detail", s(r, "address_detail"), "s_lat", d(r, "lat"), "s_lon", d(r, "lon"),
                "check_tec", t == null ? 0 : 1, "t_id", i(r, "t_id"), "t_name", t == null ? "" : s(t, "nickname"),
                "t_img_url", t == null ? "" : s(t, "img"), "m_id", i(r, "m_id"), "m_name", merchantName(i(r, "m_id")),
                "subscribe_totle", money(d(pr, "price") * i(r, "order_num")), "start_time", s(r, "start_time"),
                "p_service_time", i(pr, "service_time") + "分钟", "rob_end_time", (int) robSecondsLeft(r)));
    }

    private JsonObject robAboutOrder(JsonObject a, JsonObject p) {
        JsonObject r = row("about_orders", i(p, "order_id"));
        if (r == null || !aboutVisible(a, r)) return fail("订单不存在");
        if (i(r, "status") != 1) return fail("该订单已被抢");
        if (robSecondsLeft(r) <= 0) return fail("抢单时间已结束");
        r.addProperty("status", 2);
        r.addProperty("m_id", shopId(a));
        if (shopId(a) == 0) r.addProperty("t_id", i(a, "t_id"));
        return ok(aboutConfirm(r));
    }

    private JsonObject aboutOrderPrice(JsonObject a, JsonObject p) {
        JsonObject r = row("about_orders", i(p, "order_id"));
        if (r == null || !aboutVisible(a, r)) return fail("订单不存在");
        if (i(r, "status") != 2) return fail("该订单无需支付");
        return ok(aboutConfirm(r));
    }

    private JsonObject aboutConfirm(JsonObject r) {
        String title = s(project(r), "title");
        return o("price", s(r, "pay_totle"), "order_id", String.valueOf(i(r, "id")), "title", title, "type", 3,
                "alert_content", s(cfg, "grab_content"), "pay_content", j(List.of("服务项目：" + title, "应付金额：¥" + s(r, "pay_totle"))));
    }

    // ---------------------------------------------------------------- payment (billing service)

    private JsonObject payInfo(JsonObject a, JsonObject p) {
        String channel = s(p, "channel_pay");
        if (!channel.equals("wechaapp") && !channel.equals("aliapppay")) return fail("请选择支付方式");
        int type = i(p, "type"), id = i(p, "order_id");
        double amount;
        String title;
        if (type == 1) {
            JsonObject r = myOrder(a, p);
            if (r == null || i(r, "status") != 8) return fail("该订单无需支付");
            amount = d(r, "info_fee");
            title = s(project(r), "title");
        } else if (type == 2) {
            JsonObject pk = row("packages", id);
            if (pk == null) return fail("套餐不存在");
            amount = d(pk, "recharge_price");
            title = s(pk, "recharge_name");
        } else if (type == 3) {
            JsonObject r = row("about_orders", id);
            if (r == null || i(r, "status") != 2 || !aboutVisible(a, r)) return fail("该订单无需支付");
            amount = d(r, "pay_totle");
            title = s(project(r), "title");
        } else if (type == 4) {
            JsonObject b = row("bond_orders", id);
            if (b == null || i(b, "acct") != i(wallet(a), "id") || i(b, "paid") == 1) return fail("保证金订单不存在");
            amount = d(b, "price");
            title = s(cfg, "bond_title");
        } else {
            return fail("支付类型错误");
        }
        String sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (1000 + random.nextInt(9000));
        String nonce = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        int ts = (int) (System.currentTimeMillis() / 1000);
        JsonObject pay = cfg.getAsJsonObject("pay");
        // The prepay id here is made from the local serial number rather than obtained from WeChat
        // Pay. The sign is an MD5 of these fields with no merchant key appended, and WeChat Pay's
        // app signing requires that key, so WeChat will not accept this as a real payment.
        String wxFields = "appid=" + s(pay, "wx_appid") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                + s(pay, "wx_partnerid") + "&prepayid=wx" + sn + "&timestamp=" + ts;
        JsonObject wx = o("appid", s(pay, "wx_appid"), "partnerid", s(pay, "wx_partnerid"), "prepayid", "wx" + sn,
                "package", "Sign=WXPay", "noncestr", nonce, "timestamp", ts, "sign", md5(wxFields).toUpperCase(Locale.ROOT));
        String biz = o("out_trade_no", sn, "total_amount", money(amount), "subject", title, "product_code", "QUICK_MSECURITY_PAY").toString();
        // This Alipay order string has no sign or sign_type parameter, and the Alipay app SDK
        // needs both to start a real payment.
        String ali = "app_id=" + s(pay, "ali_app_id") + "&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                + "&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + URLEncoder.encode(fmt(System.currentTimeMillis()), StandardCharsets.UTF_8)
                + "&version=1.0";
        return ok(o("order_sn", sn, "weixin_url", wx, "channel_pay", channel, "pay_url", ali));
    }

    // ---------------------------------------------------------------- bond, balance, withdrawals

    /** 1 = deposit in full (or none needed), 0/2 = nothing / part paid, 3 = a thaw is pending. */
    private int bondState(JsonObject w) {
        if (i(w, "bond_order_status") == 2) return 3;
        return d(w, "bond_need") <= 0 ? 1 : i(w, "bond");
    }

    private JsonObject bondCreate(JsonObject a, JsonObject p) {
        if (!s(p, "order_id").isEmpty() && myOrder(a, p) == null) return fail("订单不存在");
        JsonObject w = wallet(a);
        int state = bondState(w);
        double due = Math.max(0, d(w, "bond_need") - d(w, "bond_price"));
        String id = "", desc = state == 1 ? s(cfg, "bond_paid_desc") : state == 3 ? "保证金解冻中，暂不能接单"
                : String.format(s(cfg, "bond_desc"), money(due));
        if (state == 0 || state == 2) {
            id = String.valueOf(insert("bond_orders", o("acct", i(w, "id"), "price", due, "paid", 0)).get("id").getAsInt());
        }
        String now = fmt(System.currentTimeMillis());
        return ok(o("id", id, "order_id", s(p, "order_id"), "title", s(cfg, "bond_title"), "order_sn", id.isEmpty() ? "" : "B" + id,
                "price", money(due), "desc", desc, "type", 4, "bond", state, "chanle", 0, "payment_id", 0,
                "update_time", now, "create_time", now));
    }

    private JsonObject bondDetail(JsonObject a) {
        JsonObject w = wallet(a);
        return o("code", 0, "msg", "成功", "data", o("id", i(w, "id"), "order_sn", "", "title", s(cfg, "bond_title"),
                "price", d(w, "bond_price"), "desc", String.format(s(cfg, "bond_desc"), money(d(w, "bond_need"))), "pay_status", i(w, "bond") == 0 ? 0 : 1,
                "pay_price", money(d(w, "bond_price")), "payment_id", 0, "type", 4, "bond", i(w, "bond"), "chanle", 0,
                "order_status", i(w, "bond_order_status"), "balance", d(w, "balance"), "withdrawal_bond1", s(cfg, "withdrawal_bond1"),
                "withdrawal_bond2", s(cfg, "withdrawal_bond2"), "withdrawal_bond3", s(cfg, "withdrawal_bond3"),
                "update_time", "", "create_time", ""), "share", cfg.get("share"));
    }

    private JsonObject bondUpdate(JsonObject a, JsonObject p) {
        JsonObject w = wallet(a);
        int to = i(p, "order_status");
        if (to == 2) {
            if (d(w, "bond_price") <= 0 || i(w, "bond_order_status") == 2) return fail("当前没有可解冻的保证金");
            w.addProperty("bond_order_status", 2);
            return o("code", 0, "msg", "解冻申请已提交");
        }
        if (to == 6) {
            if (i(w, "bond_order_status") != 2) return fail("没有待处理的解冻申请");
            w.addProperty("bond_order_status", 1);
            return o("code", 0, "msg", "已取消解冻申请");
        }
        return fail("操作类型错误");
    }

    private JsonObject withdrawalInfo(JsonObject a) {
        JsonObject w = wallet(a);
        return ok(o("tec_content", s(cfg, "withdraw_tec_content"), "content", s(cfg, "withdraw_content"), "name", s(w, "nickname"),
                "balance", money(d(w, "balance")), "bond_price", money(d(w, "bond_price"))));
    }

    private JsonObject withdraw(JsonObject a, JsonObject p) {
        if (i(a, "type") == 6) return fail("子账号没有提现权限");
        JsonObject w = wallet(a);
        double price = d(p, "price");
        if (s(p, "withdrawal_name").isEmpty() || s(p, "withdrawal_code").isEmpty()) return fail("请填写支付宝账号和姓名");
        if (price <= 0) return fail("请输入提现金额");
        if (price > d(w, "balance") + 1e-9) return fail("可提现余额不足");
        w.addProperty("balance", Math.round((d(w, "balance") - price) * 100) / 100.0);
        addWithdrawal(w, p, price);
        return o("code", 0, "msg", "提现申请已提交");
    }

    private JsonObject withdrawOrder(JsonObject a, JsonObject p) {
        JsonObject r = myOrder(a, p);
        if (r == null) return fail("订单不存在");
        if (s(p, "withdrawal_name").isEmpty() || s(p, "withdrawal_code").isEmpty()) return fail("请填写支付宝账号和姓名");
        int wd = i(r, "is_withdrawal");
        if (i(r, "status") != 2 || (wd != 1 && wd != 4)) return fail("该订单不能提现");
        r.addProperty("is_withdrawal", 3);
        addWithdrawal(wallet(a), p, d(r, "withdrawal_price"));
        return o("code", 0, "msg", "提现申请已提交");
    }

    private void addWithdrawal(JsonObject w, JsonObject p, double price) {
        insert("withdrawals", o("acct", i(w, "id"), "withdrawal_name", s(p, "withdrawal_name"), "withdrawal_code", s(p, "withdrawal_code"),
                "withdrawal_type", s(p, "withdrawal_type"), "price", price, "service_charge", 0, "is_withdrawal", 1, "is_status", 1,
                "status_text", "审核中", "create_time", fmt(System.currentTimeMillis())));
    }

    private JsonObject withdrawals(JsonObject a, JsonObject p) {
        JsonArray list = new JsonArray();
        for (JsonObject r : page(ofWallet(a, "withdrawals", "create_time"), p)) {
            list.add(o("status_text", s(r, "status_text"), "withdrawal_name", s(r, "withdrawal_name"), "create_time", s(r, "create_time"),
                    "service_charge", i(r, "service_charge"), "withdrawal_type", s(r, "withdrawal_type"), "withdrawal_code", s(r, "withdrawal_code"),
                    "price", d(r, "price"), "is_withdrawal", i(r, "is_withdrawal"), "is_status", i(r, "is_status"),
                    "service_charge_text", "手续费 ¥" + money(d(r, "service_charge"))));
        }
        return ok(o("list", list));
    }

    private JsonObject rebates(JsonObject a, JsonObject p) {
        List<JsonObject> all = ofWallet(a, "rebates", "create_time");
        JsonArray list = new JsonArray();
        for (JsonObject r : page(all, p)) {
            list.add(o("subor_id", i(r, "subor_id"), "subor_name", s(r, "subor_name"), "m_id", i(r, "acct"),
                    "rebate_price", d(r, "rebate_price"), "rebate_proprotion", s(r, "rebate_proprotion"), "create_time", s(r, "create_time")));
        }
        return ok(o("count", all.size(), "list", list));
    }

    private JsonObject rechargeLog(JsonObject a, JsonObject p) {
        JsonArray list = new JsonArray();
        for (JsonObject r : page(ofWallet(a, "recharges", "recharge_time"), p)) list.add(pick(r, "vip_price", "recharge_info", "recharge_time"));
        return ok(list);
    }

    // ---------------------------------------------------------------- service items (projects)

    private int ownerId(JsonObject a) {
        return shopId(a) != 0 ? shopId(a) : i(a, "type") == 4 ? i(a, "id") : 0;
    }

    private JsonObject ownedProject(JsonObject a, int id) {
        JsonObject pr = row("projects", id);
        return pr != null && ownerId(a) != 0 && i(pr, "m_id") == ownerId(a) ? pr : null;
    }

    private JsonObject projectList(JsonObject a) {
        JsonArray list = new JsonArray();
        for (JsonObject pr : rows("projects")) {
            if (ownerId(a) == 0 || i(pr, "m_id") != ownerId(a)) continue;
            list.add(o("service_time", i(pr, "service_time"), "id", i(pr, "id"), "price", d(pr, "price"), "title", s(pr, "title"),
                    "is_check", i(pr, "is_check"), "project_img", s(pr, "project_img"), "check_text", checkText(pr),
                    "is_status", i(pr, "is_status"), "order_num", projectOrders(pr), "check_remark", s(pr, "check_remark")));
        }
        return ok(o("list", list));
    }

    private JsonObject projectContent() {
        JsonArray prices = new JsonArray();
        int n = 1;
        for (JsonElement e : cfg.getAsJsonArray("prices")) prices.add(o("price", e.getAsInt(), "id", n++));
        return ok(o("class_list", cfg.get("classes"), "label_list", cfg.get("labels"), "price_list", prices));
    }

    private JsonObject projectDetails(JsonObject a, JsonObject p) {
        JsonObject pr = ownedProject(a, i(p, "id"));
        if (pr == null) return fail("项目不存在");
        JsonArray tech = new JsonArray();
        for (int t : ints(pr, "t_ids")) {
            JsonObject x = row("technicians", t);
            if (x != null) tech.add(o("id", t, "job_number", s(x, "job_number"), "img", s(x, "img")));
        }
        return ok(o("list", o("id", i(pr, "id"), "title", s(pr, "title"), "price", d(pr, "price"), "project_class_id", i(pr, "class"),
                "service_time", i(pr, "service_time"), "label_ids", s(pr, "label"), "spot", i(pr, "spot"), "tech", tech,
                "is_check", i(pr, "is_check"), "project_img", s(pr, "project_img"))));
    }

    private JsonObject saveProject(JsonObject a, JsonObject p, boolean edit) {
        if (ownerId(a) == 0) return fail("没有管理服务项目的权限");
        if (s(p, "title").isEmpty()) return fail("请输入项目名称");
        if (number(s(p, "price")) <= 0) return fail("请选择项目价格");
        JsonObject pr;
        if (edit) {
            pr = ownedProject(a, i(p, "id"));
            if (pr == null) return fail("项目不存在");
        } else {
            pr = insert("projects", o("m_id", ownerId(a), "t_ids", new JsonArray(), "is_status", 1, "check_remark", ""));
        }
        pr.addProperty("title", s(p, "title"));
        pr.addProperty("price", number(s(p, "price")));
        pr.addProperty("service_time", (int) number(s(p, "duration")));
        pr.addProperty("class", i(p, "class"));
        pr.addProperty("label", s(p, "label"));
        pr.addProperty("spot", i(p, "spot"));
        pr.addProperty("project_img", s(p, "image"));
        pr.addProperty("is_check", 1);
        if (p.has("t_ids")) setProjectTechs(a, pr, s(p, "t_ids"));
        return o("code", 0, "msg", edit ? "修改成功，等待审核" : "添加成功，等待审核");
    }

    private void setProjectTechs(JsonObject a, JsonObject pr, String ids) {
        JsonArray keep = new JsonArray();
        for (String id : split(ids)) {
            JsonObject t = row("technicians", Integer.parseInt(id));
            if (t != null && i(t, "m_id") == shopId(a)) keep.add(t.get("id"));
        }
        pr.add("t_ids", keep);
    }

    private JsonObject deleteProject(JsonObject a, JsonObject p) {
        JsonObject pr = ownedProject(a, i(p, "p_id"));
        if (pr == null) return fail("项目不存在");
        db.getAsJsonArray("projects").remove(pr);
        return o("code", 0, "msg", "删除成功");
    }

    private JsonObject allot(JsonObject a, JsonObject p) {
        JsonObject pr = ownedProject(a, i(p, "p_id"));
        if (pr == null || shopId(a) == 0) return fail("项目不存在");
        setProjectTechs(a, pr, s(p, "t_ids"));
        return o("code", 0, "msg", "分配成功");
    }

    private JsonObject techProjects(JsonObject a, JsonObject p) {
        JsonObject t = shopTech(a, i(p, "t_id"));
        if (t == null) return fail("技师不存在");
        List<Integer> chosen = new ArrayList<>();
        for (String id : split(s(p, "p_ids"))) chosen.add(Integer.parseInt(id));
        JsonArray list = new JsonArray();
        for (JsonObject pr : rows("projects")) {
            if (i(pr, "m_id") != shopId(a)) continue;
            List<Integer> techs = ints(pr, "t_ids");
            if (i(p, "type") == 2) {
                techs.remove(Integer.valueOf(i(t, "id")));
                if (chosen.contains(i(pr, "id"))) techs.add(i(t, "id"));
                pr.add("t_ids", j(techs));
                continue;
            }
            list.add(o("img", s(pr, "project_img"), "is_do", techs.contains(i(t, "id")) ? 1 : 0, "p_id", i(pr, "id"),
                    "price", d(pr, "price"), "project_name", s(pr, "title"), "timer", i(pr, "service_time")));
        }
        return i(p, "type") == 2 ? o("code", 0, "msg", "保存成功") : ok(o("list", list));
    }

    private List<JsonObject> techOwnProjects(JsonObject a) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject pr : rows("projects")) if (i(a, "t_id") != 0 && ints(pr, "t_ids").contains(i(a, "t_id"))) found.add(pr);
        return found;
    }

    private JsonObject ownProjects(JsonObject a) {
        JsonArray list = new JsonArray();
        for (JsonObject pr : techOwnProjects(a)) {
            list.add(o("is_status", i(pr, "is_status"), "check_content", checkText(pr), "id", i(pr, "id"), "project_img", s(pr, "project_img"),
                    "is_check", i(pr, "is_check"), "price", (int) d(pr, "price"), "service_time", i(pr, "service_time"), "spot", i(pr, "spot"),
                    "title", s(pr, "title"), "spot_content", i(pr, "spot") == 1 ? "上门服务" : "到店服务", "check_remark", s(pr, "check_remark")));
        }
        return ok(list);
    }

    private JsonObject ownProjectInfo(JsonObject a, JsonObject p) {
        JsonObject pr = null;
        for (JsonObject x : techOwnProjects(a)) if (i(x, "id") == i(p, "pid")) pr = x;
        if (pr == null) return fail("项目不存在");
        return ok(o("id", i(pr, "id"), "is_check", i(pr, "is_check"), "is_status", i(pr, "is_status"), "price", money(d(pr, "price")),
                "service_time", String.valueOf(i(pr, "service_time")), "time_list", cfg.get("durations"), "price_list", cfg.get("prices"),
                "title", s(pr, "title"), "spot", i(pr, "spot"), "tips_content", s(cfg, "project_tips_content"),
                "spot_content", i(pr, "spot") == 1 ? "上门服务" : "到店服务", "project_img", s(pr, "project_img"),
                "check_remark", s(pr, "check_remark"), "check_content", checkText(pr), "tips_title", s(cfg, "project_tips_title")));
    }

    private JsonObject editOwnProject(JsonObject a, JsonObject p) {
        JsonObject pr = null;
        for (JsonObject x : techOwnProjects(a)) if (i(x, "id") == i(p, "id")) pr = x;
        if (pr == null) return fail("项目不存在");
        if (i(pr, "is_check") == 1) return fail("项目审核中，暂不能修改");
        if (s(p, "title").isEmpty()) return fail("请输入项目名称");
        pr.addProperty("title", s(p, "title"));
        pr.addProperty("price", number(s(p, "price")));
        pr.addProperty("service_time", (int) number(s(p, "duration")));
        pr.addProperty("is_status", i(p, "is_status"));
        pr.addProperty("is_check", 1);
        return o("code", 0, "msg", "已提交审核");
    }

    private JsonObject defaultProjects(JsonObject p) {
        JsonArray list = new JsonArray();
        for (JsonObject d : rows("default_projects")) {
            if (s(d, "city").isEmpty() || s(d, "city").equals(s(p, "city"))) list.add(pick(d, "price", "id", "project_img", "service_time", "title"));
        }
        return ok(list);
    }

    // ---------------------------------------------------------------- technicians

    private List<JsonObject> shopTechs(int shop, boolean approvedOnly) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : rows("technicians")) {
            if (shop != 0 && i(t, "m_id") == shop && (!approvedOnly || i(t, "is_check") == 2)) found.add(t);
        }
        return found;
    }

    private JsonObject shopTech(JsonObject a, int id) {
        JsonObject t = row("technicians", id);
        return t != null && shopId(a) != 0 && i(t, "m_id") == shopId(a) ? t : null;
    }

    private JsonObject allTech(JsonObject a, JsonObject p) {
        int shop = shopId(a) != 0 ? shopId(a) : i(a, "type") == 2 ? i(a, "m_id") : 0;
        JsonArray list = new JsonArray();
        for (JsonObject t : shopTechs(shop, i(p, "type") == 2)) {
            int done = 0;
            for (JsonObject r : rows("orders")) if (i(r, "t_id") == i(t, "id") && i(r, "status") == 2) done++;
            list.add(o("check_remark", s(t, "check_remark"), "check_text", checkText(t), "head_status", i(t, "head_status"), "id", i(t, "id"),
                    "img", s(t, "img"), "is_check", i(t, "is_check"), "job_number", s(t, "job_number"), "status", i(t, "status"),
                    "order_num", done, "mobile", s(t, "mobile"), "name_status", i(t, "name_status"), "nickname", s(t, "nickname")));
        }
        return ok(o("list", list));
    }

    private JsonObject deleteTech(JsonObject a, JsonObject p) {
        JsonObject t = shopTech(a, i(p, "t_id"));
        if (t == null) return fail("技师不存在");
        for (JsonObject r : myOrders(a)) {
            if (i(r, "t_id") == i(t, "id") && (i(r, "status") == 1 || i(r, "status") == 8)) return fail("该技师还有进行中的订单");
        }
        db.getAsJsonArray("technicians").remove(t);
        for (JsonObject pr : rows("projects")) {
            List<Integer> techs = ints(pr, "t_ids");
            techs.remove(Integer.valueOf(i(t, "id")));
            pr.add("t_ids", j(techs));
        }
        return o("code", 0, "msg", "删除成功");
    }

    private JsonObject techInfo(JsonObject a, JsonObject p) {
        JsonObject t = shopTech(a, i(p, "t_id"));
        if (t == null) return fail("技师不存在");
        if (i(p, "type") == 2) {
            if (i(t, "is_check") == 1) return fail("技师资料审核中，暂不能修改");
            updateTech(t, p, "lon", "lat", "address", "nickname", "sex", "sex_h", "age", "job_number", "wecha_code", "appellation",
                    "content", "img", "img_list", "certificate", "a_positive", "a_back");
            return o("code", 0, "msg", "保存成功");
        }
        return ok(o("address", s(t, "address"), "age", i(t, "age"), "sex_h", sexName(t), "lon", d(t, "lon"), "content", s(t, "content"),
                "is_check", i(t, "is_check"), "job_number", s(t, "job_number"), "appellation", i(t, "appellation"),
                "wecha_code", s(t, "wecha_code"), "nickname", s(t, "nickname"), "name", s(t, "name"), "sex", i(t, "sex"),
                "lat", d(t, "lat"), "t_id", i(t, "id"), "img", s(t, "img"), "img_list", s(t, "img_list")));
    }

    private JsonObject techInfoThird(JsonObject a, JsonObject p) {
        JsonObject t = shopTech(a, i(p, "t_id"));
        if (t == null) return fail("技师不存在");
        if (i(p, "type") == 2) {
            if (i(t, "is_check") == 1) return fail("技师资料审核中，暂不能修改");
            updateTech(t, p, "lon", "lat", "address", "nickname", "sex", "age", "appellation", "province", "city", "area", "street",
                    "img", "img_list");
            if (p.has("project_info")) t.add("project_info", projectInfo(p));
            return o("code", 0, "msg", "修改技师成功");
        }
        JsonArray projects = new JsonArray();
        for (JsonElement e : t.has("project_info") ? t.getAsJsonArray("project_info") : new JsonArray()) {
            JsonObject x = e.getAsJsonObject();
            projects.add(o("price", d(x, "price"), "title", s(x, "title"), "id", s(x, "id"), "service_time", s(x, "service_time"),
                    "project_img", s(x, "project_img")));
        }
        return ok(o("address", s(t, "address"), "age", i(t, "age"), "street", s(t, "street"), "city", s(t, "city"), "lon", d(t, "lon"),
                "lat", d(t, "lat"), "area", s(t, "area"), "province", s(t, "province"), "is_check", i(t, "is_check"),
                "job_number", s(t, "job_number"), "nickname", s(t, "nickname"), "appellation", i(t, "appellation"), "name", s(t, "name"),
                "sex", i(t, "sex"), "t_id", i(t, "id"), "img", s(t, "img"), "img_list", s(t, "img_list"), "sex_h", sexName(t),
                "wecha_code", s(t, "wecha_code"), "project_info", projects));
    }

    private JsonObject saveTech(JsonObject a, JsonObject p, boolean withCode) {
        if (shopId(a) == 0) return fail("仅门店可以添加技师");
        String mobile = s(p, "mobile");
        if (!mobile.matches("1\\d{10}")) return fail("请输入正确的手机号");
        if ((withCode || !s(p, "code").isEmpty()) && !codeMatches(mobile, s(p, "code"))) return fail("验证码错误");
        for (JsonObject t : rows("technicians")) if (s(t, "mobile").equals(mobile)) return fail("该手机号已是技师");
        JsonObject owner = byMobile(mobile);
        if (owner != null && i(owner, "type") != 0) return fail("该手机号已注册其他身份");
        JsonObject t = insert("technicians", o("m_id", shopId(a), "mobile", mobile, "is_check", 1, "check_remark", "", "status", 1,
                "head_status", 1, "name_status", p.has("name") ? 1 : 0, "is_receive_order", 1, "service_radius", "20",
                "job_number", "", "project_info", new JsonArray()));
        updateTech(t, p, "sex", "age", "lon", "lat", "address", "job_number", "wecha_code", "nickname", "name", "content",
                "appellation", "province", "city", "area", "street", "img", "img_list", "certificate", "a_positive", "a_back", "a_number");
        if (p.has("project_info")) t.add("project_info", projectInfo(p));
        if (owner == null) {
            owner = insert("accounts", o("mobile", mobile, "nickname", s(t, "nickname"), "img", s(t, "img"), "balance", 0,
                    "recharge_num", 0, "bond", 0, "bond_price", 0, "bond_need", 0, "bond_order_status", 1, "chat_vip", 0));
        }
        owner.addProperty("type", 2);
        owner.addProperty("t_id", i(t, "id"));
        owner.addProperty("m_id", shopId(a));
        owner.addProperty("step", 4);
        owner.addProperty("is_check", 1);
        return o("code", 0, "msg", "添加技师成功");
    }

    private JsonArray projectInfo(JsonObject p) {
        JsonElement e = p.get("project_info");
        try {
            if (e.isJsonPrimitive()) e = JsonParser.parseString(e.getAsString());
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException bad) {
            return new JsonArray();
        }
    }

    private static void updateTech(JsonObject t, JsonObject p, String... keys) {
        for (String k : keys) if (p.has(k)) t.add(k, p.get(k));
    }

    private JsonObject techHome(JsonObject a) {
        JsonObject t = row("technicians", i(a, "t_id"));
        if (t == null) return fail("技师信息不存在");
        return ok(o("id", i(t, "id"), "nickname", s(t, "nickname"), "is_check", i(t, "is_check"), "service_radius", s(t, "service_radius"),
                "mer_name", merchantName(i(t, "m_id")), "address", s(t, "address"), "lon", d(t, "lon"), "lat", d(t, "lat"),
                "img", s(t, "img"), "is_receive_order", i(t, "is_receive_order"), "set_receive_order_tips", s(cfg, "receive_order_tips"),
                "activeList", cfg.get("active_list"), "job_number", s(t, "job_number"), "m_id", i(t, "m_id"),
                "img_auth", s(t, "img").isEmpty() ? 0 : 1, "content", s(t, "content"), "name_status", i(t, "name_status"),
                "news", unread(a, 0)));
    }

    private JsonObject receiveOrders(JsonObject a, JsonObject p) {
        JsonObject t = row("technicians", i(a, "t_id"));
        if (t == null) return fail("技师信息不存在");
        t.addProperty("is_receive_order", i(p, "is_receive_order") == 1 ? 1 : 0);
        return o("code", 0, "msg", i(p, "is_receive_order") == 1 ? "已开启接单" : "已关闭接单");
    }

    private JsonObject techAddress(JsonObject a, JsonObject p) {
        JsonObject t = row("technicians", i(a, "t_id"));
        JsonObject target = t != null ? t : a;
        if (s(p, "address").isEmpty()) return fail("请选择服务地址");
        updateTech(target, p, "lon", "lat", "address", "service_radius");
        return o("code", 0, "msg", "服务地址已更新");
    }

    private JsonObject showTechInfo(JsonObject a) {
        JsonObject t = row("technicians", i(a, "t_id"));
        if (t == null) return fail("技师信息不存在");
        JsonArray imgs = new JsonArray();
        for (String u : split(s(t, "img_list"))) imgs.add(o("t_img_url", u));
        return ok(o("techimageinfo", imgs, "techinfo", o("nickname", s(t, "nickname"), "img", s(t, "img"), "id", i(t, "id"),
                "is_check", i(t, "is_check"))));
    }

    private JsonObject editTechInfo(JsonObject a, JsonObject p) {
        JsonObject t = row("technicians", i(a, "t_id"));
        if (t == null) return fail("技师信息不存在");
        if (i(t, "is_check") == 1) return fail("资料审核中，暂不能修改");
        if (s(p, "nickname").isEmpty()) return fail("请输入昵称");
        updateTech(t, p, "nickname", "img");
        t.addProperty("img_list", s(p, "imglist"));
        a.addProperty("nickname", s(t, "nickname"));
        a.addProperty("img", s(t, "img"));
        return o("code", 0, "msg", "保存成功");
    }

    // ---------------------------------------------------------------- work schedule

    private JsonObject timeList(JsonObject a) {
        JsonObject slots = cfg.getAsJsonObject("slots");
        int first = minutesOfDay(s(slots, "first")), len = i(slots, "minutes"), count = i(slots, "count");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar now = Calendar.getInstance();
        int nowMin = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        JsonArray list = new JsonArray();
        for (int k = 0; k < 3; k++) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, k);
            String days = day.format(c.getTime());
            List<Integer> past = new ArrayList<>(), booked = new ArrayList<>();
            for (int n = 1; k == 0 && n <= count; n++) if (first + (n - 1) * len < nowMin) past.add(n);
            for (JsonObject r : myOrders(a)) {
                int st = i(r, "status");
                if ((st != 1 && st != 5 && st != 8) || !s(r, "about_time").startsWith(days)) continue;
                int from = minutesOfDay(s(r, "about_time").substring(11)), until = from + i(project(r), "service_time") * Math.max(1, i(r, "pay_num"));
                for (int n = 1; n <= count; n++) {
                    int at = first + (n - 1) * len;
                    if (at + len > from && at < until && !booked.contains(n)) booked.add(n);
                }
            }
            booked.sort(null);
            List<Integer> chosen = workSlots.get(i(a, "id") + "/" + days);
            if (chosen == null) chosen = ints(cfg, "default_work_slots");
            list.add(o("_id", oid(i(a, "id") * 10 + k), "order_time", booked, "tech_time", chosen, "pase_time", past,
                    "t_id", i(a, "t_id"), "days", days));
        }
        return ok(o("list", list));
    }

    private JsonObject updateWorkTime(JsonObject a, JsonObject p) {
        JsonObject data;
        try {
            data = JsonParser.parseString(s(p, "data")).getAsJsonObject();
        } catch (RuntimeException bad) {
            return fail("排班数据格式错误");
        }
        int count = i(cfg.getAsJsonObject("slots"), "count");
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            List<Integer> chosen = new ArrayList<>();
            for (String n : split(e.getValue().getAsString())) {
                int v = Integer.parseInt(n);
                if (v >= 1 && v <= count && !chosen.contains(v)) chosen.add(v);
            }
            workSlots.put(i(a, "id") + "/" + e.getKey(), chosen);
        }
        return o("code", 0, "msg", "保存成功");
    }

    // ---------------------------------------------------------------- lookups

    private JsonObject byMobile(String mobile) {
        for (JsonObject a : rows("accounts")) if (s(a, "mobile").equals(mobile)) return a;
        return null;
    }

    /** The shop an account works for: its own (type 3) or its owner's (type 6). */
    private static int shopId(JsonObject a) {
        int type = i(a, "type");
        return type == 3 || type == 6 ? i(a, "m_id") : 0;
    }

    /** Whose money: a sub-account (type 6) uses its shop owner's; everyone else their own. */
    private JsonObject wallet(JsonObject a) {
        if (i(a, "type") == 6) {
            JsonObject owner = row("accounts", i(a, "m_id"));
            if (owner != null) return owner;
        }
        return a;
    }

    private static JsonObject shop(JsonObject owner) {
        if (!owner.has("shop")) owner.add("shop", new JsonObject());
        return owner.getAsJsonObject("shop");
    }

    private String merchantName(int mId) {
        JsonObject owner = row("accounts", mId);
        if (owner == null || mId == 0) return "平台自营";
        return i(owner, "type") == 4 ? s(owner, "nickname") : s(shop(owner), "name");
    }

    private List<JsonObject> myOrders(JsonObject a) {
        int type = i(a, "type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : rows("orders")) {
            boolean mine = type == 3 || type == 6 ? i(r, "m_id") == shopId(a)
                    : type == 4 ? i(r, "m_id") == i(a, "id")
                    : (type == 2 || type == 5) && i(a, "t_id") != 0 && i(r, "t_id") == i(a, "t_id");
            if (mine) found.add(r);
        }
        found.sort(Comparator.comparing((JsonObject r) -> s(r, "create_time")).reversed());
        return found;
    }

    private JsonObject myOrder(JsonObject a, JsonObject p) {
        for (JsonObject r : myOrders(a)) if (i(r, "id") == i(p, "order_id")) return r;
        return null;
    }

    private JsonObject project(JsonObject r) {
        JsonObject pr = row("projects", i(r, "p_id"));
        return pr != null ? pr : new JsonObject();
    }

    private JsonObject member(JsonObject r) {
        JsonObject m = row("members", i(r, "member_id"));
        return m != null ? m : new JsonObject();
    }

    private String techName(JsonObject r) {
        JsonObject t = row("technicians", i(r, "t_id"));
        return t == null ? "" : s(t, "nickname");
    }

    private double orderPrice(JsonObject r) {
        return d(project(r), "price") * i(r, "pay_num") + d(r, "commute_price") - d(r, "discount_price");
    }

    private static String orderSn(JsonObject r) {
        return "D" + s(r, "create_time").replaceAll("\\D", "") + i(r, "id");
    }

    private int projectOrders(JsonObject pr) {
        int n = 0;
        for (JsonObject r : rows("orders")) if (i(r, "p_id") == i(pr, "id")) n++;
        return n;
    }

    private static float cancelRate(List<JsonObject> orders) {
        int cancelled = 0;
        for (JsonObject r : orders) if (i(r, "status") == 3) cancelled++;
        return orders.isEmpty() ? 0f : Math.round(1000f * cancelled / orders.size()) / 10f;
    }

    private String checkText(JsonObject x) {
        JsonArray texts = cfg.getAsJsonArray("check_text");
        int c = i(x, "is_check");
        return c >= 0 && c < texts.size() ? texts.get(c).getAsString() : "";
    }

    private String techType(int id) {
        for (JsonElement e : cfg.getAsJsonArray("tech_types")) if (i(e.getAsJsonObject(), "id") == id) return s(e.getAsJsonObject(), "name");
        return "";
    }

    private String named(String list, int id, String field) {
        for (JsonElement e : cfg.getAsJsonArray(list)) if (i(e.getAsJsonObject(), "id") == id) return s(e.getAsJsonObject(), field);
        return "";
    }

    private static String sexName(JsonObject t) {
        return !s(t, "sex_h").isEmpty() ? s(t, "sex_h") : i(t, "sex") == 1 ? "男" : i(t, "sex") == 2 ? "女" : "";
    }

    private List<JsonObject> messages(JsonObject a, int type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : rows("messages")) if (i(m, "acct") == i(a, "id") && (type == 0 || i(m, "type") == type)) found.add(m);
        found.sort(Comparator.comparing((JsonObject m) -> s(m, "create_time")).reversed());
        return found;
    }

    private int unread(JsonObject a, int type) {
        int n = 0;
        for (JsonObject m : messages(a, type)) if (i(m, "read") == 0) n++;
        return n;
    }

    private List<JsonObject> ofWallet(JsonObject a, String table, String timeKey) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : rows(table)) if (i(r, "acct") == i(wallet(a), "id")) found.add(r);
        found.sort(Comparator.comparing((JsonObject r) -> s(r, timeKey)).reversed());
        return found;
    }

    private List<JsonObject> page(List<JsonObject> all, JsonObject p) {
        int size = i(cfg, "page_size"), from = (Math.max(1, i(p, "page")) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private List<JsonObject> rows(String table) {
        if (!db.has(table)) db.add(table, new JsonArray());
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) list.add(e.getAsJsonObject());
        return list;
    }

    private JsonObject row(String table, int id) {
        for (JsonObject r : rows(table)) if (i(r, "id") == id) return r;
        return null;
    }

    private JsonObject insert(String table, JsonObject r) {
        int id = 0;
        for (JsonObject x : rows(table)) id = Math.max(id, i(x, "id"));
        r.addProperty("id", id + 1);
        db.getAsJsonArray(table).add(r);
        return r;
    }

    // ---------------------------------------------------------------- JSON and small helpers

    /** Keys ending in _min (minutes from start) also get their time under the key without _min. */
    private void resolveTimes(JsonElement e) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) resolveTimes(x);
        if (!e.isJsonObject()) return;
        JsonObject obj = e.getAsJsonObject();
        for (Map.Entry<String, JsonElement> en : new ArrayList<>(obj.entrySet())) {
            if (en.getKey().endsWith("_min") && en.getValue().isJsonPrimitive()) {
                obj.addProperty(en.getKey().substring(0, en.getKey().length() - 4), fmt(start + en.getValue().getAsLong() * 60000L));
            } else {
                resolveTimes(en.getValue());
            }
        }
    }

    static JsonObject ok(Object data) {
        return o("code", 0, "msg", "成功", "data", data);
    }

    static JsonObject fail(String msg) {
        return fail(1, msg);
    }

    static JsonObject fail(int code, String msg) {
        return o("code", code, "msg", msg);
    }

    static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) r.add((String) kv[k], j(kv[k + 1]));
        return r;
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(j(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) if (src.has(k)) r.add(k, src.get(k));
        return r;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k)) to.addProperty(k, s(from, k));
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        return (int) Math.round(d(o, k));
    }

    static double d(JsonObject o, String k) {
        return number(s(o, k));
    }

    /** The first number in a text ("60分钟" -> 60, "¥168.5" -> 168.5); 0 when there is none. */
    static double number(String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("-?\\d+(\\.\\d+)?").matcher(text);
        return m.find() ? Double.parseDouble(m.group()) : 0;
    }

    private static List<Integer> ints(JsonObject o, String k) {
        List<Integer> list = new ArrayList<>();
        if (o.has(k) && o.get(k).isJsonArray()) for (JsonElement e : o.getAsJsonArray(k)) list.add(e.getAsInt());
        return list;
    }

    private static List<String> split(String csv) {
        List<String> parts = new ArrayList<>();
        for (String x : csv.split(",")) if (!x.trim().isEmpty()) parts.add(x.trim());
        return parts;
    }

    private static JsonObject oid(int id) {
        return o("$oid", String.format("%024x", id));
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String fmt(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    private static int minutesOfDay(String hhmm) {
        String[] parts = hhmm.split(":");
        return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim().substring(0, 2));
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
