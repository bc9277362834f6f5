/*
 * Shows a dialog that lists only the map apps from a fixed set that are installed. When the user
 * picks one, it opens that app's driving route to the point of a PoiItem. newInstance puts the
 * item into the fragment arguments. onCreateDialog reads it back and builds the rows, and openMap
 * builds the URI for the chosen app from the coordinates, using the item's id as the place name.
 */
package com.renlerix.parking_sdk_zs.utils;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.amap.api.navi.model.search.LatLonPoint;
import com.amap.api.navi.model.search.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick one of the installed map apps (Gaode, Baidu, Tencent) and starts its route to
 * the parking lot. The point is in GCJ-02 coordinates.
 */
public class SwitchMapFragment extends DialogFragment {

    /**
     * PACKAGES and NAMES are parallel arrays: entry i of one belongs to entry i of the other. A
     * change to one array needs the same change to the other.
     */
    private static final String[] PACKAGES = {"com.autonavi.minimap", "com.baidu.BaiduMap", "com.tencent.map"};
    private static final String[] NAMES = {"高德地图", "百度地图", "腾讯地图"};

    private PoiItem poiItem;

    public static SwitchMapFragment newInstance(PoiItem poiItem) {
        SwitchMapFragment fragment = new SwitchMapFragment();
        Bundle args = new Bundle();
        args.putParcelable("poiItem", poiItem);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The item is read from the arguments, not kept from newInstance, because when the system
        // recreates a fragment it restores the arguments Bundle but not its fields.
        poiItem = getArguments().getParcelable("poiItem");
        final List<String> packages = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // Keeps packages and names in step. For example, if only the second and third apps are
        // installed, both lists hold two entries and a tap on row 0 opens the second package. If
        // no app is installed, the dialog shows only the title and the cancel button.
        for (int i = 0; i < PACKAGES.length; i++) {
            if (StringUtil.isAvilible(requireContext(), PACKAGES[i])) {
                packages.add(PACKAGES[i]);
                names.add(NAMES[i]);
            }
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle("选择地图")
                .setItems(names.toArray(new String[0]), (dialog, which) -> openMap(packages.get(which)))
                .setNegativeButton("取消", null)
                .create();
    }

    private void openMap(String packageName) {
        LatLonPoint point = poiItem.getLatLonPoint();
        double lat = point.getLatitude();
        double lng = point.getLongitude();
        // ShotCarDeActivity gives the lot's name as the item's id.
        String name = Uri.encode(poiItem.getPoiId());
        String uri;
        if (packageName.equals("com.autonavi.minimap")) {
            uri = "amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng + "&dname=" + name + "&dev=0&t=0";
        } else if (packageName.equals("com.baidu.BaiduMap")) {
            uri = "baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + name + "&coord_type=gcj02&mode=driving";
        } else {
            uri = "qqmap://map/routeplan?type=drive&to=" + name + "&tocoord=" + lat + "," + lng;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Limiting the intent to the chosen package stops another app that handles the same URI
        // scheme from opening it instead.
        intent.setPackage(packageName);
        startActivity(intent);
    }
}
