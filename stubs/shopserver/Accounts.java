/*
 * Endpoints of the shop's server stand-in (see ShopServer) for third-party login and the account: login types, WeChat and Alipay login, account security, unsubscribe.
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.function.Function;

import shopserver.ShopServer.Request;

class Accounts {

    static void register(Shop shop, Map<String, Function<Request, Object>> e) {
        e.put("findUserLoginType", r -> {
            JSONArray result = new JSONArray();
            for (Object o : shop.data.getJSONArray("loginTypes")) {
                JSONObject type = (JSONObject) o;
                result.add(new JSONObject(true).fluentPut("id", type.get("id")).fluentPut("loginType", type.get("loginType")));
            }
            return result;
        });
        e.put("weChatLoginGetAppId", r -> new JSONObject().fluentPut("appid", shop.data.getJSONObject("weChatLogin").getString("appid")));
        // No WeChat service answers here to trade the code for the user's openid: the code names the WeChat user.
        e.put("weChatLoginAccessToken", r -> {
            String code = r.get("code");
            if (code == null || code.isEmpty()) {
                throw new ShopServer.Failure(500, "授权码无效");
            }
            return new JSONObject().fluentPut("openid", "o_" + code);
        });
        // The authorisation string that Alipay's AuthTask takes; no merchant key signs it here.
        e.put("getAliLoginUrl", r -> {
            JSONObject ali = shop.data.getJSONObject("aliLogin");
            return "apiname=com.alipay.account.auth&app_id=" + ali.getString("app_id") + "&app_name=mc&auth_type=AUTHACCOUNT"
                    + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=" + ali.getString("pid")
                    + "&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id=" + Shop.newId();
        });
        // A key bound to a user logs that user in; a key with no phone bound yet answers no token.
        e.put("thirdLogin", r -> {
            String field = userField(shop, r.get("userLoginType"));
            String key = r.get("userKey");
            if (key == null || key.isEmpty()) {
                throw new ShopServer.Failure(500, "授权失败");
            }
            for (Map.Entry<String, JSONObject> user : shop.users.entrySet()) {
                if (key.equals(user.getValue().getString(field))) {
                    return shop.signIn(user.getKey());
                }
            }
            return null;
        });
        e.put("accountSecurity", r -> {
            JSONObject user = shop.needUser(r);
            boolean certified = user.getIntValue("isAuthSm") == 1;
            String phone = user.getString("userName");
            String idCard = user.getString("idCard");
            return new JSONObject(true)
                    .fluentPut("realName", certified ? user.getString("realName") : "未认证")
                    .fluentPut("idCard", certified ? idCard.substring(0, 4) + "**********" + idCard.substring(idCard.length() - 4) : "未认证")
                    .fluentPut("phone", phone.substring(0, 3) + "****" + phone.substring(7))
                    .fluentPut("aliKey", user.containsKey("aliKey"))
                    .fluentPut("wxKey", user.containsKey("wxKey"));
        });
        e.put("unsubscribe", r -> {
            JSONObject user = shop.needUser(r);
            shop.users.values().removeIf(u -> u == user);
            shop.tokens.values().removeIf(u -> u == user);
            return null;
        });
    }

    /** Joins the third-party key to the user (login with "userKey" and "userLoginType"). */
    static void bind(Shop shop, JSONObject user, String key, String loginType) {
        if (key != null && !key.isEmpty()) {
            user.put(userField(shop, loginType), key);
        }
    }

    /** The user's field that holds the key of the login type with this id. */
    private static String userField(Shop shop, String loginType) {
        for (Object o : shop.data.getJSONArray("loginTypes")) {
            JSONObject type = (JSONObject) o;
            if (type.getString("id").equals(loginType)) {
                return type.getString("userField");
            }
        }
        throw new ShopServer.Failure(500, "不支持的登录方式");
    }
}
