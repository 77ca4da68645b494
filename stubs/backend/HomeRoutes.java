// Part of the backend stand-in (see BackendServer): what the home screen's work station
// (WorkStationNewFragment) and its three list tabs ask for when they first show, all for the
// logged-in staff's store.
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

final class HomeRoutes {

    private HomeRoutes() {
    }

    /** The order statuses' names, by code. */
    private static final Map<String, String> ORDER_STATUS = new LinkedHashMap<>();

    static {
        ORDER_STATUS.put("0", "待结算");
        ORDER_STATUS.put("2", "待出厂");
        ORDER_STATUS.put("1", "已出厂");
        ORDER_STATUS.put("4", "已关闭");
    }

    static void register(BackendServer s) {
        // Today's figures from the store's orders created today (ToadyIncomeBean): their total
        // amount, their number, and the amount per car.
        s.route("/report_form/today_income", signedIn((p, staff) -> {
            String today = BackendServer.now().substring(0, 10);
            long cents = 0;
            int count = 0;
            for (Map<String, Object> order : s.ofStore("order", staff.get("store_id"))) {
                if (!String.valueOf(order.get("create_time")).startsWith(today)) continue;
                count++;
                cents += Math.round(amount(order.get("amount")) * 100);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", money(cents));
            data.put("create_order_count", String.valueOf(count));
            data.put("one_car_price", money(count == 0 ? 0 : Math.round((double) cents / count)));
            return ok(data);
        }));

        // The work station's modules (FindUpdateBean): the store's own arrangement as
        // FindUpdateFragment saved it, else the modules of the seed file, all in use.
        s.route("/disvocer/setting", signedIn((p, staff) -> {
            Map<String, Object> saved = s.first("discover_setting",
                    r -> r.get("store_id").equals(staff.get("store_id")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", saved != null ? saved.get("list") : s.seed.get("discover"));
            return ok(data);
        }));

        // FindUpdateFragment: the store's modules, those in use first (func_list, JSON).
        s.route("/discover/save_discover", signedIn((p, staff) -> {
            List<Map<String, Object>> list;
            try {
                list = s.gson().fromJson(p.get("func_list"),
                        new TypeToken<List<Map<String, Object>>>() {}.getType());
            } catch (RuntimeException e) {
                return fail("模块格式错误");
            }
            if (list == null) return fail("模块不能为空");
            s.table("discover_setting").removeIf(r -> r.get("store_id").equals(staff.get("store_id")));
            Map<String, Object> saved = new LinkedHashMap<>();
            saved.put("store_id", staff.get("store_id"));
            saved.put("list", list);
            s.table("discover_setting").add(saved);
            return ok(null);
        }));

        // The store's orders (RepairOrderListBean), newest first: type "7" repair or "2" wash
        // (any other, e.g. the work station's "1", is every type); status "5" all, "3" the cars
        // still in the shop (to settle or to leave), else that status; kw a part of the plate.
        // The counts are per status over the type's orders.
        s.route("/order/order_list", signedIn((p, staff) -> {
            String type = p.get("type");
            boolean anyType = !"7".equals(type) && !"2".equals(type);
            String status = p.getOrDefault("status", "5");
            String kw = p.getOrDefault("kw", "").trim();
            Map<String, Integer> counts = new LinkedHashMap<>();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> order : s.ofStore("order", staff.get("store_id"))) {
                if (!anyType && !type.equals(order.get("type"))) continue;
                String code = String.valueOf(order.get("status"));
                counts.merge(code, 1, Integer::sum);
                counts.merge("5", 1, Integer::sum);
                boolean inStatus = "5".equals(status) || code.equals(status)
                        || ("3".equals(status) && ("0".equals(code) || "2".equals(code)));
                if (!inStatus) continue;
                if (!kw.isEmpty() && !String.valueOf(order.get("car_number")).contains(kw)) continue;
                Map<String, Object> item = new LinkedHashMap<>(order);
                item.put("status", ORDER_STATUS.getOrDefault(code, code));
                item.put("order_type", order.get("type"));
                found.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("all_page", pages(found.size(), BackendServer.number(p.get("pagesize"), 10)));
            data.put("orderlist", page(found, p));
            for (String code : new String[]{"5", "0", "2", "1", "4"}) {
                data.put("count" + code, String.valueOf(counts.getOrDefault(code, 0)));
            }
            return ok(data);
        }));

        // The store's sales leads (SellInfoListBean), newest first.
        s.route("/order/seller_info_list", signedIn((p, staff) -> {
            List<Map<String, Object>> all = s.ofStore("seller_info", staff.get("store_id"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("all_page", pages(all.size(), BackendServer.number(p.get("pagesize"), 10)));
            data.put("list", page(all, p));
            return ok(data);
        }));

        // The store's insurance quotes waiting for a price (NotOkTakePriceBean: status "1"),
        // newest first; search a part of the plate or the owner's name.
        s.route("/insurance/get_wait_quote_list", signedIn((p, staff) -> {
            String search = p.getOrDefault("search", "").trim();
            int waiting = 0;
            int quoted = 0;
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> quote : s.ofStore("insurance_quote", staff.get("store_id"))) {
                boolean wait = "1".equals(quote.get("status"));
                if (wait) waiting++; else quoted++;
                if (wait && (empty(search)
                        || String.valueOf(quote.get("car_number")).contains(search)
                        || String.valueOf(quote.get("car_owner")).contains(search))) {
                    found.add(quote);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("wait_count", String.valueOf(waiting));
            data.put("quote_count", String.valueOf(quoted));
            data.put("all_page", String.valueOf(pages(found.size(),
                    BackendServer.number(p.get("pagesize"), 10))));
            data.put("list", page(found, p));
            return ok(data);
        }));
    }

    private static double amount(Object value) {
        try {
            return value == null ? 0 : Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(long cents) {
        return String.format("%d.%02d", cents / 100, Math.abs(cents % 100));
    }
}
