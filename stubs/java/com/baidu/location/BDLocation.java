// Stand-in for the Baidu Location SDK class com.baidu.location.BDLocation: one fix (Parcelable). It is built
// from stubs/places.json: the position, city and address set there, "在<nearest place>附近" as the description
// and the nearest places as the nearby-place list.
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import standin.map.PlaceBook;

/**
 * A fix here carries only position, radius, city, address, description and nearby places; the SDK
 * class also reports such things as the location type, time and speed, whose getters are absent
 * here.
 */
public class BDLocation implements Parcelable {

    /** How many nearby places a fix lists. */
    private static final int NEARBY_PLACES = 10;

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String city;
    private final String address;
    private final String locationDescribe;
    private final List<Poi> poiList;

    private BDLocation(double latitude, double longitude, float radius, String city, String address,
                       String locationDescribe, List<Poi> poiList) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.city = city;
        this.address = address;
        this.locationDescribe = locationDescribe;
        this.poiList = poiList;
    }

    static BDLocation from(PlaceBook book, LocationClientOption option) {
        List<PlaceBook.Place> nearby = book.byDistance(book.lat, book.lng);
        String describe = null;
        if (option.isNeedLocationDescribe && !nearby.isEmpty()) {
            describe = "在" + nearby.get(0).name + "附近";
        }
        List<Poi> pois = new ArrayList<>();
        if (option.isNeedLocationPoiList) {
            for (PlaceBook.Place place : nearby.subList(0, Math.min(NEARBY_PLACES, nearby.size()))) {
                pois.add(new Poi(place.name, place.address));
            }
        }
        return new BDLocation(book.lat, book.lng, book.radius,
                option.isNeedAddress ? book.city : null,
                option.isNeedAddress ? book.address : null, describe, pois);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getCity() {
        return city;
    }

    /**
     * Each call wraps the address string in a new Address that holds nothing else, while the SDK's
     * Address also gives parts such as city and street.
     */
    public Address getAddress() {
        return new Address(address);
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeFloat(radius);
        dest.writeString(city);
        dest.writeString(address);
        dest.writeString(locationDescribe);
        dest.writeInt(poiList.size());
        for (Poi poi : poiList) {
            dest.writeString(poi.getName());
            dest.writeString(poi.getAddr());
        }
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel source) {
            double latitude = source.readDouble();
            double longitude = source.readDouble();
            float radius = source.readFloat();
            String city = source.readString();
            String address = source.readString();
            String describe = source.readString();
            int count = source.readInt();
            List<Poi> pois = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                pois.add(new Poi(source.readString(), source.readString()));
            }
            return new BDLocation(latitude, longitude, radius, city, address, describe, pois);
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };
}
