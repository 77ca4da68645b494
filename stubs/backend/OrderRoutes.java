// Part of the backend stand-in (see BackendServer): opening an order from a plate, for the
// logged-in staff's store: the plate's lookup (InputPlateFragment), the store's quick-check
// credits, the car's repair history, and the temporary car and customer the vehicle screen
// (LicencePlateFragment) creates. Orders are kept in HomeRoutes' table "order" (its fields in
// BackendServer's table comment), so the work station's and order management's lists
// (/order/order_list) show them.
//   "tmp_car"  store_id, tmp_car_id, car_number, plate_color, vin, car_body_color, car_brand,
//              car_type, cars_spec, spec_id, tid, engine_number: the cars create_tmpcar saved
//              and tmp_user_id, the customer of its last order
//   "tmp_user" store_id, tmp_user_id, store_alias, mobile, sex: customers create_tmpuser saved
//   "quick_check" store_id, num: the store's quick-check credits (none until bought)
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
                    inShop.add(order);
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
            return ok(data);
        }));

        // LicencePlateFragment, MaintainFragment (RepairRatetBean): the plate's earlier repair
        // orders in this store, newest first.
        s.route("/order/order_hissub", signedIn((p, staff) -> {
            String plate = p.getOrDefault("car_number", "").trim().toUpperCase();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> order : s.ofStore("order", staff.get("store_id"))) {
                if (!plate.isEmpty() && plate.equals(order.get("car_number")) && "7".equals(order.get("type"))) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("ordercode", order.get("ordercode"));
                    item.put("create_time", order.get("create_time"));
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
        // MarketThreadFragment (SellerInfoBean): the car's entry sheet when it comes in: its visits
        // to this store; the store keeps no service cycles, activities, warranty, insurance or
        // inspection data of its own, so those show as to be completed.
        s.route("/order/new_seller_info", signedIn((p, staff) -> {
            Map<String, Object> car = carById(s, staff.get("store_id"), p.get("tmp_car_id"));
            int visits = 0;
            if (car != null) {
                for (Map<String, Object> order : s.ofStore("order", staff.get("store_id"))) {
                    if (car.get("car_number").equals(order.get("car_number"))) visits++;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("seller_info_id", 0);
            data.put("count", 0);
            data.put("activity_count", 0);
            data.put("sub_count", 0);
            data.put("sub_fault", 0);
            data.put("his_undone", 0);
            data.put("sub_weizhang", "0");
            data.put("activity_title", "");
            data.put("user_activity_id", "");
            data.put("spec_id", car == null ? "" : car.get("spec_id"));
            data.put("ins_status", 0);
            data.put("ins_expire", "");
            data.put("nianjian_status", 0);
            data.put("nianjian_day", "");
            data.put("erji_status", "0");
            data.put("zhibao_status", "2");
            data.put("erji_select", "0");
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
            return String.format("%.2f", value == null ? 0 : Double.parseDouble(value.toString()));
        } catch (NumberFormatException e) {
            return "0.00";
        }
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
        user.put("car_info", carInfo);
        return user;
    }
}
