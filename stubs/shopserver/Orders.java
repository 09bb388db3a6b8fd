/*
 * Endpoints of the shop's server stand-in (see ShopServer) for ordering: addresses and regions, pending and placed orders, payment, bills, and the order list after it.
 */
package shopserver;

import java.util.Map;
import java.util.function.Function;

import shopserver.ShopServer.Request;

class Orders {

    static void register(Shop shop, Map<String, Function<Request, Object>> e) {
    }
}
