/*
 * Endpoints of the shop's server stand-in (see ShopServer) for third-party login and the account: login types, WeChat and Alipay login, account security, unsubscribe.
 */
package shopserver;

import java.util.Map;
import java.util.function.Function;

import shopserver.ShopServer.Request;

class Accounts {

    static void register(Shop shop, Map<String, Function<Request, Object>> e) {
    }
}
