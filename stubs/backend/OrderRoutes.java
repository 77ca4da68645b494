// Part of the backend stand-in (see BackendServer): opening an order from a plate, for the
// logged-in staff's store: the plate's lookup (InputPlateFragment), the store's quick-check
// credits, the car's repair history, and the temporary car and customer the vehicle screen
// (LicencePlateFragment) creates, the car's entry sheet (MarketThreadFragment), the repair
// quotation with the store's own projects and parts (NewQuotationFragment, AddItemDialog), and the
// repair order's detail, items, settlement with its payment channels and release
// (NewWorkOrderDetailFragment, KeepAccountFragment). Orders are kept in HomeRoutes' table "order" (its fields in
// BackendServer's table comment), so the work station's and order management's lists
// (/order/order_list) show them.
//   "tmp_car"  store_id, tmp_car_id, car_number, plate_color, vin, car_body_color, car_brand,
//              car_type, cars_spec, spec_id, tid, engine_number: the cars create_tmpcar saved
//              and tmp_user_id, the customer of its last order
//   "tmp_user" store_id, tmp_user_id, store_alias, mobile, sex: customers create_tmpuser saved,
//              and the customers of the customer tab an order took (with their user_store_code;
//              their tmp_user_id is the user_store_id the order screens keep)
//   "quick_check" store_id, num: the store's quick-check credits (none until got by a share or a
//              paid 闪查车 packet, WashRoutes)
//   "store_subject" store_id, subject_name, type; "store_part" store_id, parts_id, parts_code,
//              name: the store's own projects and parts
//   "pay_method" store_id, id, method: payment channels the store added (the seed file's
//              "orders.pay_methods" come first)
//   "diagnose_report" report_id, car_number, vin, type ("ait" the AIT device's, "pad" the
//              diagnosis pad's), time, url, fault_list, recommend_subject: reports the diagnostic
//              devices sent (not made by the app; a test adds them)
// An order here also keeps tmp_car_id, tmp_user_id, mobile, repair_mileage, sub (the items, as
// CreateRepairBean.SubBean), sell_parts, and once paid pay_type, reduce_fee, pay_time,
// pay_operator, once released out_km, out_plan, out_plan_text, out_time.
package backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.empty;
import static backend.BackendServer.fail;
import static backend.BackendServer.number;
import static backend.BackendServer.ok;
import static backend.BackendServer.signedIn;

final class OrderRoutes {

    private OrderRoutes() {
    }

    private static final String[] CAR_FIELDS = {"car_number", "plate_color", "vin", "car_body_color",
            "car_brand", "car_type", "cars_spec", "spec_id", "tid", "engine_number"};

    static void register(BackendServer s) {
        // InputPlateFragment (QueryPlateBean, WorkRecordBean): a plate with an order still in the
        // shop (to settle or to leave) answers "201" with the customer and those orders; a car
        // the store saved before answers its data and id; any other plate answers a user with
        // only the plate (no ids: a new customer).
        s.route("/order/new_query", signedIn((p, staff) -> {
            String plate = p.getOrDefault("car_number", "").trim().toUpperCase();
            if (plate.isEmpty()) return fail("请输入车牌号");
            Object storeId = staff.get("store_id");
            Map<String, Object> car = s.first("tmp_car", r -> storeId.equals(r.get("store_id"))
                    && plate.equals(r.get("car_number")));
            Map<String, Object> user = userInfo(s, storeId, plate, car);
            List<Map<String, Object>> inShop = new ArrayList<>();
            for (Map<String, Object> order : s.ofStore("order", storeId)) {
                if (plate.equals(order.get("car_number"))
                        && ("0".equals(order.get("status")) || "2".equals(order.get("status")))) {
                    inShop.add(inShopOrder(order));
                }
            }
            if (!inShop.isEmpty()) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("user_info", user);
                data.put("order", inShop);
                return new BackendServer.Reply("201", "该车辆有未完成的工单", data);
            }
            return ok(user);
        }));

        // LicencePlateFragment (FastNum): the store's quick-check credits.
        s.route("/getFastNum", signedIn((p, staff) -> {
            Map<String, Object> credits = s.first("quick_check", r -> staff.get("store_id").equals(r.get("store_id")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("num", credits == null ? "0" : String.valueOf(credits.get("num")));
            data.put("use_limit", "0");
            data.put("quick_limit", "0");
            return new InsuranceRoutes.TimedReply(data, serverTime(s));
        }));

        // LicencePlateFragment (QuickCarChecker, CarInfoBean): the quick check of a plate, within
        // its service hours (7:00-23:00 by the server's clock): the vehicle registry's car of the
        // plate (the seed file's "orders.vehicles", then the cars stores saved with a VIN), with the
        // models of its VIN (the customer seed's "vin_models", as /customer/get_car_by_vin answers
        // them); a car found uses one of the store's credits.
        s.route("/order/quick_car", signedIn((p, staff) -> {
            String plate = p.getOrDefault("car_number", "").trim().toUpperCase();
            Map<String, Object> credits = s.first("quick_check", r -> staff.get("store_id").equals(r.get("store_id")));
            int left = credits == null ? 0 : number(String.valueOf(credits.get("num")), 0);
            Map<String, Object> data = new LinkedHashMap<>();
            int hour = java.time.Instant.ofEpochSecond(serverTime(s)).atZone(java.time.ZoneId.systemDefault()).getHour();
            if (hour < 7 || hour >= 23) {
                data.put("is_quick", "4");
                data.put("time", "7:00-23:00");
                return ok(data);
            }
            if (left <= 0) {
                data.put("is_quick", "3");
                data.put("msg", "闪查车次数不足，请先获取次数");
                return ok(data);
            }
            Map<String, Object> car = registeredCar(s, plate);
            if (car == null) {
                data.put("is_quick", "0");
                return ok(data);
            }
            credits.put("num", left - 1);
            String vin = String.valueOf(car.get("vin")).toUpperCase();
            List<Object> models = new ArrayList<>();
            for (Map<String, Object> maker : CustomerRoutes.reference(s, "vin_models", null, null)) {
                if (!vin.startsWith(String.valueOf(maker.get("wmi")))) continue;
                for (Object specId : (List<?>) maker.get("spec_ids")) {
                    Map<String, Object> spec = CustomerRoutes.reference(s, "specs", "spec_id", specId).get(0);
                    Map<String, Object> series = CustomerRoutes.reference(s, "series", "series_id", spec.get("series_id")).get(0);
                    Map<String, Object> brand = CustomerRoutes.reference(s, "brands", "brand_id", series.get("brand_id")).get(0);
                    Map<String, Object> model = new LinkedHashMap<>();
                    model.put("tid", spec.get("tid"));
                    model.put("spec_id", spec.get("spec_id"));
                    model.put("car_brand", brand.get("name"));
                    model.put("brand_img", brand.get("imges"));
                    model.put("car_type", series.get("name"));
                    model.put("cars_spec", spec.get("name"));
                    model.put("model_name", brand.get("name") + " " + series.get("name") + " " + spec.get("name"));
                    models.add(model);
                }
            }
            data.put("is_quick", "1".equals(p.get("is_refresh")) ? "5" : "1");
            data.put("vin", vin);
            data.put("engine_number", car.getOrDefault("engine_number", ""));
            data.put("car_list", models);
            data.put("register_date", car.getOrDefault("register_date", ""));
            data.put("plate_color", car.getOrDefault("plate_color", ""));
            data.put("quick_count", String.valueOf(left - 1));
            data.put("msg", "");
            return ok(data);
        }));

        // QuickNumGetFragment (QuickGetBean): the ways to get quick-check credits (the seed file's
        // "orders.quick_ways"); the certification task only for a store not yet certified.
        s.route("/order/get_order_quick", signedIn((p, staff) -> {
            List<Object> list = new ArrayList<>();
            Object examined = s.storeOf(staff).get("examine_status");
            for (Object way : (List<?>) ((Map<?, ?>) s.seed.get("orders")).get("quick_ways")) {
                Map<?, ?> item = (Map<?, ?>) way;
                if ("1".equals(item.get("list_id")) && Integer.valueOf(2).equals(examined)) continue;
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return ok(data);
        }));

        // QuickNumGetFragment (WxNumBean): a share of the mini program (content: the sharing
        // way's) gives its credits, once a day; answers the store's credits.
        s.route("/order/get_quick_by_share", signedIn((p, staff) -> {
            Map<String, Object> way = null;
            for (Object o : (List<?>) ((Map<?, ?>) s.seed.get("orders")).get("quick_ways")) {
                if ("2".equals(((Map<?, ?>) o).get("list_id"))) way = (Map<String, Object>) o;
            }
            if (way == null || !s.gson().toJson(way.get("content")).equals(p.get("content"))) return fail("分享信息有误");
            String today = BackendServer.now().substring(0, 10);
            if (s.first("quick_share", r -> staff.get("store_id").equals(r.get("store_id")) && today.equals(r.get("date"))) != null) {
                // With its data (CommonHelper reads code, msg and data before it shows the msg).
                return new BackendServer.Reply("400", "今日已领取分享次数", "");
            }
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("store_id", staff.get("store_id"));
            share.put("date", today);
            s.table("quick_share").add(share);
            Map<String, Object> credits = quickCredits(s, staff.get("store_id"));
            credits.put("num", number(String.valueOf(credits.get("num")), 0) + number(String.valueOf(way.get("num")), 0));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("count", String.valueOf(credits.get("num")));
            return ok(data);
        }));

        // LicencePlateFragment, MaintainFragment (RepairRatetBean): the plate's earlier repair
        // orders in this store that were settled, newest first, with their items and parts (an
        // item's id: the order's code and its place).
        s.route("/order/order_hissub", signedIn((p, staff) -> {
            String plate = p.getOrDefault("car_number", "").trim().toUpperCase();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> order : s.ofStore("order", staff.get("store_id"))) {
                if (!plate.isEmpty() && plate.equals(order.get("car_number")) && "7".equals(order.get("type"))
                        && ("1".equals(order.get("status")) || "2".equals(order.get("status")))) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("ordercode", order.get("ordercode"));
                    item.put("create_time", order.get("create_time"));
                    item.put("finish_date", String.valueOf(order.getOrDefault("out_time", order.get("create_time"))).substring(0, 10));
                    List<Map<String, Object>> subs = new ArrayList<>();
                    int place = 0;
                    for (Object o : order.get("sub") instanceof List ? (List<?>) order.get("sub") : new ArrayList<>()) {
                        Map<?, ?> sub = (Map<?, ?>) o;
                        Map<String, Object> done = new LinkedHashMap<>();
                        done.put("id", order.get("ordercode") + "-" + place++);
                        for (String field : new String[]{"subject", "subject_id", "fee", "hour", "reality_fee", "guige", "leixing"}) {
                            done.put(field, sub.get(field) == null ? "" : String.valueOf(sub.get(field)));
                        }
                        String type = id(sub.get("sub_type"));
                        done.put("sub_type", type.isEmpty() ? "0" : type);
                        List<Map<String, Object>> parts = new ArrayList<>();
                        for (Object po : sub.get("parts") instanceof List ? (List<?>) sub.get("parts") : new ArrayList<>()) {
                            Map<?, ?> part = (Map<?, ?>) po;
                            Map<String, Object> used = new LinkedHashMap<>();
                            for (String field : new String[]{"parts_id", "cname", "count", "fee", "reality_fee"}) {
                                used.put(field, part.get(field) == null ? "" : String.valueOf(part.get(field)));
                            }
                            used.put("order_subject_id", done.get("id"));
                            parts.add(used);
                        }
                        done.put("parts", parts);
                        subs.add(done);
                    }
                    item.put("sub", subs);
                    list.add(item);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return ok(data);
        }));

        // LicencePlateFragment, CarInfoFragment: saves the car (car_info, JSON) and answers its
        // tmp_car_id; a plate the store saved before keeps its id and takes the new data.
        s.route("/order/create_tmpcar", signedIn((p, staff) -> {
            Map<String, Object> info;
            try {
                info = s.gson().fromJson(p.get("car_info"), new TypeToken<Map<String, Object>>() {}.getType());
            } catch (RuntimeException e) {
                return fail("车辆信息格式错误");
            }
            if (info == null || empty((String) info.get("car_number"))) return fail("请输入车牌号");
            Object storeId = staff.get("store_id");
            String plate = ((String) info.get("car_number")).trim().toUpperCase();
            Map<String, Object> car = s.first("tmp_car", r -> storeId.equals(r.get("store_id"))
                    && plate.equals(r.get("car_number")));
            if (car == null) {
                car = new LinkedHashMap<>();
                car.put("store_id", storeId);
                car.put("tmp_car_id", String.valueOf(s.table("tmp_car").size() + 1));
                s.table("tmp_car").add(car);
            }
            for (String field : CAR_FIELDS) {
                Object value = info.get(field);
                car.put(field, value == null ? "" : String.valueOf(value));
            }
            car.put("car_number", plate);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("tmp_car_id", car.get("tmp_car_id"));
            return ok(data);
        }));

        // LicencePlateFragment, NewQuotationFragment, QuotationConfirmFragment (TmpuserBean): a
        // customer who is not yet the store's (name, mobile, sex "1"/"2"); the same mobile
        // keeps its id.
        s.route("/order/order/create_tmpuser", signedIn((p, staff) -> {
            String mobile = p.getOrDefault("mobile", "").trim();
            if (empty(p.get("store_alias"))) return fail("请输入客户姓名");
            if (mobile.length() < 11) return fail("请确认客户手机号");
            Object storeId = staff.get("store_id");
            Map<String, Object> user = s.first("tmp_user", r -> storeId.equals(r.get("store_id"))
                    && mobile.equals(r.get("mobile")));
            if (user == null) {
                user = new LinkedHashMap<>();
                user.put("store_id", storeId);
                user.put("tmp_user_id", s.table("tmp_user").size() + 1);
                s.table("tmp_user").add(user);
            }
            user.put("store_alias", p.get("store_alias").trim());
            user.put("mobile", mobile);
            user.put("sex", p.getOrDefault("sex", "1"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("tmp_user_id", user.get("tmp_user_id"));
            return ok(data);
        }));
        // LicencePlateFragment, CustomerInfoDialog, NewQuotationFragment, QuotationConfirmFragment,
        // MKFinishFragment (MobileBean): the store's customer (CustomerRoutes' "customer") with
        // this mobile: name, cars, orders, last visit, and user_store_id, the id the order screens
        // keep for a customer (the customer's record in "tmp_user"). Any other mobile answers
        // data with no id: a new customer.
        s.route("/store/mobile", signedIn((p, staff) -> {
            String mobile = p.getOrDefault("mobile", "").trim();
            Object storeId = staff.get("store_id");
            Map<String, Object> customer = s.first("customer", r -> storeId.equals(r.get("store_id"))
                    && mobile.equals(r.get("mobile")));
            Map<String, Object> data = new LinkedHashMap<>();
            if (customer == null) return ok(data);
            Map<String, Object> user = orderCustomer(s, customer);
            int orders = 0;
            String last = "";
            for (Map<String, Object> order : s.ofStore("order", storeId)) {
                if (!user.get("tmp_user_id").equals(order.get("tmp_user_id")) && !mobile.equals(order.get("mobile"))) continue;
                if (orders++ == 0) last = String.valueOf(order.get("create_time"));
            }
            data.put("store_alias", customer.get("store_alias"));
            data.put("car_count", String.valueOf(CustomerRoutes.carsOf(s, customer).size()));
            data.put("order_count", String.valueOf(orders));
            data.put("last_time", last);
            data.put("user_store_id", String.valueOf(user.get("tmp_user_id")));
            return ok(data);
        }));

        // CustomerInfoDialog, LicencePlateFragment, ModifyUserInfoFragment: saves a customer's name
        // and mobile (the customer of user_store_id, else the one of that mobile, else a new one),
        // and with ordercode the order's customer and its fault descriptions (description, JSON).
        s.route("/order/save_customer", signedIn((p, staff) -> {
            String alias = p.getOrDefault("store_alias", "").trim();
            String mobile = p.getOrDefault("mobile", "").trim();
            if (alias.isEmpty()) return fail("请输入客户姓名");
            if (mobile.length() < 11) return fail("请确认客户手机号");
            Object storeId = staff.get("store_id");
            String id = p.getOrDefault("user_store_id", "");
            Map<String, Object> user = s.first("tmp_user", r -> storeId.equals(r.get("store_id"))
                    && id.equals(String.valueOf(r.get("tmp_user_id"))));
            if (user == null) user = s.first("tmp_user", r -> storeId.equals(r.get("store_id")) && mobile.equals(r.get("mobile")));
            if (user == null) {
                user = new LinkedHashMap<>();
                user.put("store_id", storeId);
                user.put("tmp_user_id", s.table("tmp_user").size() + 1);
                user.put("sex", "1");
                s.table("tmp_user").add(user);
            }
            user.put("store_alias", alias);
            user.put("mobile", mobile);
            Map<String, Object> order = order(s, staff, p.get("ordercode"));
            if (order != null) {
                order.put("tmp_user_id", user.get("tmp_user_id"));
                order.put("store_alias", alias);
                order.put("mobile", mobile);
                if (p.containsKey("description")) order.put("description", p.get("description"));
            }
            return ok(new LinkedHashMap<>());
        }));

        // ModifyUserInfoFragment (OrderUserInfoBean): a customer of the store (user_store_id) with
        // their visits: the last one's time and mileage, their number and what they spent.
        s.route("/order/edit_customer", signedIn((p, staff) -> {
            Object storeId = staff.get("store_id");
            String id = p.getOrDefault("user_store_id", "");
            Map<String, Object> user = s.first("tmp_user", r -> storeId.equals(r.get("store_id"))
                    && id.equals(String.valueOf(r.get("tmp_user_id"))));
            if (user == null) return new BackendServer.Reply("404", "客户不存在", null);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("store_alias", user.get("store_alias"));
            data.put("mobile", user.get("mobile"));
            data.put("avatar", "");
            data.put("consume_type", "2");
            data.put("label", new ArrayList<>());
            int visits = 0;
            double spent = 0;
            String last = "";
            String km = "";
            for (Map<String, Object> order : s.ofStore("order", storeId)) {
                if (!user.get("tmp_user_id").equals(order.get("tmp_user_id"))) continue;
                if (visits++ == 0) {
                    last = String.valueOf(order.get("create_time"));
                    km = String.valueOf(order.getOrDefault("repair_mileage", ""));
                }
                if ("1".equals(order.get("status")) || "2".equals(order.get("status"))) {
                    spent += Double.parseDouble(money(order.get("amount")));
                }
            }
            data.put("last_time", last);
            data.put("last_km", km);
            data.put("repair_num", String.valueOf(visits));
            data.put("price", money(spent));
            return ok(data);
        }));

        // MarketThreadFragment (SellerInfoBean): the car's entry sheet when it comes in: its visits
        // to this store, the items its earlier orders left open (/order/history_sub), the
        // maintenance due at its mileage, the package items (HomeRoutes) and its warranty as
        // /order/get_zhibao finds it (zhibao_status here: "0" ended, "2" to complete, "3" days
        // left); the store keeps no activities, insurance or inspection data of its own.
        s.route("/order/new_seller_info", signedIn((p, staff) -> {
            Map<String, Object> car = carById(s, staff.get("store_id"), p.get("tmp_car_id"));
            int visits = 0;
            if (car != null) {
                for (Map<String, Object> order : s.ofStore("order", staff.get("store_id"))) {
                    if (car.get("car_number").equals(order.get("car_number"))) visits++;
                }
            }
            int open = 0;
            for (Map<String, Object> order : HomeRoutes.openItems(s, staff.get("store_id"), empty(p.get("extra")) ? p.get("tmp_car_id") : p.get("extra"))) {
                open += ((List<?>) order.get("undone")).size();
            }
            int due = 0;
            for (Map<String, Object> item : HomeRoutes.maintenance(s, number(p.get("repairmile"), 0))) {
                if ("1".equals(item.get("is_recommend"))) due++;
            }
            Map<String, Object> warranty;
            try {
                warranty = HomeRoutes.warranty(s, p.get("register_date"), p.get("repairmile"));
            } catch (RuntimeException e) {
                warranty = HomeRoutes.warranty(s, "", p.get("repairmile"));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("seller_info_id", 0);
            data.put("count", 0);
            data.put("activity_count", 0);
            data.put("sub_count", due);
            data.put("sub_fault", 0);
            data.put("his_undone", open);
            data.put("sub_weizhang", "0");
            data.put("activity_title", "");
            data.put("user_activity_id", "");
            data.put("spec_id", car == null ? "" : car.get("spec_id"));
            data.put("ins_status", 0);
            data.put("ins_expire", "");
            data.put("nianjian_status", 0);
            data.put("nianjian_day", "");
            data.put("erji_status", HomeRoutes.packageItems(s).isEmpty() ? "0" : "1");
            data.put("zhibao_status", "2".equals(warranty.get("zhibao_status")) ? "2" : "1".equals(warranty.get("status")) ? warranty.get("zhibao_status") : "0");
            data.put("zhibao_day", number(String.valueOf(warranty.get("zhibao_day")), 0));
            data.put("zhibao_km", number(String.valueOf(warranty.get("zhibao_last_km")), 0));
            data.put("erji_select", "");
            data.put("nianjian_select", "0");
            data.put("sub_count_select", "0");
            data.put("repair_count", String.valueOf(visits));
            return ok(data);
        }));

        // NewQuotationFragment (FinishOrderBean): opens a repair order (info: CreateRepairBean's
        // JSON) for the car and customer chosen before, to settle ("0"); the car remembers its
        // customer for its next visit. The order goes into HomeRoutes' table "order".
        s.route("/order/new_create_repair", signedIn((p, staff) -> {
            Map<String, Object> info;
            try {
                info = s.gson().fromJson(p.get("info"), new TypeToken<Map<String, Object>>() {}.getType());
            } catch (RuntimeException e) {
                return fail("工单格式错误");
            }
            if (info == null) return fail("工单不能为空");
            Object storeId = staff.get("store_id");
            Map<String, Object> car = carById(s, storeId, id(info.get("tmp_car_id")));
            if (car == null) car = carById(s, storeId, id(info.get("car_id")));
            if (car == null) return fail("请先确认车辆信息");
            String tmpUserId = id(info.get("tmp_user_id"));
            Map<String, Object> user = s.first("tmp_user", r -> storeId.equals(r.get("store_id"))
                    && tmpUserId.equals(String.valueOf(r.get("tmp_user_id"))));
            if (user != null) car.put("tmp_user_id", user.get("tmp_user_id"));
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("store_id", storeId);
            order.put("ordercode", "WX" + BackendServer.now().replaceAll("\\D", "") + (s.table("order").size() + 1));
            order.put("type", "7");
            order.put("status", "0");
            order.put("amount", money(info.get("price")));
            order.put("create_time", BackendServer.now());
            order.put("car_number", car.get("car_number"));
            order.put("plate_color", car.get("plate_color"));
            order.put("car_brand", car.get("car_brand"));
            order.put("car_type", car.get("car_type"));
            order.put("brand_img", "");
            order.put("store_alias", user == null ? "" : user.get("store_alias"));
            order.put("mobile", user == null ? "" : user.get("mobile"));
            order.put("tmp_car_id", car.get("tmp_car_id"));
            order.put("tmp_user_id", user == null ? 0 : user.get("tmp_user_id"));
            order.put("seller", staff.get("real_name"));
            order.put("repair_mileage", info.get("repair_mileage"));
            order.put("sub", info.get("sub"));
            order.put("sell_parts", info.get("sell_parts"));
            s.table("order").add(order);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ordercode", order.get("ordercode"));
            data.put("user_id", user == null ? "" : String.valueOf(user.get("tmp_user_id")));
            data.put("name", order.get("store_alias"));
            data.put("portrait", "");
            return ok(data);
        }));

        // NewWorkOrderDetailFragment (NewOrderDetailBean): a repair order of the store with its
        // car, customer, items (by their leixing_en: "by" maintenance, "wx" repair, "lt" tyres,
        // "qt" agency, "bp" sheet metal) and loose parts.
        s.route("/order/order_info/order_detail", signedIn((p, staff) -> {
            Map<String, Object> order = order(s, staff, p.get("ordercode"));
            if (order == null) return fail("工单不存在");
            Map<String, Object> car = carById(s, staff.get("store_id"), String.valueOf(order.get("tmp_car_id")));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("orderid", order.get("ordercode"));
            info.put("ordercode", order.get("ordercode"));
            info.put("status", order.get("status"));
            info.put("car_id", car == null ? "" : car.get("tmp_car_id"));
            for (String field : new String[]{"car_number", "plate_color", "car_brand", "car_type"}) {
                info.put(field, order.get(field));
            }
            info.put("VIN", car == null ? "" : car.get("vin"));
            info.put("engine_number", car == null ? "" : car.get("engine_number"));
            info.put("cars_spec", car == null ? "" : car.get("cars_spec"));
            info.put("spec_id", car == null ? "" : car.get("spec_id"));
            info.put("store_alias", order.get("store_alias"));
            info.put("mobile", order.get("mobile"));
            info.put("avatar", "");
            info.put("user_store_id", id(order.get("tmp_user_id")));
            Map<String, Object> customer = s.first("tmp_user", r -> staff.get("store_id").equals(r.get("store_id"))
                    && r.get("tmp_user_id").equals(order.get("tmp_user_id")));
            Object customerCode = customer == null ? "" : customer.getOrDefault("user_store_code", "");
            info.put("user_store_code", customerCode);
            info.put("seller", order.get("seller"));
            info.put("total", order.get("amount"));
            info.put("price", order.get("amount"));
            info.put("reduce_fee", order.getOrDefault("reduce_fee", "0"));
            info.put("pay_operator", order.getOrDefault("pay_operator", ""));
            info.put("pay_time", order.getOrDefault("pay_time", ""));
            info.put("repair_mileage", order.get("repair_mileage"));
            info.put("close_staff", order.getOrDefault("close_staff", ""));
            info.put("close_time", order.getOrDefault("close_time", ""));
            info.put("query_status", "0");
            info.put("create_time", order.get("create_time"));
            Map<String, Object> subParts = new LinkedHashMap<>();
            for (String kind : new String[]{"by", "wx", "lt", "qt", "bp"}) subParts.put(kind + "_sub", new ArrayList<>());
            Object subs = order.get("sub");
            if (subs instanceof List) {
                int n = 0;
                for (Object sub : (List<?>) subs) {
                    if (!(sub instanceof Map)) continue;
                    // The item as the detail reads it: its number in the order as id, its type
                    // as a whole number, not yet quoted ("0") unless it says so.
                    Map<String, Object> item = new LinkedHashMap<>();
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) sub).entrySet()) item.put(String.valueOf(e.getKey()), e.getValue());
                    n++;
                    if (empty(id(item.get("id")))) item.put("id", String.valueOf(n));
                    item.put("sub_type", String.valueOf(item.get("sub_type") instanceof Number
                            ? ((Number) item.get("sub_type")).intValue() : number(String.valueOf(item.get("sub_type")), 0)));
                    if (item.get("order_quote_status") == null) item.put("order_quote_status", "0");
                    if (!(item.get("parts") instanceof List)) item.put("parts", new ArrayList<>());
                    @SuppressWarnings("unchecked")
                    List<Object> list = (List<Object>) subParts.get(item.get("leixing_en") + "_sub");
                    (list != null ? list : (List<Object>) subParts.get("wx_sub")).add(item);
                }
            }
            Map<String, Object> act = new LinkedHashMap<>();
            act.put("join_act", 0);
            act.put("is_quoted", 0);
            act.put("use_status", "0");
            Map<String, Object> insurance = new LinkedHashMap<>();
            insurance.put("ins_status", 0);
            insurance.put("ins_expire", "");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_info", info);
            data.put("act", act);
            data.put("insurance", insurance);
            data.put("sub_parts", subParts);
            data.put("seller_info_count", "0");
            data.put("target_id", customerCode); // the customer's IM id (MessageRoutes)
            data.put("sell_parts", order.get("sell_parts") instanceof List ? order.get("sell_parts") : new ArrayList<>());
            return ok(data);
        }));

        // NewWorkOrderDetailFragment: saves an order's items and loose parts (JSON) while it waits
        // to be settled; its amount becomes their price (reality_fee; a part's times its count).
        s.route("/order/order_info/edit_sub_parts", signedIn((p, staff) -> {
            Map<String, Object> order = order(s, staff, p.get("ordercode"));
            if (order == null) return fail("工单不存在");
            if (!"0".equals(order.get("status"))) return fail("工单已结算");
            List<Object> subs;
            List<Object> parts;
            try {
                subs = s.gson().fromJson(p.getOrDefault("sub_parts", "[]"), new TypeToken<List<Object>>() {}.getType());
                parts = s.gson().fromJson(p.getOrDefault("sell_parts", "[]"), new TypeToken<List<Object>>() {}.getType());
            } catch (RuntimeException e) {
                return fail("项目格式错误");
            }
            order.put("sub", subs == null ? new ArrayList<>() : subs);
            order.put("sell_parts", parts == null ? new ArrayList<>() : parts);
            double total = 0;
            for (Object sub : (List<?>) order.get("sub")) {
                total += fee(sub, false);
                Object subParts = sub instanceof Map ? ((Map<?, ?>) sub).get("parts") : null;
                if (subParts instanceof List) for (Object part : (List<?>) subParts) total += fee(part, true);
            }
            for (Object part : (List<?>) order.get("sell_parts")) total += fee(part, true);
            order.put("amount", money(total));
            return ok(new LinkedHashMap<>());
        }));

        // NewWorkOrderDetailFragment: closes an order waiting to be settled ("4"), with who closed
        // it and when.
        s.route("/order/close_order", signedIn((p, staff) -> {
            Map<String, Object> order = order(s, staff, p.get("ordercode"));
            if (order == null) return fail("工单不存在");
            if (!"0".equals(order.get("status"))) return fail("只能关闭待结算的工单");
            order.put("status", "4");
            order.put("close_staff", staff.get("real_name"));
            order.put("close_time", BackendServer.now());
            return ok(new LinkedHashMap<>());
        }));

        // NewWorkOrderDetailFragment, BJFinishOrderFragment (ShareInfoBean): an order's summary
        // to share, with its QR code's image (url: kept by the backend, made on first ask), which
        // leads the customer to the order's page.
        s.route("/order/get_share_info", signedIn((p, staff) -> {
            Map<String, Object> order = order(s, staff, p.get("ordercode"));
            if (order == null) return fail("工单不存在");
            if (order.get("share_url") == null) {
                order.put("share_url", s.keepFile(qrPng("https://m.garviro.example/order/share?ordercode=" + order.get("ordercode"))));
            }
            int subs = 0;
            int parts = 0;
            for (Object sub : order.get("sub") instanceof List ? (List<?>) order.get("sub") : new ArrayList<>()) {
                subs++;
                Object subParts = ((Map<?, ?>) sub).get("parts");
                if (subParts instanceof List) parts += ((List<?>) subParts).size();
            }
            if (order.get("sell_parts") instanceof List) parts += ((List<?>) order.get("sell_parts")).size();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("title", "7".equals(order.get("type")) ? "维修工单" : "洗车美容工单");
            data.put("date", BackendServer.now().substring(0, 10));
            data.put("status", STATUS_TEXT.getOrDefault(String.valueOf(order.get("status")), ""));
            data.put("create_time", order.get("create_time"));
            data.put("car_number", order.get("car_number"));
            data.put("parts_count", parts == 0 ? "" : String.valueOf(parts));
            data.put("sub_count", subs == 0 ? "" : String.valueOf(subs));
            data.put("store_name", s.storeOf(staff).get("store_name"));
            data.put("url", order.get("share_url"));
            return ok(data);
        }));

        // KeepAccountFragment (PayWayListBean): the payment channels, the seed file's and those
        // the store added (CollectChannelFragment).
        s.route("/order/pay_method", signedIn((p, staff) -> ok(payMethods(s, staff))));
        s.route("/order/add_pay_method", signedIn((p, staff) -> {
            String method = p.getOrDefault("method", "").trim();
            if (method.isEmpty()) return fail("请输入收款渠道");
            Map<String, Object> channel = new LinkedHashMap<>();
            channel.put("store_id", staff.get("store_id"));
            channel.put("id", "s" + s.newId());
            channel.put("method", method);
            s.table("pay_method").add(channel);
            return ok(Map.of("id", channel.get("id")));
        }));
        s.route("/order/del_pay_method", signedIn((p, staff) -> {
            s.table("pay_method").removeIf(r -> r.get("store_id").equals(staff.get("store_id"))
                    && r.get("id").equals(p.get("id")));
            return ok(new LinkedHashMap<>());
        }));

        // KeepAccountFragment: settles an order waiting to be paid through one of the channels;
        // the car then waits to leave ("2").
        s.route("/order/do_pay", signedIn((p, staff) -> {
            Map<String, Object> order = order(s, staff, p.get("ordercode"));
            if (order == null) return fail("工单不存在");
            if (!"0".equals(order.get("status"))) return fail("工单已结算");
            Map<String, Object> channel = null;
            for (Map<String, Object> c : payMethods(s, staff)) {
                if (c.get("id").equals(p.get("pay_type"))) channel = c;
            }
            if (channel == null) return fail("请选择收款渠道");
            order.put("pay_type", channel.get("method"));
            order.put("amount", money(p.get("price")));
            order.put("reduce_fee", money(p.get("reduce_fee")));
            order.put("pay_time", BackendServer.now());
            order.put("pay_operator", staff.get("real_name"));
            order.put("status", "2");
            return ok(new LinkedHashMap<>());
        }));

        // NewWorkOrderDetailFragment, SeeWorkOrderFragment, RepairOrderDetailFragment: a settled
        // car leaves the shop ("1") with its mileage and next-service plan.
        s.route("/order/out_factory", signedIn((p, staff) -> {
            Map<String, Object> order = order(s, staff, p.get("ordercode"));
            if (order == null) return fail("工单不存在");
            if (!"2".equals(order.get("status"))) return fail("工单不是待出厂状态");
            order.put("out_km", p.getOrDefault("out_km", ""));
            order.put("out_plan", p.getOrDefault("out_plan", ""));
            order.put("out_plan_text", p.getOrDefault("out_plan_text", ""));
            order.put("out_time", BackendServer.now());
            order.put("status", "1");
            return ok(new LinkedHashMap<>());
        }));

        // SetProjPriceFragment, HistoryHourPriceFragment (HistoryHourPriceBean): the hour prices
        // the store quoted for a project (subject_name) on its orders, newest first, a page of
        // them; with the number of reference prices.
        s.route("/order/get_his_subject_price", signedIn((p, staff) -> {
            String name = p.getOrDefault("subject_name", "");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> order : s.ofStore("order", staff.get("store_id"))) {
                for (Object o : order.get("sub") instanceof List ? (List<?>) order.get("sub") : new ArrayList<>()) {
                    Map<?, ?> sub = (Map<?, ?>) o;
                    if (!name.equals(sub.get("subject")) || empty(str(sub.get("reality_fee")))) continue;
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("subject_name", order.get("create_time").toString().substring(0, 10) + " " + order.get("car_number"));
                    item.put("price", money(sub.get("reality_fee")));
                    list.add(item);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("history_count", String.valueOf(list.size()));
            data.put("reference_count", String.valueOf(refHourPrices(s, name).size()));
            data.put("all_page", String.valueOf(Math.max(1, BackendServer.pages(list.size(), number(p.get("pagesize"), 10)))));
            data.put("list", BackendServer.page(list, p));
            return ok(data);
        }));

        // ReferenceHourPriceFragment (ReferenceHourPriceBean): the reference hour prices of a
        // project (seed "orders.ref_hour_prices").
        s.route("/order/get_ref_price", signedIn((p, staff) -> {
            List<Map<String, Object>> list = refHourPrices(s, p.getOrDefault("subject_name", ""));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("all_page", String.valueOf(Math.max(1, BackendServer.pages(list.size(), number(p.get("pagesize"), 10)))));
            data.put("list", BackendServer.page(list, p));
            return ok(data);
        }));

        // SetPriceFragment (ReferencePriceBean): a part's (keywords) sale prices on the store's
        // orders, this car's (car_number) and other cars', with their range, and its reference
        // price (the parts catalogue's); whether purchase prices are known.
        s.route("/order/quote_price", signedIn((p, staff) -> {
            String name = p.getOrDefault("keywords", "");
            String plate = p.getOrDefault("car_number", "");
            List<Map<String, Object>> same = new ArrayList<>();
            List<Map<String, Object>> other = new ArrayList<>();
            double min = Double.MAX_VALUE;
            double max = 0;
            for (Map<String, Object> order : s.ofStore("order", staff.get("store_id"))) {
                List<Object> used = new ArrayList<>();
                for (Object o : order.get("sub") instanceof List ? (List<?>) order.get("sub") : new ArrayList<>()) {
                    Object parts = ((Map<?, ?>) o).get("parts");
                    if (parts instanceof List) used.addAll((List<?>) parts);
                }
                if (order.get("sell_parts") instanceof List) used.addAll((List<?>) order.get("sell_parts"));
                for (Object o : used) {
                    Map<?, ?> part = (Map<?, ?>) o;
                    if (!name.equals(part.get("cname")) || empty(str(part.get("reality_fee")))) continue;
                    double price = Double.parseDouble(money(part.get("reality_fee")));
                    min = Math.min(min, price);
                    max = Math.max(max, price);
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("create_time", order.get("create_time").toString().substring(0, 10));
                    item.put("price", money(price));
                    item.put("brand_img", "");
                    item.put("car_type", order.get("car_brand") + " " + order.get("car_type"));
                    (plate.equals(order.get("car_number")) ? same : other).add(item);
                }
            }
            Map<String, Object> history = new LinkedHashMap<>();
            history.put("history_count", String.valueOf(same.size() + other.size()));
            history.put("same_list", same);
            history.put("other_list", other);
            history.put("min_price", money(same.isEmpty() && other.isEmpty() ? 0 : min));
            history.put("max_price", money(max));
            List<Map<String, Object>> reference = new ArrayList<>();
            Map<String, Object> known = catalogPart(s, name);
            if (known != null) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("title", known.get("brand") + " 指导价");
                item.put("price", known.get("price"));
                reference.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("history", history);
            data.put("reference_count", String.valueOf(reference.size()));
            data.put("purchase_status", known == null ? "0" : "1");
            data.put("price_list", reference);
            return ok(data);
        }));

        // SetPriceFragment (PurcharsePriceBean): the purchase price of a part (keywords) from its
        // maker (the parts catalogue's).
        s.route("/order/get_purchase_price", signedIn((p, staff) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            Map<String, Object> known = catalogPart(s, p.getOrDefault("keywords", ""));
            if (known != null) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("img", "");
                item.put("factory", known.get("brand"));
                item.put("min_price", known.get("purchase_price"));
                item.put("max_price", known.get("purchase_price"));
                item.put("price_list", new ArrayList<>());
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return ok(data);
        }));

        // AddFaultDescFragment, KeywordInputDialog (FaultsBeam): the common faults (seed
        // "orders.faults").
        s.route("/order/usual_fault", signedIn((p, staff) -> ok(faults(s, staff, ""))));

        // AddFaultDescFragment, KeywordInputDialog (FaultsBeam): the faults holding the keyword,
        // the common ones and those described on the store's orders.
        s.route("/order/search_fault", signedIn((p, staff) -> ok(faults(s, staff, p.getOrDefault("keyword", "").trim()))));

        // PressVoiceDialog (ChinaLanguageBean): the languages the speech input takes (seed
        // "orders.languages").
        s.route("/order/language_choice", signedIn((p, staff) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> language : seedList(s, "languages")) {
                Map<String, Object> item = new LinkedHashMap<>(language);
                item.put("id", ((Number) language.get("id")).intValue());
                list.add(item);
            }
            return ok(list);
        }));

        // OrderInfoAitShowFragment (AITShowInfoBean): a diagnostic report (report_id) with its
        // faults by module and the projects it recommends.
        s.route("/diagnose/report_detail", signedIn((p, staff) -> {
            Map<String, Object> report = s.first("diagnose_report", r -> String.valueOf(r.get("report_id")).equals(p.get("report_id")));
            if (report == null) return fail("报告不存在");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("fault_list", report.getOrDefault("fault_list", new ArrayList<>()));
            data.put("recommend_subject", report.getOrDefault("recommend_subject", new ArrayList<>()));
            return ok(data);
        }));

        // OrderAitShowFragment (AitOrderInfoBean): a car's diagnostic reports (by its plate or
        // VIN), the AIT device's ("ait") and the diagnosis pad's ("pad"), newest first.
        s.route("/diagnose/get_ait", signedIn((p, staff) -> {
            List<Map<String, Object>> ait = new ArrayList<>();
            List<Map<String, Object>> pad = new ArrayList<>();
            for (Map<String, Object> report : s.table("diagnose_report")) {
                boolean ofCar = report.get("car_number").equals(p.get("car_number"))
                        || !empty(str(report.get("vin"))) && report.get("vin").equals(p.get("vin"));
                if (!ofCar) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("time", report.get("time"));
                item.put("url", report.get("url"));
                ("pad".equals(report.get("type")) ? pad : ait).add(0, item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ait_list", ait);
            data.put("pad_list", pad);
            data.put("ait_count", String.valueOf(ait.size()));
            data.put("pad_count", String.valueOf(pad.size()));
            return ok(data);
        }));

        // SearchSubjectDialog (SearchSubBean): the projects whose name holds subject_name, the
        // store's own and the catalogue's, with the store's last price of each.
        s.route("/order/search_subject", signedIn((p, staff) -> {
            String name = p.getOrDefault("subject_name", "").trim();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> subject : subjects(s, staff)) {
                if (String.valueOf(subject.get("name")).contains(name)) list.add(subject);
            }
            return ok(list);
        }));

        // SearchSubjectDialog (SearchSubBean): the projects to choose from before searching, the
        // store's own and the catalogue's.
        s.route("/order/other_sub", signedIn((p, staff) -> ok(subjects(s, staff))));

        // AddItemDialog: the store's own project (subject_name), kept for its project lists.
        s.route("/order/project_management/add_store_subject", signedIn((p, staff) -> {
            String name = p.getOrDefault("subject_name", "").trim();
            if (name.isEmpty()) return fail("请输入项目名称");
            if (s.first("store_subject", r -> staff.get("store_id").equals(r.get("store_id"))
                    && name.equals(r.get("subject_name"))) == null) {
                Map<String, Object> subject = new LinkedHashMap<>();
                subject.put("store_id", staff.get("store_id"));
                subject.put("subject_name", name);
                subject.put("type", p.getOrDefault("type", "1"));
                s.table("store_subject").add(subject);
            }
            return ok(""); // CodeBean: data is text
        }));

        // AddItemDialog: the store's own part (part_name), kept for the parts search.
        s.route("/order/project_management/add_subject_part", signedIn((p, staff) -> {
            String name = p.getOrDefault("part_name", "").trim();
            if (name.isEmpty()) return fail("请输入配件名称");
            if (s.first("store_part", r -> staff.get("store_id").equals(r.get("store_id"))
                    && name.equals(r.get("name"))) == null) {
                Map<String, Object> part = new LinkedHashMap<>();
                part.put("store_id", staff.get("store_id"));
                part.put("parts_id", "p" + (s.table("store_part").size() + 1));
                part.put("parts_code", "");
                part.put("name", name);
                s.table("store_part").add(part);
            }
            return ok(""); // CodeBean: data is text
        }));

        // AddSomethingHomeTowFragment(Test) (AddTow): the parts whose name holds the search (a
        // page of them), the store's own first, then the parts catalogue's (seed "orders.parts").
        s.route("/order/project_management/search_by_parts_name", signedIn((p, staff) -> {
            String search = p.getOrDefault("search", "").trim();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> part : parts(s, staff)) {
                if (String.valueOf(part.get("name")).contains(search)) found.add(partItem(part));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("search_list", new ArrayList<>());
            data.put("result_list", BackendServer.page(found, p));
            return ok(data);
        }));

        // AddSomethingHomeFragment (AddOne, NoAddOne, AddSomenthing2): type 1, the projects whose
        // name holds the search, the catalogue's (seed "orders.projects") by category and the
        // store's own ("自定义"); none found answers "201" with nothing to recommend. Type 2, the
        // parts whose name or type holds the search, each to be put in a project.
        s.route("/order/project_management/search_recommend", signedIn((p, staff) -> {
            String search = p.getOrDefault("search", "").trim();
            if ("2".equals(p.get("type"))) {
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map<String, Object> part : parts(s, staff)) {
                    if (String.valueOf(part.get("name")).contains(search)
                            || String.valueOf(part.get("leixing")).contains(search)) {
                        Map<String, Object> item = partItem(part);
                        item.put("label", "subjects");
                        found.add(item);
                    }
                }
                return ok(found);
            }
            Map<String, Map<String, Object>> categories = new LinkedHashMap<>();
            List<Map<String, Object>> projects = new ArrayList<>(seedList(s, "projects"));
            for (Map<String, Object> own : s.table("store_subject")) {
                if (!staff.get("store_id").equals(own.get("store_id"))) continue;
                Map<String, Object> project = new LinkedHashMap<>();
                project.put("name", own.get("subject_name"));
                project.put("category", "自定义");
                project.put("sub_type", 0);
                project.put("leixing", "");
                project.put("leixing_en", "");
                project.put("label", "");
                projects.add(project);
            }
            for (Map<String, Object> project : projects) {
                if (!String.valueOf(project.get("name")).contains(search)) continue;
                Map<String, Object> category = categories.computeIfAbsent(String.valueOf(project.get("category")), name -> {
                    Map<String, Object> c = new LinkedHashMap<>();
                    c.put("name", name);
                    c.put("num", 0);
                    c.put("list", new ArrayList<Map<String, Object>>());
                    return c;
                });
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> list = (List<Map<String, Object>>) category.get("list");
                list.add(projectItem(project));
                category.put("num", list.size());
            }
            if (categories.isEmpty()) return new BackendServer.Reply("201", "暂无推荐项目", new ArrayList<>());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("recomend_list", new ArrayList<>(categories.values()));
            return ok(data);
        }));

        // AddSomethingHomeTowFragmentTest (SpecBean): the spec the car should use for a part type
        // (seed "orders.specs"), "" when none is known.
        s.route("/order/project_management/get_spec_by_leixing", signedIn((p, staff) -> {
            String spec = "";
            for (Map<String, Object> known : seedList(s, "specs")) {
                if (known.get("leixing").equals(p.get("leixing"))) spec = String.valueOf(known.get("spec"));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("spec", spec);
            return ok(data);
        }));

        // AddSomethingHomeTowFragmentTest (AddTow): a maintenance project's parts, those whose name
        // or type holds the search, narrowed by the brand and spec chosen (search_json's
        // part_list); with the brands and specs of the parts found to choose from.
        s.route("/order/project_management/search_by_parts_spec", signedIn((p, staff) -> {
            String search = p.getOrDefault("search", "").trim();
            Map<String, String> chosen = new LinkedHashMap<>();
            try {
                Map<String, Object> json = s.gson().fromJson(p.getOrDefault("search_json", ""), new TypeToken<Map<String, Object>>() {}.getType());
                Object list = json == null ? null : json.get("part_list");
                if (list instanceof List) {
                    for (Object o : (List<?>) list) chosen.put(String.valueOf(((Map<?, ?>) o).get("name")), String.valueOf(((Map<?, ?>) o).get("selected")));
                }
            } catch (RuntimeException e) {
                return fail("筛选条件格式错误");
            }
            List<Map<String, Object>> matching = new ArrayList<>();
            for (Map<String, Object> part : parts(s, staff)) {
                if (String.valueOf(part.get("name")).contains(search) || search.equals(part.get("leixing"))) matching.add(part);
            }
            List<Map<String, Object>> groups = new ArrayList<>();
            List<Map<String, Object>> found = new ArrayList<>();
            for (String[] group : new String[][]{{"brand", "品牌"}, {"spec", "规格"}}) {
                List<Map<String, Object>> options = new ArrayList<>();
                for (Map<String, Object> part : matching) {
                    String value = String.valueOf(part.getOrDefault(group[0], ""));
                    if (value.isEmpty() || options.stream().anyMatch(o -> value.equals(o.get("name")))) continue;
                    Map<String, Object> option = new LinkedHashMap<>();
                    option.put("key", value);
                    option.put("name", value);
                    option.put("select", value.equals(chosen.get(group[0])));
                    options.add(option);
                }
                if (options.isEmpty()) continue;
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("type", group[0]);
                g.put("name", group[1]);
                g.put("list", options);
                groups.add(g);
            }
            for (Map<String, Object> part : matching) {
                boolean fits = true;
                for (Map.Entry<String, String> c : chosen.entrySet()) {
                    if (!c.getValue().equals(String.valueOf(part.getOrDefault(c.getKey(), "")))) fits = false;
                }
                if (fits) found.add(partItem(part));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("search_list", groups);
            data.put("result_list", BackendServer.page(found, p));
            return ok(data);
        }));

        // SelectConfirmFragment (AddSomenthing2): the projects that use a part (part_json, its
        // name without 更换/维修/检查): the catalogue's of its type or name, else one to replace it.
        s.route("/order/project_management/project_recommend", signedIn((p, staff) -> {
            Map<String, Object> part;
            try {
                part = s.gson().fromJson(p.getOrDefault("part_json", ""), new TypeToken<Map<String, Object>>() {}.getType());
            } catch (RuntimeException e) {
                return fail("配件格式错误");
            }
            if (part == null || empty((String) part.get("name"))) return fail("请选择配件");
            String name = (String) part.get("name");
            Object type = part.get("leixing");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> project : seedList(s, "projects")) {
                if (project.get("leixing").equals(type) || String.valueOf(project.get("name")).contains(name)) {
                    found.add(projectItem(project));
                }
            }
            if (found.isEmpty()) {
                Map<String, Object> replace = new LinkedHashMap<>();
                replace.put("name", "更换" + name);
                replace.put("sub_type", 0);
                replace.put("leixing", type == null ? "" : type);
                replace.put("leixing_en", part.getOrDefault("leixing_en", ""));
                replace.put("label", "subjects");
                found.add(projectItem(replace));
            }
            return ok(found);
        }));
    }

    /** The store's quick-check credits ("quick_check": store_id, num), made with none when it has no record. */
    static Map<String, Object> quickCredits(BackendServer s, Object storeId) {
        Map<String, Object> credits = s.first("quick_check", r -> storeId.equals(r.get("store_id")));
        if (credits == null) {
            credits = new LinkedHashMap<>();
            credits.put("store_id", storeId);
            credits.put("num", 0);
            s.table("quick_check").add(credits);
        }
        return credits;
    }

    /** An order still in the shop as the plate's lookup lists it (OrderBean): its number of items and parts, and their price. */
    private static Map<String, Object> inShopOrder(Map<String, Object> order) {
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("ordercode", order.get("ordercode"));
        detail.put("order_type", order.get("type"));
        // The plate's screen reads the time as epoch seconds and the level as a number.
        detail.put("create_time", String.valueOf(epochSeconds(str(order.get("create_time")))));
        detail.put("avatar", "");
        detail.put("store_alias", order.get("store_alias"));
        detail.put("consume_type", "2");
        detail.put("label", new ArrayList<>());
        int subs = 0;
        int parts = 0;
        double subFee = 0;
        double partsFee = 0;
        if (order.get("sub") instanceof List) {
            for (Object sub : (List<?>) order.get("sub")) {
                subs++;
                subFee += fee(sub, false);
                Object subParts = sub instanceof Map ? ((Map<?, ?>) sub).get("parts") : null;
                if (subParts instanceof List) {
                    for (Object part : (List<?>) subParts) {
                        parts++;
                        partsFee += fee(part, true);
                    }
                }
            }
        }
        if (order.get("sell_parts") instanceof List) {
            for (Object part : (List<?>) order.get("sell_parts")) {
                parts++;
                partsFee += fee(part, true);
            }
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("detail", detail);
        item.put("sub", countFee(subs, subFee));
        item.put("parts", countFee(parts, partsFee));
        return item;
    }

    private static Map<String, Object> countFee(int count, double fee) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("count", String.valueOf(count));
        map.put("fee", money(fee));
        return map;
    }

    /** An order of the staff's store by its code, or null. */
    private static Map<String, Object> order(BackendServer s, Map<String, Object> staff, String code) {
        return s.first("order", r -> staff.get("store_id").equals(r.get("store_id"))
                && r.get("ordercode").equals(code));
    }

    /** The store's payment channels: the seed file's, then the store's own. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> payMethods(BackendServer s, Map<String, Object> staff) {
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> seed = (Map<String, Object>) s.seed.get("orders");
        for (Map<String, Object> c : (List<Map<String, Object>>) seed.get("pay_methods")) list.add(new LinkedHashMap<>(c));
        for (Map<String, Object> c : s.table("pay_method")) {
            if (!c.get("store_id").equals(staff.get("store_id"))) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", c.get("id"));
            item.put("method", c.get("method"));
            list.add(item);
        }
        return list;
    }

    /** The price of an item or part: its reality_fee, a part's times its count. */
    private static double fee(Object item, boolean counted) {
        if (!(item instanceof Map)) return 0;
        Map<?, ?> map = (Map<?, ?>) item;
        try {
            double fee = map.get("reality_fee") == null || map.get("reality_fee").toString().isEmpty() ? 0
                    : Double.parseDouble(map.get("reality_fee").toString());
            double count = !counted || map.get("count") == null || map.get("count").toString().isEmpty() ? 1
                    : Double.parseDouble(map.get("count").toString());
            return fee * count;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A saved car of the store by its tmp_car_id, or null. */
    private static Map<String, Object> carById(BackendServer s, Object storeId, String id) {
        if (empty(id)) return null;
        return s.first("tmp_car", r -> storeId.equals(r.get("store_id")) && id.equals(r.get("tmp_car_id")));
    }

    /** An id of the order's JSON (numbers arrive as 3.0), as text; "" for none or 0. */
    private static String id(Object value) {
        if (value == null) return "";
        String text = value instanceof Number ? String.valueOf(((Number) value).longValue()) : value.toString();
        return "0".equals(text) ? "" : text;
    }

    private static String money(Object value) {
        try {
            return String.format(java.util.Locale.ROOT, "%.2f", value == null ? 0 : Double.parseDouble(value.toString()));
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    /** The words of an order's status. */
    private static final Map<String, String> STATUS_TEXT = Map.of("0", "待结算", "2", "待出厂", "1", "已出厂", "4", "已关闭");

    /** A PNG of the QR code of a text (ZXing), black on white, 4 pixels a module. */
    private static byte[] qrPng(String text) {
        try {
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 0, 0);
            int scale = 4;
            int margin = 4;
            int size = (matrix.getWidth() + 2 * margin) * scale;
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(size, size, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < size; x++) {
                for (int y = 0; y < size; y++) {
                    int mx = x / scale - margin;
                    int my = y / scale - margin;
                    boolean dark = mx >= 0 && my >= 0 && mx < matrix.getWidth() && my < matrix.getHeight() && matrix.get(mx, my);
                    image.setRGB(x, y, dark ? 0x000000 : 0xFFFFFF);
                }
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (com.google.zxing.WriterException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A list of the seed file's "orders". */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> seedList(BackendServer s, String name) {
        return (List<Map<String, Object>>) ((Map<?, ?>) s.seed.get("orders")).get(name);
    }

    /** The parts to search: the store's own, then the catalogue's. */
    private static List<Map<String, Object>> parts(BackendServer s, Map<String, Object> staff) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> part : s.table("store_part")) {
            if (staff.get("store_id").equals(part.get("store_id"))) list.add(part);
        }
        list.addAll(seedList(s, "parts"));
        return list;
    }

    /** A part as the search lists show it (AddOne4). */
    private static Map<String, Object> partItem(Map<String, Object> part) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("parts_id", part.get("parts_id"));
        item.put("parts_code", part.getOrDefault("parts_code", ""));
        item.put("name", part.get("name"));
        item.put("leixing", part.getOrDefault("leixing", ""));
        item.put("leixing_en", "");
        item.put("num", 1);
        item.put("sub_type", 0);
        item.put("label", "parts");
        return item;
    }

    /** A project as the search lists show it (AddOne4). */
    private static Map<String, Object> projectItem(Map<String, Object> project) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("name", project.get("name"));
        item.put("leixing", project.get("leixing"));
        item.put("leixing_en", project.get("leixing_en"));
        item.put("num", 1);
        item.put("sub_type", ((Number) project.get("sub_type")).intValue());
        item.put("label", project.get("label"));
        return item;
    }

    /** The projects to choose (SearchSubBean's {subject_id, name, hour, fee}): the store's own, then the catalogue's. */
    private static List<Map<String, Object>> subjects(BackendServer s, Map<String, Object> staff) {
        List<String> names = new ArrayList<>();
        for (Map<String, Object> own : s.table("store_subject")) {
            if (staff.get("store_id").equals(own.get("store_id"))) names.add(str(own.get("subject_name")));
        }
        for (Map<String, Object> project : seedList(s, "projects")) names.add(str(project.get("name")));
        List<Map<String, Object>> list = new ArrayList<>();
        for (String name : names) {
            String fee = "";
            for (Map<String, Object> order : s.ofStore("order", staff.get("store_id"))) {
                for (Object o : order.get("sub") instanceof List ? (List<?>) order.get("sub") : new ArrayList<>()) {
                    Map<?, ?> sub = (Map<?, ?>) o;
                    if (fee.isEmpty() && name.equals(sub.get("subject")) && !empty(str(sub.get("reality_fee")))) fee = money(sub.get("reality_fee"));
                }
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("subject_id", String.valueOf(list.size() + 1));
            item.put("name", name);
            item.put("hour", "1");
            item.put("fee", fee);
            list.add(item);
        }
        return list;
    }

    /** The faults (FaultsBeam's {name}) holding a text: the common ones, then those on the store's orders. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> faults(BackendServer s, Map<String, Object> staff, String text) {
        List<String> names = new ArrayList<>((List<String>) ((Map<?, ?>) s.seed.get("orders")).get("faults"));
        if (!text.isEmpty()) {
            for (Map<String, Object> order : s.ofStore("order", staff.get("store_id"))) {
                try {
                    List<Map<String, Object>> described = s.gson().fromJson(str(order.get("description")),
                            new TypeToken<List<Map<String, Object>>>() {}.getType());
                    for (Map<String, Object> d : described == null ? new ArrayList<Map<String, Object>>() : described) {
                        if (!names.contains(str(d.get("info")))) names.add(str(d.get("info")));
                    }
                } catch (RuntimeException notJson) {
                    // an order without descriptions
                }
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (String name : names) {
            if (!name.contains(text)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", name);
            list.add(item);
        }
        return list;
    }

    /** The reference hour prices of a project (seed "orders.ref_hour_prices"). */
    private static List<Map<String, Object>> refHourPrices(BackendServer s, String subject) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> ref : seedList(s, "ref_hour_prices")) {
            if (!subject.equals(ref.get("subject"))) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("subject_name", ref.get("subject_name"));
            item.put("price", ref.get("price"));
            list.add(item);
        }
        return list;
    }

    /** The parts catalogue's part of this name, or null. */
    private static Map<String, Object> catalogPart(BackendServer s, String name) {
        for (Map<String, Object> part : seedList(s, "parts")) {
            if (part.get("name").equals(name)) return part;
        }
        return null;
    }

    /** A "yyyy-MM-dd HH:mm:ss" time as epoch seconds (0 when it isn't one). */
    private static long epochSeconds(String time) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static String str(Object value) {
        return value == null ? "" : value.toString();
    }

    /** The server's clock in seconds: the "order_clock" record's time, else now. */
    static long serverTime(BackendServer s) {
        Map<String, Object> clock = s.first("order_clock", r -> r.get("time") != null);
        return clock == null ? System.currentTimeMillis() / 1000 : ((Number) clock.get("time")).longValue();
    }

    /** The vehicle registry's car of a plate: the seed file's, else one a store saved with its VIN; or null. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> registeredCar(BackendServer s, String plate) {
        for (Object o : (List<?>) ((Map<?, ?>) s.seed.get("orders")).get("vehicles")) {
            if (plate.equals(((Map<?, ?>) o).get("car_number"))) return (Map<String, Object>) o;
        }
        for (String table : new String[]{"tmp_car", "car"}) {
            Map<String, Object> car = s.first(table, r -> plate.equals(r.get("car_number")) && !empty((String) r.get("vin")));
            if (car != null) return car;
        }
        return null;
    }

    /** The order screens' record ("tmp_user") of a customer of the store's customer tab, made on first use. */
    private static Map<String, Object> orderCustomer(BackendServer s, Map<String, Object> customer) {
        Map<String, Object> user = s.first("tmp_user", r -> customer.get("store_id").equals(r.get("store_id"))
                && customer.get("mobile").equals(r.get("mobile")));
        if (user == null) {
            user = new LinkedHashMap<>();
            user.put("store_id", customer.get("store_id"));
            user.put("tmp_user_id", s.table("tmp_user").size() + 1);
            user.put("mobile", customer.get("mobile"));
            s.table("tmp_user").add(user);
        }
        user.put("store_alias", customer.get("store_alias"));
        user.put("sex", customer.getOrDefault("sex", "1"));
        user.put("user_store_code", customer.get("user_store_code"));
        return user;
    }

    /** The lookup's user (UserInfo): the plate, and the car's data and id when it was saved. */
    private static Map<String, Object> userInfo(BackendServer s, Object storeId, String plate,
                                                Map<String, Object> car) {
        Map<String, Object> carInfo = new LinkedHashMap<>();
        carInfo.put("car_number", plate);
        Map<String, Object> user = new LinkedHashMap<>();
        if (car != null) {
            for (String field : CAR_FIELDS) carInfo.put(field, car.get(field));
            carInfo.put("VIN", car.get("vin"));
            carInfo.put("tmp_car_id", car.get("tmp_car_id"));
            user.put("car_id", car.get("tmp_car_id"));
            // The customer of its last order.
            Map<String, Object> customer = s.first("tmp_user", r -> storeId.equals(r.get("store_id"))
                    && r.get("tmp_user_id").equals(car.get("tmp_user_id")));
            if (customer != null) {
                user.put("tmp_user_id", customer.get("tmp_user_id"));
                user.put("store_alias", customer.get("store_alias"));
                user.put("mobile", customer.get("mobile"));
                user.put("sex", "2".equals(customer.get("sex")) ? "女" : "男");
            }
            user.put("is_temp", "1");
            user.put("plate_color", car.get("plate_color"));
            int visits = 0;
            String last = null;
            for (Map<String, Object> order : s.ofStore("order", storeId)) {
                if (!plate.equals(order.get("car_number"))) continue;
                visits++;
                if (last == null) last = (String) order.get("create_time");
            }
            user.put("repair_num", String.valueOf(visits));
            user.put("last_time", last == null ? "" : last);
        }
        // Texts the lookup doesn't know are answered empty, as the app reads them.
        user.putIfAbsent("store_alias", "");
        user.putIfAbsent("mobile", "");
        user.putIfAbsent("sex", "");
        user.put("car_info", carInfo);
        return user;
    }
}
