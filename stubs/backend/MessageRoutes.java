// Part of the backend stand-in (see BackendServer): messages and the IM. The staff's IM account
// (MessageFragment), the names of the conversations' other sides, a customer's page in a chat
// (MessageInfoFragment) and a card sent to a customer by SMS.
//
// IM ids: a staff member's is their staff_id (the IM token is "<staff_id>@<random>", which the IM
// stand-in connects as staff_id); a customer's (the target_id other screens hand to the chat) is
// their user_store_code in the "customer" table (CustomerRoutes); the platform's own accounts
// (system, business, customer service, official team) are named in seed.json ("messages",
// "accounts").
//
// Data, records by table name, each carrying its store_id:
//   "chat_sms"  user_store_id, mobile, car_number, type (the card's type), staff_id, send_time:
//               the cards sent to a customer by SMS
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

final class MessageRoutes {

    private MessageRoutes() {
    }

    static void register(BackendServer s) {
        // MessageFragment (GetTokenBean): the staff's IM account, its token and name.
        s.route("/chat/get_staff_info", signedIn((p, staff) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", staff.get("staff_id"));
            data.put("name", staff.get("real_name"));
            data.put("portrait", staff.get("avatar"));
            data.put("token", staff.get("staff_id") + "@" + s.newId());
            return ok(data);
        }));

        // MessageFragment (GetMUserInfoBean): the name and portrait of each IM id of the
        // conversation list (id: JSON {"0": id, "1": id, ...}), those the backend knows.
        s.route("/chat/c_list_info", signedIn((p, staff) -> {
            Map<String, String> ids;
            try {
                ids = s.gson().fromJson(p.get("id"), new TypeToken<LinkedHashMap<String, String>>() {}.getType());
            } catch (RuntimeException e) {
                return fail("参数错误");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : ids == null ? new ArrayList<String>() : ids.values()) {
                Map<String, Object> item = new LinkedHashMap<>();
                Map<String, Object> account = account(s, id);
                Map<String, Object> customer = CustomerRoutes.customer(s, staff, id);
                if (account != null) {
                    item.put("nickname", account.get("name"));
                    item.put("portrait", account.get("portrait"));
                } else if (customer != null) {
                    item.put("nickname", customer.get("store_alias"));
                    item.put("portrait", customer.get("avatar"));
                } else {
                    continue;
                }
                item.put("id", id);
                list.add(item);
            }
            return ok(list);
        }));

        // MessageInfoFragment (MessageInfoBean): the customer of a chat (id: their IM id), with
        // their cars, labels, last visit and total spent (from the orders of their cars).
        s.route("/chat/customer_info", signedIn((p, staff) -> {
            Map<String, Object> c = CustomerRoutes.customer(s, staff, p.get("id"));
            if (c == null) return fail("客户不存在");
            List<Map<String, Object>> cars = new ArrayList<>();
            List<Object> plates = new ArrayList<>();
            for (Map<String, Object> car : CustomerRoutes.carsOf(s, c)) {
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[]{"car_number", "plate_color", "car_brand", "car_type", "cars_spec"}) {
                    item.put(key, car.get(key));
                }
                item.put("brand_img", car.get("brand_images"));
                cars.add(item);
                plates.add(car.get("car_number"));
            }
            String last = "";
            double spent = 0;
            for (Map<String, Object> order : s.ofStore("order", staff.get("store_id"))) {
                if (!plates.contains(order.get("car_number"))) continue;
                if (last.isEmpty()) last = String.valueOf(order.get("create_time"));
                try {
                    spent += Double.parseDouble(String.valueOf(order.get("amount")));
                } catch (NumberFormatException e) {
                    // an order not priced yet
                }
            }
            List<String> labels = new ArrayList<>();
            for (Map<String, Object> label : CustomerRoutes.labelsOf(s, c)) labels.add(String.valueOf(label.get("label")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user_store_id", c.get("user_store_code"));
            data.put("store_alias", c.get("store_alias"));
            data.put("mobile", c.get("mobile"));
            data.put("sex", "2".equals(c.get("sex")) ? "女" : "男");
            data.put("consume_type", c.get("consume_type"));
            data.put("is_follow", c.get("is_follow"));
            data.put("label", String.join(",", labels));
            data.put("last_time", last);
            data.put("price", String.format("%.2f", spent));
            data.put("car_number", plates.isEmpty() ? "" : plates.get(0));
            data.put("car_list", cars);
            return ok(data);
        }));

        // MessageInfoFragment's card "短信" button: the card of this type sent to the customer by
        // SMS (store_user_id, mobile, car_number, type).
        s.route("/chat/send_msg", signedIn((p, staff) -> {
            if (empty(p.get("mobile"))) return fail("客户手机号为空");
            Map<String, Object> sms = new LinkedHashMap<>();
            sms.put("store_id", staff.get("store_id"));
            sms.put("user_store_id", p.get("store_user_id"));
            sms.put("mobile", p.get("mobile"));
            sms.put("car_number", p.getOrDefault("car_number", ""));
            sms.put("type", p.getOrDefault("type", ""));
            sms.put("staff_id", staff.get("staff_id"));
            sms.put("send_time", BackendServer.now());
            s.table("chat_sms").add(sms);
            return ok(null);
        }));
    }

    /** The platform's IM account of this id (seed "messages"/"accounts"), or null. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> account(BackendServer s, String id) {
        for (Object o : (List<?>) ((Map<?, ?>) s.seed.get("messages")).get("accounts")) {
            Map<String, Object> account = (Map<String, Object>) o;
            if (account.get("id").equals(id)) return account;
        }
        return null;
    }
}
