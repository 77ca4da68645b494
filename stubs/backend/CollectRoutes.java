// Part of the backend stand-in (see BackendServer): the collection activities and their leads
// (fragment/speedusers), for the logged-in staff's store.
//
// Collection activities:
//   "collect_package" activities the store bought (a purchase; a test adds it): store_id, count
//   "collect_activity" the store's activities: activity_id, store_id, sample_id, title, status
//               ("0" to publish, "1" running, "2" stopped), start_time, end_time,
//               activity_start_time, activity_end_time ("yyyy-MM-dd"), content (rule,
//               must_subject, gift, give_service), store_info, user_count, url, create_time
// Reference data under "collect" in seed.json: samples (the templates: sample_id, title, img,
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
