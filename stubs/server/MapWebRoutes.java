// Part of the backend stand-in (see StubServer): the map vendor's web service (reverse geocode,
// place suggestion, recommended pick-up points, district search), which the app reaches through
// AppConfig.toEnvUrl. It knows the places a test or run adds with addPlace (GCJ-02 coordinates).
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MapWebRoutes {
    public static final String PLACES = "mapweb.places";
    /** Radius (m) of the nearby places of a reverse geocode or a pick-up point search. */
    static final int NEARBY_METRES = 1000;

    private MapWebRoutes() {
    }

    /** Adds a place the service knows; returns its id. */
    public static String addPlace(StubServer s, String name, String address, String street, String city,
                                  String cityCode, double lat, double lng) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", String.valueOf(s.state.nextId()));
        p.put("title", name);
        p.put("address", address);
        p.put("street", street);
        p.put("city", city);
        p.put("city_code", cityCode);
        p.put("lat", lat);
        p.put("lng", lng);
        places(s).add(p);
        return (String) p.get("id");
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> places(StubServer s) {
        return (List<Map<String, Object>>) s.state.data.computeIfAbsent(PLACES, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    public static void install(StubServer s) {
        // reverse geocode: the nearest place's address, street and city; places nearby as pois
        s.route("ws/geocoder/v1", r -> {
            double[] at = latLng(r.param("location"));
            if (at == null) return answer(310, "location参数错误");
            List<Map<String, Object>> near = byDistance(places(s), at);
            if (near.isEmpty()) return answer(347, "查询无结果");
            Map<String, Object> nearest = near.get(0);
            int radius = radius(r.param("poi_options"));
            List<Map<String, Object>> pois = new ArrayList<>();
            for (Map<String, Object> p : near) {
                double d = distance(at, p);
                if (d > radius) break;
                Map<String, Object> poi = place(p, "title", "address");
                poi.put("_distance", Math.round(d * 10) / 10.0);
                pois.add(poi);
            }
            Map<String, Object> component = new LinkedHashMap<>();
            component.put("city", nearest.get("city"));
            component.put("street", nearest.get("street"));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("location", location(at[0], at[1]));
            result.put("formatted_addresses", map("recommend", nearest.get("address")));
            result.put("address_component", component);
            result.put("ad_info", map("city_code", nearest.get("city_code")));
            result.put("pois", pois);
            Map<String, Object> a = answer(0, "query ok");
            a.put("result", result);
            return a;
        });
        // place suggestion: places whose name or address holds the keyword, the region's first
        s.route("ws/place/v1/suggestion", r -> {
            String keyword = r.param("keyword");
            if (keyword == null || keyword.trim().isEmpty()) return answer(310, "keyword参数错误");
            String region = r.param("region");
            double[] at = latLng(r.param("location"));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> p : at == null ? places(s) : byDistance(places(s), at)) {
                if (String.valueOf(p.get("title")).contains(keyword.trim()) || String.valueOf(p.get("address")).contains(keyword.trim())) {
                    found.add(place(p, "title", "address", "city"));
                }
            }
            if (region != null) found.sort(Comparator.comparing(p -> !region.equals(p.get("city"))));
            Map<String, Object> a = answer(0, "query ok");
            a.put("count", found.size());
            a.put("data", found);
            return a;
        });
        // recommended pick-up points: the places nearby, with their straight-line distance
        s.route("ws/tpp/v1/search", r -> {
            double[] at = latLng(r.param("location"));
            if (at == null) return answer(310, "location参数错误");
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> p : byDistance(places(s), at)) {
                double d = distance(at, p);
                if (d > NEARBY_METRES) break;
                Map<String, Object> point = place(p, "title", "address");
                point.put("line_distance", (int) Math.round(d));
                data.add(point);
            }
            Map<String, Object> a = answer(0, "query ok");
            a.put("data", data);
            return a;
        });
        // district search: the cities of the places whose name holds the keyword, at their centre
        s.route("ws/district/v1/search", r -> {
            String keyword = r.param("keyword");
            if (keyword == null || keyword.trim().isEmpty()) return answer(310, "keyword参数错误");
            Map<String, double[]> sums = new LinkedHashMap<>();
            Map<String, Object> codes = new LinkedHashMap<>();
            for (Map<String, Object> p : places(s)) {
                String city = String.valueOf(p.get("city"));
                if (!city.contains(keyword.trim())) continue;
                double[] sum = sums.computeIfAbsent(city, k -> new double[3]);
                sum[0] += (Double) p.get("lat");
                sum[1] += (Double) p.get("lng");
                sum[2]++;
                codes.put(city, p.get("city_code"));
            }
            List<Map<String, Object>> districts = new ArrayList<>();
            for (Map.Entry<String, double[]> e : sums.entrySet()) {
                double[] sum = e.getValue();
                Map<String, Object> d = map("id", codes.get(e.getKey()));
                d.put("name", e.getKey());
                d.put("location", location(sum[0] / sum[2], sum[1] / sum[2]));
                districts.add(d);
            }
            if (districts.isEmpty()) return answer(347, "查询无结果");
            List<List<Map<String, Object>>> groups = new ArrayList<>();
            groups.add(districts);
            Map<String, Object> a = answer(0, "query ok");
            a.put("result", groups);
            return a;
        });
    }

    static Map<String, Object> answer(int status, String message) {
        Map<String, Object> a = map("status", status);
        a.put("message", message);
        return a;
    }

    static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    static Map<String, Object> location(double lat, double lng) {
        Map<String, Object> l = map("lat", lat);
        l.put("lng", lng);
        return l;
    }

    /** The place's id, location and the fields named. */
    static Map<String, Object> place(Map<String, Object> p, String... fields) {
        Map<String, Object> out = map("id", p.get("id"));
        for (String f : fields) {
            out.put(f, p.get(f));
        }
        out.put("location", location((Double) p.get("lat"), (Double) p.get("lng")));
        return out;
    }

    /** "lat,lng" to {lat, lng}, or null. */
    static double[] latLng(String text) {
        if (text == null) return null;
        String[] parts = text.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The "radius=N" of poi_options, else NEARBY_METRES. */
    static int radius(String options) {
        if (options != null) {
            for (String o : options.split(";")) {
                if (o.startsWith("radius=") && o.substring(7).matches("\\d+") && Integer.parseInt(o.substring(7)) > 0) {
                    return Integer.parseInt(o.substring(7));
                }
            }
        }
        return NEARBY_METRES;
    }

    static List<Map<String, Object>> byDistance(List<Map<String, Object>> places, double[] at) {
        List<Map<String, Object>> sorted = new ArrayList<>(places);
        sorted.sort(Comparator.comparingDouble(p -> distance(at, p)));
        return sorted;
    }

    /** Great-circle distance in metres. */
    static double distance(double[] at, Map<String, Object> p) {
        return HomeRoutes.km(at[1], at[0], (Double) p.get("lng"), (Double) p.get("lat")) * 1000;
    }
}
