/*
 * Endpoints of the shop's server stand-in (see ShopServer) for the catalogue's details: product details, SKUs and repositories, favourites, customer service.
 */
package shopserver;

import java.util.Map;
import java.util.function.Function;

import shopserver.ShopServer.Request;

class Catalogue {

    static void register(Shop shop, Map<String, Function<Request, Object>> e) {
    }
}
