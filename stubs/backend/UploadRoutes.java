// Part of the backend stand-in (see BackendServer): uploading the store's orders to the car health
// archive (OrderUploadFragment, OrderUploadListSearchFragment, UploadSettingFragment), the store's
// archive account (UploadAccountSettingFragment: its region, and the account fields the region's
// archive asks for, from the seed file's "upload.regions", the entry with area "" standing for any
// other region) and the application for one where the archive registers stores itself
// (UploadAccountApplyFragment, with the seed's "upload.economic_categories" and
// "upload.operation_states"). The orders to upload are the repair orders that left the shop
// (HomeRoutes' table "order", type "7", status "1"); an uploaded one keeps up_status "1" and
// upload_time.
//   "upload_setting" store_id, is_auto ("1" uploads as cars leave), upload_status ("2" the
//               account is connected, "1" applied for, "0" none)
//   "upload_account" store_id, api_type, district, industryid, upload_account, upload_password,
//               company_code
//   "upload_apply" store_id, and the application's fields as sent (company, industryid, ...)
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

final class UploadRoutes {

    private UploadRoutes() {
    }

    /** The fields of an application, as UploadAccountApplyFragment sends them. */
    private static final String[] APPLY_FIELDS = {"company", "password", "industryid", "orgnumber", "address",
            "linkzip", "businesstype", "linkman", "linktel", "legalname", "legaltel", "businessrange",
            "certificatestarttime", "certificateendtime", "operatestate", "areaid", "emails", "levels"};

    static void register(BackendServer s) {
        // OrderUploadFragment (UploadSettingBean).
        s.route("/upload_order/upload/get_upload_settings", signedIn((p, staff) -> {
            Map<String, Object> setting = setting(s, staff);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_auto", setting.get("is_auto"));
            data.put("upload_status", setting.get("upload_status"));
            return ok(data);
        }));

        // OrderUploadFragment, OrderUploadListSearchFragment (OrderUploadListBean): type "0" the
        // orders still to upload, "1" those uploaded, whose plate holds the search; a page of them.
        s.route("/upload_order/upload/upload_list", signedIn((p, staff) -> {
            Map<String, Object> setting = setting(s, staff);
            if ("1".equals(setting.get("is_auto")) && "2".equals(setting.get("upload_status"))) {
                for (Map<String, Object> order : released(s, staff)) upload(order);
            }
            boolean uploaded = "1".equals(p.get("type"));
            String search = p.getOrDefault("search", "").trim().toUpperCase();
            int toUpload = 0;
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> order : released(s, staff)) {
                boolean done = "1".equals(order.get("up_status"));
                if (!done) toUpload++;
                if (done != uploaded || !String.valueOf(order.get("car_number")).contains(search)) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("ordercode", order.get("ordercode"));
                item.put("up_status", done ? "1" : "0");
                item.put("upload_failed_cause", "");
                for (String field : new String[]{"brand_img", "car_number", "plate_color", "car_type", "store_alias",
                        "create_time"}) {
                    item.put(field, order.get(field) == null ? "" : String.valueOf(order.get(field)));
                }
                found.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("all_page", BackendServer.pages(found.size(), BackendServer.number(p.get("pagesize"), 10)));
            data.put("list", BackendServer.page(found, p));
            data.put("not_count", String.valueOf(toUpload));
            data.put("count", String.valueOf(released(s, staff).size() - toUpload));
            return ok(data);
        }));

        // OrderUploadListSearchFragment: one order, or several (ordercodes: a JSON array), sent to
        // the archive through the store's connected account.
        s.route("/upload_order/upload/upload_single_order", signedIn((p, staff) -> {
            List<String> codes = new ArrayList<>();
            codes.add(p.getOrDefault("ordercode", ""));
            return uploadAll(s, staff, codes);
        }));
        s.route("/upload_order/upload/upload_multi_order", signedIn((p, staff) -> {
            List<String> codes;
            try {
                codes = s.gson().fromJson(p.getOrDefault("ordercodes", "[]"), new TypeToken<List<String>>() {}.getType());
            } catch (RuntimeException e) {
                return fail("工单格式错误");
            }
            return uploadAll(s, staff, codes == null ? new ArrayList<>() : codes);
        }));

        // UploadSettingFragment: automatic upload on ("1") or off ("0"), once connected.
        s.route("/upload_order/upload/switch_auto_upload", signedIn((p, staff) -> {
            Map<String, Object> setting = setting(s, staff);
            if (!"2".equals(setting.get("upload_status"))) return fail("请先开通上传账号");
            String value = p.getOrDefault("value", "");
            if (!"0".equals(value) && !"1".equals(value)) return fail("参数错误");
            setting.put("is_auto", value);
            return ok(new LinkedHashMap<>());
        }));

        // UploadAccountSettingFragment (GetSSQBean): the store's province, city and district.
        s.route("/upload_order/upload/get_store_ssq", signedIn((p, staff) -> {
            Map<String, Object> store = s.storeOf(staff);
            Map<String, Object> data = new LinkedHashMap<>();
            for (String field : new String[]{"province", "area", "ssarea"}) {
                data.put(field, store.get(field) == null ? "" : store.get(field));
            }
            return ok(data);
        }));
        s.route("/upload_order/upload/update_store_ssq", signedIn((p, staff) -> {
            if (empty(p.get("province")) || empty(p.get("area"))) return fail("请选择所在地区");
            Map<String, Object> store = s.storeOf(staff);
            store.put("province", p.get("province").trim());
            store.put("area", p.get("area").trim());
            store.put("ssarea", p.getOrDefault("ssarea", "").trim());
            return ok(new LinkedHashMap<>());
        }));

        // UploadAccountSettingFragment (GetUploadParamBean): what the archive of the store's city
        // asks for.
        s.route("/upload_order/upload/get_upload_params", signedIn((p, staff) -> {
            Map<String, Object> region = region(s, staff);
            if (region == null) return fail("请先选择所在地区");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("api_type", region.get("api_type"));
            data.put("district", region.get("district"));
            data.put("if_need_reg", ((Number) region.get("if_need_reg")).intValue());
            Map<String, Object> params = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) region.get("account_params")).entrySet()) {
                params.put((String) e.getKey(), ((Number) e.getValue()).intValue());
            }
            data.put("account_params", params);
            return ok(data);
        }));

        // UploadAccountSettingFragment: the store's archive account; the fields the region asks
        // for must be filled. The account is then connected.
        s.route("/upload_order/upload/update_store_upload_info", signedIn((p, staff) -> {
            Map<String, Object> region = region(s, staff);
            if (region == null) return fail("请先选择所在地区");
            if (((Number) region.get("if_need_reg")).intValue() != 0) return fail("该地区需先申请账号");
            Map<?, ?> needs = (Map<?, ?>) region.get("account_params");
            for (String field : new String[]{"industryid", "company_code", "upload_account", "upload_password"}) {
                if (((Number) needs.get(field)).intValue() == 1 && empty(p.get(field))) return fail("请完善账号信息");
            }
            Map<String, Object> account = s.first("upload_account", r -> staff.get("store_id").equals(r.get("store_id")));
            if (account == null) {
                account = new LinkedHashMap<>();
                account.put("store_id", staff.get("store_id"));
                s.table("upload_account").add(account);
            }
            account.put("api_type", region.get("api_type"));
            account.put("district", region.get("district"));
            for (String field : new String[]{"industryid", "upload_account", "upload_password", "company_code"}) {
                account.put(field, p.getOrDefault(field, "").trim());
            }
            setting(s, staff).put("upload_status", "2");
            return ok(new LinkedHashMap<>());
        }));

        // UploadAccountApplyFragment, UploadEconomicTypeFragment, UploadOperationStateFragment
        // (CompanyEconomicTypeBean, CompanyOperationStateBean): the choices of the application.
        s.route("/upload_order/upload/get_company_economic_category", signedIn((p, staff) ->
                ok(seed(s).get("economic_categories"))));
        s.route("/upload_order/upload/get_company_operation_state", signedIn((p, staff) ->
                ok(seed(s).get("operation_states"))));

        // UploadAccountApplyFragment: the store applies for an account where the archive
        // registers stores; every field is needed. The account waits for the archive ("1").
        s.route("/upload_order/upload/fs_regcompany", signedIn((p, staff) -> {
            Map<String, Object> apply = new LinkedHashMap<>();
            apply.put("store_id", staff.get("store_id"));
            for (String field : APPLY_FIELDS) {
                if (empty(p.get(field))) return fail("请完善申请资料");
                apply.put(field, p.get(field).trim());
            }
            s.table("upload_apply").add(apply);
            Map<String, Object> setting = setting(s, staff);
            if (!"2".equals(setting.get("upload_status"))) setting.put("upload_status", "1");
            return ok(new LinkedHashMap<>());
        }));
    }

    /** Uploads the store's released orders of these codes; fails, uploading none, without a connected account. */
    private static BackendServer.Reply uploadAll(BackendServer s, Map<String, Object> staff, List<String> codes) {
        if (!"2".equals(setting(s, staff).get("upload_status"))) return fail("上传账号未开通");
        List<Map<String, Object>> orders = new ArrayList<>();
        for (String code : codes) {
            Map<String, Object> order = null;
            for (Map<String, Object> o : released(s, staff)) {
                if (o.get("ordercode").equals(code)) order = o;
            }
            if (order == null) return fail("工单不存在或未出厂");
            orders.add(order);
        }
        if (orders.isEmpty()) return fail("请先勾选工单后上传");
        for (Map<String, Object> order : orders) upload(order);
        return ok(new LinkedHashMap<>());
    }

    private static void upload(Map<String, Object> order) {
        if ("1".equals(order.get("up_status"))) return;
        order.put("up_status", "1");
        order.put("upload_time", BackendServer.now());
    }

    /** The store's repair orders that left the shop, newest first. */
    private static List<Map<String, Object>> released(BackendServer s, Map<String, Object> staff) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : s.ofStore("order", staff.get("store_id"))) {
            if ("7".equals(order.get("type")) && "1".equals(order.get("status"))) list.add(order);
        }
        return list;
    }

    /** The store's upload setting (made, off and not connected, on first use). */
    private static Map<String, Object> setting(BackendServer s, Map<String, Object> staff) {
        Map<String, Object> setting = s.first("upload_setting", r -> staff.get("store_id").equals(r.get("store_id")));
        if (setting == null) {
            setting = new LinkedHashMap<>();
            setting.put("store_id", staff.get("store_id"));
            setting.put("is_auto", "0");
            setting.put("upload_status", "0");
            s.table("upload_setting").add(setting);
        }
        return setting;
    }

    /** The archive of the store's city (the seed's entry for it, else the one for any other); null without a city. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> region(BackendServer s, Map<String, Object> staff) {
        Object city = s.storeOf(staff).get("area");
        if (city == null || empty(city.toString())) return null;
        Map<String, Object> other = null;
        for (Object o : (List<?>) seed(s).get("regions")) {
            Map<String, Object> region = (Map<String, Object>) o;
            if (region.get("area").equals(city)) return region;
            if ("".equals(region.get("area"))) other = region;
        }
        return other;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> seed(BackendServer s) {
        return (Map<String, Object>) s.seed.get("upload");
    }
}
