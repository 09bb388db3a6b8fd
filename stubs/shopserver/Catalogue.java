/*
 * Endpoints of the shop's server stand-in (see ShopServer) for the catalogue's details: product details, SKUs and repositories, favourites, customer service.
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import shopserver.ShopServer.Request;

class Catalogue {

    static void register(Shop shop, Map<String, Function<Request, Object>> e) {
        e.put("findAllProductVo", r -> Shop.page(search(shop, r), r));
        e.put("findProductDetails", r -> {
            JSONObject details = shop.data.getJSONObject("productDetails").getJSONObject(r.get("productId"));
            if (details == null) {
                throw new ShopServer.Failure(500, "商品不存在");
            }
            return details;
        });
        e.put("findAppConfigs", r -> ShopServer.array(shop.data.getJSONObject("skus").get(r.get("productId"))));
        e.put("findRepository", r -> repositories(shop, r.get("productId"), r.get("sku")));
        e.put("isEnshrine", r -> Shop.list(shop.needUser(r), "likes").contains(r.get("productId")));
        e.put("userLike", r -> {
            JSONArray likes = Shop.list(shop.needUser(r), "likes");
            String productId = r.get("productId");
            likes.remove(productId);
            if (Boolean.parseBoolean(r.get("isEnshrine"))) {
                likes.add(0, productId);
                return new Shop.Answer().put("msg", "收藏成功");
            }
            return new Shop.Answer().put("msg", "已取消收藏");
        });
        e.put("findAllUserLike", r -> {
            List<JSONObject> products = new ArrayList<>();
            for (Object id : Shop.list(shop.needUser(r), "likes")) {
                products.add(Shop.find(shop.data.getJSONArray("products"), "id", (String) id, "商品不存在"));
            }
            return Shop.page(products, r);
        });
        e.put("findCustomerService", r -> {
            JSONObject service = shop.data.getJSONObject("customerService");
            return new JSONObject(true)
                    .fluentPut("value", new JSONArray().fluentAdd(service.get("phone")).fluentAdd(service.get("wechat")).toJSONString())
                    .fluentPut("remarks", service.get("remarks"));
        });
    }

    /** The product list's search: type, name, total rent (rent x lease period) and deposit ranges. */
    private static List<JSONObject> search(Shop shop, Request r) {
        List<JSONObject> result = new ArrayList<>();
        String name = r.get("productName");
        for (JSONObject p : shop.products(r)) {
            double rentSum = p.getDoubleValue("rent") * p.getIntValue("leasePeriod");
            if ((name == null || p.getString("productName").contains(name))
                    && within(rentSum, r.get("minRentSum"), r.get("maxRentSum"))
                    && within(p.getDoubleValue("deposit"), r.get("minDeposit"), r.get("maxDeposit"))) {
                result.add(p);
            }
        }
        if ("销量最高".equals(r.get("sort"))) {
            result.sort((a, b) -> b.getIntValue("sales") - a.getIntValue("sales"));
        } else if ("价格最低".equals(r.get("sort"))) {
            result.sort((a, b) -> Double.compare(a.getDoubleValue("rent"), b.getDoubleValue("rent")));
        }
        return result;
    }

    private static boolean within(double value, String min, String max) {
        return (min == null || min.isEmpty() || value >= Double.parseDouble(min))
                && (max == null || max.isEmpty() || value <= Double.parseDouble(max));
    }

    /** The product's repositories whose SKU holds exactly the "nameId:valueId,..." pairs asked for. */
    private static List<Object> repositories(Shop shop, String productId, String sku) {
        Set<String> wanted = pairs(sku);
        List<Object> result = new ArrayList<>();
        for (Object o : shop.data.getJSONArray("repositories")) {
            JSONObject repository = (JSONObject) o;
            if (repository.getString("productId").equals(productId) && pairs(repository.getString("sku")).equals(wanted)) {
                result.add(repository);
            }
        }
        return result;
    }

    private static Set<String> pairs(String sku) {
        return sku == null || sku.isEmpty() ? new HashSet<>() : new HashSet<>(Arrays.asList(sku.split(",")));
    }
}
