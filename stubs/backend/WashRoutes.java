// Part of the backend stand-in (see BackendServer): wash and beauty orders, for the logged-in
// staff's store: the store's own wash projects (WashBeautyOrderFragment, AddProjectFragment) with
// the seed file's categories and seat classes ("wash.categories", "wash.car_seats"), its goods
// (AddNewGoodsFragment), the wash order the quotation creates (QuotationConfirmFragment), and a
// work order's detail and items (SeeWorkOrderFragment). Orders go into HomeRoutes' table "order"
// with type "2", so the lists and the settlement and release of OrderRoutes take them as they
// take repair orders.
//   "wash_sub"  store_id, id, name, fee, category, seat (the seat class's name), seat_type (its
//               id), hour: the store's wash projects
//   "commodity" store_id, id, name, price: goods the store added
// An order here keeps sub (its projects: id, subject, subject_id, hour, fee, reality_fee,
// sub_type, sub_nature) and sell_parts (its goods: id, cname, count, fee, reality_fee, parts_id,
// sub_nature), and description; its amount is their price (a good's times its count).
// Packages (SmartPackageFragment, FlowPacketDetailFragment, QuickCarEquityFragment): the seed
// file's services with their packets ("wash.services") and smart packages ("wash.packages", an
// add-on's count_name and count: the right it adds); buying one stores a charge that stays unpaid
// until WeChat's server tells of it paid (/package_charge/wxpay_notify, a test-side call, never the
// app's); then the store gets what it bought: a 闪查车 packet's quick checks (OrderRoutes'
// "quick_check"), a 速集客 packet's activities (CollectRoutes' "collect_package"), a smart package's
// rights and its add-on's (WalletRoutes' "store_right", grown by name):
//   "package_charge" store_id, charge_id, package_id, child_package_id, name, price, prepay_id,
//               status ("0" unpaid, "1" paid), create_time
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

final class WashRoutes {

    private WashRoutes() {
    }

    static void register(BackendServer s) {
        // WashBeautyOrderFragment (WashBeautyProjectBean): the store's wash projects.
        s.route("/order/wash_sub", signedIn((p, staff) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> sub : s.table("wash_sub")) {
                if (!staff.get("store_id").equals(sub.get("store_id"))) continue;
                Map<String, Object> item = new LinkedHashMap<>(sub);
                item.remove("store_id");
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return ok(data);
        }));
        s.route("/order/del_wash_sub", signedIn((p, staff) -> {
            if (!s.table("wash_sub").remove(washSub(s, staff, p.get("id")))) return fail("项目不存在");
            return ok(new LinkedHashMap<>());
        }));

        // AddProjectFragment (SubTypeBean, CarSeatBean): the categories and seat classes to choose.
        s.route("/order/sub_type", signedIn((p, staff) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("category", seed(s).get("categories"));
            return ok(data);
        }));
        s.route("/order/cars_seat", signedIn((p, staff) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("cars_seat", seed(s).get("car_seats"));
            return ok(data);
        }));

        // AddProjectFragment: a new wash project (type "2"); data is its id.
        s.route("/order/add_subject", signedIn((p, staff) -> {
            Map<String, Object> sub = new LinkedHashMap<>();
            sub.put("store_id", staff.get("store_id"));
            sub.put("id", String.valueOf(s.table("wash_sub").size() + 1));
            for (Map<String, Object> other : s.table("wash_sub")) {
                sub.put("id", String.valueOf(Math.max(Integer.parseInt((String) sub.get("id")),
                        Integer.parseInt((String) other.get("id")) + 1)));
            }
            String error = fill(s, sub, p, p.get("category"));
            if (error != null) return fail(error);
            sub.put("hour", "1");
            s.table("wash_sub").add(sub);
            return ok(sub.get("id"));
        }));
        s.route("/order/edit_wash_sub", signedIn((p, staff) -> {
            Map<String, Object> sub = washSub(s, staff, p.get("id"));
            if (sub == null) return fail("项目不存在");
            Map<String, Object> edited = new LinkedHashMap<>(sub);
            String error = fill(s, edited, p, p.get("category"));
            if (error != null) return fail(error);
            sub.putAll(edited);
            return ok(new LinkedHashMap<>());
        }));

        // AddNewGoodsFragment: a good of the store (name, price); data.id is its id.
        s.route("/order/add_commodity", signedIn((p, staff) -> {
            String name = p.getOrDefault("name", "").trim();
            if (name.isEmpty()) return fail("请输入商品名称");
            if (price(p.get("price")) == null) return fail("请输入正确的商品金额");
            Map<String, Object> good = new LinkedHashMap<>();
            good.put("store_id", staff.get("store_id"));
            good.put("id", String.valueOf(s.table("commodity").size() + 1));
            good.put("name", name);
            good.put("price", money(price(p.get("price"))));
            s.table("commodity").add(good);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", good.get("id"));
            return ok(data);
        }));

        // QuotationConfirmFragment: opens a wash order (info: ConfirmPriceBean's JSON) for the car
        // and customer chosen before, to settle ("0").
        s.route("/order/create_wash", signedIn((p, staff) -> {
            Map<String, Object> info;
            try {
                info = s.gson().fromJson(p.get("info"), new TypeToken<Map<String, Object>>() {}.getType());
            } catch (RuntimeException e) {
                return fail("工单格式错误");
            }
            if (info == null || !(info.get("sub") instanceof List) || ((List<?>) info.get("sub")).isEmpty()) {
                return fail("请至少选择一个项目");
            }
            Object storeId = staff.get("store_id");
            String carId = text(info.get("tmp_car_id"));
            Map<String, Object> car = s.first("tmp_car", r -> storeId.equals(r.get("store_id"))
                    && !carId.isEmpty() && carId.equals(String.valueOf(r.get("tmp_car_id"))));
            // The customer: a new one's tmp_user_id, or a store customer's user_store_id (the id of
            // its record there, as OrderRoutes answers it).
            String tmpUserId = text(info.get("tmp_user_id"));
            String userId = tmpUserId.isEmpty() || "0".equals(tmpUserId) ? text(info.get("user_store_id")) : tmpUserId;
            Map<String, Object> user = s.first("tmp_user", r -> storeId.equals(r.get("store_id"))
                    && !userId.isEmpty() && userId.equals(String.valueOf(r.get("tmp_user_id"))));
            if (car != null && user != null) car.put("tmp_user_id", user.get("tmp_user_id"));
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("store_id", storeId);
            order.put("ordercode", "XC" + BackendServer.now().replaceAll("\\D", "") + (s.table("order").size() + 1));
            order.put("type", "2");
            order.put("status", "0");
            order.put("create_time", BackendServer.now());
            order.put("car_number", car != null ? car.get("car_number") : text(info.get("car_number")));
            order.put("plate_color", car == null ? "" : car.get("plate_color"));
            order.put("car_brand", car == null ? "" : car.get("car_brand"));
            order.put("car_type", car == null ? "" : car.get("car_type"));
            order.put("brand_img", "");
            order.put("store_alias", user == null ? "" : user.get("store_alias"));
            order.put("mobile", user == null ? "" : user.get("mobile"));
            order.put("tmp_car_id", car == null ? "" : car.get("tmp_car_id"));
            order.put("tmp_user_id", user == null ? 0 : user.get("tmp_user_id"));
            order.put("seller", staff.get("real_name"));
            order.put("description", text(info.get("description")));
            String error = items(order, (List<?>) info.get("sub"), info.get("parts") instanceof List
                    ? (List<?>) info.get("parts") : new ArrayList<>());
            if (error != null) return fail(error);
            s.table("order").add(order);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ordercode", order.get("ordercode"));
            return ok(data);
        }));

        // SeeWorkOrderFragment (OrderDetailBean): an order of the store with its projects
        // (subject; other_sub: none kept apart here) and goods (parts).
        s.route("/order/order_detail", signedIn((p, staff) -> {
            Map<String, Object> order = order(s, staff, p.get("ordercode"));
            if (order == null) return fail("工单不存在");
            Map<String, Object> car = s.first("tmp_car", r -> staff.get("store_id").equals(r.get("store_id"))
                    && String.valueOf(r.get("tmp_car_id")).equals(String.valueOf(order.get("tmp_car_id"))));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("orderid", order.get("ordercode"));
            info.put("ordercode", order.get("ordercode"));
            info.put("status", order.get("status"));
            info.put("price", order.get("amount"));
            info.put("create_time", order.get("create_time"));
            for (String field : new String[]{"car_number", "car_brand", "car_type", "brand_img", "store_alias",
                    "mobile", "description", "repair_mileage", "pay_time", "pay_operator"}) {
                info.put(field, order.get(field) == null ? "" : String.valueOf(order.get(field)));
            }
            info.put("VIN", car == null ? "" : car.get("vin"));
            info.put("engine_number", car == null ? "" : car.get("engine_number"));
            info.put("car_id", car == null ? "" : car.get("tmp_car_id"));
            info.put("repairtype", order.get("type"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_info", info);
            data.put("subject", order.get("sub") instanceof List ? order.get("sub") : new ArrayList<>());
            data.put("other_sub", new ArrayList<>());
            data.put("parts", order.get("sell_parts") instanceof List ? order.get("sell_parts") : new ArrayList<>());
            return ok(data);
        }));

        // SeeWorkOrderFragment: saves the projects and goods of an order waiting to be settled
        // (info: EditSubPartsBean's JSON); its amount becomes their price.
        s.route("/order/wash_sub_parts", signedIn((p, staff) -> {
            Map<String, Object> order = order(s, staff, p.get("ordercode"));
            if (order == null) return fail("工单不存在");
            if (!"0".equals(order.get("status"))) return fail("工单已结算");
            Map<String, Object> info;
            try {
                info = s.gson().fromJson(p.get("info"), new TypeToken<Map<String, Object>>() {}.getType());
            } catch (RuntimeException e) {
                return fail("项目格式错误");
            }
            if (info == null) return fail("项目格式错误");
            String error = items(order, info.get("subject") instanceof List ? (List<?>) info.get("subject") : new ArrayList<>(),
                    info.get("parts") instanceof List ? (List<?>) info.get("parts") : new ArrayList<>());
            return error != null ? fail(error) : ok(new LinkedHashMap<>());
        }));
        registerPackages(s);
    }

    /** The packages' routes. */
    @SuppressWarnings("unchecked")
    static void registerPackages(BackendServer s) {
        // SmartPackageFragment, FlowPacketDetailFragment (SmartPkgServiceBean): the services.
        s.route("/package/get_service_list", signedIn((p, staff) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object o : (List<?>) seed(s).get("services")) {
                Map<String, Object> item = new LinkedHashMap<>((Map<String, Object>) o);
                item.remove("detail");
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return ok(data);
        }));
        // FlowPacketDetailFragment, QuickCarEquityFragment (FlowPacketDetailBean): a service's
        // packets, rights and introduction.
        s.route("/package/get_service_detail", signedIn((p, staff) -> {
            for (Object o : (List<?>) seed(s).get("services")) {
                Map<?, ?> service = (Map<?, ?>) o;
                if (service.get("type_id").equals(p.get("type_id")) && service.get("service_type").equals(p.get("service_type"))) {
                    return ok(service.get("detail"));
                }
            }
            return fail("服务不存在");
        }));
        // SmartPackageFragment (SmartPackageListBean): the smart packages with their add-ons.
        s.route("/package/get_package_list", signedIn((p, staff) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", seed(s).get("packages"));
            return ok(data);
        }));
        // SmartPackageFragment, FlowPacketDetailFragment (PayPackageBean): a charge for a packet,
        // or a smart package with its chosen add-on, and the WeChat pay request's parameters.
        s.route("/package_charge/pay_package", signedIn((p, staff) -> {
            String id = p.getOrDefault("package_id", "");
            String childId = p.getOrDefault("child_package_id", "");
            String name = null;
            double price = 0;
            for (Object o : (List<?>) seed(s).get("services")) {
                for (Object d : (List<?>) ((Map<?, ?>) ((Map<?, ?>) o).get("detail")).get("detail")) {
                    if (((Map<?, ?>) d).get("package_id").equals(id) && childId.isEmpty()) {
                        name = (String) ((Map<?, ?>) d).get("name");
                        price = price(((Map<?, ?>) d).get("now_price"));
                    }
                }
            }
            for (Object o : (List<?>) seed(s).get("packages")) {
                Map<?, ?> pkg = (Map<?, ?>) o;
                if (!pkg.get("package_id").equals(id)) continue;
                name = (String) pkg.get("package_name");
                price = price(pkg.get("now_price"));
                boolean found = childId.isEmpty();
                for (Object c : (List<?>) pkg.get("child")) {
                    if (((Map<?, ?>) c).get("package_id").equals(childId)) {
                        price += price(((Map<?, ?>) c).get("now_price"));
                        found = true;
                    }
                }
                if (!found) name = null;
            }
            if (name == null) return fail("套餐不存在");
            Map<String, Object> charge = new LinkedHashMap<>();
            charge.put("store_id", staff.get("store_id"));
            charge.put("charge_id", String.valueOf(s.table("package_charge").size() + 1));
            charge.put("package_id", id);
            charge.put("child_package_id", childId);
            charge.put("name", name);
            charge.put("price", money(price));
            charge.put("prepay_id", "wx" + s.newId());
            charge.put("status", "0");
            charge.put("create_time", BackendServer.now());
            s.table("package_charge").add(charge);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("appid", "YOUR_WX_APP_ID");
            data.put("mch_id", "1900000109");
            data.put("prepay_id", charge.get("prepay_id"));
            data.put("nonce_str", s.newId());
            data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.put("sign", s.newId().toUpperCase());
            return ok(data);
        }));

        // WeChat's server (not the app) tells of a paid charge by its prepay_id: the store gets the
        // packet's quick checks or activities, or the smart package's rights and its add-on's.
        s.route("/package_charge/wxpay_notify", (p, staff) -> {
            Map<String, Object> charge = s.first("package_charge", r -> "0".equals(r.get("status"))
                    && text(r.get("prepay_id")).equals(p.get("prepay_id")));
            if (charge == null) return fail("订单不存在");
            charge.put("status", "1");
            Object storeId = charge.get("store_id");
            for (Object o : (List<?>) seed(s).get("services")) {
                for (Object d : (List<?>) ((Map<?, ?>) ((Map<?, ?>) o).get("detail")).get("detail")) {
                    if (!((Map<?, ?>) d).get("package_id").equals(charge.get("package_id"))) continue;
                    int num = number(((Map<?, ?>) d).get("num"));
                    if ("1".equals(((Map<?, ?>) o).get("type_id"))) {
                        Map<String, Object> credits = OrderRoutes.quickCredits(s, storeId);
                        credits.put("num", number(credits.get("num")) + num);
                    } else {
                        s.table("collect_package").add(new LinkedHashMap<>(Map.of("store_id", storeId, "count", num)));
                    }
                }
            }
            for (Object o : (List<?>) seed(s).get("packages")) {
                Map<?, ?> pkg = (Map<?, ?>) o;
                if (!pkg.get("package_id").equals(charge.get("package_id"))) continue;
                for (Object c : (List<?>) pkg.get("count_detail")) grow(s, storeId, (Map<?, ?>) c);
                for (Object c : (List<?>) pkg.get("child")) {
                    if (((Map<?, ?>) c).get("package_id").equals(charge.get("child_package_id"))) grow(s, storeId, (Map<?, ?>) c);
                }
            }
            return ok(null);
        });
    }

    /** Grows the store's right of the count's name ("store_right") by its count, made when it has none. */
    private static void grow(BackendServer s, Object storeId, Map<?, ?> count) {
        String name = text(count.get("count_name"));
        Map<String, Object> right = s.first("store_right", r -> storeId.equals(r.get("store_id")) && name.equals(r.get("name")));
        if (right == null) {
            right = new LinkedHashMap<>(Map.of("store_id", storeId, "name", name, "img", text(count.get("img")), "count", "0",
                    "limit", count.containsKey("limit") ? text(count.get("limit")) : "0"));
            s.table("store_right").add(right);
        }
        right.put("count", String.valueOf(number(right.get("count")) + number(count.get("count"))));
    }

    /**
     * Sets an order's projects and goods as the app sent them (a new one, id 0, gets the next id),
     * and its amount; answers what is wrong with them, or null.
     */
    private static String items(Map<String, Object> order, List<?> subs, List<?> parts) {
        List<Object> subjects = new ArrayList<>();
        List<Object> goods = new ArrayList<>();
        double total = 0;
        int next = 1;
        for (Object o : subs) next = Math.max(next, number(((Map<?, ?>) o).get("id")) + 1);
        for (Object o : parts) next = Math.max(next, number(((Map<?, ?>) o).get("id")) + 1);
        for (Object o : subs) {
            Map<?, ?> sub = (Map<?, ?>) o;
            Double fee = price(sub.get("reality_fee"));
            if (empty(text(sub.get("subject"))) || fee == null) return "请确认项目名称和金额";
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", String.valueOf(number(sub.get("id")) > 0 ? number(sub.get("id")) : next++));
            item.put("subject", text(sub.get("subject")));
            item.put("subject_id", String.valueOf(number(sub.get("subject_id"))));
            item.put("hour", empty(text(sub.get("hour"))) ? "1" : text(sub.get("hour")));
            item.put("fee", money(price(sub.get("fee")) == null ? fee : price(sub.get("fee"))));
            item.put("reality_fee", money(fee));
            item.put("sub_type", String.valueOf(number(sub.get("sub_type"))));
            item.put("sub_nature", empty(text(sub.get("sub_nature"))) ? "自费" : text(sub.get("sub_nature")));
            subjects.add(item);
            total += fee;
        }
        for (Object o : parts) {
            Map<?, ?> part = (Map<?, ?>) o;
            Double fee = price(part.get("reality_fee"));
            int count = number(part.get("count"));
            if (empty(text(part.get("cname"))) || fee == null || count <= 0) return "请确认商品名称、金额和数量";
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", String.valueOf(number(part.get("id")) > 0 ? number(part.get("id")) : next++));
            item.put("cname", text(part.get("cname")));
            item.put("count", String.valueOf(count));
            item.put("fee", money(price(part.get("fee")) == null ? fee : price(part.get("fee"))));
            item.put("reality_fee", money(fee));
            item.put("parts_id", String.valueOf(number(part.get("parts_id"))));
            item.put("sub_nature", "自费");
            item.put("order_subject_id", "0");
            goods.add(item);
            total += fee * count;
        }
        order.put("sub", subjects);
        order.put("sell_parts", goods);
        order.put("amount", money(total));
        return null;
    }

    /** Sets a wash project's name, fee, category and seat class from the form; the error, or null. */
    private static String fill(BackendServer s, Map<String, Object> sub, Map<String, String> p, String category) {
        String name = p.getOrDefault("name", "").trim();
        if (name.isEmpty()) return "请输入项目名称";
        Double fee = price(p.get("fee"));
        if (fee == null) return "请输入正确的金额";
        if (!((List<?>) seed(s).get("categories")).contains(category)) return "请选择分类";
        Map<?, ?> seat = null;
        for (Object o : (List<?>) seed(s).get("car_seats")) {
            if (((Map<?, ?>) o).get("id").equals(p.get("seat_type"))) seat = (Map<?, ?>) o;
        }
        if (seat == null) return "请选择适用车型";
        sub.put("name", name);
        sub.put("fee", money(fee));
        sub.put("category", category);
        sub.put("seat", seat.get("name"));
        sub.put("seat_type", seat.get("id"));
        return null;
    }

    private static Map<String, Object> washSub(BackendServer s, Map<String, Object> staff, String id) {
        return s.first("wash_sub", r -> staff.get("store_id").equals(r.get("store_id")) && r.get("id").equals(id));
    }

    static Map<String, Object> order(BackendServer s, Map<String, Object> staff, String code) {
        return s.first("order", r -> staff.get("store_id").equals(r.get("store_id"))
                && r.get("ordercode").equals(code));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> seed(BackendServer s) {
        return (Map<String, Object>) s.seed.get("wash");
    }

    /** A price that is 0 or more, or null. */
    private static Double price(Object value) {
        try {
            double d = Double.parseDouble(text(value));
            return d >= 0 ? d : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A whole number of the JSON (numbers arrive as 3.0, or as text), 0 for none. */
    private static int number(Object value) {
        try {
            return (int) Double.parseDouble(text(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String text(Object value) {
        if (value == null) return "";
        if (value instanceof Number && ((Number) value).doubleValue() == Math.rint(((Number) value).doubleValue())) {
            return String.valueOf(((Number) value).longValue());
        }
        return value.toString().trim();
    }

    static String money(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }
}
