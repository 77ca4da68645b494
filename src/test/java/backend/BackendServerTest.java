/*
 * Drives a fresh BackendServer over HTTP for each test, starting it before the test and stopping
 * it after. The test walks one phone number through the whole flow: asking for an SMS code,
 * rejected and accepted logins, registering a store, reading that store's examine info with a
 * token, and a second login. Each reply is JSON whose "code" is compared as a string.
 */
package backend;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BackendServerTest {

    private BackendServer backend;

    @Before
    public void start() throws Exception {
        backend = new BackendServer().start();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void onlyTheSentCodeLogsInAndOnlyTheSessionSeesItsStore() throws Exception {
        String mobile = "13800000001";
        assertEquals("200", post("/common/send_mobile", null, "mobile", mobile).get("code").getAsString());
        String sent = backend.smsCode(mobile);
        // The wrong code always differs from the sent one: "000001" if the sent code is "000000",
        // otherwise "000000".
        String wrong = sent.equals("000000") ? "000001" : "000000";
        assertEquals("400", post("/store/staff_login", null, "mobile", mobile, "code", wrong).get("code").getAsString());

        JsonObject login = post("/store/staff_login", null, "mobile", mobile, "code", sent);
        // A number with no store gets 203, and its data.temp_id is what add_new_store takes next.
        assertEquals("203", login.get("code").getAsString());
        // The code is used up.
        assertEquals("400", post("/store/staff_login", null, "mobile", mobile, "code", sent).get("code").getAsString());

        JsonObject added = post("/staff/register/add_new_store", null,
                "temp_id", login.getAsJsonObject("data").get("temp_id").getAsString(),
                "store_name", "East Garage", "real_name", "Li", "address", "1 Road");
        assertEquals("201", added.get("code").getAsString());
        String token = added.getAsJsonObject("data").getAsJsonObject("token_info").get("token").getAsString();

        // The examine info is refused with 604 both with no token header and with an unknown
        // token.
        assertEquals("604", post("/staff/store/get_examine_info_pre", null).get("code").getAsString());
        assertEquals("604", post("/staff/store/get_examine_info_pre", "other").get("code").getAsString());
        JsonObject info = post("/staff/store/get_examine_info_pre", token).getAsJsonObject("data");
        assertEquals("East Garage", info.get("store_name").getAsString());
        assertEquals("0", info.get("examine_status").getAsString());

        // The same number logs in as the store's admin from now on.
        post("/common/send_mobile", null, "mobile", mobile);
        // A new code has to be asked for first, because the first one was used up by the earlier
        // successful login.
        JsonObject again = post("/store/staff_login", null, "mobile", mobile, "code", backend.smsCode(mobile));
        assertEquals("201", again.get("code").getAsString());
        assertEquals("East Garage", again.getAsJsonObject("data").getAsJsonObject("staff_info").get("store_name").getAsString());
    }

    /**
     * params alternate name and value. Only the values are URL-encoded as UTF-8, and the token
     * header is set only when token is non-null.
     */
    private JsonObject post(String path, String token, String... params) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            if (form.length() > 0) form.append('&');
            form.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        if (token != null) conn.setRequestProperty("token", token);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // HttpURLConnection throws here for an error status (400 and above), so such a reply fails
        // the test instead of being parsed.
        try (InputStream in = conn.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        }
        // The body is decoded as UTF-8, and a reply that is not a JSON object fails to parse.
        return new Gson().fromJson(body.toString("UTF-8"), JsonObject.class);
    }
}
