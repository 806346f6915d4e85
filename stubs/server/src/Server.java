// Stand-in for the car-dispatch backend server (www.carservice.example and cloud.carservice.example):
// answers every endpoint the app calls, keeping accounts, orders, notices, vehicles and the rest in
// memory, loaded from seed.json beside it (POST /__reset reloads the seed).

import com.google.gson.*;
import com.sun.net.httpserver.*;

import javax.imageio.ImageIO;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.*;

public class Server {
    static final int PAGE_SIZE = 10;
    static final String WWW = "http://www.carservice.example";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static Path seedFile;
    static JsonObject db;                                  // collections from seed.json, changed in place
    static Map<String, byte[]> files = new HashMap<>();    // served paths -> bytes (uploads, images)
    static Map<String, String> smsCodes = new HashMap<>(); // phone -> last code sent
    static Set<String> verifiedPhones = new HashSet<>();
    static Map<String, List<String>> uploadsByCode = new HashMap<>(); // feedback upload code -> paths
    static int seq;

    public static void main(String[] args) throws Exception {
        seedFile = Paths.get(args.length > 0 ? args[0] : "seed.json");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 80;
        String host = args.length > 2 ? args[2] : "127.0.0.1";
        reset();
        HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 50);
        server.createContext("/", Server::handle);
        server.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("stand-in server listening on " + host + ":" + port);
    }

    static synchronized void reset() throws IOException {
        db = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        files.clear(); smsCodes.clear(); verifiedPhones.clear(); uploadsByCode.clear();
        db.add("questions", new JsonArray());
        db.add("tasks", new JsonArray());
        seq = 1000;
        for (JsonObject t : all("carTypes")) files.put(s(t, "photo"), png(s(t, "description")));
        for (JsonObject n : all("notices"))
            for (JsonElement e : n.getAsJsonArray("fileList")) {
                JsonObject f = e.getAsJsonObject();
                String path = "/file/attach/" + s(f, "id") + "." + s(f, "attachSuffix");
                byte[] b = "png".equals(s(f, "make")) ? png(s(f, "attachName"))
                        : "pdf".equals(s(f, "make")) ? pdf(Arrays.asList(s(f, "attachName"), s(f, "text")))
                        : s(f, "text").getBytes(StandardCharsets.UTF_8);
                files.put(path, b);
                f.addProperty("attachUrl", path);
                f.addProperty("attachSize", b.length);
                f.remove("make"); f.remove("text");
            }
        // one audit task per order that went to an approver: "1" pending, "2" decided
        for (JsonObject o : all("orders"))
            if (!s(o, "approverId").isEmpty()) addTask(o, "1".equals(s(o, "auditState")) ? "1" : "2");
    }

    // ---------------------------------------------------------------- HTTP plumbing

    static void handle(HttpExchange ex) throws IOException {
        byte[] out; String type = "application/json;charset=UTF-8"; int status = 200;
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        try {
            Map<String, String> p = new HashMap<>();
            Map<String, List<Part>> parts = new HashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/")) parseMultipart(body, ct, p, parts);
            else parseQuery(new String(body, StandardCharsets.UTF_8), p);
            Object r;
            synchronized (Server.class) {
                r = route(path, p, parts);
            }
            if (r instanceof byte[]) {
                out = (byte[]) r;
                type = path.endsWith("outPdf") || path.endsWith(".pdf") ? "application/pdf"
                        : path.endsWith(".png") ? "image/png" : "application/octet-stream";
            } else if (r == null) {
                status = 404; out = "{\"result\":\"404\",\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
            } else out = GSON.toJson(r).getBytes(StandardCharsets.UTF_8);
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + "/" + path + " " + p + " -> " + status + " " + (r instanceof byte[] ? out.length + " bytes" : new String(out, StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace(System.out);
            status = 500; out = ("{\"result\":\"500\",\"message\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    static void parseQuery(String q, Map<String, String> p) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    static class Part { String filename; byte[] data; }

    static void parseMultipart(byte[] body, String ct, Map<String, String> p, Map<String, List<Part>> parts) {
        String boundary = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] b = boundary.getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, b, 0);
        while (pos >= 0) {
            int start = pos + b.length;
            if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            start += 2; // CRLF
            int next = indexOf(body, b, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                Part part = new Part();
                part.filename = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                part.data = data;
                parts.computeIfAbsent(name, k -> new ArrayList<>()).add(part);
            } else p.put(name, new String(data, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- routes

    static Object route(String path, Map<String, String> p, Map<String, List<Part>> parts) throws IOException {
        switch (path) {
            case "__reset": reset(); return msg("200", "reset");
            case "__smsCode": return ok("200", obj("code", smsCodes.get(p.get("mobile")))); // stand-in only: the SMS a phone received
            // accounts
            case "api/login": return login(p);
            case "api/register": return register(p);
            case "api/sendMsg": return sendMsg(p);
            case "api/verifyCode": return verifyCode(p);
            case "api/resetPassword": return resetPassword(p);
            case "api/modifyPwd": return modifyPwd(p);
            case "hr/deletePer": return deletePer(p);
            case "api/getUCompanyList": return ok("200", list(all("orgs"), o -> level(o) == 1).stream().map(o -> obj("id", s(o, "id"), "name", s(o, "orgName"))).collect(toArr()));
            case "api/getUOfficeList": return ok("200", list(all("orgs"), o -> s(o, "superiorId").equals(p.get("uCompanyId"))).stream().map(o -> obj("id", s(o, "id"), "name", s(o, "orgName"))).collect(toArr()));
            case "api/getUserList": return userList(p);
            case "api/auditUser": return auditUser(p);
            case "api/uploadAvatar": return uploadAvatar(p, parts);
            case "api/getUserInfo": {
                JsonObject u = p.containsKey("userId") ? byId("users", p.get("userId")) : find("users", "loginName", p.get("no"));
                return u == null ? msg("400", "用户不存在") : ok("200", userView(u));
            }
            // notices, config, feedback, files
            case "api/getOaNotifyList": return noticeList(p);
            case "api/getOaNotifyById": {
                JsonObject n = byId("notices", p.get("oaNotifyId"));
                return n == null ? msg("400", "通知不存在") : ok("200", n);
            }
            case "api/getConfig": return ok("200", obj("file.upload.url", WWW + "/file"));
            case "file/uploadFile": return uploadFile(p, parts);
            case "file/downloadFile": {
                JsonObject f = attachment(p.get("attachId"));
                return f == null ? null : files.get(s(f, "attachUrl"));
            }
            case "api/addQuestion": return addQuestion(p);
            // car types and dictionaries
            case "api/getCarInfoTypeList": return db.getAsJsonArray("carTypes");
            case "DictList": return ok("200", vehicleTypes());
            case "api/getCarVehicleTypeList": return ok("0", vehicleTypes());
            case "api/getCarTypeList": return ok("0", db.getAsJsonArray("carKinds"));
            // orders (app flow)
            case "api/addOrder": return addOrder(p);
            case "api/getOrderList": return orderList(p);
            case "api/getEvaluateList": {
                List<JsonObject> l = list(all("orders"), o -> s(o, "userId").equals(p.get("userId")) && in(o, 100, 110)
                        && orderMatches(p.get("input"), o));
                return ok("200", page(l.stream().map(Server::orderView).collect(Collectors.toList()), p.get("pageNo")));
            }
            case "api/getOrderAuditList": return auditList(p);
            case "api/approval": return approval(p);
            case "api/getGoingOrderList": return ok("200", list(all("orders"), o -> s(o, "userId").equals(p.get("userId")) && in(o, 60, 90)).stream().map(Server::orderView).collect(toArr()));
            case "orderApi/getOrderDetails": {
                JsonObject o = byId("orders", p.get("orderId"));
                return o == null ? msg("400", "订单不存在") : ok("200", orderDetail(o));
            }
            case "orderApi/uUserStart": return userStart(p);
            case "orderApi/uUserEnd": return p.containsKey("orderId") ? userEnd(p) : travelReturn(p);
            case "orderApi/uUserCancelOrder": return p.containsKey("orderId") ? userCancel(p) : travelCancel(p);
            case "orderApi/uUserScore": return userScore(p);
            case "orderApi/getOrderEvaluateList": return ok("200", db.getAsJsonArray("evaluateTips"));
            case "Obdapi/getCarInfoRtsl": return carPosition(p);
            case "api/outPdf": {
                JsonObject o = byId("orders", p.get("orderId"));
                return o == null ? null : tripSheet(o);
            }
            case "api/getMyDispatchList": return myDispatchList(p);
            // travel service flow
            case "api/getMyApply": return travelList(p, o -> eq(user(o), "mobile", p.get("perNo")));
            case "api/getMyApproval": return travelList(p, o -> eq(byId("users", s(o, "approverId")), "mobile", p.get("perNo")));
            case "api/getDispatchingInformation": return travelList(p, o -> eq(user(o), "mobile", p.get("no")) && in(o, 50, 110));
            case "api/getSettlementVehicle": return travelList(p, o -> eq(user(o), "mobile", p.get("no")) && in(o, 90, 110));
            case "api/getMyDispatching": return travelList(p, o -> eq(byId("dispatchers", s(o, "dispatcherId")), "perNo", p.get("no")) && in(o, 50, 110));
            case "api/getSettlementVehicleDis": return travelList(p, o -> eq(byId("dispatchers", s(o, "dispatcherId")), "perNo", p.get("no")) && in(o, 90, 110));
            case "api/getApprovalDetail":
            case "api/getDispatchDetail": {
                JsonObject o = byId("orders", p.get("id"));
                return o == null ? msg("400", "申请不存在") : ok("0", travelView(o));
            }
            case "api/getDispatcherList": return ok("0", list(all("dispatchers"), d -> p.get("controlOrgId") == null || s(d, "controlOrgId").equals(p.get("controlOrgId"))).stream().collect(toArr()));
            case "api/rejectApproval": return rejectApproval(p);
            case "api/applyDispatchCar": return applyDispatchCar(p);
            case "api/startUse": return startUse(p);
            case "api/getSelectCarList": return selectCarList(p);
            case "api/getPlateList": return plateList(p);
            case "api/dispatchCar": return dispatchCar(p);
            // organisations, management
            case "api/getOrgList": return ok("0", list(all("orgs"), o -> level(o) == 0).stream().collect(toArr()));
            case "api/getSubOrgList": return ok("0", list(all("orgs"), o -> s(o, "superiorId").equals(p.get("superiorId"))).stream().collect(toArr()));
            case "api/getRoleList": return ok("0", db.getAsJsonArray("roles"));
            case "api/getUserManagementList": return ok("0", list(all("users"), u -> "0".equals(s(u, "status")) && contains(p.get("name"), s(u, "name"))).stream().map(Server::userMessage).collect(toArr()));
            case "api/addUser": return addUser(p);
            case "api/getDispatcherManagementList": return ok("0", list(all("dispatchers"), d -> contains(p.get("perName"), s(d, "perName"))).stream().collect(toArr()));
            case "api/addDispatcher": return addDispatcher(p);
            case "api/getRatingList": return ok("0", list(all("ratings"), r -> contains(p.get("input"), s(r, "describe")) && (p.get("status") == null || p.get("status").equals(s(r, "status")))).stream().collect(toArr()));
            case "api/addRating": return addRating(p);
            case "api/getComList": return ok("0", db.getAsJsonArray("carCompanies"));
            case "api/getDriverList": return ok("0", list(all("drivers"), d -> s(d, "companyId").equals(p.get("companyId"))).stream().map(Server::driverView).collect(toArr()));
            case "api/getDrivingLicenseList": return ok("0", list(all("drivers"), d -> contains(p.get("input"), s(d, "name") + s(d, "licensenumber") + s(d, "driverTelephone"))).stream().map(Server::driverView).collect(toArr()));
            case "api/addCar": return addCar(p);
            case "api/getVehicleList": {
                JsonArray l = list(all("cars"), c -> contains(p.get("input"), s(c, "licensePlate") + s(c, "brand") + s(c, "vehicleType"))).stream().map(Server::carView).collect(toArr());
                return ok("0", obj("num", String.valueOf(l.size()), "children", l));
            }
            case "api/getVehicleCheckedList": return ok("0", list(all("cars"), c -> "1".equals(s(c, "annualCheck"))).stream().map(Server::carView).collect(toArr()));
            case "api/getVehicleUncheckedList": return ok("0", list(all("cars"), c -> !"1".equals(s(c, "annualCheck"))).stream().map(Server::carView).collect(toArr()));
            case "api/getLocationCarList": return ok("0", locationCars(c -> true));
            case "api/getLocationCarListAlt": return ok("0", locationCars(c -> !s(c, "equipmentCode").isEmpty()));
            // violations
            case "api/getEnquiryType": return ok("0", obj("msg", "ok", "result", db.getAsJsonArray("enquiryTypes")));
            case "api/getEnquiryProvince": return ok("0", obj("msg", "ok", "result", obj("updatetime", "2026-03-01", "updatemsg", "", "data", db.getAsJsonArray("provinces"))));
            case "api/violationEnquiry": return violations(p);
            // statistics, computed from the stored records
            case "api/getCarSourceCom": return ok("0", obj("num1", String.valueOf(all("carCompanies").size()), "num2", String.valueOf(all("cars").size()), "num3", String.valueOf(all("drivers").size()), "children1", db.getAsJsonArray("carCompanies")));
            case "api/getVehicleStatistics": {
                List<JsonObject> cars = list(all("cars"), c -> s(c, "companyId").equals(p.get("companyId")));
                long busy = cars.stream().filter(Server::carBusy).count();
                return ok("0", obj("veh1", String.valueOf(cars.size()), "veh2", String.valueOf(busy), "children", cars.stream().map(Server::carView).collect(toArr())));
            }
            case "api/getApplicationList": {
                JsonArray l = all("orders").stream().filter(o -> contains(p.get("input"), s(o, "orderNo") + s(o, "reason") + s(o, "destination") + s(user(o), "name"))).map(Server::travelView).collect(toArr());
                return ok("0", obj("num", String.valueOf(l.size()), "list", l));
            }
            case "api/getApprovalStatistics": {
                JsonArray l = list(all("orders"), o -> !"1".equals(s(o, "auditState"))).stream().map(Server::travelView).collect(toArr());
                for (JsonElement e : l) e.getAsJsonObject().addProperty("num", "1");
                return ok("0", obj("num", String.valueOf(l.size()), "list", l));
            }
            case "api/getDispatchList": return ok("0", list(all("orders"), o -> !s(o, "carId").isEmpty() && contains(p.get("input"), s(o, "orderNo") + s(user(o), "name"))).stream().map(Server::travelView).collect(toArr()));
            case "api/getEvaluationStatistics": return evaluationStatistics();
        }
        return files.get("/" + path);
    }

    // ---------------------------------------------------------------- accounts

    static Object login(Map<String, String> p) {
        JsonObject u = find("users", "loginName", p.get("loginName"));
        if (u == null || !s(u, "password").equals(p.get("passWord"))) return msg("400", "用户名或密码错误");
        switch (s(u, "status")) {
            case "1": return ok("1", userView(u), "账号审核中");
            case "2": return ok("2", userView(u), "账号审核未通过");
            default: return ok("200", userView(u), "登录成功");
        }
    }

    static Object register(Map<String, String> p) {
        String mobile = p.get("mobile"), loginName = p.getOrDefault("loginName", mobile);
        if (empty(mobile) || empty(p.get("password")) || empty(p.get("name"))) return msg("400", "请填写完整的注册信息");
        if (find("users", "loginName", loginName) != null || find("users", "mobile", mobile) != null) return msg("400", "该手机号已注册");
        String code = smsCodes.get(mobile);
        if (code == null || !code.equals(p.get("passCode"))) return msg("400", "验证码错误");
        smsCodes.remove(mobile);
        JsonObject u = obj("id", nextId("u"), "loginName", loginName, "password", p.get("password"), "name", p.get("name"),
                "mobile", mobile, "sex", p.getOrDefault("sex", "1"), "uCompanyId", p.get("uCompanyId"), "uOfficeId", p.get("uOfficeId"),
                "roleId", "r1", "status", "1", "createDate", now());
        db.getAsJsonArray("users").add(u);
        return msg("200", "注册成功，请等待审核");
    }

    static Object sendMsg(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (empty(mobile) || !mobile.matches("1\\d{10}")) return msg("400", "手机号格式不正确");
        int code = 100000 + new Random().nextInt(900000);
        smsCodes.put(mobile, String.valueOf(code));
        return msg("200", "验证码已发送");
    }

    static Object verifyCode(Map<String, String> p) {
        String phone = p.get("phone"), code = smsCodes.get(phone);
        if (code == null || !code.equals(p.get("passCode"))) return msg("400", "验证码错误");
        if (find("users", "mobile", phone) == null) return msg("400", "该手机号未注册");
        smsCodes.remove(phone);
        verifiedPhones.add(phone);
        return msg("200", "验证成功");
    }

    static Object resetPassword(Map<String, String> p) {
        JsonObject u = find("users", "mobile", p.get("mobile"));
        if (u == null) return msg("400", "该手机号未注册");
        if (!verifiedPhones.remove(p.get("mobile"))) return msg("400", "请先验证手机号");
        if (empty(p.get("newPassword"))) return msg("400", "请输入新密码");
        u.addProperty("password", p.get("newPassword"));
        return msg("200", "密码重置成功");
    }

    static Object modifyPwd(Map<String, String> p) {
        JsonObject u = byId("users", p.get("userId"));
        if (u == null) return msg("400", "用户不存在");
        if (!s(u, "password").equals(p.get("oldPassword"))) return msg("400", "原密码错误");
        if (empty(p.get("newPassword"))) return msg("400", "请输入新密码");
        u.addProperty("password", p.get("newPassword"));
        return msg("200", "密码修改成功");
    }

    static Object deletePer(Map<String, String> p) {
        JsonObject u = find("users", "loginName", p.get("no"));
        if (u == null || !"2".equals(s(u, "status"))) return msg("400", "没有可删除的驳回账号");
        db.getAsJsonArray("users").remove(u);
        return msg("0", "已删除，请重新注册");
    }

    static Object userList(Map<String, String> p) {
        List<JsonObject> l = list(all("users"), u -> !"2".equals(p.get("flag")) || "1".equals(s(u, "status")));
        l.sort(Comparator.comparing((JsonObject u) -> s(u, "createDate")).reversed());
        return ok("200", page(l.stream().map(Server::userView).collect(Collectors.toList()), p.get("pageNo")));
    }

    static Object auditUser(Map<String, String> p) {
        JsonObject u = byId("users", p.get("register"));
        if (u == null || !"1".equals(s(u, "status"))) return msg("400", "该用户不在待审核状态");
        if ("0".equals(p.get("flag"))) { u.addProperty("status", "0"); return msg("200", "审核通过"); }
        if ("1".equals(p.get("flag"))) { u.addProperty("status", "2"); u.addProperty("remarks", "审核未通过"); return msg("200", "已驳回"); }
        return msg("400", "未知操作");
    }

    static Object uploadAvatar(Map<String, String> p, Map<String, List<Part>> parts) {
        JsonObject u = byId("users", p.get("userId"));
        List<Part> l = parts.get("file");
        if (u == null) return msg("400", "用户不存在");
        if (l == null || l.isEmpty()) return msg("400", "没有上传文件");
        Part f = l.get(0);
        String ext = f.filename.contains(".") ? f.filename.substring(f.filename.lastIndexOf('.')) : ".jpg";
        String path = "/userfiles/avatar/" + s(u, "id") + "_" + (++seq) + ext;
        files.put(path, f.data);
        u.addProperty("photo", path);
        return ok("200", userView(u), "头像修改成功");
    }

    static JsonObject userView(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        JsonObject company = byId("orgs", s(u, "uCompanyId")), office = byId("orgs", s(u, "uOfficeId"));
        JsonObject role = byId("roles", s(u, "roleId"));
        v.addProperty("uCompanyName", s(company, "orgName"));
        v.add("uOffice", obj("id", s(u, "uOfficeId"), "name", s(office, "orgName")));
        v.addProperty("roleName", s(role, "roleName"));
        v.addProperty("admin", u.has("admin") && u.get("admin").getAsBoolean());
        v.addProperty("approver", u.has("approver") && u.get("approver").getAsBoolean());
        return v;
    }

    static JsonObject userMessage(JsonObject u) {
        JsonObject v = userView(u);
        return obj("id", s(u, "id"), "name", s(u, "name"), "no", s(u, "loginName"), "telePhone", s(u, "mobile"), "sex", s(u, "sex"),
                "roleId", s(u, "roleId"), "roleName", s(v, "roleName"), "perCompanyId", s(u, "uCompanyId"), "perCompanyName", s(v, "uCompanyName"),
                "orgId", s(u, "uOfficeId"), "orgName", s(v.getAsJsonObject("uOffice"), "name"), "status", s(u, "status"));
    }

    static Object addUser(Map<String, String> p) {
        String no = p.get("no");
        if (empty(no) || empty(p.get("name")) || empty(p.get("roleId"))) return msg("400", "请填写完整的人员信息");
        if (find("users", "loginName", no) != null || find("users", "mobile", no) != null) return msg("400", "该手机号已存在");
        JsonObject u = obj("id", nextId("u"), "loginName", no, "password", "123456", "name", p.get("name"), "mobile", no, "sex", "1",
                "uCompanyId", p.get("perCompanyId"), "uOfficeId", p.get("orgId"), "roleId", p.get("roleId"), "status", "0", "createDate", now());
        if ("r2".equals(p.get("roleId"))) u.addProperty("approver", true);
        if ("r4".equals(p.get("roleId"))) u.addProperty("admin", true);
        db.getAsJsonArray("users").add(u);
        return msg("0", "添加成功");
    }

    static Object addDispatcher(Map<String, String> p) {
        if (empty(p.get("perNo")) || empty(p.get("perName"))) return msg("400", "请填写完整的派车人信息");
        if (find("dispatchers", "perNo", p.get("perNo")) != null) return msg("400", "该派车人已存在");
        JsonObject d = obj("id", nextId("dp"), "perName", p.get("perName"), "perNo", p.get("perNo"), "orgId", p.get("orgId"), "orgName", p.get("orgName"),
                "controlOrgId", p.get("controlOrgId"), "controlOrgName", p.get("controlOrgName"), "companyId", p.get("companyId"),
                "companyName", p.get("companyName"), "perStatus", "1", "addDate", now().substring(0, 10));
        db.getAsJsonArray("dispatchers").add(d);
        return msg("0", "添加成功");
    }

    static Object addRating(Map<String, String> p) {
        if (empty(p.get("describe"))) return msg("400", "请填写评价内容");
        String status = "停用".equals(p.get("status")) ? "停用" : "启用"; // the label the form sends and the list shows
        db.getAsJsonArray("ratings").add(obj("id", nextId("ra"), "describe", p.get("describe"), "status", status,
                "sort", String.valueOf(all("ratings").size() + 1), "startDate", now().substring(0, 10), "endDate", "", "edition", "1"));
        return msg("0", "添加成功");
    }

    // ---------------------------------------------------------------- notices, feedback

    static Object noticeList(Map<String, String> p) {
        List<JsonObject> l = list(all("notices"), n -> contains(p.get("input"), s(n, "title") + s(n, "content")));
        l.sort(Comparator.comparing((JsonObject n) -> s(n, "createDate")).reversed());
        return ok("200", page(new ArrayList<>(l), p.get("pageNo")));
    }

    static JsonObject attachment(String id) {
        for (JsonObject n : all("notices"))
            for (JsonElement e : n.getAsJsonArray("fileList"))
                if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    static Object uploadFile(Map<String, String> p, Map<String, List<Part>> parts) {
        String code = p.get("code");
        List<Part> l = parts.getOrDefault("file", Collections.emptyList());
        if (empty(code)) return "fail";
        for (Part f : l) {
            String path = "/file/upload/" + code + "_" + (++seq) + "_" + f.filename.replaceAll("[^A-Za-z0-9._-]", "_");
            files.put(path, f.data);
            uploadsByCode.computeIfAbsent(code, k -> new ArrayList<>()).add(path);
        }
        return "success";
    }

    static Object addQuestion(Map<String, String> p) {
        if (byId("users", p.get("userId")) == null) return msg("400", "用户不存在");
        if (empty(p.get("content"))) return msg("400", "请填写反馈内容");
        JsonArray paths = new JsonArray();
        for (String f : uploadsByCode.getOrDefault(p.get("files"), Collections.emptyList())) paths.add(f);
        db.getAsJsonArray("questions").add(obj("id", nextId("q"), "userId", p.get("userId"), "type", p.get("type"),
                "content", p.get("content"), "files", paths, "createDate", now()));
        return msg("200", "提交成功，感谢您的反馈");
    }

    // ---------------------------------------------------------------- orders

    static Object addOrder(Map<String, String> p) {
        JsonObject u = byId("users", p.get("userId"));
        if (u == null) return msg("400", "用户不存在");
        if (empty(p.get("carType")) || empty(p.get("goTime")) || empty(p.get("destination"))) return msg("400", "请填写完整的用车信息");
        JsonObject approver = all("users").stream().filter(a -> a.has("approver") && a.get("approver").getAsBoolean()
                && "0".equals(s(a, "status")) && s(a, "uCompanyId").equals(s(u, "uCompanyId")) && !a.equals(u)).findFirst()
                .orElse(all("users").stream().filter(a -> a.has("admin") && a.get("admin").getAsBoolean()).findFirst().orElse(null));
        String date = now();
        JsonObject o = obj("id", nextId("o"), "orderNo", "YC" + date.replaceAll("\\D", "").substring(0, 8) + String.format("%04d", seq),
                "userId", s(u, "id"), "state", "10", "auditState", "1", "approverId", s(approver, "id"), "createDate", date, "remarks", "");
        for (String k : new String[]{"carType", "goTime", "backTime", "byAddress", "blat", "blng", "destination", "dlat", "dlng", "num", "reason", "isCar"})
            o.addProperty(k, p.getOrDefault(k, ""));
        JsonObject type = find("carTypes", "description", p.get("carType")); // a type sent by its name is stored by its value
        if (type != null) o.addProperty("carType", s(type, "value"));
        o.add("records", new JsonArray());
        record(o, "提交用车申请");
        db.getAsJsonArray("orders").add(o);
        if (approver != null) addTask(o, "1");
        return msg("200", "申请提交成功");
    }

    static Object orderList(Map<String, String> p) {
        Set<String> states = empty(p.get("states")) ? null : new HashSet<>(Arrays.asList(p.get("states").split(",")));
        List<JsonObject> l = list(all("orders"), o -> ("0".equals(p.get("type")) || s(o, "userId").equals(p.get("userId")))
                && (states == null || states.contains(s(o, "state"))) && orderMatches(p.get("input"), o));
        l.sort(Comparator.comparing((JsonObject o) -> s(o, "createDate")).reversed());
        return ok("200", page(l.stream().map(Server::orderView).collect(Collectors.toList()), p.get("pageNo")));
    }

    static Object auditList(Map<String, String> p) {
        String state = empty(p.get("state")) ? null : p.get("state");
        List<JsonObject> l = list(all("tasks"), t -> s(t, "userId").equals(p.get("userId"))
                && (state != null ? state.equals(s(t, "state")) : "1".equals(s(t, "state")) && "10".equals(s(byId("orders", s(t, "orderId")), "state")))
                && orderMatches(p.get("input"), byId("orders", s(t, "orderId"))));
        l.sort(Comparator.comparing((JsonObject t) -> s(byId("orders", s(t, "orderId")), "createDate")).reversed());
        List<JsonElement> items = l.stream().map(t -> (JsonElement) obj("id", s(t, "id"), "taskId", s(t, "orderId"), "state", s(t, "state"),
                "tdTask", orderView(byId("orders", s(t, "orderId"))))).collect(Collectors.toList());
        return ok("200", page(items, p.get("pageNo")));
    }

    static Object approval(Map<String, String> p) {
        JsonObject t = byId("tasks", p.get("taskLinkId")), o = byId("orders", p.get("orderId"));
        if (t == null || o == null || !s(t, "orderId").equals(s(o, "id"))) return msg("400", "审批任务不存在");
        if (!s(t, "userId").equals(p.get("userId"))) return msg("400", "无权审批该申请");
        if (!"1".equals(s(t, "state")) || !"10".equals(s(o, "state"))) return msg("400", "该申请已处理");
        if ("2".equals(p.get("state"))) return decide(o, t, true, "审批通过，待派车", "200");
        if ("3".equals(p.get("state"))) return decide(o, t, false, "驳回：" + p.getOrDefault("result", ""), "200");
        return msg("400", "未知审批结果");
    }

    static Object decide(JsonObject o, JsonObject t, boolean pass, String record, String code) {
        t.addProperty("state", "2");
        o.addProperty("auditState", pass ? "2" : "3");
        o.addProperty("state", pass ? "50" : "120");
        o.addProperty("approvalDate", now());
        if (pass && s(o, "dispatcherId").isEmpty()) {
            JsonObject u = user(o);
            JsonObject d = all("dispatchers").stream().filter(x -> s(x, "controlOrgId").equals(s(u, "uCompanyId"))).findFirst()
                    .orElse(all("dispatchers").isEmpty() ? null : all("dispatchers").get(0));
            o.addProperty("dispatcherId", s(d, "id"));
        }
        record(o, record);
        return msg(code, pass ? "审批通过" : "已驳回");
    }

    static JsonObject ownOrder(Map<String, String> p) {
        JsonObject o = byId("orders", p.get("orderId"));
        return o != null && s(o, "userId").equals(p.get("userId")) ? o : null;
    }

    static Object userStart(Map<String, String> p) {
        JsonObject o = ownOrder(p), d = byId("orders", p.get("orderId"));
        // the order's dispatcher starts the trip from the dispatch detail
        if (o == null && eq(byId("dispatchers", s(d, "dispatcherId")), "perNo", s(byId("users", p.get("userId")), "mobile"))) o = d;
        if (o == null) return msg("400", "订单不存在");
        if (!in(o, 60, 80)) return msg("400", "当前状态不能开始用车");
        return start(o, "200");
    }

    static Object start(JsonObject o, String code) {
        o.addProperty("state", "90");
        o.addProperty("startTime", now());
        record(o, "开始用车");
        return msg(code, "已开始用车");
    }

    static Object userEnd(Map<String, String> p) {
        JsonObject o = ownOrder(p);
        if (o == null) return msg("400", "订单不存在");
        if (!in(o, 90, 90)) return msg("400", "当前状态不能还车");
        return end(o, p.get("mileage"), null, "200");
    }

    static Object end(JsonObject o, String mileage, String driverPer, String code) {
        if (mileage != null && !mileage.matches("\\d+(\\.\\d+)?")) return msg("400", "请填写正确的里程");
        o.addProperty("state", "100");
        o.addProperty("endTime", now());
        o.addProperty("mileage", mileage == null ? "0" : mileage);
        if (driverPer != null) o.addProperty("driverPer", driverPer);
        record(o, "还车完成，里程" + s(o, "mileage") + "公里");
        return msg(code, "还车成功");
    }

    static Object userCancel(Map<String, String> p) {
        JsonObject o = ownOrder(p);
        if (o == null) return msg("400", "订单不存在");
        if (!in(o, 10, 80)) return msg("400", "当前状态不能撤回");
        o.addProperty("state", "170");
        record(o, "取消：" + p.getOrDefault("reason", ""));
        return msg("200", "已撤回");
    }

    static Object userScore(Map<String, String> p) {
        JsonObject o = ownOrder(p);
        if (o == null) return msg("400", "订单不存在");
        if (!in(o, 100, 100)) return msg("400", "该订单不能评价");
        int score = Integer.parseInt(p.getOrDefault("score", "0"));
        if (score < 1 || score > 5) return msg("400", "请选择评分");
        JsonObject sc = obj("score", String.valueOf(score), "content", p.getOrDefault("content", ""), "yDimension", p.getOrDefault("yDimension", ""),
                "nDimension", p.getOrDefault("nDimension", ""), "scoreTime", now());
        for (String f : new String[]{"goodFlag", "neatFlag", "smellFlag", "stableFlag"}) if (p.containsKey(f)) sc.addProperty(f, p.get(f));
        o.add("score", sc);
        o.addProperty("state", "110");
        record(o, "已评价");
        return msg("200", "评价成功");
    }

    static Object carPosition(Map<String, String> p) {
        JsonObject c = empty(p.get("macids")) ? null : find("cars", "equipmentCode", p.get("macids"));
        if (c == null || s(c, "lat").isEmpty()) return msg("400", "设备不存在");
        return ok("200", obj("lat", s(c, "lat"), "lng", s(c, "lng"), "direction", c.get("direction").getAsInt(),
                "online", 1, "speed", carBusy(c) ? 40 : 0, "stat", carBusy(c) ? 1 : 0));
    }

    static Object myDispatchList(Map<String, String> p) {
        JsonObject u = byId("users", p.get("userId"));
        if (u == null) return msg("400", "用户不存在");
        JsonArray a = new JsonArray();
        for (JsonObject o : all("orders")) {
            if (!eq(byId("dispatchers", s(o, "dispatcherId")), "perNo", s(u, "mobile")) || s(o, "carId").isEmpty() || !orderMatches(p.get("input"), o)) continue;
            JsonObject car = byId("cars", s(o, "carId")), d = byId("drivers", s(o, "driverId"));
            a.add(obj("id", s(o, "id"), "orderId", s(o, "id"), "startTime", s(o, "dispatchDate"), "uUser", obj("id", s(o, "userId"), "name", s(user(o), "name")),
                    "order", orderView(o), "carInfo", obj("id", s(car, "id"), "carPlate", s(car, "licensePlate"), "name", s(car, "brand")),
                    "driver", obj("id", s(d, "id"), "name", s(d, "name"), "mobile", s(d, "driverTelephone"))));
        }
        return ok("200", a);
    }

    /** The order as the list screens read it (MyApplyListBean). */
    static JsonObject orderView(JsonObject o) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"id", "orderNo", "state", "auditState", "createDate", "goTime", "backTime", "byAddress", "blat", "blng",
                "destination", "dlat", "dlng", "num", "reason", "remarks", "isCar", "carType", "mileage", "startTime", "endTime"})
            if (o.has(k)) v.add(k, o.get(k));
        JsonObject u = user(o);
        v.addProperty("updateDate", s(o, "createDate"));
        v.addProperty("userStartTime", s(o, "startTime"));
        v.addProperty("userEndTime", s(o, "endTime"));
        v.add("uUser", obj("id", s(u, "id"), "name", s(u, "name"), "loginName", s(u, "loginName"), "mobile", s(u, "mobile"), "sex", s(u, "sex"),
                "uCompanyId", s(u, "uCompanyId"), "uCompanyName", s(byId("orgs", s(u, "uCompanyId")), "orgName")));
        v.add("uCompany", obj("id", s(u, "uCompanyId"), "name", s(byId("orgs", s(u, "uCompanyId")), "orgName")));
        return v;
    }

    /** The order detail (ManagerOrderDetailBean). */
    static JsonObject orderDetail(JsonObject o) {
        JsonObject d = new JsonObject();
        d.add("order", orderView(o));
        if (!s(o, "carId").isEmpty()) {
            JsonObject car = byId("cars", s(o, "carId")), dr = byId("drivers", s(o, "driverId"));
            d.add("orderCar", obj("startTime", s(o, "startTime"), "endTime", s(o, "endTime"), "createDate", s(o, "dispatchDate"),
                    "carInfo", obj("id", s(car, "id"), "name", s(car, "brand"), "brand", s(car, "brand"), "carPlate", s(car, "licensePlate"),
                            "obd", s(car, "equipmentCode"), "lat", s(car, "lat"), "lng", s(car, "lng"), "seatNum", s(car, "rideNum")),
                    "carDriver", obj("id", s(dr, "id"), "name", s(dr, "name"), "mobile", s(dr, "driverTelephone"))));
        }
        JsonArray dims = new JsonArray();
        if (o.has("score")) {
            JsonObject sc = o.getAsJsonObject("score");
            d.add("orderScore", obj("orderId", s(o, "id"), "score", s(sc, "score"), "content", s(sc, "content"), "scoreTime", s(sc, "scoreTime"),
                    "goodFlag", s(sc, "goodFlag"), "neatFlag", s(sc, "neatFlag"), "smellFlag", s(sc, "smellFlag"), "stableFlag", s(sc, "stableFlag")));
            for (String[] yn : new String[][]{{"yDimension", "1"}, {"nDimension", "0"}})
                for (String id : s(sc, yn[0]).split(",")) {
                    JsonObject tip = byId("evaluateTips", id);
                    if (tip != null) dims.add(obj("orderId", s(o, "id"), "yesNo", yn[1], "orderEvaluate",
                            obj("id", id, "content", s(tip, "content"), "score", String.valueOf(tip.get("score").getAsInt()))));
                }
        }
        d.add("orderDimensionList", dims);
        JsonArray recs = new JsonArray();
        for (JsonElement r : o.getAsJsonArray("records"))
            recs.add(obj("orderId", s(o, "id"), "createDate", s(r.getAsJsonObject(), "createDate"), "description", s(r.getAsJsonObject(), "description")));
        d.add("orderRecordList", recs);
        return d;
    }

    static void record(JsonObject o, String description) {
        JsonArray old = o.getAsJsonArray("records"), recs = new JsonArray();
        recs.add(obj("createDate", now(), "description", description));
        recs.addAll(old);
        o.add("records", recs);
    }

    static void addTask(JsonObject o, String state) {
        db.getAsJsonArray("tasks").add(obj("id", "t" + s(o, "id"), "orderId", s(o, "id"), "userId", s(o, "approverId"), "state", state));
    }

    // ---------------------------------------------------------------- travel service flow (same orders, other view)

    static String applyStatus(JsonObject o) {
        int st = Integer.parseInt(s(o, "state"));
        if (st == 10) return "审核中";
        if (st >= 20 && st <= 50) return "已通过";
        if (st >= 60 && st <= 80) return "已派车";
        if (st == 90) return "待还车";
        if (st == 100 || st == 110) return "已还车";
        return st == 120 ? "已驳回" : st == 130 ? "已退回" : st == 170 ? "已撤销" : "已作废";
    }

    /** The order as the travel-service screens read it (CarApprovalListBean / ApprovalMessageBean / DispatchBean). */
    static JsonObject travelView(JsonObject o) {
        JsonObject u = user(o), a = byId("users", s(o, "approverId")), disp = byId("dispatchers", s(o, "dispatcherId"));
        JsonObject car = byId("cars", s(o, "carId")), dr = byId("drivers", s(o, "driverId")), cc = byId("carCompanies", s(o, "carCompanyId"));
        JsonObject type = find("carTypes", "value", s(o, "carType"));
        return obj("id", s(o, "id"), "applyId", s(o, "id"), "applyCode", s(o, "orderNo"), "perNo", s(u, "mobile"), "perName", s(u, "name"),
                "perNum", s(o, "num"), "orgId", s(u, "uCompanyId"), "orgName", s(byId("orgs", s(u, "uCompanyId")), "orgName"),
                "tripDate", s(o, "goTime"), "returnDate", s(o, "backTime"), "outPlace", s(o, "destination"), "cause", s(o, "reason"),
                "remarks", s(o, "remarks"), "vehicleType", type == null ? s(o, "carType") : s(type, "description"),
                "applyDate", s(o, "createDate"), "applyStatus", applyStatus(o), "approval", s(a, "name"), "approvalPerNo", s(a, "mobile"),
                "approvalDate", s(o, "approvalDate"), "servicePer", "", "servicePerNo", "",
                "dispatchPer", s(disp, "perName"), "dispatchPerNo", s(disp, "perNo"), "dispatchDate", s(o, "dispatchDate"),
                "companyId", s(o, "carCompanyId"), "companyName", s(cc, "companyName"), "brand", s(o, "brand"),
                "licensePlate", s(car, "licensePlate"), "driver", s(dr, "name"), "contact", s(dr, "driverTelephone"),
                "mileage", s(o, "mileage"), "driverPer", s(o, "driverPer"), "startDate", s(o, "startTime"), "outreturnDate", s(o, "endTime"), "chaochu", "");
    }

    static Object travelList(Map<String, String> p, Predicate<JsonObject> which) {
        List<JsonObject> l = list(all("orders"), which);
        l.sort(Comparator.comparing((JsonObject o) -> s(o, "createDate")).reversed());
        return ok("0", l.stream().map(Server::travelView).filter(v -> contains(p.get("input"),
                s(v, "perName") + s(v, "applyCode") + s(v, "outPlace") + s(v, "cause") + s(v, "vehicleType"))).collect(toArr()));
    }

    static Object rejectApproval(Map<String, String> p) {
        JsonObject o = byId("orders", p.get("id"));
        if (o == null || !in(o, 10, 10)) return msg("400", "该申请不在审核中");
        return decide(o, task(o), false, "驳回", "0");
    }

    static Object applyDispatchCar(Map<String, String> p) {
        JsonObject o = byId("orders", p.get("id"));
        if (o == null || !in(o, 10, 10)) return msg("400", "该申请不在审核中");
        if (empty(p.get("companyId")) || empty(p.get("dispatchPerNo"))) return msg("400", "请选择车辆和派车人");
        JsonObject d = find("dispatchers", "perNo", p.get("dispatchPerNo"));
        if (d == null) return msg("400", "派车人不存在");
        o.addProperty("dispatcherId", s(d, "id"));
        o.addProperty("brand", p.get("brand"));
        o.addProperty("carCompanyId", p.get("companyId"));
        return decide(o, task(o), true, "审批通过，派车人：" + s(d, "perName"), "0");
    }

    static JsonObject task(JsonObject o) {
        JsonObject t = find("tasks", "orderId", s(o, "id"));
        if (t == null) { addTask(o, "1"); t = find("tasks", "orderId", s(o, "id")); }
        return t;
    }

    static Object travelCancel(Map<String, String> p) {
        JsonObject o = byId("orders", p.get("id"));
        if (o == null || !in(o, 10, 10)) return msg("400", "该申请不能撤销");
        o.addProperty("state", "170");
        record(o, "撤销申请");
        return msg("0", "撤销成功");
    }

    static Object startUse(Map<String, String> p) {
        JsonObject o = byId("orders", p.get("id"));
        if (o == null || !in(o, 60, 80)) return msg("400", "当前状态不能开始用车");
        return start(o, "0");
    }

    static Object travelReturn(Map<String, String> p) {
        JsonObject o = byId("orders", p.get("id"));
        if (o == null || !in(o, 90, 90)) return msg("400", "当前状态不能还车");
        if (empty(p.get("mileage"))) return msg("400", "请填写里程");
        return end(o, p.get("mileage"), p.get("driverPer"), "0");
    }

    static Object selectCarList(Map<String, String> p) {
        JsonArray groups = new JsonArray();
        for (JsonObject cc : all("carCompanies")) {
            JsonArray veh = new JsonArray();
            all("cars").stream().filter(c -> s(c, "companyId").equals(s(cc, "id")) && (empty(p.get("vehicleType")) || s(c, "vehicleType").equals(p.get("vehicleType"))))
                    .map(c -> s(c, "brand")).distinct().forEach(b -> veh.add(obj("brand", b, "isSelect", false)));
            if (veh.size() > 0) groups.add(obj("companyId", s(cc, "id"), "companyName", s(cc, "companyName"), "isSelect", false, "veh", veh));
        }
        return ok("0", groups);
    }

    static Object plateList(Map<String, String> p) {
        return ok("0", list(all("cars"), c -> (empty(p.get("companyId")) || s(c, "companyId").equals(p.get("companyId")))
                && (empty(p.get("brand")) || s(c, "brand").equals(p.get("brand")))
                && (empty(p.get("vehicleType")) || s(c, "vehicleType").equals(p.get("vehicleType"))) && !carBusy(c))
                .stream().map(c -> obj("licensePlate", s(c, "licensePlate"), "driver", s(byId("drivers", s(c, "driverId")), "name"),
                        "driverTelephone", s(byId("drivers", s(c, "driverId")), "driverTelephone"))).collect(toArr()));
    }

    static Object dispatchCar(Map<String, String> p) {
        JsonObject o = byId("orders", p.get("id"));
        if (o == null || !in(o, 20, 50)) return msg("400", "该申请不在待派车状态");
        JsonObject car = find("cars", "licensePlate", p.get("licensePlate"));
        if (car == null) return msg("400", "请选择车辆");
        if (carBusy(car)) return msg("400", "该车辆正在执行任务");
        JsonObject d = find("drivers", "name", p.get("driver"));
        if (d == null) d = byId("drivers", s(car, "driverId"));
        o.addProperty("carId", s(car, "id"));
        o.addProperty("driverId", s(d, "id"));
        o.addProperty("brand", s(car, "brand"));
        o.addProperty("carCompanyId", s(car, "companyId"));
        o.addProperty("dispatchDate", now());
        if (!empty(p.get("remarks"))) o.addProperty("remarks", p.get("remarks"));
        o.addProperty("state", "80");
        record(o, "已派车：" + s(car, "licensePlate") + " " + s(d, "name"));
        return msg("0", "派车成功");
    }

    // ---------------------------------------------------------------- vehicles, drivers, violations, statistics

    static boolean carBusy(JsonObject c) {
        return all("orders").stream().anyMatch(o -> s(o, "carId").equals(s(c, "id")) && in(o, 60, 90));
    }

    static JsonObject carView(JsonObject c) {
        JsonObject v = c.deepCopy(), cc = byId("carCompanies", s(c, "companyId")), d = byId("drivers", s(c, "driverId"));
        v.addProperty("companyName", s(cc, "companyName"));
        v.addProperty("orgId", s(cc, "orgId"));
        v.addProperty("orgName", s(cc, "orgName"));
        v.addProperty("driver", s(d, "name"));
        v.addProperty("driverTelephone", c.has("driverTelephone") ? s(c, "driverTelephone") : s(d, "driverTelephone"));
        v.addProperty("status", carBusy(c) ? "行驶中" : "停止"); // shown as is; the app greens only 行驶中
        v.addProperty("dynamic", carBusy(c) ? "1" : "0");
        v.addProperty("num", s(c, "rideNum"));
        v.addProperty("addDate", s(c, "registerDate"));
        return v;
    }

    static JsonObject driverView(JsonObject d) {
        JsonObject v = d.deepCopy();
        v.addProperty("companyName", s(byId("carCompanies", s(d, "companyId")), "companyName"));
        return v;
    }

    static Object addCar(Map<String, String> p) {
        String plate = p.get("licensePlate");
        if (empty(plate) || empty(p.get("brand")) || empty(p.get("companyId"))) return msg("400", "请填写完整的车辆信息");
        if (find("cars", "licensePlate", plate) != null) return msg("400", "该车牌已存在");
        JsonObject d = find("drivers", "name", p.get("driver"));
        JsonObject c = obj("id", nextId("v"), "licensePlate", plate, "brand", p.get("brand"), "vehicleType", p.get("vehicleType"),
                "type", p.get("type"), "companyId", p.get("companyId"), "driverId", s(d, "id"), "driverTelephone", p.get("driverTelephone"), "equipmentCode", p.getOrDefault("equipmentCode", ""),
                "lat", "", "lng", "", "direction", 0, "rideNum", p.get("rideNum"), "frame", p.get("frame"), "engine", p.get("engine"),
                "mileage", p.get("mileage"), "maintain", p.get("maintain"), "registerDate", p.get("registerDate"),
                "effectiveDate", p.get("effectiveDate"), "annualCheck", "1");
        db.getAsJsonArray("cars").add(c);
        return msg("0", "添加成功");
    }

    static JsonArray locationCars(Predicate<JsonObject> which) {
        JsonArray a = new JsonArray();
        for (JsonObject cc : all("carCompanies")) {
            JsonArray cars = list(all("cars"), c -> s(c, "companyId").equals(s(cc, "id")) && which.test(c)).stream().map(Server::carView).collect(toArr());
            a.add(obj("id", s(cc, "id"), "orgId", s(cc, "orgId"), "orgName", s(cc, "orgName"), "companyName", s(cc, "companyName"),
                    "addDate", s(cc, "addDate"), "children", cars));
        }
        return a;
    }

    static Object violations(Map<String, String> p) {
        String plate = p.getOrDefault("lsprefix", "") + p.getOrDefault("lsnum", "");
        JsonObject car = find("cars", "licensePlate", plate);
        if (car == null) return ok("0", obj("status", "201", "msg", "没有找到该车辆"));
        if (!s(car, "frame").endsWith(p.getOrDefault("frameno", "-")) || !s(car, "engine").endsWith(p.getOrDefault("engineno", "-")))
            return ok("0", obj("status", "202", "msg", "车架号或发动机号不正确"));
        JsonArray l = list(all("violations"), v -> s(v, "licensePlate").equals(plate)).stream().collect(toArr());
        return ok("0", obj("status", "0", "msg", "ok", "result", obj("lsprefix", p.get("lsprefix"), "lsnum", p.get("lsnum"), "carorg", p.get("carorg"), "list", l)));
    }

    static Object evaluationStatistics() {
        // one row per stored rating (its score, content and date), with the average of its car's ratings
        JsonArray a = new JsonArray();
        List<JsonObject> rated = list(all("orders"), o -> o.has("score") && !s(o, "carId").isEmpty());
        rated.sort(Comparator.comparing((JsonObject o) -> s(o.getAsJsonObject("score"), "scoreTime")).reversed());
        for (JsonObject o : rated) {
            JsonObject c = byId("cars", s(o, "carId")), sc = o.getAsJsonObject("score");
            double avg = list(rated, r -> s(r, "carId").equals(s(o, "carId"))).stream()
                    .mapToInt(r -> Integer.parseInt(s(r.getAsJsonObject("score"), "score"))).average().orElse(0);
            a.add(obj("id", s(o, "id"), "licensePlate", s(c, "licensePlate"), "driver", s(byId("drivers", s(o, "driverId")), "name"),
                    "companyName", s(byId("carCompanies", s(c, "companyId")), "companyName"), "score", s(sc, "score"),
                    "scoavg", Math.round(avg * 10) / 10.0, "date", s(sc, "scoreTime"), "describe", s(sc, "content"),
                    "apply_id", s(o, "id"), "driveout_id", s(o, "id"), "score_id", s(o, "id")));
        }
        return ok("0", a);
    }

    static JsonArray vehicleTypes() {
        JsonArray a = new JsonArray();
        for (JsonObject t : all("carTypes"))
            a.add(obj("id", s(t, "value"), "key", s(t, "value"), "name", s(t, "description"), "describe", s(t, "description"),
                    "type", "vehicle_type", "sort", s(t, "value"), "num", String.valueOf(all("cars").stream().filter(c -> s(c, "vehicleType").equals(s(t, "description"))).count())));
        return a;
    }

    // ---------------------------------------------------------------- files made here

    static byte[] tripSheet(JsonObject o) {
        JsonObject u = user(o), car = byId("cars", s(o, "carId")), d = byId("drivers", s(o, "driverId"));
        JsonObject type = find("carTypes", "value", s(o, "carType"));
        return pdf(Arrays.asList("行程单 Trip sheet", "Order No: " + s(o, "orderNo"), "申请人: " + s(u, "name") + " " + s(u, "mobile"),
                "车型: " + s(type, "description"), "出发地: " + s(o, "byAddress"), "目的地: " + s(o, "destination"),
                "出行时间: " + s(o, "goTime"), "开始用车: " + s(o, "startTime"), "还车时间: " + s(o, "endTime"),
                "车辆: " + s(car, "licensePlate") + " " + s(car, "brand"), "司机: " + s(d, "name") + " " + s(d, "driverTelephone"),
                "Mileage: " + s(o, "mileage") + " km", "事由: " + s(o, "reason")));
    }

    /** A one-page PDF; ASCII lines in Helvetica, others in the STSong-Light CJK font. */
    static byte[] pdf(List<String> lines) {
        StringBuilder content = new StringBuilder("BT\n");
        int y = 800;
        for (String line : lines) {
            boolean ascii = line.chars().allMatch(ch -> ch < 128);
            content.append(ascii ? "/F1 12 Tf\n" : "/F2 12 Tf\n").append("1 0 0 1 50 ").append(y).append(" Tm\n");
            if (ascii) content.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj\n");
            else {
                content.append('<');
                for (byte b : line.getBytes(StandardCharsets.UTF_16BE)) content.append(String.format("%02X", b));
                content.append("> Tj\n");
            }
            y -= 22;
        }
        content.append("ET\n");
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R /F2 6 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "endstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UTF16-H /DescendantFonts [7 0 R] >>",
                "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 4 >> /FontDescriptor 8 0 R >>",
                "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    static byte[] png(String seed) {
        BufferedImage img = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x3A7BD5 ^ (seed.hashCode() & 0x3F3F3F)));
        g.fillRect(0, 0, 160, 100);
        g.setColor(Color.WHITE);
        g.fillRoundRect(30, 40, 100, 30, 10, 10);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- small helpers

    static JsonObject ok(String code, JsonElement data) { return ok(code, data, "操作成功"); }

    static JsonObject ok(String code, JsonElement data, String message) {
        JsonObject r = msg(code, message);
        r.add("data", data);
        return r;
    }

    static JsonObject msg(String code, String message) { return obj("result", code, "message", message); }

    static JsonObject page(List<? extends JsonElement> l, String pageNo) {
        int n = 1;
        try { n = Math.max(1, Integer.parseInt(pageNo)); } catch (Exception ignored) { }
        JsonArray a = new JsonArray();
        l.stream().skip((long) (n - 1) * PAGE_SIZE).limit(PAGE_SIZE).forEach(a::add);
        return obj("pageNo", n, "pageSize", PAGE_SIZE, "count", l.size(), "list", a);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v == null) continue;
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    static List<JsonObject> all(String coll) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(coll)) l.add(e.getAsJsonObject());
        return l;
    }

    static List<JsonObject> list(List<JsonObject> l, Predicate<JsonObject> p) { return l.stream().filter(p).collect(Collectors.toList()); }

    static Collector<JsonElement, JsonArray, JsonArray> toArr() {
        return Collector.of(JsonArray::new, JsonArray::add, (a, b) -> { a.addAll(b); return a; });
    }

    static JsonObject find(String coll, String key, String value) {
        if (value == null) return null;
        return all(coll).stream().filter(o -> value.equals(s(o, key))).findFirst().orElse(null);
    }

    static JsonObject byId(String coll, String id) { return find(coll, "id", id); }

    static JsonObject user(JsonObject order) { return byId("users", s(order, "userId")); }

    static String s(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : o.get(k).toString();
    }

    static boolean eq(JsonObject o, String k, String v) { return o != null && v != null && v.equals(s(o, k)); }

    static boolean in(JsonObject o, int lo, int hi) {
        int st = Integer.parseInt(s(o, "state"));
        return st >= lo && st <= hi;
    }

    static int level(JsonObject org) {
        int n = 0;
        for (JsonObject o = org; o != null && !"0".equals(s(o, "superiorId")); o = byId("orgs", s(o, "superiorId"))) n++;
        return n;
    }

    static boolean contains(String keyword, String text) { return empty(keyword) || text.contains(keyword.trim()); }
    static boolean orderMatches(String keyword, JsonObject o) { return contains(keyword, s(o, "orderNo") + s(o, "reason") + s(o, "destination") + s(user(o), "name")); }

    static boolean empty(String v) { return v == null || v.trim().isEmpty(); }

    static String nextId(String prefix) { return prefix + (++seq); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
}
