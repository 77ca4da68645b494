// Part of the backend stand-in (see BackendServer): logging in by phone and SMS code, and what a
// number that is no staff member does next: register a new store (it becomes the store's admin)
// or apply to join a store by its QR code; then the store's examination.
package backend;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import static backend.BackendServer.empty;
import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.signedIn;

final class LoginRoutes {

    /** The fields of a store's certification (ExamineInfoBean), as submitted. */
    private static final String[] EXAMINE_FIELDS = {"company", "orgnumber", "legalname", "legalidcard",
            "province", "area", "ssarea", "address", "emails", "levels", "if_s", "doorhead", "license"};

    private LoginRoutes() {
    }

    static void register(BackendServer s) {
        // LoginFragment, LoginCodeFragment: "200" opens the code screen / restarts the countdown.
        s.route("/common/send_mobile", (p, staff) -> {
            String mobile = p.get("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) return fail("手机号码格式错误");
            s.sendSms(mobile);
            return ok(null);
        });

        // LoginCodeFragment: logs in (logIn) with the code sent to the number.
        s.route("/store/staff_login", (p, staff) -> {
            String mobile = p.get("mobile");
            if (!s.useSmsCode(mobile, p.get("code"))) return fail("验证码错误");
            return logIn(s, mobile);
        });

        // LoginFragment: WeChat's authorization code (table "wx_code": what WeChat's server
        // answers for it, used up once asked) gives the WeChat account; one bound to a number
        // logs in as that number does, else "206" asks to bind a number (data: unionid).
        // LoginCodeFragment: with mobile, mobile_code and unionid, binds the account to the
        // number (its WeChat name and avatar fill the number's own) and logs in.
        s.route("/store/access_token", (p, staff) -> {
            if (!empty(p.get("mobile"))) {
                Map<String, Object> account = s.first("wx_account", r -> r.get("unionid").equals(p.get("unionid")));
                if (account == null) return fail("微信授权已失效，请重新授权");
                if (!s.useSmsCode(p.get("mobile"), p.get("mobile_code"))) return fail("验证码错误");
                account.put("mobile", p.get("mobile"));
                if (s.staffByMobile(p.get("mobile")) == null) {
                    Map<String, Object> temp = tempUser(s, p.get("mobile"));
                    temp.put("real_name", account.get("nickname"));
                    temp.put("avatar", account.get("headimgurl"));
                }
                return logIn(s, p.get("mobile"));
            }
            Map<String, Object> code = s.first("wx_code", r -> r.get("code").equals(p.get("code")));
            if (code == null) return fail("微信授权失败");
            s.table("wx_code").remove(code);
            Map<String, Object> account = s.first("wx_account", r -> r.get("unionid").equals(code.get("unionid")));
            if (account == null) {
                account = new LinkedHashMap<>(code);
                account.remove("code");
                s.table("wx_account").add(account);
            }
            if (account.get("mobile") != null) return logIn(s, (String) account.get("mobile"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("unionid", account.get("unionid"));
            return new BackendServer.Reply("206", "请绑定手机号", data);
        });

        // OneUserFragment, StoreErrorStateFragment: "202" with the application's status ("1" in
        // review, "2" refused, "4" joined: the number is now staff), "204" nothing applied for.
        s.route("/store/check_status", (p, staff) -> {
            Map<String, Object> temp = s.first("temp_user", r -> r.get("temp_id").equals(p.get("temp_id")));
            if (temp == null) return fail("请重新登录");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("temp_id", temp.get("temp_id"));
            data.put("moblie", temp.get("mobile"));
            Map<String, Object> apply = application(s, temp.get("temp_id"));
            if (s.staffByMobile((String) temp.get("mobile")) != null) {
                data.put("status", "4");
            } else if (apply != null) {
                data.put("status", apply.get("status"));
            } else {
                return new BackendServer.Reply("204", "未申请门店", data);
            }
            return new BackendServer.Reply("202", "门店申请处理中", data);
        });

        // StoreRegisterFragment: applies to join the store named by the scanned QR code
        // (store_id, staff_code: the store's code); the store's admin decides later.
        s.route("/store/sub_join", (p, staff) -> {
            Map<String, Object> temp = s.first("temp_user", r -> r.get("temp_id").equals(p.get("temp_id")));
            if (temp == null) return fail("请重新登录");
            if (empty(p.get("store_alias"))) return fail("请输入申请人姓名");
            Map<String, Object> store = s.first("store", r -> r.get("store_id").equals(p.get("store_id")));
            if (store == null || !store.get("store_code").equals(p.get("staff_code"))) {
                return fail("门店二维码无效");
            }
            if (s.staffByMobile((String) temp.get("mobile")) != null) return fail("您已是门店员工");
            s.table("join_apply").removeIf(r -> r.get("temp_id").equals(temp.get("temp_id")));
            Map<String, Object> apply = new LinkedHashMap<>();
            apply.put("apply_id", s.newId());
            apply.put("temp_id", temp.get("temp_id"));
            apply.put("mobile", temp.get("mobile"));
            apply.put("store_id", store.get("store_id"));
            apply.put("staff_id", p.get("staff_id"));
            apply.put("store_alias", p.get("store_alias").trim());
            apply.put("status", "1");
            apply.put("create_time", BackendServer.now());
            s.table("join_apply").add(apply);
            return ok(null);
        });

        // InvitePeopleFragment (StaffShareInfoBean): the store a staff member invites to, with
        // the store's code and the inviter, which its QR code carries.
        s.route("/staff/get_store_info", signedIn((p, staff) -> {
            Map<String, Object> store = s.storeOf(staff);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("store_id", store.get("store_id"));
            data.put("store_name", store.get("store_name"));
            data.put("store_code", store.get("store_code"));
            data.put("staff_id", staff.get("staff_id"));
            return ok(data);
        }));

        // InvitePeopleFragment's share (ShareQCodeBean), type "1": the mini-program page that
        // invites to the staff's store, and its code as a picture (share_img) to send with it.
        s.route("/staff/share_qrcode", signedIn((p, staff) -> {
            if (!"1".equals(p.get("type"))) return fail("分享类型错误");
            Map<String, Object> store = s.storeOf(staff);
            String path = "pages/join/join?store_id=" + store.get("store_id") + "&store_code="
                    + store.get("store_code") + "&staff_id=" + staff.get("staff_id");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("share_img", s.keepFile(qrPng(path)));
            data.put("webpageUrl", "https://service.example/" + path);
            data.put("app_id", "gh_garviro_join");
            data.put("path", path);
            data.put("order_url_title", "邀请您加入" + store.get("store_name"));
            return ok(data);
        }));

        // StoreErrorStateFragment: withdraws the application under review.
        s.route("/store/revoke", (p, staff) -> {
            boolean removed = s.table("join_apply").removeIf(
                    r -> r.get("temp_id").equals(p.get("temp_id")) && "1".equals(r.get("status")));
            return removed ? ok(null) : fail("没有审核中的申请");
        });

        // StoreUserInfoFragment: the number's own name and avatar (StoreUserBean), to fill in.
        s.route("/staff/register/get_staff_wx_info", (p, staff) -> {
            Map<String, Object> temp = s.first("temp_user", r -> r.get("temp_id").equals(p.get("temp_id")));
            if (temp == null) return fail("请重新登录");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("real_name", temp.get("real_name"));
            data.put("avatar", temp.get("avatar"));
            return ok(data);
        });

        // StoreUserInfoFragment: registers a new store with the number as its admin; "201" with
        // the login data (LoginBean), the store waiting to be certified (examine_status 0).
        s.route("/staff/register/add_new_store", (p, staff) -> {
            Map<String, Object> temp = s.first("temp_user", r -> r.get("temp_id").equals(p.get("temp_id")));
            if (temp == null) return fail("请重新登录");
            if (empty(p.get("store_name"))) return fail("请输入门店名称");
            if (empty(p.get("real_name"))) return fail("请输入客户姓名");
            if (empty(p.get("address"))) return fail("请输入详细地址");
            String mobile = (String) temp.get("mobile");
            if (s.staffByMobile(mobile) != null) return fail("您已是门店员工");
            Map<String, Object> store = new LinkedHashMap<>();
            store.put("store_id", s.newId());
            store.put("store_code", s.newId());
            store.put("store_name", p.get("store_name"));
            store.put("store_image", p.getOrDefault("avatar", ""));
            store.put("province", p.getOrDefault("province", ""));
            store.put("area", p.getOrDefault("area", ""));
            store.put("ssarea", p.getOrDefault("ssarea", ""));
            store.put("address", p.get("address"));
            store.put("examine_status", 0);
            store.put("not_pass_reason", "");
            s.table("store").add(store);
            Map<String, Object> admin = s.addStaff(store, mobile, p.get("real_name"),
                    p.getOrDefault("avatar", ""), "1");
            return new BackendServer.Reply("201", "门店注册成功", s.session(admin));
        });

        // StoreUserInfoFragment: an uploaded picture (base64); answers its address (UploadFileBean).
        s.route("/upload/upload_file_base64", (p, staff) -> {
            if (empty(p.get("base64"))) return fail("文件为空");
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(p.get("base64"));
            } catch (IllegalArgumentException e) {
                return fail("文件格式错误");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("fileurl", s.keepFile(bytes));
            return ok(data);
        });

        // EnterpriseCertificationFragment (through ImageUploader, no dir): the licence photo
        // (base64 "image"), kept; answers its address and what was read off it
        // (BusinessLicenseInfoBean). No recognition is here: nothing is read, the form's fields
        // stay to be typed.
        s.route("/store/business_license", (p, staff) -> {
            if (empty(p.get("image"))) return fail("文件为空");
            Map<String, Object> data = new LinkedHashMap<>();
            try {
                data.put("fileurl", s.keepFile(Base64.getMimeDecoder().decode(p.get("image"))));
            } catch (IllegalArgumentException e) {
                return fail("文件格式错误");
            }
            data.put("items", new java.util.ArrayList<>());
            return ok(data);
        });

        // EnterpriseCertificationFragment (ExamineInfoBean): the certification the store's admin
        // submitted, empty before.
        s.route("/staff/store/get_examine_info", signedIn((p, staff) -> {
            Map<String, Object> saved = s.first("examine_info", r -> r.get("store_id").equals(staff.get("store_id")));
            Map<String, Object> data = new LinkedHashMap<>();
            for (String key : EXAMINE_FIELDS) data.put(key, saved == null ? "" : saved.get(key));
            return ok(data);
        }));

        // EnterpriseCertificationFragment: submits the certification of a store to certify or
        // refused; the store goes into review (examine_status 1).
        s.route("/staff/store/update_examine_info", signedIn((p, staff) -> {
            if (!"1".equals(staff.get("is_admin"))) return fail("只有管理员可以提交认证");
            Map<String, Object> store = s.storeOf(staff);
            int status = (Integer) store.get("examine_status");
            if (status == 1 || status == 2) return fail("门店审核中或已认证，不能修改");
            for (String key : EXAMINE_FIELDS) {
                if (empty(p.get(key)) && !"ssarea".equals(key)) return fail("认证信息不完整: " + key);
            }
            s.table("examine_info").removeIf(r -> r.get("store_id").equals(store.get("store_id")));
            Map<String, Object> saved = new LinkedHashMap<>();
            saved.put("store_id", store.get("store_id"));
            for (String key : EXAMINE_FIELDS) saved.put(key, p.get(key).trim());
            s.table("examine_info").add(saved);
            store.put("examine_status", 1);
            store.put("not_pass_reason", "");
            return ok(null);
        }));

        // StoreApproveFragment: the logged-in staff's store and its examination
        // (StoreLeftInfoBean: examine_status as text).
        s.route("/staff/store/get_examine_info_pre", signedIn((p, staff) -> {
            Map<String, Object> store = s.storeOf(staff);
            Map<String, Object> data = new LinkedHashMap<>();
            for (String key : new String[]{"store_id", "store_name", "address", "province", "area",
                    "ssarea", "not_pass_reason"}) {
                data.put(key, store.get(key));
            }
            data.put("staff_id", staff.get("staff_id"));
            data.put("examine_status", String.valueOf(store.get("examine_status")));
            return ok(data);
        }));

        // StoreApproveFragment: withdraws the registration of a store not yet certified (to
        // certify or refused): the store and its staff are gone, and the app logs out.
        s.route("/order/cancel_examine", signedIn((p, staff) -> {
            Map<String, Object> store = s.storeOf(staff);
            int status = (Integer) store.get("examine_status");
            if (status == 1 || status == 2) return fail("门店审核中或已认证，不能撤销");
            s.removeStore(store);
            return ok(null);
        }));
    }

    /**
     * A number proved to be the user's logs in: "201" for staff (LoginBean), "202" a join
     * application is under way (LoginTempBean: temp_id, moblie, status), "203" no store yet.
     */
    private static BackendServer.Reply logIn(BackendServer s, String mobile) {
        Map<String, Object> found = s.staffByMobile(mobile);
        if (found != null) return new BackendServer.Reply("201", "登录成功", s.session(found));
        Map<String, Object> temp = tempUser(s, mobile);
        Map<String, Object> apply = application(s, temp.get("temp_id"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("temp_id", temp.get("temp_id"));
        data.put("moblie", mobile);
        if (apply == null) return new BackendServer.Reply("203", "请完善门店信息", data);
        data.put("status", apply.get("status"));
        return new BackendServer.Reply("202", "门店申请处理中", data);
    }

    /** A PNG of the QR code of a text. */
    static byte[] qrPng(String text) {
        try {
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(matrix.getWidth(),
                    matrix.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (com.google.zxing.WriterException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The temporary user of a number that is no staff member (one per number). */
    private static Map<String, Object> tempUser(BackendServer s, String mobile) {
        Map<String, Object> temp = s.first("temp_user", r -> mobile.equals(r.get("mobile")));
        if (temp == null) {
            temp = new LinkedHashMap<>();
            temp.put("temp_id", s.newId());
            temp.put("mobile", mobile);
            temp.put("real_name", "");
            temp.put("avatar", "");
            s.table("temp_user").add(temp);
        }
        return temp;
    }

    /** The join application of a temporary user, or null. */
    private static Map<String, Object> application(BackendServer s, Object tempId) {
        return s.first("join_apply", r -> r.get("temp_id").equals(tempId));
    }
}
