/*
 * Endpoints of the shop's server stand-in (see ShopServer) for identity and money: image upload, real-name authentication, contacts, bank cards, wallet.
 */
package shopserver;

import java.util.Map;
import java.util.function.Function;

import shopserver.ShopServer.Request;

class Identity {

    static void register(Shop shop, Map<String, Function<Request, Object>> e) {
    }
}
