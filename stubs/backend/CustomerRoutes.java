// Part of the backend stand-in (see BackendServer): the store's customers, for the logged-in
// staff: adding and editing a customer (NewUserFragment), the customer tab's list by level and the
// search by text or label (CustomerFragment, CustomerListFragment, UserSearchFragment), a
// customer's detail and cars (UserDetailsFragment), the customer's level (the level dialog and
// the automatic level), and the store's labels and a customer's labels (LabelFragment,
// LableEditFragment).
//
// Data, records by table name, each carrying its store_id:
//   "customer"  user_store_code, store_alias (name), mobile, id_card, sex ("1" man, "2" woman),
//               birthday, consume_type (level "0" A ... "3" D), consume_status ("0" automatic,
//               "1" set by hand), nation, address, avatar, is_follow, labels (list of label ids)
//   "car"       car_id, user_store_code, and the fields of ShowCarInfoBean.DataBean (car_number,
//               vin, car_brand, car_type, cars_spec, ...)
//   "label"     id, label
// Reference data (seed.json, key "customer"): level_settings, the choices of the level dialog.
package backend;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.empty;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.page;
import static backend.BackendServer.pages;
import static backend.BackendServer.number;
import static backend.BackendServer.signedIn;

final class CustomerRoutes {

    private CustomerRoutes() {
    }

    /** The fields a car keeps, as the app's car beans name them. */
    private static final String[] CAR_FIELDS = {"spec_id", "tid", "car_brand", "car_type", "cars_spec",
            "car_body_color", "register_date", "issue_date", "model", "use_character", "address", "owner",
            "images", "brand_images", "car_number", "vin", "engine_number", "cartype", "plate_color"};

    static void register(BackendServer s) {
        // CustomerFragment, CustomerListFragment, UserSearchFragment (UserBean): the store's
        // customers of a level (type "0".."3", "4" all), by a text in the name, mobile number or
        // a car's plate (kw), or by a label's id (kw with label "1"); with the counts by level.
        s.route("/customer/customer_list", signedIn((p, staff) -> {
            List<Map<String, Object>> all = s.ofStore("customer", staff.get("store_id"));
            String type = p.getOrDefault("type", "4");
            String kw = p.get("kw") == null ? "" : p.get("kw").trim();
            boolean byLabel = "1".equals(p.get("label"));
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> c : all) {
                if (!"4".equals(type) && !type.equals(c.get("consume_type"))) continue;
                List<Map<String, Object>> cars = carsOf(s, c);
                if (!kw.isEmpty()) {
                    if (byLabel) {
                        if (!labelIds(c).contains(kw)) continue;
                    } else if (!matches(c, cars, kw)) {
                        continue;
                    }
                }
                items.add(listItem(c, cars));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            for (int i = 0; i <= 3; i++) {
                int n = 0;
                for (Map<String, Object> c : all) if (String.valueOf(i).equals(c.get("consume_type"))) n++;
                data.put("count" + i, String.valueOf(n));
            }
            data.put("count4", String.valueOf(all.size()));
            data.put("customerlist", page(items, p));
            data.put("all_page", pages(items.size(), number(p.get("pagesize"), 10)));
            return ok(data);
        }));

        // NewUserFragment: adds a customer (with at most the one car of car_info and the labels'
        // ids of label) or, with user_store_code, saves a customer's details and level.
        s.route("/customer/add_customer", signedIn((p, staff) -> {
            if (empty(p.get("store_alias"))) return fail("请填写客户姓名");
            String mobile = p.get("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) return fail("请填写正确的手机号");
            String code = p.get("user_store_code");
            Map<String, Object> other = s.first("customer", r -> r.get("store_id").equals(staff.get("store_id"))
                    && mobile.equals(r.get("mobile")));
            Map<String, Object> customer;
            if (empty(code)) {
                if (other != null) return fail("该手机号的客户已存在");
                customer = new LinkedHashMap<>();
                customer.put("store_id", staff.get("store_id"));
                customer.put("user_store_code", s.newId());
                customer.put("consume_type", "2");
                customer.put("consume_status", "0");
                customer.put("nation", "");
                customer.put("address", "");
                customer.put("avatar", "");
                customer.put("is_follow", "0");
                customer.put("labels", new ArrayList<String>());
                s.table("customer").add(customer);
                if (!empty(p.get("car_info"))) {
                    List<Map<String, Object>> cars = s.gson().fromJson(p.get("car_info"),
                            new TypeToken<List<Map<String, Object>>>() {}.getType());
                    for (Map<String, Object> car : cars) addCar(s, customer, car);
                }
                if (!empty(p.get("label"))) {
                    for (String id : p.get("label").split(",")) labelIds(customer).add(id.trim());
                }
            } else {
                customer = customer(s, staff, code);
                if (customer == null) return fail("客户不存在");
                if (other != null && other != customer) return fail("该手机号的客户已存在");
            }
            customer.put("store_alias", p.get("store_alias").trim());
            customer.put("mobile", mobile);
            customer.put("birthday", "null".equals(p.get("birthday")) ? "" : p.get("birthday"));
            customer.put("id_card", "null".equals(p.get("id_card")) ? "" : p.get("id_card"));
            // The app sends "" for what was not chosen (putNonNull).
            if (!empty(p.get("sex"))) customer.put("sex", p.get("sex"));
            if (!empty(p.get("consume_type"))) customer.put("consume_type", p.get("consume_type"));
            if (!empty(p.get("consume_status"))) customer.put("consume_status", p.get("consume_status"));
            return ok(null);
        }));

        // UserDetailsFragment (CustomerDetailBean): a customer, their labels and cars.
        s.route("/customer/customer_detail", signedIn((p, staff) -> {
            Map<String, Object> c = customer(s, staff, p.get("user_store_code"));
            if (c == null) return fail("客户不存在");
            Map<String, Object> data = new LinkedHashMap<>();
            for (String key : new String[]{"consume_type", "store_alias", "mobile", "id_card", "sex", "birthday",
                    "user_store_code", "consume_status", "nation", "address", "avatar"}) {
                data.put(key, c.get(key));
            }
            List<Map<String, Object>> labels = new ArrayList<>();
            for (Map<String, Object> label : labelsOf(s, c)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("label", label.get("label"));
                labels.add(item);
            }
            data.put("label", labels);
            List<Map<String, Object>> cars = new ArrayList<>();
            for (Map<String, Object> car : carsOf(s, c)) cars.add(carItem(car));
            data.put("user_cars", cars);
            return ok(data);
        }));

        // UserDetailsFragment (CustomerCarListBean): a page of a customer's cars.
        s.route("/customer/customer_car_list", signedIn((p, staff) -> {
            Map<String, Object> c = customer(s, staff, p.get("user_store_code"));
            if (c == null) return fail("客户不存在");
            List<Map<String, Object>> cars = new ArrayList<>();
            for (Map<String, Object> car : carsOf(s, c)) cars.add(carItem(car));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("car_list", page(cars, p));
            data.put("all_page", String.valueOf(pages(cars.size(), number(p.get("pagesize"), 10))));
            return ok(data);
        }));

        // NewUserFragment's level dialog (UserSettingClassBean): the levels A-D and "automatic",
        // from the seed file.
        s.route("/user_level/level/get_userlevel_settings_tc", signedIn((p, staff) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object o : (List<?>) ((Map<?, ?>) s.seed.get("customer")).get("level_settings")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.putAll((Map<String, Object>) o);
                item.put("choose", false);
                list.add(item);
            }
            return ok(list);
        }));

        // NewUserFragment's "automatic" level (UpdateUserLevelBean): the level the customer's
        // orders give (orders of their cars' plates): 5 or more A, 2 or more B, else C.
        s.route("/user_level/level/update_userlevel", signedIn((p, staff) -> {
            Map<String, Object> c = customer(s, staff, p.get("user_store_code"));
            if (c == null) return fail("客户不存在");
            int orders = 0;
            for (Map<String, Object> car : carsOf(s, c)) {
                for (Map<String, Object> order : s.ofStore("order", staff.get("store_id"))) {
                    if (car.get("car_number") != null && car.get("car_number").equals(order.get("car_number"))) orders++;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("level", orders >= 5 ? "0" : orders >= 2 ? "1" : "2");
            return ok(data);
        }));

        // LabelFragment, UserSearchFragment (LabelBean, StoreLableBean): the store's labels.
        s.route("/label/label/store_label", signedIn((p, staff) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> label : s.ofStore("label", staff.get("store_id"))) list.add(0, label);
            return ok(list);
        }));

        // LabelFragment, LableEditFragment (AddLabelBean): adds a label to the store.
        s.route("/label/label/add_store_label", signedIn((p, staff) -> {
            String name = p.get("label_name") == null ? "" : p.get("label_name").trim();
            if (name.isEmpty()) return fail("请输入标签名称");
            if (s.first("label", r -> r.get("store_id").equals(staff.get("store_id")) && name.equals(r.get("label"))) != null) {
                return fail("标签已存在");
            }
            Map<String, Object> label = new LinkedHashMap<>();
            label.put("store_id", staff.get("store_id"));
            label.put("id", s.newId());
            label.put("label", name);
            s.table("label").add(label);
            return ok(label);
        }));

        // LableEditFragment (GetLableBean): a customer's labels and the store's.
        s.route("/label/label/get_user_label", signedIn((p, staff) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            Map<String, Object> c = customer(s, staff, p.get("user_store_code"));
            data.put("user_label", c == null ? new ArrayList<>() : labelsOf(s, c));
            List<Map<String, Object>> store = new ArrayList<>();
            for (Map<String, Object> label : s.ofStore("label", staff.get("store_id"))) store.add(0, label);
            data.put("store_label", store);
            return ok(data);
        }));

        // LableEditFragment: sets a customer's labels, label_name a JSON list of {id, label}.
        s.route("/label/label/add_user_label", signedIn((p, staff) -> {
            Map<String, Object> c = customer(s, staff, p.get("user_store_code"));
            if (c == null) return fail("客户不存在");
            List<Map<String, Object>> chosen = empty(p.get("label_name")) ? new ArrayList<>()
                    : s.gson().fromJson(p.get("label_name"), new TypeToken<List<Map<String, Object>>>() {}.getType());
            List<String> ids = labelIds(c);
            ids.clear();
            for (Map<String, Object> label : chosen) ids.add(String.valueOf(label.get("id")));
            return ok(null);
        }));
    }

    /** A customer of the staff's store, or null. */
    static Map<String, Object> customer(BackendServer s, Map<String, Object> staff, String code) {
        return s.first("customer", r -> r.get("store_id").equals(staff.get("store_id"))
                && r.get("user_store_code").equals(code));
    }

    /** A customer's cars, oldest first. */
    static List<Map<String, Object>> carsOf(BackendServer s, Map<String, Object> customer) {
        List<Map<String, Object>> cars = new ArrayList<>();
        for (Map<String, Object> car : s.table("car")) {
            if (customer.get("user_store_code").equals(car.get("user_store_code"))) cars.add(car);
        }
        return cars;
    }

    /** Stores a car for a customer, from the fields the app sent. */
    static Map<String, Object> addCar(BackendServer s, Map<String, Object> customer, Map<String, ?> fields) {
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("store_id", customer.get("store_id"));
        car.put("car_id", s.newId());
        car.put("user_store_code", customer.get("user_store_code"));
        for (String key : CAR_FIELDS) {
            Object value = fields.get(key);
            car.put(key, value == null ? "" : String.valueOf(value));
        }
        s.table("car").add(car);
        return car;
    }

    @SuppressWarnings("unchecked")
    static List<String> labelIds(Map<String, Object> customer) {
        return (List<String>) customer.get("labels");
    }

    /** A customer's labels ({id, label, store_id}) that the store still has. */
    static List<Map<String, Object>> labelsOf(BackendServer s, Map<String, Object> customer) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : labelIds(customer)) {
            Map<String, Object> label = s.first("label", r -> r.get("id").equals(id));
            if (label != null) list.add(label);
        }
        return list;
    }

    private static boolean matches(Map<String, Object> c, List<Map<String, Object>> cars, String kw) {
        String k = kw.toUpperCase();
        if (String.valueOf(c.get("store_alias")).toUpperCase().contains(k)) return true;
        if (String.valueOf(c.get("mobile")).contains(k)) return true;
        for (Map<String, Object> car : cars) {
            if (String.valueOf(car.get("car_number")).toUpperCase().contains(k)) return true;
        }
        return false;
    }

    /** A customer as the lists show it (UserBean's customerlist): with their first car. */
    private static Map<String, Object> listItem(Map<String, Object> c, List<Map<String, Object>> cars) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("user_store_code", c.get("user_store_code"));
        item.put("store_alias", c.get("store_alias"));
        Map<String, Object> car = cars.isEmpty() ? null : cars.get(0);
        item.put("car_number", car == null ? "" : car.get("car_number"));
        item.put("plate_color", car == null ? "" : car.get("plate_color"));
        item.put("car_type", car == null ? "" : car.get("car_brand") + " " + car.get("car_type"));
        item.put("car_count", String.valueOf(cars.size()));
        item.put("consume_type", c.get("consume_type"));
        item.put("is_follow", c.get("is_follow"));
        return item;
    }

    /** A car as the customer's car lists show it (CustomerCarListBean's car_list). */
    private static Map<String, Object> carItem(Map<String, Object> car) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("car_id", car.get("car_id"));
        item.put("car_number", car.get("car_number"));
        item.put("plate_color", car.get("plate_color"));
        item.put("brand_img", car.get("brand_images"));
        item.put("car_brand", car.get("car_brand"));
        item.put("cars_spec", car.get("cars_spec"));
        return item;
    }
}
