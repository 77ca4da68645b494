// Part of the backend stand-in (see BackendServer): what the home screen's work station
// (WorkStationNewFragment) and its three list tabs ask for when they first show, and its turnover
// report with the report's detail and its subscriptions, all for the logged-in staff's store.
package backend;

import com.google.gson.reflect.TypeToken;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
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
        // The counts are per status over the type's orders; each order's status is its code, which
        // the lists' adapters show; order_type is the type in two digits ("02" wash), as the
        // in-shop list reads it.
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
                item.put("order_type", "0" + order.get("type"));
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

        // StoreReportFragment (StoreReportBean): the store's turnover in the period of "date"
        // (epoch seconds) by date_type ("1" day, "2" month, "3" quarter), from its orders: the
        // total, repair ("7": wx_total) and wash ("2": xm_total), by payment method (an order's
        // pay_method), parts (an order's parts_amount, parts_num), the three periods up to this
        // one (list), and the store's cars by how often they came (customer_a 3 orders or more
        // in the last 90 days, b 2, c 1, d none in 90 days; customer_add: cars first seen in the
        // period). Insurance and uploads: this stand-in keeps no policies sold nor uploads, so 0.
        s.route("/report_form/store_report", signedIn((p, staff) -> {
            String dateType = p.getOrDefault("date_type", "1");
            LocalDate from = periodStart(reportDay(p), dateType);
            LocalDate to = nextPeriod(from, dateType);
            List<Map<String, Object>> orders = ordersIn(s, staff.get("store_id"), from, to);
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("total", money(cents(orders, null)));
            detail.put("wx_total", money(cents(orders, "7")));
            detail.put("xm_total", money(cents(orders, "2")));
            long partsCents = 0;
            int partsNum = 0;
            Map<String, Long> byMethod = new LinkedHashMap<>();
            for (Map<String, Object> order : orders) {
                partsCents += Math.round(amount(order.get("parts_amount")) * 100);
                partsNum += (int) amount(order.get("parts_num"));
                Object method = order.get("pay_method");
                if (method != null && !String.valueOf(method).isEmpty()) {
                    byMethod.merge(String.valueOf(method), Math.round(amount(order.get("amount")) * 100), Long::sum);
                }
            }
            detail.put("parts_total", money(partsCents));
            detail.put("parts_num", String.valueOf(partsNum));
            detail.put("ins_num", "0");
            detail.put("ins_total", "0.00");
            detail.put("ins_profit", "0.00");
            detail.put("upload_success", "0");
            detail.put("upload_fail", "0");
            Map<String, Integer> recent = new LinkedHashMap<>();
            Map<String, LocalDate> firstSeen = new LinkedHashMap<>();
            LocalDate since = to.minusDays(90);
            for (Map<String, Object> order : ordersIn(s, staff.get("store_id"), LocalDate.MIN, to)) {
                String car = String.valueOf(order.get("car_number"));
                LocalDate day = LocalDate.parse(String.valueOf(order.get("create_time")).substring(0, 10));
                recent.merge(car, day.isBefore(since) ? 0 : 1, Integer::sum);
                firstSeen.merge(car, day, (a, b) -> a.isBefore(b) ? a : b);
            }
            int[] classes = new int[4];
            int added = 0;
            for (Map.Entry<String, Integer> car : recent.entrySet()) {
                int n = car.getValue();
                classes[n >= 3 ? 0 : n == 2 ? 1 : n == 1 ? 2 : 3]++;
                if (!firstSeen.get(car.getKey()).isBefore(from)) added++;
            }
            detail.put("customer_a", String.valueOf(classes[0]));
            detail.put("customer_b", String.valueOf(classes[1]));
            detail.put("customer_c", String.valueOf(classes[2]));
            detail.put("customer_d", String.valueOf(classes[3]));
            detail.put("customer_add", String.valueOf(added));
            List<Map<String, Object>> pay = new ArrayList<>();
            for (Map.Entry<String, Long> method : byMethod.entrySet()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("method", method.getKey());
                item.put("total", money(method.getValue()));
                pay.add(item);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            LocalDate start = from;
            for (int i = 0; i < 3; i++) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("year", String.valueOf(start.getYear()));
                item.put("month", String.format("%02d", start.getMonthValue()));
                // For days the app labels a bar month-"quarter": the day of the month.
                item.put("quarter", String.format("%02d", start.getDayOfMonth()));
                item.put("season", String.valueOf((start.getMonthValue() - 1) / 3 + 1));
                item.put("total", money(cents(ordersIn(s, staff.get("store_id"), start, nextPeriod(start, dateType)), null)));
                list.add(0, item);
                start = previousPeriod(start, dateType);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("detail", detail);
            data.put("pay", pay);
            data.put("list", list);
            return ok(data);
        }));

        // TurnoverDetailFragment (urlbean.TurnoverBean): the orders of the report's period, newest
        // first, a page at a time.
        s.route("/report_form/report_detail", signedIn((p, staff) -> {
            String dateType = p.getOrDefault("date_type", "1");
            LocalDate from = periodStart(reportDay(p), dateType);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> order : ordersIn(s, staff.get("store_id"), from, nextPeriod(from, dateType))) {
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[]{"brand_img", "car_number", "plate_color", "car_brand", "car_type"}) {
                    item.put(key, order.get(key));
                }
                item.put("customer_alias", order.get("store_alias"));
                item.put("price", money(Math.round(amount(order.get("amount")) * 100)));
                item.put("type", "7".equals(order.get("type")) ? "维修" : "2".equals(order.get("type")) ? "洗美" : "");
                items.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("totalpage", pages(items.size(), BackendServer.number(p.get("pagesize"), 10)));
            data.put("list", page(items, p));
            return ok(data);
        }));

        // MKMaintainFragment (MKMaintainBean): the maintenance items of the seed's schedule
        // ("login.maintain") for the car at a mileage (maintain_mile, else repair_mileage), each
        // with its part; recommended ("1") those due there (within 1000 km of a multiple of their
        // interval, once the car has run it).
        s.route("/order/order/maintain_list_by_order_code", signedIn((p, staff) -> {
            int mile = BackendServer.number(empty(p.get("maintain_mile")) ? p.get("repair_mileage") : p.get("maintain_mile"), -1);
            if (mile < 0) return fail("请输入当前里程数");
            List<Map<String, Object>> items = maintenance(s, mile);
            Map<String, Object> asked = new LinkedHashMap<>();
            asked.put("time", empty(p.get("maintain_date")) ? BackendServer.now().substring(0, 10) : p.get("maintain_date"));
            asked.put("km", String.valueOf(mile));
            return new WithFields(items, asked);
        }));

        // MKAnnualFragment (MKAnnualBean): the car's next inspection (expire_date, else the next
        // anniversary of register_date; is_show "0" when neither is known), the seed's inspection
        // services ("login.inspection"), and its traffic violations (the store keeps none).
        s.route("/order/order/yearly_inspection_by_order_code", signedIn((p, staff) -> {
            LocalDate today = LocalDate.now();
            LocalDate next = null;
            try {
                if (!empty(p.get("expire_date"))) {
                    next = LocalDate.parse(p.get("expire_date"));
                } else if (!empty(p.get("register_date"))) {
                    LocalDate registered = LocalDate.parse(p.get("register_date").substring(0, 10));
                    next = registered.withYear(today.getYear());
                    if (next.isBefore(today)) next = next.plusYears(1);
                }
            } catch (RuntimeException e) {
                return fail("日期格式错误");
            }
            Map<String, Object> inspection = new LinkedHashMap<>();
            inspection.put("date", next == null ? "" : next.toString());
            inspection.put("day", next == null ? "" : String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(today, next)));
            inspection.put("is_show", next == null ? "0" : "1");
            List<Map<String, Object>> services = new ArrayList<>();
            for (Map<String, Object> service : seedList(s, "inspection")) {
                Map<String, Object> item = new LinkedHashMap<>(service);
                item.put("choose", "0");
                item.put("bool", false);
                services.add(item);
            }
            Map<String, Object> violations = new LinkedHashMap<>();
            violations.put("fine_total", "0");
            violations.put("degree_total", "0");
            violations.put("wz_info", new ArrayList<>());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sub", services);
            data.put("nianjian", inspection);
            data.put("wz", violations);
            return ok(data);
        }));

        // MKQualityStateFragment (ZBInfoKMBean): the car's warranty by the seed's rule
        // ("login.warranty": years or km, whichever ends first) from its registration date and
        // mileage: zhibao_status "2" with no registration date, "1" ended by mileage, "3" by date;
        // status "1" while it lasts.
        s.route("/order/get_zhibao", signedIn((p, staff) -> {
            Map<String, Object> data;
            try {
                data = warranty(s, p.get("register_date"), p.get("repairmile"));
            } catch (RuntimeException e) {
                return fail("日期格式错误");
            }
            return ok(data);
        }));

        // MKHistoryFragment (MKHistoryBean): the items of the car's earlier orders at this store
        // that were never quoted (order_quote_status "0"), by order.
        s.route("/order/history_sub", signedIn((p, staff) -> {
            List<Map<String, Object>> orders = openItems(s, staff.get("store_id"), p.get("car_id"));
            return ok(orders);
        }));

        // MKTwoProjectFragment (TwProjectBean): the seed's package items ("login.package").
        s.route("/order/order/get_package_subjects_by_order_code", signedIn((p, staff) -> {
            List<Map<String, Object>> items = packageItems(s);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", page(items, p));
            data.put("all_page", pages(items.size(), BackendServer.number(p.get("pagesize"), 10)));
            return ok(data);
        }));

        // StoreReportFragment's subscribe (SubscribeQrcodeBean): the address of a picture of the
        // QR code that follows the report account ("门店助手") for this staff member; the code
        // holds the address WeChat calls once it is scanned (/report_form/follow).
        s.route("/report_form/qr_code", signedIn((p, staff) -> {
            Map<String, Object> ticket = new LinkedHashMap<>();
            ticket.put("ticket", s.newId());
            ticket.put("staff_id", staff.get("staff_id"));
            s.table("report_ticket").add(ticket);
            return ok(s.keepFile(LoginRoutes.qrPng(s.url() + "/report_form/follow?ticket=" + ticket.get("ticket"))));
        }));

        // What WeChat tells once a staff member scanned the subscribe QR code and followed the
        // account: that staff member receives the store's reports from now on.
        s.route("/report_form/follow", (p, staff) -> {
            Map<String, Object> ticket = s.first("report_ticket", r -> r.get("ticket").equals(p.get("ticket")));
            Map<String, Object> member = ticket == null ? null
                    : s.first("staff", r -> r.get("staff_id").equals(ticket.get("staff_id")));
            if (member == null) return fail("二维码已失效");
            if (s.first("report_subscribe", r -> r.get("staff_id").equals(member.get("staff_id"))) == null) {
                Map<String, Object> subscription = new LinkedHashMap<>();
                subscription.put("store_id", member.get("store_id"));
                subscription.put("staff_id", member.get("staff_id"));
                subscription.put("add_time", BackendServer.now().substring(0, 10));
                s.table("report_subscribe").add(subscription);
            }
            return ok(null);
        });

        // SubscribeListFragment (SubscribeListBean): who of the store receives its reports.
        s.route("/report_form/subscribe_list", signedIn((p, staff) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> subscription : s.ofStore("report_subscribe", staff.get("store_id"))) {
                Map<String, Object> member = s.first("staff", r -> r.get("staff_id").equals(subscription.get("staff_id")));
                if (member == null) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("staff_id", member.get("staff_id"));
                item.put("real_name", member.get("real_name"));
                item.put("mobile", member.get("mobile"));
                item.put("add_time", subscription.get("add_time"));
                item.put("is_admin", member.get("is_admin"));
                list.add(item);
            }
            return ok(list);
        }));

        // SubscribeListFragment: a staff member of the store no longer receives its reports.
        s.route("/report_form/subscribe_cancel", signedIn((p, staff) -> {
            boolean removed = s.table("report_subscribe").removeIf(r -> r.get("staff_id").equals(p.get("staff_id"))
                    && r.get("store_id").equals(staff.get("store_id")));
            return removed ? ok(null) : fail("未订阅");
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

    /** An answer with more fields beside code, msg and data (MKMaintainBean's time and km). */
    static final class WithFields extends BackendServer.Reply {
        final Map<String, Object> fields;

        WithFields(Object data, Map<String, Object> fields) {
            super("200", "success", data);
            this.fields = fields;
        }
    }

    /** The maintenance items of the seed's schedule at a mileage (see maintain_list_by_order_code). */
    static List<Map<String, Object>> maintenance(BackendServer s, int mile) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> due : seedList(s, "maintain")) {
            int every = (int) amount(due.get("every_km"));
            int past = mile % every;
            boolean recommended = mile >= every - 1000 && (past <= 1000 || past >= every - 1000);
            Map<String, Object> part = new LinkedHashMap<>();
            part.put("parts_id", due.get("part_id"));
            part.put("cname", String.valueOf(due.get("leixing")) + due.get("guige"));
            part.put("parts_code", due.get("part_id"));
            part.put("reality_fee", due.get("part_fee"));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", due.get("name"));
            item.put("subject", due.get("name"));
            item.put("subject_id", due.get("subject_id"));
            item.put("hour", due.get("hour"));
            item.put("reality_fee", due.get("fee"));
            item.put("leixing", due.get("leixing"));
            item.put("guige", due.get("guige"));
            item.put("leixing_en", "by");
            item.put("is_recommend", recommended ? "1" : "0");
            item.put("choose", "0");
            item.put("bool", false);
            item.put("parts", List.of(part));
            items.add(item);
        }
        return items;
    }

    /**
     * The car's warranty (see get_zhibao) from its registration date and mileage; a registration
     * date that is no date throws.
     */
    static Map<String, Object> warranty(BackendServer s, String registered, String repairmile) {
        Map<String, Object> rule = seedMap(s, "warranty");
        int limit = (int) amount(rule.get("km"));
        int mile = BackendServer.number(repairmile, 0);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("register_date", registered == null ? "" : registered);
        data.put("rule", rule.get("rule"));
        data.put("zhibao_cur_km", empty(repairmile) ? "" : String.valueOf(mile));
        data.put("zhibao_km", limit + "公里");
        data.put("zhibao_last_km", String.valueOf(Math.abs(limit - mile)));
        if (mile >= limit || empty(registered)) {
            data.put("zhibao_status", mile >= limit ? "1" : "2");
            data.put("status", mile < limit ? "1" : "0");
            data.put("zhibao_date", "");
            data.put("zhibao_day", "");
        } else {
            LocalDate end = LocalDate.parse(registered.substring(0, 10)).plusYears((long) amount(rule.get("years")));
            long days = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), end);
            data.put("zhibao_status", "3");
            data.put("status", days >= 0 ? "1" : "0");
            data.put("zhibao_date", end.toString());
            data.put("zhibao_day", String.valueOf(Math.abs(days)));
        }
        return data;
    }

    /** The car's earlier orders with their items never quoted (see history_sub). */
    static List<Map<String, Object>> openItems(BackendServer s, Object storeId, String carId) {
        List<Map<String, Object>> orders = new ArrayList<>();
        for (Map<String, Object> order : s.ofStore("order", storeId)) {
            if (!String.valueOf(order.get("tmp_car_id")).equals(carId)
                    && !String.valueOf(order.get("car_id")).equals(carId)) continue;
            List<Map<String, Object>> undone = new ArrayList<>();
            if (order.get("sub") instanceof List) {
                for (Object sub : (List<?>) order.get("sub")) {
                    if (!(sub instanceof Map) || !"0".equals(String.valueOf(((Map<?, ?>) sub).get("order_quote_status")))) continue;
                    Map<?, ?> item = (Map<?, ?>) sub;
                    Map<String, Object> left = new LinkedHashMap<>();
                    left.put("name", item.get("subject"));
                    left.put("subject_id", item.get("subject_id"));
                    left.put("hour", item.get("hour"));
                    left.put("fee", item.get("fee"));
                    left.put("bool", false);
                    undone.add(left);
                }
            }
            if (undone.isEmpty()) continue;
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("add_time", order.get("create_time"));
            entry.put("undone", undone);
            orders.add(entry);
        }
        return orders;
    }

    /** The package items a car may take (see get_package_subjects_by_order_code). */
    static List<Map<String, Object>> packageItems(BackendServer s) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> item : seedList(s, "package")) {
            Map<String, Object> listed = new LinkedHashMap<>(item);
            listed.put("bool", false);
            items.add(listed);
        }
        return items;
    }

    /** A list of the seed's reference data of this part ("login"). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> seedList(BackendServer s, String key) {
        return (List<Map<String, Object>>) seedMap(s, null).get(key);
    }

    /** The seed's reference data of this part ("login"), or one map of it. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> seedMap(BackendServer s, String key) {
        Map<String, Object> login = (Map<String, Object>) s.seed.get("login");
        return key == null ? login : (Map<String, Object>) login.get(key);
    }

    /** The report's periods: date_type "1" a day, "2" a month, "3" a quarter. */
    private static LocalDate periodStart(LocalDate day, String dateType) {
        if ("2".equals(dateType)) return day.withDayOfMonth(1);
        if ("3".equals(dateType)) return LocalDate.of(day.getYear(), (day.getMonthValue() - 1) / 3 * 3 + 1, 1);
        return day;
    }

    private static LocalDate nextPeriod(LocalDate start, String dateType) {
        if ("2".equals(dateType)) return start.plusMonths(1);
        if ("3".equals(dateType)) return start.plusMonths(3);
        return start.plusDays(1);
    }

    private static LocalDate previousPeriod(LocalDate start, String dateType) {
        if ("2".equals(dateType)) return start.minusMonths(1);
        if ("3".equals(dateType)) return start.minusMonths(3);
        return start.minusDays(1);
    }

    /** The day the "date" parameter (epoch seconds) falls on, or today. */
    private static LocalDate reportDay(Map<String, String> p) {
        try {
            return Instant.ofEpochSecond(Long.parseLong(p.get("date"))).atZone(ZoneId.systemDefault()).toLocalDate();
        } catch (RuntimeException e) {
            return LocalDate.now();
        }
    }

    /** The store's orders created in [from, to), newest first. */
    private static List<Map<String, Object>> ordersIn(BackendServer s, Object storeId, LocalDate from, LocalDate to) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> order : s.ofStore("order", storeId)) {
            String created = String.valueOf(order.get("create_time"));
            if (created.length() < 10) continue;
            LocalDate day = LocalDate.parse(created.substring(0, 10));
            if (!day.isBefore(from) && day.isBefore(to)) found.add(order);
        }
        return found;
    }

    private static long cents(List<Map<String, Object>> orders, String type) {
        long sum = 0;
        for (Map<String, Object> order : orders) {
            if (type == null || type.equals(order.get("type"))) sum += Math.round(amount(order.get("amount")) * 100);
        }
        return sum;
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
