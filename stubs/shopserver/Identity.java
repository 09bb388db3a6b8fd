/*
 * Endpoints of the shop's server stand-in (see ShopServer) for identity and money: image upload, real-name authentication, contacts, bank cards, wallet.
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.function.Function;

import shopserver.ShopServer.Request;

class Identity {

    static void register(Shop shop, Map<String, Function<Request, Object>> e) {
        // The image is kept under /files/<subPath>/ and served back from there; the answer is its path.
        e.put("upImage", r -> {
            shop.needUser(r);
            byte[] image = r.files.get("file");
            if (image == null || image.length == 0) {
                throw new ShopServer.Failure(500, "请选择图片");
            }
            String path = "/files/" + r.get("subPath") + "/" + Shop.newId() + ".jpg";
            shop.files.put(path, image);
            return path;
        });
        // The real-name details are kept as sent; the name and ID card make the user certified.
        e.put("autonym", r -> {
            JSONObject user = shop.needUser(r);
            if (isEmpty(r.get("realName")) || isEmpty(r.get("idCard"))) {
                throw new ShopServer.Failure(500, "身份证信息不完整");
            }
            user.put("autonym", new JSONObject(true).fluentPutAll(r.form));
            user.put("realName", r.get("realName"));
            user.put("idCard", r.get("idCard"));
            user.put("isAuthSm", 1);
            return null;
        });
        e.put("contacts", r -> {
            JSONObject user = shop.needUser(r);
            user.put("contacts", new JSONObject(true).fluentPutAll(r.form));
            user.put("isAuthLxr", 1);
            return null;
        });
        e.put("findUserBankByUserId", r -> Shop.list(shop.needUser(r), "banks"));
        e.put("unCommercialSign", r -> {
            JSONObject user = shop.needUser(r);
            JSONArray banks = Shop.list(user, "banks");
            JSONObject bank = Shop.find(banks, "id", r.get("userBankId"), "银行卡不存在");
            banks.remove(bank);
            if (bank.getIntValue("defaultFlag") == 1 && !banks.isEmpty()) {
                banks.getJSONObject(0).put("defaultFlag", 1);
            }
            user.put("hasBank", banks.isEmpty() ? 0 : 1);
            return null;
        });
        e.put("setUserBankDefaultFlag", r -> {
            JSONArray banks = Shop.list(shop.needUser(r), "banks");
            JSONObject bank = Shop.find(banks, "id", r.get("userBankId"), "银行卡不存在");
            for (Object o : banks) {
                ((JSONObject) o).put("defaultFlag", o == bank ? 1 : 0);
            }
            return null;
        });
        e.put("findUserBankListByType", r -> {
            JSONArray result = new JSONArray();
            for (Object o : shop.data.getJSONArray("banks")) {
                JSONObject bank = (JSONObject) o;
                if (bank.getString("type").equals(r.get("type"))) {
                    result.add(new JSONObject().fluentPut("bankName", bank.get("bankName")));
                }
            }
            return result;
        });
        // Signing sends an SMS code to the phone reserved with the bank, as getCode does; the answer is the bindId.
        e.put("commercialSign", r -> {
            JSONObject user = shop.needUser(r);
            if (isEmpty(r.get("bankNo"))) {
                throw new ShopServer.Failure(500, "请输入银行卡号");
            }
            shop.sendCode(r.get("phone"));
            String bindId = Shop.newId();
            user.put("bankSign", new JSONObject(true).fluentPut("bindId", bindId)
                    .fluentPut("bankNo", r.get("bankNo")).fluentPut("phone", r.get("phone")));
            return bindId;
        });
        // The card is added when bindId, card and phone match the signing and the code is the one sent.
        e.put("commercialSignConfirm", r -> {
            JSONObject user = shop.needUser(r);
            JSONObject sign = user.getJSONObject("bankSign");
            if (sign == null || !sign.getString("bindId").equals(r.get("bindId"))
                    || !sign.getString("bankNo").equals(r.get("bankNo")) || !sign.getString("phone").equals(r.get("phone"))) {
                throw new ShopServer.Failure(500, "请先获取验证码");
            }
            String code = shop.codes.get(sign.getString("phone"));
            if (code == null || !code.equals(r.get("verificationCode"))) {
                throw new ShopServer.Failure(500, "验证码错误");
            }
            shop.codes.remove(sign.getString("phone"));
            user.remove("bankSign");
            JSONArray banks = Shop.list(user, "banks");
            banks.add(new JSONObject(true).fluentPut("id", nextBankId(shop)).fluentPut("bankName", r.get("bankName"))
                    .fluentPut("bankNo", r.get("bankNo")).fluentPut("defaultFlag", banks.isEmpty() ? 1 : 0));
            user.put("hasBank", 1);
            return null;
        });
        e.put("wallet", r -> {
            JSONObject user = shop.needUser(r);
            JSONObject wallet = shop.data.getJSONObject("wallet");
            return new JSONObject(true)
                    .fluentPut("availableCredit", user.getOrDefault("availableCredit", wallet.get("availableCredit")))
                    .fluentPut("appDownloadUrl", wallet.get("appDownloadUrl"));
        });
    }

    /** Card ids are numbers, unique among all users' cards. */
    private static int nextBankId(Shop shop) {
        int max = 0;
        for (JSONObject user : shop.users.values()) {
            for (Object o : ShopServer.array(user.get("banks"))) {
                max = Math.max(max, ((JSONObject) o).getIntValue("id"));
            }
        }
        return max + 1;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
