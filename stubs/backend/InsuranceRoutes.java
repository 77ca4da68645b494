// Part of the backend stand-in (see BackendServer): the car insurance quotes (fragment/insurance),
// for the logged-in staff's store. The wallet is WalletRoutes', the collection CollectRoutes'.
//
// Insurance data:
//   "insurance_policy" a car's last policy, as the insurers' system holds it (not made by the app;
//               a test adds it): car_number, vin, engine_number, model_name, register_date,
//               owner {name, id_type, id_num, mobile}, source_id (the insurer), business_no,
//               business_expire_date, force_no, force_expire_date ("yyyy-MM-dd"),
//               insurance_info [{name, amount, is_bjm}]
//   "insurance_offer" what an insurer offers a car (not made by the app; a test adds it):
//               car_number, source_id, price. An insurer with no offer declines the car.
//   "insurance_quote" (HomeRoutes lists it) one per car the store looks up: ins_id, store_id,
//               car_number, car_owner, model_name, plate_color, diff_time (days to the policy's
//               end), status "1" waiting for a quote, "2" quoted; once quoted also
//               insurance_code, quote_time, force_start_time, business_start_time, request (what
//               the quote asked: owner_info, car_info, ins_info, city_code) and quote_source
//               [{source_id, source_name, source_img, source_title, quote_status, quote_msg,
//               price}] ("1" priced, "2" declined, "" not answered yet)
//   "insurance_clock" a record {"time": seconds} sets the server's clock (the quote hours are
//               checked against it); without one it is the real time.
//   an insurer's entry of quote_source also takes force_rate and business_rate (percent) when the
//   store saves the policy from it; the quote then names it policy_source_id
//   "insurance_chat" the chats that sent a saved quote to the car's owner: store_id,
//               insurance_code, source_id, target_id (the customer's IM id), create_time
//   "insurance_offer" may also give force_price and boat_price (the rest of its price is the
//               commercial part)
// Reference data under "insurance" in seed.json: areas (province, city_code), certificates
// (id_name, id_type), sources (source_id, source_name, source_img, source_title), advertise (img),
// car_models (brand, wmi, source_name, quote_model: the models quoted by brand or VIN).
//
package backend;

import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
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

final class InsuranceRoutes {

    private InsuranceRoutes() {
    }

    static void register(BackendServer s) {
        registerInsurance(s);
        registerQuoteDetail(s);
    }

    // ---------------------------------------------------------------- insurance

    private static void registerInsurance(BackendServer s) {
        // InsuranceHomeFragment, SelectCityInsuranceFragment (SelectCityBean): the areas quoted.
        s.route("/insurance/get_ins_area", signedIn((p, staff) -> list(seed(s, "areas"))));
        // InsuranceHomeFragment (InsureImageBean): the banner.
        s.route("/insurance/get_advertise", signedIn((p, staff) -> list(seed(s, "advertise"))));
        // PrivyInfoFragment (IDCarBean): the owner's certificate types.
        s.route("/insurance/get_certificate_list", signedIn((p, staff) -> list(seed(s, "certificates"))));
        // CheckSteelFragment (SteelBean): the insurers a quote may go to.
        s.route("/insurance/get_stource_list", signedIn((p, staff) -> list(seed(s, "sources"))));

        // RenewalDetailsFragment by plate, or by VIN and engine number (RenewalDetailsBean): the
        // car's last policy; the car joins the store's list of cars waiting for a quote.
        s.route("/insurance/get_last_ins", signedIn((p, staff) -> {
            String plate = p.getOrDefault("car_number", "").trim();
            String vin = p.getOrDefault("vin", "").trim();
            String engine = p.getOrDefault("engine_number", "").trim();
            if (empty(plate) && (empty(vin) || empty(engine))) return fail("参数错误");
            Map<String, Object> policy = s.first("insurance_policy", r -> !empty(plate)
                    ? plate.equals(r.get("car_number"))
                    : vin.equals(r.get("vin")) && engine.equals(r.get("engine_number")));
            if (policy == null) return fail("未查询到该车辆的投保信息");
            Map<String, Object> quote = s.first("insurance_quote", r -> r.get("store_id").equals(staff.get("store_id"))
                    && "1".equals(r.get("status")) && policy.get("car_number").equals(r.get("car_number")));
            if (quote == null) {
                quote = new LinkedHashMap<>();
                quote.put("ins_id", s.newId());
                quote.put("store_id", staff.get("store_id"));
                quote.put("car_number", policy.get("car_number"));
                quote.put("plate_color", "蓝");
                quote.put("status", "1");
                s.table("insurance_quote").add(quote);
            }
            quote.put("car_owner", owner(policy).get("name"));
            quote.put("model_name", policy.get("model_name"));
            quote.put("diff_time", String.valueOf(daysLeft(s, policy)));
            return renewal(s, policy, p.get("city_code"));
        }));

        // RenewalDetailsFragment from the waiting list (ins_id): that car's last policy.
        s.route("/insurance/get_last_detail", signedIn((p, staff) -> {
            Map<String, Object> quote = s.first("insurance_quote", r -> r.get("store_id").equals(staff.get("store_id"))
                    && String.valueOf(r.get("ins_id")).equals(p.get("ins_id")));
            if (quote == null) return fail("参数错误");
            Map<String, Object> policy = s.first("insurance_policy", r -> quote.get("car_number").equals(r.get("car_number")));
            if (policy == null) return fail("未查询到该车辆的投保信息");
            return renewal(s, policy, null);
        }));

        // AccurateTakePriceFragment (AccureateSuccessBean): asks the chosen insurers for a quote;
        // the car's waiting record becomes quoted under a new insurance_code.
        s.route("/insurance/get_quote_result", signedIn((p, staff) -> {
            Map<String, Object> car = json(s, p.get("car_info"));
            Map<String, Object> ins = json(s, p.get("ins_info"));
            Map<String, Object> owner = json(s, p.get("owner_info"));
            List<Object> sourceIds = s.gson().fromJson(p.getOrDefault("source_id", "[]"),
                    new TypeToken<List<Object>>() {}.getType());
            if (car == null || empty(str(car.get("car_number")))) return fail("请完善车辆信息");
            if (owner == null || empty(str(owner.get("name")))) return fail("请填写车主姓名");
            if (ins == null) return fail("请选择投保险种");
            if (sourceIds == null || sourceIds.isEmpty()) return fail("至少选择一种保险公司");
            String plate = str(car.get("car_number"));
            Map<String, Object> quote = s.first("insurance_quote", r -> r.get("store_id").equals(staff.get("store_id"))
                    && "1".equals(r.get("status")) && plate.equals(r.get("car_number")));
            if (quote == null) {
                quote = new LinkedHashMap<>();
                quote.put("ins_id", s.newId());
                quote.put("store_id", staff.get("store_id"));
                quote.put("car_number", plate);
                quote.put("plate_color", "蓝");
                quote.put("diff_time", "");
                s.table("insurance_quote").add(quote);
            }
            List<Map<String, Object>> sources = new ArrayList<>();
            for (Object id : sourceIds) {
                Map<String, Object> source = source(s, sourceId(id));
                if (source == null) return fail("保险公司不存在");
                Map<String, Object> item = new LinkedHashMap<>(source);
                item.put("quote_status", "");
                item.put("quote_msg", "");
                item.put("price", "");
                sources.add(item);
            }
            Map<String, Object> request = new LinkedHashMap<>();
            request.put("city_code", p.get("city_code"));
            request.put("owner_info", owner);
            request.put("car_info", car);
            request.put("ins_info", ins);
            quote.put("status", "2");
            quote.put("insurance_code", s.newId());
            quote.put("quote_time", BackendServer.now());
            quote.put("car_owner", owner.get("name"));
            quote.put("model_name", car.get("model_name"));
            quote.put("force_start_time", str(ins.get("force_start_time")));
            quote.put("business_start_time", str(ins.get("business_start_time")));
            quote.put("request", request);
            quote.put("quote_source", sources);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_success", "1");
            data.put("quote_msg", "");
            data.put("insurance_code", quote.get("insurance_code"));
            return ok(data);
        }));

        // AccurateTakePriceFragment (SuccessBean): one insurer's answer to a quote: its offer for
        // the car, or declined when it has none.
        s.route("/insurance/get_source_price", signedIn((p, staff) -> {
            Map<String, Object> quote = quoteByCode(s, staff, p.get("insurance_code"));
            if (quote == null) return fail("报价不存在");
            Map<String, Object> source = null;
            for (Map<String, Object> item : sources(quote)) {
                if (str(item.get("source_id")).equals(p.get("source_id"))) source = item;
            }
            if (source == null) return fail("未向该保险公司报价");
            Map<String, Object> offer = s.first("insurance_offer", r -> quote.get("car_number").equals(r.get("car_number"))
                    && str(r.get("source_id")).equals(p.get("source_id")));
            if (offer != null) {
                source.put("quote_status", "1");
                source.put("quote_msg", "");
                source.put("price", str(offer.get("price")));
            } else {
                source.put("quote_status", "2");
                source.put("quote_msg", "该保险公司暂不承保此车辆");
                source.put("price", "0");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("source_id", str(source.get("source_id")));
            data.put("quote_status", source.get("quote_status"));
            data.put("quote_msg", source.get("quote_msg"));
            data.put("quote_price", source.get("price"));
            return ok(data);
        }));

        // AccurateTakePriceFragment from the quoted list (AccTakePriceBean): a quote and its
        // insurers' answers.
        s.route("/insurance/get_quote_source", signedIn((p, staff) -> {
            Map<String, Object> quote = quoteByCode(s, staff, p.get("insurance_code"));
            if (quote == null) return fail("报价不存在");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> source : sources(quote)) {
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[]{"source_id", "source_name", "source_img", "source_title"}) {
                    item.put(key, str(source.get(key)));
                }
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("quote_status", source.get("quote_status"));
                info.put("quote_msg", source.get("quote_msg"));
                info.put("price", source.get("price"));
                item.put("quote_info", info);
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("insurance_code", quote.get("insurance_code"));
            data.put("car_number", quote.get("car_number"));
            data.put("plate_color", quote.get("plate_color"));
            data.put("force_start_time", quote.get("force_start_time"));
            data.put("business_start_time", quote.get("business_start_time"));
            data.put("quote_source", list);
            return ok(data);
        }));

        // HomeIsOkTakePriceFragment, IsOkTakePriceFragment (IsOkTakePriceBean): the store's quoted
        // cars, newest first; search a part of the plate or the owner's name.
        s.route("/insurance/get_quote_list", signedIn((p, staff) -> {
            String search = p.getOrDefault("search", "").trim();
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> quote : s.ofStore("insurance_quote", staff.get("store_id"))) {
                if (!"2".equals(quote.get("status"))) continue;
                if (!empty(search) && !str(quote.get("car_number")).contains(search)
                        && !str(quote.get("car_owner")).contains(search)) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[]{"car_number", "car_owner", "insurance_code", "model_name",
                        "quote_time", "status"}) {
                    item.put(key, quote.get(key));
                }
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> source : sources(quote)) {
                    Map<String, Object> one = new LinkedHashMap<>();
                    for (String key : new String[]{"source_id", "source_name", "source_img", "source_title"}) {
                        one.put(key, str(source.get(key)));
                    }
                    one.put("source_price", source.get("price"));
                    one.put("status", source.get("quote_status"));
                    list.add(one);
                }
                item.put("quote_source", list);
                found.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("all_page", String.valueOf(pages(found.size(), BackendServer.number(p.get("pagesize"), 10))));
            data.put("list", page(found, p));
            return ok(data);
        }));
    }

    private static void registerQuoteDetail(BackendServer s) {
        // CarBrandSelectFragment (type "0": the car's model name names its brand) and
        // CarVinSelectFragment (type "1": the VIN's first three characters name its maker)
        // (CarBrandBean): the seed's car models an insurer quotes for.
        s.route("/insurance/get_quote_car_type", signedIn((p, staff) -> {
            boolean byVin = "1".equals(p.get("type"));
            String model = p.getOrDefault("model_name", "");
            String vin = p.getOrDefault("vin", "").trim().toUpperCase();
            if (byVin ? vin.length() < 3 : empty(model)) return fail(byVin ? "请填写车架号" : "请填写品牌型号");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> car : seed(s, "car_models")) {
                if (byVin ? !vin.startsWith(str(car.get("wmi"))) : !model.contains(str(car.get("brand")))) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("source_name", car.get("source_name"));
                item.put("quote_model", car.get("quote_model"));
                list.add(item);
            }
            return list(list);
        }));

        // TakePriceFragment (TakePriceDetailsBean): one insurer's priced quote: the insurer's offer
        // (price, and force_price and boat_price where it gives them; the rest is the commercial
        // part), the covers the quote asked for with their premiums, and the discount rates saved with
        // the policy.
        s.route("/insurance/get_quote_source_detail", signedIn((p, staff) -> {
            Map<String, Object> quote = quoteByCode(s, staff, p.get("insurance_code"));
            Map<String, Object> source = quote == null ? null : pricedSource(quote, p.get("source_id"));
            if (source == null) return fail("报价不存在");
            Map<String, Object> offer = s.first("insurance_offer", r -> quote.get("car_number").equals(r.get("car_number"))
                    && str(r.get("source_id")).equals(p.get("source_id")));
            double total = amount(str(source.get("price")));
            double force = offer == null ? 0 : amount(str(offer.get("force_price")));
            double boat = offer == null ? 0 : amount(str(offer.get("boat_price")));
            double business = total - force - boat;
            double businessRate = amount(str(source.get("business_rate"))) / 100;
            double forceRate = amount(str(source.get("force_rate"))) / 100;
            @SuppressWarnings("unchecked")
            Map<String, Object> request = (Map<String, Object>) quote.get("request");
            @SuppressWarnings("unchecked")
            Map<String, Object> car = request == null ? null : (Map<String, Object>) request.get("car_info");
            @SuppressWarnings("unchecked")
            Map<String, Object> ins = request == null ? null : (Map<String, Object>) request.get("ins_info");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total_price", cents(total));
            data.put("reduce_price", cents(business * businessRate + force * forceRate));
            data.put("force_price", cents(force));
            data.put("business_price", cents(business));
            data.put("boat_price", cents(boat));
            data.put("business_rate", String.valueOf(businessRate));
            data.put("force_rate", String.valueOf(forceRate));
            data.put("force_start_time", quote.get("force_start_time"));
            data.put("business_start_time", quote.get("business_start_time"));
            data.put("business_detail", covers(ins, cents(business)));
            data.put("quote_car_type", car == null ? "" : str(car.get("quote_model")));
            data.put("discount_rate", "");
            data.put("car_number", quote.get("car_number"));
            data.put("plate_color", quote.get("plate_color"));
            data.put("model_name", quote.get("model_name"));
            data.put("content_id", quote.get("insurance_code"));
            data.put("chat_type", "PRIVATE");
            data.put("target_id", customerOf(s, staff, str(quote.get("car_number"))));
            data.put("source_img", str(source.get("source_img")));
            data.put("source_name", source.get("source_name"));
            data.put("quote_price", source.get("price"));
            return ok(data);
        }));

        // TakePriceFragment: saves the policy from an insurer's priced quote, with the discount rates
        // (percent) the store gives its customer.
        s.route("/insurance/save_ins_policy", signedIn((p, staff) -> {
            Map<String, Object> quote = quoteByCode(s, staff, p.get("insurance_code"));
            Map<String, Object> source = quote == null ? null : pricedSource(quote, p.get("source_id"));
            if (source == null) return fail("报价不存在");
            for (String key : new String[]{"force_rate", "business_rate"}) {
                double rate = amount(p.get(key));
                if (rate < 0 || rate >= 100) return fail("请正确填写优惠费率");
                source.put(key, p.get(key));
            }
            quote.put("policy_source_id", str(source.get("source_id")));
            return ok(null);
        }));

        // TakePriceFragment: opens the chat that sends the saved quote to the customer, the owner of the
        // store's car of that plate ("insurance_chat": store_id, insurance_code, source_id, target_id
        // (the customer's IM id), create_time).
        s.route("/insurance/create_chat", signedIn((p, staff) -> {
            Map<String, Object> quote = quoteByCode(s, staff, p.get("insurance_code"));
            if (quote == null || !str(p.get("source_id")).equals(quote.get("policy_source_id"))) return fail("请先保存保单");
            String customer = customerOf(s, staff, str(quote.get("car_number")));
            if (empty(customer)) return fail("该车辆不是门店客户的车辆");
            Map<String, Object> chat = new LinkedHashMap<>();
            chat.put("store_id", staff.get("store_id"));
            chat.put("insurance_code", quote.get("insurance_code"));
            chat.put("source_id", p.get("source_id"));
            chat.put("target_id", customer);
            chat.put("create_time", BackendServer.now());
            s.table("insurance_chat").add(chat);
            return ok(null);
        }));
    }

    /** The IM id (user_store_code, CustomerRoutes' "car") of the store's customer whose car this is, or "". */
    private static String customerOf(BackendServer s, Map<String, Object> staff, String plate) {
        Map<String, Object> car = s.first("car", r -> staff.get("store_id").equals(r.get("store_id")) && plate.equals(r.get("car_number")));
        return car == null ? "" : str(car.get("user_store_code"));
    }

    private static Map<String, Object> pricedSource(Map<String, Object> quote, String sourceId) {
        for (Map<String, Object> item : sources(quote)) {
            if (str(item.get("source_id")).equals(sourceId) && "1".equals(item.get("quote_status"))) return item;
        }
        return null;
    }

    /**
     * The commercial covers a quote asked for (ins_info.business_type), as TakePriceDetailsBean lists
     * them, each with its premium: the commercial part (as shown, to the cent) split by the covers'
     * weights, the last cover taking what rounding leaves, so they add up to it.
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> covers(Map<String, Object> ins, String business) {
        String[][] names = {{"CheSun", "车辆损失险", "45"}, {"SanZhe", "第三者责任险", "30"}, {"DaoQiang", "全车盗抢险", "8"},
                {"SiJi", "司机座位责任险", "2"}, {"ChengKe", "乘客座位责任险", "2"}, {"BoLi", "玻璃单独破碎险", "4"},
                {"HuaHen", "车身划痕险", "3"}, {"ZiRan", "自燃损失险", "2"}, {"SheShui", "涉水险", "2"},
                {"SanFangTeYue", "无法找到第三方特约险", "1"}, {"XiuLiChangType", "指定修理厂险", "3"}};
        Map<String, Object> types = ins == null || !(ins.get("business_type") instanceof Map) ? new LinkedHashMap<>()
                : (Map<String, Object>) ins.get("business_type");
        List<Map<String, Object>> list = new ArrayList<>();
        List<Integer> weights = new ArrayList<>();
        int allWeights = 0;
        for (String[] name : names) {
            String value = str(types.get(name[0]));
            if (empty(value) || "0".equals(value)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", name[1]);
            item.put("baoE", value.matches("\\d{3,}") ? value : "");
            item.put("detail", new ArrayList<>());
            list.add(item);
            weights.add(Integer.valueOf(name[2]));
            allWeights += Integer.parseInt(name[2]);
        }
        long whole = Math.round(amount(business) * 100);
        long left = whole;
        for (int i = 0; i < list.size(); i++) {
            long part = i == list.size() - 1 ? left : whole * weights.get(i) / allWeights;
            left -= part;
            list.get(i).put("baoFei", cents(part / 100.0));
        }
        return list;
    }

    /** A number the app sends or stores as text ("350.00"), 0 when it is none. */
    static double amount(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String cents(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }

    /** The RenewalDetailsBean of a policy; quotable where the area is one of the seed's. */
    private static BackendServer.Reply renewal(BackendServer s, Map<String, Object> policy, String cityCode) {
        Map<String, Object> car = new LinkedHashMap<>();
        for (String key : new String[]{"car_number", "engine_number", "model_name", "register_date", "vin"}) {
            car.put(key, str(policy.get(key)));
        }
        Map<String, Object> last = new LinkedHashMap<>();
        for (String key : new String[]{"business_expire_date", "business_no", "force_expire_date", "force_no"}) {
            last.put(key, str(policy.get(key)));
        }
        last.put("diff_day", String.valueOf(daysLeft(s, policy)));
        Map<String, Object> source = source(s, str(policy.get("source_id")));
        Map<String, Object> insurer = new LinkedHashMap<>();
        insurer.put("source_name", source == null ? "" : source.get("source_name"));
        insurer.put("source_img", source == null ? "" : source.get("source_img"));
        last.put("source", insurer);
        last.put("insurance_info", policy.containsKey("insurance_info") ? policy.get("insurance_info") : new ArrayList<>());
        boolean quotable = empty(cityCode);
        for (Map<String, Object> area : seed(s, "areas")) {
            if (str(area.get("city_code")).equals(cityCode)) quotable = true;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("car_info", car);
        data.put("is_quote", quotable ? "1" : "0");
        data.put("status", "1");
        data.put("owner", owner(policy));
        data.put("last_ins_info", last);
        return new TimedReply(data, serverTime(s));
    }

    /**
     * A reply that carries the server's clock (seconds) beside its data, as "server_time"
     * (RenewalDetailsBean.server_time): BackendServer.serve puts it in the body.
     */
    static final class TimedReply extends BackendServer.Reply {
        final long serverTime;

        TimedReply(Object data, long serverTime) {
            super("200", "success", data);
            this.serverTime = serverTime;
        }
    }

    /** Days from the server's today to the end of the policy's commercial (else compulsory) cover. */
    private static long daysLeft(BackendServer s, Map<String, Object> policy) {
        String end = str(policy.get("business_expire_date"));
        if (empty(end)) end = str(policy.get("force_expire_date"));
        try {
            long endMillis = new SimpleDateFormat("yyyy-MM-dd").parse(end.substring(0, Math.min(10, end.length()))).getTime();
            long today = new SimpleDateFormat("yyyy-MM-dd").parse(new SimpleDateFormat("yyyy-MM-dd")
                    .format(new java.util.Date(serverTime(s) * 1000))).getTime();
            return Math.round((endMillis - today) / 86400000.0);
        } catch (ParseException | RuntimeException e) {
            return 0;
        }
    }

    /** The server's clock in seconds: the "insurance_clock" record's time, else now. */
    static long serverTime(BackendServer s) {
        Map<String, Object> clock = s.first("insurance_clock", r -> r.get("time") != null);
        return clock == null ? System.currentTimeMillis() / 1000 : ((Number) clock.get("time")).longValue();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> owner(Map<String, Object> policy) {
        Object owner = policy.get("owner");
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : new String[]{"name", "id_type", "id_num", "mobile"}) {
            data.put(key, owner instanceof Map ? str(((Map<String, Object>) owner).get(key)) : "");
        }
        return data;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> sources(Map<String, Object> quote) {
        Object list = quote.get("quote_source");
        return list instanceof List ? (List<Map<String, Object>>) list : new ArrayList<>();
    }

    private static Map<String, Object> quoteByCode(BackendServer s, Map<String, Object> staff, String code) {
        return s.first("insurance_quote", r -> r.get("store_id").equals(staff.get("store_id"))
                && code != null && code.equals(r.get("insurance_code")));
    }

    private static Map<String, Object> source(BackendServer s, String id) {
        for (Map<String, Object> source : seed(s, "sources")) {
            if (str(source.get("source_id")).equals(id)) return source;
        }
        return null;
    }

    /** A source id as the app sends it (Gson may read a number as 3.0). */
    private static String sourceId(Object id) {
        if (id instanceof Number) return String.valueOf(((Number) id).longValue());
        return str(id);
    }

    // ---------------------------------------------------------------- helpers

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> seed(BackendServer s, String key) {
        Object part = s.seed.get("insurance");
        Object list = part instanceof Map ? ((Map<String, Object>) part).get(key) : null;
        return list instanceof List ? (List<Map<String, Object>>) list : new ArrayList<>();
    }

    /** A reply whose data is {"list": list}. */
    static BackendServer.Reply list(List<?> list) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return ok(data);
    }

    static Map<String, Object> json(BackendServer s, String text) {
        if (empty(text)) return null;
        try {
            return s.gson().fromJson(text, new TypeToken<Map<String, Object>>() {}.getType());
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String str(Object value) {
        return value == null ? "" : value instanceof Double && (Double) value == Math.rint((Double) value)
                ? String.valueOf(((Double) value).longValue()) : value.toString();
    }
}
