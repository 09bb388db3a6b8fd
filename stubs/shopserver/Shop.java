/*
 * The state and the endpoints of the shop's server stand-in (see ShopServer): the catalogue seeded
 * from shop-data.json, and the users, codes and tokens it builds up in memory.
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import shopserver.ShopServer.Request;

public class Shop {

    /** An answer whose fields stand beside code and msg instead of under data. */
    public static class Answer {
        final JSONObject fields = new JSONObject(true);

        Answer put(String key, Object value) {
            fields.put(key, value);
            return this;
        }
    }

    final JSONObject data;
    /** Users by phone number; each holds its own state (certification, cards, orders ...). */
    public final Map<String, JSONObject> users = new HashMap<>();
    final Map<String, JSONObject> tokens = new HashMap<>();
    /** The last SMS code sent to each phone number. */
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** The bank-card charge in pay succeeds only when this is set, which only tests do; it declines by default. */
    public boolean bankCardPaid;

    /** The back office approves and sends a paid order (see Orders.ship); tests call it as the shop's staff. */
    public void ship(JSONObject order) {
        Orders.ship(this, order);
    }

    Shop(JSONObject data) {
        this.data = data;
    }

    void register(Map<String, Function<Request, Object>> e) {
        e.put("findProtocol", r -> new JSONObject().fluentPut("value", data.getJSONObject("protocols").getString(r.get("type"))));
        e.put("findAllAdvertising", r -> data.getJSONArray("banners"));
        e.put("findProductType1", r -> types(false));
        e.put("findAllProductType", r -> new JSONObject()
                .fluentPut("productRepaymentWays", data.getJSONArray("repaymentWays"))
                .fluentPut("productTypes", types(true)));
        e.put("findProductVoWithPage", r -> page(products(r), r));
        e.put("getCode", r -> sendCode(r.get("phone")));
        e.put("login", this::login);
        e.put("isCertification", r -> certification(needUser(r)));
        Catalogue.register(this, e);
        Accounts.register(this, e);
        Identity.register(this, e);
        Orders.register(this, e);
    }

    /** Makes a new 6-digit code for the phone, keeps it and shows it in the server's log. */
    Object sendCode(String phone) {
        if (phone == null || phone.length() != 11) {
            throw new ShopServer.Failure(500, "手机号格式不正确");
        }
        String code = String.format("%06d", new java.util.Random().nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[shop] 验证码 " + phone + ": " + code);
        return null;
    }

    /** The code last sent to the phone, as a person reads it from the log. */
    public String codeFor(String phone) {
        return codes.get(phone);
    }

    /** Checks the SMS code, makes the user on first login, binds a third-party key sent with it and answers with a new token. */
    private Object login(Request r) {
        String phone = r.get("userName");
        String code = codes.get(phone);
        if (code == null || !code.equals(r.get("code"))) {
            throw new ShopServer.Failure(500, "验证码错误");
        }
        codes.remove(phone);
        String token = signIn(phone);
        Accounts.bind(this, users.get(phone), r.get("userKey"), r.get("userLoginType"));
        return token;
    }

    /** Makes the user on first sign-in and answers with a new token for it. */
    public String signIn(String phone) {
        JSONObject user = users.computeIfAbsent(phone, p -> new JSONObject(true)
                .fluentPut("userName", p).fluentPut("isAuthSm", 0).fluentPut("isAuthLxr", 0).fluentPut("hasBank", 0));
        String token = newId();
        tokens.put(token, user);
        return token;
    }

    private JSONObject certification(JSONObject user) {
        JSONObject result = new JSONObject(true);
        for (String key : new String[]{"userName", "realName", "idCard", "isAuthSm", "isAuthLxr", "hasBank"}) {
            result.put(key, user.get(key));
        }
        return result;
    }

    JSONObject userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    byte[] file(String path) {
        return files.get(path);
    }

    /** The first-level types; with children, in the category tree's shape. */
    private JSONArray types(boolean children) {
        JSONArray result = new JSONArray();
        for (Object o : data.getJSONArray("types")) {
            JSONObject type = (JSONObject) o;
            if (children) {
                result.add(new JSONObject(true).fluentPut("typeId", type.get("id")).fluentPut("typeName", type.get("name"))
                        .fluentPut("productTypes", type.getJSONArray("children")));
            } else {
                result.add(new JSONObject(true).fluentPut("id", type.get("id")).fluentPut("name", type.get("name"))
                        .fluentPut("imgPath", type.get("imgPath")));
            }
        }
        return result;
    }

    /** The products that match the request's filters (absent or empty filters match all). */
    List<JSONObject> products(Request r) {
        List<JSONObject> result = new ArrayList<>();
        for (Object o : data.getJSONArray("products")) {
            JSONObject p = (JSONObject) o;
            if (matches(r, "type1Id", p) && matches(r, "type2Id", p) && matches(r, "repaymentWayId", p)
                    && matches(r, "isHot", p)) {
                result.add(p);
            }
        }
        return result;
    }

    private static boolean matches(Request r, String key, JSONObject product) {
        String wanted = r.get(key);
        return wanted == null || wanted.isEmpty() || wanted.equals(product.getString(key));
    }

    /** One page of the list, by currentPage (from 1) and pageSize. */
    static <T> List<T> page(List<T> list, Request r) {
        int size = r.getInt("pageSize", 10);
        int from = (r.getInt("currentPage", 1) - 1) * size;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(Math.max(0, from), Math.min(list.size(), from + size)));
    }

    JSONObject needUser(Request r) {
        if (r.user == null) {
            throw new ShopServer.Failure(401, "请先登录");
        }
        return r.user;
    }

    /** The user's list under key (addresses, orders, banks, likes ...), made empty on first use. */
    static JSONArray list(JSONObject user, String key) {
        if (!(user.get(key) instanceof JSONArray)) {
            user.put(key, new JSONArray());
        }
        return user.getJSONArray(key);
    }

    /** The entry of list whose key holds value; a failure with the missing message if none. */
    static JSONObject find(JSONArray list, String key, String value, String missing) {
        for (Object o : list) {
            if (((JSONObject) o).getString(key).equals(value)) {
                return (JSONObject) o;
            }
        }
        throw new ShopServer.Failure(500, missing);
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    }
}
