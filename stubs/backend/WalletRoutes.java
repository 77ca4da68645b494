// Part of the backend stand-in (see BackendServer): the wallet (fragment/wallets) and the store's
// rights, for the logged-in staff's store.
//
// Wallet data:
//   "wallet"    the store's wallet, made when it opens one (the real-name check goes through the
//               bank's SDK, whose stand-in answers unverified; a test adds it): store_id,
//               cust_acct_id, account_type, name, id_card, phone, remain_money, available_money,
//               frozen_money
//   "bank_bind" a card waiting for the code sent to its phone: store_id, cust_acct_id, acct_id
//               (the card number), name, phone, bank_name, bank_code, card_type ("1" debit, "2"
//               credit)
//   "bank_card" the wallet's cards: the same fields, with id and bind_time
//   "wallet_amount" the balance's changes: store_id, amount_id, type, name, price ("+350.00"),
//               time, remark, store_amount, trade_no
//   "withdraw"  withdrawals to a card: store_id, acct_id, bank_name, amount, time
//   "wallet_apply" the real-name check waiting for its card's code: store_id, name, id_card, phone
//   "wallet_recharge" top-up orders: store_id, out_no, price, prepay_id, status ("" numbered, "0"
//               waiting for WeChat, "1" paid)
//   "withdraw_sign" a withdrawal waiting for the bank's password check: store_id, acct_id, price, sign
//   "accessory_card" the store's discount cards (bought elsewhere; a test adds them): store_id, pid,
//               pkid, NAME, beginning, price; "accessory_card_use" their uses: store_id, pid, sname,
//               time, consume_type, price
//   "store_right" the rights of the packages the store bought (a paid smart package grows them by
//               name, WashRoutes): store_id, name, img, count, limit;
//               "right_record" how they were got and used: store_id, title, reason, time, price
// wallet_amount's type: "1" income, "2" top-up, "3" withdrawal.
// Reference data under "wallet" in seed.json: banks (bin: the card numbers' leading digits,
// bank_name, bank_code, single_limit, day_limit), agreement, bill_types, qa, qa_groups,
// right_tasks.
//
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

final class WalletRoutes {

    private WalletRoutes() {
    }

    static void register(BackendServer s) {
        registerWallet(s);
        registerOpening(s);
        registerMoney(s);
        registerBills(s);
        registerCardsHelpRights(s);
    }

    private static void registerWallet(BackendServer s) {
        // PurseFragment, BalanceInfoFragment (PurseBean): the store's wallet, its balance and its
        // number of bank cards; a store that has not opened one is told so.
        s.route("/wallet/wallet/get_wallet_main_info", signedIn((p, staff) -> {
            Map<String, Object> wallet = wallet(s, staff);
            if (wallet == null) return fail("尚未开通钱包");
            Map<String, Object> data = new LinkedHashMap<>();
            for (String key : new String[]{"account_type", "cust_acct_id", "id_card", "name", "phone",
                    "remain_money", "available_money", "frozen_money"}) {
                data.put(key, str(wallet.get(key)));
            }
            data.put("card_num", String.valueOf(cards(s, staff).size()));
            data.put("wallet_adv_img", "");
            return ok(data);
        }));

        // BankCardListFragment, FetchFragment (BankCardBean): the wallet's bank cards.
        s.route("/wallet/wallet/get_bank_card_list", signedIn((p, staff) -> {
            if (wallet(s, staff) == null) return fail("尚未开通钱包");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> card : cards(s, staff)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", card.get("id"));
                item.put("wallet_info_id", card.get("cust_acct_id"));
                item.put("acct_id", card.get("acct_id"));
                item.put("bank_name", card.get("bank_name"));
                item.put("bank_type", card.get("card_type"));
                item.put("bank_logo", "");
                item.put("bank_bg", "");
                list.add(item);
            }
            return ok(list);
        }));

        // BankCardFragment (BankCradInfoBean): the bank a card number belongs to, by the leading
        // digits of the seed's banks; is_support "0" for a bank not served.
        s.route("/wallet/get_bank_name", signedIn((p, staff) -> {
            String number = p.getOrDefault("bank_card", "").replace(" ", "");
            if (!number.matches("\\d{12,19}")) return fail("请输入正确的卡号");
            Map<String, Object> bank = bank(s, number);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_support", bank == null ? "0" : "1");
            data.put("bank_code", bank == null ? "" : bank.get("bank_code"));
            data.put("bank_name", bank == null ? "" : bank.get("bank_name"));
            data.put("card_img", "");
            data.put("card_no", number);
            data.put("card_type", "");
            data.put("single_limit", bank == null ? "" : bank.get("single_limit"));
            data.put("day_limit", bank == null ? "" : bank.get("day_limit"));
            return ok(data);
        }));

        // BankCardTowFragment, BankCodeFragment (resend): binding a card to the wallet starts with
        // a code sent by SMS to the card's phone; the binding waits for it.
        s.route("/wallet/wallet/bind_bank_card", signedIn((p, staff) -> {
            Map<String, Object> wallet = wallet(s, staff);
            if (wallet == null) return fail("尚未开通钱包");
            String number = p.getOrDefault("acct_id", "");
            String phone = p.getOrDefault("mobile", "");
            if (!number.matches("\\d{12,19}")) return fail("请输入正确的卡号");
            if (empty(p.get("name"))) return fail("请输入持卡人姓名");
            if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
            if (!"1".equals(p.get("card_type")) && !"2".equals(p.get("card_type"))) return fail("请选择卡类型");
            if (s.first("bank_card", r -> r.get("store_id").equals(staff.get("store_id"))
                    && number.equals(r.get("acct_id"))) != null) return fail("该银行卡已绑定");
            s.table("bank_bind").removeIf(r -> r.get("store_id").equals(staff.get("store_id"))
                    && number.equals(r.get("acct_id")));
            Map<String, Object> bind = new LinkedHashMap<>();
            bind.put("store_id", staff.get("store_id"));
            bind.put("cust_acct_id", wallet.get("cust_acct_id"));
            bind.put("acct_id", number);
            bind.put("name", p.get("name").trim());
            bind.put("phone", phone);
            bind.put("bank_name", p.getOrDefault("bank_name", ""));
            bind.put("bank_code", p.getOrDefault("s_bank_code", ""));
            bind.put("card_type", p.get("card_type"));
            s.table("bank_bind").add(bind);
            s.sendSms(phone);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_support", "1");
            data.put("bank_name", bind.get("bank_name"));
            return ok(data);
        }));

        // BankCodeFragment (FetchBean): the SMS code completes the binding: the card is the wallet's.
        s.route("/wallet/wallet/bind_bank_card_callback", signedIn((p, staff) -> {
            Map<String, Object> bind = s.first("bank_bind", r -> r.get("store_id").equals(staff.get("store_id"))
                    && str(r.get("acct_id")).equals(p.get("acct_id")));
            if (bind == null) return fail("请先获取验证码");
            if (!s.useSmsCode(str(bind.get("phone")), p.getOrDefault("message_code", "").trim())) return fail("验证码错误");
            s.table("bank_bind").remove(bind);
            Map<String, Object> wallet = wallet(s, staff) != null ? wallet(s, staff) : open(s, staff);
            if (wallet == null) return fail("尚未开通钱包");
            bind.put("cust_acct_id", wallet.get("cust_acct_id"));
            Map<String, Object> card = new LinkedHashMap<>(bind);
            card.put("id", s.newId());
            card.put("bind_time", BackendServer.now());
            s.table("bank_card").add(card);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("tran_fee", "0.00");
            return ok(data);
        }));

        // BankCardInfoFragment (BankCradInfoBean): one card, its number masked, with its bank's
        // limits.
        s.route("/wallet/wallet_info/get_bank_card_detail", signedIn((p, staff) -> {
            Map<String, Object> card = s.first("bank_card", r -> r.get("store_id").equals(staff.get("store_id"))
                    && str(r.get("id")).equals(p.get("bank_card_id")));
            if (card == null) return fail("没有获取到银行卡");
            String number = str(card.get("acct_id"));
            Map<String, Object> bank = bank(s, number);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_support", "1");
            data.put("bank_code", card.get("bank_code"));
            data.put("bank_name", card.get("bank_name"));
            data.put("card_img", "");
            data.put("card_no", "**** **** **** " + number.substring(number.length() - 4));
            data.put("card_type", card.get("card_type"));
            data.put("single_limit", bank == null ? "" : bank.get("single_limit"));
            data.put("day_limit", bank == null ? "" : bank.get("day_limit"));
            return ok(data);
        }));

        // BankCardInfoFragment (CodeBean, whose data is a text): unbinds a card from the wallet.
        s.route("/wallet/wallet/acctid_unbind_bank", signedIn((p, staff) -> {
            boolean removed = s.table("bank_card").removeIf(r -> r.get("store_id").equals(staff.get("store_id"))
                    && str(r.get("acct_id")).equals(p.get("acct_id")));
            return removed ? ok("解绑成功") : fail("没有获取到银行卡");
        }));

        // BalanceListFragment (BalanceListBean): the wallet's balance changes, newest first.
        s.route("/wallet/get_wallet_amount", signedIn((p, staff) -> {
            if (wallet(s, staff) == null) return fail("尚未开通钱包");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", page(s.ofStore("wallet_amount", staff.get("store_id")), p));
            return ok(data);
        }));

        // SubmitRecordFragment (SubmitBean): the withdrawals by month, newest first, from the month
        // asked (year, month; none: every month), each month with its total.
        s.route("/wallet/get_withdraw_list", signedIn((p, staff) -> {
            if (wallet(s, staff) == null) return fail("尚未开通钱包");
            String from = empty(p.get("year")) || empty(p.get("month")) ? null
                    : String.format("%s-%02d", p.get("year"), BackendServer.number(p.get("month"), 1));
            Map<String, Map<String, Object>> months = new LinkedHashMap<>();
            for (Map<String, Object> w : s.ofStore("withdraw", staff.get("store_id"))) {
                String time = str(w.get("time"));
                String ym = time.length() >= 7 ? time.substring(0, 7) : "";
                if (from != null && ym.compareTo(from) > 0) continue;
                Map<String, Object> month = months.computeIfAbsent(ym, k -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("y", k.length() == 7 ? k.substring(0, 4) : "");
                    m.put("m", k.length() == 7 ? String.valueOf(Integer.parseInt(k.substring(5, 7))) : "");
                    m.put("cents", 0L);
                    m.put("show", true);
                    m.put("list_detail", new ArrayList<Map<String, Object>>());
                    return m;
                });
                Map<String, Object> item = new LinkedHashMap<>();
                String number = str(w.get("acct_id"));
                item.put("bank_name", w.get("bank_name"));
                item.put("out_accId", number.length() > 4 ? number.substring(number.length() - 4) : number);
                item.put("img", "");
                item.put("time", time);
                item.put("out_price", str(w.get("amount")));
                month.put("cents", (Long) month.get("cents") + Math.round(Double.parseDouble(str(w.get("amount"))) * 100));
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> detail = (List<Map<String, Object>>) month.get("list_detail");
                detail.add(item);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> month : months.values()) {
                long cents = (Long) month.remove("cents");
                // out_price, shown after "支出": the month's withdrawals.
                month.put("in_price", "0.00");
                month.put("out_price", String.format("%d.%02d", cents / 100, cents % 100));
                list.add(month);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return ok(data);
        }));
    }

    // ---------------------------------------------------------------- opening and closing

    private static void registerOpening(BackendServer s) {
        // ProtocolTowFragment (WalletAgreement): the wallet's user agreement, from the seed.
        s.route("/wallet/get_wallet_agreement", signedIn((p, staff) -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("agreement", str(walletSeed(s).get("agreement")));
            return ok(data);
        }));

        // BankCardTowFragment, BankCodeFragment (resend) (BankCradInfoBean): opening the wallet
        // starts with the owner's real name, ID card and a card of theirs; a code goes by SMS to the
        // card's phone, and the wallet opens when it comes back (bind_bank_card_callback).
        s.route("/wallet/wallet/real_user_auth", signedIn((p, staff) -> {
            if (wallet(s, staff) != null) return fail("钱包已开通");
            String number = p.getOrDefault("acct_id", "");
            String phone = p.getOrDefault("mobile", "");
            if (empty(p.get("name"))) return fail("请输入姓名");
            if (!p.getOrDefault("id_card", "").trim().matches("\\d{17}[\\dXx]")) return fail("请输入正确的身份证号");
            if (!number.matches("\\d{12,19}")) return fail("请输入正确的卡号");
            if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
            s.table("wallet_apply").removeIf(r -> r.get("store_id").equals(staff.get("store_id")));
            Map<String, Object> apply = new LinkedHashMap<>();
            apply.put("store_id", staff.get("store_id"));
            apply.put("name", p.get("name").trim());
            apply.put("id_card", p.get("id_card").trim());
            apply.put("phone", phone);
            s.table("wallet_apply").add(apply);
            s.table("bank_bind").removeIf(r -> r.get("store_id").equals(staff.get("store_id")) && number.equals(r.get("acct_id")));
            Map<String, Object> bind = new LinkedHashMap<>();
            bind.put("store_id", staff.get("store_id"));
            bind.put("cust_acct_id", "");
            bind.put("acct_id", number);
            bind.put("name", apply.get("name"));
            bind.put("phone", phone);
            bind.put("bank_name", p.getOrDefault("bank_name", ""));
            bind.put("bank_code", p.getOrDefault("s_bank_code", ""));
            bind.put("card_type", "2".equals(p.get("card_type")) ? "2" : "1");
            s.table("bank_bind").add(bind);
            s.sendSms(phone);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_support", "1");
            data.put("bank_name", bind.get("bank_name"));
            return ok(data);
        }));

        // LogoutCarPayFragment (CodeBean): closes the store's wallet, once its balance is drawn.
        s.route("/wallet/wallet/acctid_cancel", signedIn((p, staff) -> {
            Map<String, Object> wallet = wallet(s, staff);
            if (wallet == null || !str(wallet.get("cust_acct_id")).equals(p.get("cust_acct_id"))) return fail("尚未开通钱包");
            if (InsuranceRoutes.amount(str(wallet.get("remain_money"))) > 0) return fail("钱包余额不为零，请先提现");
            s.table("wallet").remove(wallet);
            s.table("bank_card").removeIf(r -> r.get("store_id").equals(staff.get("store_id")));
            return ok("注销成功");
        }));
    }

    /** The wallet the real-name check applied for ("wallet_apply"), opened once its card's code came back. */
    static Map<String, Object> open(BackendServer s, Map<String, Object> staff) {
        Map<String, Object> apply = s.first("wallet_apply", r -> r.get("store_id").equals(staff.get("store_id")));
        if (apply == null) return null;
        s.table("wallet_apply").remove(apply);
        Map<String, Object> wallet = new LinkedHashMap<>();
        wallet.put("store_id", staff.get("store_id"));
        wallet.put("cust_acct_id", String.valueOf(88880000 + s.table("wallet").size() + 1));
        wallet.put("account_type", "SH");
        wallet.put("name", apply.get("name"));
        wallet.put("id_card", apply.get("id_card"));
        wallet.put("phone", apply.get("phone"));
        wallet.put("remain_money", "0.00");
        wallet.put("available_money", "0.00");
        wallet.put("frozen_money", "0.00");
        s.table("wallet").add(wallet);
        return wallet;
    }

    // ---------------------------------------------------------------- top-up and withdrawal

    private static void registerMoney(BackendServer s) {
        // RechargeFragment (CodeBean, whose data is the number): a new order number for a top-up.
        s.route("/wallet/wallet/create_order_number", signedIn((p, staff) -> {
            if (wallet(s, staff) == null) return fail("尚未开通钱包");
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("store_id", staff.get("store_id"));
            order.put("out_no", "R" + System.currentTimeMillis() + s.table("wallet_recharge").size());
            order.put("price", "");
            order.put("status", "");
            s.table("wallet_recharge").add(order);
            return ok(order.get("out_no"));
        }));

        // RechargeFragment (Rechanges): the WeChat pay request of a top-up order. The order stays
        // unpaid ("0") until WeChat's server says it was paid (/wallet/wxpay_notify); only then
        // does the balance grow.
        s.route("/wallet/wallet/wallet_recharge", signedIn((p, staff) -> {
            Map<String, Object> order = s.first("wallet_recharge", r -> r.get("store_id").equals(staff.get("store_id"))
                    && str(r.get("out_no")).equals(p.get("out_no")) && empty(str(r.get("status"))));
            if (order == null) return fail("订单号无效");
            double price = InsuranceRoutes.amount(p.get("price"));
            if (price <= 0) return fail("请输入正确的充值金额");
            order.put("price", InsuranceRoutes.cents(price));
            order.put("status", "0");
            order.put("prepay_id", "wx" + s.newId());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("appId", "YOUR_WX_APP_ID");
            data.put("nonceStr", s.newId());
            data.put("timeStamp", System.currentTimeMillis() / 1000);
            data.put("partnerId", "1900000109");
            data.put("prepayId", order.get("prepay_id"));
            data.put("sign", s.newId());
            return ok(data);
        }));

        // WeChat's server (not the app) tells of a paid top-up by its prepay_id: the balance grows by
        // it, as a "充值" movement.
        s.route("/wallet/wxpay_notify", (p, staff) -> {
            Map<String, Object> order = s.first("wallet_recharge", r -> "0".equals(r.get("status"))
                    && str(r.get("prepay_id")).equals(p.get("prepay_id")));
            if (order == null) return fail("订单不存在");
            order.put("status", "1");
            Map<String, Object> owner = s.first("staff", r -> r.get("store_id").equals(order.get("store_id")));
            move(s, owner, "2", "微信充值", InsuranceRoutes.amount(str(order.get("price"))), str(order.get("out_no")));
            return ok(null);
        });

        // FetchFragment (SignBean): the bank's sign for a withdrawal to one of the wallet's cards,
        // which its password check (the bank's SDK) signs.
        s.route("/wallet/wallet/wallet_withdrawal_passwd_sign", signedIn((p, staff) -> {
            Map<String, Object> wallet = wallet(s, staff);
            if (wallet == null) return fail("尚未开通钱包");
            Map<String, Object> card = s.first("bank_card", r -> r.get("store_id").equals(staff.get("store_id"))
                    && str(r.get("acct_id")).equals(p.get("acct_id")));
            if (card == null) return fail("请选择到账银行卡");
            double price = InsuranceRoutes.amount(p.get("price"));
            if (price <= 0) return fail("请输入提现金额");
            if (price > InsuranceRoutes.amount(str(wallet.get("available_money")))) return fail("余额不足");
            Map<String, Object> sign = new LinkedHashMap<>();
            sign.put("store_id", staff.get("store_id"));
            sign.put("acct_id", card.get("acct_id"));
            sign.put("price", InsuranceRoutes.cents(price));
            sign.put("sign", s.newId());
            s.table("withdraw_sign").removeIf(r -> r.get("store_id").equals(staff.get("store_id")));
            s.table("withdraw_sign").add(sign);
            Map<String, Object> inner = new LinkedHashMap<>();
            inner.put("sign", sign.get("sign"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("status", true);
            data.put("data", inner);
            return ok(data);
        }));

        // FetchFragment (FetchBean): the withdrawal, with the sign of the bank's password check: the
        // balance shrinks, the withdrawal joins the records (SubmitRecordFragment) and the bills.
        s.route("/wallet/wallet/wallet_withdrawal_passwd", signedIn((p, staff) -> {
            Map<String, Object> sign = s.first("withdraw_sign", r -> r.get("store_id").equals(staff.get("store_id"))
                    && str(r.get("acct_id")).equals(p.get("acct_id"))
                    && InsuranceRoutes.amount(str(r.get("price"))) == InsuranceRoutes.amount(p.get("price")));
            if (sign == null) return fail("提现失败");
            if (empty(p.get("web_sign"))) return fail("支付密码验证未通过");
            s.table("withdraw_sign").remove(sign);
            Map<String, Object> card = s.first("bank_card", r -> r.get("store_id").equals(staff.get("store_id"))
                    && str(r.get("acct_id")).equals(p.get("acct_id")));
            double price = InsuranceRoutes.amount(str(sign.get("price")));
            if (card == null || price > InsuranceRoutes.amount(str(wallet(s, staff).get("available_money")))) return fail("提现失败");
            Map<String, Object> withdrawal = new LinkedHashMap<>();
            withdrawal.put("store_id", staff.get("store_id"));
            withdrawal.put("acct_id", card.get("acct_id"));
            withdrawal.put("bank_name", card.get("bank_name"));
            withdrawal.put("amount", sign.get("price"));
            withdrawal.put("time", BackendServer.now());
            s.table("withdraw").add(withdrawal);
            String number = str(card.get("acct_id"));
            move(s, staff, "3", "提现-到" + card.get("bank_name") + "(" + number.substring(number.length() - 4) + ")", -price, "");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("tran_fee", "0.00");
            return ok(data);
        }));
    }

    /**
     * A movement of the wallet's balance ("wallet_amount"): type "1" income, "2" top-up, "3"
     * withdrawal; the balance and the money available change by it.
     */
    static void move(BackendServer s, Map<String, Object> staff, String type, String name, double amount, String tradeNo) {
        Map<String, Object> wallet = wallet(s, staff);
        double balance = InsuranceRoutes.amount(str(wallet.get("remain_money"))) + amount;
        wallet.put("remain_money", InsuranceRoutes.cents(balance));
        wallet.put("available_money", InsuranceRoutes.cents(InsuranceRoutes.amount(str(wallet.get("available_money"))) + amount));
        Map<String, Object> change = new LinkedHashMap<>();
        change.put("store_id", staff.get("store_id"));
        change.put("amount_id", s.newId());
        change.put("type", type);
        change.put("name", name);
        change.put("price", (amount >= 0 ? "+" : "-") + InsuranceRoutes.cents(Math.abs(amount)));
        change.put("time", BackendServer.now());
        change.put("remark", "");
        change.put("store_amount", wallet.get("remain_money"));
        change.put("trade_no", empty(tradeNo) ? s.newId() : tradeNo);
        s.table("wallet_amount").add(change);
    }

    // ---------------------------------------------------------------- bills

    private static void registerBills(BackendServer s) {
        // BillListFragment (BillTypeBean): the kinds of bills, from the seed ("0" all).
        s.route("/wallet/get_bill_type_list", signedIn((p, staff) -> list(seedList(s, "bill_types"))));

        // BillListFragment (BillBean): the month's movements of the kind asked, newest first, with
        // the month's income and spending.
        s.route("/wallet/get_bill_list", signedIn((p, staff) -> {
            if (wallet(s, staff) == null) return fail("尚未开通钱包");
            String month = String.format("%s-%02d", p.get("year"), BackendServer.number(p.get("month"), 0));
            String type = p.getOrDefault("bill_type", "0");
            List<Map<String, Object>> bills = new ArrayList<>();
            double in = 0, out = 0;
            for (Map<String, Object> change : s.ofStore("wallet_amount", staff.get("store_id"))) {
                if (!str(change.get("time")).startsWith(month)) continue;
                double price = InsuranceRoutes.amount(str(change.get("price")).replace("+", ""));
                if (price >= 0) in += price; else out -= price;
                if (!"0".equals(type) && !type.equals(str(change.get("type")))) continue;
                Map<String, Object> bill = new LinkedHashMap<>();
                bill.put("bill_id", change.get("amount_id"));
                bill.put("bill_type", change.get("type"));
                bill.put("name", change.get("name"));
                bill.put("img", "");
                bill.put("content", change.get("price"));
                bills.add(bill);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("year", p.get("year"));
            data.put("month", p.get("month"));
            data.put("in_price", InsuranceRoutes.cents(in));
            data.put("out_price", InsuranceRoutes.cents(out));
            data.put("bill_list", BackendServer.page(bills, p));
            return ok(data);
        }));

        // BillListInfoFragment (BillInfoBean): one movement.
        s.route("/wallet/get_bill_detail", signedIn((p, staff) -> {
            Map<String, Object> change = s.first("wallet_amount", r -> r.get("store_id").equals(staff.get("store_id"))
                    && str(r.get("amount_id")).equals(p.get("bill_id")));
            if (change == null) return fail("账单不存在");
            String kind = "";
            for (Map<String, Object> type : seedList(s, "bill_types")) {
                if (str(type.get("bill_type")).equals(change.get("type"))) kind = str(type.get("name"));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("image", "");
            data.put("title", change.get("name"));
            data.put("price", change.get("price"));
            data.put("trade_status", "交易成功");
            data.put("trade_time", change.get("time"));
            data.put("trade_type", kind);
            data.put("trade_no", change.get("trade_no"));
            return ok(data);
        }));

        // BillMouthlyFragment (BilMouthlyBean): a month's income ("1") or spending ("2"): its total
        // and count, and the totals of the six months up to it.
        s.route("/wallet/wallet_info/get_month_bill", signedIn((p, staff) -> {
            if (wallet(s, staff) == null) return fail("尚未开通钱包");
            int year = BackendServer.number(p.get("year"), 0);
            int month = BackendServer.number(p.get("month"), 0);
            if (year <= 0 || month < 1 || month > 12) return fail("参数错误");
            boolean income = !"2".equals(p.get("money_type"));
            List<Map<String, Object>> list = new ArrayList<>();
            String total = "0.00";
            int count = 0;
            for (int back = 5; back >= 0; back--) {
                int m = month - back, y = year;
                while (m < 1) { m += 12; y--; }
                String ym = String.format("%d-%02d", y, m);
                double sum = 0;
                int n = 0;
                for (Map<String, Object> change : s.ofStore("wallet_amount", staff.get("store_id"))) {
                    if (!str(change.get("time")).startsWith(ym)) continue;
                    double price = InsuranceRoutes.amount(str(change.get("price")).replace("+", ""));
                    if (income ? price > 0 : price < 0) { sum += Math.abs(price); n++; }
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("year", String.valueOf(y));
                item.put("month", String.valueOf(m));
                item.put("price", InsuranceRoutes.cents(sum));
                list.add(item);
                if (back == 0) { total = InsuranceRoutes.cents(sum); count = n; }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("trade_price", total);
            data.put("trade_count", String.valueOf(count));
            data.put("list", list);
            return ok(data);
        }));
    }

    // ---------------------------------------------------------------- discount cards, help, rights

    private static void registerCardsHelpRights(BackendServer s) {
        // DiscountsFragment (DiscountsBean): the store's discount (accessory) cards: "accessory_card"
        // store_id, pid, pkid, NAME, beginning (the amount bought), price (what is left); bought
        // elsewhere.
        s.route("/accessory_card/accessory_card/get_accessory_card_list", signedIn((p, staff) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> card : s.ofStore("accessory_card", staff.get("store_id"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[]{"NAME", "beginning", "pid", "pkid"}) item.put(key, str(card.get(key)));
                list.add(item);
            }
            return ok(list);
        }));

        // DiscountsInfoFragment (DiscountsInfoBean): one card and what is left on it.
        s.route("/accessory_card/accessory_card/get_accessory_card_info", signedIn((p, staff) -> {
            Map<String, Object> card = s.first("accessory_card", r -> r.get("store_id").equals(staff.get("store_id"))
                    && str(r.get("pid")).equals(p.get("pid")));
            if (card == null) return fail("优惠卡不存在");
            Map<String, Object> data = new LinkedHashMap<>();
            for (String key : new String[]{"NAME", "beginning", "price"}) data.put(key, str(card.get(key)));
            return ok(data);
        }));

        // DiscountsRecordFragment (DiscountsRecordBean): the uses of the store's cards in a month
        // (begin_time "yyyy-MM"): "accessory_card_use" store_id, pid, sname, time, consume_type,
        // price.
        s.route("/accessory_card/accessory_card/get_accessory_card_usage_record", signedIn((p, staff) -> {
            String[] ym = p.getOrDefault("begin_time", "").split("-");
            String month = ym.length == 2 ? String.format("%s-%02d", ym[0], BackendServer.number(ym[1], 0)) : "";
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> use : s.ofStore("accessory_card_use", staff.get("store_id"))) {
                if (!str(use.get("pid")).equals(p.get("pid"))) continue;
                if (!empty(month) && !str(use.get("time")).startsWith(month)) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[]{"sname", "time", "consume_type", "price"}) item.put(key, str(use.get(key)));
                item.put("img", "");
                list.add(item);
            }
            return ok(list);
        }));

        // FQAFragment (FQABean, FQABeanTow): the wallet's questions, from the seed.
        s.route("/wallet/get_qa", signedIn((p, staff) -> list(seedList(s, "qa"))));
        s.route("/wallet/wallet_qa", signedIn((p, staff) -> list(seedList(s, "qa_groups"))));

        // MyRightsFragment (RightsBean): the store's rights from the packages it bought
        // ("store_right": store_id, name, img, count, limit) and the tasks that earn more (seed).
        s.route("/package/get_store_right", signedIn((p, staff) -> {
            List<Map<String, Object>> rights = new ArrayList<>();
            for (Map<String, Object> right : s.table("store_right")) {
                if (!right.get("store_id").equals(staff.get("store_id"))) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[]{"img", "name", "count", "limit"}) item.put(key, str(right.get(key)));
                rights.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("avatar", str(s.storeOf(staff).get("store_image")));
            data.put("store_name", s.storeOf(staff).get("store_name"));
            data.put("right_list", rights);
            data.put("task_list", seedList(s, "right_tasks"));
            return ok(data);
        }));

        // MyRightsInfoFragment (RightsRecordBean): how the store's rights were got and used, newest
        // first ("right_record": store_id, title, reason, time, price).
        s.route("/package/get_right_record", signedIn((p, staff) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> record : s.ofStore("right_record", staff.get("store_id"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[]{"title", "reason", "time", "price"}) item.put(key, str(record.get(key)));
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", BackendServer.page(list, p));
            return ok(data);
        }));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> walletSeed(BackendServer s) {
        Object part = s.seed.get("wallet");
        return part instanceof Map ? (Map<String, Object>) part : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> seedList(BackendServer s, String key) {
        Object list = walletSeed(s).get(key);
        return list instanceof List ? (List<Map<String, Object>>) list : new ArrayList<>();
    }

    /** The store's wallet ("wallet": store_id, cust_acct_id, account_type, name, id_card, phone,
     * remain_money, available_money, frozen_money), or null when it has none. */
    private static Map<String, Object> wallet(BackendServer s, Map<String, Object> staff) {
        return s.first("wallet", r -> r.get("store_id").equals(staff.get("store_id")));
    }

    private static List<Map<String, Object>> cards(BackendServer s, Map<String, Object> staff) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> card : s.table("bank_card")) {
            if (card.get("store_id").equals(staff.get("store_id"))) list.add(card);
        }
        return list;
    }

    /** The seed's bank whose card numbers start with this number's leading digits, or null. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> bank(BackendServer s, String number) {
        Object part = s.seed.get("wallet");
        Object banks = part instanceof Map ? ((Map<String, Object>) part).get("banks") : null;
        if (!(banks instanceof List)) return null;
        for (Map<String, Object> bank : (List<Map<String, Object>>) banks) {
            if (number.startsWith(str(bank.get("bin")))) return bank;
        }
        return null;
    }

}
