// Stand-in for the shop's servers: opening hours, appointments, offers, job packages, quotes, payments, chat and notification logs.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Maps each service path the app calls to a handler that answers from the seed settings and the
 * in-memory db, and writes status, payment, rating and chat fields onto the stored records. Free
 * times are built from the seed's opening hours in steps of MinPerAppointment minutes (at least
 * 5). A time stays free while fewer open appointments hold it than the shop's NoOfServiceLanes, or
 * than one when an advisor's RecId is given. Status changes go through status(), which stamps the
 * time and adds a notification line, and chat goes through addMessage(), which threads by customer
 * and shop and adds a notification for messages not sent by the customer. Card charges fail until
 * paymentsApproved is set, and the "stub/" routes let a test act as the shop's staff.
 */
final class Service extends Api {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String DAY = "yyyy-MM-dd", MINUTE = "yyyy-MM-dd HH:mm";
    /** Set by a test (BackendStub.approvePayments) to let card charges through; charges fail otherwise. */
    static volatile boolean paymentsApproved;

    static void register(Map<String, Handler> r) {
        r.put("ShopOpeningHours/GetShopOpenHoursWithAddress", Service::openingHours);
        r.put("Appointments/GetAppointmentDatesList", Service::dates);
        r.put("Appointments/GetAppointmentHoursList", Service::hours);
        r.put("Appointments/GetServiceAdvisorAvailability", Service::advisors);
        r.put("Appointments/AddAppointment", q -> book(q, null));
        r.put("Appointments/ModifyAppointment", q -> book(q, db.get("appointments", q.p("AppointmentSK"))));
        r.put("Appointments/CancelAppointment", Service::cancel);
        r.put("Appointments/AppointmentsOfACustomer", Service::appointments);
        r.put("Appointments/GetAppointmentBySK", q -> {
            JsonObject a = db.get("appointments", q.p("AppointmentSK"));
            if (a == null) return fail("no_appointment");
            JsonObject o = ok("Success");
            o.add("AppointmentData", row(a));
            return o;
        });
        r.put("Appointments/AppointmentForVehicle", q -> {
            JsonObject o = ok("Success");
            JsonArray rows = new JsonArray();
            for (JsonObject a : db.where("appointments", "CustomerVehicleSK", q.p("CustomerVehicleSK"))) rows.add(row(a));
            o.add("VehicleAppointmentList", rows);
            return o;
        });
        r.put("Customer/AppRating", Service::rate);
        r.put("Jobs/GetJobAndPackageData", q -> {
            JsonObject o = ok("Success");
            o.addProperty("AllowMultipleJobs", !"N".equals(str(settings(q.p("ShopSK")), "AllowMultipleJobs")));
            o.add("JobAndPackDetails", filter(seedArr("jobs"), j -> matches(j, "ShopSK", q.p("ShopSK"))
                    && matches(j, "BTGroupSK", none(q.p("VehicleType")) ? "" : q.p("VehicleType"))
                    && (none(q.p("JobType")) || "BOTH".equalsIgnoreCase(q.p("JobType")) || str(j, "JobType").equalsIgnoreCase(q.p("JobType")))));
            return o;
        });
        r.put("Offers/ListOfOffers", Service::offerList);
        r.put("Offers/GetOffers", q -> {
            Date day = parseAny(q.p("Date"), str(settings(q.p("ShopSK")), "DateDisplayFormat"), DAY);
            JsonObject o = ok("Success");
            o.add("OffersList", toArray(validOffers(q.p("ShopSK"), day == null ? new Date() : day)));
            return o;
        });
        r.put("ChatMessages/PreviewJobDetails", Service::quote);
        r.put("ChatMessages/SendJobApprovalToShop", Service::answerQuote);
        r.put("Customer/GetApprovalAppointmentsbyCustomerSK", Service::waitingForApproval);
        r.put("Customer/CustomerStatusApproval", q -> {
            JsonObject a = db.get("appointments", q.p("AppointmentSK"));
            if (a == null || !str(a, "CustomerSK").equals(q.p("CustomerSK")) || !"WFUA".equals(str(a, "StatusCode"))) {
                return flat(false, "cust_status_approve_failed");
            }
            status(a, "WIP");
            return flat(true, "customer_approved");
        });
        r.put("ManageCustomers/CreatePaymentIntent", Service::paymentIntent);
        r.put("ManageCustomers/StripeCards", q -> {
            JsonObject a = db.get("appointments", q.p("AppointmentSK"));
            JsonObject o = a == null ? fail("some_went_wrong") : ok("Success");
            o.add("CardDetails", a == null ? new JsonArray() : arr(customer(str(a, "CustomerSK")), "Cards"));
            o.addProperty("ClientSecret", a == null ? "" : str(a, "ClientSecret"));
            return o;
        });
        r.put("Appointments/UpdatePaymentStatus", Service::paymentStatus);
        r.put("ManageCustomers/ManagePaypalBraintree", Service::braintree);
        r.put("ChatMessages/GetMessages", Service::messages);
        r.put("ChatMessages/AddChatMessage", Service::sendMessage);
        r.put("NotificationLogs/GetListOfNotificationLogsLabel", q -> {
            JsonObject o = ok("Success");
            List<JsonObject> logs = db.where("notifications", "CustomerSK", q.p("CustomerSK"));
            JsonArray rows = new JsonArray();
            for (int i = logs.size() - 1; i >= 0; i--) rows.add(logs.get(i).deepCopy());
            for (JsonObject n : logs) n.addProperty("IsRead", "Y");
            o.add("ListOfNotificationLogs", rows);
            return o;
        });
        // the shop's side: what a shop's staff would enter in their own system
        r.put("stub/AddQuote", Service::addQuote);
        r.put("stub/AddShopMessage", q -> {
            if (customer(q.p("CustomerSK")) == null || empty(q.p("Message"))) return fail("chat_add_failed");
            JsonObject m = pick(q.body, "CustomerSK", "ShopSK", "Message");
            m.addProperty("FromType", "SHOP");
            m.addProperty("FromSK", q.p("ShopSK"));
            m.addProperty("ByName", str(shop(q.p("ShopSK")), "ShopName"));
            m.addProperty("FileType", "MSG");
            addMessage(m);
            return ok("Success");
        });
        r.put("stub/SetAppointmentStatus", q -> {
            JsonObject a = db.get("appointments", q.p("AppointmentSK"));
            if (a == null) return fail("no_appointment");
            if (!empty(q.p("PaymentAmount"))) a.addProperty("PaymentAmount", q.p("PaymentAmount"));
            status(a, q.p("StatusCode"));
            return ok("Success");
        });
    }

    // ---- hours and free slots ----------------------------------------------------------------

    private static JsonElement openingHours(Req q) {
        JsonObject shop = shopOrDefault(q.p("ShopSK"));
        String shopSk = str(shop, "ShopSK");
        JsonObject o = ok("Success");
        o.addProperty("StartDay", str(settings(shopSk), "StartDay"));
        o.addProperty("IAmMobileMechanic", str(shop, "IAmMobileMechanic"));
        JsonArray rows = new JsonArray();
        for (JsonObject h : list(filter(seedArr("openingHours"), h -> str(h, "ShopSK").equals(shopSk)))) {
            h.addProperty("ShopName", str(shop, "ShopName"));
            rows.add(h);
        }
        o.add("ShopOpeningHoursList", rows);
        JsonObject address = copy(obj(shop, "Addresses"));
        address.addProperty("ShopName", str(shop, "ShopName"));
        o.add("Addresses", address);
        return o;
    }

    /** The appointment times of a shop on a day, "HH:mm", from its opening hours. */
    private static List<String> slots(String shopSk, Date day) {
        List<String> out = new ArrayList<>();
        String weekday = fmt("EEEE", day);
        int step = Math.max(5, (int) num(str(settings(shopSk), "MinPerAppointment")));
        for (JsonObject h : list(seedArr("openingHours"))) {
            if (!str(h, "ShopSK").equals(shopSk) || !str(h, "Day").equalsIgnoreCase(weekday) || "Y".equals(str(h, "IsClosed"))) continue;
            Date from = parseAny(str(h, "FromTime"), "hh:mm a", "HH:mm"), to = parseAny(str(h, "ToTime"), "hh:mm a", "HH:mm");
            if (from == null || to == null) continue;
            for (long t = from.getTime(); t + step * 60000L <= to.getTime(); t += step * 60000L) out.add(fmt("HH:mm", new Date(t)));
        }
        return out;
    }

    /** Whether one more appointment fits at a shop's slot (and, with an advisor, at the advisor's). */
    private static boolean free(String shopSk, String start, String recId, JsonObject except) {
        Date when = parse(MINUTE, start);
        if (when == null || when.before(new Date())) return false;
        int lanes = Math.max(1, (int) num(str(settings(shopSk), "NoOfServiceLanes")));
        List<JsonObject> taken = db.find("appointments", a -> a != except && open(a) && str(a, "ShopSK").equals(shopSk)
                && str(a, "Start").equals(start) && (empty(recId) || str(a, "RecId").equals(recId)));
        return taken.size() < (empty(recId) ? lanes : 1);
    }

    /** A day the app names, in the shop's display format or the server's own. */
    private static Date day(String text, String shopSk) {
        String t = text.length() > 10 && text.charAt(4) == '-' ? text.substring(0, 10) : text;
        return parseAny(t, str(settings(shopSk), "DateDisplayFormat"), DAY);
    }

    private static JsonElement dates(Req q) {
        String shopSk = str(shopOrDefault(q.p("ShopSK")), "ShopSK");
        int days = Math.max(1, (int) num(str(settings(shopSk), "BookingDays")));
        JsonArray rows = new JsonArray();
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        for (int i = 0; i < days; i++) {
            String dayText = fmt(DAY, cal.getTime());
            boolean any = false;
            for (String s : slots(shopSk, cal.getTime())) any |= free(shopSk, dayText + " " + s, "", null);
            JsonObject row = new JsonObject();
            row.addProperty("Date", dayText);
            row.addProperty("IsAvailable", any ? "1" : "0");
            rows.add(row);
            cal.add(Calendar.DATE, 1);
        }
        JsonObject o = ok("Success");
        o.add("AppointmentDates", rows);
        return o;
    }

    private static JsonArray hourRows(String shopSk, Date day, String recId) {
        JsonArray rows = new JsonArray();
        String time = str(settings(shopSk), "TimeDisplayFormat");
        for (String s : slots(shopSk, day)) {
            JsonObject row = new JsonObject();
            row.addProperty("Hour", fmt(time, parse("HH:mm", s)));
            row.addProperty("IsAvailable", free(shopSk, fmt(DAY, day) + " " + s, recId, null) ? "1" : "0");
            rows.add(row);
        }
        return rows;
    }

    private static JsonElement hours(Req q) {
        String shopSk = str(shopOrDefault(q.p("ShopSK")), "ShopSK");
        Date day = day(q.p("CurrentDate"), shopSk);
        if (day == null) return fail("Select_appint_Date");
        JsonArray rows = hourRows(shopSk, day, q.p("RecId"));
        if (rows.size() == 0) return fail("Shop_is_Closed_on_this_Date");
        JsonObject o = ok("Success");
        o.addProperty("OfferAvailable", validOffers(shopSk, day).isEmpty() ? "0" : "1");
        o.add("AppointmentHours", rows);
        return o;
    }

    private static JsonElement advisors(Req q) {
        String shopSk = str(shopOrDefault(q.p("ShopSK")), "ShopSK");
        Date day = day(!empty(q.p("SelectedDate")) ? q.p("SelectedDate") : q.p("CurrentDate"), shopSk);
        if (day == null) return fail("Select_appint_Date");
        JsonArray rows = new JsonArray();
        for (JsonObject a : list(filter(seedArr("serviceAdvisors"), a -> str(a, "ShopSK").equals(shopSk)))) {
            a.remove("ShopSK");
            a.add("hour", hourRows(shopSk, day, str(a, "RecId")));
            rows.add(a);
        }
        JsonObject o = ok("Success");
        o.addProperty("OfferAvailable", validOffers(shopSk, day).isEmpty() ? "0" : "1");
        o.add("ServiceAdvisor", rows);
        return o;
    }

    // ---- appointments ------------------------------------------------------------------------

    static boolean open(JsonObject a) {
        String s = str(a, "StatusCode");
        return !s.equals("DLVD") && !s.equals("CNLD");
    }

    private static void status(JsonObject a, String code) {
        a.addProperty("StatusCode", code);
        a.addProperty("StatusModifiedDate", now());
        note(a, "APPVST", code, str(a, "AppointmentSK"));
        // a delivered visit asks its customer for a rating
        if ("DLVD".equals(code)) note(a, "RATEAPPVST", "rate_us", str(a, "AppointmentSK"));
    }

    /** A line in the customer's notification log about an appointment; returns it. */
    private static JsonObject note(JsonObject a, String type, String title, String typeSk) {
        JsonObject n = new JsonObject();
        n.addProperty("CustomerSK", str(a, "CustomerSK"));
        n.addProperty("ShopSK", str(a, "ShopSK"));
        n.addProperty("NotificationType", type);
        n.addProperty("Title", title);
        n.addProperty("Description", str(a, "AppointmentID") + " " + str(db.get("vehicles", str(a, "CustomerVehicleSK")), "LicencePlateNo"));
        n.addProperty("AppointmentSK", str(a, "AppointmentSK"));
        n.addProperty("CustomerVehicleSK", str(a, "CustomerVehicleSK"));
        n.addProperty("TypeSK", typeSk);
        // who it is from, as the log shows it ("XXXX" in a chat note's label is the shop's name)
        String shopName = str(shop(str(a, "ShopSK")), "ShopName");
        n.addProperty("Information", "ASKM".equals(type) ? "msg_from" : shopName);
        n.addProperty("ReplaceText", shopName);
        n.addProperty("DateCreated", now());
        n.addProperty("UTCDate", fmt("yyyy-MM-dd'T'HH:mm:ss", new Date()));
        n.addProperty("IsRead", "N");
        db.add("notifications", "NotificationLogSK", n);
        return n;
    }

    /** Appointments/AddAppointment, and ModifyAppointment when an appointment is given. */
    private static JsonElement book(Req q, JsonObject old) {
        boolean modify = q.path.endsWith("ModifyAppointment");
        String failed = modify ? "appointment_update_failed" : "appointmentfailure";
        JsonObject c = customer(q.p("CustomerSK"));
        JsonObject v = db.get("vehicles", q.p("VehicleSK"));
        if (c == null || v == null || !str(v, "CustomerSK").equals(str(c, "CustomerSK"))) return answer(modify, false, failed);
        if (modify && (old == null || !str(old, "CustomerSK").equals(str(c, "CustomerSK")))) return answer(true, false, failed);
        if (modify && !("BKD".equals(str(old, "StatusCode")) || "PND".equals(str(old, "StatusCode")))) return answer(true, false, "cant_edit_appoint");
        String shopSk = str(shopOrDefault(q.p("ShopSK")), "ShopSK");
        for (JsonObject other : db.where("appointments", "CustomerVehicleSK", str(v, "CustomerVehicleSK"))) {
            if (other != old && open(other)) {
                JsonObject o = reply("Already", "appointment_already");
                return modify ? o.getAsJsonObject("ServerMsg") : o;
            }
        }
        JsonObject conf = settings(shopSk);
        String dateTime = q.p("DateTime");
        Date when = parseAny(dateTime, str(conf, "DateDisplayFormat") + " " + str(conf, "TimeDisplayFormat"), str(conf, "DateTimeDisplayFormat"));
        boolean timed = when != null;
        if (!timed) when = day(dateTime, shopSk);
        if (when == null) return answer(modify, false, "Select_appint_Date");
        String start = fmt(timed ? MINUTE : DAY, when);
        if (timed && (!slots(shopSk, when).contains(fmt("HH:mm", when)) || !free(shopSk, start, q.p("RecId"), old))) {
            return answer(modify, false, "date_already_full");
        }
        if (!timed && fmt(DAY, when).compareTo(fmt(DAY, new Date())) < 0) return answer(modify, false, "datenotavailable");
        JsonObject a = old != null ? old : new JsonObject();
        a.addProperty("CustomerSK", str(c, "CustomerSK"));
        a.addProperty("CustomerVehicleSK", str(v, "CustomerVehicleSK"));
        a.addProperty("ShopSK", shopSk);
        a.addProperty("Start", start);
        merge(a, pick(q.body, "Comments", "OdometerReading", "RecId", "ReceiverCode", "ReceivingName", "CustomerAddressSK", "ShopCustomOptions"));
        String offer = q.p("OfferSK");
        a.addProperty("OfferSK", "");
        a.addProperty("OfferCode", "");
        for (JsonObject o : validOffers(shopSk, when)) {
            if (str(o, "OfferSK").equals(offer)) {
                a.addProperty("OfferSK", offer);
                a.addProperty("OfferCode", str(o, "OfferCode"));
            }
        }
        JsonArray jobs = new JsonArray();
        for (JsonObject w : list(arr(q.body, "Workdescription"))) {
            JsonObject job = new JsonObject();
            job.addProperty("JobSK", first(w, "JobSK", "Id", "id", "ID"));
            job.addProperty("JobName", first(w, "JobName", "Description", "description", "Name", "name"));
            job.addProperty("JobType", first(w, "JobType", "jobType", "Type"));
            job.addProperty("AppointmentJobSK", String.valueOf(jobs.size() + 1));
            jobs.add(job);
        }
        a.add("AppJobEntry", jobs);
        if (old == null) {
            a.addProperty("StatusCode", str(conf, "NewAppointmentStatus"));
            a.addProperty("DateCreated", now());
            db.add("appointments", "AppointmentSK", a);
            a.addProperty("AppointmentID", str(conf, "UNIQUE_PREFIX") + "A" + str(a, "AppointmentSK"));
            note(a, "APPVST", str(a, "StatusCode"), str(a, "AppointmentSK"));
        }
        if (modify) return flat(true, "apt_updated_suss");
        JsonObject o = ok("booksucess");
        o.addProperty("PreferredLocation", !empty(str(c, "PreferredLocation")) ? str(c, "PreferredLocation") : shopSk);
        o.addProperty("ShopAddress", str(shop(shopSk), "Address"));
        o.addProperty("AppointmentID", str(a, "AppointmentID"));
        return o;
    }

    private static JsonObject answer(boolean flat, boolean success, String display) {
        return flat ? flat(success, display) : success ? ok(display) : fail(display);
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) if (!empty(str(o, k))) return str(o, k);
        return "";
    }

    private static JsonElement cancel(Req q) {
        JsonObject a = db.get("appointments", q.p("AppointmentSK"));
        if (a == null || !str(a, "CustomerSK").equals(q.p("CustomerSK"))) return flat(false, "appointment_cancel_no_permission");
        if (!open(a)) return flat(false, "appointment_cancel_failed");
        a.addProperty("Remarks", q.p("Reason"));
        if (!empty(q.p("Comments"))) a.addProperty("Comments", q.p("Comments"));
        status(a, "CNLD");
        return flat(true, "Cancelled_Successfully");
    }

    /** Appointments/AppointmentsOfACustomer: filtered by status (ACTV, DLVD, CNLD, MISSED) and vehicle type. */
    private static JsonElement appointments(Req q) {
        String status = q.p("Status"), type = q.p("VehicleType"), today = fmt(DAY, new Date());
        JsonObject c = customer(q.p("CustomerSK"));
        JsonObject conf = settings(c == null ? q.p("ShopSK") : str(c, "ShopSK"));
        JsonArray rows = new JsonArray();
        for (JsonObject a : db.where("appointments", "CustomerSK", q.p("CustomerSK"))) {
            boolean missed = open(a) && str(a, "Start").substring(0, 10).compareTo(today) < 0;
            String s = str(a, "StatusCode");
            boolean wanted = empty(status) || status.equals("ACTV") && open(a) && !missed || status.equals("MISSED") && missed
                    || status.equals(s);
            JsonObject v = db.get("vehicles", str(a, "CustomerVehicleSK"));
            if (wanted && (none(type) || v != null && str(v, "BTGroupSK").equals(type))) rows.add(row(a));
        }
        JsonObject o = ok("Success");
        for (String k : new String[]{"ShowServiceAdvisor", "ShowOdometer", "ShowOffer", "ShowShopOption", "StartDay"}) o.addProperty(k, str(conf, k));
        o.add("VehicleAppointmentList", rows);
        o.add("CancelReason", seedArr("cancelReasons"));
        return o;
    }

    /** One appointment as the screens read it: with its vehicle, shop, status, jobs and payment. */
    static JsonObject row(JsonObject a) {
        JsonObject out = copy(a);
        out.remove("Start");
        JsonObject v = db.get("vehicles", str(a, "CustomerVehicleSK"));
        if (v != null) {
            merge(out, pick(v, "VehicleSK", "Make", "ModelName", "ModelYear", "ModelTrim", "LicencePlateNo", "VIN",
                    "VehiclePicture", "NextServiceDate", "AnnualInspectionDate"));
            out.addProperty("BTGroupSK", num(str(v, "BTGroupSK")));
        }
        String shopSk = str(a, "ShopSK");
        JsonObject shop = shopOrDefault(shopSk), conf = settings(shopSk);
        out.addProperty("Shop", str(shop, "ShopName"));
        out.addProperty("ShopName", str(shop, "ShopName"));
        out.addProperty("Logo", str(shop, "Logo"));
        out.addProperty("ParentShopSK", str(shop, "ParentShopSK"));
        out.addProperty("IAmMobileMechanic", str(shop, "IAmMobileMechanic"));
        out.addProperty("GoogleReview", str(shop, "GoogleReview"));
        for (String k : new String[]{"ShowTime", "ShowComment", "ShowOdometer", "ShowOffer"}) out.addProperty(k, str(conf, k));
        JsonArray options = new JsonArray();
        List<String> chosen = List.of(str(a, "ShopCustomOptions").split(","));
        for (JsonObject opt : list(arr(shop, "ShopCustomOptions"))) {
            JsonObject o = copy(opt);
            o.addProperty("IsEnabled", chosen.contains(str(opt, "ShopToolsSK")) ? 1 : 0);
            options.add(o);
        }
        out.add("ShopCustomOptions", options);
        String code = str(a, "StatusCode");
        out.addProperty("StatusDesc", Accounts.words(code));
        JsonObject colors = obj(seedObj("statusColors"), code);
        out.addProperty("AppointmentColor", str(colors, "AppointmentColor"));
        out.addProperty("AppointmentTextColor", str(colors, "AppointmentTextColor"));
        String start = str(a, "Start");
        boolean timed = start.length() > 10;
        Date when = parse(timed ? MINUTE : DAY, start);
        int minutes = Math.max(5, (int) num(str(conf, "MinPerAppointment")));
        Date end = new Date(when.getTime() + minutes * 60000L);
        String utc = str(conf, "And_DateTimeUTCFormat");
        out.addProperty("AppointmentDate", fmt(str(conf, "DateDisplayFormat"), when));
        out.addProperty("AppointmentTime", timed ? fmt(str(conf, "TimeDisplayFormat"), when) : "");
        out.addProperty("AppointmentDateTime", fmt(str(conf, "DateTimeDisplayFormat"), when));
        out.addProperty("FormatDate", fmt(str(conf, "DateDisplayFormat"), when));
        out.addProperty("AppointmentTHTime", fmt(utc, when));
        out.addProperty("AppointmentTHEndTime", fmt(utc, end));
        out.addProperty("AppointmentUTCTime", fmt(utc, when));
        out.addProperty("AppointmentUTCEndTime", fmt(utc, end));
        out.addProperty("BookedBy", "Customer");
        out.addProperty("UserCreatedType", "C");
        out.addProperty("UserCreated", str(a, "CustomerSK"));
        JsonObject address = db.get("addresses", str(a, "CustomerAddressSK"));
        if (address != null) out.add("CustomerAddress", copy(address));
        double amount = dbl(str(a, "PaymentAmount"));
        out.addProperty("PaymentAmount", String.format("%.2f", amount));
        out.addProperty("CurrencyCode", str(conf, "CurrencyCode"));
        out.addProperty("CurrencySymbol", str(conf, "CurrencySymbol"));
        out.addProperty("PayType", str(conf, "PayType"));
        out.addProperty("StripePublishableKey", str(conf, "StripePublishableKey"));
        out.addProperty("ShowPaymentOption", amount > 0 && !"Success".equalsIgnoreCase(str(a, "PaymentStatus")) ? "1" : "0");
        return out;
    }

    private static JsonElement rate(Req q) {
        JsonObject a = db.get("appointments", q.p("AppointmentSK"));
        if (a == null || !str(a, "CustomerSK").equals(q.p("CustomerSK"))) return flat(false, "some_went_wrong");
        int stars = (int) num(q.p("Rating"));
        if (stars < 1 || stars > 5) return flat(false, "provide_rating");
        a.addProperty("Rating", String.valueOf(stars));
        a.addProperty("RatingComments", q.p("Comments"));
        // the rating screen shows this message as it comes: the words, not the label key
        return flat(true, Accounts.words("rate_success"));
    }

    // ---- offers ------------------------------------------------------------------------------

    /** The shop's offers that run on the day given (ValidFrom..ValidTill, yyyy-MM-dd). */
    static List<JsonObject> validOffers(String shopSk, Date day) {
        String d = fmt(DAY, day);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(seedArr("offers"))) {
            if (matches(o, "ShopSK", shopSk) && !"N".equals(str(o, "IsActive")) && str(o, "ValidFrom").compareTo(d) <= 0
                    && (empty(str(o, "ValidTill")) || str(o, "ValidTill").compareTo(d) >= 0)) out.add(copy(o));
        }
        return out;
    }

    static List<JsonObject> offers(String shopSk) {
        return validOffers(shopSk, new Date());
    }

    /** Offers/ListOfOffers: the dashboard's offers, tools and referral text. */
    private static JsonElement offerList(Req q) {
        JsonObject c = customer(q.p("CustomerSK"));
        String shopSk = c != null ? str(c, "ShopSK") : str(shopOrDefault(q.p("ShopSK")), "ShopSK");
        JsonObject conf = settings(shopSk);
        JsonObject o = ok("Success");
        for (String k : new String[]{"ShowServiceAdvisor", "ShowOdometer", "ShowOffer", "ShowShopOption", "StartDay", "ShowVoyo",
                "AppToolsEnabled", "ShowWarningLightVideos"}) o.addProperty(k, str(conf, k));
        JsonObject shop = shopOrDefault(shopSk);
        List<JsonObject> offers = offers(shopSk);
        for (JsonObject off : offers) {
            off.addProperty("ShopName", str(shop, "ShopName"));
            off.addProperty("IAmMobileMechanic", str(shop, "IAmMobileMechanic"));
            for (String k : new String[]{"ShowTime", "ShowComment", "ShowOffer", "ShowOdometer"}) off.addProperty(k, str(conf, k));
            off.addProperty("Day", str(conf, "StartDay"));
        }
        o.add("OffersList", toArray(offers));
        o.addProperty("OfferBanner", str(shop, "OfferBanner"));
        o.add("ListOfShopAppTools", filter(seedArr("appTools"), t -> matches(t, "ShopSK", shopSk)));
        JsonObject referral = copy(seedObj("referral"));
        referral.addProperty("RefferalCode", c == null ? "" : str(c, "RefferalCode"));
        o.add("Refferal", referral);
        JsonArray shops = seedArr("shops");
        o.addProperty("LocationCount", shops.size());
        o.addProperty("LocationSK", shops.size() == 1 ? str(shops.get(0).getAsJsonObject(), "ShopSK") : "");
        return o;
    }

    // ---- quotes ------------------------------------------------------------------------------

    /** stub/AddQuote, the shop's side: jobs found on a vehicle, sent to its owner for approval. */
    private static JsonElement addQuote(Req q) {
        JsonObject a = db.get("appointments", q.p("AppointmentSK"));
        if (a == null || arr(q.body, "Jobs").size() == 0) return fail("No_jobs");
        JsonObject conf = settings(str(a, "ShopSK"));
        JsonObject quote = new JsonObject();
        quote.addProperty("AppointmentSK", str(a, "AppointmentSK"));
        quote.addProperty("CustomerSK", str(a, "CustomerSK"));
        quote.addProperty("ShopSK", str(a, "ShopSK"));
        quote.addProperty("AppointmentStatus", 0);
        String sk = db.add("quotes", "ApptJobDetailsSK", quote);
        JsonArray jobs = new JsonArray();
        int n = 0;
        for (JsonObject j : list(arr(q.body, "Jobs"))) {
            JsonObject job = copy(j);
            job.addProperty("ApptjobimageSK", sk + "-" + (++n));
            job.addProperty("AppointmentSK", str(a, "AppointmentSK"));
            job.addProperty("CustomerVehicleSK", str(a, "CustomerVehicleSK"));
            job.addProperty("AndroidPrice", String.format("%.2f", dbl(str(j, "Price"))));
            job.addProperty("symbol", str(conf, "CurrencySymbol"));
            job.addProperty("IsApproved", "0");
            job.addProperty("IsSelected", 0);
            jobs.add(job);
        }
        quote.add("Jobs", jobs);
        JsonObject m = new JsonObject();
        m.addProperty("CustomerSK", str(a, "CustomerSK"));
        m.addProperty("ShopSK", str(a, "ShopSK"));
        m.addProperty("FromType", "SHOP");
        m.addProperty("FromSK", str(a, "ShopSK"));
        m.addProperty("ByName", str(shop(str(a, "ShopSK")), "ShopName"));
        m.addProperty("Message", !empty(q.p("Message")) ? q.p("Message") : str(a, "AppointmentID"));
        m.addProperty("FileType", "QUOTE");
        m.addProperty("ApptJobDetailsSK", sk);
        String parent = addMessage(m);
        quote.addProperty("ParentChatMessageSK", parent);
        a.addProperty("ApptJobDetailsSK", sk);
        a.addProperty("StatusCode", "WFUA");
        note(a, "QUOTE", "Approve_Desc", sk);
        JsonObject o = ok("Success");
        o.addProperty("ApptJobDetailsSK", sk);
        return o;
    }

    private static JsonElement quote(Req q) {
        JsonObject quote = db.get("quotes", q.p("ApptJobDetailsSK"));
        if (quote == null) return fail("No_Jobs_Found");
        JsonObject a = db.get("appointments", str(quote, "AppointmentSK"));
        JsonObject v = db.get("vehicles", str(a, "CustomerVehicleSK"));
        JsonObject o = ok("Success");
        o.addProperty("AppointmentStatus", num(str(quote, "AppointmentStatus")));
        JsonObject d = new JsonObject();
        d.addProperty("AppointmentSK", str(a, "AppointmentSK"));
        d.addProperty("CustomerVehicleSK", str(a, "CustomerVehicleSK"));
        d.addProperty("ShopSK", str(a, "ShopSK"));
        d.addProperty("ShopName", str(shop(str(a, "ShopSK")), "ShopName"));
        d.addProperty("LicencePlateNo", str(v, "LicencePlateNo"));
        d.addProperty("VehicName", (str(v, "ModelYear") + " " + str(v, "Make") + " " + str(v, "ModelName")).trim());
        d.addProperty("BTGroupSK", str(v, "BTGroupSK"));
        d.addProperty("ParentChatMessageSK", str(quote, "ParentChatMessageSK"));
        d.addProperty("AppointmentDate", str(row(a), "AppointmentDateTime"));
        o.add("AppointmentDetails", d);
        JsonArray pending = new JsonArray(), approved = new JsonArray(), declined = new JsonArray();
        int[] counts = new int[3];
        boolean all = "1".equals(q.p("ShowAllJobs"));
        for (JsonObject j : list(arr(quote, "Jobs"))) {
            String state = str(j, "IsApproved");
            (state.equals("1") ? approved : state.equals("2") ? declined : pending).add(j);
            if (all || state.equals("0")) {
                int s = (int) num(str(j, "Status"));
                if (s >= 0 && s < 3) counts[s]++;
            }
        }
        o.add("JobDetailsList", all ? arr(quote, "Jobs") : pending);
        o.add("ApprovedList", approved);
        o.add("UnApprovedList", declined);
        o.addProperty("UrgentCount", counts[0]);
        o.addProperty("RoutineCount", counts[1]);
        o.addProperty("AdvisoryCount", counts[2]);
        return o;
    }

    /** ChatMessages/SendJobApprovalToShop: the customer's yes/no per job of a quote. */
    private static JsonElement answerQuote(Req q) {
        JsonObject quote = db.get("quotes", q.p("ApptJobDetailsSK"));
        if (quote == null || !str(quote, "CustomerSK").equals(q.p("CustomerSK"))) return flat(false, "some_went_wrong");
        List<String> yes = List.of(q.p("ApprovedJobList").split(",")), no = List.of(q.p("UnApprovedJobList").split(","));
        double total = 0;
        for (JsonObject j : list(arr(quote, "Jobs"))) {
            String sk = str(j, "ApptjobimageSK");
            if (yes.contains(sk)) {
                j.addProperty("IsApproved", "1");
                total += dbl(str(j, "Price"));
            } else if (no.contains(sk)) {
                j.addProperty("IsApproved", "2");
            }
        }
        quote.addProperty("AppointmentStatus", 1);
        JsonObject a = db.get("appointments", str(quote, "AppointmentSK"));
        a.addProperty("PaymentAmount", String.valueOf(dbl(str(a, "PaymentAmount")) + total));
        status(a, total > 0 ? "WIP" : str(a, "StatusCode"));
        JsonObject m = new JsonObject();
        m.addProperty("CustomerSK", str(quote, "CustomerSK"));
        m.addProperty("ShopSK", str(quote, "ShopSK"));
        m.addProperty("FromType", "C");
        m.addProperty("FromSK", str(quote, "CustomerSK"));
        m.addProperty("ByName", q.p("SenderName"));
        m.addProperty("Message", "Approved: " + q.p("ApprovedJobList") + "; not approved: " + q.p("UnApprovedJobList"));
        m.addProperty("FileType", "MSG");
        m.addProperty("ApptJobDetailsSK", str(quote, "ApptJobDetailsSK"));
        addMessage(m);
        return flat(true, "customer_approved");
    }

    private static JsonElement waitingForApproval(Req q) {
        JsonArray rows = new JsonArray();
        for (JsonObject a : db.where("appointments", "CustomerSK", q.p("CustomerSK"))) {
            if (!"WFUA".equals(str(a, "StatusCode"))) continue;
            JsonObject row = row(a);
            JsonObject c = customer(str(a, "CustomerSK"));
            row.addProperty("UserName", str(c, "FirstName") + " " + str(c, "LastName"));
            row.addProperty("MobileNo", str(c, "MobileNo"));
            row.addProperty("OfficePhone", str(obj(shop(str(a, "ShopSK")), "Addresses"), "OfficePhone"));
            rows.add(row);
        }
        JsonObject o = ok("Success");
        o.add("Approval_Appointments", rows);
        return o;
    }

    // ---- payments ----------------------------------------------------------------------------

    private static JsonElement paymentIntent(Req q) {
        JsonObject a = db.get("appointments", q.p("AppointmentSK"));
        if (a == null || dbl(str(a, "PaymentAmount")) <= 0) return fail("some_went_wrong");
        String secret = "pi_" + str(a, "AppointmentSK") + "_secret_" + Long.toHexString(RANDOM.nextLong());
        a.addProperty("ClientSecret", secret);
        JsonObject o = ok("Success");
        o.addProperty("ClientSecret", secret);
        return o;
    }

    private static JsonElement paymentStatus(Req q) {
        JsonObject a = db.get("appointments", q.p("AppointmentSK"));
        if (a == null || !str(a, "CustomerSK").equals(q.p("CustomerSK"))) return flat(false, "some_went_wrong");
        a.addProperty("PaymentStatus", q.p("Status"));
        a.addProperty("TransactionID", q.p("TransactionID"));
        a.addProperty("TransactionDate", now());
        a.addProperty("PayType", q.p("PayType"));
        JsonObject n = note(a, "APPTRANS", q.p("Status"), q.p("TransactionID"));
        n.addProperty("Information", String.format("%.2f", dbl(str(a, "PaymentAmount"))) + " " + str(settings(str(a, "ShopSK")), "CurrencyCode"));
        n.addProperty("Description", q.p("TransactionID") + "::" + q.p("Status"));
        n.addProperty("PayType", q.p("PayType"));
        return flat(true, "Success".equalsIgnoreCase(q.p("Status")) ? "Success" : "some_went_wrong");
    }

    /** ManageCustomers/ManagePaypalBraintree: customer (1), client token (2, 3) and charge (4). */
    private static JsonElement braintree(Req q) {
        JsonObject o;
        switch (q.p("Type")) {
            case "1":
                if (customer(q.p("CustomerSK")) == null) return fail("customer_not_found");
                o = ok("Success");
                o.addProperty("BraintreeCustomerID", "bt_" + q.p("CustomerSK"));
                return o;
            case "2":
            case "3":
                o = ok("Success");
                o.addProperty("ClientToken", "token_" + Long.toHexString(RANDOM.nextLong()));
                return o;
            case "4":
                if (!paymentsApproved || dbl(q.p("Amount")) <= 0 || empty(q.p("Nonce"))) return fail("payment_declined");
                o = ok("Success");
                o.addProperty("TransactionID", "tr_" + Long.toHexString(RANDOM.nextLong()));
                o.addProperty("TransactionDate", now());
                return o;
            default:
                return fail("some_went_wrong");
        }
    }

    // ---- chat --------------------------------------------------------------------------------

    /** Stores a chat message in its customer's thread with the shop; returns the thread's first message key. */
    private static String addMessage(JsonObject m) {
        List<JsonObject> thread = db.find("chat", x -> str(x, "CustomerSK").equals(str(m, "CustomerSK"))
                && str(x, "ShopSK").equals(str(m, "ShopSK")));
        m.addProperty("DateCreated", now());
        m.addProperty("MessageTime", now());
        m.addProperty("IsRead", "N");
        m.addProperty("StatusCode", "SENT");
        m.addProperty("ShopName", str(shop(str(m, "ShopSK")), "ShopName"));
        String sk = db.add("chat", "ChatMessageSK", m);
        String parent = thread.isEmpty() ? sk : str(thread.get(0), "ChatMessageSK");
        m.addProperty("ParentChatMessageSK", parent);
        if (!"C".equals(str(m, "FromType")) && !str(m, "FromSK").equals(str(m, "CustomerSK"))) {
            JsonObject n = new JsonObject();
            n.addProperty("CustomerSK", str(m, "CustomerSK"));
            n.addProperty("ShopSK", str(m, "ShopSK"));
            note(n, "ASKM", "Ask_My_Mechanic", sk).addProperty("Description", str(m, "Message"));
        }
        return parent;
    }

    private static JsonElement messages(Req q) {
        JsonObject c = customer(q.p("CustomerSK"));
        String shopSk = !none(q.p("ShopSK")) ? q.p("ShopSK") : c == null ? "" : str(c, "ShopSK");
        List<JsonObject> thread = db.find("chat", m -> str(m, "CustomerSK").equals(q.p("CustomerSK")) && str(m, "ShopSK").equals(shopSk));
        JsonObject o = ok("Success");
        o.addProperty("ParentChatMessageSK", thread.isEmpty() ? "0" : str(thread.get(0), "ChatMessageSK"));
        o.add("ChatMessageData", toArray(thread));
        for (JsonObject m : thread) if (!str(m, "FromSK").equals(q.p("CustomerSK"))) m.addProperty("IsRead", "Y");
        return o;
    }

    private static JsonElement sendMessage(Req q) {
        JsonObject in = obj(q.body, "NewChatMsg");
        JsonObject c = customer(str(in, "FromSK"));
        JsonObject o = new JsonObject();
        JsonObject status = new JsonObject();
        String picture = BackendStub.saveUpload(str(q.body, "ImgBase64String"), "jpg");
        if (c == null || empty(str(in, "Message")) && picture.isEmpty()) {
            o.add("ServerMsg", msg("SUCCESS", "chat_add_failed"));
            status.addProperty("Status", false);
            status.addProperty("StatusMsg", "chat_add_failed");
            o.add("Status", status);
            return o;
        }
        JsonObject m = pick(in, "Message", "FileType", "FromType", "FromSK");
        m.addProperty("CustomerSK", str(c, "CustomerSK"));
        m.addProperty("ShopSK", !none(str(q.body, "ShopSK")) ? str(q.body, "ShopSK") : str(c, "ShopSK"));
        m.addProperty("ByName", !empty(str(in, "Sender_Name")) ? str(in, "Sender_Name") : str(c, "FirstName") + " " + str(c, "LastName"));
        m.addProperty("Sender_Name", str(m, "ByName"));
        m.addProperty("ImagePath", picture);
        if (empty(str(m, "FileType"))) m.addProperty("FileType", picture.isEmpty() ? "MSG" : "IMG");
        addMessage(m);
        o.add("ServerMsg", msg("SUCCESS", "Success"));
        status.addProperty("Status", true);
        status.addProperty("StatusMsg", "Success");
        JsonObject sent = new JsonObject();
        sent.addProperty("ImgFileName", str(q.body, "ImgFileName"));
        sent.addProperty("notifType", "ASKM");
        sent.add("NewChatMsg", copy(m));
        status.add("SentChat", sent);
        o.add("Status", status);
        return o;
    }
}
