// Stand-in for the shop's servers: languages, sign-up, sign-in, OTP, profile, addresses and preferred shops.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;

final class Accounts extends Api {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Map<String, Handler> r) {
        r.put("Locales/ListOfLanguage", q -> languages(q.p("DefaultLanguage"), q.p("LanguageDate")));
        r.put("Locales/ListOfContentByLocale", q -> languages(q.p("LocaleCode"), ""));
        r.put("Registration/NewLoginValidation", Accounts::login);
        r.put("Registration/LoginReturn", Accounts::loginReturnCall);
        r.put("Registration/RegistrationSearch", Accounts::registrationSearch);
        r.put("Registration/SendOTP", q -> sendOtp(q, false));
        r.put("ManageCustomers/qrlinkotp", q -> sendOtp(q, true));
        r.put("Registration/ConfirmOTP", Accounts::confirmOtp);
        r.put("Registration/ForgotPassword", Accounts::forgotPassword);
        r.put("Registration/ChangePassword", Accounts::changePassword);
        r.put("ManageCustomers/AddNewCustomer", Accounts::addCustomer);
        r.put("ManageCustomers/IsUniqueCustomerID", q -> usernameTaken(q.p("NewCustomerID"), q.p("ShopSK"), "")
                ? flat(false, "username_exists") : flat(true, "Username_Available"));
        r.put("ManageCustomers/RemoveCustomerDeviceData", Accounts::removeDevice);
        r.put("ManageCustomers/UpdateImage", Accounts::updateImage);
        r.put("Customer/DeleteAccount", Accounts::deleteAccount);
        r.put("Customer/GetProfilePageOptions", Accounts::profileOptions);
        r.put("ManageCustomers/SendTermsPrivacyEmail", Accounts::termsMail);
        r.put("ManageCustomers/CustNotifSoundUpdate", Accounts::notificationSound);
        r.put("ManageCustomers/SetSpeedLimit", Accounts::setSpeedLimit);
        r.put("ManageCustomers/ManageCustomerAddresses", Accounts::saveAddress);
        r.put("ManageCustomers/GetCustomerAddressList", q -> addresses(q.p("CustomerSK")));
        r.put("ManageCustomers/RemoveCustomerAddressbySK", q -> removed("addresses", q.p("CustomerAddressSK"), "Delete"));
        r.put("ManageCustomers/PreferredLocation", Accounts::setPreferred);
        r.put("ManageShops/ListOfShopAndBranches", Accounts::shopsAndBranches);
        r.put("Shop/ShopListbyRefferalCode", Accounts::shopsByReferral);
        r.put("NotificationLogs/GetNotificationLogCount", Accounts::notificationCount);
        r.put("app/version", q -> {
            JsonObject o = ok("");
            JsonObject v = new JsonObject();
            v.addProperty("LiveVersion", str(settings(""), "AppVersion"));
            o.add("AppVersion", v);
            return o;
        });
    }

    /** The shop's existing customers named in the seed (registered or not), with their vehicles and notifications, go into the store. */
    static void loadSeedCustomers() {
        for (JsonObject c : list(seedArr("customers"))) {
            JsonObject rec = copy(c);
            JsonArray vehicles = arr(rec, "Vehicles"), notes = arr(rec, "Notifications");
            rec.remove("Vehicles");
            rec.remove("Notifications");
            newCustomer(rec);
            for (JsonObject n : list(notes)) {
                JsonObject note = copy(n);
                note.addProperty("CustomerSK", str(rec, "CustomerSK"));
                db.add("notifications", "NotificationLogSK", note);
            }
            for (JsonObject v : list(vehicles)) {
                JsonObject veh = copy(v);
                veh.addProperty("CustomerSK", str(rec, "CustomerSK"));
                Vehicles.complete(veh);
                db.add("vehicles", "CustomerVehicleSK", veh);
            }
        }
    }

    private static String newCustomer(JsonObject c) {
        String sk = db.add("customers", "CustomerSK", c);
        if (empty(str(c, "CustomerID"))) c.addProperty("CustomerID", str(settings(str(c, "ShopSK")), "UNIQUE_PREFIX") + sk);
        if (empty(str(c, "RefferalCode"))) c.addProperty("RefferalCode", "R" + sk);
        if (empty(str(c, "IsOTPVerified"))) c.addProperty("IsOTPVerified", "N");
        touch(c);
        return sk;
    }

    static void touch(JsonObject c) {
        c.addProperty("Modified_Date", now());
    }

    // ---- languages ---------------------------------------------------------------------------

    /** Labels of a locale: the default language's, overlaid by the locale's own. */
    static JsonObject labels(String locale) {
        JsonObject all = seedObj("labels");
        JsonObject out = copy(obj(all, str(seed, "DefaultLanguage")));
        merge(out, obj(all, locale));
        return out;
    }

    /** A label's words in the shop's default language, for answers the app shows as they come. */
    static String words(String key) {
        return str(labels(str(seed, "DefaultLanguage")), key);
    }

    static String supportedLocale(String wanted) {
        for (JsonObject l : list(seedArr("languages"))) if (str(l, "code").equalsIgnoreCase(wanted)) return str(l, "code");
        return str(seed, "DefaultLanguage");
    }

    private static JsonObject languages(String wanted, String languageDate) {
        String locale = supportedLocale(wanted);
        JsonObject conf = seedObj("languageSettings");
        JsonObject o = ok("");
        merge(o, conf, "LanguageDate");
        addLabels(o, locale);
        o.addProperty("IsLangaugeChanged", !str(conf, "LanguageDate").equals(languageDate));
        o.add("Language", seedArr("languages"));
        return o;
    }

    private static void addLabels(JsonObject o, String locale) {
        JsonObject labels = labels(locale);
        o.addProperty("LanguageLabelsAndroid", labels.toString());
        labels.addProperty("LanguageDate", str(seedObj("languageSettings"), "LanguageDate"));
        o.add("LanguageLabels", labels);
        o.addProperty("SelectedLanguage", locale);
    }

    // ---- sign in -----------------------------------------------------------------------------

    /** The LoginReturn part of sign-in answers: the shop's app settings and the customer's data. */
    static JsonObject loginReturn(JsonObject c, String shopSk) {
        if (c != null) shopSk = str(c, "ShopSK");
        JsonObject shop = shopOrDefault(shopSk);
        shopSk = str(shop, "ShopSK");
        JsonObject lr = settings(shopSk);
        lr.addProperty("ShopSK", shopSk);
        lr.addProperty("ShopName", str(shop, "ShopName"));
        lr.addProperty("Logo", str(shop, "Logo"));
        lr.addProperty("ParentShopSK", str(shop, "ParentShopSK"));
        lr.addProperty("ShopcountryCode", str(shop, "countryCode"));
        lr.addProperty("IAmMobileMechanic", str(shop, "IAmMobileMechanic"));
        lr.addProperty("IsSingleShop", seedArr("shops").size() == 1 ? "1" : "0");
        lr.addProperty("CustomerCount", "1");
        if (c == null) {
            lr.addProperty("CustomerSK", "0");
            lr.addProperty("IsOTPVerified", "Y");
            lr.addProperty("PreferredLocation", shopSk);
            return lr;
        }
        for (String k : new String[]{"CustomerSK", "CustomerID", "FirstName", "LastName", "EmailID", "MobileNo",
                "countryCode", "ProfileImage", "IsOTPVerified", "PreferredLocation", "Modified_Date"}) {
            lr.addProperty(k, str(c, k));
        }
        lr.addProperty("CountryCode", str(c, "countryCode"));
        if (!empty(str(c, "LocaleCode"))) lr.addProperty("LocaleCode", str(c, "LocaleCode"));
        List<JsonObject> vehicles = db.where("vehicles", "CustomerSK", str(c, "CustomerSK"));
        if (!vehicles.isEmpty() && !none(str(vehicles.get(0), "BTGroupSK"))) {
            lr.addProperty("BTGroupSK", num(str(vehicles.get(0), "BTGroupSK")));
        }
        return lr;
    }

    private static JsonElement login(Req q) {
        JsonObject b = q.body;
        String shopSk = defaultShop();
        if ("1".equals(str(b, "SkipLogin"))) {
            JsonObject o = reply("SUCCESS", "");
            o.add("LoginReturn", loginReturn(null, shopSk));
            return o;
        }
        String user = str(b, "UserName"), password = str(b, "Password"), wanted = str(b, "CustomerSK");
        List<JsonObject> found = db.find("customers", c -> !empty(user)
                && (str(c, "UserName").equalsIgnoreCase(user) || str(c, "MobileNo").equals(user))
                && !empty(str(c, "Password")) && str(c, "Password").equals(password)
                && (none(wanted) || str(c, "CustomerSK").equals(wanted)));
        if (found.isEmpty()) return fail("incorrect_login");
        JsonObject o = reply("SUCCESS", "");
        if (found.size() == 1) {
            JsonObject c = found.get(0);
            JsonArray signedOut = arr(c, "SignedOutDevices");
            signedOut.remove(p(str(obj(b, "DeviceData"), "DeviceID")));
            c.add("SignedOutDevices", signedOut);
            o.add("LoginReturn", loginReturn(c, shopSk));
            return o;
        }
        JsonObject lr = loginReturn(null, shopSk);
        lr.addProperty("CustomerSK", "");
        lr.addProperty("CustomerCount", String.valueOf(found.size()));
        lr.addProperty("EmailID", str(found.get(0), "EmailID"));
        JsonArray shops = new JsonArray();
        for (JsonObject c : found) shops.add(customerAtShop(c));
        lr.add("CustomerList", shops);
        o.add("LoginReturn", lr);
        return o;
    }

    /** One row of a "which shop are you?" list. */
    private static JsonObject customerAtShop(JsonObject c) {
        JsonObject shop = shopOrDefault(str(c, "ShopSK"));
        JsonObject row = pick(c, "CustomerSK", "EmailID", "MobileNo", "countryCode", "ShopSK");
        row.addProperty("CustomerName", str(c, "FirstName") + " " + str(c, "LastName"));
        row.addProperty("ShopName", str(shop, "ShopName"));
        row.addProperty("Address", str(shop, "Address"));
        row.addProperty("Logo", str(shop, "Logo"));
        row.addProperty("ProfileImage", str(c, "ProfileImage"));
        row.addProperty("AllowSMS", empty(str(c, "MobileNo")) ? "N" : "Y");
        return row;
    }

    private static String defaultShop() {
        return str(seed, "DefaultShopSK");
    }

    /** Registration/LoginReturn: the stored session of a customer; SIGNOUT once it is gone. */
    private static JsonElement loginReturnCall(Req q) {
        String sk = q.p("CustomerSK");
        if (none(sk)) {
            JsonObject o = ok("");
            o.add("LoginReturn", loginReturn(null, q.p("ShopSK")));
            return o;
        }
        JsonObject c = customer(sk);
        if (c == null || empty(str(c, "Password")) || arr(c, "SignedOutDevices").contains(p(q.p("DeviceID")))) {
            return reply("SIGNOUT", "logout_stmt");
        }
        JsonObject o = ok("");
        o.add("LoginReturn", loginReturn(c, ""));
        return o;
    }

    private static boolean usernameTaken(String user, String shopSk, String exceptCustomer) {
        String parent = str(shopOrDefault(shopSk), "ParentShopSK");
        return !empty(user) && !db.find("customers", c -> str(c, "UserName").equalsIgnoreCase(user.trim())
                && !empty(str(c, "Password")) && !str(c, "CustomerSK").equals(exceptCustomer)
                && str(shopOrDefault(str(c, "ShopSK")), "ParentShopSK").equals(parent)).isEmpty();
    }

    // ---- sign up -----------------------------------------------------------------------------

    /** Registration/RegistrationSearch: finds an existing shop customer by last name and vehicle. */
    private static JsonElement registrationSearch(Req q) {
        String last = q.p("lastname"), type = q.p("VehicleParamType"), value = q.p("VehicleParamValue");
        String field = type.toUpperCase().startsWith("VIN") ? "VIN" : "LicencePlateNo";
        String wanted = value.replace(" ", "");
        JsonArray rows = new JsonArray();
        boolean registered = false;
        for (JsonObject v : db.find("vehicles", v -> !wanted.isEmpty()
                && str(v, field).replace(" ", "").equalsIgnoreCase(wanted))) {
            JsonObject c = customer(str(v, "CustomerSK"));
            if (c == null || !str(c, "LastName").equalsIgnoreCase(last)) continue;
            if (!empty(str(c, "Password"))) {
                registered = true;
                continue;
            }
            JsonObject shop = shopOrDefault(str(c, "ShopSK"));
            JsonObject row = pick(c, "CustomerSK", "FirstName", "LastName", "EmailID", "MobileNo", "countryCode",
                    "UserName", "HomePhoneNo", "ShopSK");
            merge(row, pick(v, "VIN", "LicencePlateNo", "EngineNo", "Color", "VehicleSK", "VehiclePicture"));
            row.addProperty("ShopName", str(shop, "ShopName"));
            row.addProperty("Address", str(shop, "Address"));
            row.addProperty("Logo", str(shop, "Logo"));
            row.addProperty("ShopcountryCode", str(shop, "countryCode"));
            row.addProperty("TermsURL", str(shop, "TermsURL"));
            row.addProperty("PolicyURL", str(shop, "PrivacyURL"));
            rows.add(row);
        }
        if (rows.size() == 0) return fail(registered ? "You_already_registered_with_us" : "we_did_not_find_you");
        JsonObject o = ok("customer_approved");
        o.add("RegisterData", rows);
        return o;
    }

    /** ManageCustomers/AddNewCustomer: a new customer (and the vehicle, when one is named). */
    private static JsonElement addCustomer(Req q) {
        JsonObject d = obj(q.body, "CustomerDetails");
        JsonObject reply = reply("FAILED", "customer_add_failed");
        if (empty(str(d, "UserName")) || empty(str(d, "Password")) || empty(str(d, "MobileNo"))) {
            reply.addProperty("CustomerSK", "");
            return reply;
        }
        String shopSk = shop(str(d, "ShopSK")) != null ? str(d, "ShopSK") : defaultShop();
        if (usernameTaken(str(d, "UserName"), shopSk, "")) return fail("Username_already_exists");
        JsonObject c = pick(d, "FirstName", "LastName", "MobileNo", "EmailID", "countryCode", "UserName",
                "Password", "RefferedBy", "DateCreated");
        c.addProperty("ShopSK", shopSk);
        c.addProperty("ProfileImage", BackendStub.saveUpload(str(d, "ImageData"), "jpg"));
        String sk = newCustomer(c);
        JsonObject v = obj(q.body, "CustomerVehicle");
        if (!empty(str(v, "VIN")) || !empty(str(v, "LicencePlateNo")) || !none(str(v, "VehicleSK"))) {
            JsonObject veh = pick(v, "VehicleSK", "VIN", "Make", "ModelYear", "ModelName", "ModelTrim", "LicencePlateNo", "Color");
            veh.addProperty("CustomerSK", sk);
            veh.addProperty("VehiclePicture", BackendStub.saveUpload(str(v, "VehicleImageData"), "jpg"));
            Vehicles.complete(veh);
            db.add("vehicles", "CustomerVehicleSK", veh);
        }
        JsonObject o = ok("customer_added");
        o.addProperty("CustomerSK", sk);
        return o;
    }

    // ---- one-time passwords ------------------------------------------------------------------

    /** Registration/SendOTP and ManageCustomers/qrlinkotp: a new code per request, "sent" to the log. */
    private static JsonElement sendOtp(Req q, boolean qr) {
        JsonObject c = customer(q.p("CustomerSK"));
        if (c == null) return reply("INVALID", "customer_not_found");
        String mobile = !empty(q.p("NewMobileNo")) ? q.p("NewMobileNo") : str(c, "MobileNo");
        String mail = !empty(q.p("EmailAddress")) ? q.p("EmailAddress") : str(c, "EmailID");
        if (empty(mobile) && empty(mail)) return reply("INVALID", "Mobile_not_registered");
        String code = String.format("%04d", RANDOM.nextInt(10000));
        JsonObject otp = new JsonObject();
        otp.addProperty("CustomerSK", str(c, "CustomerSK"));
        otp.addProperty("OTP", code);
        db.add("otps", "CustomerSK", otp);
        String country = !empty(q.p("countryCode")) ? q.p("countryCode") : str(c, "countryCode");
        BackendStub.log("OTP " + code + " for " + str(c, "CustomerSK") + " sent by SMS to " + (country + " " + mobile).trim());
        if (!empty(mail)) BackendStub.log("MAIL to " + mail + ": one-time PIN " + code);
        JsonObject o = ok("otp_success");
        o.addProperty("Mobile", mobile);
        o.addProperty("Autoload", "0");
        if (qr) {
            o.addProperty("CountryCode", country);
            o.addProperty("EmailID", mail);
            o.addProperty("UserName", str(c, "UserName"));
        }
        return o;
    }

    /** Registration/ConfirmOTP: the last code sent to the customer, good once; sets sign-in details given. */
    private static JsonElement confirmOtp(Req q) {
        String sk = q.p("CustomerSK");
        JsonObject c = customer(sk);
        JsonObject otp = db.get("otps", sk);
        if (c == null || otp == null || !str(otp, "OTP").equals(q.p("OTP"))) return flat(false, "incorrect_pin");
        String user = q.p("UserName"), password = q.p("Password");
        boolean renamed = !empty(user) && !user.equalsIgnoreCase(str(c, "UserName"));
        if (renamed && usernameTaken(user, str(c, "ShopSK"), sk)) return flat(false, "Username_already_exists");
        db.remove("otps", sk);
        if (!empty(user)) c.addProperty("UserName", user);
        if (!empty(password)) c.addProperty("Password", password);
        c.addProperty("IsOTPVerified", "Y");
        touch(c);
        return flat(true, "otp_success");
    }

    // ---- passwords ---------------------------------------------------------------------------

    private static JsonElement forgotPassword(Req q) {
        String user = q.p("UserName"), wanted = q.p("CustomerSK");
        List<JsonObject> found = db.find("customers", c -> !empty(str(c, "Password"))
                && (none(wanted) ? !empty(user) && (str(c, "UserName").equalsIgnoreCase(user)
                || str(c, "EmailID").equalsIgnoreCase(user) || str(c, "MobileNo").equals(user))
                : str(c, "CustomerSK").equals(wanted)));
        if (found.isEmpty()) return fail("customer_not_found");
        JsonObject fp = new JsonObject();
        JsonObject o = ok("pwd_send_to_you");
        if (found.size() > 1) {
            fp.addProperty("CustomerCount", "2");
            JsonArray rows = new JsonArray();
            for (JsonObject c : found) rows.add(customerAtShop(c));
            fp.add("CustomerList", rows);
        } else {
            JsonObject c = found.get(0);
            String text = "your user name is " + str(c, "UserName") + " and your password is " + str(c, "Password");
            if (!empty(str(c, "EmailID"))) BackendStub.log("MAIL to " + str(c, "EmailID") + ": " + text);
            else BackendStub.log("SMS to " + str(c, "MobileNo") + ": " + text);
            fp.addProperty("CustomerCount", "1");
            fp.addProperty("Status", "1");
        }
        o.add("ForgotPassword", fp);
        return o;
    }

    private static JsonElement changePassword(Req q) {
        JsonObject c = customer(q.p("CustomerSK"));
        if (c == null || !str(c, "Password").equals(q.p("OldPassword"))) return flat(false, "passwrod_incorrect");
        if (q.p("NewPassword").length() < 6) return flat(false, "password_minimum");
        c.addProperty("Password", q.p("NewPassword"));
        touch(c);
        return flat(true, "password_updated");
    }

    // ---- profile -----------------------------------------------------------------------------

    private static JsonElement removeDevice(Req q) {
        JsonObject c = customer(q.p("CustomerSK"));
        if (c == null) return flat(false, "customer_not_found");
        JsonArray signedOut = arr(c, "SignedOutDevices");
        if (!signedOut.contains(p(q.p("DeviceID")))) signedOut.add(q.p("DeviceID"));
        c.add("SignedOutDevices", signedOut);
        return flat(true, "logout_stmt");
    }

    private static JsonElement updateImage(Req q) {
        JsonObject c = customer(q.p("CustomerSK"));
        String link = BackendStub.saveUpload(q.p("ImageData"), "jpg");
        if (c == null || link.isEmpty()) return fail("upload_failed");
        c.addProperty("ProfileImage", link);
        touch(c);
        JsonObject o = ok("profile_updated");
        o.addProperty("Image", link);
        return o;
    }

    private static JsonElement deleteAccount(Req q) {
        String sk = q.p("CustomerSK");
        if (db.remove("customers", sk) == null) return flat(false, "customer_not_found");
        for (String kind : new String[]{"vehicles", "addresses", "appointments", "fuel", "trips", "towing", "chat", "notifications"}) {
            db.removeWhere(kind, o -> str(o, "CustomerSK").equals(sk));
        }
        return flat(true, "Delete");
    }

    private static JsonElement profileOptions(Req q) {
        JsonObject c = customer(q.p("CustomerSK"));
        JsonObject conf = settings(c == null ? q.p("ShopSK") : str(c, "ShopSK"));
        JsonArray options = new JsonArray();
        for (JsonObject opt : list(seedArr("profileOptions"))) {
            if (c == null && "N".equals(str(opt, "ForGuest"))) continue;
            JsonObject row = pick(opt, "OptCode", "Title", "URL");
            // the sound option carries the customer's chosen notification sound
            if ("NOITFSOUND".equals(str(opt, "OptCode"))) row.addProperty("URL", sound(c));
            JsonObject value = new JsonObject();
            value.addProperty("AppName", str(conf, "AppName"));
            value.addProperty("AppCurrentVersion", str(conf, "AppVersion"));
            value.addProperty("ProfileImage", c == null ? "" : str(c, "ProfileImage"));
            value.addProperty("CustomerName", c == null ? "" : str(c, "FirstName") + " " + str(c, "LastName"));
            row.add("Value", value);
            options.add(row);
        }
        JsonObject o = ok("profile_retrived_success");
        o.addProperty("IntegrationType", str(seedObj("languageSettings"), "IntegrationType"));
        o.add("ProfileOptions", options);
        return o;
    }

    private static JsonElement termsMail(Req q) {
        String to = q.p("Email");
        if (!to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return flat(false, "email_sent_failed");
        JsonObject shop = shopOrDefault(q.p("ShopSK"));
        boolean privacy = "2".equals(q.p("Type"));
        BackendStub.log("MAIL to " + to + ": " + (privacy ? "privacy policy " + str(shop, "PrivacyURL")
                : "terms of use " + str(shop, "TermsURL")) + " for " + q.p("Name") + " from " + str(shop, "ShopName"));
        return flat(true, "email_sent_success");
    }

    private static JsonElement notificationSound(Req q) {
        JsonObject c = customer(q.p("CustomerSK"));
        if (c == null) return fail("customer_not_found");
        c.addProperty("NotifSoundName", q.p("SoundName"));
        JsonObject o = ok("profile_updated");
        o.addProperty("NotifSoundName", q.p("SoundName"));
        return o;
    }

    private static JsonElement setSpeedLimit(Req q) {
        JsonObject c = customer(q.p("CustomerSK"));
        if (c == null) return fail("customer_not_found");
        JsonObject limit = pick(q.body, "SpeedLimitType", "SpeedLimitMPH", "SpeedLimitPercent");
        c.add("SpeedLimit", limit);
        JsonObject o = ok("profile_updated");
        o.add("SpeedLimit", limit);
        return o;
    }

    // ---- addresses ---------------------------------------------------------------------------

    private static JsonElement saveAddress(Req q) {
        if (customer(q.p("CustomerSK")) == null) return fail("customer_not_found");
        JsonObject a = pick(q.body, "CustomerAddressSK", "Address", "Landmark", "HouseNo", "Street", "City", "State",
                "Zipcode", "Country", "AddressType", "CustomerSK", "Coordinates");
        JsonObject old = db.get("addresses", str(a, "CustomerAddressSK"));
        if (old != null) {
            merge(old, a);
        } else {
            a.remove("CustomerAddressSK");
            db.add("addresses", "CustomerAddressSK", a);
        }
        return addresses(q.p("CustomerSK"));
    }

    private static JsonElement addresses(String customerSk) {
        JsonObject o = ok("");
        o.add("CustomerAddressList", toArray(db.where("addresses", "CustomerSK", customerSk)));
        return o;
    }

    // ---- shops -------------------------------------------------------------------------------

    /** ManageShops/ListOfShopAndBranches: the parent shop's branches, the customer's preferred marked. */
    private static JsonElement shopsAndBranches(Req q) {
        JsonObject c = customer(q.p("CustomerSK"));
        String preferred = c == null ? "" : str(c, "PreferredLocation");
        String type = q.p("VehicleType");
        JsonArray rows = new JsonArray();
        for (JsonObject s : list(seedArr("shops"))) {
            if (!none(type) && s.has("VehicleTypes") && !arr(s, "VehicleTypes").contains(p(type))) continue;
            JsonObject row = copy(s);
            row.remove("Settings");
            JsonObject conf = settings(str(s, "ShopSK"));
            for (String k : new String[]{"ShowTime", "ShowOffer", "ShowComment", "ShowOdometer", "StartDay"}) {
                row.addProperty(k.equals("StartDay") ? "Day" : k, str(conf, k));
            }
            row.addProperty("IsPreferredLocation", java.util.Arrays.asList(preferred.split(",")).contains(str(s, "ShopSK")) ? "1" : "0");
            String shopSk = str(s, "ShopSK");
            row.addProperty("UnReadAMM", String.valueOf(c == null ? 0 : db.find("chat", m -> str(m, "CustomerSK").equals(str(c, "CustomerSK"))
                    && str(m, "ShopSK").equals(shopSk) && "SHOP".equals(str(m, "FromType")) && "N".equals(str(m, "IsRead"))).size()));
            row.addProperty("OfferCount", String.valueOf(Service.offers(shopSk).size()));
            rows.add(row);
        }
        JsonObject o = ok("");
        o.add("ShopAndBranchList", rows);
        o.addProperty("PreferredLocation", preferred);
        return o;
    }

    private static JsonElement setPreferred(Req q) {
        JsonObject c = customer(q.p("CustomerSK"));
        // one shop or several, as a comma list: "691,692"
        String[] shops = q.p("PreferredLocation").split(",");
        for (String sk : shops) if (shop(sk) == null) c = null;
        if (c == null) return flat(false, "preferred_location_failed");
        c.addProperty("PreferredLocation", q.p("PreferredLocation"));
        touch(c);
        JsonObject o = flat(true, "preferred_location_success");
        o.addProperty("ShopAddress", str(shop(shops[0]), "Address"));
        return o;
    }

    /** Shop/ShopListbyRefferalCode: the branches to register at, and who referred, when a code is given. */
    private static JsonElement shopsByReferral(Req q) {
        JsonObject o = ok("");
        JsonArray rows = new JsonArray();
        for (JsonObject s : list(seedArr("shops"))) rows.add(pick(s, "ShopSK", "ShopName", "Address", "Logo", "countryCode"));
        o.add("ShopList", rows);
        String code = q.p("RefferalCode");
        List<JsonObject> referrer = db.find("customers", c -> !empty(code) && str(c, "RefferalCode").equalsIgnoreCase(code));
        if (!referrer.isEmpty()) {
            JsonObject c = referrer.get(0), shop = shopOrDefault(str(c, "ShopSK"));
            JsonObject d = pick(c, "CustomerSK", "RefferalCode", "ShopSK");
            merge(d, pick(shop, "ShopName", "Address", "ParentShopSK", "Logo", "countryCode"));
            o.add("CustomerDetails", d);
        }
        o.addProperty("ShowStatus", referrer.isEmpty() ? "0" : "1");
        o.add("VehicleColors", seedArr("vehicleColors"));
        return o;
    }

    /** The customer's notification sound: the one chosen, else the shop's default. */
    private static String sound(JsonObject c) {
        if (c == null) return "";
        return empty(str(c, "NotifSoundName")) ? str(settings(str(c, "ShopSK")), "NotifSoundName") : str(c, "NotifSoundName");
    }

    /** NotificationLogs/GetNotificationLogCount: unread count plus what the dashboard refreshes. */
    private static JsonElement notificationCount(Req q) {
        JsonObject c = customer(q.p("CustomerSK"));
        String shopSk = c == null ? defaultShop() : str(c, "ShopSK");
        JsonObject o = ok("");
        addLabels(o, supportedLocale(q.p("LocaleCode")));
        o.add("BodyTypeGroup", seedArr("bodyTypeGroups"));
        o.add("VehicleColors", seedArr("vehicleColors"));
        JsonObject limit = c != null && c.has("SpeedLimit") ? obj(c, "SpeedLimit") : copy(seedObj("speedLimit"));
        o.add("SpeedLimit", limit);
        o.addProperty("Count", String.valueOf(c == null ? 0
                : db.find("notifications", n -> str(n, "CustomerSK").equals(str(c, "CustomerSK")) && !"Y".equals(str(n, "IsRead"))).size()));
        JsonObject lr = loginReturn(c, shopSk);
        lr.addProperty("Status", c != null && str(c, "Modified_Date").compareTo(q.p("LastReturnDate")) > 0);
        o.add("LoginReturn", lr);
        JsonArray shops = seedArr("shops");
        o.addProperty("LocationCount", String.valueOf(shops.size()));
        o.addProperty("LocationSK", shops.size() == 1 ? str(shops.get(0).getAsJsonObject(), "ShopSK") : "");
        o.addProperty("GMapKey", "");
        o.addProperty("IntegrationType", str(seedObj("languageSettings"), "IntegrationType"));
        o.addProperty("GoogleReview", str(shopOrDefault(shopSk), "GoogleReview"));
        o.addProperty("NotifSoundName", sound(c));
        return o;
    }
}
