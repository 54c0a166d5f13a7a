// Stand-in for the shop's servers: fuel tracker, business trips, towing, FAQ, vehicle visuals and warning lights.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class Tools extends Api {

    static void register(Map<String, Handler> r) {
        r.put("FuelTracker/AddFuelTracker", q -> saveFuel(q, false));
        r.put("FuelTracker/ModifyFuelTracker", q -> saveFuel(q, true));
        r.put("FuelTracker/DeleteFuelTracker", q -> removed("fuel", q.p("FuelTrackerSK"), "fuel_del_success"));
        r.put("FuelTracker/GetListOfFuelTracker", Tools::fuelList);
        r.put("BusinessTripTracker/AddBusinessTripTracker", q -> saveTrip(q, false));
        r.put("BusinessTripTracker/ModifyBusinessTripTracker", q -> saveTrip(q, true));
        r.put("BusinessTripTracker/DeleteBusinessTripTracker", q -> removed("trips", q.p("BusinessTripTrackerSK"), "Delete"));
        r.put("BusinessTripTracker/GetListBusinessTripTracker", q -> trips(q.p("CustomerSK"), t -> true));
        r.put("BusinessTripTracker/ListBusinessTripTrackerByLicencePlateNo", q -> trips(q.p("CustomerSK"), tripFilter(q)));
        r.put("BusinessTripTracker/SendMail", Tools::mailTrips);
        r.put("TowingEnquiry/GetTowingCompanyList", Tools::towingCompanies);
        r.put("TowingEnquiry/AddTowingEnquiry", Tools::towing);
        r.put("ManageCustomers/AppCrashReport", q -> {
            if (empty(q.p("Report"))) return flat(false, "some_went_wrong");
            JsonObject report = pick(q.body, "Report");
            report.addProperty("DateCreated", now());
            db.add("crashReports", "CrashReportSK", report);
            JsonObject shop = shopOrDefault(str(seed, "DefaultShopSK"));
            BackendStub.log("MAIL to " + str(obj(shop, "Addresses"), "EMailID") + ": crash report - " + q.p("Report"));
            // the towing form shows this message as it comes: the words, not the label key
            return flat(true, Accounts.words("Mail_Send"));
        });
        r.put("Faq/ListOfFaqByCategory", q -> {
            JsonArray groups = new JsonArray();
            for (JsonObject cat : list(seedArr("faqCategories"))) {
                JsonObject g = copy(cat);
                g.add("FAQ", filter(seedArr("faq"), f -> str(f, "Category").equals(str(cat, "Category")) && matches(f, "ShopSK", q.p("ShopSK"))));
                if (g.getAsJsonArray("FAQ").size() > 0) groups.add(g);
            }
            JsonObject o = groups.size() == 0 ? fail("FAQ_Not_found") : ok("Success");
            o.add("FaqList", groups);
            return o;
        });
        r.put("FAQ/FAQListForShop", q -> {
            JsonArray faq = filter(seedArr("faq"), f -> matches(f, "ShopSK", q.p("ShopSK")));
            JsonObject o = faq.size() == 0 ? fail("FAQ_Not_found") : ok("Success");
            o.add("ShopFAQList", faq);
            return o;
        });
        r.put("VehicleVisuals/GetVVSystemMobile", Tools::visualSystems);
        r.put("VehicleVisualVideos/ListOfChildVideo", q -> {
            JsonArray children = new JsonArray();
            for (JsonObject v : children(q.p("ParentVideoSK"))) children.add(video(v));
            JsonObject o = children.size() == 0 ? fail("Video_Not_Found") : ok("Success");
            o.add("VehicleVisualVideosList", children);
            return o;
        });
        r.put("VehicleVisuals/TrackVideoByPartID", q -> {
            for (JsonObject v : list(seedArr("visualVideos"))) {
                if (!empty(q.p("ImagePath")) && (str(v, "PartID").equals(q.p("ImagePath")) || str(v, "IconImage").equals(q.p("ImagePath")))) {
                    JsonObject o = ok("Success");
                    o.addProperty("VehicleVisualVideoURL", str(v, "AvURL"));
                    o.addProperty("Title", str(v, "Title"));
                    return o;
                }
            }
            return fail("Video_Not_Found");
        });
        r.put("VehicleVisualVideos/WarningLightVideos", q -> {
            JsonObject o = ok("Success");
            o.add("warning_light_details", seedObj("warningLights"));
            return o;
        });
    }

    // ---- fuel tracker ------------------------------------------------------------------------

    private static JsonElement saveFuel(Req q, boolean modify) {
        JsonObject v = db.get("vehicles", q.p("CustomerVehicleSK"));
        String failed = modify ? "fuel_tracker_update_failed" : "fuel_tracker_add_failed";
        if (v == null || dbl(q.p("FuelQuantity")) <= 0) return flat(false, failed);
        JsonObject old = modify ? db.get("fuel", q.p("FuelTrackerSK")) : null;
        if (modify && old == null) return flat(false, failed);
        double odometer = dbl(q.p("OdometerReading"));
        if (odometer <= 0) return flat(false, "fuel_tracker_incorrect_odometer");
        for (JsonObject other : db.where("fuel", "CustomerVehicleSK", q.p("CustomerVehicleSK"))) {
            double seen = dbl(str(other, "OdometerReading"));
            // a new fill-up reads more than every earlier one; no two fill-ups share a reading
            if (other != old && (seen == odometer || !modify && seen > odometer)) {
                return flat(false, "fuel_tracker_incorrect_odometer");
            }
        }
        JsonObject f = old != null ? old : new JsonObject();
        merge(f, pick(q.body, "CustomerVehicleSK", "FuelFilledOn", "FuelQuantity", "IsTankFilled", "OdometerReading", "DateCreated"));
        f.addProperty("CustomerSK", str(v, "CustomerSK"));
        f.addProperty("VehicleSK", str(v, "VehicleSK"));
        f.addProperty("LicencePlateNo", str(v, "LicencePlateNo"));
        f.addProperty("Vehiclepicture", str(v, "VehiclePicture"));
        if (old == null) db.add("fuel", "FuelTrackerSK", f);
        return flat(true, modify ? "fuel_tracker_updated" : "fuel_tracker_added");
    }

    /** The fuel list of a vehicle and its consumption between full tanks (distance per volume). */
    private static JsonElement fuelList(Req q) {
        List<JsonObject> entries = db.where("fuel", "CustomerVehicleSK", q.p("CustomerVehicleSK"));
        entries.sort(Comparator.comparingDouble(f -> dbl(str(f, "OdometerReading"))));
        JsonArray chart = new JsonArray();
        double lastFull = -1, fuelSince = 0, max = 0;
        for (JsonObject f : entries) {
            double odo = dbl(str(f, "OdometerReading"));
            max = Math.max(max, odo);
            fuelSince += dbl(str(f, "FuelQuantity"));
            if (!"Y".equalsIgnoreCase(str(f, "IsTankFilled"))) continue;
            if (lastFull >= 0 && fuelSince > 0) {
                JsonObject point = copy(f);
                point.addProperty("SeqNo", String.valueOf(chart.size() + 1));
                point.addProperty("TankFill2TankFillDistance", number(odo - lastFull));
                point.addProperty("TankFillFuelSum", number(fuelSince));
                point.addProperty("MPG", number((odo - lastFull) / fuelSince));
                chart.add(point);
            }
            lastFull = odo;
            fuelSince = 0;
        }
        JsonArray rows = new JsonArray();
        for (int i = entries.size() - 1; i >= 0; i--) rows.add(entries.get(i).deepCopy());
        JsonObject o = ok("Success");
        o.addProperty("MaxOfOdometerReading", entries.isEmpty() ? "" : number(max));
        o.add("FuelTackerChart", chart);
        o.add("ListOfFuelTracker", rows);
        return o;
    }

    private static String number(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.format("%.2f", d);
    }

    // ---- business trips ----------------------------------------------------------------------

    private static JsonElement saveTrip(Req q, boolean modify) {
        JsonObject v = db.get("vehicles", q.p("CustomerVehicleSK"));
        JsonObject old = modify ? db.get("trips", q.p("BusinessTripTrackerSK")) : null;
        String failed = modify ? "business_trip_tracker_update_failed" : "business_trip_tracker_added_failed";
        if (v == null || modify && old == null || empty(q.p("StartLatLong"))) {
            return modify ? flat(false, failed) : fail(failed);
        }
        JsonObject t = old != null ? old : new JsonObject();
        merge(t, pick(q.body, "CustomerVehicleSK", "StartLatLong", "EndLatLong", "BusinessTripReason", "DateCreated", "DateModified"));
        if (empty(str(t, "DateCreated"))) t.addProperty("DateCreated", now());
        t.addProperty("DateModified", !empty(q.p("DateModified")) ? q.p("DateModified") : now());
        double distance = dbl(q.p("Distance"));
        if (distance <= 0 && !empty(str(t, "EndLatLong"))) distance = kilometres(str(t, "StartLatLong"), str(t, "EndLatLong"));
        t.addProperty("Distance", Math.round(distance * 100) / 100.0);
        t.addProperty("CustomerSK", str(v, "CustomerSK"));
        String sk = old != null ? str(old, "BusinessTripTrackerSK") : db.add("trips", "BusinessTripTrackerSK", t);
        if (modify) return flat(true, "business_trip_tracker_updated");
        JsonObject o = ok("business_trip_tracker_added");
        o.addProperty("BusinessTripTrackerSK", sk);
        return o;
    }

    /** Great-circle distance between two "lat,lng" points, in the shop's length unit (km, or miles for "mi"). */
    private static double kilometres(String from, String to) {
        String[] a = from.split(","), b = to.split(",");
        if (a.length < 2 || b.length < 2) return 0;
        double la1 = Math.toRadians(dbl(a[0])), la2 = Math.toRadians(dbl(b[0])), dl = Math.toRadians(dbl(b[1]) - dbl(a[1]));
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dl / 2), 2);
        double km = 2 * 6371.0 * Math.asin(Math.sqrt(h));
        return "mi".equalsIgnoreCase(str(settings(str(seed, "DefaultShopSK")), "LengthUnitCode")) ? km / 1.609344 : km;
    }

    private static java.util.function.Predicate<JsonObject> tripFilter(Req q) {
        String plate = q.p("LicencePlateNo").replace(" ", "");
        String format = str(settings(str(seed, "DefaultShopSK")), "DateDisplayFormat");
        Date from = parseAny(q.p("FromDate"), format, "yyyy-MM-dd", "MM-dd-yyyy"), to = parseAny(q.p("ToDate"), format, "yyyy-MM-dd", "MM-dd-yyyy");
        return t -> {
            JsonObject v = db.get("vehicles", str(t, "CustomerVehicleSK"));
            String day = str(t, "DateCreated").length() >= 10 ? str(t, "DateCreated").substring(0, 10) : "";
            return (plate.isEmpty() || v != null && str(v, "LicencePlateNo").replace(" ", "").equalsIgnoreCase(plate))
                    && (from == null || day.compareTo(fmt("yyyy-MM-dd", from)) >= 0)
                    && (to == null || day.compareTo(fmt("yyyy-MM-dd", to)) <= 0);
        };
    }

    private static List<JsonObject> tripRows(String customerSk, java.util.function.Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : db.where("trips", "CustomerSK", customerSk)) {
            if (!keep.test(t)) continue;
            JsonObject row = copy(t);
            JsonObject v = db.get("vehicles", str(t, "CustomerVehicleSK"));
            if (v != null) merge(row, pick(v, "VehiclePicture", "ModelName", "ModelTrim", "ModelYear", "Make", "LicencePlateNo"));
            out.add(row);
        }
        return out;
    }

    private static JsonElement trips(String customerSk, java.util.function.Predicate<JsonObject> keep) {
        List<JsonObject> rows = tripRows(customerSk, keep);
        JsonArray active = new JsonArray(), complete = new JsonArray();
        for (JsonObject t : rows) (empty(str(t, "EndLatLong")) ? active : complete).add(t.deepCopy());
        JsonObject o = ok("Success");
        o.add("ListOfActiveBusinessTripTracker", active);
        o.add("ListOfCompleteBusinessTripTracker", complete);
        o.add("ListOfBusinessTripTracker", toArray(rows));
        return o;
    }

    /** BusinessTripTracker/SendMail: the filtered trips, mailed (to the log) as a report. */
    private static JsonElement mailTrips(Req q) {
        String to = q.p("EmailID");
        if (!to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return flat(false, "Enter_valid_email");
        StringBuilder text = new StringBuilder("business trips");
        double total = 0;
        for (JsonObject t : tripRows(q.p("CustomerSK"), tripFilter(q))) {
            text.append(" | ").append(str(t, "DateCreated")).append(' ').append(str(t, "LicencePlateNo")).append(' ')
                    .append(str(t, "Distance")).append(' ').append(str(t, "BusinessTripReason"));
            total += dbl(str(t, "Distance"));
        }
        BackendStub.log("MAIL to " + to + ": " + text + " | total " + number(total));
        return flat(true, "Mail_Send");
    }

    // ---- towing ------------------------------------------------------------------------------

    private static JsonElement towingCompanies(Req q) {
        double lat = dbl(q.p("Latitude")), lon = dbl(q.p("Longitude")), limit = dbl(q.p("Distance"));
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject c : list(seedArr("towingCompanies"))) {
            double d = kilometres(lat + "," + lon, str(c, "Latitude") + "," + str(c, "Longitude"));
            if (limit > 0 && d > limit) continue;
            JsonObject row = copy(c);
            row.addProperty("Distance", number(Math.round(d * 10) / 10.0));
            near.add(row);
        }
        near.sort(Comparator.comparingDouble(c -> dbl(str(c, "Distance"))));
        JsonObject o = ok("Success");
        o.add("TowingCompany", toArray(near));
        o.add("VehicleStatus", seedArr("towingVehicleStatus"));
        return o;
    }

    private static JsonElement towing(Req q) {
        JsonObject company = null;
        for (JsonObject c : list(seedArr("towingCompanies"))) if (str(c, "TowingCompanySK").equals(q.p("TowingCompanySK"))) company = c;
        JsonObject o;
        if (company == null || customer(q.p("CustomerSK")) == null || empty(q.p("PhoneNo")) && empty(q.p("Email"))) {
            o = fail("some_went_wrong");
            o.addProperty("TowingEnquiry", "");
            return o;
        }
        if (none(q.p("VehicleSK"))) {
            // the call takes no NeedLangaugeLabel: its messages are plain text
            o = fail("Please select the vehicle to tow");
            o.addProperty("TowingEnquiry", "");
            return o;
        }
        JsonObject t = copy(q.body);
        t.remove("NeedLangaugeLabel");
        t.addProperty("DateCreated", now());
        String sk = db.add("towing", "TowingEnquirySK", t);
        String text = "towing request " + sk + " for vehicle " + q.p("VehicleSK") + " at " + q.p("vehicleLocation")
                + " " + q.p("vehicleGeoLocation") + " to " + q.p("DropLocation") + ", phone " + q.p("PhoneNo") + ", " + q.p("Notes");
        BackendStub.log("MAIL to " + str(company, "CompanyEmail") + ": " + text);
        if ("1".equals(q.p("ShareToShop"))) {
            JsonObject c = customer(q.p("CustomerSK"));
            BackendStub.log("MAIL to " + str(obj(shopOrDefault(str(c, "ShopSK")), "Addresses"), "EMailID") + ": " + text);
        }
        o = ok("Success");
        o.addProperty("TowingEnquiry", sk);
        return o;
    }

    // ---- vehicle visuals ---------------------------------------------------------------------

    private static List<JsonObject> children(String parent) {
        return list(filter(seedArr("visualVideos"), v -> str(v, "ParentVideoSK").equals(none(parent) ? "0" : parent)));
    }

    private static JsonObject video(JsonObject v) {
        JsonObject o = pick(v, "VehicleVisualVideoSK", "PartID", "Title", "AvURL", "IconImage");
        o.addProperty("PartCount", String.valueOf(children(str(v, "VehicleVisualVideoSK")).size()));
        return o;
    }

    /** VehicleVisuals/GetVVSystemMobile: systems, their parts and the parts' defects, from the seed's video tree. */
    private static JsonElement visualSystems(Req q) {
        JsonArray systems = new JsonArray();
        for (JsonObject s : children("0")) {
            JsonObject system = video(s);
            JsonArray parts = new JsonArray();
            for (JsonObject p : children(str(s, "VehicleVisualVideoSK"))) {
                JsonObject part = video(p);
                JsonArray defects = new JsonArray();
                for (JsonObject d : children(str(p, "VehicleVisualVideoSK"))) {
                    JsonObject defect = video(d);
                    defect.addProperty("NoCount", defect.get("PartCount").getAsString());
                    defects.add(defect);
                }
                part.addProperty("DefectCount", String.valueOf(defects.size()));
                part.add("DefectVideo", defects);
                parts.add(part);
            }
            system.add("Partvideos", parts);
            systems.add(system);
        }
        // a shop without visuals has none to list: a success with no systems (the screen says "No data")
        JsonObject o = ok("Success");
        JsonObject conf = seedObj("vehicleVisuals");
        merge(o, conf);
        o.addProperty("lang", !empty(q.p("Lang")) ? q.p("Lang") : str(conf, "lang"));
        o.addProperty("driverside", !empty(q.p("DriverSide")) ? q.p("DriverSide") : str(conf, "driverside"));
        o.add("systems", systems);
        return o;
    }
}
