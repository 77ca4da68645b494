// Part of the backend stand-in (see BackendServer): the parts workshop (temporaryworkshop): its
// overview's banner, offers and counts, the store's inquiries (asking suppliers for a quote by
// VIN), purchase orders and returns, delivery addresses, invoice titles and suppliers.
//
// Data, records by table (each with the store_id it belongs to):
//   "parts_inquiry"  inquiry_code, vin, third_car_id, car_brand, car_type, cars_spec, brand_img,
//                    car_number, parts (list of the parts asked for), receive_man, receive_tel,
//                    receive_area, remark, invoice_type, inquiry_dead_time, hope_receive_time,
//                    create_time, quotes (list: supplier_code, sname, price per part, time)
//   "parts_purchase" purchase_code, status ("1" to pay, "2" to ship, "3" to receive, "4" done,
//                    "5" closed), is_cancel, sname, sphone, supplier_logo, car_brand, brand_img,
//                    pplist, create_time, and what SureTakeBuyFragment sent (supplier_code,
//                    staff_id, receive_info, invoice_info, inquiry_code, purchase_parts, ...);
//                    payment ("accepted" once the payment channel takes it), logistic_info
//   "parts_return"   returncode, status ("1" in review, "3" approved: to send back, "6" on its
//                    way, "4" done, "5" closed), purchase_code, supplier_code, sname,
//                    supplier_logo, return_time, purchase_parts_return (lines: buy_parts_id, the
//                    order's line from 1, return_num, return_price, ...), num, return_price,
//                    reason, remark, return_info, return_address (the supplier's), delivery (how
//                    the store sends them back), sent_at
//   "parts_address"  addr_id, receiver, receiver_mobile, province, city, area, address, is_use
//                    ("1" the default), province_id, city_id, area_id
//   "parts_invoice"  invoice_id, type ("1" personal, "2" company, "3" VAT special),
//                    invoice_title, invoice_code, company_addr, mobile, bank_name, bank_account
//   "parts_share"    inquiry_code, staff_id, share_time: each inquiry shared to WeChat
//   "parts_supplier" supplier_code, supplier_name, supplier_phone, link_name, mobile, email,
//                    province, city, area, address, website, remark, status ("1" in use, "2"
//                    stopped), is_auth
// Suppliers and their quotes come from outside the app: addSupplier and quote stand in for them.
// Reference data (the banner, the offers, the regions, the part names) is seed.json's "parts".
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
import static backend.BackendServer.signedIn;

public final class PartsRoutes {

    /** The picture of a shared inquiry's card: a plain 1x1 PNG. */
    private static final byte[] SHARE_PICTURE = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private PartsRoutes() {
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> seed(BackendServer s) {
        return (Map<String, Object>) s.seed.get("parts");
    }

    /** A supplier the store buys from (as the platform links them to the store); "1" in use. */
    public static Map<String, Object> addSupplier(BackendServer s, Object storeId, String name, String phone,
                                                  String linkName) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("store_id", storeId);
        r.put("supplier_code", s.newId());
        r.put("supplier_name", name);
        r.put("supplier_phone", phone);
        r.put("link_name", linkName);
        r.put("mobile", phone);
        for (String key : new String[]{"email", "province", "city", "area", "address", "website", "remark"}) {
            r.put(key, "");
        }
        r.put("status", "1");
        r.put("is_auth", "1");
        r.put("purchase_count", "0");
        r.put("purchase_money", "0.00");
        synchronized (s) {
            s.table("parts_supplier").add(r);
        }
        return r;
    }

    static void register(BackendServer s) {
        // AccessoriesHomeFragment (BannarBean): the workshop's banner.
        s.route("/order/purchase/get_part_adv", signedIn((p, staff) -> ok(seed(s).get("banners"))));
        // AccessoriesHomeFragment (AccessBean): the offers under the banner.
        s.route("/order/staff/get_adv_list", signedIn((p, staff) -> ok(seed(s).get("offers"))));

        // AccessoriesHomeFragment, MyTakePriceFragment, TakePriceSearchFragment (TakePriceBean):
        // the store's inquiries, newest first, those whose VIN, car or code has "search".
        s.route("/inquiry/inquiry/get_inquiry_list", signedIn((p, staff) -> {
            String search = p.getOrDefault("search", "").trim();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> r : s.ofStore("parts_inquiry", staff.get("store_id"))) {
                String text = r.get("inquiry_code") + " " + r.get("vin") + " " + r.get("car_brand") + " " + r.get("car_type");
                if (!search.isEmpty() && !text.contains(search)) continue;
                List<?> quotes = (List<?>) r.get("quotes");
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[]{"inquiry_code", "car_number", "car_type", "cars_spec", "brand_img",
                        "create_time"}) {
                    item.put(key, r.get(key));
                }
                item.put("response_num", String.valueOf(quotes.size()));
                item.put("new_quote", quotes.isEmpty() ? "0" : "1");
                all.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("all_page", pages(all.size(), BackendServer.number(p.get("pagesize"), 10)));
            data.put("list", page(all, p));
            return ok(data);
        }));

        // TakePriceSureFragment (TakePriceSureBean): the staff's name and mobile number to receive
        // the parts, and, for an inquiry's code, that inquiry's terms.
        s.route("/inquiry/inquiry/get_staff_name_mobile", signedIn((p, staff) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            Map<String, Object> inquiry = inquiry(s, staff, p.get("inquiry_code"));
            data.put("real_name", inquiry == null ? staff.get("real_name") : inquiry.get("receive_man"));
            data.put("mobile", inquiry == null ? staff.get("mobile") : inquiry.get("receive_tel"));
            for (String key : new String[]{"inquiry_dead_time", "hope_receive_time", "invoice_type", "remark"}) {
                data.put(key, inquiry == null ? "" : inquiry.get(key));
            }
            data.put("province", inquiry == null ? "" : inquiry.get("receive_area"));
            data.put("city", "");
            data.put("area", "");
            return ok(data);
        }));

        // TakePriceSureFragment (SuccessBean): a new inquiry of the parts asked for (parts, JSON),
        // sent to the store's suppliers in use; answers its code.
        s.route("/inquiry/inquiry/add_inquiry", signedIn((p, staff) -> {
            if (empty(p.get("vin"))) return fail("请输入VIN码");
            List<Map<String, Object>> parts;
            try {
                parts = s.gson().fromJson(p.get("parts"), new TypeToken<List<Map<String, Object>>>() {}.getType());
            } catch (RuntimeException e) {
                return fail("配件格式错误");
            }
            if (parts == null || parts.isEmpty()) return fail("请添加配件信息");
            if (empty(p.get("receive_man")) || empty(p.get("receive_tel")) || empty(p.get("receive_area"))) {
                return fail("请填写收货信息");
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("store_id", staff.get("store_id"));
            r.put("inquiry_code", "XJ" + System.currentTimeMillis() % 100000000 + s.table("parts_inquiry").size());
            for (String key : new String[]{"vin", "third_car_id", "car_brand", "car_type", "cars_spec", "receive_man",
                    "receive_tel", "receive_area", "cty_province_id", "cty_area_id", "cty_ssarea_id", "remark",
                    "invoice_type", "inquiry_dead_time", "hope_receive_time", "send_store_supp"}) {
                r.put(key, p.getOrDefault(key, ""));
            }
            r.put("brand_img", "");
            r.put("car_number", "");
            for (int i = 0; i < parts.size(); i++) {
                Map<String, Object> part = parts.get(i);
                part.put("id", r.get("inquiry_code") + "-" + (i + 1));
                // The app sends each part's images as a list of addresses; kept comma-joined, as
                // the screens read them.
                if (part.get("image") instanceof List) part.put("image", String.join(",", strings((List<?>) part.get("image"))));
            }
            r.put("parts", parts);
            r.put("create_time", BackendServer.now());
            r.put("quotes", new ArrayList<>());
            s.table("parts_inquiry").add(r);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("inquiry_code", r.get("inquiry_code"));
            return ok(data);
        }));

        // TakePriceSureFragment (CreateVINBean, "success"): parts added to an inquiry. The app sends
        // the inquiry's whole list (parts_json, without ids): a part of the same name and OE number
        // as one asked for is that one; the others are added, with ids of their own.
        s.route("/inquiry/inquiry/add_more_inquiry", signedIn((p, staff) -> {
            Map<String, Object> r = inquiry(s, staff, p.get("inquiry_code"));
            if (r == null) return fail("询价单不存在");
            List<Map<String, Object>> sent;
            try {
                sent = s.gson().fromJson(p.get("parts_json"), new TypeToken<List<Map<String, Object>>>() {}.getType());
            } catch (RuntimeException e) {
                return fail("配件格式错误");
            }
            if (sent == null || sent.isEmpty()) return fail("请添加配件信息");
            List<Map<String, Object>> parts = parts(r);
            List<Map<String, Object>> known = new ArrayList<>(parts);
            for (Map<String, Object> part : sent) {
                Map<String, Object> same = null;
                for (Map<String, Object> x : known) {
                    if (text(x.get("name")).equals(text(part.get("name"))) && text(x.get("oe")).equals(text(part.get("oe")))) same = x;
                }
                if (same != null) {
                    known.remove(same);
                    continue;
                }
                part.put("id", r.get("inquiry_code") + "-" + (parts.size() + 1));
                if (part.get("image") instanceof List) part.put("image", String.join(",", strings((List<?>) part.get("image"))));
                parts.add(part);
            }
            if (!empty(p.get("inquiry_dead_time"))) r.put("inquiry_dead_time", p.get("inquiry_dead_time"));
            if (!empty(p.get("hope_receive_time"))) r.put("hope_receive_time", p.get("hope_receive_time"));
            return ok(null);
        }));

        // TakePriceDetailsFragment, TakePriceSuccessFragment (ShareBean): the card that shares an
        // inquiry to WeChat (a mini-program page of the inquiry, with its picture); each share is
        // kept in "parts_share".
        s.route("/inquiry/inquiry/share_inquiry", signedIn((p, staff) -> {
            Map<String, Object> r = inquiry(s, staff, p.get("inquiry_code"));
            if (r == null) return fail("询价单不存在");
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("store_id", staff.get("store_id"));
            share.put("inquiry_code", r.get("inquiry_code"));
            share.put("staff_id", staff.get("staff_id"));
            share.put("share_time", BackendServer.now());
            s.table("parts_share").add(share);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("share_img", s.keepFile(SHARE_PICTURE));
            data.put("webpageUrl", s.url() + "/inquiry/share?inquiry_code=" + r.get("inquiry_code"));
            data.put("app_id", seed(s).get("share_mini_program"));
            data.put("path", "pages/inquiry/detail?inquiry_code=" + r.get("inquiry_code"));
            data.put("order_url_title", r.get("car_type") + " 配件询价");
            return ok(data);
        }));

        // SureTypeFragment's VIN lookup (/customer/get_car_by_vin) is served by CustomerRoutes.

        // EditTakePriceNeedFragment (SurePartsBean): the parts catalogue's entries (seed file)
        // whose name holds part_name.
        s.route("/inquiry/inquiry/get_part_data", signedIn((p, staff) -> {
            String name = p.getOrDefault("part_name", "").trim();
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) seed(s).get("epc")) {
                if (!name.isEmpty() && String.valueOf(((Map<?, ?>) o).get("partName")).contains(name)) list.add(o);
            }
            return ok(list.isEmpty() ? null : list);
        }));

        // SureAcInfoFragment (AddTakeBean): the part names of the seed file that hold "name".
        s.route("/order/search_commodity", signedIn((p, staff) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object name : (List<?>) seed(s).get("part_names")) {
                if (!empty(p.get("name")) && String.valueOf(name).contains(p.get("name").trim())) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("name", name);
                    list.add(item);
                }
            }
            return new BackendServer.Reply("200", list.isEmpty() ? "没有找到该配件" : "success", list);
        }));

        // CreateAccessoriesPriceFragment (UserBean): the first-visit popup's list (the workshop's
        // rights, from the seed file).
        s.route("/package/get_first_right", signedIn((p, staff) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", seed(s).get("rights"));
            return ok(data);
        }));

        // AccessoriesHomeFragment, MyOrderFragment, SearchMyOrderFragment (MyOrderBean): the
        // store's purchase orders, status "0" all of them, those whose code, supplier or parts have
        // "search".
        s.route("/order/purchase/get_purchase_order_list", signedIn((p, staff) -> {
            String status = p.getOrDefault("status", "0");
            String search = p.getOrDefault("search", "").trim();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> r : s.ofStore("parts_purchase", staff.get("store_id"))) {
                String text = r.get("purchase_code") + " " + r.get("sname") + " " + r.get("pplist");
                if (!search.isEmpty() && !text.contains(search)) continue;
                if ("0".equals(status) || empty(status) || status.equals(r.get("status"))) all.add(r);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("all_page", String.valueOf(pages(all.size(), BackendServer.number(p.get("pagesize"), 10))));
            data.put("purchase_list", page(all, p));
            return ok(data);
        }));

        // AccessoriesHomeFragment, SalesReturnFragment, SearchSalesFragment (SalesReturnBean): the
        // store's returns, those whose code, supplier or parts have "search".
        s.route("/order/purchase/get_return_purchase_order_list", signedIn((p, staff) -> {
            String search = p.getOrDefault("search", "").trim();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> r : s.ofStore("parts_return", staff.get("store_id"))) {
                StringBuilder text = new StringBuilder(r.get("returncode") + " " + r.get("sname"));
                if (r.get("purchase_parts_return") instanceof List) {
                    for (Object line : (List<?>) r.get("purchase_parts_return")) text.append(' ').append(((Map<?, ?>) line).get("name"));
                }
                if (search.isEmpty() || text.toString().contains(search)) all.add(r);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("all_page", String.valueOf(pages(all.size(), BackendServer.number(p.get("pagesize"), 10))));
            data.put("purchase_list", page(all, p));
            return ok(data);
        }));

        // The region pickers (SelectCityBean): level "" the provinces, else the regions under
        // parent_id, from the seed file.
        s.route("/order/purchase/get_address_list", signedIn((p, staff) -> {
            String parent = p.getOrDefault("parent_id", "");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object o : (List<?>) seed(s).get("regions")) {
                Map<?, ?> region = (Map<?, ?>) o;
                if (!parent.equals(region.get("parent_id"))) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", region.get("id"));
                item.put("name", region.get("name"));
                item.put("level", region.get("level"));
                list.add(item);
            }
            return ok(list);
        }));

        // AddressManagerFragment (AddManagerBean): the store's delivery addresses.
        s.route("/store_manage/address_list", signedIn((p, staff) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", s.ofStore("parts_address", staff.get("store_id")));
            return ok(data);
        }));
        // EdiorAddressFragment (AddressDetailsBean): one address.
        s.route("/store_manage/address_detail", signedIn((p, staff) -> {
            Map<String, Object> r = address(s, staff, p.get("addr_id"));
            return r == null ? fail("地址不存在") : ok(r);
        }));
        // EdiorAddressFragment: a new address (addr_id empty) or changes to one; a default one
        // (is_use "1") makes the others not default.
        s.route("/store_manage/save_address", signedIn((p, staff) -> {
            if (empty(p.get("receiver"))) return fail("联系人不能为空");
            if (empty(p.get("receiver_mobile"))) return fail("请输入正确的手机格式");
            if (empty(p.get("address"))) return fail("请填写详情地址");
            if (empty(p.get("province"))) return fail("请选择收货地址");
            Map<String, Object> r;
            if (empty(p.get("addr_id"))) {
                r = new LinkedHashMap<>();
                r.put("store_id", staff.get("store_id"));
                r.put("addr_id", s.newId());
                s.table("parts_address").add(r);
            } else {
                r = address(s, staff, p.get("addr_id"));
                if (r == null) return fail("地址不存在");
            }
            for (String key : new String[]{"receiver", "receiver_mobile", "province", "city", "area", "address",
                    "province_id", "city_id", "area_id"}) {
                r.put(key, p.getOrDefault(key, ""));
            }
            r.put("is_use", "1".equals(p.get("is_use")) ? "1" : "0");
            if ("1".equals(r.get("is_use"))) {
                for (Map<String, Object> other : s.ofStore("parts_address", staff.get("store_id"))) {
                    if (other != r) other.put("is_use", "0");
                }
            }
            return ok(null);
        }));
        // AddressManagerFragment: removes an address.
        s.route("/store_mage/delete_address", signedIn((p, staff) -> {
            Map<String, Object> r = address(s, staff, p.get("addr_id"));
            if (r == null) return fail("地址不存在");
            s.table("parts_address").remove(r);
            return ok(null);
        }));

        // InvoiceManagerFragment, SelectInvoiceFragment (EditorAddBean): the store's invoice titles.
        s.route("/store_manage/invoice_list", signedIn((p, staff) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", s.ofStore("parts_invoice", staff.get("store_id")));
            return ok(data);
        }));
        // EditorInvoiceFragment: a new invoice title (invoice_id empty) or changes to one.
        s.route("/store_manage/save_invoice", signedIn((p, staff) -> {
            if (empty(p.get("invoice_title"))) return fail("请输入发票抬头");
            String type = p.getOrDefault("type", "1");
            if (!"1".equals(type) && empty(p.get("invoice_code"))) return fail("请输入纳税人识别号");
            Map<String, Object> r;
            if (empty(p.get("invoice_id"))) {
                r = new LinkedHashMap<>();
                r.put("store_id", staff.get("store_id"));
                r.put("invoice_id", s.newId());
                s.table("parts_invoice").add(r);
            } else {
                r = invoice(s, staff, p.get("invoice_id"));
                if (r == null) return fail("发票不存在");
            }
            r.put("type", type);
            for (String key : new String[]{"invoice_title", "invoice_code", "company_addr", "mobile", "bank_name",
                    "bank_account"}) {
                r.put(key, p.getOrDefault(key, ""));
            }
            return ok(null);
        }));
        // InvoiceManagerFragment: removes an invoice title.
        s.route("/store_manage/delte_invoice", signedIn((p, staff) -> {
            Map<String, Object> r = invoice(s, staff, p.get("invoice_id"));
            if (r == null) return fail("发票不存在");
            s.table("parts_invoice").remove(r);
            return ok(null);
        }));

        // SupplierManagerFragment, SearchSupplierFragment (SupplierUserBean): the store's
        // suppliers (status "3" all) whose name, phone or contact has "search", with the counts
        // of those in use and stopped.
        s.route("/stock/supplier_list", signedIn((p, staff) -> {
            String search = p.getOrDefault("search", "").trim();
            String status = p.getOrDefault("status", "3");
            List<Map<String, Object>> all = new ArrayList<>();
            int inUse = 0;
            int stopped = 0;
            for (Map<String, Object> r : s.ofStore("parts_supplier", staff.get("store_id"))) {
                if ("1".equals(r.get("status"))) inUse++; else stopped++;
                purchases(s, r);
                String text = r.get("supplier_name") + " " + r.get("supplier_phone") + " " + r.get("link_name");
                if (!search.isEmpty() && !text.contains(search)) continue;
                if (!"3".equals(status) && !empty(status) && !status.equals(r.get("status"))) continue;
                all.add(r);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("all_page", String.valueOf(pages(all.size(), BackendServer.number(p.get("pagesize"), 10))));
            data.put("in_use_count", String.valueOf(inUse));
            data.put("not_use_count", String.valueOf(stopped));
            data.put("supplier_list", page(all, p));
            return ok(data);
        }));
        // SuppLierDetailsFragment (SuppLierDetailBean): one supplier.
        s.route("/stock/supplier_detail", signedIn((p, staff) -> {
            Map<String, Object> r = supplier(s, staff, p.get("supplier_code"));
            if (r != null) purchases(s, r);
            return r == null ? fail("供应商不存在") : ok(r);
        }));
        // EditSuppLierFragment: changes to a supplier (the app sends "suppplier_name" and
        // "suppplier_phone").
        s.route("/stock/save_supplier", signedIn((p, staff) -> {
            Map<String, Object> r = supplier(s, staff, p.get("supplier_code"));
            if (r == null) return fail("供应商不存在");
            if (empty(p.get("suppplier_name"))) return fail("请输入供应商名称");
            if (empty(p.get("suppplier_phone"))) return fail("请输入供应商电话");
            r.put("supplier_name", p.get("suppplier_name").trim());
            r.put("supplier_phone", p.get("suppplier_phone").trim());
            for (String key : new String[]{"link_name", "mobile", "website", "email", "remark", "address", "province",
                    "city", "area"}) {
                if (p.containsKey(key)) r.put(key, p.get(key) == null ? "" : p.get(key));
            }
            return ok(null);
        }));
        // SuppLierDetailsFragment: stops ("2") or starts again ("1") a supplier.
        s.route("/stock/start_stop_supplier", signedIn((p, staff) -> {
            Map<String, Object> r = supplier(s, staff, p.get("supplier_code"));
            if (r == null) return fail("供应商不存在");
            String status = p.get("status");
            if (!"1".equals(status) && !"2".equals(status)) return fail("状态错误");
            r.put("status", status);
            return ok(null);
        }));
        // SuppLierDetailsFragment (SuppLierOrderBean): the store's purchase orders from a supplier,
        // each with how many parts and what they cost.
        s.route("/stock/purchase_list", signedIn((p, staff) -> {
            Map<String, Object> sup = supplier(s, staff, p.get("supplier_code"));
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> r : s.ofStore("parts_purchase", staff.get("store_id"))) {
                if (sup == null || !sup.get("supplier_code").equals(r.get("supplier_code"))) continue;
                Map<String, Object> item = new LinkedHashMap<>(r);
                item.put("car_number", text(r.get("license_number")));
                item.put("purchase_count", String.valueOf(partsCount(r)));
                item.put("purchase_price", InsuranceRoutes.cents(cents(r) / 100.0));
                all.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("all_page", String.valueOf(pages(all.size(), BackendServer.number(p.get("pagesize"), 10))));
            data.put("purchase_list", page(all, p));
            return ok(data);
        }));
        // TakePriceDetailsFragment (TakePriceDetailsBean): an inquiry as it was sent.
        s.route("/inquiry/inquiry/inquiry_info", signedIn((p, staff) -> {
            Map<String, Object> r = inquiry(s, staff, p.get("inquiry_code"));
            if (r == null) return fail("询价单不存在");
            Map<String, Object> data = new LinkedHashMap<>();
            for (String key : new String[]{"inquiry_code", "vin", "car_brand", "car_type", "cars_spec", "brand_img",
                    "hope_receive_time", "inquiry_dead_time", "invoice_type", "remark", "parts"}) {
                data.put(key, r.get(key));
            }
            Map<String, Object> receive = new LinkedHashMap<>();
            receive.put("receive_man", r.get("receive_man"));
            receive.put("receive_tel", r.get("receive_tel"));
            receive.put("receive_area", r.get("receive_area"));
            data.put("receive_info", s.gson().toJson(receive));
            return ok(data);
        }));

        // QuotePriceFragment (TakeAccPriceBean): an inquiry's quotes, by supplier and by part.
        s.route("/inquiry/inquiry/quoting_inquiry_info", signedIn((p, staff) -> {
            Map<String, Object> r = inquiry(s, staff, p.get("inquiry_code"));
            if (r == null) return fail("询价单不存在");
            List<Object> bought = boughtPartIds(s, r);
            List<Map<String, Object>> supplierList = new ArrayList<>();
            Map<Object, List<Map<String, Object>>> byPart = new LinkedHashMap<>();
            for (Map<String, Object> quote : quotes(r)) {
                Map<String, Object> sup = supplier(s, staff, (String) quote.get("supplier_code"));
                List<Map<String, Object>> quoted = new ArrayList<>();
                List<Object> pricedIds = new ArrayList<>();
                for (Map<?, ?> line : (List<Map<?, ?>>) (List<?>) quote.get("parts")) {
                    Map<String, Object> part = null;
                    for (Map<String, Object> x : parts(r)) if (x.get("id").equals(line.get("part_id"))) part = x;
                    if (part == null) continue;
                    pricedIds.add(part.get("id"));
                    Map<String, Object> q = new LinkedHashMap<>();
                    q.put("id", quote.get("quote_code") + "/" + part.get("id"));
                    q.put("inquiry_parts_id", part.get("id"));
                    q.put("i_code", r.get("inquiry_code"));
                    q.put("supplier_id", sup.get("supplier_code"));
                    q.put("supplier_name", sup.get("supplier_name"));
                    q.put("mobile", sup.get("mobile"));
                    q.put("is_common", "1");
                    q.put("name", part.get("name"));
                    q.put("oe", part.get("oe"));
                    q.put("brand", line.get("brand"));
                    q.put("num", text(part.get("num")).isEmpty() ? "1" : part.get("num"));
                    q.put("price", line.get("price"));
                    q.put("image", text(part.get("image")));
                    q.put("new_quote", "1");
                    q.put("quote_code", quote.get("quote_code"));
                    q.put("quote_time", quote.get("quote_time"));
                    q.put("status", bought.contains(part.get("id")) ? "2" : "1");
                    quoted.add(q);
                    byPart.computeIfAbsent(part.get("id"), k -> new ArrayList<>()).add(q);
                }
                List<Map<String, Object>> notQuoted = new ArrayList<>();
                for (Map<String, Object> part : parts(r)) {
                    if (pricedIds.contains(part.get("id"))) continue;
                    Map<String, Object> n = new LinkedHashMap<>();
                    for (String key : new String[]{"name", "quality", "oe", "num"}) n.put(key, part.get(key));
                    notQuoted.add(n);
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("supplier_id", sup.get("supplier_code"));
                item.put("supplier_name", sup.get("supplier_name"));
                item.put("supplier_code", sup.get("supplier_code"));
                item.put("supplier_avatar", "");
                item.put("mobile", sup.get("mobile"));
                item.put("is_common", "1");
                item.put("cash_type", "1");
                item.put("return_policy", quote.get("return_policy"));
                // QuoteSupplierFirstAdapter reads the delivery from this JSON object's send_type.
                Map<String, Object> send = new LinkedHashMap<>();
                send.put("send_type", quote.get("send_type"));
                item.put("send_type_fee", s.gson().toJson(send));
                item.put("quote_time", quote.get("quote_time"));
                item.put("remark", "");
                item.put("new_quote", 1);
                item.put("not_quoted_count", String.valueOf(notQuoted.size()));
                item.put("quoted_parts", quoted);
                item.put("not_quoted_parts", notQuoted);
                supplierList.add(item);
            }
            List<Map<String, Object>> partsList = new ArrayList<>();
            for (Map<String, Object> part : parts(r)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", part.get("id"));
                item.put("i_code", r.get("inquiry_code"));
                for (String key : new String[]{"name", "oe", "num", "remark", "quality"}) item.put(key, part.get(key));
                item.put("suppliers", byPart.getOrDefault(part.get("id"), new ArrayList<>()));
                partsList.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            for (String key : new String[]{"inquiry_code", "vin", "car_brand", "car_type", "cars_spec", "brand_img"}) {
                data.put(key, r.get(key));
            }
            data.put("quoting_num", quoting(s, r).size());
            data.put("quoted_num", quotes(r).size());
            data.put("remaining_time", text(r.get("inquiry_dead_time")));
            data.put("purchased_parts_num", String.valueOf(bought.size()));
            data.put("all_parts_num", String.valueOf(parts(r).size()));
            data.put("supplier_list", supplierList);
            data.put("parts_list", partsList);
            return ok(data);
        }));

        // TakePriceIngFragment (TakePriceIngBean): the suppliers still quoting an inquiry (those
        // in use that have not answered); the row shows supplier_avatar as its title, so the
        // supplier's name goes there.
        s.route("/inquiry/inquiry/quoting_suppliers_list", signedIn((p, staff) -> {
            Map<String, Object> r = inquiry(s, staff, p.get("inquiry_code"));
            if (r == null) return fail("询价单不存在");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> sup : quoting(s, r)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("supplier_avatar", sup.get("supplier_name"));
                item.put("link_name", sup.get("link_name"));
                item.put("mobile", sup.get("mobile"));
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return ok(data);
        }));

        // QuotePriceFragment (DetalisBean): an inquiry's parts bought and not yet bought.
        s.route("/inquiry/inquiry/purchase_detail_list", signedIn((p, staff) -> {
            Map<String, Object> r = inquiry(s, staff, p.get("inquiry_code"));
            if (r == null) return fail("询价单不存在");
            List<Map<String, Object>> bought = new ArrayList<>();
            List<Object> boughtIds = new ArrayList<>();
            for (Map<String, Object> order : s.ofStore("parts_purchase", staff.get("store_id"))) {
                if (!r.get("inquiry_code").equals(order.get("inquiry_code"))) continue;
                for (Object o : (List<?>) order.get("purchase_parts")) {
                    Map<?, ?> line = (Map<?, ?>) o;
                    boughtIds.add(line.get("eq_parts_id"));
                    Map<String, Object> item = new LinkedHashMap<>();
                    for (String key : new String[]{"name", "buy_num", "oe", "brand", "quality", "original_price",
                            "image_info"}) {
                        item.put(key, line.get(key));
                    }
                    bought.add(item);
                }
            }
            List<Map<String, Object>> notBought = new ArrayList<>();
            for (Map<String, Object> part : parts(r)) {
                if (boughtIds.contains(part.get("id"))) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[]{"name", "quality", "oe"}) item.put(key, part.get(key));
                notBought.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("not_purchased_parts_num", notBought.size());
            data.put("purchased_parts_num", bought.size());
            data.put("not_purchased_parts", notBought);
            data.put("purchased_parts", bought);
            return ok(data);
        }));

        // QuotePriceFragment (PurchasePreBean): the quotes chosen (supplier_list, JSON), by
        // supplier with their totals, and the store's default delivery address and invoice title.
        s.route("/inquiry/inquiry/purchase_pre", signedIn((p, staff) -> {
            if (inquiry(s, staff, p.get("inquiry_code")) == null) return fail("询价单不存在");
            List<Map<String, Object>> chosen;
            try {
                chosen = s.gson().fromJson(p.get("supplier_list"), new TypeToken<List<Map<String, Object>>>() {}.getType());
            } catch (RuntimeException e) {
                return fail("请选择配件信息");
            }
            if (chosen == null || chosen.isEmpty()) return fail("请选择配件信息");
            List<Map<String, Object>> list = new ArrayList<>();
            long totalCents = 0;
            int totalNum = 0;
            for (Map<String, Object> sup : chosen) {
                long cents = 0;
                int num = 0;
                List<Map<String, Object>> lines = new ArrayList<>();
                for (Object o : (List<?>) sup.get("parts")) {
                    Map<?, ?> part = (Map<?, ?>) o;
                    int n = BackendServer.number(text(part.get("purchase_num")), 1);
                    cents += Math.round(Double.parseDouble(text(part.get("price"))) * 100) * n;
                    num += n;
                    Map<String, Object> line = new LinkedHashMap<>();
                    for (String key : new String[]{"name", "image", "oe", "price", "purchase_num"}) line.put(key, text(part.get(key)));
                    lines.add(line);
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("supplier_name", sup.get("supplier_name"));
                item.put("supplier_avatar", text(sup.get("supplier_avatar")));
                item.put("mobile", sup.get("mobile"));
                Map<String, Object> quote = quoteOf(inquiry(s, staff, p.get("inquiry_code")), text(sup.get("quote_code")));
                item.put("return_policy", quote == null ? "" : quote.get("return_policy"));
                item.put("send_type", quote == null ? "" : quote.get("send_type"));
                item.put("subnum", String.valueOf(num));
                // SureTakeBuAdapter and SureTakeBuyFragment add ".00": whole yuan.
                item.put("subtotal", String.valueOf(Math.round(cents / 100.0)));
                item.put("parts", lines);
                list.add(item);
                totalCents += cents;
                totalNum += num;
            }
            Map<String, Object> address = null;
            for (Map<String, Object> a : s.ofStore("parts_address", staff.get("store_id"))) {
                if (address == null || "1".equals(a.get("is_use"))) address = a;
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("real_name", address == null ? staff.get("real_name") : address.get("receiver"));
            info.put("mobile", address == null ? staff.get("mobile") : address.get("receiver_mobile"));
            info.put("address", fullAddress(address));
            info.put("cty_province_id", address == null ? "" : address.get("province_id"));
            info.put("cty_area_id", address == null ? "" : address.get("city_id"));
            info.put("cty_ssarea_id", address == null ? "" : address.get("area_id"));
            List<Map<String, Object>> invoices = s.ofStore("parts_invoice", staff.get("store_id"));
            Map<String, Object> invoice = new LinkedHashMap<>();
            invoice.put("invoice_title", invoices.isEmpty() ? "" : invoices.get(0).get("invoice_title"));
            invoice.put("type", invoices.isEmpty() ? "" : invoices.get(0).get("type"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("info", info);
            data.put("d_invoice", invoice);
            data.put("list", list);
            data.put("totalnum", String.valueOf(totalNum));
            data.put("total", String.valueOf(Math.round(totalCents / 100.0)));
            return ok(data);
        }));

        // UserUseFragment: the parts purchase service agreement (HTML) of the seed file.
        s.route("/purchase/agreement", signedIn((p, staff) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("agreement", seed(s).get("agreement"));
            return ok(data);
        }));

        // The order lists (ObligationFragment ...): a purchase order still to pay is cancelled
        // (status "5", closed).
        s.route("/order/purchase/cancel_purchase", signedIn((p, staff) -> {
            Map<String, Object> order = s.first("parts_purchase", r -> r.get("store_id").equals(staff.get("store_id"))
                    && r.get("purchase_code").equals(p.get("purchase_code")));
            if (order == null) return fail("订单不存在");
            if (!"1".equals(order.get("status"))) return fail("只有待付款的订单可以取消");
            order.put("status", "5");
            order.put("is_cancel", "1");
            return ok(null);
        }));

        // The order screens' details (MyOrderDetailsBean): the order's amounts, receiver (the
        // receive_info the order was placed with, JSON) and shipment (logistic_info, JSON once the
        // supplier has shipped it), its supplier and the parts bought.
        s.route("/order/purchase/get_purchase_detail", signedIn((p, staff) -> {
            Map<String, Object> order = purchase(s, staff, p.get("purchase_code"));
            if (order == null) return fail("订单不存在");
            List<Map<String, Object>> lines = new ArrayList<>();
            long cents = 0;
            List<?> bought = order.get("purchase_parts") instanceof List ? (List<?>) order.get("purchase_parts") : new ArrayList<>();
            for (int i = 0; i < bought.size(); i++) {
                Map<?, ?> line = (Map<?, ?>) bought.get(i);
                int num = BackendServer.number(text(line.get("buy_num")), 1);
                cents += Math.round(Double.parseDouble(text(line.get("original_price")).isEmpty() ? "0" : text(line.get("original_price"))) * 100) * num;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", String.valueOf(i + 1));
                for (String key : new String[]{"name", "brand", "oe", "original_price", "buy_num"}) item.put(key, text(line.get(key)));
                String id = String.valueOf(i + 1);
                int left = num - returning(s, order, id) - returned(s, order, id);
                // real_num: how many may still be returned; num: the return's quantity to start with.
                item.put("real_num", String.valueOf(left));
                item.put("returning_num", String.valueOf(returning(s, order, id)));
                item.put("num", left > 0 ? 1 : 0);
                item.put("check", false);
                lines.add(item);
            }
            long freight = Math.round(Double.parseDouble(text(order.get("freight_price")).isEmpty() ? "0" : text(order.get("freight_price"))) * 100);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("purchase_code", order.get("purchase_code"));
            info.put("is_cancel", text(order.get("is_cancel")));
            info.put("original_price", InsuranceRoutes.cents(cents / 100.0));
            info.put("freight_price", InsuranceRoutes.cents(freight / 100.0));
            info.put("reduce_price", "0.00");
            info.put("pay_price", InsuranceRoutes.cents((cents + freight) / 100.0));
            info.put("closing_price", InsuranceRoutes.cents((cents + freight) / 100.0));
            info.put("create_time", order.get("create_time"));
            Map<String, Object> buyer = memberOf(s, staff, text(order.get("staff_id")));
            info.put("stf_name", buyer == null ? "" : buyer.get("real_name"));
            info.put("receive_info", text(order.get("receive_info")));
            info.put("logistic_info", text(order.get("logistic_info")));
            Map<String, Object> sup = supplier(s, staff, text(order.get("supplier_code")));
            Map<String, Object> supplierInfo = new LinkedHashMap<>();
            supplierInfo.put("sname", order.get("sname"));
            supplierInfo.put("sphone", order.get("sphone"));
            supplierInfo.put("supplier_logo", text(order.get("supplier_logo")));
            supplierInfo.put("link_name", sup == null ? "" : sup.get("link_name"));
            supplierInfo.put("mobile", sup == null ? "" : sup.get("mobile"));
            supplierInfo.put("address", fullAddress(sup));
            supplierInfo.put("purchase_parts_info", lines);
            return ok(purchaseDetail(info, supplierInfo));
        }));

        // ObligationFragment, ObligationDetailFragment: an order to pay is paid through the
        // platform's payment channel, which the stand-in can't reach: it stays unpaid ("支付未完成")
        // unless a test has had the channel accept it (acceptPayment); paid, it waits for shipping
        // (status "2").
        s.route("/order/purchase/pay_purchase", signedIn((p, staff) -> {
            Map<String, Object> order = purchase(s, staff, p.get("purchase_code"));
            if (order == null) return fail("订单不存在");
            if (!"1".equals(order.get("status"))) return fail("该订单不是待付款订单");
            if (!"accepted".equals(order.get("payment"))) return fail("支付未完成");
            order.put("status", "2");
            order.put("pay_time", BackendServer.now());
            return ok(null);
        }));

        // The order screens: receipt of a shipped order is confirmed (status "4", done).
        s.route("/order/purchase/charge_purchase", signedIn((p, staff) -> {
            Map<String, Object> order = purchase(s, staff, p.get("purchase_code"));
            if (order == null) return fail("订单不存在");
            if (!"3".equals(order.get("status"))) return fail("该订单不是待收货订单");
            order.put("status", "4");
            order.put("receive_time", BackendServer.now());
            return ok(null);
        }));

        // SureReturnSalesFragment (ReturnWhyBean): the reasons for a return (seed file).
        s.route("/order/purchase/get_return_reason", signedIn((p, staff) -> ok(seed(s).get("return_reasons"))));

        // SureReturnSalesFragment: a return of parts of a done order (return_purchase_parts, JSON:
        // the detail's line id and how many), with its reason (return_info, JSON); it waits for
        // the supplier's review (status "1").
        s.route("/order/purchase/save_return_purchase", signedIn((p, staff) -> {
            Map<String, Object> order = purchase(s, staff, p.get("purchase_code"));
            if (order == null) return fail("订单不存在");
            if (!"4".equals(order.get("status"))) return fail("只有已完成的订单可以退货");
            List<Map<String, Object>> asked;
            Map<String, Object> info;
            try {
                asked = s.gson().fromJson(p.get("return_purchase_parts"), new TypeToken<List<Map<String, Object>>>() {}.getType());
                info = s.gson().fromJson(p.get("return_info"), new TypeToken<Map<String, Object>>() {}.getType());
            } catch (RuntimeException e) {
                return fail("退货信息格式错误");
            }
            if (asked == null || asked.isEmpty()) return fail("请选择退货商品");
            List<?> bought = (List<?>) order.get("purchase_parts");
            List<Map<String, Object>> lines = new ArrayList<>();
            long cents = 0;
            int count = 0;
            for (Map<String, Object> a : asked) {
                int index = BackendServer.number(text(a.get("id")), 0) - 1;
                int num = (int) Double.parseDouble(text(a.get("num")).isEmpty() ? "0" : text(a.get("num")));
                if (index < 0 || index >= bought.size() || num <= 0) return fail("退货商品错误");
                Map<?, ?> line = (Map<?, ?>) bought.get(index);
                int left = BackendServer.number(text(line.get("buy_num")), 1) - returning(s, order, String.valueOf(index + 1))
                        - returned(s, order, String.valueOf(index + 1));
                if (num > left) return fail("退货数量不可大于可退数量");
                long price = Math.round(Double.parseDouble(text(line.get("original_price"))) * 100);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("buy_parts_id", String.valueOf(index + 1));
                for (String key : new String[]{"name", "brand", "oe", "quality", "original_price", "image_info"}) item.put(key, text(line.get(key)));
                item.put("return_num", String.valueOf(num));
                item.put("return_price", InsuranceRoutes.cents(price * num / 100.0));
                item.put("tax_price", "0.00");
                item.put("reduce_price", "0.00");
                lines.add(item);
                cents += price * num;
                count += num;
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("store_id", staff.get("store_id"));
            r.put("returncode", "TH" + System.currentTimeMillis() % 100000000 + s.table("parts_return").size());
            r.put("status", "1");
            r.put("purchase_code", order.get("purchase_code"));
            r.put("supplier_code", order.get("supplier_code"));
            r.put("sname", order.get("sname"));
            r.put("supplier_logo", text(order.get("supplier_logo")));
            r.put("return_time", BackendServer.now());
            r.put("purchase_parts_return", lines);
            r.put("num", String.valueOf(count));
            r.put("return_price", InsuranceRoutes.cents(cents / 100.0));
            r.put("reason", text(info == null ? null : info.get("reason_name")));
            r.put("remark", text(info == null ? null : info.get("problem_desc")));
            r.put("return_info", p.get("return_info"));
            s.table("parts_return").add(r);
            return ok(null);
        }));

        // The return screens (SalesDetailsBean): a return, its supplier and parts; distribution_info
        // is, while the parts are to be sent back, the address the supplier gave for them (JSON,
        // as ReturnSalesDetailsFragment reads it), and once sent, how they were sent (the text
        // SalesReturnSuccessFragment shows); end_time_day/hour: how long until a return on its
        // way is confirmed by itself.
        s.route("/order/purchase/return_purchase_detail", signedIn((p, staff) -> {
            Map<String, Object> r = returnOf(s, staff, p.get("returncode"));
            if (r == null) return fail("退货单不存在");
            Map<String, Object> sup = supplier(s, staff, text(r.get("supplier_code")));
            Map<String, Object> info = new LinkedHashMap<>();
            for (String key : new String[]{"returncode", "status", "purchase_code", "supplier_code", "sname", "num",
                    "return_price", "reason", "remark", "return_info"}) {
                info.put(key, text(r.get(key)));
            }
            info.put("id", r.get("returncode"));
            info.put("closing_price", text(r.get("return_price")));
            info.put("to_audit_time", r.get("return_time"));
            for (String key : new String[]{"auditing_time", "audited_time", "close_time", "end_return_time"}) info.put(key, text(r.get(key)));
            info.put("return_time", r.get("return_time"));
            info.put("sphone", sup == null ? "" : sup.get("supplier_phone"));
            info.put("link_name", sup == null ? "" : sup.get("link_name"));
            info.put("mobile", sup == null ? "" : sup.get("mobile"));
            info.put("supplier_avatar", text(r.get("supplier_logo")));
            info.put("distribution_info", distribution(s, r));
            long left = 0;
            if ("6".equals(r.get("status"))) {
                left = Math.max(0, AUTO_CONFIRM_MILLIS - (System.currentTimeMillis() - number(r.get("sent_at"))));
            }
            info.put("end_time", (int) (left / 1000));
            info.put("end_time_day", (int) (left / 86400000L));
            info.put("end_time_hour", (int) (left % 86400000L / 3600000L));
            Map<String, Object> supplierInfo = new LinkedHashMap<>();
            supplierInfo.put("id", r.get("supplier_code"));
            supplierInfo.put("sname", r.get("sname"));
            supplierInfo.put("sphone", info.get("sphone"));
            supplierInfo.put("mobile", info.get("mobile"));
            supplierInfo.put("link_name", info.get("link_name"));
            supplierInfo.put("address", fullAddress(sup));
            supplierInfo.put("supplier_logo", text(r.get("supplier_logo")));
            supplierInfo.put("purchase_parts_info", r.get("purchase_parts_return"));
            return ok(purchaseDetail(info, supplierInfo));
        }));

        // The return screens: a return not yet on its way (in review, or approved) is cancelled
        // (status "5", closed).
        s.route("/order/purchase/cancel_return_purchase", signedIn((p, staff) -> {
            Map<String, Object> r = returnOf(s, staff, p.get("returncode"));
            if (r == null) return fail("退货单不存在");
            String status = text(r.get("status"));
            if (!"1".equals(status) && !"2".equals(status) && !"3".equals(status)) return fail("该退货单不能取消");
            r.put("status", "5");
            r.put("close_time", BackendServer.now());
            return ok(null);
        }));

        // ExpressCorFragment, SelDistributionFragment: how an approved return is sent back
        // (distribution_info, JSON: by the store itself, mobile_status "1", with a contact; or by
        // express, with the company and its waybill number); it is then on its way (status "6").
        s.route("/order/purchase/return_purchase_distribution_info", signedIn((p, staff) -> {
            Map<String, Object> r = returnOf(s, staff, p.get("returncode"));
            if (r == null) return fail("退货单不存在");
            if (!"3".equals(r.get("status"))) return fail("该退货单不是待退货状态");
            Map<String, Object> sent;
            try {
                sent = s.gson().fromJson(p.get("distribution_info"), new TypeToken<Map<String, Object>>() {}.getType());
            } catch (RuntimeException e) {
                return fail("配送信息格式错误");
            }
            if (sent == null || empty(text(sent.get("mobile_name"))) || empty(text(sent.get("mobile_phone")))) {
                return fail("请填写联系人");
            }
            r.put("delivery", sent);
            r.put("status", "6");
            r.put("sent_at", System.currentTimeMillis());
            return ok(null);
        }));

        // TakeBuyPeopleFragment (TakeBugPeoBean): the store's staff who may place the order.
        s.route("/order/staff/get_staff_list", signedIn((p, staff) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> member : s.ofStore("staff", staff.get("store_id"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("staff_id", member.get("staff_id"));
                item.put("real_name", member.get("real_name"));
                item.put("mobile", member.get("mobile"));
                list.add(item);
            }
            return ok(list);
        }));

        // SureTakeBuyFragment (OrderCountBean): the purchase orders (data, JSON: one a supplier),
        // each to pay (status "1"); answers how many.
        s.route("/order/purchase/save_purchase", signedIn((p, staff) -> {
            List<Map<String, Object>> orders;
            try {
                orders = s.gson().fromJson(p.get("data"), new TypeToken<List<Map<String, Object>>>() {}.getType());
            } catch (RuntimeException e) {
                return fail("订单格式错误");
            }
            if (orders == null || orders.isEmpty()) return fail("请选择配件信息");
            for (Map<String, Object> order : orders) {
                if (memberOf(s, staff, text(order.get("staff_id"))) == null) return fail("请选择采购人信息");
                if (!(order.get("purchase_parts") instanceof List) || ((List<?>) order.get("purchase_parts")).isEmpty()) {
                    return fail("请选择配件信息");
                }
            }
            for (Map<String, Object> order : orders) {
                Map<String, Object> sup = supplier(s, staff, text(order.get("supplier_id")));
                Map<String, Object> r = new LinkedHashMap<>(order);
                r.put("store_id", staff.get("store_id"));
                r.put("purchase_code", "CG" + System.currentTimeMillis() % 100000000 + s.table("parts_purchase").size());
                r.put("status", "1");
                r.put("is_cancel", "0");
                r.put("supplier_code", sup == null ? order.get("supplier_id") : sup.get("supplier_code"));
                r.put("sname", sup == null ? "" : sup.get("supplier_name"));
                r.put("sphone", sup == null ? "" : sup.get("supplier_phone"));
                r.put("supplier_logo", "");
                r.put("brand_img", "");
                List<String> names = new ArrayList<>();
                for (Object o : (List<?>) order.get("purchase_parts")) {
                    Map<?, ?> line = (Map<?, ?>) o;
                    names.add(line.get("name") + "×" + line.get("buy_num"));
                }
                r.put("pplist", String.join("，", names));
                r.put("create_time", BackendServer.now());
                s.table("parts_purchase").add(r);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("count", orders.size());
            return ok(data);
        }));
    }

    /**
     * A supplier answers an inquiry (what suppliers do outside the app): a price for each part
     * asked for, in order (null for a part it doesn't offer), of the given brand.
     */
    public static void quote(BackendServer s, String inquiryCode, Map<String, Object> supplier, String brand,
                             String... prices) {
        synchronized (s) {
            Map<String, Object> inquiry = s.first("parts_inquiry", r -> inquiryCode.equals(r.get("inquiry_code")));
            List<Map<String, Object>> quotes = quotes(inquiry);
            Map<String, Object> quote = new LinkedHashMap<>();
            quote.put("quote_code", "BJ" + inquiryCode + "-" + (quotes.size() + 1));
            quote.put("supplier_code", supplier.get("supplier_code"));
            quote.put("quote_time", BackendServer.now());
            // The supplier's terms: returns within 7 days ("1"), sent by logistics ("2").
            quote.put("return_policy", "1");
            quote.put("send_type", "2");
            List<Map<String, Object>> priced = new ArrayList<>();
            List<?> parts = (List<?>) inquiry.get("parts");
            for (int i = 0; i < parts.size() && i < prices.length; i++) {
                if (prices[i] == null) continue;
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("part_id", ((Map<?, ?>) parts.get(i)).get("id"));
                line.put("price", prices[i]);
                line.put("brand", brand);
                priced.add(line);
            }
            quote.put("parts", priced);
            quotes.add(quote);
        }
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> quotes(Map<String, Object> inquiry) {
        return (List<Map<String, Object>>) inquiry.get("quotes");
    }

    /** Sets a supplier's purchase_count and purchase_money from the store's orders (not closed). */
    static void purchases(BackendServer s, Map<String, Object> supplier) {
        int count = 0;
        long money = 0;
        for (Map<String, Object> order : s.ofStore("parts_purchase", supplier.get("store_id"))) {
            if (!text(supplier.get("supplier_code")).equals(order.get("supplier_code")) || "5".equals(order.get("status"))) continue;
            count++;
            money += cents(order);
        }
        supplier.put("purchase_count", String.valueOf(count));
        supplier.put("purchase_money", InsuranceRoutes.cents(money / 100.0));
    }

    /** An order's parts: how many. */
    static int partsCount(Map<String, Object> order) {
        int n = 0;
        if (order.get("purchase_parts") instanceof List) {
            for (Object o : (List<?>) order.get("purchase_parts")) n += BackendServer.number(text(((Map<?, ?>) o).get("buy_num")), 1);
        }
        return n;
    }

    /** An order's parts: what they cost, in cents. */
    static long cents(Map<String, Object> order) {
        long c = 0;
        if (order.get("purchase_parts") instanceof List) {
            for (Object o : (List<?>) order.get("purchase_parts")) {
                Map<?, ?> line = (Map<?, ?>) o;
                String price = text(line.get("original_price"));
                c += Math.round(Double.parseDouble(price.isEmpty() ? "0" : price) * 100)
                        * BackendServer.number(text(line.get("buy_num")), 1);
            }
        }
        return c;
    }

    /** The payment channel accepts paying this order (what only a test may make happen). */
    public static void acceptPayment(BackendServer s, String purchaseCode) {
        synchronized (s) {
            s.first("parts_purchase", r -> purchaseCode.equals(r.get("purchase_code"))).put("payment", "accepted");
        }
    }

    /** The supplier ships a paid order by express (what suppliers do outside the app). */
    public static void ship(BackendServer s, String purchaseCode, String express, String number) {
        synchronized (s) {
            Map<String, Object> order = s.first("parts_purchase", r -> purchaseCode.equals(r.get("purchase_code")));
            Map<String, Object> logistic = new LinkedHashMap<>();
            logistic.put("transport", "1");
            logistic.put("express", express);
            logistic.put("number", number);
            logistic.put("contact", "");
            logistic.put("mobile", "");
            order.put("logistic_info", s.gson().toJson(logistic));
            order.put("status", "3");
        }
    }

    /** A return on its way is taken as received after this long. */
    static final long AUTO_CONFIRM_MILLIS = 7L * 24 * 3600 * 1000;

    /**
     * The supplier approves a return, giving the address to send the parts back to (what
     * suppliers do outside the app): it waits for them (status "3").
     */
    public static void approveReturn(BackendServer s, String returnCode, String name, String tel, String address,
                                     String... region) {
        synchronized (s) {
            Map<String, Object> r = s.first("parts_return", x -> returnCode.equals(x.get("returncode")));
            Map<String, Object> to = new LinkedHashMap<>();
            to.put("name", name);
            to.put("tel", tel);
            to.put("address", address);
            to.put("region", java.util.Arrays.asList(region));
            r.put("return_address", to);
            r.put("audited_time", BackendServer.now());
            r.put("status", "3");
        }
    }

    /** The supplier has the parts sent back: the return is done (status "4"). */
    public static void receiveReturn(BackendServer s, String returnCode) {
        synchronized (s) {
            Map<String, Object> r = s.first("parts_return", x -> returnCode.equals(x.get("returncode")));
            r.put("status", "4");
            r.put("close_time", BackendServer.now());
        }
    }

    /** How many of an order's line (by its number from 1) are in returns not yet done or closed. */
    static int returning(BackendServer s, Map<String, Object> order, String line) {
        return returnedNum(s, order, line, "1", "2", "3", "6");
    }

    /** How many of an order's line (by its number from 1) were returned. */
    static int returned(BackendServer s, Map<String, Object> order, String line) {
        return returnedNum(s, order, line, "4");
    }

    private static int returnedNum(BackendServer s, Map<String, Object> order, String line, String... statuses) {
        int n = 0;
        for (Map<String, Object> r : s.ofStore("parts_return", order.get("store_id"))) {
            if (!text(order.get("purchase_code")).equals(r.get("purchase_code"))) continue;
            if (!java.util.Arrays.asList(statuses).contains(text(r.get("status")))) continue;
            for (Object o : (List<?>) r.get("purchase_parts_return")) {
                Map<?, ?> part = (Map<?, ?>) o;
                if (line.equals(part.get("buy_parts_id"))) n += BackendServer.number(text(part.get("return_num")), 0);
            }
        }
        return n;
    }

    /** A return's distribution_info: the supplier's return address, or how the parts went back. */
    private static String distribution(BackendServer s, Map<String, Object> r) {
        if ("3".equals(r.get("status"))) return r.get("return_address") == null ? "" : s.gson().toJson(r.get("return_address"));
        Map<?, ?> sent = (Map<?, ?>) r.get("delivery");
        if (sent == null) return "";
        if (empty(text(sent.get("mobile_company")))) {
            return "自主配送：" + text(sent.get("mobile_name")) + " " + text(sent.get("mobile_phone"));
        }
        return "快递：" + text(sent.get("mobile_company")) + " " + text(sent.get("mobile_order")) + "（"
                + text(sent.get("mobile_name")) + " " + text(sent.get("mobile_phone")) + "）";
    }

    private static Map<String, Object> returnOf(BackendServer s, Map<String, Object> staff, String code) {
        return s.first("parts_return", r -> r.get("store_id").equals(staff.get("store_id"))
                && text(r.get("returncode")).equals(code));
    }

    private static long number(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : 0;
    }

    private static Map<String, Object> purchase(BackendServer s, Map<String, Object> staff, String code) {
        return s.first("parts_purchase", r -> r.get("store_id").equals(staff.get("store_id"))
                && text(r.get("purchase_code")).equals(code));
    }

    /** The store's suppliers in use that have not yet quoted the inquiry. */
    static List<Map<String, Object>> quoting(BackendServer s, Map<String, Object> inquiry) {
        List<Object> quoted = new ArrayList<>();
        for (Map<String, Object> quote : quotes(inquiry)) quoted.add(quote.get("supplier_code"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> sup : s.ofStore("parts_supplier", inquiry.get("store_id"))) {
            if ("1".equals(sup.get("status")) && !quoted.contains(sup.get("supplier_code"))) list.add(sup);
        }
        return list;
    }

    /** The inquiry's quote of this code, or null. */
    static Map<String, Object> quoteOf(Map<String, Object> inquiry, String quoteCode) {
        if (inquiry == null) return null;
        for (Map<String, Object> quote : quotes(inquiry)) {
            if (quote.get("quote_code").equals(quoteCode)) return quote;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> parts(Map<String, Object> inquiry) {
        return (List<Map<String, Object>>) inquiry.get("parts");
    }

    static List<String> strings(List<?> list) {
        List<String> out = new ArrayList<>();
        for (Object o : list) out.add(String.valueOf(o));
        return out;
    }

    /** An address (province, city, area, street) on one line, or "" for none. */
    private static String fullAddress(Map<String, Object> a) {
        return a == null ? "" : text(a.get("province")) + text(a.get("city")) + text(a.get("area")) + text(a.get("address"));
    }

    /** A purchase or return detail: its info and its one supplier with the parts. */
    private static Map<String, Object> purchaseDetail(Map<String, Object> info, Map<String, Object> supplierInfo) {
        List<Map<String, Object>> suppliers = new ArrayList<>();
        suppliers.add(supplierInfo);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("purchase_info", info);
        data.put("supplier_info", suppliers);
        return data;
    }

    static String text(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** The inquiry's parts already bought (in a purchase order of the store). */
    static List<Object> boughtPartIds(BackendServer s, Map<String, Object> inquiry) {
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> order : s.ofStore("parts_purchase", inquiry.get("store_id"))) {
            if (!inquiry.get("inquiry_code").equals(order.get("inquiry_code"))) continue;
            for (Object line : (List<?>) order.get("purchase_parts")) ids.add(((Map<?, ?>) line).get("eq_parts_id"));
        }
        return ids;
    }

    private static Map<String, Object> inquiry(BackendServer s, Map<String, Object> staff, String code) {
        return s.first("parts_inquiry", r -> r.get("store_id").equals(staff.get("store_id"))
                && r.get("inquiry_code").equals(code));
    }

    private static Map<String, Object> address(BackendServer s, Map<String, Object> staff, String id) {
        return s.first("parts_address", r -> r.get("store_id").equals(staff.get("store_id"))
                && r.get("addr_id").equals(id));
    }

    private static Map<String, Object> invoice(BackendServer s, Map<String, Object> staff, String id) {
        return s.first("parts_invoice", r -> r.get("store_id").equals(staff.get("store_id"))
                && r.get("invoice_id").equals(id));
    }

    private static Map<String, Object> memberOf(BackendServer s, Map<String, Object> staff, String staffId) {
        return s.first("staff", r -> r.get("store_id").equals(staff.get("store_id")) && r.get("staff_id").equals(staffId));
    }

    private static Map<String, Object> supplier(BackendServer s, Map<String, Object> staff, String code) {
        return s.first("parts_supplier", r -> r.get("store_id").equals(staff.get("store_id"))
                && r.get("supplier_code").equals(code));
    }
}
