// Stand-in for the shop's servers: customers' vehicles, the vehicle catalog, the VIN decoder (NHTSA vPIC) and the speed-limit lookup (Nominatim).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Vehicles extends Api {
    /** Model-year codes (10th VIN character) for 1980..2009; the same letters repeat from 2010. */
    private static final String YEAR_CODES = "ABCDEFGHJKLMNPRSTVWXY123456789";

    static void register(Map<String, Handler> r) {
        r.put("Vehicles/ListOfVehicles", Vehicles::catalog);
        r.put("Vehicles/GetVehicleStockImages", Vehicles::stockImages);
        r.put("Vehicles/ListOfBodyTypes", q -> {
            JsonObject o = ok("Success");
            JsonArray types = new JsonArray();
            for (JsonObject t : list(seedArr("bodyTypes"))) {
                if (matches(t, "BTGroupSK", none(q.p("BodyTypeGroupSK")) ? "" : q.p("BodyTypeGroupSK"))) {
                    types.add(pick(t, "BodyType", "BodyTypeSK"));
                }
            }
            o.add("VehicleType", types);
            return o;
        });
        r.put("VehicleSpecifications/ListOfVehicleSpecifications", Vehicles::specifications);
        r.put("CustVehicles/GetCustVehiclesByCustomerSK", Vehicles::customerVehicles);
        r.put("TowingEnquiry/GetCustVehicles", q -> {
            JsonObject o = ok("Success");
            o.add("CustomerVehicles", toArray(owned(q.p("CustomerSK"), "")));
            return o;
        });
        r.put("CustVehicles/AddCustVehicle", q -> save(q, false));
        r.put("CustVehicles/ModifyCustVehicle", q -> save(q, true));
        r.put("CustVehicles/DeleteCustomerVehicleBySK", q -> {
            JsonObject v = db.get("vehicles", q.p("CustomerVehicleSK"));
            if (v == null || !str(v, "CustomerSK").equals(q.p("CustomerSK"))) return flat(false, "veh_not_belong_to_cust");
            db.remove("vehicles", q.p("CustomerVehicleSK"));
            return flat(true, "vehicle_deleted");
        });
        r.put("Recalls/GetRecalls4VehicleSK", Vehicles::recalls);
        r.put("Vehicles/GetVehiclesForSale", Vehicles::forSale);
        r.put("Vehicles/RefreshVehiclesForSale", Vehicles::forSale);
        r.put("stub/AddVehicleForSale", q -> {
            JsonObject sale = copy(q.body);
            sale.addProperty("DateCreated", now());
            JsonObject o = ok("Success");
            o.addProperty("VehicleForSaleSK", db.add("vehiclesForSale", "VehicleForSaleSK", sale));
            return o;
        });
        r.put("decodevinvalues", Vehicles::decodeVin);
        r.put("reverse", Vehicles::speedLimit);
    }

    /** The customer's vehicles, of one body type group when given, with the fields screens read. */
    static List<JsonObject> owned(String customerSk, String group) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : db.where("vehicles", "CustomerSK", customerSk)) {
            if (!none(group) && !str(v, "BTGroupSK").equals(group)) continue;
            JsonObject row = copy(v);
            String sk = str(v, "CustomerVehicleSK");
            row.addProperty("AppointmentAvailable", db.find("appointments", a -> str(a, "CustomerVehicleSK").equals(sk)
                    && Service.open(a)).isEmpty());
            out.add(row);
        }
        return out;
    }

    /** Fills what the catalog knows of a vehicle and the duplicate names screens read. */
    static void complete(JsonObject v) {
        for (JsonObject c : list(seedArr("vehicleCatalog"))) {
            if (!none(str(v, "VehicleSK")) && str(c, "VehicleSK").equals(str(v, "VehicleSK"))) {
                for (String k : new String[]{"Make", "ModelName", "ModelYear", "ModelTrim", "BTGroupSK", "BodyTypeSK"}) {
                    if (empty(str(v, k)) || none(str(v, k)) && k.endsWith("SK")) v.addProperty(k, str(c, k));
                }
            }
        }
        if (none(str(v, "BTGroupSK"))) v.addProperty("BTGroupSK", "1");
        if (none(str(v, "BodyTypeSK"))) v.remove("BodyTypeSK");
        for (JsonObject t : list(seedArr("bodyTypes"))) {
            if (str(t, "BodyTypeSK").equals(str(v, "BodyTypeSK"))) v.addProperty("BodyTypeName", str(t, "BodyType"));
        }
        for (JsonObject g : list(seedArr("bodyTypeGroups"))) {
            if (str(g, "BTGroupSK").equals(str(v, "BTGroupSK"))) v.addProperty("BTName", str(g, "BTGroupName"));
        }
        v.addProperty("Model", str(v, "ModelName"));
        v.addProperty("Year", str(v, "ModelYear"));
        v.addProperty("Trim", str(v, "ModelTrim"));
        String vehicleSk = str(v, "VehicleSK");
        v.addProperty("showSpects", !filter(seedArr("vehicleSpecifications"), s -> str(s, "VehicleSK").equals(vehicleSk)).isEmpty());
    }

    private static JsonElement customerVehicles(Req q) {
        JsonObject c = customer(q.p("CustomerSK"));
        JsonObject o = ok("Success");
        JsonObject conf = settings(c == null ? q.p("ShopSK") : str(c, "ShopSK"));
        o.addProperty("DeleteVehicle", num(str(conf, "DeleteVehicle")));
        for (String k : new String[]{"StartDay", "ShowServiceAdvisor", "ShowOdometer", "ShowOffer", "ShowShopOption"}) {
            o.addProperty(k, str(conf, k));
        }
        o.add("CustVehiclesList", toArray(owned(q.p("CustomerSK"), q.p("VehicleType"))));
        return o;
    }

    /** CustVehicles/AddCustVehicle and ModifyCustVehicle. */
    private static JsonElement save(Req q, boolean modify) {
        JsonObject in = obj(q.body, "CustomerVehicles");
        String customerSk = str(in, "CustomerSK");
        if (customer(customerSk) == null) return flat(false, modify ? "vehicle_update_failed" : "vehicle_add_failed");
        JsonObject old = modify ? db.get("vehicles", str(in, "CustomerVehicleSK")) : null;
        if (modify && (old == null || !str(old, "CustomerSK").equals(customerSk))) return flat(false, "veh_not_belong_to_cust");
        String vin = str(in, "VIN"), plate = str(in, "LicencePlateNo").replace(" ", "");
        for (JsonObject other : db.where("vehicles", "CustomerSK", customerSk)) {
            if (other == old) continue;
            boolean sameVin = !vin.isEmpty() && str(other, "VIN").equalsIgnoreCase(vin);
            boolean samePlate = !plate.isEmpty() && str(other, "LicencePlateNo").replace(" ", "").equalsIgnoreCase(plate);
            if (sameVin && samePlate) return flat(false, "veh_already_list_VIN_Licence");
            if (sameVin) return flat(false, "veh_already_list_VIN");
            if (samePlate) return flat(false, "veh_already_list_Licence");
        }
        JsonObject v = old != null ? old : new JsonObject();
        merge(v, in, "CustomerVehicleSK");
        v.addProperty("ShopSK", str(q.body, "ShopSK"));
        String picture = BackendStub.saveUpload(str(q.body, "VehicleImageData"), "jpg");
        if (!picture.isEmpty()) v.addProperty("VehiclePicture", picture);
        complete(v);
        if (old == null) db.add("vehicles", "CustomerVehicleSK", v);
        return flat(true, modify ? "vehicle_updated" : "vehicle_added");
    }

    // ---- the catalog -------------------------------------------------------------------------

    /** Vehicles/ListOfVehicles: the next choice (year, make, model, trim) or, once it is one, its VehicleSK. */
    private static JsonElement catalog(Req q) {
        String year = q.p("ModelYear"), make = q.p("Make"), model = q.p("ModelName"), trim = q.p("ModelTrim");
        String anyYear = "dont_know".equalsIgnoreCase(year) ? "" : year;
        List<JsonObject> found = list(filter(seedArr("vehicleCatalog"), c -> (none(q.p("VehicleType"))
                || str(c, "BTGroupSK").equals(q.p("VehicleType"))) && matchesOrAny(c, "ModelYear", anyYear)
                && matchesOrAny(c, "Make", make) && matchesOrAny(c, "ModelName", model) && matchesOrAny(c, "ModelTrim", trim)));
        if (found.isEmpty()) return fail("vehicle_list_data_not_found");
        String level;
        if (empty(year)) level = "ModelYear";
        else if (empty(make)) level = "Make";
        else if (empty(model)) level = "ModelName";
        else if (empty(trim) && found.size() > 1) level = "ModelTrim";
        else level = "VehicleSK";
        Set<String> values = new LinkedHashSet<>();
        if (level.equals("ModelYear")) values.add("dont_know");
        found.sort(level.equals("ModelYear") ? Comparator.comparing((JsonObject c) -> str(c, "ModelYear")).reversed()
                : Comparator.comparing((JsonObject c) -> str(c, level)));
        for (JsonObject c : found) if (!empty(str(c, level))) values.add(str(c, level));
        JsonObject o = ok("Success");
        o.addProperty("FindType", level);
        JsonArray rows = new JsonArray();
        for (String v : values) {
            JsonObject row = new JsonObject();
            row.addProperty("FindType", level);
            row.addProperty("FindValue", v);
            rows.add(row);
        }
        o.add("VehiclesList", rows);
        return o;
    }

    private static boolean matchesOrAny(JsonObject c, String key, String wanted) {
        return empty(wanted) || str(c, key).equalsIgnoreCase(wanted.trim());
    }

    private static JsonElement stockImages(Req q) {
        JsonArray images = new JsonArray();
        for (JsonObject i : list(seedArr("stockImages"))) {
            if (matches(i, "BTGroupSK", none(q.p("VehicleType")) ? "" : q.p("VehicleType")) && matches(i, "Make", q.p("Make"))
                    && matches(i, "ModelName", q.p("ModelName")) && matches(i, "Color", q.p("Color"))) {
                images.add(str(i, "Image"));
            }
        }
        JsonObject o = images.size() == 0 ? fail("Image_nt_found") : ok("Success");
        o.add("VehicleImages", images);
        return o;
    }

    private static JsonElement specifications(Req q) {
        JsonObject o = new JsonObject();
        for (JsonObject s : list(seedArr("vehicleSpecifications"))) {
            if (str(s, "VehicleSK").equals(q.p("VehicleSK"))) {
                o.add("ServerMsg", msg("SUCCESS", "Success"));
                o.add("VehicleSpecificationData", copy(s));
                return o;
            }
        }
        o.add("ServerMsg", msg("FAILED", "Vehicle_specification_data_not_found"));
        return o;
    }

    /** Recalls/GetRecalls4VehicleSK: the seed's recalls for the make, model and year of each vehicle named. */
    private static JsonElement recalls(Req q) {
        JsonElement keys = q.body.get("CustomerVehicleSK");
        JsonArray wanted = keys != null && keys.isJsonArray() ? keys.getAsJsonArray() : new JsonArray();
        if (keys != null && keys.isJsonPrimitive()) wanted.add(keys);
        JsonArray found = new JsonArray();
        for (JsonElement k : wanted) {
            JsonObject v = db.get("vehicles", k.getAsString());
            if (v == null) continue;
            // a vehicle of unknown make, model or year has no recalls (empty does not match all)
            for (JsonElement r : filter(seedArr("recalls"), r -> !empty(str(v, "Make")) && str(r, "Make").equalsIgnoreCase(str(v, "Make"))
                    && str(r, "Model").equalsIgnoreCase(str(v, "ModelName")) && str(r, "ModelYear").equals(str(v, "ModelYear")))) {
                if (!found.contains(r)) found.add(r);
            }
        }
        JsonObject o = ok("Success");
        o.add("RecallData", found);
        return o;
    }

    /** The shop's vehicles for sale, newest first: a page by offset, or (refresh) those newer than VehicleForSaleSK. */
    private static JsonElement forSale(Req q) {
        List<JsonObject> listed = list(seedArr("vehiclesForSale"));
        listed.addAll(db.find("vehiclesForSale", s -> true));
        listed.sort((a, b) -> Long.compare(num(str(b, "VehicleForSaleSK")), num(str(a, "VehicleForSaleSK"))));
        JsonArray all = filter(toArray(listed), s -> matches(s, "ShopSK", q.p("ShopSK")) && !"N".equals(str(s, "IsActive")));
        boolean refresh = "Vehicles/RefreshVehiclesForSale".equals(q.path);
        int offset = refresh ? 0 : (int) num(q.p("offset")), count = none(q.p("numRecs")) ? all.size() : (int) num(q.p("numRecs"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < all.size() && i < offset + count; i++) {
            JsonObject s = all.get(i).getAsJsonObject();
            if (!refresh || num(str(s, "VehicleForSaleSK")) > num(q.p("VehicleForSaleSK"))) page.add(s);
        }
        JsonObject o = ok("Success");
        o.addProperty("TotalRecords", String.valueOf(all.size()));
        o.add("VehicleforSale", page);
        return o;
    }

    // ---- VIN decoder (vPIC decodevinvalues) --------------------------------------------------

    /** Decodes make (from the world manufacturer identifier) and model year (10th character). */
    private static JsonElement decodeVin(Req q) {
        String vin = q.p("VIN").trim().toUpperCase();
        JsonObject o = new JsonObject();
        o.addProperty("SearchCriteria", "VIN:" + vin);
        JsonArray results = new JsonArray();
        o.add("Results", results);
        if (!vin.matches("[A-HJ-NPR-Z0-9]{17}")) return noResult(o, "a VIN has 17 characters of A-Z (not I, O, Q) and 0-9");
        // The make and manufacturer come only from the seed's table, keyed by the first three VIN
        // characters. A VIN whose identifier is not listed there gets no result, while vPIC
        // decodes it from NHTSA's own database.
        JsonObject maker = obj(seedObj("vinManufacturers"), vin.substring(0, 3));
        if (maker.size() == 0) return noResult(o, "unknown manufacturer " + vin.substring(0, 3));
        int code = YEAR_CODES.indexOf(vin.charAt(9));
        if (code < 0) return noResult(o, "invalid model year character " + vin.charAt(9));
        // A letter in position 7 marks the 2010-2039 cycle for passenger vehicles.
        int year = 1980 + code + (Character.isLetter(vin.charAt(6)) ? 30 : 0);
        // This row holds just the VIN, make, manufacturer, model year, model, trim and the
        // check-digit error fields. The vPIC decodevinvalues row carries many more decoded fields,
        // which are absent here.
        JsonObject row = new JsonObject();
        row.addProperty("VIN", vin);
        row.addProperty("Make", str(maker, "Make"));
        row.addProperty("Manufacturer", str(maker, "Manufacturer"));
        row.addProperty("ModelYear", String.valueOf(year));
        row.addProperty("Model", "");
        row.addProperty("Trim", "");
        // Model and trim come from the first seed model whose VDS prefix starts characters 4 to 8
        // of the VIN. With no match both stay empty, unlike vPIC, which decodes them from its
        // database.
        for (JsonObject m : list(arr(maker, "Models"))) {
            if (vin.substring(3, 8).startsWith(str(m, "VDS"))) {
                row.addProperty("Model", str(m, "Model"));
                row.addProperty("Trim", str(m, "Trim"));
                break;
            }
        }
        boolean checked = checkDigit(vin) == vin.charAt(8);
        row.addProperty("ErrorCode", checked ? "0" : "1");
        row.addProperty("ErrorText", checked ? "0 - VIN decoded clean. Check Digit (9th position) is correct"
                : "1 - Check Digit (9th position) does not calculate properly");
        results.add(row);
        o.addProperty("Count", results.size());
        o.addProperty("Message", "Results returned successfully");
        return o;
    }

    private static JsonObject noResult(JsonObject o, String why) {
        o.addProperty("Count", 0);
        o.addProperty("Message", "No results: " + why);
        return o;
    }

    private static char checkDigit(String vin) {
        String values = "0123456789.ABCDEFGH..JKLMN.P.R..STUVWXYZ";
        int[] weights = {8, 7, 6, 5, 4, 3, 2, 10, 0, 9, 8, 7, 6, 5, 4, 3, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char ch = vin.charAt(i);
            int v = Character.isDigit(ch) ? ch - '0' : values.indexOf(ch) % 10;
            sum += v * weights[i];
        }
        int rest = sum % 11;
        return rest == 10 ? 'X' : (char) ('0' + rest);
    }

    // ---- speed-limit lookup (Nominatim reverse) ----------------------------------------------

    /** The place at the coordinates given, with the speed limit of the seed's area holding them. */
    private static JsonElement speedLimit(Req q) {
        double lat = dbl(q.p("lat")), lon = dbl(q.p("lon"));
        // Nominatim reverse-geocodes against OpenStreetMap data and returns the nearest object.
        // This stub answers only for coordinates inside one of the seed's rectangular areas,
        // taking the first listed area that holds them. Anywhere else it gives the error object.
        for (JsonObject a : list(seedArr("speedLimitAreas"))) {
            if (lat >= dbl(str(a, "minLat")) && lat <= dbl(str(a, "maxLat")) && lon >= dbl(str(a, "minLon")) && lon <= dbl(str(a, "maxLon"))) {
                JsonObject o = new JsonObject();
                o.addProperty("place_id", str(a, "place_id"));
                // Fixed to "way" here, whereas Nominatim reports node, way or relation according
                // to the object it found.
                o.addProperty("osm_type", "way");
                o.addProperty("lat", q.p("lat"));
                o.addProperty("lon", q.p("lon"));
                o.addProperty("display_name", str(a, "road") + ", " + str(a, "city") + ", " + str(a, "country"));
                if (!"0".equals(q.p("addressdetails"))) {
                    o.add("address", pick(a, "road", "city", "state", "postcode", "country", "country_code"));
                }
                if ("1".equals(q.p("extratags"))) {
                    // Nominatim's extratags hold all the extra OpenStreetMap tags of the object
                    // found. Here the object holds only maxspeed, taken from the seed area.
                    JsonObject tags = new JsonObject();
                    tags.addProperty("maxspeed", str(a, "maxspeed"));
                    o.add("extratags", tags);
                }
                return o;
            }
        }
        JsonObject err = new JsonObject();
        err.addProperty("error", "Unable to geocode");
        return err;
    }
}
