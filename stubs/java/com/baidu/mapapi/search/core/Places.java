// Stand-in data for the unserved Baidu map SDK's searches: the few places (Ningbo and Zhoushan, BD-09 coordinates) that PoiSearch and GeoCoder search.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Places {

    /** uid, name, city, address, latitude, longitude */
    private static final Object[][] PLACES = {
            {"nb01", "天一广场", "宁波市", "海曙区中山东路188号", 29.8748, 121.5620},
            {"nb02", "天一广场地下停车场", "宁波市", "海曙区药行街", 29.8738, 121.5633},
            {"nb03", "江厦公园", "宁波市", "海曙区江厦街", 29.8757, 121.5664},
            {"nb04", "江厦公园地下停车场", "宁波市", "海曙区江厦街", 29.8762, 121.5672},
            {"nb05", "鼓楼", "宁波市", "海曙区公园路", 29.8800, 121.5560},
            {"nb06", "月湖公园", "宁波市", "海曙区偃月街", 29.8710, 121.5475},
            {"nb07", "宁波站", "宁波市", "海曙区南站东路", 29.8665, 121.5590},
            {"nb08", "宁波站南广场停车场", "宁波市", "海曙区南站西路", 29.8650, 121.5575},
            {"nb09", "老外滩", "宁波市", "江北区中马路", 29.8835, 121.5700},
            {"nb10", "老外滩停车场", "宁波市", "江北区人民路", 29.8848, 121.5712},
            {"nb11", "宁波博物馆", "宁波市", "鄞州区首南中路1000号", 29.8195, 121.5530},
            {"nb12", "宁波栎社国际机场", "宁波市", "海曙区机场路", 29.8330, 121.4690},
            {"zs01", "舟山市人民政府", "舟山市", "定海区千岛路", 29.991275, 122.213931},
            {"zs02", "舟山市行政中心停车场", "舟山市", "定海区千岛路", 29.9920, 122.2148},
            {"zs03", "舟山博物馆", "舟山市", "定海区海天大道", 29.9880, 122.2070},
            {"zs04", "定海古城", "舟山市", "定海区人民北路", 30.0195, 122.1080},
            {"zs05", "定海古城停车场", "舟山市", "定海区昌国路", 30.0180, 122.1065},
            {"zs06", "沈家门渔港", "舟山市", "普陀区沈家门", 29.9505, 122.3030},
            {"zs07", "沈家门渔港停车场", "舟山市", "普陀区滨港路", 29.9495, 122.3045},
            {"zs08", "普陀山风景区", "舟山市", "普陀区普陀山镇", 30.0100, 122.3880},
            {"zs09", "舟山普陀山机场", "舟山市", "普陀区朱家尖", 29.9385, 122.3620},
    };

    public static final String PROVINCE = "浙江省";

    public static final List<PoiInfo> ALL;

    static {
        List<PoiInfo> all = new ArrayList<>();
        for (Object[] p : PLACES) {
            PoiInfo info = new PoiInfo();
            info.uid = (String) p[0];
            info.name = (String) p[1];
            info.city = (String) p[2];
            info.address = (String) p[3];
            info.location = new LatLng((Double) p[4], (Double) p[5]);
            all.add(info);
        }
        ALL = Collections.unmodifiableList(all);
    }

    private Places() {
    }
}
