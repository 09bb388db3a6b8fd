/*
 * Endpoints of the shop's server stand-in (see ShopServer) for ordering: addresses and regions, pending and placed orders, payment, bills, and the order list after it
 * with its receipt, return, tracking and contracts (PDF files made with Apache PDFBox).
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import shopserver.ShopServer.Request;

/**
 * Per user state: "addresses" (AddressBean's shape), "orders" (OrderBean's shape, one per
 * insertOrderManage) and "orderDetails" (the bills of the orders: one per rent period, in the shape
 * of MinUnpaidOrderDetailBean / BillDetailBean, tied to the order by orderManageId; a buyout bill
 * has isBuy 1). Orders and bills are numbered together by one counter of the shop.
 */
class Orders {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Time to pay the first rent (or a buyout) after the order (or the buyout) is made. */
    private static final Duration PAY_TIME = Duration.ofMinutes(30);

    static void register(Shop shop, Map<String, Function<Request, Object>> e) {
        int[] nextId = {1001};
        e.put("getDefaultExpressAdds", r -> {
            for (Object o : Shop.list(shop.needUser(r), "addresses")) {
                if (((JSONObject) o).getIntValue("defaultFlag") == 1) {
                    return o;
                }
            }
            return null;
        });
        e.put("getUserExpressAdds", r -> Shop.list(shop.needUser(r), "addresses"));
        e.put("addExpressAdds", r -> {
            JSONArray addresses = Shop.list(shop.needUser(r), "addresses");
            JSONObject address = r.get("id") == null ? new JSONObject(true).fluentPut("id", Shop.newId())
                    : Shop.find(addresses, "id", r.get("id"), "地址不存在");
            address.put("name", r.get("name"));
            address.put("phone", r.get("phone"));
            address.put("expressAdds", r.get("expressAdds"));
            // A new default address takes the mark from the others.
            if (r.getInt("defaultFlag", 0) == 1) {
                for (Object o : addresses) {
                    ((JSONObject) o).put("defaultFlag", 0);
                }
            }
            address.put("defaultFlag", r.getInt("defaultFlag", 0));
            if (r.get("id") == null) {
                addresses.add(address);
            }
            return null;
        });
        e.put("deleteExpressAdds", r -> {
            JSONArray addresses = Shop.list(shop.needUser(r), "addresses");
            addresses.remove(Shop.find(addresses, "id", r.get("id"), "地址不存在"));
            return null;
        });

        e.put("sysPcLinkage/findAll", r -> regions(shop.data.getJSONArray("regions")));
        e.put("sysPcLinkage/findByProvinceId", r ->
                regions(Shop.find(shop.data.getJSONArray("regions"), "id", r.get("provinceId"), "省份不存在").getJSONArray("children")));
        e.put("sysPcLinkage/findByCityId", r -> {
            for (Object province : shop.data.getJSONArray("regions")) {
                for (Object city : ((JSONObject) province).getJSONArray("children")) {
                    if (((JSONObject) city).getString("id").equals(r.get("cityId"))) {
                        return regions(((JSONObject) city).getJSONArray("children"));
                    }
                }
            }
            throw new ShopServer.Failure(500, "城市不存在");
        });

        e.put("pendOrderManage", r -> {
            JSONObject user = shop.needUser(r);
            JSONObject repository = repository(shop, r.get("productRepositoryId"));
            JSONObject product = product(shop, repository);
            int open = 0;
            for (Object o : Shop.list(user, "orders")) {
                if (((JSONObject) o).getIntValue("orderStatus") <= 4) {
                    open++;
                }
            }
            return new JSONObject(true)
                    .fluentPut("leaseMoneySum", text(repository.getDoubleValue("rentSum")))
                    .fluentPut("leaseTerm", product.getIntValue("leasePeriod"))
                    .fluentPut("freight", text(freight(product, r.get("deliveryMethodId"))))
                    .fluentPut("cashPledge", text(product.getDoubleValue("deposit")))
                    .fluentPut("shouldCashPledge", text(product.getDoubleValue("deposit")))
                    .fluentPut("insuredAmount", text(0))
                    .fluentPut("orderQuantity", open)
                    .fluentPut("repaymentWayIdOut", shop.data.getJSONArray("orderRepaymentWays"));
        });
        e.put("awaitPactInfo", r -> {
            shop.needUser(r);
            repository(shop, r.get("productRepositoryId"));
            return new Shop.Answer().put("data", "http://shop.example/pact/preview.html?productRepositoryId=" + r.get("productRepositoryId"));
        });
        // Freezing the deposit: "2" answers an Alipay fund authorisation order string, "3" a WeChat pay score query.
        e.put("moneyFreeze", r -> {
            shop.needUser(r);
            String outOrderNo = Shop.newId();
            // The Alipay freeze string carries no merchant signature and a fixed app_id. Alipay
            // checks the merchant's signature on such a string, so its app would not carry out
            // this freeze.
            return new Shop.Answer().put("data", "3".equals(r.get("repaymentWayId"))
                    ? "out_order_no=" + outOrderNo + "&service_id=shop-wxpayscore&deposit=" + r.get("deposit")
                    : "app_id=2021000000000000&method=alipay.fund.auth.order.app.freeze&out_order_no=" + outOrderNo
                    + "&amount=" + r.get("deposit") + "&sign=stand-in");
        });
        e.put("insertOrderManage", r -> {
            JSONObject user = shop.needUser(r);
            JSONObject repository = repository(shop, r.get("productRepositoryId"));
            JSONObject product = product(shop, repository);
            LocalDateTime now = LocalDateTime.now();
            int leaseTerm = product.getIntValue("leasePeriod");
            // Monthly products (repaymentWayId 1) are billed every 30 days, pay-once products in one period.
            int periods = product.getIntValue("repaymentWayId") == 2 ? 1 : Math.max(1, leaseTerm / 30);
            double rentSum = repository.getDoubleValue("rentSum");
            double eachPhase = round(rentSum / periods);
            double lastPhase = round(rentSum - eachPhase * (periods - 1));
            double deposit = product.getDoubleValue("deposit");
            // Way 1 pays the deposit with the first rent; ways 2 and 3 (Sesame credit, WeChat pay score) waive it.
            boolean depositFree = !"1".equals(r.get("repaymentWayId"));
            double freight = freight(product, r.get("deliveryMethodId"));
            int id = nextId[0]++;
            JSONObject order = new JSONObject(true)
                    .fluentPut("id", id)
                    .fluentPut("orderNumber", now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id)
                    .fluentPut("productId", product.getIntValue("id"))
                    .fluentPut("productRepositoryId", repository.getIntValue("id"))
                    .fluentPut("leaseMoneySum", rentSum)
                    .fluentPut("eachPhaseMoney", eachPhase)
                    .fluentPut("periodsSum", periods)
                    .fluentPut("lastPhaseMoney", lastPhase)
                    .fluentPut("productNumber", 1)
                    .fluentPut("reductionCashPledge", depositFree ? deposit : 0)
                    .fluentPut("cashPledge", deposit)
                    .fluentPut("shouldCashPledge", depositFree ? 0 : deposit)
                    .fluentPut("handCashPledge", 0)
                    .fluentPut("freight", freight)
                    .fluentPut("insuredAmount", 0)
                    .fluentPut("creationTime", now.format(TIME))
                    .fluentPut("beginTime", now.format(TIME))
                    .fluentPut("endTime", now.plusDays(leaseTerm).format(TIME))
                    .fluentPut("isBuy", repository.getIntValue("isBuy"))
                    .fluentPut("buy", repository.getDoubleValue("buy"))
                    .fluentPut("orderStatus", 0)
                    .fluentPut("verifyStatus", 0)
                    .fluentPut("gpsAdds", r.get("gpsAdds"))
                    .fluentPut("gpsAddsName", r.get("gpsAddsName"))
                    .fluentPut("expressName", r.get("expressName"))
                    .fluentPut("expressPhone", r.get("expressPhone"))
                    .fluentPut("expressAdds", r.get("expressAdds"))
                    .fluentPut("termOfLease", leaseTerm + "天")
                    .fluentPut("leaseTerm", leaseTerm)
                    .fluentPut("remarks", r.get("remarks"))
                    .fluentPut("settlementAmount", 0)
                    .fluentPut("leaseDeliveryAdds", "0".equals(r.get("deliveryMethodId")) ? null : r.get("deliveryMethodId"))
                    .fluentPut("userNote", r.get("userNote"))
                    .fluentPut("repaymentWayId", r.getInt("repaymentWayId", 1))
                    .fluentPut("officialPrice", product.getDoubleValue("officialPrice"))
                    .fluentPut("imagePath", product.getString("imagePath"))
                    .fluentPut("product", new JSONObject(true).fluentPut("id", product.getString("id"))
                            .fluentPut("productName", product.getString("productName")).fluentPut("describes", product.getString("describes")))
                    .fluentPut("productRepository", new JSONObject(true).fluentPut("id", repository.getString("id"))
                            .fluentPut("productId", product.getIntValue("id")).fluentPut("sku", repository.getString("sku"))
                            .fluentPut("rent", text(repository.getDoubleValue("rent"))).fluentPut("rentSum", text(rentSum))
                            .fluentPut("deposit", text(deposit)).fluentPut("buy", repository.getDoubleValue("buy"))
                            .fluentPut("isBuy", repository.getIntValue("isBuy")).fluentPut("leasePeriod", String.valueOf(leaseTerm))
                            .fluentPut("productName", product.getString("productName")))
                    .fluentPut("lastPhaseStatus", 0);
            Shop.list(user, "orders").add(order);
            for (int period = 1; period <= periods; period++) {
                LocalDateTime begin = now.plusDays(30L * (period - 1));
                LocalDateTime end = period == periods ? now.plusDays(leaseTerm) : now.plusDays(30L * period);
                double rent = period == periods ? lastPhase : eachPhase;
                double extra = period == 1 ? order.getDoubleValue("shouldCashPledge") + freight : 0;
                Shop.list(user, "orderDetails").add(new JSONObject(true)
                        .fluentPut("id", nextId[0]++)
                        .fluentPut("orderManageId", id)
                        .fluentPut("orderNumber", order.getString("orderNumber"))
                        .fluentPut("orderDetailNumber", order.getString("orderNumber") + "-" + period)
                        .fluentPut("periods", period)
                        .fluentPut("maxPeriods", String.valueOf(periods))
                        .fluentPut("leaseTerm", leaseTerm)
                        .fluentPut("creationTime", now.format(TIME))
                        .fluentPut("beginTime", begin.format(TIME))
                        .fluentPut("endTime", end.format(TIME))
                        .fluentPut("estimatePaymentTime", (period == 1 ? now.plus(PAY_TIME) : end).format(TIME))
                        .fluentPut("chargeStatus", 0)
                        .fluentPut("initialAmount", rent)
                        .fluentPut("billAmount", round(rent + extra))
                        .fluentPut("paymentAmount", 0)
                        .fluentPut("shouldCashPledge", period == 1 ? order.getDoubleValue("shouldCashPledge") : 0)
                        .fluentPut("freight", period == 1 ? freight : 0)
                        .fluentPut("insuredAmount", 0)
                        .fluentPut("isOverdue", 0)
                        .fluentPut("isBuy", 0));
            }
            return new JSONObject().fluentPut("orderManageId", id);
        });

        e.put("findMinUnpaidOrderDetail", r -> {
            JSONObject user = shop.needUser(r);
            JSONObject order = Shop.find(Shop.list(user, "orders"), "id", r.get("orderManageId"), "订单不存在");
            JSONObject min = null;
            int buying = 0;
            for (Object o : Shop.list(user, "orderDetails")) {
                JSONObject detail = (JSONObject) o;
                if (detail.getIntValue("orderManageId") != order.getIntValue("id") || detail.getIntValue("chargeStatus") == 1) {
                    continue;
                }
                if (detail.getIntValue("isBuy") == 1) {
                    buying = 1;
                } else if (min == null || detail.getIntValue("periods") < min.getIntValue("periods")) {
                    min = detail;
                }
            }
            if (min == null) {
                throw new ShopServer.Failure(500, "该订单没有待支付的账单");
            }
            return withRemainingTime(min).fluentPut("isBuy", buying);
        });
        e.put("userBuyOrderShow", r -> {
            JSONObject user = shop.needUser(r);
            JSONObject order = Shop.find(Shop.list(user, "orders"), "id", r.get("orderManageId"), "订单不存在");
            for (Object o : Shop.list(user, "orderDetails")) {
                JSONObject detail = (JSONObject) o;
                if (detail.getIntValue("orderManageId") == order.getIntValue("id") && detail.getIntValue("isBuy") == 1
                        && detail.getIntValue("chargeStatus") != 1) {
                    return withRemainingTime(detail);
                }
            }
            // The buyout costs the buy price less the rent already paid.
            double buyAmount = round(Math.max(0, order.getDoubleValue("buy") - order.getDoubleValue("settlementAmount")));
            JSONObject buyOrder = new JSONObject(true)
                    .fluentPut("id", nextId[0]++)
                    .fluentPut("orderManageId", order.getIntValue("id"))
                    .fluentPut("isBuy", 1)
                    .fluentPut("buy", order.getDoubleValue("buy"))
                    .fluentPut("settlementAmount", order.getDoubleValue("settlementAmount"))
                    .fluentPut("buyAmount", buyAmount)
                    .fluentPut("billAmount", buyAmount)
                    .fluentPut("buyDate", LocalDateTime.now().format(TIME))
                    .fluentPut("estimatePaymentTime", LocalDateTime.now().plus(PAY_TIME).format(TIME))
                    .fluentPut("chargeStatus", 0);
            Shop.list(user, "orderDetails").add(buyOrder);
            return withRemainingTime(buyOrder);
        });
        e.put("userCancelBuyOrder", r -> {
            JSONArray details = Shop.list(shop.needUser(r), "orderDetails");
            JSONObject detail = Shop.find(details, "id", r.get("orderDetailId"), "买断订单不存在");
            if (detail.getIntValue("isBuy") != 1 || detail.getIntValue("chargeStatus") == 1) {
                throw new ShopServer.Failure(500, "该订单不能取消买断");
            }
            details.remove(detail);
            return null;
        });
        e.put("findPayTypes", r -> shop.data.getJSONArray("payTypes"));
        e.put("pay", r -> pay(shop, r));
        e.put("selectBillingDetails", r -> {
            JSONObject user = shop.needUser(r);
            JSONObject order = Shop.find(Shop.list(user, "orders"), "id", r.get("orderManageId"), "订单不存在");
            List<Object> bills = new ArrayList<>();
            for (Object o : Shop.list(user, "orderDetails")) {
                JSONObject detail = (JSONObject) o;
                if (detail.getIntValue("orderManageId") == order.getIntValue("id") && detail.getIntValue("isBuy") == 0) {
                    bills.add(detail);
                }
            }
            return bills;
        });

        // After the order: the list by status, its bills, cancel, receipt, return, tracking and contracts.
        e.put("userFindOrderPage", r -> {
            String status = r.get("orderStatus");
            List<Object> found = new ArrayList<>();
            for (Object o : Shop.list(shop.needUser(r), "orders")) {
                if (status == null || status.isEmpty() || status.equals(((JSONObject) o).getString("orderStatus"))) {
                    found.add(0, o);
                }
            }
            return Shop.page(found, r);
        });
        e.put("userFindOrderDetailPage", r -> {
            JSONObject user = shop.needUser(r);
            JSONObject order = Shop.find(Shop.list(user, "orders"), "id", r.get("orderManageId"), "订单不存在");
            List<Object> bills = new ArrayList<>();
            for (Object o : Shop.list(user, "orderDetails")) {
                JSONObject detail = (JSONObject) o;
                if (detail.getIntValue("orderManageId") == order.getIntValue("id") && detail.getIntValue("isBuy") == 0) {
                    bills.add(detail);
                }
            }
            return Shop.page(bills, r);
        });
        e.put("userCancelOrder", r -> {
            move(shop, r, 0, 9, "只有待付款的订单可以取消");
            return null;
        });
        e.put("userConfirmOrder", r -> {
            move(shop, r, 2, 3, "该订单不是待收货状态");
            return null;
        });
        e.put("userReturnOrder", r -> {
            move(shop, r, 3, 4, "该订单不是待归还状态").put("expressNumberReturn", r.get("userReturnExpressNumber"));
            return null;
        });
        e.put("findByExpress", r -> {
            for (Object o : shop.data.getJSONArray("expresses")) {
                if (((JSONObject) o).getString("number").equals(r.get("expressNumber"))) {
                    return new JSONObject(true).fluentPut("status", "0").fluentPut("msg", "ok").fluentPut("result", o);
                }
            }
            return new JSONObject(true).fluentPut("status", "205").fluentPut("msg", "没有查到该单号的物流信息");
        });
        // One contract per order, signed when it was placed; its PDF is made on first request.
        e.put("findPact", r -> {
            List<Object> pacts = new ArrayList<>();
            for (Object o : Shop.list(shop.needUser(r), "orders")) {
                JSONObject order = (JSONObject) o;
                String path = "/files/pact/" + order.getString("orderNumber") + ".pdf";
                shop.files.computeIfAbsent(path, p -> pactPdf(order));
                pacts.add(new JSONObject(true).fluentPut("name", order.getJSONObject("product").getString("productName") + "租赁合同")
                        .fluentPut("path", path));
            }
            return pacts;
        });
    }

    /** Moves the user's order from one state to the next, or refuses when it is in another state. */
    private static JSONObject move(Shop shop, Request r, int from, int to, String refused) {
        JSONObject order = Shop.find(Shop.list(shop.needUser(r), "orders"), "id", r.get("orderManageId"), "订单不存在");
        if (order.getIntValue("orderStatus") != from) {
            throw new ShopServer.Failure(500, refused);
        }
        order.put("orderStatus", to);
        return order;
    }

    /**
     * The shop's back office approves a paid order (待发货) and sends it (待收货): an express
     * number the stand-in tracks (expresses in shop-data.json), the device's IMEI and the address
     * to return it to.
     */
    static void ship(Shop shop, JSONObject order) {
        if (order.getIntValue("orderStatus") != 1) {
            throw new ShopServer.Failure(500, "该订单不是待发货状态");
        }
        JSONArray expresses = shop.data.getJSONArray("expresses");
        order.put("verifyStatus", 1);
        order.put("orderStatus", 2);
        order.put("expressNumber", expresses.getJSONObject(order.getIntValue("id") % expresses.size()).getString("number"));
        order.put("deliveryTime", LocalDateTime.now().format(TIME));
        order.put("imei", String.format("86%013d", order.getIntValue("id")));
        order.put("leaseReturnAdds", shop.data.getJSONObject("returnAddress"));
    }

    /** A two-page contract with its document information and an outline of both pages. */
    private static byte[] pactPdf(JSONObject order) {
        try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            String[] pages = {"Lease contract No. " + order.getString("orderNumber"), "Signatures"};
            PDDocumentOutline outline = new PDDocumentOutline();
            for (String text : pages) {
                PDPage page = new PDPage(PDRectangle.A4);
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    content.setFont(PDType1Font.HELVETICA, 14);
                    content.newLineAtOffset(72, 760);
                    content.showText(text);
                    content.endText();
                }
                PDOutlineItem item = new PDOutlineItem();
                item.setTitle(text);
                item.setDestination(page);
                outline.addLast(item);
            }
            document.getDocumentCatalog().setDocumentOutline(outline);
            PDDocumentInformation info = document.getDocumentInformation();
            info.setTitle(order.getJSONObject("product").getString("productName") + "租赁合同");
            info.setAuthor("全球租");
            info.setSubject("订单 " + order.getString("orderNumber"));
            document.save(out);
            return out.toByteArray();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /**
     * Charges one bill: "1" the default bank card, whose charge declines unless the shop's
     * bankCardPaid is set (only tests set it); "2" and "3" answer with the Alipay order string and
     * the WeChat payment, which their apps would pay.
     */
    private static Object pay(Shop shop, Request r) {
        JSONObject user = shop.needUser(r);
        JSONObject detail = Shop.find(Shop.list(user, "orderDetails"), "id", r.get("orderDetailId"), "账单不存在");
        if (detail.getIntValue("chargeStatus") == 1) {
            throw new ShopServer.Failure(500, "该账单已支付");
        }
        String outTradeNo = detail.getString("id") + Shop.newId();
        switch (r.getInt("payType", 0)) {
            case 1:
                if (!shop.bankCardPaid) {
                    detail.put("chargeStatus", -1);
                    return new Shop.Answer().put("msg", "银行卡扣款失败，请更换银行卡或选择其他支付方式")
                            .put("data", new JSONObject(true).fluentPut("status", 500).fluentPut("orderDetail", detail));
                }
                paid(user, detail);
                return new Shop.Answer().put("msg", "支付成功")
                        .put("data", new JSONObject(true).fluentPut("status", 200).fluentPut("orderDetail", detail));
            case 2:
                // The string carries no merchant signature. The Alipay app pays an order string
                // only when Alipay can verify the merchant's signature on it, so this one would be
                // refused.
                return new Shop.Answer().put("data", "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no="
                        + outTradeNo + "&total_amount=" + text(detail.getDoubleValue("billAmount")) + "&sign=stand-in");
            case 3:
                // The appid, partnerid and sign are fixed values. WeChat Pay needs the merchant's
                // own ids and a signature computed over these fields, so the WeChat app would not
                // complete this payment.
                return new Shop.Answer().put("data", new JSONObject(true).fluentPut("appid", "wx00shop00stand0in")
                        .fluentPut("partnerid", "1900000000").fluentPut("prepayid", "wx" + outTradeNo)
                        .fluentPut("pack_age", "Sign=WXPay").fluentPut("noncestr", Shop.newId())
                        .fluentPut("timestamp", String.valueOf(System.currentTimeMillis() / 1000)).fluentPut("sign", "stand-in"));
            default:
                throw new ShopServer.Failure(500, "不支持的支付方式");
        }
    }

    /** Marks the bill paid and moves its order on: the first rent to 待发货, a buyout to 买断订单. */
    private static void paid(JSONObject user, JSONObject detail) {
        JSONObject order = Shop.find(Shop.list(user, "orders"), "id", detail.getString("orderManageId"), "订单不存在");
        detail.put("chargeStatus", 1);
        detail.put("paymentAmount", detail.getDoubleValue("billAmount"));
        detail.put("actualPaymentTime", LocalDateTime.now().format(TIME));
        if (detail.getIntValue("isBuy") == 1) {
            order.put("orderStatus", 6);
            order.put("buyTime", detail.getString("actualPaymentTime"));
            return;
        }
        order.put("settlementAmount", round(order.getDoubleValue("settlementAmount") + detail.getDoubleValue("initialAmount")));
        order.put("handCashPledge", round(order.getDoubleValue("handCashPledge") + detail.getDoubleValue("shouldCashPledge")));
        if (order.getIntValue("orderStatus") == 0) {
            order.put("orderStatus", 1);
        }
    }

    /** A copy of the bill with the seconds left until its estimatePaymentTime (0 when past). */
    private static JSONObject withRemainingTime(JSONObject detail) {
        long left = Duration.between(LocalDateTime.now(), LocalDateTime.parse(detail.getString("estimatePaymentTime"), TIME)).getSeconds();
        return new JSONObject(true).fluentPutAll(detail).fluentPut("remainingPaymentTime", Math.max(0, left));
    }

    /** The stock entry (repositories in shop-data.json: id, productId, sku, isBuy ...). */
    private static JSONObject repository(Shop shop, String id) {
        return Shop.find(shop.data.getJSONArray("repositories"), "id", id, "商品库存不存在");
    }

    /** The catalogue's product of the stock entry: rent per day, lease period, deposit, buy price. */
    private static JSONObject product(Shop shop, JSONObject repository) {
        return Shop.find(shop.data.getJSONArray("products"), "id", repository.getString("productId"), "商品不存在");
    }

    /** Delivery method "0" is sent by express at the product's freight; a pickup point is free. */
    private static double freight(JSONObject product, String deliveryMethodId) {
        return "0".equals(deliveryMethodId) ? product.getDoubleValue("freight") : 0;
    }

    private static JSONArray regions(JSONArray list) {
        JSONArray result = new JSONArray();
        for (Object o : list) {
            result.add(new JSONObject(true).fluentPut("id", ((JSONObject) o).getString("id")).fluentPut("name", ((JSONObject) o).getString("name")));
        }
        return result;
    }

    private static double round(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String text(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
