// Stand-in for the app's backend server: its state (drivers, codes, tokens, orders) and the calls under /api/ and /control/.
package com.vellara.stubserver;

import com.google.gson.*;
import java.math.*;
import java.text.SimpleDateFormat;
import java.time.*;
import java.util.*;

final class Backend {
    static final String TENANT = "1743651121415";
    static final List<String> ACTIVE = List.of("CONFIRM", "SET_OUT", "ARRIVE", "DRIVING", "DELIVERED", "WAIT_PAY");
    static final List<String> STEPS = List.of("CONFIRM", "SET_OUT", "ARRIVE", "DRIVING", "DELIVERED");
    static final Map<String, String> TITLES = new LinkedHashMap<>(Map.of("CONFIRM", "Order accepted", "SET_OUT", "Heading to pick-up",
            "ARRIVE", "Waiting for passenger", "DRIVING", "On the trip", "DELIVERED", "Trip ended", "WAIT_PAY", "Awaiting payment", "PAYED", "Paid"));
    static final String[][] VEHICLES = {{"1", "Economy"}, {"2", "Comfort"}, {"3", "Business"}};
    static final int CANCEL_LIMIT = 3, WAIT_SECONDS = 300;
    static final double SPEED = 30 / 3.6, COMMISSION = 0.10;

    static final class Biz extends RuntimeException {
        final int code;
        Biz(int code, String msg) { super(msg); this.code = code; }
    }

    record City(String id, String name, double lng, double lat) {}
    record District(String adCode, String name, City city, double lng, double lat, double half) {}
    record Team(String id, String name, String cityId, boolean approved, List<Integer> business) {}
    record Session(String token, Driver driver, String phoneKey, String device) {}
    record Sms(String code, long sent) {}

    static final class Driver {
        long id; String areaCode, phone, name, plate, vehicleId, deviceId, faceOrderNo = "";
        List<Team> teams; Team team;
        boolean online, needFace, international; long onlineSince, onlineMillis, pointsReceived; int dispatched, usageCount = 3, banned;
        double lat, lng;
        final Map<String, Object> model = new LinkedHashMap<>(), flags = new LinkedHashMap<>();
        final List<Long> cancels = new ArrayList<>();
        final Deque<JsonObject> points = new ArrayDeque<>();
        final Set<Long> bookingsReported = new HashSet<>();
        Order pendingCancel;
    }

    static final class Order {
        long userOrderId, driverOrderId, driverId, useTime, dispatched, updated, audioBytes;
        int timeType, businessType, vehicleType, destChanges, unread, audioCount, payStatus = 1, settlement;
        String state = "SUBMIT", cityId, startAddr, endAddr, passengerPhone, relayPhone = "", risk = "", riskDesc = "";
        double sLat, sLng, eLat, eLng;
        boolean cash;
        long relayOrderId;
        BigDecimal fee, afterCommission, total;
        List<JsonObject> costsDone;
        final List<JsonObject> trace = new ArrayList<>();
        JsonObject navigation;
    }

    final List<City> cities = List.of(new City("900100", "Vellara", 114.06, 22.55), new City("900200", "Eastport", 114.25, 22.72));
    final List<District> districts = new ArrayList<>();
    final Map<Long, Driver> drivers = new LinkedHashMap<>();
    final Map<String, Sms> codes = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Set<String> kicked = new HashSet<>();
    final List<String> prompts = new ArrayList<>();
    final Map<Long, Order> orders = new LinkedHashMap<>(), byDriverOrderId = new HashMap<>();
    long nextUserOrderId = 800001, nextDriverOrderId = 900001;
    String latestVersion = "50", versionLink = "", versionName = "2.0.31";
    boolean forceUpdate;

    Backend() {
        String[] names = {"Northgate", "Harbour", "Old Town", "Riverside"};
        for (int i = 0; i < 4; i++)
            districts.add(new District("90010" + (i + 1), names[i], cities.get(0), 114.06 + (i % 2 == 0 ? -0.025 : 0.025), 22.55 + (i < 2 ? 0.025 : -0.025), 0.025));
        districts.add(new District("900201", "Eastport Centre", cities.get(1), 114.25, 22.72, 0.03));
        districts.add(new District("900202", "Bayside", cities.get(1), 114.31, 22.72, 0.03));
        Team harbour = new Team("T1", "Harbour Fleet", "900100", true, List.of(6, 3)), peak = new Team("T2", "Peak Cars", "900200", true, List.of(6, 1)),
                fresh = new Team("T3", "New Fleet", "900100", false, List.of(6));
        driver(10001, "86", "13800000001", "Li Ming", "1", List.of(harbour));
        driver(10002, "852", "61000002", "Chan Wing", "2", List.of(harbour, peak));
        driver(10003, "86", "13800000003", "Wang Fang", "1", List.of(fresh));
        driver(10004, "86", "13800000004", "Zhao Lei", null, List.of(harbour));
    }

    private void driver(long id, String area, String phone, String name, String vehicleId, List<Team> teams) {
        Driver d = new Driver();
        d.id = id; d.areaCode = area; d.phone = phone; d.name = name; d.vehicleId = vehicleId; d.teams = teams; d.team = teams.get(0);
        d.plate = vehicleId == null ? "" : "VL-" + id;
        City c = city(d.team.cityId());
        d.lat = c.lat(); d.lng = c.lng();
        // a vehicle above the lowest class is "advanced": it may choose the lower classes' orders too
        d.model.putAll(Map.of("carType", vehicleId != null && vehicleId.compareTo(VEHICLES[0][0]) > 0 ? "advanced" : "standard", "receiveLowerLevelOrdersEnabled", false, "receiveSpecialPriceOrdersEnabled", false,
                "reservationOrderStartTime", "08:00", "reservationOrderEndTime", "22:00", "reservationOrderReminderEnabled", true,
                "rideSharingEnabled", false, "allowPet", false, "estimatedOrderAmount", "-1", "pickUpDistance", "-1"));
        d.model.put("selectedModels", vehicleId == null ? List.of() : List.of(vehicleId));
        d.model.put("acceptOrderTypeList", List.of("1", "2"));
        d.model.put("adCodeList", List.of());
        drivers.put(id, d);
    }

    // ---- helpers

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long l(JsonObject o, String k) {
        try { return new BigDecimal(s(o, k).trim()).longValue(); } catch (RuntimeException e) { return 0; }
    }

    static double d(JsonObject o, String k) {
        try { return Double.parseDouble(s(o, k).trim()); } catch (RuntimeException e) { return Double.NaN; }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> envelope(int code, String msg, Object data) {
        return map("code", code, "message", msg, "msg", msg, "data", data);
    }

    static String time(String pattern, long t) { return t <= 0 ? "" : new SimpleDateFormat(pattern).format(new Date(t)); }

    static BigDecimal money(double v) { return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP); }

    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.toRadians(lat2 - lat1), n = Math.toRadians(lng2 - lng1);
        double a = Math.sin(r / 2) * Math.sin(r / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(n / 2) * Math.sin(n / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static boolean today(long t) { return t > 0 && LocalDate.ofInstant(Instant.ofEpochMilli(t), ZoneId.systemDefault()).equals(LocalDate.now()); }

    City city(String id) { return cities.stream().filter(c -> c.id().equals(id)).findFirst().orElse(cities.get(0)); }

    District nearest(double lat, double lng) {
        return districts.stream().min(Comparator.comparingDouble(x -> meters(lat, lng, x.lat(), x.lng()))).orElseThrow();
    }

    static List<String> ring(District x) {
        double h = x.half();
        List<String> r = new ArrayList<>();
        for (double[] p : new double[][]{{-h, -h}, {h, -h}, {h, h}, {-h, h}, {-h, -h}})
            r.add(String.format(Locale.ROOT, "%.6f,%.6f", x.lng() + p[0], x.lat() + p[1]));
        return r;
    }

    String place(double lat, double lng) {
        District x = nearest(lat, lng);
        return String.format(Locale.ROOT, "%s, %s (%.5f, %.5f)", x.name(), x.city().name(), lat, lng);
    }

    // ---- /api/

    synchronized Map<String, Object> api(String p, JsonObject b, String token, Map<String, byte[]> files, String base) {
        try {
            switch (p) {
                case "saas/login/sms": return sms(b);
                case "saas/login/verifyCode": return verify(b);
                case "user/login": return login(b, token);
                // asked before login: the version check and the tenant's defaults
                case "rest/system/getversion": return ok(map("forceUpdate", forceUpdate, "latestVersion", latestVersion, "versionName", versionName,
                        "message", latestVersion.equals("50") ? "" : "Version " + versionName + " is available", "type", 2, "link", versionLink, "remark", ""));
                case "rest/system/getInitializationInfo": {
                    Map<String, Object> m = map("brandName", "Vellara", "companyName", "Vellara Mobility", "companyPhone", "4000000000", "companyPhoneAreaCode", "86",
                            "defaultAreaCode", "86", "driverAppName", "Vellara Driver", "gender", 0, "serviceOnline", "4000000001", "withdrawalAgreementVersion", 1);
                    for (String k : "banner commAddress defaultBanner driverLogoUrl headName logoUrl officedAddress registeredAddress".split(" ")) m.put(k, "");
                    return ok(m);
                }
            }
            Driver me = session(token);
            p = p.substring(5);
            String arg = "";
            for (String pre : List.of("modelConfig/getModelConfig/", "user/getUserInfo/", "user/isNeedFaceRecognition/", "user/getCityDistricts/",
                    "user/getDistrictBoundaries/", "saas/order/orderWithServiceList/", "saas/order/getPaymentResult/"))
                if (p.startsWith(pre)) { arg = p.substring(pre.length()); p = pre + "*"; }
            switch (p) {
                case "v2/heartbeat/heartbeatLog": return ok(heartbeat(me, b));
                case "user/getUserInfo/*": return ok(userInfo(me));
                case "user/changeStatus": return changeStatus(me, b);
                case "user/isNeedFaceRecognition/*": return ok(face(me));
                case "modelConfig/getModelConfig/*": return ok(model(me));
                case "modelConfig/update": return updateModel(me, b);
                case "user/setDriverServiceTime":
                    b.addProperty("reservationOrderStartTime", s(b, "startTime"));
                    b.addProperty("reservationOrderEndTime", s(b, "endTime"));
                    return updateModel(me, b);
                case "user/getDriverServiceTime":
                    return ok(map("driverId", me.id, "startTime", me.model.get("reservationOrderStartTime"), "endTime", me.model.get("reservationOrderEndTime")));
                case "user/changeIsAcceptLowerModelAppointmentOrder", "user/changeIsAcceptLowerModelRealTimeOrder", "user/changeIsAcceptFixedPriceRealTimeOrder",
                        "user/changeIsAcceptFixedPriceAppointmentOrder", "user/changeIsReminderNewSnatchableOrder":
                    me.flags.put(p.substring(5), b.has("status") ? s(b, "status") : b.toString());
                    return envelope(200, "Saved", null);
                case "user/getDriverDataStatistics": return ok(statistics(me));
                case "user/basic/ports": return ok(List.of(
                        map("portId", 1, "portName", "North Bridge Port", "departLat", "22.5702", "departLng", "114.0410", "entryLat", "22.5731", "entryLng", "114.0436"),
                        map("portId", 2, "portName", "West Bay Port", "departLat", "22.5089", "departLng", "113.9452", "entryLat", "22.5120", "entryLng", "113.9481")));
                case "user/getCityDistricts/*": return ok(districts(me, arg, !"false".equals(s(b, "boundarieEnable"))));
                case "user/getDistrictBoundaries/*": {
                    String code = arg;
                    District x = districts.stream().filter(t -> t.adCode().equals(code)).findFirst().orElseThrow(() -> new Biz(4004, "Unknown district " + code));
                    return ok(map("polyLineDTOList", List.of(ring(x))));
                }
                case "saas/order/hall/detail": {
                    Order o = orders.get(l(b, "userOrderId"));
                    if (o == null) throw new Biz(3021, "Order not found");
                    return ok(order(o));
                }
                case "order/detail": {
                    Order o = byDriverOrderId.get(l(b, "driverOrderId"));
                    return ok(o != null && o.driverId == me.id && o.driverOrderId == l(b, "driverOrderId") ? order(o) : null);
                }
                case "order/confirm/list": return ok(mine(me, List.of("CONFIRM")));
                case "saas/order/orderWithServiceList/*": return ok(mine(me, ACTIVE));
                case "saas/order/push/confirm": return ok(grab(me, b));
                case "order/push/status": return ok(order(push(me, b)));
                case "saas/order/push/completed": return ok(order(completed(me, b)));
                case "order/cancel/policy": return ok(policy(mineOrder(me, l(b, "orderId"))));
                case "saas/order/push/cancel": return ok(order(cancel(me, b)));
                case "saas/order/abandonOrder": return ok(abandon(me, b));
                case "saas/order/getPaymentResult/*": {
                    Order o = mineOrder(me, Long.parseLong(arg.matches("\\d+") ? arg : "0"));
                    return ok(map("driverOrderId", o.driverOrderId, "status", o.state, "settlementStatus", o.settlement, "payStatus", o.payStatus));
                }
                case "order/location": {
                    Order o = mineOrder(me, b.has("driverOrderId") ? l(b, "driverOrderId") : l(b, "orderId"));
                    return ok(map("locationList", o.trace));
                }
                case "order/uploadNavigationPlan": {
                    Order o = mineOrder(me, l(b, "orderId"));
                    o.navigation = b;
                    return envelope(200, "success", null);
                }
                case "order/uploadAudioV1": {
                    Order o = mineOrder(me, l(b, "orderId"));
                    byte[] f = files.get("file");
                    if (f == null) throw new Biz(400, "No audio file");
                    o.audioCount++;
                    o.audioBytes += f.length;
                    return ok(map("driverOrderId", o.driverOrderId, "fileName", s(b, "file"), "fileSize", f.length, "uploadCount", o.audioCount));
                }
                case "hotmap/list": return ok(heat(b));
                case "hotmap/inner": {
                    long n = open(b).stream().filter(o -> meters(o.sLat, o.sLng, d(b, "lat"), d(b, "lng")) <= 3000).count();
                    return ok(map("messageInfo", n + " open orders within 3 km", "orderCount", n));
                }
                case "marketing/activity/activityList": return ok(map("list", List.of(), "display", map("displayList", activities(me), "statistics", "", "totalAmount", ""),
                        "maximumTotalAmount", 100, "total", 1, "participatedTotal", 1, "totalAmount", 0, "currency", "CNY", "interval", 60));
                case "marketing/advocacy/list": return ok(List.of(
                        map("advocacyId", "B1", "bannerUrl", base + "/h5/img/banner-1.png", "displayName", "Weekly trip bonus", "link", "activities", "h5link", "activities", "name", "bonus", "urlType", "2"),
                        map("advocacyId", "B2", "bannerUrl", base + "/h5/img/banner-2.png", "displayName", "Invite a driver", "link", "invite-driver/?", "h5link", "invite-driver/?", "name", "invite", "urlType", "2")));
                case "marketing/activity/invitationActivityDetail":
                    return ok(map("displayText", "Invite a driver and earn CNY 50 when they finish 10 trips", "displayTextHighlight", "CNY 50"));
            }
            return null;
        } catch (Biz e) {
            return envelope(e.code, e.getMessage(), null);
        }
    }

    static Map<String, Object> ok(Object data) { return envelope(200, "success", data); }

    // ---- login

    String phoneKey(JsonObject b) {
        String area = s(b, "areaCode"), phone = s(b, "phone");
        if (!area.matches("\\d{1,4}") || !phone.matches("\\d{6,15}")) throw new Biz(1000, "Please enter a valid phone number");
        return area + "-" + phone;
    }

    Map<String, Object> sms(JsonObject b) {
        if (b.has("tenantId") && !TENANT.equals(s(b, "tenantId"))) throw new Biz(1001, "Unknown tenant");
        String key = phoneKey(b);
        Sms old = codes.get(key);
        long now = System.currentTimeMillis();
        if (old != null && now - old.sent() < 60_000) return envelope(1006, "A code was sent less than a minute ago", null);
        codes.put(key, new Sms(String.format("%04d", new Random().nextInt(10000)), now));
        return envelope(200, "The code has been sent", null);
    }

    List<Driver> byPhone(String key) {
        return drivers.values().stream().filter(x -> (x.areaCode + "-" + x.phone).equals(key)).toList();
    }

    Map<String, Object> verify(JsonObject b) {
        String key = phoneKey(b);
        Sms sms = codes.get(key);
        if (sms == null || System.currentTimeMillis() - sms.sent() > 300_000) throw new Biz(1003, "The code has expired, please get a new one");
        if (!sms.code().equals(s(b, "smsCode"))) throw new Biz(1002, "Wrong verification code");
        codes.remove(key);
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(token, null, key, ""));
        List<Object> infos = new ArrayList<>();
        for (Driver d : byPhone(key)) for (Team t : d.teams) infos.add(info(d, t));
        return ok(map("token", token, "driverInfos", infos));
    }

    Map<String, Object> login(JsonObject b, String token) {
        String key = phoneKey(b);
        Session pre = sessions.get(token == null ? "" : token);
        if (pre == null || !key.equals(pre.phoneKey())) throw new Biz(1005, "Please verify your phone number first");
        for (Driver d : byPhone(key))
            for (Team t : d.teams)
                if (t.id().equals(s(b, "vehicleTeamId"))) {
                    String device = s(b, "deviceId");
                    sessions.values().stream().filter(x -> x.driver() == d && !x.device().equals(device)).forEach(x -> kicked.add(x.token()));
                    sessions.remove(token);
                    String tk = UUID.randomUUID().toString().replace("-", "");
                    sessions.put(tk, new Session(tk, d, key, device));
                    d.team = t;
                    d.deviceId = device;
                    return ok(map("token", tk, "driverInfos", List.of(info(d, t))));
                }
        throw new Biz(1007, "This vehicle team is not yours");
    }

    Map<String, Object> info(Driver d, Team t) {
        City c = city(t.cityId());
        Map<String, Object> driver = map("areaCode", d.areaCode, "desensitizePhone", d.phone.substring(0, 3) + "****" + d.phone.substring(d.phone.length() - 4),
                "driverId", d.id, "name", d.name, "phone", d.phone, "id", (int) d.id, "isOnline", d.online, "driverName", d.name);
        Map<String, Object> team = map("approvalCode", t.approved() ? 1 : 0, "approvalStatus", t.approved() ? "APPROVED" : "PENDING", "approvalType", t.approved() ? 2 : 1,
                "createTime", "2024-01-01 09:00:00", "status", true, "companyPhone", "4000000000", "companyPhoneAreaCode", "86", "supplierAdminPhone", "4000000002",
                "vehicleTeamId", t.id(), "vehicleTeamName", t.name(), "currency", "CNY", "serviceOnline", "4000000001",
                "cityList", List.of(map("message", c.name(), "code", c.id())), "decimalScale", 2);
        return map("driver", driver, "vehicleTeam", team);
    }

    Driver session(String token) {
        if (token != null && kicked.contains(token)) throw new Biz(603, "Your account has logged in on another device");
        Session x = token == null ? null : sessions.get(token);
        if (x == null || x.driver() == null) throw new Biz(600, "Please log in");
        if (x.driver().banned != 0) throw new Biz(x.driver().banned, x.driver().banned == 1008 ? "Your account has been suspended" : "Your vehicle team has been suspended");
        return x.driver();
    }

    // ---- driver

    Order active(Driver d) {
        return orders.values().stream().filter(o -> o.driverId == d.id && (ACTIVE.contains(o.state) || o.state.equals("SUBMIT")) && (o.timeType == 2 || !o.state.equals("CONFIRM")))
                .max(Comparator.comparingLong(o -> o.updated)).orElse(null);
    }

    Map<String, Object> heartbeat(Driver me, JsonObject b) {
        Order a = active(me);
        if (b.get("locationList") instanceof JsonArray list)
            for (JsonElement e : list)
                if (e.isJsonObject()) {
                    JsonObject pt = new JsonObject();
                    for (String k : List.of("longitude", "latitude", "bearing", "speed", "name")) pt.addProperty(k, s(e.getAsJsonObject(), k));
                    pt.addProperty("time", l(e.getAsJsonObject(), "time"));
                    me.points.addLast(pt);
                    me.pointsReceived++;
                    if (me.points.size() > 1000) me.points.removeFirst();
                    if (a != null && List.of("SET_OUT", "ARRIVE", "DRIVING", "DELIVERED").contains(a.state)) a.trace.add(pt);
                }
        double lat = d(b, "latitude"), lng = d(b, "longitude");
        if (!Double.isNaN(lat) && !Double.isNaN(lng)) { me.lat = lat; me.lng = lng; }
        Order report = me.pendingCancel != null ? me.pendingCancel : a;
        me.pendingCancel = null;
        // a booking that reached the hall while the driver is on duty, reported to the driver once
        Order booking = !me.online ? null : hall().stream().filter(o -> o.updated >= me.onlineSince && !me.bookingsReported.contains(o.userOrderId)).findFirst().orElse(null);
        if (booking != null) me.bookingsReported.add(booking.userOrderId);
        return map("driverId", me.id, "workStatus", me.online, "orderId", report == null ? 0L : report.driverOrderId, "status", report == null ? "" : report.state,
                "relayOrderId", a == null ? 0L : a.relayOrderId, "relayPassengerPhone", a == null ? "" : a.relayPhone,
                "destinationChangeCount", a == null ? 0 : a.destChanges, "unreadMsgCount", a == null ? 0 : a.unread,
                "appointmentOrderId", booking == null ? 0L : booking.userOrderId);
    }

    Map<String, Object> userInfo(Driver me) {
        Order a = active(me);
        City c = city(me.team.cityId());
        List<Object> types = new ArrayList<>();
        for (String[] v : VEHICLES) types.add(map("vehicleId", v[0], "vehicleName", v[1], "vehicleNameShow", v[1], "isChecked", v[0].equals(me.vehicleId)));
        return map("businessTypeList", me.team.business(), "currentOrderId", a == null ? "" : String.valueOf(a.driverOrderId),
                "currentOrderState", a == null ? 0 : List.of("SUBMIT", "CONFIRM", "SET_OUT", "ARRIVE", "DRIVING", "WAIT_PAY", "PAYED", "DELIVERED").indexOf(a.state), "driverId", me.id,
                "endTime", me.model.get("reservationOrderEndTime"), "startTime", me.model.get("reservationOrderStartTime"), "workStatus", me.online,
                "vehicleType", me.vehicleId == null ? 0 : Integer.parseInt(me.vehicleId), "number", me.plate, "twNumber", "4000000001", "dispatchLoopCount", 3,
                "orderHeartbeatIntervalSeconds", 5, "noOrderHeartbeatIntervalSeconds", 10, "driverLocationReportIntervalSeconds", 3,
                "cityId", c.id(), "showHotMap", true, "vehicleTypeList", types, "centerPoint", c.lng() + "," + c.lat());
    }

    Map<String, Object> face(Driver me) {
        if (me.vehicleId == null) throw new Biz(7011, "No vehicle is bound to your account");
        me.faceOrderNo = me.needFace ? "FACE" + System.nanoTime() : "";
        return map("needFaceRecognition", me.needFace, "faceParam", map("faceId", me.needFace ? UUID.randomUUID().toString() : "", "nonce", me.needFace ? Long.toHexString(new Random().nextLong()) : "",
                "orderNo", me.faceOrderNo, "sign", me.needFace ? Integer.toHexString((me.faceOrderNo + me.id).hashCode()) : "", "userId", String.valueOf(me.id)));
    }

    Map<String, Object> changeStatus(Driver me, JsonObject b) {
        boolean on = Boolean.parseBoolean(s(b, "status"));
        if (on && me.vehicleId == null) throw new Biz(7012, "No vehicle is bound to your account");
        if (on && me.needFace && (me.faceOrderNo.isEmpty() || !me.faceOrderNo.equals(s(b, "orderNo")))) throw new Biz(7014, "Face verification is required");
        if (on) me.faceOrderNo = "";
        long now = System.currentTimeMillis();
        if (on && !me.online) me.onlineSince = now;
        if (!on && me.online) me.onlineMillis += now - me.onlineSince;
        me.online = on;
        return envelope(200, on ? "You are now taking orders" : "You are now resting", null);
    }

    Map<String, Object> model(Driver me) {
        if (me.vehicleId == null) throw new Biz(7013, "No vehicle is bound to your account");
        Map<String, Object> m = new LinkedHashMap<>(me.model);
        m.remove("adCodeList");
        m.put("driverId", String.valueOf(me.id));
        List<Object> selectable = new ArrayList<>();
        for (String[] v : VEHICLES)
            if (v[0].compareTo(me.vehicleId) <= 0) selectable.add(map("vehicleId", v[0], "vehicleName", v[1], "isSelected", ((List<?>) m.get("selectedModels")).contains(v[0])));
        m.put("selectableModels", selectable);
        m.put("usageCount", me.usageCount);
        m.put("districtList", districts(me, me.team.cityId(), true));
        m.put("configOption", map("acceptOrderType", List.of(option("1", "Real-time orders"), option("2", "Booked orders")),
                "estimatedOrderAmount", List.of(option("-1", "Any amount"), option("50", "Over 50"), option("100", "Over 100")),
                "pickUpDistance", List.of(option("-1", "Automatic"), option("3", "Within 3 km"), option("5", "Within 5 km"))));
        m.put("internationalTenantAndTaxi", me.international && me.team.business().contains(3));
        return m;
    }

    static Map<String, Object> option(String code, String message) { return map("code", code, "message", message, "isSelected", false); }

    Map<String, Object> updateModel(Driver me, JsonObject b) {
        if (me.vehicleId == null) throw new Biz(7013, "No vehicle is bound to your account");
        for (String k : List.of("reservationOrderStartTime", "reservationOrderEndTime"))
            if (b.has(k) && !s(b, k).matches("([01]\\d|2[0-3]):[0-5]\\d")) throw new Biz(1010, "Service time must be HH:mm");
        if (b.get("selectedModels") instanceof JsonArray sel)
            for (JsonElement e : sel)
                if (e.getAsString().compareTo(me.vehicleId) > 0 || e.getAsString().compareTo("1") < 0) throw new Biz(1012, "Vehicle type " + e.getAsString() + " cannot be chosen");
        if (b.get("adCodeList") instanceof JsonArray ads) {
            List<String> list = new ArrayList<>();
            for (JsonElement e : ads) list.add(e.getAsString());
            if (!new HashSet<>(list).equals(new HashSet<>((List<?>) me.model.get("adCodeList")))) {
                if (me.usageCount <= 0) throw new Biz(1011, "No district changes left today");
                me.usageCount--;
            }
            me.model.put("adCodeList", list);
        }
        for (String k : me.model.keySet().toArray(new String[0])) {
            if (k.equals("adCodeList") || !b.has(k)) continue;
            Object v = me.model.get(k);
            JsonElement e = b.get(k);
            if (v instanceof Boolean) me.model.put(k, e.getAsBoolean());
            else if (v instanceof List) { List<String> l = new ArrayList<>(); e.getAsJsonArray().forEach(x -> l.add(x.getAsString())); me.model.put(k, l); }
            else me.model.put(k, e.getAsString());
        }
        return envelope(200, "Settings saved", null);
    }

    List<Object> districts(Driver me, String cityId, boolean boundaries) {
        List<?> ads = (List<?>) me.model.get("adCodeList");
        List<Object> out = new ArrayList<>();
        for (District x : districts)
            if (x.city().id().equals(cityId)) out.add(map("adCode", x.adCode(), "adName", x.name(), "selected", ads.contains(x.adCode()), "polyLineDTOList", boundaries ? List.of(ring(x)) : List.of()));
        return out;
    }

    Map<String, Object> statistics(Driver me) {
        List<Order> done = orders.values().stream().filter(o -> o.driverId == me.id && (o.state.equals("WAIT_PAY") || o.state.equals("PAYED"))).toList();
        List<Order> doneToday = done.stream().filter(o -> today(o.updated)).toList();
        long online = me.onlineMillis + (me.online ? System.currentTimeMillis() - me.onlineSince : 0);
        return map("complaintNumber", 0, "completeOrderNumber", done.size(), "departDuration", money(online / 3_600_000.0), "dispatchedNumber", me.dispatched,
                "driverFlowAmount", done.stream().filter(o -> o.state.equals("PAYED")).map(Backend::earning).reduce(BigDecimal.ZERO, BigDecimal::add),
                "driverId", me.id, "confirmOrderCount", doneToday.size(), "confirmOrderFee", doneToday.stream().map(Backend::earning).reduce(BigDecimal.ZERO, BigDecimal::add),
                "orderCount", mine(me, ACTIVE).size());
    }

    List<Object> activities(Driver me) {
        long week = orders.values().stream().filter(o -> o.driverId == me.id && o.state.equals("PAYED") && o.updated > System.currentTimeMillis() - 7 * 86_400_000L).count();
        BigDecimal todayIncome = orders.values().stream().filter(o -> o.driverId == me.id && o.state.equals("PAYED") && today(o.updated)).map(Backend::earning).reduce(BigDecimal.ZERO, BigDecimal::add);
        long n = Math.min(week, 10);
        LocalDateTime end = LocalDate.now().plusDays(7 - LocalDate.now().getDayOfWeek().getValue()).atTime(23, 59);
        return List.of(map("activityEndTime", end.toLocalDate() + " 23:59", "activityId", "A1",
                "activityName", "Weekly trip bonus", "maximumAmountTag", "Up to CNY 100", "obtainingAmount", n == 10 ? "CNY 100" : "CNY 0",
                "obtainingAmountHighlights", List.of("CNY 100"), "period", "This week", "progress", n + "/10", "stageDescription", "Finish 10 paid trips this week to earn CNY 100",
                "stageDescriptionHighlights", List.of("10", "CNY 100"), "taskCycleTag", "Weekly", "schedule", LocalDateTime.now().isBefore(end) ? 1 : 2, "activityType", 1, "incomeToday", "CNY " + todayIncome));
    }

    // ---- orders

    List<Object> mine(Driver me, List<String> states) {
        return orders.values().stream().filter(o -> o.driverId == me.id && states.contains(o.state)).sorted(Comparator.comparingLong(o -> o.useTime)).map(this::order).map(Object.class::cast).toList();
    }

    Order mineOrder(Driver me, long driverOrderId) {
        Order o = byDriverOrderId.get(driverOrderId);
        if (o == null || o.driverId != me.id || o.driverOrderId != driverOrderId) throw new Biz(3021, "Order not found");
        return o;
    }

    void take(Order o, Driver d, String state) {
        o.driverId = d.id;
        o.driverOrderId = nextDriverOrderId++;
        byDriverOrderId.put(o.driverOrderId, o);
        o.state = state;
        o.dispatched = o.updated = System.currentTimeMillis();
        d.dispatched++;
    }

    Map<String, Object> grab(Driver me, JsonObject b) {
        Order o = orders.get(l(b, "userOrderId"));
        if (o == null) throw new Biz(3021, "Order not found");
        if (o.driverId == me.id && ACTIVE.contains(o.state)) return summary(o);
        if (o.driverId == me.id && o.state.equals("SUBMIT")) {
            o.state = "CONFIRM";
            o.updated = System.currentTimeMillis();
            return summary(o);
        }
        if (o.driverId != 0 && o.driverId != me.id) throw new Biz(3010, "The order has been taken by another driver");
        if (!o.state.equals("SUBMIT")) throw new Biz(3011, "The order is no longer available");
        if (me.vehicleId == null) throw new Biz(7011, "No vehicle is bound to your account");
        take(o, me, "CONFIRM");
        return summary(o);
    }

    Order push(Driver me, JsonObject b) {
        Order o = mineOrder(me, l(b, "orderId"));
        String to = s(b, "orderStatus");
        if (to.equals(o.state)) return o;
        if (o.state.startsWith("CANCEL")) throw new Biz(3022, "The order has been cancelled");
        int i = STEPS.indexOf(o.state);
        if (i < 0 || i + 1 >= STEPS.size() || !STEPS.get(i + 1).equals(to)) throw new Biz(3020, "The order cannot go from " + o.state + " to " + to);
        o.state = to;
        o.updated = System.currentTimeMillis();
        return o;
    }

    Order completed(Driver me, JsonObject b) {
        Order o = mineOrder(me, l(b, "orderId"));
        if (o.state.equals("WAIT_PAY") || o.state.equals("PAYED")) {
            if (o.cash && o.state.equals("WAIT_PAY")) paid(o, true);
            return o;
        }
        if (!o.state.equals("DELIVERED")) throw new Biz(3020, "The order cannot be completed in state " + o.state);
        JsonObject modal = b.getAsJsonObject("priceModal");
        JsonArray items = modal == null || !modal.has("priceDetail") ? new JsonArray() : modal.getAsJsonArray("priceDetail");
        BigDecimal sum = o.afterCommission;
        List<JsonObject> done = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject f = e.getAsJsonObject();
            String fee = s(f, "driverFee").trim();
            if (!fee.isEmpty() && !fee.matches("\\d+(\\.\\d+)?")) throw new Biz(3030, "Fee \"" + s(f, "name") + "\" is not a number");
            if (l(f, "type") != 1 || Boolean.parseBoolean(s(f, "allowChange"))) sum = sum.add(new BigDecimal(fee.isEmpty() ? "0" : fee));
            done.add(f);
        }
        o.total = sum.setScale(2, RoundingMode.HALF_UP);
        o.costsDone = done;
        o.state = "WAIT_PAY";
        o.updated = System.currentTimeMillis();
        return o;
    }

    void paid(Order o, boolean cash) {
        o.state = "PAYED";
        o.payStatus = cash ? 2 : 1;
        o.settlement = cash ? 2 : 1;
        o.updated = System.currentTimeMillis();
    }

    Map<String, Object> policy(Order o) {
        long now = System.currentTimeMillis();
        Driver d = drivers.get(o.driverId);
        if (List.of("DRIVING", "DELIVERED", "WAIT_PAY").contains(o.state))
            return map("code", 3025, "msg", "The trip has begun: call customer service to cancel it.");
        if (o.state.equals("ARRIVE") && now - o.updated < WAIT_SECONDS * 1000L)
            return map("code", 3041, "msg", "You can cancel in " + (WAIT_SECONDS - (now - o.updated) / 1000) + " s, when the passenger's waiting time is over.");
        if (o.timeType == 1 && o.state.equals("CONFIRM") && o.useTime - now > 24 * 3_600_000L)
            return map("code", 3041, "msg", "A booked order can be cancelled from 24 h before its start, " + time("yyyy-MM-dd HH:mm", o.useTime));
        if (cancelsToday(d) >= CANCEL_LIMIT - 1)
            return map("code", 5001, "msg", cancelsToday(d) + " orders cancelled today; one more limits your orders.");
        return map("code", 0, "msg", cancelsToday(d) + " of " + CANCEL_LIMIT + " cancellations used today; cancelling before the trip begins is free.");
    }

    long cancelsToday(Driver d) { return d.cancels.stream().filter(Backend::today).count(); }

    void countCancel(Driver me, Order o) {
        me.cancels.add(System.currentTimeMillis());
        long n = cancelsToday(me);
        o.risk = n >= CANCEL_LIMIT ? "5001" : "";
        o.riskDesc = n >= CANCEL_LIMIT ? "You have cancelled " + n + " orders today" : "";
    }

    Order cancel(Driver me, JsonObject b) {
        Order o = mineOrder(me, l(b, "orderId"));
        if (o.state.startsWith("CANCEL")) throw new Biz(3022, "The order has been cancelled");
        if (!List.of("CONFIRM", "SET_OUT", "ARRIVE").contains(o.state)) throw new Biz(3023, "The trip has begun: call customer service to cancel it.");
        o.state = "CANCEL_BY_DRIVER";
        o.updated = System.currentTimeMillis();
        countCancel(me, o);
        return o;
    }

    Map<String, Object> abandon(Driver me, JsonObject b) {
        long id = l(b, "userOrderId");
        Order o = id > 0 ? orders.get(id) : mineOrder(me, b.has("driverOrderId") ? l(b, "driverOrderId") : l(b, "orderId"));
        if (o == null || o.driverId != me.id) throw new Biz(3021, "Order not found");
        if (o.timeType != 2 || !List.of("SUBMIT", "CONFIRM", "SET_OUT").contains(o.state)) throw new Biz(3024, "Only a real-time order not yet started can be given back");
        long driverOrderId = o.driverOrderId;
        countCancel(me, o);
        byDriverOrderId.remove(driverOrderId);
        o.driverId = o.driverOrderId = 0;
        o.state = "SUBMIT";
        o.updated = System.currentTimeMillis();
        return map("driverOrderId", driverOrderId, "driverStatus", me.online ? 1L : 0L, "riskControlDesc", o.riskDesc, "riskControlStatus", o.risk, "userOrderId", o.userOrderId);
    }

    List<Order> open(JsonObject b) {
        String city = s(b, "cityId"), vehicle = s(b, "vehicleId");
        return orders.values().stream().filter(o -> o.state.equals("SUBMIT") && o.driverId == 0 && (city.isEmpty() || city.equals(o.cityId))
                && (vehicle.isEmpty() || vehicle.equals("-1") || vehicle.equals(String.valueOf(o.vehicleType)))).toList();
    }

    /** One weighted point per open order at its pick-up; the map groups them into cells of the radius. */
    Map<String, Object> heat(JsonObject b) {
        List<Object> list = new ArrayList<>();
        for (Order o : open(b)) list.add(map("angle", "0", "centerLat", o.sLat, "centerLng", o.sLng, "color", 1.0, "radius", "500"));
        return map("messageInfo", list.size() + " open orders in the city", "hotMapList", list, "hotMapList2", List.of());
    }

    Map<String, Object> fee(int code, String name, int type, String driverFee, boolean allowChange, boolean hide, String perItem, String unit) {
        boolean per = !perItem.isEmpty();
        return map("code", code, "currency", "CNY", "driverFee", driverFee, "oldDriverFee", driverFee, "allowChange", allowChange, "hideStatus", hide, "type", type,
                "exemptAble", false, "tips", "", "message", name, "name", name, "formattedValue", driverFee, "hint", per ? "per " + unit : "Enter the amount paid",
                "defaultCount", 0, "count", 0, "perItemPrice", perItem, "addSubtract", per, "maxCount", per ? 60 : 0, "minCount", 0, "unit", unit, "maxValue", 1000, "isWaived", false);
    }

    List<Object> costs(Order o) {
        if (o.costsDone != null) return new ArrayList<>(o.costsDone);
        boolean taxi = o.businessType == 3;
        return List.of(taxi ? fee(20, "Meter fare", 1, "", true, false, "", "") : fee(0, "Trip fare", 1, o.afterCommission.toPlainString(), false, true, "", ""),
                fee(1, "Bridge and tunnel fee", 5, "", true, false, "", ""), fee(2, "Highway toll", 5, "", true, false, "", ""),
                fee(6, "Parking fee", 5, "", true, false, "", ""), fee(3, "Waiting fee", 5, "", true, false, "1.00", "min"));
    }

    Map<String, Object> address(String addr, double lat, double lng) {
        District x = nearest(lat, lng);
        return map("address", addr, "addressDetail", place(lat, lng), "longitude", String.valueOf(lng), "latitude", String.valueOf(lat),
                "cityId", x.city().id(), "cityName", x.city().name());
    }

    Map<String, Object> order(Order o) {
        int distance = (int) meters(o.sLat, o.sLng, o.eLat, o.eLng);
        BigDecimal driverTotal = earning(o), total = paying(o);
        List<Object> details = new ArrayList<>();
        if (o.businessType != 3 && !o.state.startsWith("CANCEL")) details.add(map("code", 0, "name", "Trip fare", "price", o.afterCommission));
        if (o.costsDone != null)
            for (JsonObject f : o.costsDone)
                if (!s(f, "driverFee").isEmpty() && new BigDecimal(s(f, "driverFee")).signum() != 0 && (l(f, "type") != 1 || Boolean.parseBoolean(s(f, "allowChange"))))
                    details.add(map("code", (int) l(f, "code"), "name", s(f, "name"), "price", new BigDecimal(s(f, "driverFee"))));
        List<Object> priceDetail = new ArrayList<>();
        for (Object x : details) {
            Map<?, ?> m = (Map<?, ?>) x;
            String p = ((BigDecimal) m.get("price")).setScale(2, RoundingMode.HALF_UP).toPlainString();
            priceDetail.add(map("code", m.get("code"), "name", m.get("name"), "message", m.get("name"), "currency", "CNY", "driverFee", p, "formattedValue", "CNY " + p));
        }
        List<Object> modules = new ArrayList<>();
        TITLES.forEach((k, v) -> modules.add(map("orderStatus", k, "moduleTitle", v)));
        String last4 = o.passengerPhone.substring(o.passengerPhone.length() - 4);
        Map<String, Object> m = map("payStatus", o.payStatus, "price", map("priceDetail", priceDetail, "currency", "CNY", "driverTotalFee", driverTotal, "realTotalFee", driverTotal,
                        "totalFee", total, "foreignTotalFee", BigDecimal.ZERO),
                "timeType", o.timeType, "tipFeeMsg", "", "vehicleOrderId", o.driverOrderId, "freezeTime", 4, "vehicleType", o.vehicleType,
                "vehicleTypeDesc", VEHICLES[Math.max(0, Math.min(2, o.vehicleType - 1))][1], "subtype", o.businessType == 3 ? (o.timeType == 2 ? 12 : 9) : 11,
                "settlementStatus", o.settlement, "freeze", 0, "vip", 1, "supportIm", true, "businessType", o.businessType, "incomeType", o.businessType == 3 ? 3 : 1,
                "totalFee", total.doubleValue(), "driverTotalFee", driverTotal.doubleValue(), "currency", "CNY", "costs", costs(o), "flightNumber", "",
                "dispatchedTime", time("yyyy-MM-dd HH:mm:ss", o.dispatched), "updateTime", time("yyyy-MM-dd HH:mm:ss", o.updated), "clearancePortId", o.businessType == 1 ? 0 : null,
                "clearancePortName", "", "clearancePortLatitude", "", "clearancePortLongitude", "", "countdown", (long) WAIT_SECONDS, "estimatedDistance", distance,
                "estimatedDuration", (int) (distance / SPEED), "lastFourDigits", last4, "orderStatus", o.state, "passengerAreaCode", "86", "passengerPhone", o.passengerPhone,
                "passengerVirtualPhone", "170" + String.format("%04d", o.userOrderId % 10000) + last4,
                "relayOrderModel", map("relayPassengerVirtualPhone", o.relayPhone, "relayOrderId", o.relayOrderId), "isRelayOrder", o.relayOrderId > 0,
                "useTime", time("yyyy-MM-dd HH:mm", o.useTime), "userOrderId", o.userOrderId, "orderCountdown", 15L, "offlinePaymentWaiteTime", Math.max(0, WAIT_SECONDS * 1000L - (System.currentTimeMillis() - o.updated)),
                "riskControlStatus", o.risk, "riskControlDesc", o.riskDesc, "afterCommissionCost", o.afterCommission, "fixPriceAmount", 0.0, "cashAble", o.cash,
                "onlinePaymentAble", !o.cash, "startAddress", address(o.startAddr, o.sLat, o.sLng), "endAddress", address(o.endAddr, o.eLat, o.eLng),
                "paymentResult", o.state.equals("PAYED"), "modifyDestinationModel", map("destinationChangeCount", o.destChanges), "energyType", 1,
                "vehicleNumber", o.driverId == 0 ? "" : drivers.get(o.driverId).plate);
        m.putAll(map("driverOrderId", o.driverOrderId, "decimalScale", 2, "pricingMethodLabel", o.businessType == 3 ? "Taximeter" : "Estimated price",
                "moduleList", modules, "passengerServices", 0, "priceDetail", map("details", details), "initiatedByDrv", false, "orderFreeDistance", 0));
        return m;
    }

    /** The driver's total: as completed, else the estimate (a taxi's whole fare, else the fare after commission). */
    static BigDecimal earning(Order o) { return o.total != null ? o.total : o.businessType == 3 ? o.fee : o.afterCommission; }

    /** What the passenger pays: the driver's total plus the commission, which a taxi has none of. */
    static BigDecimal paying(Order o) { return o.businessType == 3 ? earning(o) : earning(o).add(o.fee.subtract(o.afterCommission)); }

    Map<String, Object> summary(Order o) {
        return map("userOrderId", o.userOrderId, "driverOrderId", o.driverOrderId, "driverId", o.driverId, "orderStatus", o.state, "timeType", o.timeType,
                "useTime", time("yyyy-MM-dd HH:mm", o.useTime), "totalFee", paying(o), "driverTotalFee", earning(o),
                "payStatus", o.payStatus, "destinationChangeCount", o.destChanges, "relayOrderId", o.relayOrderId, "unreadMsgCount", o.unread,
                "traceSize", o.trace.size(), "audioCount", o.audioCount, "audioBytes", o.audioBytes, "navigationPlan", o.navigation);
    }

    // ---- /control/

    synchronized Map<String, Object> control(String p, JsonObject b) {
        long now = System.currentTimeMillis();
        switch (p) {
            case "order": {
                if (!b.has("startLat")) {
                    Order o = b.has("driverOrderId") ? byDriverOrderId.get(l(b, "driverOrderId")) : orders.get(l(b, "userOrderId"));
                    if (o == null) throw new Biz(404, "No such order");
                    return summary(o);
                }
                Order o = new Order();
                o.userOrderId = nextUserOrderId++;
                o.timeType = b.has("timeType") ? (int) l(b, "timeType") : 2;
                o.businessType = b.has("businessType") ? (int) l(b, "businessType") : 6;
                o.vehicleType = b.has("vehicleType") ? (int) l(b, "vehicleType") : 1;
                o.sLat = d(b, "startLat"); o.sLng = d(b, "startLng"); o.eLat = d(b, "endLat"); o.eLng = d(b, "endLng");
                if (Double.isNaN(o.sLat + o.sLng + o.eLat + o.eLng)) throw new Biz(400, "startLat, startLng, endLat and endLng are needed");
                o.startAddr = b.has("startAddress") ? s(b, "startAddress") : nearest(o.sLat, o.sLng).name() + " pick-up";
                o.endAddr = b.has("endAddress") ? s(b, "endAddress") : nearest(o.eLat, o.eLng).name() + " drop-off";
                o.cityId = nearest(o.sLat, o.sLng).city().id();
                o.fee = money(b.has("fee") ? d(b, "fee") : 10 + meters(o.sLat, o.sLng, o.eLat, o.eLng) / 1000 * 2.5);
                o.afterCommission = o.businessType == 3 ? BigDecimal.ZERO.setScale(2) : o.fee.multiply(BigDecimal.valueOf(1 - COMMISSION)).setScale(2, RoundingMode.HALF_UP);
                o.cash = Boolean.parseBoolean(s(b, "cash"));
                o.passengerPhone = b.has("passengerPhone") ? s(b, "passengerPhone") : "1390000" + String.format("%04d", o.userOrderId % 10000);
                try {
                    o.useTime = b.has("useTime") ? new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(s(b, "useTime")).getTime() : now + (o.timeType == 1 ? 2 * 3_600_000L : 0);
                } catch (java.text.ParseException e) { throw new Biz(400, "useTime must be yyyy-MM-dd HH:mm"); }
                o.updated = now;
                orders.put(o.userOrderId, o);
                return summary(o);
            }
            case "dispatch": {
                Order o = orders.get(l(b, "userOrderId"));
                Driver d = drivers.get(l(b, "driverId"));
                if (o == null || d == null) throw new Biz(404, "No such order or driver");
                if (o.timeType != 2 || !o.state.equals("SUBMIT")) throw new Biz(409, "Only an open real-time order can be dispatched");
                if (!d.online) throw new Biz(409, "The driver is not taking orders");
                take(o, d, b.has("status") ? s(b, "status") : "SET_OUT");
                return summary(o);
            }
            case "cancel": {
                Order o = orders.get(l(b, "userOrderId"));
                if (o == null) throw new Biz(404, "No such order");
                if (o.state.startsWith("CANCEL") || List.of("DELIVERED", "WAIT_PAY", "PAYED").contains(o.state)) throw new Biz(409, "The order cannot be cancelled in state " + o.state);
                o.state = "CS".equals(s(b, "by")) ? "CANCEL_BY_CS" : "CANCEL_BY_USER";
                o.updated = now;
                if (o.driverId != 0) drivers.get(o.driverId).pendingCancel = o;
                return summary(o);
            }
            case "paid": {
                Order o = b.has("driverOrderId") ? byDriverOrderId.get(l(b, "driverOrderId")) : orders.get(l(b, "userOrderId"));
                if (o == null) throw new Biz(404, "No such order");
                if (!o.state.equals("WAIT_PAY")) throw new Biz(409, "The order is not waiting for payment: " + o.state);
                paid(o, false);
                return summary(o);
            }
            case "event": {
                Order o = orders.get(l(b, "userOrderId"));
                if (o == null) throw new Biz(404, "No such order");
                if (b.has("relayOrderId")) { o.relayOrderId = l(b, "relayOrderId"); o.relayPhone = s(b, "relayPassengerPhone"); }
                if (b.has("unreadMsgCount")) o.unread = (int) l(b, "unreadMsgCount");
                if (b.has("endLat")) {
                    o.eLat = d(b, "endLat"); o.eLng = d(b, "endLng");
                    o.endAddr = b.has("endAddress") ? s(b, "endAddress") : nearest(o.eLat, o.eLng).name() + " drop-off";
                    o.destChanges++;
                }
                return summary(o);
            }
            case "sms": {
                Sms x = codes.get(s(b, "areaCode").isEmpty() ? "86-" + s(b, "phone") : s(b, "areaCode") + "-" + s(b, "phone"));
                if (x == null) throw new Biz(404, "No code was sent to this phone");
                return map("code", x.code(), "sentAt", x.sent());
            }
            case "face": {
                Driver d = drivers.get(l(b, "driverId"));
                if (d == null) throw new Biz(404, "No such driver");
                d.needFace = Boolean.parseBoolean(s(b, "need"));
                return map("driverId", d.id, "needFaceRecognition", d.needFace);
            }
            case "driver": {
                Driver d = drivers.get(l(b, "driverId"));
                if (d == null) throw new Biz(404, "No such driver");
                if (b.has("cancelsToday")) while (cancelsToday(d) > l(b, "cancelsToday")) d.cancels.remove(d.cancels.size() - 1);
                if (b.has("international")) d.international = Boolean.parseBoolean(s(b, "international"));
                if (b.has("banned")) d.banned = (int) l(b, "banned");
                return map("driverId", d.id, "online", d.online, "international", d.international, "banned", d.banned, "teamId", d.team.id(), "deviceId", d.deviceId, "latitude", d.lat, "longitude", d.lng,
                        "points", d.points.size(), "pointsReceived", d.pointsReceived, "cancelsToday", cancelsToday(d), "needFaceRecognition", d.needFace,
                        "pendingCancel", d.pendingCancel == null ? 0L : d.pendingCancel.driverOrderId);
            }
            case "logout": {
                // an operator logs the driver out: the driver's sessions end, and their tokens answer 600
                Driver d = drivers.get(l(b, "driverId"));
                if (d == null) throw new Biz(404, "No such driver");
                List<String> ended = sessions.values().stream().filter(x -> x.driver() == d).map(Session::token).toList();
                ended.forEach(t -> { sessions.remove(t); kicked.remove(t); });
                return map("driverId", d.id, "sessionsEnded", ended.size());
            }
            case "prompts": return map("prompts", new ArrayList<>(prompts));
            case "version": {
                if (b.has("latestVersion")) latestVersion = s(b, "latestVersion");
                if (b.has("versionName")) versionName = s(b, "versionName");
                if (b.has("link")) versionLink = s(b, "link");
                if (b.has("forceUpdate")) forceUpdate = Boolean.parseBoolean(s(b, "forceUpdate"));
                return map("latestVersion", latestVersion, "versionName", versionName, "link", versionLink, "forceUpdate", forceUpdate);
            }
        }
        return null;
    }

    synchronized void served(String prompt) { prompts.add(prompt); }

    synchronized List<Order> hall() { return orders.values().stream().filter(o -> o.state.equals("SUBMIT") && o.driverId == 0 && o.timeType == 1).toList(); }
}
