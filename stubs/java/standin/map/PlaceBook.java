// Support for the map stand-ins (Baidu map/location/search and AMap map/search under stubs/java):
// the invented world they answer from. Not a stand-in for any outside class.
package standin.map;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The device position and the named places of one city, read from the file named by the system
 * property "stubs.places" when it is set, else from stubs/places.json (relative to the working
 * directory). The file is read again on every load, so a test may change it between steps.
 */
public final class PlaceBook {

    /** One named place. */
    public static final class Place {
        public final String name;
        public final String address;
        public final double lat;
        public final double lng;

        Place(String name, String address, double lat, double lng) {
            this.name = name;
            this.address = address;
            this.lat = lat;
            this.lng = lng;
        }
    }

    public final double lat;
    public final double lng;
    public final String city;
    public final String address;
    public final float radius;
    public final List<Place> places;

    private PlaceBook(double lat, double lng, String city, String address, float radius, List<Place> places) {
        this.lat = lat;
        this.lng = lng;
        this.city = city;
        this.address = address;
        this.radius = radius;
        this.places = places;
    }

    public static PlaceBook load() {
        String property = System.getProperty("stubs.places");
        File file = property != null ? new File(property) : new File("stubs/places.json");
        try {
            JSONObject root = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            JSONObject location = root.getJSONObject("location");
            JSONArray array = root.getJSONArray("places");
            List<Place> places = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                places.add(new Place(item.getString("name"), item.optString("address", ""),
                        item.getDouble("lat"), item.getDouble("lng")));
            }
            return new PlaceBook(location.getDouble("lat"), location.getDouble("lng"),
                    location.optString("city", ""), location.optString("address", ""),
                    (float) location.optDouble("radius", 0), Collections.unmodifiableList(places));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read " + file.getAbsolutePath(), e);
        }
    }

    /** Places whose name contains the keyword; a null city means any city, otherwise it must be this book's city. */
    public List<Place> search(String keyword, String inCity) {
        List<Place> found = new ArrayList<>();
        if (keyword == null || keyword.isEmpty() || (inCity != null && !sameCity(inCity, city))) {
            return found;
        }
        for (Place place : places) {
            if (place.name.contains(keyword)) {
                found.add(place);
            }
        }
        return found;
    }

    /** All places, nearest first. */
    public List<Place> byDistance(final double fromLat, final double fromLng) {
        List<Place> sorted = new ArrayList<>(places);
        Collections.sort(sorted, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(distance(fromLat, fromLng, a.lat, a.lng),
                        distance(fromLat, fromLng, b.lat, b.lng));
            }
        });
        return sorted;
    }

    /** The nearest place, or null when the book has none. */
    public Place nearest(double fromLat, double fromLng) {
        List<Place> sorted = byDistance(fromLat, fromLng);
        return sorted.isEmpty() ? null : sorted.get(0);
    }

    /** "泰安" and "泰安市" name the same city; an empty name matches any city. */
    public static boolean sameCity(String a, String b) {
        String x = a.trim();
        String y = b == null ? "" : b.trim();
        if (x.isEmpty() || y.isEmpty()) {
            return true;
        }
        if (x.endsWith("市")) {
            x = x.substring(0, x.length() - 1);
        }
        if (y.endsWith("市")) {
            y = y.substring(0, y.length() - 1);
        }
        return x.equals(y);
    }

    /** Great-circle (haversine) distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double earthRadius = 6371008.8;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * earthRadius * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Seconds needed for the distance at the given speed in km/h. */
    public static double seconds(double metres, double kmPerHour) {
        return metres / (kmPerHour / 3.6);
    }

    /**
     * The zoom level (256-pixel web-mercator tiles) at which the box fits into the given pixel
     * size, kept within [minZoom, maxZoom].
     */
    public static float fitZoom(double south, double west, double north, double east,
                                int widthPx, int heightPx, float minZoom, float maxZoom) {
        double lngFraction = Math.abs(east - west) / 360.0;
        double latFraction = Math.abs(mercatorY(north) - mercatorY(south)) / (2 * Math.PI);
        double zoomX = lngFraction == 0 ? maxZoom : log2(widthPx / 256.0 / lngFraction);
        double zoomY = latFraction == 0 ? maxZoom : log2(heightPx / 256.0 / latFraction);
        double zoom = Math.min(zoomX, zoomY);
        if (Double.isNaN(zoom) || zoom < minZoom) {
            return minZoom;
        }
        return (float) Math.min(zoom, maxZoom);
    }

    private static double mercatorY(double lat) {
        double rad = Math.toRadians(Math.max(-85, Math.min(85, lat)));
        return Math.log(Math.tan(Math.PI / 4 + rad / 2));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    /** Runs the answer on the main looper, as the SDKs deliver their callbacks. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static void postDelayed(Runnable answer, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, delayMillis);
    }
}
