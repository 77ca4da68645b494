// Part of the backend stand-in (see BackendServer): the store's customers, for the logged-in
// staff: adding and editing a customer (NewUserFragment), the customer tab's list by level and the
// search by text or label (CustomerFragment, CustomerListFragment, UserSearchFragment), a
// customer's detail and cars (UserDetailsFragment), the customer's level (the level dialog and
// the automatic level), the phone's contacts that are customers (MoreFragment), the level rules
// (UserLevelFragmment, UserLevelEditFragment), the store's labels and a customer's labels
// (LabelFragment, LabelAdapter, LableEditFragment), the car brand, series and model pickers, the
// VIN lookup and adding a car (ScanLicenseFragment), a car's detail, inspection, insurance and
// service history (CarInfoDetailFragment, SelecInsuranceFragment, WXHistoryFragment), and
// used-car valuations (QuickValuationFragment, CYPAssessListFragment).
//
// Data, records by table name, each carrying its store_id:
//   "customer"  user_store_code, store_alias (name), mobile, id_card, sex ("1" man, "2" woman),
//               birthday, consume_type (level "0" A ... "3" D), consume_status ("0" automatic,
//               "1" set by hand), nation, address, avatar, is_follow, labels (list of label ids)
//   "car"       car_id (a whole number), user_store_code, and the fields of ShowCarInfoBean.DataBean
//               (car_number, vin, car_brand, car_type, cars_spec, ...); once set, valid_car_date
//               (inspection), insurance_force, insurance_company (insurers), TCI_expire,
//               VCI_expire, holder_name
//   "label"     id, label
//   "store_levels" cycle ("6" or "12" months), rules (A, B, C: arrival_num, money, if_discount,
//               workhour_dis, part_dis, ximei_dis), made from the seed's level_rules at first
//   "used_car_assess" assess_id, the valuation's car, plate_time, city/area, km, assess_time,
//               price {APrice, BPrice, CPrice} (10,000 yuan), status "1" valued ("0" the app reads as failed)
// A car's service history and last items are the store's orders of its plate (table "order").
// Reference data (seed.json, key "customer"): level_settings (the level dialog's choices);
// level_rules (the levels' rules at first); brands, series, specs (with guide price),
// vin_models (the models of a VIN's maker code), vin_prefixes (the used-car models of a VIN's
// first 8 characters), areas (cities and districts), insurance_companies.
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
        // orders give (orders of their cars' plates): as many as the store's rule of A asks
        // (5 at first) A, as many as B's (2) B, else C.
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
            int a = ((Number) levelRule(s, staff, "A").get("arrival_num")).intValue();
            int b = ((Number) levelRule(s, staff, "B").get("arrival_num")).intValue();
            data.put("level", orders >= a ? "0" : orders >= b ? "1" : "2");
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
        // LabelAdapter: renames a store label (label_id, label_name).
        s.route("/label/label/update_store_label", signedIn((p, staff) -> {
            Map<String, Object> label = storeLabel(s, staff, p.get("label_id"));
            if (label == null) return fail("标签不存在");
            String name = p.get("label_name") == null ? "" : p.get("label_name").trim();
            if (name.isEmpty()) return fail("请输入标签名称");
            Map<String, Object> same = s.first("label", r -> r.get("store_id").equals(staff.get("store_id"))
                    && name.equals(r.get("label")));
            if (same != null && same != label) return fail("标签已存在");
            label.put("label", name);
            return ok(null);
        }));

        // LabelAdapter (LabelNumber): how many of the store's customers carry a label.
        s.route("/label/label/label_user_num", signedIn((p, staff) -> {
            if (storeLabel(s, staff, p.get("label_id")) == null) return fail("标签不存在");
            int n = 0;
            for (Map<String, Object> c : s.ofStore("customer", staff.get("store_id"))) {
                if (labelIds(c).contains(p.get("label_id"))) n++;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user_num", String.valueOf(n));
            return ok(data);
        }));

        // LabelAdapter: deletes a store label, and takes it off the customers who carry it.
        s.route("/label/label/delete_store_label", signedIn((p, staff) -> {
            Map<String, Object> label = storeLabel(s, staff, p.get("label_id"));
            if (label == null) return fail("标签不存在");
            s.table("label").remove(label);
            for (Map<String, Object> c : s.ofStore("customer", staff.get("store_id"))) labelIds(c).remove(p.get("label_id"));
            return ok(null);
        }));

        // MoreFragment (CheckMobileBean): which of the phone's numbers (mobile, a JSON list) are
        // already the store's customers.
        s.route("/customer/store_user/check_local_mobile", signedIn((p, staff) -> {
            List<String> mobiles;
            try {
                mobiles = s.gson().fromJson(p.get("mobile"), new TypeToken<List<String>>() {}.getType());
            } catch (RuntimeException e) {
                return fail("手机号格式错误");
            }
            List<String> known = new ArrayList<>();
            for (Map<String, Object> c : s.ofStore("customer", staff.get("store_id"))) {
                if (mobiles != null && mobiles.contains(c.get("mobile")) && !known.contains(c.get("mobile"))) {
                    known.add((String) c.get("mobile"));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", known);
            return ok(data);
        }));

        // UserLevelFragmment (GETNumberBean): the store's assessment cycle in months ("6", "12").
        s.route("/user_level/level/get_store_userlevel_cycle", signedIn((p, staff) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("cycle", levelSettings(s, staff).get("cycle"));
            return ok(data);
        }));
        s.route("/user_level/level/update_store_cycle", signedIn((p, staff) -> {
            if (!"6".equals(p.get("cycle")) && !"12".equals(p.get("cycle"))) return fail("请选择评定周期");
            levelSettings(s, staff).put("cycle", p.get("cycle"));
            return ok(null);
        }));

        // UserLevelEditFragment (GetLevelDataBean): a level's rule (A, B or C): visits and amount
        // within the cycle, and its discounts (if_discount 1, each at most 10); describe tells
        // the rule in words.
        s.route("/user_level/level/get_level_data", signedIn((p, staff) -> {
            Map<String, Object> rule = levelRule(s, staff, p.get("level"));
            if (rule == null) return fail("等级不存在");
            Map<String, Object> data = new LinkedHashMap<>(rule);
            String cycle = "12".equals(levelSettings(s, staff).get("cycle")) ? "近一年" : "近半年";
            data.put("describe", cycle + "内到店" + rule.get("arrival_num") + "次及以上，且消费满" + rule.get("money") + "元");
            return ok(data);
        }));
        s.route("/user_level/level/update_level_data", signedIn((p, staff) -> {
            Map<String, Object> rule = levelRule(s, staff, p.get("level"));
            if (rule == null) return fail("等级不存在");
            int visits = number(p.get("arrival_num"), -1);
            int money = number(p.get("money"), -1);
            if (visits < 0) return fail("请填写到店次数");
            if (money < 0) return fail("请填写消费金额");
            String[] discounts = {"workhour_dis", "part_dis", "ximei_dis"};
            for (String key : discounts) {
                try {
                    double d = Double.parseDouble(p.get(key));
                    if (d <= 0 || d > 10) return fail("折扣应在0到10之间");
                } catch (RuntimeException e) {
                    return fail("请填写折扣");
                }
            }
            rule.put("arrival_num", visits);
            rule.put("money", money);
            rule.put("if_discount", "1".equals(p.get("if_discount")) ? 1 : 0);
            for (String key : discounts) rule.put(key, p.get(key));
            return ok(null);
        }));

        // CarInfoDetailFragment (GetCarDetailBean): a car of a customer with its owner, labels,
        // insurance, inspection date and the items of its last order (by plate).
        s.route("/customer/get_car_detail", signedIn((p, staff) -> {
            Map<String, Object> car = storeCar(s, staff, p.get("car_id"), p.get("car_number"));
            if (car == null) return fail("车辆不存在");
            Map<String, Object> c = customer(s, staff, String.valueOf(car.get("user_store_code")));
            if (c == null) return fail("客户不存在");
            Map<String, Object> data = new LinkedHashMap<>();
            for (String key : new String[]{"store_alias", "mobile", "sex", "consume_type"}) data.put(key, c.get(key));
            for (String key : new String[]{"car_id", "car_number", "plate_color", "car_brand", "car_type", "cars_spec"}) {
                data.put(key, car.get(key));
            }
            data.put("brand_img", car.get("brand_images"));
            for (String key : new String[]{"holder_name", "insurance_force", "insurance_company", "TCI_expire",
                    "VCI_expire", "valid_car_date"}) {
                data.put(key, car.getOrDefault(key, ""));
            }
            data.put("force_img", insuranceImage(s, car.get("insurance_force")));
            data.put("business_img", insuranceImage(s, car.get("insurance_company")));
            List<String> labels = new ArrayList<>();
            for (Map<String, Object> label : labelsOf(s, c)) labels.add(String.valueOf(label.get("label")));
            data.put("label", labels);
            List<Map<String, Object>> orders = carOrders(s, staff, car);
            data.put("ordercode", orders.isEmpty() ? "" : orders.get(0).get("ordercode"));
            List<String> last = new ArrayList<>();
            if (!orders.isEmpty()) {
                for (Map<?, ?> sub : maps(orders.get(0).get("sub"))) last.add(String.valueOf(sub.get("subject")));
            }
            data.put("last_subject", last);
            data.put("msg_list", new ArrayList<>());
            return ok(data);
        }));

        // CarInfoDetailFragment: sets a car's inspection date (yyyy-MM-dd).
        s.route("/customer/validate_edit", signedIn((p, staff) -> {
            Map<String, Object> car = storeCar(s, staff, p.get("car_id"), p.get("car_number"));
            if (car == null) return fail("车辆不存在");
            if (p.get("valid_car_date") == null || !p.get("valid_car_date").matches("\\d{4}-\\d{2}-\\d{2}")) {
                return fail("请选择年检日期");
            }
            car.put("valid_car_date", p.get("valid_car_date"));
            return ok(null);
        }));

        // SelecInsuranceFragment, MKSelecInsuranceFragment (GetInsListBean): the insurers.
        s.route("/customer/get_ins_list", signedIn((p, staff) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", reference(s, "insurance_companies", null, null));
            return ok(data);
        }));

        // SelecInsuranceFragment: sets a car's insurers (compulsory: insurance_force; commercial:
        // insurance_company), their expiry dates and the holder. What was not picked (an insurer
        // not in the list, a date not yyyy-MM-dd) stays empty.
        s.route("/customer/insurance_edit", signedIn((p, staff) -> {
            Map<String, Object> car = storeCar(s, staff, p.get("car_id"), p.get("car_number"));
            if (car == null) return fail("车辆不存在");
            for (String key : new String[]{"insurance_force", "insurance_company"}) {
                car.put(key, reference(s, "insurance_companies", "name", p.get(key)).isEmpty() ? "" : p.get(key));
            }
            for (String key : new String[]{"TCI_expire", "VCI_expire"}) {
                String date = p.get(key);
                car.put(key, date != null && date.matches("\\d{4}-\\d{2}-\\d{2}") ? date : "");
            }
            car.put("holder_name", p.get("holder_name") == null ? "" : p.get("holder_name").trim());
            return ok(null);
        }));

        // WXHistoryFragment (HistoryCarBean): a page of the car's service history, newest first:
        // the store's orders of its plate (not closed), with their items and parts.
        s.route("/customer/subject_history", signedIn((p, staff) -> {
            String plate = empty(p.get("car_number")) ? p.get("extra") : p.get("car_number");
            List<Map<String, Object>> info = new ArrayList<>();
            for (Map<String, Object> order : s.ofStore("order", staff.get("store_id"))) {
                if (plate == null || !plate.equals(order.get("car_number")) || "4".equals(order.get("status"))) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("repairtype", "2".equals(order.get("type")) ? "洗美" : "维修");
                item.put("create_time", order.get("create_time"));
                item.put("repair_mileage", empty(String.valueOf(order.getOrDefault("repair_mileage", ""))) ? "0"
                        : String.valueOf(order.get("repair_mileage")));
                List<Map<String, Object>> subs = new ArrayList<>();
                List<Map<String, Object>> parts = new ArrayList<>();
                for (Map<?, ?> sub : maps(order.get("sub"))) {
                    Map<String, Object> one = new LinkedHashMap<>();
                    one.put("subject", sub.get("subject"));
                    subs.add(one);
                    for (Map<?, ?> part : maps(sub.get("parts"))) parts.add(historyPart(part));
                }
                for (Map<?, ?> part : maps(order.get("sell_parts"))) parts.add(historyPart(part));
                item.put("sub_list", subs);
                item.put("parts_list", parts);
                info.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("info", page(info, p));
            data.put("all_page", pages(info.size(), number(p.get("pagesize"), 10)));
            return ok(data);
        }));

        // CarBrandFragment (CarsBrandBean): the car brands of the seed file, by first letter;
        // hot_brand the popular ones.
        s.route("/customer/cars_brand", signedIn((p, staff) -> ok(reference(s, "brands", null, null))));
        s.route("/customer/hot_brand", signedIn((p, staff) -> ok(reference(s, "brands", "hot", Boolean.TRUE))));

        // CarSeriesFragment (CarModelsBean): a brand's series.
        s.route("/customer/car_type", signedIn((p, staff) -> ok(reference(s, "series", "brand_id", p.get("brand_id")))));

        // CarSpecFragment (CarYearBean): a series' models.
        s.route("/customer/car_spec", signedIn((p, staff) -> ok(reference(s, "specs", "series_id", p.get("series_id")))));

        // ScanLicenseFragment (GetCarTypeByVinBean), SureTypeFragment (SureTypeBean) and the
        // order screens' car forms (CarTypeBean): the models of the seed whose maker code (the
        // VIN's first three characters) the VIN starts with; msg tells when there is none.
        s.route("/customer/get_car_by_vin", signedIn((p, staff) -> {
            String vin = p.getOrDefault("vin", "").trim().toUpperCase();
            if (vin.length() != 17) return fail("请输入17位VIN码");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> maker : reference(s, "vin_models", null, null)) {
                if (!vin.startsWith(String.valueOf(maker.get("wmi")))) continue;
                for (Object specId : (List<?>) maker.get("spec_ids")) list.add(vinModel(s, specId));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("msg", list.isEmpty() ? "未查询到该VIN码对应的车型" : "");
            data.put("type_list", list);
            return ok(data);
        }));

        // ScanLicenseFragment: adds a car to a customer (no car_id) or saves one of their cars.
        s.route("/customer/save_customer_car", signedIn((p, staff) -> {
            Map<String, Object> c = customer(s, staff, p.get("user_store_code"));
            if (c == null) return fail("客户不存在");
            if (empty(p.get("car_number"))) return fail("车牌号不正确!");
            if (p.get("vin") == null || p.get("vin").length() < 17) return fail("车辆识别代码不正确!");
            Map<String, String> fields = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : p.entrySet()) {
                // The app sends "null" for what was never filled.
                fields.put(e.getKey(), "null".equals(e.getValue()) ? "" : e.getValue());
            }
            if (empty(p.get("car_id"))) {
                addCar(s, c, fields);
            } else {
                Map<String, Object> car = car(s, c, p.get("car_id"));
                if (car == null) return fail("车辆不存在");
                for (String key : CAR_FIELDS) {
                    if (fields.containsKey(key)) car.put(key, fields.get(key));
                }
            }
            return ok(null);
        }));

        // ScanLicenseFragment's car editing (ShowCarInfoBean): one of a customer's cars.
        s.route("/customer/show_car", signedIn((p, staff) -> {
            Map<String, Object> car = s.first("car", r -> r.get("store_id").equals(staff.get("store_id"))
                    && r.get("car_id").equals(p.get("car_id")));
            if (car == null) return fail("车辆不存在");
            Map<String, Object> data = new LinkedHashMap<>(car);
            data.remove("store_id");
            return ok(data);
        }));
        // Used-car valuations (QuickValuationFragment, CYPAssessListFragment,
        // CYPAssessDetailFragment): the models of a VIN (GetModelByVinBeanCYP; model_code is the
        // seed's spec_id), the brand, series and model pickers, the cities and districts, making a
        // valuation and listing and showing them.
        s.route("/used_car/car_model_by_vin", signedIn((p, staff) -> {
            String vin = p.get("vin") == null ? "" : p.get("vin").trim().toUpperCase();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> prefix : reference(s, "vin_prefixes", null, null)) {
                if (vin.length() != 17 || !vin.startsWith(String.valueOf(prefix.get("prefix")))) continue;
                for (Object specId : (List<?>) prefix.get("spec_ids")) list.add(usedCarModel(s, specId));
            }
            return ok(listData(list));
        }));
        s.route("/used_car/car_brand", signedIn((p, staff) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> brand : reference(s, "brands", null, null)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("car_brand", brand.get("name"));
                item.put("brand_img", brand.get("imges"));
                item.put("brand_code", brand.get("brand_id"));
                item.put("letter", brand.get("bfirstletter"));
                list.add(item);
            }
            return ok(listData(list));
        }));
        s.route("/used_car/car_type", signedIn((p, staff) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> series : reference(s, "series", "brand_id", p.get("brand_code"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("series_name", series.get("name"));
                item.put("series_code", series.get("series_id"));
                list.add(item);
            }
            return ok(listData(list));
        }));
        s.route("/used_car/car_spec", signedIn((p, staff) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> spec : reference(s, "specs", "series_id", p.get("series_code"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("car_spec", spec.get("name"));
                item.put("model_code", spec.get("spec_id"));
                list.add(item);
            }
            return ok(listData(list));
        }));

        // QuickValuationFragment, CYPCityFragment (AreaBean): the cities and their districts.
        s.route("/used_car/all_area", signedIn((p, staff) -> ok(listData(reference(s, "areas", null, null)))));

        // QuickValuationFragment (AssessResultBean): values a car of a known model, from its guide
        // price (seed), age and mileage: 15% less a year since its plate, 2% less each 10,000 km
        // (down to 30% of the price at most); A/B/C are its value in excellent, good and fair
        // condition. The valuation is kept for the store's list.
        s.route("/used_car/assess_used_car", signedIn((p, staff) -> {
            List<Map<String, Object>> specs = reference(s, "specs", "spec_id", p.get("model_code"));
            if (specs.isEmpty()) return fail("请选择车型!");
            if (empty(p.get("plate_time"))) return fail("请选择上牌时间!");
            if (empty(p.get("area_code"))) return fail("请选择上牌地区!");
            double km;
            try {
                km = Double.parseDouble(p.get("km"));
            } catch (RuntimeException e) {
                return fail("请输入公里数!");
            }
            double years = Math.max(0, (System.currentTimeMillis() - parseDate(p.get("plate_time"))) / (365.25 * 24 * 3600 * 1000));
            double guide = Double.parseDouble(String.valueOf(specs.get(0).get("price")));
            double value = guide * Math.pow(0.85, years) * Math.max(0.3, 1 - km * 0.02);
            Map<String, Object> assess = new LinkedHashMap<>();
            assess.put("store_id", staff.get("store_id"));
            assess.put("assess_id", s.newId());
            assess.put("second_id", assess.get("assess_id"));
            for (String key : new String[]{"car_brand", "car_type", "car_spec", "model_code", "brand_img", "vin",
                    "plate_time", "city", "city_code", "area", "area_code", "km", "car_number", "user_store_id"}) {
                assess.put(key, p.getOrDefault(key, ""));
            }
            assess.put("assess_time", BackendServer.now());
            Map<String, Object> price = new LinkedHashMap<>();
            price.put("APrice", InsuranceRoutes.cents(value));
            price.put("BPrice", InsuranceRoutes.cents(value * 0.92));
            price.put("CPrice", InsuranceRoutes.cents(value * 0.85));
            assess.put("price", price);
            assess.put("status", "1");
            s.table("used_car_assess").add(assess);
            return ok(assess);
        }));

        // CYPAssessListFragment (AssessListBean): the store's valuations, newest first, those
        // whose brand, series, model or VIN holds the search text.
        s.route("/used_car/assess_list", signedIn((p, staff) -> {
            String search = p.get("search") == null ? "" : p.get("search").trim().toUpperCase();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : s.ofStore("used_car_assess", staff.get("store_id"))) {
                String text = (a.get("car_brand") + " " + a.get("car_type") + " " + a.get("car_spec") + " " + a.get("vin")).toUpperCase();
                if (!search.isEmpty() && !text.contains(search)) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[]{"assess_id", "brand_img", "car_brand", "car_type", "car_spec",
                        "plate_time", "km", "area", "assess_time"}) {
                    item.put(key, a.get(key));
                }
                item.put("price", ((Map<?, ?>) a.get("price")).get("APrice"));
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("all_page", String.valueOf(pages(list.size(), number(p.get("pagesize"), 10))));
            data.put("list", page(list, p));
            return ok(data);
        }));

        // CYPAssessDetailFragment (AssessResultBean): one valuation.
        s.route("/used_car/assess_detail", signedIn((p, staff) -> {
            Map<String, Object> a = s.first("used_car_assess", r -> r.get("store_id").equals(staff.get("store_id"))
                    && r.get("assess_id").equals(p.get("assess_id")));
            return a == null ? fail("评估记录不存在") : ok(a);
        }));
    }

    private static Map<String, Object> listData(List<Map<String, Object>> list) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return data;
    }

    /** A model of the seed as the VIN lookup lists it. */
    private static Map<String, Object> vinModel(BackendServer s, Object specId) {
        Map<String, Object> spec = reference(s, "specs", "spec_id", specId).get(0);
        Map<String, Object> series = reference(s, "series", "series_id", spec.get("series_id")).get(0);
        Map<String, Object> brand = reference(s, "brands", "brand_id", series.get("brand_id")).get(0);
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("tid", spec.get("tid"));
        model.put("spec_id", spec.get("spec_id"));
        model.put("car_brand", brand.get("name"));
        model.put("brand_img", brand.get("imges"));
        model.put("car_type", series.get("name"));
        model.put("cars_spec", spec.get("name"));
        model.put("model_name", brand.get("name") + " " + series.get("name") + " " + spec.get("name"));
        return model;
    }

    /** A model of the seed as the used-car screens list it. */
    private static Map<String, Object> usedCarModel(BackendServer s, Object specId) {
        Map<String, Object> spec = reference(s, "specs", "spec_id", specId).get(0);
        Map<String, Object> series = reference(s, "series", "series_id", spec.get("series_id")).get(0);
        Map<String, Object> brand = reference(s, "brands", "brand_id", series.get("brand_id")).get(0);
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("car_brand", brand.get("name"));
        model.put("car_type", series.get("name"));
        model.put("car_spec", spec.get("name"));
        model.put("model_code", spec.get("spec_id"));
        model.put("checked", false);
        return model;
    }

    private static long parseDate(String date) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (java.text.ParseException e) {
            return System.currentTimeMillis();
        }
    }


    /** The records of a seed list (under "customer") whose field has this value (all for a null field). */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> reference(BackendServer s, String list, String field, Object value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Object o : (List<?>) ((Map<?, ?>) s.seed.get("customer")).get(list)) {
            Map<String, Object> r = (Map<String, Object>) o;
            if (field == null || String.valueOf(value).equals(String.valueOf(r.get(field)))) found.add(r);
        }
        return found;
    }

    /** One of a customer's cars, or null. */
    static Map<String, Object> car(BackendServer s, Map<String, Object> customer, String carId) {
        for (Map<String, Object> car : carsOf(s, customer)) {
            if (car.get("car_id").equals(carId)) return car;
        }
        return null;
    }


    /** A label of the staff's store, or null. */
    static Map<String, Object> storeLabel(BackendServer s, Map<String, Object> staff, String id) {
        return s.first("label", r -> r.get("store_id").equals(staff.get("store_id")) && r.get("id").equals(id));
    }

    /** A car of the staff's store by its id, or else by its plate; null if none. */
    static Map<String, Object> storeCar(BackendServer s, Map<String, Object> staff, String carId, String plate) {
        Map<String, Object> car = s.first("car", r -> r.get("store_id").equals(staff.get("store_id"))
                && r.get("car_id").equals(carId));
        if (car != null || empty(plate)) return car;
        return s.first("car", r -> r.get("store_id").equals(staff.get("store_id")) && plate.equals(r.get("car_number")));
    }

    /** The store's orders of a car's plate (HomeRoutes' and OrderRoutes' "order"), newest first, not closed. */
    static List<Map<String, Object>> carOrders(BackendServer s, Map<String, Object> staff, Map<String, Object> car) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : s.ofStore("order", staff.get("store_id"))) {
            if (!"4".equals(order.get("status")) && car.get("car_number").equals(order.get("car_number"))) list.add(order);
        }
        return list;
    }

    /** The maps of a stored list (an order's items or parts), none for anything else. */
    static List<Map<?, ?>> maps(Object list) {
        List<Map<?, ?>> found = new ArrayList<>();
        if (list instanceof List) {
            for (Object o : (List<?>) list) if (o instanceof Map) found.add((Map<?, ?>) o);
        }
        return found;
    }

    /** A part of an order (CreateRepairBean's PartsBean) as the service history lists it. */
    private static Map<String, Object> historyPart(Map<?, ?> part) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("title", part.get("cname"));
        item.put("fee", part.get("reality_fee") != null ? part.get("reality_fee") : part.get("fee"));
        item.put("count", part.get("count"));
        return item;
    }

    /** The image of an insurer of the seed, "" for none. */
    private static Object insuranceImage(BackendServer s, Object name) {
        List<Map<String, Object>> found = reference(s, "insurance_companies", "name", name);
        return found.isEmpty() ? "" : found.get(0).get("img");
    }

    /** The store's level settings (cycle and the rules of A, B, C), from the seed's defaults at first. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> levelSettings(BackendServer s, Map<String, Object> staff) {
        Map<String, Object> settings = s.first("store_levels", r -> r.get("store_id").equals(staff.get("store_id")));
        if (settings == null) {
            settings = new LinkedHashMap<>();
            settings.put("store_id", staff.get("store_id"));
            settings.put("cycle", "6");
            List<Map<String, Object>> rules = new ArrayList<>();
            for (Map<String, Object> rule : reference(s, "level_rules", null, null)) {
                Map<String, Object> copy = new LinkedHashMap<>(rule);
                // Gson reads the seed's numbers as doubles; the app reads whole numbers.
                copy.put("arrival_num", ((Number) rule.get("arrival_num")).intValue());
                copy.put("money", ((Number) rule.get("money")).intValue());
                copy.put("if_discount", ((Number) rule.get("if_discount")).intValue());
                rules.add(copy);
            }
            settings.put("rules", rules);
            s.table("store_levels").add(settings);
        }
        return settings;
    }

    /** The store's rule of a level (A, B or C), or null. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> levelRule(BackendServer s, Map<String, Object> staff, String level) {
        for (Map<String, Object> rule : (List<Map<String, Object>>) levelSettings(s, staff).get("rules")) {
            if (rule.get("level").equals(level)) return rule;
        }
        return null;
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
        // A whole number, as the order screens read it (CreateRepairBean's int car_id).
        car.put("car_id", String.valueOf(s.table("car").size() + 1));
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
        return (List<String>) customer.computeIfAbsent("labels", k -> new ArrayList<String>());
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
