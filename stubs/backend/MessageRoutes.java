// Part of the backend stand-in (see BackendServer): messages and the IM. The staff's IM account
// (MessageFragment), the names of the conversations' other sides, a customer's page in a chat
// (MessageInfoFragment) and a card sent to a customer by SMS; the chat's plugins (insurance quote,
// used-car valuation, maintenance advice, traffic violations) and the cards they share; the
// system, business and official messages.
//
// IM ids: a staff member's is their staff_id (the IM token is "<staff_id>@<random>", which the IM
// stand-in connects as staff_id); a customer's (the target_id other screens hand to the chat) is
// their user_store_code in the "customer" table (CustomerRoutes), a collection lead's "collect_"
// and their list_id (CollectRoutes' "collect_user", the chat's customer by chatCustomer); the
// platform's own accounts (system, business, customer service, official team) are named in
// seed.json ("messages", "accounts").
//
// Data, records by table name, each carrying its store_id:
//   "chat_sms"  user_store_id, mobile, car_number, type (the card's type), staff_id, send_time:
//               the cards sent to a customer by SMS
//   "chat_maintain" record_id, car_number, maintain_date, maintain_mile, list [{name, bool}]: a
//               car's maintenance advice
//   "traffic_violation" the traffic office's records (not made by the app; a test adds them):
//               car_number, wz_time, wz_location, wz_reason, wz_degree (points), wz_fine
//   "wz_query"  content_id, car_number, wz_count, query_time: the violation queries made
//   "system_msg" the platform's notices to a store (not made by the app; a test adds them):
//               type ("1" rights, "2" a car owner follows, "4" 速集客, "6"/"7" a live, with its
//               live_id as trade_id, other: the wallet), trade_id, title, content, send_time
// Reference data under "messages" in seed.json: accounts (the platform's IM accounts), official
// (the official team's articles: title, date, pic, url), maintain_items (name, every_km),
// wz_conditions (by the plate's first character: is_show_vin, vin_length, vin_tip,
// is_show_engine, engine_length, engine_tip).
package backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.empty;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.signedIn;

final class MessageRoutes {

    private MessageRoutes() {
    }

    static void register(BackendServer s) {
        // MessageFragment (GetTokenBean): the staff's IM account, its token and name.
        s.route("/chat/get_staff_info", signedIn((p, staff) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", staff.get("staff_id"));
            data.put("name", staff.get("real_name"));
            data.put("portrait", staff.get("avatar"));
            data.put("token", staff.get("staff_id") + "@" + s.newId());
            return ok(data);
        }));

        // MessageFragment (GetMUserInfoBean): the name and portrait of each IM id of the
        // conversation list (id: JSON {"0": id, "1": id, ...}), those the backend knows.
        s.route("/chat/c_list_info", signedIn((p, staff) -> {
            Map<String, String> ids;
            try {
                ids = s.gson().fromJson(p.get("id"), new TypeToken<LinkedHashMap<String, String>>() {}.getType());
            } catch (RuntimeException e) {
                return fail("参数错误");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : ids == null ? new ArrayList<String>() : ids.values()) {
                Map<String, Object> item = new LinkedHashMap<>();
                Map<String, Object> account = account(s, id);
                Map<String, Object> customer = CustomerRoutes.customer(s, staff, id);
                if (customer == null) customer = CollectRoutes.chatCustomer(s, staff, id);
                if (account != null) {
                    item.put("nickname", account.get("name"));
                    item.put("portrait", account.get("portrait"));
                } else if (customer != null) {
                    item.put("nickname", customer.get("store_alias"));
                    item.put("portrait", customer.get("avatar"));
                } else {
                    continue;
                }
                item.put("id", id);
                list.add(item);
            }
            return ok(list);
        }));

        // MessageInfoFragment (MessageInfoBean): the customer of a chat (id: their IM id), with
        // their cars, labels, last visit and total spent (from the orders of their cars).
        s.route("/chat/customer_info", signedIn((p, staff) -> {
            Map<String, Object> lead = CollectRoutes.chatCustomer(s, staff, p.get("id"));
            if (lead != null) return ok(lead);
            Map<String, Object> c = CustomerRoutes.customer(s, staff, p.get("id"));
            if (c == null) return fail("客户不存在");
            List<Map<String, Object>> cars = new ArrayList<>();
            List<Object> plates = new ArrayList<>();
            for (Map<String, Object> car : CustomerRoutes.carsOf(s, c)) {
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[]{"car_number", "plate_color", "car_brand", "car_type", "cars_spec"}) {
                    item.put(key, car.get(key));
                }
                item.put("brand_img", car.get("brand_images"));
                cars.add(item);
                plates.add(car.get("car_number"));
            }
            String last = "";
            double spent = 0;
            for (Map<String, Object> order : s.ofStore("order", staff.get("store_id"))) {
                if (!plates.contains(order.get("car_number"))) continue;
                if (last.isEmpty()) last = String.valueOf(order.get("create_time"));
                try {
                    spent += Double.parseDouble(String.valueOf(order.get("amount")));
                } catch (NumberFormatException e) {
                    // an order not priced yet
                }
            }
            List<String> labels = new ArrayList<>();
            for (Map<String, Object> label : CustomerRoutes.labelsOf(s, c)) labels.add(String.valueOf(label.get("label")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user_store_id", c.get("user_store_code"));
            data.put("store_alias", c.get("store_alias"));
            data.put("mobile", c.get("mobile"));
            data.put("sex", "2".equals(c.get("sex")) ? "女" : "男");
            data.put("consume_type", c.get("consume_type"));
            data.put("is_follow", c.get("is_follow"));
            data.put("label", String.join(",", labels));
            data.put("last_time", last);
            data.put("price", InsuranceRoutes.cents(spent));
            data.put("car_number", plates.isEmpty() ? "" : plates.get(0));
            data.put("car_list", cars);
            return ok(data);
        }));

        // MessageInfoFragment's card "短信" button: the card of this type sent to the customer by
        // SMS (store_user_id, mobile, car_number, type).
        s.route("/chat/send_msg", signedIn((p, staff) -> {
            if (empty(p.get("mobile"))) return fail("客户手机号为空");
            Map<String, Object> sms = new LinkedHashMap<>();
            sms.put("store_id", staff.get("store_id"));
            sms.put("user_store_id", p.get("store_user_id"));
            sms.put("mobile", p.get("mobile"));
            sms.put("car_number", p.getOrDefault("car_number", ""));
            sms.put("type", p.getOrDefault("type", ""));
            sms.put("staff_id", staff.get("staff_id"));
            sms.put("send_time", BackendServer.now());
            s.table("chat_sms").add(sms);
            return ok(null);
        }));

        // SystemMsgListFragment (SystemMsgListBean): a page of the platform's notices to the
        // store, newest first (total: the number of pages).
        s.route("/chat/system_msg_list", signedIn((p, staff) -> {
            List<Map<String, Object>> all = new ArrayList<>(s.ofStore("system_msg", staff.get("store_id")));
            all.sort((a, b) -> String.valueOf(b.get("send_time")).compareTo(String.valueOf(a.get("send_time"))));
            return ok(msgPage(all, p));
        }));

        // BusinessMsgListFragment (BusnessMsgBean): the store's business news, newest first, of a
        // type ("1" work orders, "3" cars waiting for an insurance quote, "0" both): each order
        // with its status, each car of the insurance list whose policy runs out (ordercode: the
        // order's code, or the waiting car's ins_id).
        s.route("/chat/business_msg", signedIn((p, staff) -> {
            String type = p.getOrDefault("type", "0");
            List<Map<String, Object>> all = new ArrayList<>();
            if (!"3".equals(type)) {
                for (Map<String, Object> order : s.ofStore("order", staff.get("store_id"))) {
                    String status = ORDER_STATUS.getOrDefault(String.valueOf(order.get("status")), "");
                    all.add(msg("1", order.get("ordercode"), order.get("create_time"), "工单" + status,
                            order.get("car_number") + " " + order.get("car_brand") + order.get("car_type")
                                    + " 工单" + order.get("ordercode") + " " + status));
                }
            }
            if (!"1".equals(type)) {
                for (Map<String, Object> quote : s.ofStore("insurance_quote", staff.get("store_id"))) {
                    if (!"1".equals(quote.get("status"))) continue;
                    Object days = quote.get("diff_time");
                    all.add(msg("3", quote.get("ins_id"), quote.getOrDefault("quote_time", ""), "保险续保提醒",
                            quote.get("car_number") + (empty(String.valueOf(days)) || days == null ? " 待报价"
                                    : " 保险还有" + days + "天到期，待报价")));
                }
            }
            all.sort((a, b) -> String.valueOf(b.get("send_time")).compareTo(String.valueOf(a.get("send_time"))));
            return ok(msgPage(all, p));
        }));

        // OfficialTeamFragment (OfficialBean): the official team's articles (seed).
        s.route("/chat/offical_msg", signedIn((p, staff) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("msg", ((Map<?, ?>) s.seed.get("messages")).get("official"));
            return ok(data);
        }));

        registerPlugins(s);
    }

    private static Map<String, Object> msg(String type, Object ordercode, Object time, String title, String content) {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("type", type);
        msg.put("ordercode", ordercode);
        msg.put("send_time", time == null ? "" : time);
        msg.put("title", title);
        msg.put("content", content);
        return msg;
    }

    /** One page of messages, with the number of pages as total. */
    private static Map<String, Object> msgPage(List<Map<String, Object>> all, Map<String, String> p) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", BackendServer.pages(all.size(), BackendServer.number(p.get("pagesize"), 10)));
        data.put("msg", BackendServer.page(all, p));
        return data;
    }

    /** The chat's plugins: what each one opens, and the cards they send. */
    static void registerPlugins(BackendServer s) {
        // 保险报价 (InfoNextBean): the car's latest quote (InsuranceRoutes' "insurance_quote"), an
        // accurate one ("1"); none: an empty order_code, and the chat opens a new quote.
        s.route("/insurance/get_ins_chat_info", signedIn((p, staff) -> {
            Map<String, Object> quote = latest(s, staff, "insurance_quote", "car_number", p.get("car_number"));
            if (quote != null && !"2".equals(quote.get("status"))) quote = null;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_code", quote == null ? "" : quote.get("insurance_code"));
            data.put("is_detail", quote == null ? "" : "1");
            data.put("detail_id", "");
            return ok(data);
        }));

        // 车辆估价 (GetChatSecondCarBean): the car's latest valuation (CustomerRoutes'
        // "used_car_assess"); none: an empty order_code, and the chat opens a new valuation.
        s.route("/used_car/get_chat_second_info", signedIn((p, staff) -> {
            Map<String, Object> assess = latest(s, staff, "used_car_assess", "car_number", p.get("car_number"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_code", assess == null ? "" : assess.get("assess_id"));
            return ok(data);
        }));

        // 保养推荐 (BYInfoBean): the car's maintenance advice, the items it advises; a date or
        // mileage asks for the items due at that mileage (not saved), and a car with no advice
        // gets one, at the mileage after its last visit's.
        s.route("/order/get_chat_maintain", signedIn((p, staff) -> {
            String plate = p.getOrDefault("car_number", "");
            if (empty(plate)) return fail("请选择车辆");
            Map<String, Object> record = latest(s, staff, "chat_maintain", "car_number", plate);
            if (record != null && empty(p.get("maintain_date")) && empty(p.get("maintain_mile"))) {
                return ok(maintainView(s, staff, record));
            }
            int mile = BackendServer.number(p.get("maintain_mile"), record != null
                    ? BackendServer.number(String.valueOf(record.get("maintain_mile")), 0) : nextMileage(s, staff, plate));
            if (mile <= 0) return fail("请输入正确的里程");
            Map<String, Object> due = new LinkedHashMap<>();
            due.put("store_id", staff.get("store_id"));
            due.put("record_id", record != null ? record.get("record_id") : s.newId());
            due.put("car_number", plate);
            due.put("maintain_date", !empty(p.get("maintain_date")) ? p.get("maintain_date")
                    : record != null ? record.get("maintain_date") : BackendServer.now().substring(0, 10));
            due.put("maintain_mile", String.valueOf(mile));
            due.put("list", maintainItems(s, mile, null));
            if (record == null) s.table("chat_maintain").add(due);
            return ok(maintainView(s, staff, due));
        }));

        // BYRecommendInfoUpdateFragment: saves the advice's date, mileage and items (list: those
        // left checked).
        s.route("/order/save_chat_maintain", signedIn((p, staff) -> {
            Map<String, Object> record = s.first("chat_maintain", r -> r.get("store_id").equals(staff.get("store_id"))
                    && r.get("record_id").equals(p.get("record_id")));
            if (record == null) return fail("保养记录不存在");
            if (empty(p.get("maintain_date"))) return fail("请选择时间");
            int mile = BackendServer.number(p.get("maintain_mile"), 0);
            if (mile <= 0) return fail("请输入正确的里程");
            List<Map<String, Object>> checked;
            try {
                checked = s.gson().fromJson(p.get("list"), new TypeToken<List<Map<String, Object>>>() {}.getType());
            } catch (RuntimeException e) {
                return fail("保养项目格式错误");
            }
            List<Object> names = new ArrayList<>();
            for (Map<String, Object> item : checked == null ? new ArrayList<Map<String, Object>>() : checked) {
                names.add(item.get("name"));
            }
            record.put("maintain_date", p.get("maintain_date"));
            record.put("maintain_mile", String.valueOf(mile));
            record.put("list", maintainItems(s, mile, names));
            return ok(null);
        }));

        // The maintenance card's page (BYOrderInfoFragment): the car's record.
        s.route("/order/get_chat_card_maintain", signedIn((p, staff) -> {
            Map<String, Object> record = latest(s, staff, "chat_maintain", "car_number", p.get("car_number"));
            return record == null ? fail("暂无保养推荐") : ok(maintainView(s, staff, record));
        }));

        // 查违章 (WZCarBean): what the traffic office of the plate's province asks for (seed
        // "messages"/"wz_conditions", by the plate's first character; "" for the others).
        s.route("/order_query/get_wz_condition", signedIn((p, staff) -> ok(wzCondition(s, p.get("car_number")))));

        // WZCarInfoFragment (WZCarInfoBean): the car's violations ("traffic_violation": the
        // traffic office's records, not made by the app; a test adds them), once the VIN's or
        // engine number's last characters the office asks for match the car the store knows.
        // Each query is kept ("wz_query"): its content_id is the card's.
        s.route("/order_query/query_wz", signedIn((p, staff) -> {
            String plate = p.getOrDefault("car_number", "").trim().toUpperCase();
            if (empty(plate)) return fail("请输入车牌号");
            Map<String, Object> condition = wzCondition(s, plate);
            Map<String, Object> car = s.first("car", r -> staff.get("store_id").equals(r.get("store_id"))
                    && plate.equals(r.get("car_number")));
            if ("1".equals(condition.get("is_show_vin")) && !matchesEnd(car, "vin", p.get("vin"))) {
                return fail("车架号与车辆不符");
            }
            if ("1".equals(condition.get("is_show_engine")) && !matchesEnd(car, "engine_number", p.get("engine_number"))) {
                return fail("发动机号与车辆不符");
            }
            List<Map<String, Object>> found = new ArrayList<>();
            int degrees = 0;
            double fines = 0;
            for (Map<String, Object> v : s.table("traffic_violation")) {
                if (!plate.equals(v.get("car_number"))) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[]{"wz_time", "wz_location", "wz_reason", "wz_degree", "wz_fine"}) {
                    item.put(key, String.valueOf(v.get(key)));
                }
                degrees += BackendServer.number(String.valueOf(v.get("wz_degree")), 0);
                fines += Double.parseDouble(String.valueOf(v.get("wz_fine")));
                found.add(item);
            }
            Map<String, Object> query = new LinkedHashMap<>();
            query.put("store_id", staff.get("store_id"));
            query.put("content_id", s.table("wz_query").size() + 1);
            query.put("car_number", plate);
            query.put("wz_count", String.valueOf(found.size()));
            query.put("query_time", BackendServer.now());
            s.table("wz_query").add(query);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("car_brand", car == null ? "" : car.get("car_brand"));
            data.put("car_type", car == null ? "" : car.get("car_type"));
            data.put("cars_spec", car == null ? "" : car.get("cars_spec"));
            data.put("plate_color", car == null ? "" : car.get("plate_color"));
            data.put("brand_img", car == null ? "" : car.get("brand_images"));
            data.put("is_support_wz", "1");
            data.put("degree_total", String.valueOf(degrees));
            data.put("fine_total", InsuranceRoutes.cents(fines));
            data.put("has_wz", found.isEmpty() ? "0" : "1");
            data.put("wz_count", String.valueOf(found.size()));
            data.put("chat_type", "6");
            data.put("content_id", query.get("content_id"));
            data.put("wz_info", found);
            return ok(data);
        }));

        // ShareOrderFragment (ShareChatBean): what a card shares, and the QR code of its page: a
        // work order (type "3", id: its ordercode), a valuation ("2", assess_id), a maintenance
        // record ("5", record_id) or a violation query ("6", content_id).
        s.route("/chat/content/chatcard_info", signedIn((p, staff) -> {
            String type = p.getOrDefault("type", "");
            String id = p.getOrDefault("id", "");
            String[] kinds = {"3", "order", "ordercode", "维修单", "create_time",
                    "2", "used_car_assess", "assess_id", "车辆估价", "assess_time",
                    "5", "chat_maintain", "record_id", "保养推荐", "maintain_date",
                    "6", "wz_query", "content_id", "违章查询", "query_time"};
            Map<String, Object> card = null;
            int k = 0;
            for (; k < kinds.length; k += 5) {
                if (!kinds[k].equals(type)) continue;
                String table = kinds[k + 1], key = kinds[k + 2];
                card = s.first(table, r -> staff.get("store_id").equals(r.get("store_id"))
                        && id.equals(String.valueOf(r.get(key))));
                break;
            }
            if (card == null) return fail("卡片不存在");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("title", kinds[k + 3]);
            data.put("date", BackendServer.now().substring(0, 10));
            data.put("create_time", card.get(kinds[k + 4]));
            data.put("car_number", card.get("car_number"));
            data.put("status", "3".equals(type) ? ORDER_STATUS.get(String.valueOf(card.get("status"))) : "");
            int subs = 0, parts = 0;
            if (card.get("sub") instanceof List) {
                for (Object sub : (List<?>) card.get("sub")) {
                    subs++;
                    Object list = sub instanceof Map ? ((Map<?, ?>) sub).get("parts") : null;
                    parts += list instanceof List ? ((List<?>) list).size() : 0;
                }
            }
            data.put("sub_count", "3".equals(type) ? String.valueOf(subs) : "");
            data.put("parts_count", "3".equals(type) ? String.valueOf(parts) : "");
            data.put("store_name", s.storeOf(staff).get("store_name"));
            data.put("url", s.keepFile(qrCode("http://www.service.example/card?type=" + type + "&id=" + id)));
            return ok(data);
        }));
    }

    /** The order statuses' names, by code (as the order lists show them). */
    private static final Map<String, String> ORDER_STATUS = new LinkedHashMap<>();

    static {
        ORDER_STATUS.put("0", "待结算");
        ORDER_STATUS.put("2", "待出厂");
        ORDER_STATUS.put("1", "已出厂");
        ORDER_STATUS.put("4", "已关闭");
    }

    /** The newest record of the store's table whose field has this value, or null. */
    private static Map<String, Object> latest(BackendServer s, Map<String, Object> staff, String table,
                                              String field, String value) {
        for (Map<String, Object> r : s.ofStore(table, staff.get("store_id"))) {
            if (value != null && value.equals(String.valueOf(r.get(field)))) return r;
        }
        return null;
    }

    /**
     * The maintenance items advised (seed "messages"/"maintain_items": name, every_km), checked
     * (bool): those chosen (names), or, with no choice, those due at this mileage: when a multiple
     * of its interval falls in the 5,000 km since the last service.
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> maintainItems(BackendServer s, int mile, List<Object> names) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object o : (List<?>) ((Map<?, ?>) s.seed.get("messages")).get("maintain_items")) {
            Map<String, Object> seed = (Map<String, Object>) o;
            int every = ((Number) seed.get("every_km")).intValue();
            if (names != null ? !names.contains(seed.get("name")) : mile / every <= (mile - 5000) / every) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", seed.get("name"));
            item.put("bool", true);
            list.add(item);
        }
        return list;
    }

    /** The next 5,000 km after the mileage of the car's last order that names one. */
    private static int nextMileage(BackendServer s, Map<String, Object> staff, String plate) {
        for (Map<String, Object> order : s.ofStore("order", staff.get("store_id"))) {
            int mile = BackendServer.number(String.valueOf(order.get("repair_mileage")), -1);
            if (plate.equals(order.get("car_number")) && mile >= 0) return (mile / 5000 + 1) * 5000;
        }
        return 5000;
    }

    /** A maintenance record with its car, as BYInfoBean reads it. */
    private static Map<String, Object> maintainView(BackendServer s, Map<String, Object> staff, Map<String, Object> record) {
        Map<String, Object> car = s.first("car", r -> staff.get("store_id").equals(r.get("store_id"))
                && record.get("car_number").equals(r.get("car_number")));
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : new String[]{"record_id", "car_number", "maintain_date", "maintain_mile", "list"}) {
            data.put(key, record.get(key));
        }
        data.put("brand_img", car == null ? "" : car.get("brand_images"));
        data.put("car_band", car == null ? "" : car.get("car_brand"));
        data.put("car_type", car == null ? "" : car.get("car_type"));
        data.put("cars_spec", car == null ? "" : car.get("cars_spec"));
        data.put("plate_color", car == null ? "" : car.get("plate_color"));
        return data;
    }

    /** The traffic office's condition for a plate (by its first character). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> wzCondition(BackendServer s, String plate) {
        Map<String, Object> found = null;
        for (Object o : (List<?>) ((Map<?, ?>) s.seed.get("messages")).get("wz_conditions")) {
            Map<String, Object> c = (Map<String, Object>) o;
            String prefix = String.valueOf(c.get("prefix"));
            if (found == null && (prefix.isEmpty() || (plate != null && plate.startsWith(prefix)))) found = c;
        }
        Map<String, Object> data = new LinkedHashMap<>(found);
        data.remove("prefix");
        return data;
    }

    /** Whether the text is the end of the car's field (any text, for a car the store doesn't know). */
    private static boolean matchesEnd(Map<String, Object> car, String field, String text) {
        if (empty(text)) return false;
        return car == null || String.valueOf(car.get(field)).toUpperCase().endsWith(text.trim().toUpperCase());
    }

    /** A PNG of the QR code of a text. */
    private static byte[] qrCode(String text) {
        try {
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(240, 240,
                    java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 240; x++) {
                for (int y = 0; y < 240; y++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The platform's IM account of this id (seed "messages"/"accounts"), or null. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> account(BackendServer s, String id) {
        for (Object o : (List<?>) ((Map<?, ?>) s.seed.get("messages")).get("accounts")) {
            Map<String, Object> account = (Map<String, Object>) o;
            if (account.get("id").equals(id)) return account;
        }
        return null;
    }
}
