// Part of the backend stand-in (see BackendServer): what the home screen's side menu leads to, for
// the logged-in staff: logging out, the settings' about-us and agreement pages (their text from
// seed.json), my profile (name, avatar, mobile number), the store's name and address, and the
// store's staff (the staff list with its join applications, editing, resigning and handing over
// the admin role).
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.empty;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.signedIn;

final class MenuRoutes {

    private MenuRoutes() {
    }

    static void register(BackendServer s) {
        // AppSettingFragment: logs out; the staff's sessions end (their token answers "604" after).
        s.route("/store/login_out", signedIn((p, staff) -> {
            s.endSessions(staff);
            return ok(null);
        }));

        // AboutUsFragment (AboutUsBean): the introduction and contact of the seed file.
        s.route("/store/about_us", (p, staff) -> ok(s.seed.get("about_us")));

        // UserAgreementFragment (UserAgreementBean): the registration agreement (HTML) of the
        // seed file.
        s.route("/store/get_agreement", (p, staff) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("agreement", s.seed.get("agreement"));
            return ok(data);
        });

        // UserSettingFragment (GetUserInfoBean): the staff's own name, mobile number and avatar.
        s.route("/staff/person_info/get_accountinfo", signedIn((p, staff) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("real_name", staff.get("real_name"));
            data.put("mobile", staff.get("mobile"));
            data.put("avatar", staff.get("avatar"));
            return ok(data);
        }));

        // UpdateUserFragment (type 1): the staff's own name.
        s.route("/staff/person_info/update_staff_realname", signedIn((p, staff) -> {
            if (empty(p.get("real_name"))) return fail("请输入姓名");
            staff.put("real_name", p.get("real_name").trim());
            staff.put("username", p.get("real_name").trim());
            return ok(null);
        }));

        // UserSettingFragment: the staff's avatar, an address answered by /upload/upload_file_base64.
        s.route("/staff/person_info/update_staff_avatar", signedIn((p, staff) -> {
            if (empty(p.get("avatar"))) return fail("请上传头像");
            staff.put("avatar", p.get("avatar"));
            return ok(null);
        }));

        // UpdateUserFragment (type 2): the store's name, for its admin.
        s.route("/staff/person_info/update_store_name", signedIn((p, staff) -> {
            if (!"1".equals(staff.get("is_admin"))) return fail("只有管理员可以修改门店名称");
            if (empty(p.get("store_name"))) return fail("请输入门店名称");
            s.storeOf(staff).put("store_name", p.get("store_name").trim());
            return ok(null);
        }));

        // UpdateAddressFragment: the store's region (province, area: the city, ssarea: the
        // district) and street address, for its admin.
        s.route("/staff/person_info/update_store_area_address", signedIn((p, staff) -> {
            if (!"1".equals(staff.get("is_admin"))) return fail("只有管理员可以修改门店地址");
            if (empty(p.get("province"))) return fail("请选择所在地区");
            if (empty(p.get("address"))) return fail("请输入详细地址");
            Map<String, Object> store = s.storeOf(staff);
            store.put("province", p.get("province"));
            store.put("area", p.getOrDefault("area", ""));
            store.put("ssarea", p.getOrDefault("ssarea", ""));
            store.put("address", p.get("address").trim());
            return ok(null);
        }));

        // UpdatePhoneFragment: the code sent to the staff's present number proves the number is
        // theirs; then UpdateUserPhoneFragment may change it.
        s.route("/staff/person_info/update_staff_old_mobile", signedIn((p, staff) -> {
            if (!String.valueOf(staff.get("mobile")).equals(p.get("mobile"))) return fail("手机号码不是当前账号的号码");
            if (!s.useSmsCode(p.get("mobile"), p.get("code"))) return fail("验证码错误");
            s.table("mobile_verified").removeIf(r -> r.get("staff_id").equals(staff.get("staff_id")));
            Map<String, Object> verified = new LinkedHashMap<>();
            verified.put("staff_id", staff.get("staff_id"));
            s.table("mobile_verified").add(verified);
            return ok(null);
        }));

        // UpdateUserPhoneFragment: the new number, with the code sent to it, once the present
        // number was proved.
        s.route("/staff/person_info/update_staff_mobile", signedIn((p, staff) -> {
            String mobile = p.get("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) return fail("手机号码格式错误");
            if (s.first("mobile_verified", r -> r.get("staff_id").equals(staff.get("staff_id"))) == null) {
                return fail("请先验证原手机号");
            }
            Map<String, Object> other = s.staffByMobile(mobile);
            if (other != null && other != staff) return fail("该手机号已被使用");
            if (!s.useSmsCode(mobile, p.get("code"))) return fail("验证码错误");
            s.table("mobile_verified").removeIf(r -> r.get("staff_id").equals(staff.get("staff_id")));
            staff.put("mobile", mobile);
            return ok(null);
        }));

        // StaffManShowZYFragment, StaffManagementFragment (StaffManagementBean): type "1" the
        // store's staff (status "4", joined), type "2" the applications to join it, under review
        // (status "1") or refused ("2"), each under its application's id as staff_id.
        s.route("/staff/staff/staff_list", signedIn((p, staff) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            if ("2".equals(p.get("type"))) {
                for (Map<String, Object> apply : s.ofStore("join_apply", staff.get("store_id"))) {
                    String status = String.valueOf(apply.get("status"));
                    if (!"1".equals(status) && !"2".equals(status)) continue;
                    Map<String, Object> temp = s.first("temp_user", r -> r.get("temp_id").equals(apply.get("temp_id")));
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("real_name", apply.get("store_alias"));
                    item.put("mobile", apply.get("mobile"));
                    item.put("avatar", temp == null ? "" : temp.get("avatar"));
                    item.put("staff_id", apply.get("apply_id"));
                    item.put("status", status);
                    list.add(item);
                }
            } else {
                for (Map<String, Object> member : s.ofStore("staff", staff.get("store_id"))) {
                    list.add(staffItem(member, "4"));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("staff_list", list);
            return ok(data);
        }));

        // StaffNoAdminListAdapter: the admin lets an application in (the applicant becomes staff)
        // or refuses it.
        s.route("/staff/staff/agree_staff", signedIn((p, staff) -> {
            Map<String, Object> apply = pendingApplication(s, staff, p.get("staff_id"));
            if (apply == null) return fail("申请不存在或已处理");
            if (s.staffByMobile((String) apply.get("mobile")) != null) return fail("该手机号已是门店员工");
            Map<String, Object> temp = s.first("temp_user", r -> r.get("temp_id").equals(apply.get("temp_id")));
            s.addStaff(s.storeOf(staff), (String) apply.get("mobile"), (String) apply.get("store_alias"),
                    temp == null ? "" : (String) temp.get("avatar"), "0");
            apply.put("status", "4");
            return ok(null);
        }));
        s.route("/staff/staff/refuse_staff", signedIn((p, staff) -> {
            Map<String, Object> apply = pendingApplication(s, staff, p.get("staff_id"));
            if (apply == null) return fail("申请不存在或已处理");
            apply.put("status", "2");
            return ok(null);
        }));

        // StaffAdminListAdapter: a staff member leaves the store (not its admin); their sessions end.
        s.route("/staff/staff/lizhi", signedIn((p, staff) -> {
            if (!"1".equals(staff.get("is_admin"))) return fail("只有管理员可以操作");
            Map<String, Object> member = memberOf(s, staff, p.get("staff_id"));
            if (member == null) return fail("员工不存在");
            if ("1".equals(member.get("is_admin"))) return fail("管理员不能离职");
            s.table("staff").remove(member);
            s.endSessions(member);
            return ok(null);
        }));

        // UpdateStaffInfoFragment: the admin edits a staff member's name and mobile number.
        s.route("/staff/staff/update_staff", signedIn((p, staff) -> {
            if (!"1".equals(staff.get("is_admin"))) return fail("只有管理员可以操作");
            Map<String, Object> member = memberOf(s, staff, p.get("staff_id"));
            if (member == null) return fail("员工不存在");
            if (empty(p.get("real_name"))) return fail("请输入姓名");
            String mobile = p.get("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) return fail("手机号码格式错误");
            Map<String, Object> other = s.staffByMobile(mobile);
            if (other != null && other != member) return fail("该手机号已被使用");
            member.put("real_name", p.get("real_name").trim());
            member.put("username", p.get("real_name").trim());
            member.put("mobile", mobile);
            return ok(null);
        }));

        // AdminListFragment (AdminListBean): the staff the admin may hand the admin role to.
        s.route("/staff/person_info/trans_admin_staff_list", signedIn((p, staff) -> {
            if (!"1".equals(staff.get("is_admin"))) return fail("只有管理员可以操作");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> member : s.ofStore("staff", staff.get("store_id"))) {
                if (member != staff) list.add(staffItem(member, null));
            }
            return ok(list);
        }));

        // AdminListFragment: hands the admin role to another staff member; the former admin's
        // sessions end, and 604 sends them to log in again (what the screen expects). The code is
        // a number here: the app's check for an expired session (SplashFragmentNew) matches only
        // the quoted "604" and would take the answer from the screen.
        s.route("/staff/person_info/trans_admin", signedIn((p, staff) -> {
            if (!"1".equals(staff.get("is_admin"))) return fail("只有管理员可以操作");
            Map<String, Object> member = memberOf(s, staff, p.get("staff_id"));
            if (member == null || member == staff) return fail("员工不存在");
            member.put("is_admin", "1");
            staff.put("is_admin", "0");
            s.endSessions(staff);
            return new NumberCode("604", "管理员已转让，请重新登录");
        }));
    }

    /** An answer whose code goes out as a number. */
    static final class NumberCode extends BackendServer.Reply {
        NumberCode(String code, String msg) {
            super(code, msg, null);
        }
    }

    /** A staff list item (StaffManagementBean, AdminListBean). */
    private static Map<String, Object> staffItem(Map<String, Object> member, String status) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("real_name", member.get("real_name"));
        item.put("mobile", member.get("mobile"));
        item.put("avatar", member.get("avatar"));
        item.put("staff_id", member.get("staff_id"));
        if (status != null) item.put("status", status);
        return item;
    }

    /** A staff member of the same store as the admin, by id, or null. */
    private static Map<String, Object> memberOf(BackendServer s, Map<String, Object> admin, String staffId) {
        return s.first("staff", r -> r.get("staff_id").equals(staffId)
                && r.get("store_id").equals(admin.get("store_id")));
    }

    /** An application under review to join the admin's store, by id, or null (admins only). */
    private static Map<String, Object> pendingApplication(BackendServer s, Map<String, Object> admin, String applyId) {
        if (!"1".equals(admin.get("is_admin"))) return null;
        return s.first("join_apply", r -> r.get("apply_id").equals(applyId)
                && admin.get("store_id").equals(r.get("store_id")) && "1".equals(r.get("status")));
    }
}
