// Part of the backend stand-in (see BackendServer): the collection activities and their leads
// (fragment/speedusers), for the logged-in staff's store.
//
// Collection activities:
//   "collect_package" activities the store bought (a paid 速集客 packet, WashRoutes; or a test adds
//               it): store_id, count
//   "collect_activity" the store's activities: activity_id, store_id, sample_id, title, status
//               ("0" to publish, "1" running, "2" stopped), start_time, end_time,
//               activity_start_time, activity_end_time ("yyyy-MM-dd"), content (rule,
//               must_subject, gift, give_service), store_info, user_count, url, create_time
//   "collect_user" the activities' sign-ups (made by the customers on the activity's page, not the
//               app; a test adds them): list_id, activity_id, store_id, name, mobile, location,
//               avatar, car_number, plate_color, vin, km, in_time, appointment_time, is_coll ("1"
//               collected into the centre), status ("1" waiting for the VIN check, "2" for a quote,
//               "3" to come to the store, "4" came); the VIN check adds car_brand, car_type,
//               cars_spec, spec_id, tid, brand_img; the quote adds quote (BJBean's
//               content), quote_time, message_time. A lead's IM id is "collect_" and their
//               list_id; their chat (MessageRoutes) shows them as its customer (chatCustomer).
// Reference data under "collect" in seed.json: vin_models (wmi, car_brand, car_type, cars_spec,
// spec_id, tid, brand_img, warranty_km: the model a VIN check finds by the VIN's first three
// characters), samples (the templates: sample_id, title, img,
// sign_up_days, reception_days, content).
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.empty;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.page;
import static backend.BackendServer.pages;
import static backend.BackendServer.signedIn;
import static backend.InsuranceRoutes.json;
import static backend.InsuranceRoutes.list;
import static backend.InsuranceRoutes.str;

final class CollectRoutes {

    private CollectRoutes() {
    }

    static void register(BackendServer s) {
        registerCollection(s);
        registerLeads(s);
        registerQuotes(s);
    }

    private static void registerCollection(BackendServer s) {
        // ActiveTemplateFragment (ActiveTemplateBean): the activity templates of the seed, under
        // the store's name, and how many activities the store's bought packages still allow
        // (collect_num; the app offers a package to buy at 0).
        s.route("/collect/get_sample_list", signedIn((p, staff) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> sample : samples(s)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("title", sample.get("title"));
                item.put("store_name", s.storeOf(staff).get("store_name"));
                item.put("img", str(sample.get("img")));
                item.put("sample_id", str(sample.get("sample_id")));
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("collect_num", String.valueOf(activitiesLeft(s, staff)));
            data.put("list", list);
            return ok(data);
        }));

        // ActivityDetailFragment, creating (ActivityDetailBean): a template as a new activity:
        // signing up for its days from today, the reception for its days after, the store's
        // contact.
        s.route("/collect/get_sample_detail", signedIn((p, staff) -> {
            Map<String, Object> sample = null;
            for (Map<String, Object> one : samples(s)) {
                if (str(one.get("sample_id")).equals(p.get("sample_id"))) sample = one;
            }
            if (sample == null) return fail("模板不存在");
            long day = 86400000L;
            long now = System.currentTimeMillis();
            long signUpDays = (long) BackendServer.number(str(sample.get("sign_up_days")), 30);
            long receptionDays = (long) BackendServer.number(str(sample.get("reception_days")), 30);
            SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("title", sample.get("title"));
            data.put("start_time", date.format(new java.util.Date(now)));
            data.put("end_time", date.format(new java.util.Date(now + signUpDays * day)));
            data.put("activity_start_time", date.format(new java.util.Date(now)));
            data.put("activity_end_time", date.format(new java.util.Date(now + (signUpDays + receptionDays) * day)));
            data.put("content", sample.get("content"));
            data.put("store_info", storeInfo(s, staff));
            return ok(data);
        }));

        // ActivityDetailFragment, editing (ActivityDetailBean): one of the store's activities.
        s.route("/collect/get_store_activity_detail", signedIn((p, staff) -> {
            Map<String, Object> activity = activity(s, staff, p.get("activity_id"));
            if (activity == null) return fail("活动不存在");
            Map<String, Object> data = new LinkedHashMap<>();
            for (String key : new String[]{"title", "start_time", "end_time", "activity_start_time",
                    "activity_end_time", "content", "store_info"}) {
                data.put(key, activity.get(key));
            }
            return ok(data);
        }));

        // ActivityDetailFragment (SaveActivityBean): saves a new activity from a template (waiting to
        // be published, status "0"), or the changes to one of the store's activities.
        s.route("/collect_customer/collect/save_activity", signedIn((p, staff) -> {
            Map<String, Object> content = json(s, p.get("content"));
            if (content == null) return fail("请填写活动内容");
            Object services = content.get("give_service");
            if (!(services instanceof List) || ((List<?>) services).isEmpty()) return fail("请选择赠送服务");
            if (str(content.get("rule")).length() < 15) return fail("活动规则最少15字");
            for (String key : new String[]{"start_time", "end_time", "activity_start_time", "activity_end_time"}) {
                if (empty(p.get(key))) return fail("请选择活动时间");
            }
            if (p.get("end_time").compareTo(p.get("start_time")) < 0
                    || p.get("activity_end_time").compareTo(p.get("activity_start_time")) < 0) {
                return fail("结束时间不能早于开始时间");
            }
            Map<String, Object> activity;
            if (!empty(p.get("activity_id"))) {
                activity = activity(s, staff, p.get("activity_id"));
                if (activity == null) return fail("活动不存在");
            } else {
                Map<String, Object> sample = null;
                for (Map<String, Object> one : samples(s)) {
                    if (str(one.get("sample_id")).equals(p.get("sample_id"))) sample = one;
                }
                if (sample == null) return fail("模板不存在");
                if (blocking(s, staff) != null) return fail("已有未结束的活动，请先终止后再创建");
                if (activitiesLeft(s, staff) <= 0) return fail("集客活动次数不足，请购买套餐");
                Map<String, Object> bought = s.first("collect_package", r -> r.get("store_id").equals(staff.get("store_id"))
                        && ((Number) r.get("count")).intValue() > 0);
                bought.put("count", ((Number) bought.get("count")).intValue() - 1);
                activity = new LinkedHashMap<>();
                activity.put("activity_id", s.newId());
                activity.put("store_id", staff.get("store_id"));
                activity.put("sample_id", sample.get("sample_id"));
                activity.put("title", sample.get("title"));
                activity.put("status", "0");
                activity.put("user_count", "0");
                activity.put("url", s.url() + "/collect/activity/" + activity.get("activity_id"));
                activity.put("create_time", BackendServer.now());
                s.table("collect_activity").add(activity);
            }
            for (String key : new String[]{"start_time", "end_time", "activity_start_time", "activity_end_time"}) {
                activity.put(key, p.get(key));
            }
            activity.put("content", content);
            Map<String, Object> info = json(s, p.get("store_info"));
            activity.put("store_info", info != null ? info : storeInfo(s, staff));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("activity_id", activity.get("activity_id"));
            data.put("url", activity.get("url"));
            return ok(data);
        }));

        // ActivityPreviewFragment: publishes an activity waiting for it (status "1", running).
        s.route("/collect_customer/sjkapi/publish_activity", signedIn((p, staff) -> {
            Map<String, Object> activity = activity(s, staff, p.get("activity_id"));
            if (activity == null) return fail("活动不存在");
            if (!"0".equals(activity.get("status"))) return fail("活动已发布");
            activity.put("status", "1");
            activity.put("publish_time", BackendServer.now());
            return ok(null);
        }));

        // QuickCollectorCreateFragment, ActivityPreviewFragment: stops a running activity ("2").
        s.route("/collect/stop_activity", signedIn((p, staff) -> {
            Map<String, Object> activity = activity(s, staff, p.get("activity_id"));
            if (activity == null) return fail("活动不存在");
            if (!"1".equals(activity.get("status"))) return fail("活动未在进行中");
            activity.put("status", "2");
            return ok(null);
        }));

        // QuickCollectorCreateFragment, ActivityPreviewFragment: deletes an activity.
        s.route("/collect/del_store_activity", signedIn((p, staff) -> {
            Map<String, Object> activity = activity(s, staff, p.get("activity_id"));
            if (activity == null) return fail("活动不存在");
            s.table("collect_activity").remove(activity);
            return ok(null);
        }));

        // QuickCollectorCreateFragment (QuickCollectListBean): the store's activities, newest
        // first; creating another is refused (is_click "0") while one waits or runs.
        s.route("/collect/get_store_activity", signedIn((p, staff) -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> activity : s.ofStore("collect_activity", staff.get("store_id"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[]{"activity_id", "title", "url", "status", "start_time",
                        "end_time", "user_count", "activity_end_time"}) {
                    item.put(key, str(activity.get(key)));
                }
                all.add(item);
            }
            Map<String, Object> blocking = blocking(s, staff);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_click", blocking == null ? "1" : "0");
            data.put("msg", blocking == null ? "" : "已有未结束的活动，请先终止后再创建");
            data.put("all_page", String.valueOf(Math.max(1, pages(all.size(), BackendServer.number(p.get("pagesize"), 10)))));
            data.put("list", page(all, p));
            return ok(data);
        }));
    }

    // ---------------------------------------------------------------- leads

    private static void registerLeads(BackendServer s) {
        // SpeedUserListFrag from an activity (SpeedUserListBean): the activity's sign-ups, by status
        // ("0" all), searched by name, phone or plate.
        s.route("/collect/get_activity_user_list", signedIn((p, staff) -> {
            Map<String, Object> activity = activity(s, staff, p.get("activity_id"));
            if (activity == null) return fail("活动不存在");
            return leads(s, staff, p, activity, r -> activity.get("activity_id").equals(r.get("activity_id")));
        }));

        // SpeedUserListFrag of the collection centre, SpeedUserSeekFragment (SpeedUserListBean): the
        // store's collected leads, by status, searched by name, phone or plate.
        s.route("/collect_customer/sjkapi/get_act_user_list", signedIn((p, staff) ->
                leads(s, staff, p, null, r -> "1".equals(r.get("is_coll")))));

        // SpeedUserInfoFragment (SpeedUserInfo): one lead.
        s.route("/collect/get_activity_user_detail", signedIn((p, staff) -> {
            Map<String, Object> lead = lead(s, staff, p.get("list_id"));
            if (lead == null) return fail("客户不存在");
            Map<String, Object> data = new LinkedHashMap<>();
            for (String key : new String[]{"list_id", "status", "car_number", "plate_color", "km", "avatar", "name",
                    "location", "mobile", "appointment_time", "brand_img", "car_brand", "car_type", "cars_spec",
                    "spec_id", "tid", "in_time", "is_coll", "vin"}) {
                data.put(key, str(lead.get(key)));
            }
            data.put("target_id", "collect_" + lead.get("list_id"));
            data.put("quick_img", "");
            data.put("quick_num", String.valueOf(quickChecksLeft(s, staff)));
            data.put("quick_limit", "0");
            data.put("use_limit", "0");
            data.put("sale_count", empty(str(lead.get("car_brand"))) ? "" : String.valueOf(clueCount(s, lead)));
            return ok(data);
        }));

        // SpeedUserInfoFragment, SpeedUserListAdapter: collects a sign-up into the collection centre.
        s.route("/collect/collect_user", signedIn((p, staff) -> {
            Map<String, Object> lead = lead(s, staff, p.get("list_id"));
            if (lead == null) return fail("客户不存在");
            lead.put("is_coll", "1");
            return ok("收藏成功");
        }));

        // VinCheckManager (SpeedQuickBean): the VIN check of a lead's car: the seed's model for the
        // VIN's maker (is_quick "1"; "2" when the VIN names none, "3" when no check is left); a
        // lead waiting for it then waits for a quote ("2").
        s.route("/collect/get_quick_sale_info", signedIn((p, staff) -> {
            Map<String, Object> lead = lead(s, staff, p.get("list_id"));
            if (lead == null) return fail("客户不存在");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("mobile", str(lead.get("mobile")));
            Map<String, Object> model = null;
            String vin = str(lead.get("vin")).toUpperCase();
            for (Map<String, Object> one : seedList(s, "vin_models")) {
                if (vin.length() >= 3 && vin.startsWith(str(one.get("wmi")))) model = one;
            }
            if (!empty(str(lead.get("car_brand")))) {
                data.put("is_quick", "1");
            } else if (model == null) {
                data.put("is_quick", "2");
            } else if (quickChecksLeft(s, staff) <= 0) {
                data.put("is_quick", "3");
            } else {
                quickCredits(s, staff).put("num", quickChecksLeft(s, staff) - 1);
                for (String key : new String[]{"car_brand", "car_type", "cars_spec", "spec_id", "tid", "brand_img"}) {
                    lead.put(key, str(model.get(key)));
                }
                data.put("is_quick", "1");
            }
            if ("1".equals(data.get("is_quick")) && "1".equals(lead.get("status"))) lead.put("status", "2");
            for (String key : new String[]{"brand_img", "car_brand", "car_type", "cars_spec", "spec_id", "tid"}) {
                data.put(key, str(lead.get(key)));
            }
            data.put("sale_count", empty(str(lead.get("car_brand"))) ? "0" : String.valueOf(clueCount(s, lead)));
            data.put("msg", "");
            data.put("quick_limit", "0");
            data.put("use_limit", "0");
            return ok(data);
        }));

        // SpeedThreadFragment (SpeedThreadBean): the sales clues of a checked car: its maintenance by
        // mileage, its tyres, and its insurance's end (the insurers' policy of the plate).
        s.route("/collect/get_sale__info_detial", signedIn((p, staff) -> {
            Map<String, Object> lead = lead(s, staff, p.get("list_id"));
            if (lead == null) return fail("客户不存在");
            Map<String, Map<String, Object>> clues = clues(s, lead);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sale_count", String.valueOf(clueCount(s, lead)));
            for (String key : new String[]{"car_number", "plate_color", "brand_img", "car_type", "cars_spec"}) {
                data.put(key, str(lead.get(key)));
            }
            data.put("maintain_info", clues.get("maintain"));
            data.put("tyre_info", clues.get("tyre"));
            Map<String, Object> wait = new LinkedHashMap<>();
            wait.put("has_info", String.valueOf(BackendServer.number(str(clues.get("insurance").get("has_info")), 0)
                    + BackendServer.number(str(clues.get("quality").get("has_info")), 0)));
            Map<String, Object> none = new LinkedHashMap<>();
            none.put("has_info", "0");
            none.put("info_list", new ArrayList<>());
            wait.put("wz_info", none);
            wait.put("insurance_info", clues.get("insurance"));
            Map<String, Object> validate = new LinkedHashMap<>();
            validate.put("has_info", "0");
            validate.put("validate_date", "");
            wait.put("validate_info", validate);
            wait.put("quality_info", clues.get("quality"));
            data.put("wait_info", wait);
            return ok(data);
        }));
    }

    /** The SpeedUserListBean of some of the store's leads, with the counts of each status. */
    private static BackendServer.Reply leads(BackendServer s, Map<String, Object> staff, Map<String, String> p,
                                              Map<String, Object> activity, java.util.function.Predicate<Map<String, Object>> which) {
        String status = p.getOrDefault("status", "0");
        String search = p.getOrDefault("search", "").trim();
        int[] counts = new int[5];
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> lead : s.ofStore("collect_user", staff.get("store_id"))) {
            if (!which.test(lead)) continue;
            if (!empty(search) && !str(lead.get("name")).contains(search) && !str(lead.get("mobile")).contains(search)
                    && !str(lead.get("car_number")).contains(search)) continue;
            counts[0]++;
            int st = BackendServer.number(str(lead.get("status")), 0);
            if (st >= 1 && st <= 4) counts[st]++;
            if (!"0".equals(status) && !status.equals(str(lead.get("status")))) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            for (String key : new String[]{"list_id", "name", "mobile", "location", "car_number", "plate_color",
                    "brand_img", "car_brand", "car_type", "cars_spec", "vin", "km", "in_time", "is_coll", "status"}) {
                item.put(key, str(lead.get(key)));
            }
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total_count", String.valueOf(counts[0]));
        data.put("wait_quick", String.valueOf(counts[1]));
        data.put("wait_quote", String.valueOf(counts[2]));
        data.put("wait_in", String.valueOf(counts[3]));
        data.put("in_count", String.valueOf(counts[4]));
        data.put("url", activity == null ? "" : str(activity.get("url")));
        data.put("title", activity == null ? "集客中心" : str(activity.get("title")));
        data.put("activity_id", activity == null ? "" : str(activity.get("activity_id")));
        data.put("list", BackendServer.page(list, p));
        return ok(data);
    }

    private static Map<String, Object> lead(BackendServer s, Map<String, Object> staff, String id) {
        return s.first("collect_user", r -> r.get("store_id").equals(staff.get("store_id")) && str(r.get("list_id")).equals(id));
    }

    /**
     * The customer of a chat (MessageInfoBean) whose IM id is a lead's ("collect_" and its list_id): the
     * lead with their car, not (yet) ranked, labelled or following, of no sex recorded (a man, as a
     * customer with none); their visit and spending are their coming to the store and their quote's
     * total. Null for another id.
     */
    static Map<String, Object> chatCustomer(BackendServer s, Map<String, Object> staff, String id) {
        Map<String, Object> lead = id != null && id.startsWith("collect_") ? lead(s, staff, id.substring("collect_".length())) : null;
        if (lead == null) return null;
        Map<String, Object> car = new LinkedHashMap<>();
        for (String key : new String[]{"car_number", "plate_color", "car_brand", "car_type", "cars_spec", "brand_img"}) {
            car.put(key, str(lead.get(key)));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_store_id", id);
        data.put("store_alias", lead.get("name"));
        data.put("mobile", lead.get("mobile"));
        data.put("avatar", str(lead.get("avatar")));
        data.put("sex", "男");
        data.put("consume_type", "");
        data.put("is_follow", "0");
        data.put("label", "");
        data.put("last_time", str(lead.get("in_time")));
        data.put("price", InsuranceRoutes.cents("4".equals(lead.get("status")) ? quoteTotal(lead.get("quote")) : 0));
        data.put("car_number", lead.get("car_number"));
        data.put("car_list", List.of(car));
        return data;
    }

    /**
     * The store's quick-check credits (OrderRoutes' "quick_check": store_id, num), which /getFastNum
     * answers; each lead's VIN checked uses one.
     */
    private static Map<String, Object> quickCredits(BackendServer s, Map<String, Object> staff) {
        return s.first("quick_check", r -> staff.get("store_id").equals(r.get("store_id")));
    }

    private static int quickChecksLeft(BackendServer s, Map<String, Object> staff) {
        Map<String, Object> credits = quickCredits(s, staff);
        return credits == null ? 0 : BackendServer.number(str(credits.get("num")), 0);
    }

    /** The sales clues of a lead's car (each {has_info, ...} as SpeedThreadBean reads it). */
    private static Map<String, Map<String, Object>> clues(BackendServer s, Map<String, Object> lead) {
        int km = BackendServer.number(str(lead.get("km")), 0);
        Map<String, Map<String, Object>> clues = new LinkedHashMap<>();
        Map<String, Object> maintain = new LinkedHashMap<>();
        List<String> items = new ArrayList<>();
        if (km >= 5000) items.add("已行驶" + km + "公里，建议进行常规保养");
        maintain.put("has_info", String.valueOf(items.size()));
        maintain.put("info_list", items);
        clues.put("maintain", maintain);
        Map<String, Object> tyre = new LinkedHashMap<>();
        tyre.put("has_info", km >= 40000 ? "1" : "0");
        tyre.put("tyre_msg", km >= 40000 ? "已行驶" + km + "公里，建议检查轮胎磨损" : "");
        clues.put("tyre", tyre);
        Map<String, Object> policy = s.first("insurance_policy", r -> str(r.get("car_number")).equals(lead.get("car_number")));
        Map<String, Object> insurance = new LinkedHashMap<>();
        List<Map<String, Object>> tips = new ArrayList<>();
        if (policy != null) {
            Map<String, Object> tip = new LinkedHashMap<>();
            tip.put("title", "商业险");
            tip.put("tip", str(policy.get("business_expire_date")) + "到期");
            tips.add(tip);
        }
        insurance.put("has_info", String.valueOf(tips.size()));
        insurance.put("msg", tips.isEmpty() ? "" : "保险即将到期");
        insurance.put("info_list", tips);
        clues.put("insurance", insurance);
        // The warranty: the model's warranty_km (seed vin_models) against the mileage.
        int warranty = 0;
        for (Map<String, Object> model : seedList(s, "vin_models")) {
            if (str(model.get("spec_id")).equals(lead.get("spec_id"))) warranty = BackendServer.number(str(model.get("warranty_km")), 0);
        }
        Map<String, Object> quality = new LinkedHashMap<>();
        quality.put("has_info", warranty > 0 ? "1" : "0");
        quality.put("zhibao_status", warranty > 0 && km < warranty ? "1" : "0");
        quality.put("show_type", "2");
        quality.put("zhibao_day", "");
        quality.put("zhibao_km", String.valueOf(Math.abs(warranty - km)));
        clues.put("quality", quality);
        return clues;
    }

    private static int clueCount(BackendServer s, Map<String, Object> lead) {
        int n = 0;
        for (Map<String, Object> clue : clues(s, lead).values()) {
            n += BackendServer.number(str(clue.get("has_info")), 0);
        }
        return n;
    }

    // ---------------------------------------------------------------- quotes and results

    private static void registerQuotes(BackendServer s) {
        // BJFragment, BJInfoFragment (BJBean): the quote of a lead: the one saved, else one made from
        // its activity's content (the must subject's parts, unpriced, the gifts and free services).
        s.route("/collect_customer/sjkapi/go_quote", signedIn((p, staff) -> {
            Map<String, Object> lead = lead(s, staff, p.get("id"));
            if (lead == null) return fail("客户不存在");
            Map<String, Object> activity = s.first("collect_activity", r -> r.get("activity_id").equals(lead.get("activity_id")));
            if (activity == null) return fail("活动不存在");
            Object content = lead.get("quote");
            if (content == null) {
                Map<String, Object> from = json(s, s.gson().toJson(activity.get("content")));
                @SuppressWarnings("unchecked")
                Map<String, Object> must = from == null || !(from.get("must_subject") instanceof Map) ? new LinkedHashMap<>()
                        : (Map<String, Object>) from.get("must_subject");
                List<Map<String, Object>> parts = new ArrayList<>();
                if (must.get("parts") instanceof List) {
                    for (Object one : (List<?>) must.get("parts")) {
                        String name = one instanceof Map ? str(((Map<?, ?>) one).get("name")) : "";
                        Map<String, Object> part = new LinkedHashMap<>();
                        part.put("name", name);
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("name", name);
                        item.put("count", "1");
                        item.put("price", "");
                        List<Map<String, Object>> partList = new ArrayList<>();
                        partList.add(item);
                        part.put("part_list", partList);
                        parts.add(part);
                    }
                }
                Map<String, Object> subject = new LinkedHashMap<>();
                subject.put("discount", empty(str(must.get("discount"))) ? "10" : str(must.get("discount")));
                subject.put("work_fee", "");
                subject.put("parts", parts);
                Map<String, Object> quote = new LinkedHashMap<>();
                quote.put("must_subject", subject);
                quote.put("gift", chosen(from == null ? null : from.get("gift")));
                quote.put("give_service", chosen(from == null ? null : from.get("give_service")));
                content = quote;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_code", str(lead.get("list_id")));
            data.put("content", content);
            data.put("title", activity.get("title"));
            data.put("mobile", str(lead.get("mobile")));
            return ok(data);
        }));

        // BJFragment: saves a lead's quote (the content as BJBean's); a lead waiting for a quote then
        // waits to come to the store ("3").
        s.route("/collect_customer/sjkapi/save_quote", signedIn((p, staff) -> {
            Map<String, Object> lead = lead(s, staff, p.get("id"));
            if (lead == null) return fail("客户不存在");
            Map<String, Object> content = json(s, p.get("content"));
            if (content == null || !(content.get("must_subject") instanceof Map)) return fail("报价内容不完整");
            lead.put("quote", content);
            lead.put("quote_time", BackendServer.now());
            if ("1".equals(lead.get("status")) || "2".equals(lead.get("status"))) lead.put("status", "3");
            return ok("保存成功");
        }));

        // BJFinishFragment (SendActivityMsgBean): sends a lead its saved quote; answers the lead's
        // chat id.
        s.route("/collect_customer/sjkapi/send_message", signedIn((p, staff) -> {
            Map<String, Object> lead = lead(s, staff, p.get("id"));
            if (lead == null) return fail("客户不存在");
            if (lead.get("quote") == null) return fail("请先报价");
            lead.put("message_time", BackendServer.now());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("toUserId", "collect_" + lead.get("list_id"));
            return ok(data);
        }));

        // ActivityResultFragment (ActivityResultBean): an activity's sign-ups, those who came to the
        // store ("4") and the income of their saved quotes.
        s.route("/collect/get_activity_result", signedIn((p, staff) -> {
            Map<String, Object> activity = activity(s, staff, p.get("activity_id"));
            if (activity == null) return fail("活动不存在");
            int signedUp = 0, came = 0;
            double income = 0;
            for (Map<String, Object> lead : s.table("collect_user")) {
                if (!activity.get("activity_id").equals(lead.get("activity_id"))) continue;
                signedUp++;
                if (!"4".equals(lead.get("status"))) continue;
                came++;
                income += quoteTotal(lead.get("quote"));
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> content = activity.get("content") instanceof Map ? (Map<String, Object>) activity.get("content") : null;
            Object must = content == null ? null : content.get("must_subject");
            String discount = must instanceof Map ? str(((Map<?, ?>) must).get("discount")) : "";
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("title", activity.get("title"));
            data.put("discount", empty(discount) ? "10" : discount);
            data.put("total_price", InsuranceRoutes.cents(income));
            data.put("average_price", InsuranceRoutes.cents(came == 0 ? 0 : income / came));
            data.put("participate_num", String.valueOf(signedUp));
            data.put("in_store_num", String.valueOf(came));
            data.put("in_rate", signedUp == 0 ? "0%" : Math.round(100.0 * came / signedUp) + "%");
            return ok(data);
        }));
    }

    /** The gifts or services the activity chose (checked), as the quote lists them. */
    private static List<Map<String, Object>> chosen(Object list) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (!(list instanceof List)) return out;
        for (Object one : (List<?>) list) {
            if (!(one instanceof Map)) continue;
            Map<?, ?> item = (Map<?, ?>) one;
            if (Boolean.FALSE.equals(item.get("checked"))) continue;
            Map<String, Object> copy = new LinkedHashMap<>();
            copy.put("name", str(item.get("name")));
            copy.put("price", str(item.get("price")));
            out.add(copy);
        }
        return out;
    }

    /** A saved quote's price after its discount: the parts and the work fee. */
    private static double quoteTotal(Object quote) {
        if (!(quote instanceof Map) || !(((Map<?, ?>) quote).get("must_subject") instanceof Map)) return 0;
        Map<?, ?> must = (Map<?, ?>) ((Map<?, ?>) quote).get("must_subject");
        double total = InsuranceRoutes.amount(str(must.get("work_fee")));
        if (must.get("parts") instanceof List) {
            for (Object part : (List<?>) must.get("parts")) {
                Object items = part instanceof Map ? ((Map<?, ?>) part).get("part_list") : null;
                if (!(items instanceof List)) continue;
                for (Object item : (List<?>) items) {
                    if (!(item instanceof Map)) continue;
                    total += InsuranceRoutes.amount(str(((Map<?, ?>) item).get("price"))) * InsuranceRoutes.amount(str(((Map<?, ?>) item).get("count")));
                }
            }
        }
        double discount = InsuranceRoutes.amount(str(must.get("discount")));
        return discount > 0 ? total * discount / 10 : total;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> seedList(BackendServer s, String key) {
        Object part = s.seed.get("collect");
        Object list = part instanceof Map ? ((Map<String, Object>) part).get(key) : null;
        return list instanceof List ? (List<Map<String, Object>>) list : new ArrayList<>();
    }

    /**
     * The activities the store may still create: the counts left in its bought packages
     * ("collect_package": store_id, count; a purchase makes one, each activity created uses one).
     */
    private static int activitiesLeft(BackendServer s, Map<String, Object> staff) {
        int left = 0;
        for (Map<String, Object> bought : s.table("collect_package")) {
            if (bought.get("store_id").equals(staff.get("store_id"))) left += ((Number) bought.get("count")).intValue();
        }
        return left;
    }

    private static Map<String, Object> activity(BackendServer s, Map<String, Object> staff, String id) {
        return s.first("collect_activity", r -> r.get("store_id").equals(staff.get("store_id"))
                && id != null && id.equals(r.get("activity_id")));
    }

    /** The store's activity waiting to be published or running, which keeps another from being made. */
    private static Map<String, Object> blocking(BackendServer s, Map<String, Object> staff) {
        return s.first("collect_activity", r -> r.get("store_id").equals(staff.get("store_id"))
                && ("0".equals(r.get("status")) || "1".equals(r.get("status"))));
    }

    private static Map<String, Object> storeInfo(BackendServer s, Map<String, Object> staff) {
        Map<String, Object> store = s.storeOf(staff);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("store_name", store.get("store_name"));
        info.put("address", str(store.get("province")) + str(store.get("area")) + str(store.get("ssarea"))
                + str(store.get("address")));
        info.put("link_name", staff.get("real_name"));
        info.put("link_mobile", staff.get("mobile"));
        return info;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> samples(BackendServer s) {
        Object part = s.seed.get("collect");
        Object list = part instanceof Map ? ((Map<String, Object>) part).get("samples") : null;
        return list instanceof List ? (List<Map<String, Object>>) list : new ArrayList<>();
    }

}
