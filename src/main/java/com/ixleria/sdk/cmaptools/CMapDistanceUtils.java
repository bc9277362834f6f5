/*
 * Computes flat distances between latitude/longitude points and uses them to track positions
 * against a route, a polygon and a set of marker points. Distances treat latitude and longitude
 * degrees as plane coordinates, and most of them multiply the result by 100000 through _ERROR.
 * Point-to-segment distance is built on getLenWithPoints, and getListMinProjectivePoint relies on
 * both getProjectivePoint overloads and getSlope. The marker searches pick the closest candidate
 * by these scaled distances. The only shared state is the constant _ERROR, but
 * getEndMarkerPointIntoCoordList reverses the caller's list in place.
 */
package com.ixleria.sdk.cmaptools;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.amap.api.navi.model.NaviLatLng;
import com.ixleria.sdk.LatLng;
import com.ixleria.sdk.cmapobjecttools.CMapMarkerPointObj;
import com.ixleria.sdk.cmapobjecttools.CMapMinDIstanceObj;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * CMapDistanceUtils:点到点，点到路线的最短距离工具类
 */
public class CMapDistanceUtils extends Activity {

    /**
     * 导航到达终点判断
     *
     * @param nLatitude,nLongitude    当前位置的经纬度
     * @param endLatitude,endLongitude 目标点的经纬度
     * @param limitDistancee 判断距离是否到达终点的判定值（距离小于limitDistancee，则认为到达终点）
     * @return
     */
    public static boolean isArriveDestination(double nLatitude, double nLongitude, double endLatitude, double endLongitude, double limitDistancee, Context context) {
        // Dividing by _ERROR multiplies the degree distance by 100000; for example, differences of
        // 0.0003 and 0.0004 give sqrt of 0.00000025, which is 0.0005, then 50.
        double mDistance = Math.sqrt(Math.pow(Math.abs(nLatitude - endLatitude), 2) + Math.pow(Math.abs(nLongitude - endLongitude), 2)) / _ERROR;
        Log.d("模拟导航数据距离", mDistance + "");
        // The test is strict, so a distance exactly equal to limitDistancee does not count as
        // arrival.
        if (mDistance < limitDistancee) {
            return true;
        } else {
            return false;
        }
    }

    //点到点的距离辅助变量
    private static final double _ERROR = 1 / 100000.0;

    /**
     * 获取两点之间的距离
     *
     * @param doubleX1 第一个点的X值
     * @param doubleY1 第一个点的Y值
     * @param doubleX2 第二个点的X值
     * @param doubleY2 第二个点的Y值
     * @return 两点之间的距离
     */
    public static double getPointDistance(double doubleX1, double doubleY1, double doubleX2, double doubleY2) {
        // Same scaled formula as isArriveDestination, so its results can be compared directly with
        // that method's limit and with getNaviPointDistance.
        double distance = Math.sqrt(Math.pow(Math.abs(doubleX1 - doubleX2), 2) // /(1 / _ERROR)获取相对真实距离
                + Math.pow(Math.abs(doubleY1 - doubleY2), 2)) / _ERROR;
        return distance;
    }

    /**
     * 获取两点之间的距离
     *
     * @param startpoint
     * @param endpoint
     * @return
     */
    public static double getNaviPointDistance(NaviLatLng startpoint, NaviLatLng endpoint) {
        // Latitude difference and longitude difference are combined as if they were plane axes,
        // then scaled by 100000 like getPointDistance.
        double mDistance = Math.sqrt(Math.pow(Math.abs(startpoint.getLatitude() - endpoint.getLatitude()), 2) + Math.pow(Math.abs(startpoint.getLongitude() - endpoint.getLongitude()), 2)) / _ERROR;
        return mDistance;
    }

    /*-----------------------------------------------获取点到路线的最短距离----------------------------------------------------------*/

    /**
     * 求两点之间的长度
     *
     * @param x1 点A的x轴坐标
     * @param y1 点A的y轴坐标
     * @param x2 点B的x轴坐标
     * @param y2 点B的x轴坐标
     * @return
     */
    public static Double getLenWithPoints(double x1, double y1, double x2, double y2) {
        // Unlike the NaviLatLng helpers, this value is not scaled, so it stays in the units of its
        // inputs.
        return Math.sqrt(Math.pow((x2 - x1), 2) + Math.pow((y2 - y1), 2));
    }

    /**
     * 求一点到一条线段的最短距离
     *
     * @param x1 线段开始点的x轴坐标
     * @param y1 线段开始点的y轴坐标
     * @param x2 线段结束点的x轴坐标
     * @param y2 线段结束点的x轴坐标
     * @param px 点的x轴坐标
     * @param py 点的y轴坐标
     * @return
     */
    public static Double getPointToLineLength(double x1, double y1, double x2, double y2, double px, double py) {
        // The triangle has sides A (start to point), B (end to point) and the segment itself; the
        // branches below decide which of them gives the shortest distance.
        double lenOfA = getLenWithPoints(x1, y1, px, py);
        double lenOfB = getLenWithPoints(x2, y2, px, py);
        double lenOfSide = getLenWithPoints(x1, y1, x2, y2);
        Double resultResult = 0.0;
        // This compares doubles exactly, so 0 is returned only when the sum matches bit for bit; a
        // nearly collinear point falls through to Heron's formula, which gives a value near zero.
        if ((lenOfA + lenOfB) == lenOfSide) {
            //点在直线上
            resultResult = 0.0;
            return resultResult;
        }
        // If the angle at the end point is right or obtuse, the closest point of the segment is
        // the end point itself; for example, segment (0,0)-(1,0) and point (2,1) give 5 >= 1 + 2,
        // so sqrt 2 is returned. A zero-length segment also ends here, with lenOfB.
        if (lenOfA * lenOfA >= lenOfSide * lenOfSide + lenOfB * lenOfB) {
            //求直线到点的距离（点与直线的最短距离），直角三角形特征如果AB边的平方大于等于BC边与AC边的平方和
            resultResult = lenOfB;
            return resultResult;
        }
        // Mirror case: an obtuse or right angle at the start point makes lenOfA the answer.
        if (lenOfB * lenOfB >= lenOfSide * lenOfSide + lenOfA * lenOfA) {
            resultResult = lenOfA;
            return resultResult;
        } else {
            //三角形面积S=c*h/2，c为线段长度，h即点到线段的距离
            double p = (lenOfSide + lenOfA + lenOfB) / 2;// 半周长
            //海伦公式求面积S=sqrt(p(p-a)(p-b)(p-c))
            double s = Math.sqrt((p - lenOfSide) * p * (p - lenOfA) * (p - lenOfB));
            // Height equals 2S/c; for segment (0,0)-(1,0) and point (0.5,1), p is about 1.618, S
            // is 0.5 and the result is 1.
            resultResult = 2 * s / lenOfSide;
            return resultResult;
        }
    }

    /**
     * 求最短距离点的标号
     *
     * @param linkedList
     * @return
     */
    public static int getMinLengthPointIndex(LinkedList<CMapMinDIstanceObj> linkedList) {
        // An empty list makes getFirst throw NoSuchElementException; the first entry seeds the
        // minimum.
        Double min = linkedList.getFirst().getMinDistance();
        int index = linkedList.getFirst().getMinIndex();
        for (int i = 1; i < linkedList.size(); i++) {
            // The comparison is strict, so on ties the earliest entry's index is kept.
            if (linkedList.get(i).getMinDistance() < min) {
                min = linkedList.get(i).getMinDistance();
                index = linkedList.get(i).getMinIndex();
            }
        }
        return index;
    }

    /*-----------------------------------------------获取点的正交投影----------------------------------------------------------*/
    /**
     * 获取一个点、一条线段的正交投影
     *
     * @param point  航迹点的经纬度坐标
     * @param slope  斜率
     * @param point4 另一个航迹点的经纬度坐标
     * @return 点的正交投影
     */
    public static NaviLatLng getProjectivePoint(NaviLatLng point, double slope, NaviLatLng point4) {
        // Latitude is treated as x and longitude as y; slope is the slope of the line through
        // point, and point4 is the point being projected onto it.
        NaviLatLng point1 = new NaviLatLng(); //正交投影的坐标点

        //如果垂线的斜率为0，及点与正交点的纬度相同
        if (slope == 0) {
            // A slope of 0 means the line has constant longitude, so the foot takes point4's
            // latitude and the line's longitude.
            point1.setLatitude(point4.getLatitude());
            point1.setLongitude(point.getLongitude());
        } else {
            // This solves the line y = y0 + k(x - x0) together with its perpendicular through
            // point4; for point (0,0), k = 1 and point4 (2,0), x = (0 + 2 + 0 - 0) / 2 = 1.
            point1.setLatitude(((slope * point.getLatitude()) + point4.getLatitude() / slope + point4.getLongitude() - point.getLongitude()) / ((1 / slope) + slope));
            // Longitude comes from the perpendicular line through point4 with slope -1/k; in the
            // same example y = 0 - (1 - 2) = 1, giving the foot (1,1).
            point1.setLongitude(point4.getLongitude() + (-1 / slope) * (point1.getLatitude() - point4.getLatitude()));
        }
        return point1;
    }

    /**
     * 获取一个点的直线，一个点的正交投影
     *
     * @param point  航迹点的经纬度坐标
     * @param point2 航迹点的经纬度坐标
     * @param point4 另一个航迹点的经纬度坐标
     * @return 点的正交投影
     */
    public static NaviLatLng getProjectivePoint(NaviLatLng point, NaviLatLng point2, NaviLatLng point4) {
        // 计算出来的斜率
        double slope = 0;
        // When the two latitudes are equal, getSlope throws and the foot keeps point's latitude
        // and point4's longitude.
        try {
            //获得point与point2连线的斜率
            slope = getSlope(point.getLatitude(), point.getLongitude(), point2.getLatitude(), point2.getLongitude());
        } catch (Exception e) {
            return new NaviLatLng(point.getLatitude(), point4.getLongitude());
        }
        // Only point2's slope is used; point anchors the line, so the foot lies on the whole line
        // and may fall outside the segment.
        return getProjectivePoint(point, slope, point4);
    }

    /**
     * 获取一条线段的斜率
     *
     * @param x1 线段开始点的x轴坐标
     * @param y1 线段开始点的y轴坐标
     * @param x2 线段结束点的x轴坐标
     * @param y2 线段结束点的x轴坐标
     * @return 测得的斜率参数
     * @throws Exception 两点x轴坐标相同时斜率不存在
     */
    public static double getSlope(double x1, double y1, double x2, double y2) throws Exception {
        // Exact comparison; in this class x is the latitude, so a line with constant latitude has
        // no slope.
        if (x1 != x2) {
            return ((y2 - y1) / (x2 - x1));
        } else {
            // A plain checked Exception is thrown, which callers such as getProjectivePoint catch
            // as the vertical-line case.
            throw new Exception("Slope is not existence,and div by zero!");
        }
    }

    /**
     * 点与多边形拓扑关系
     *
     * @param x        点的经度
     * @param y        点的纬度
     * @param polygonx 多边形X值,顺时针或逆时针顺序
     * @param polygony 多边形Y值,顺时针或逆时针顺序
     * @return
     */
    public static boolean isInAccurateArea(double x, double y, double[] polygonx, double[] polygony) {
        // Even-odd ray casting; polygony must be at least as long as polygonx, and empty arrays
        // return false.
        int len = polygonx.length;
        int i, j;
        boolean c = false;
        // j trails i by one, so the first edge joins the last vertex to the first and the polygon
        // is closed.
        for (i = 0, j = len - 1; i < len; j = i++) {//第一个点和最后一个点作为第一条线，之后是第一个点和第二个点作为第二条线，之后是第二个点与第三个点，第三个点与第四个点...
            // The first test keeps only edges that straddle the vertical line at x, which also
            // keeps the divisor non-zero. The second checks whether the edge crosses above the
            // point at that x.
            if (((polygonx[i] > x) != (polygonx[j] > x)) && (y < (polygony[j] - polygony[i]) * (x - polygonx[i]) / (polygonx[j] - polygonx[i]) + polygony[i])) {
                //上面的代码是根据射线法，通过每条边上四个点中的坐标大小情况，来筛查可能相交的边，然后再判断是否相交
                c = !c;
            }
        }
        // Each crossing flips c, so an odd number of crossings means inside.
        return c;
    }

    /**
     * 根据垂点判断垂点到那个点的距离最小
     *
     * @param nowCurPosition
     * @param curPositionList
     * @return
     */
    public static NaviLatLng getListMinProjectivePoint(NaviLatLng nowCurPosition, ArrayList<NaviLatLng> curPositionList) {
        // At least two points are needed; fewer make get(1) throw IndexOutOfBoundsException.
        int loca = 0;
        // Each segment gets a score equal to the sum of the distances from the position to its two
        // ends; segment 0 is the starting best.
        double distance = getNaviPointDistance(nowCurPosition, curPositionList.get(0)) + getNaviPointDistance(nowCurPosition, curPositionList.get(1));
        for (int i = 1; i < curPositionList.size() - 1; i++) {
            double streamDistance = getNaviPointDistance(nowCurPosition, curPositionList.get(i)) + getNaviPointDistance(nowCurPosition, curPositionList.get(i + 1));
            // Strict comparison keeps the earliest segment when scores tie.
            if (streamDistance < distance) {
                distance = streamDistance;
                loca = i;
            }
        }
        // The position is projected onto the line through the chosen segment's two points, not
        // clamped to the segment.
        return getProjectivePoint(curPositionList.get(loca), curPositionList.get(loca + 1), nowCurPosition);
    }

    /**
     * 在路线末段（反转后的前50个点）中查找最可能的终点标记点
     *
     * @param coordList       路线集合信息（会被反转）
     * @param markerPointList 马克点集合
     * @param point           没有匹配时用于求最近马克点的位置
     * @return
     */
    public static CMapMarkerPointObj getEndMarkerPointIntoCoordList(List<NaviLatLng> coordList, LinkedList<CMapMarkerPointObj> markerPointList, NaviLatLng point) {
        List endmarkerpointlist_locallist = new LinkedList<CMapMarkerPointObj>();
        // The reversal changes the caller's list and stays in place after return, so index 0
        // becomes the route's last point.
        Collections.reverse(coordList);
        // At most 50 points, and so 49 segments, are scanned; a list of 0 or 1 points scans
        // nothing.
        int coordlistMoreInt = 50;
        if (coordList.size()<50){
            coordlistMoreInt = coordList.size();
        }
        for (int i = 0; i < coordlistMoreInt - 1; i++) {
            double longitudeLeft = coordList.get(i).getLongitude();
            double latitudeLeft = coordList.get(i).getLatitude();
            double longitudeRight = coordList.get(i + 1).getLongitude();
            double latitudeRight = coordList.get(i + 1).getLatitude();
            //对线段上的点进行初选，线段的中点周围的范围内的点
            for (int j = 0; j < markerPointList.size(); j++) {
                NaviLatLng naviLatLngCentPoint = getCentNaviLatLng(new NaviLatLng(latitudeLeft, longitudeLeft), new NaviLatLng(latitudeRight, longitudeRight));//中点
                double Latitude = markerPointList.get(j).getLatitude();
                double Longitude = markerPointList.get(j).getLongitude();
                double disMarkertoCent = getNaviPointDistance(new NaviLatLng(Latitude, Longitude), naviLatLngCentPoint);//点到中点距离
                double disCurline = getNaviPointDistance(new NaviLatLng(latitudeLeft, longitudeLeft), new NaviLatLng(latitudeRight, longitudeRight));
                Log.d("距离数据:","边界点到中心点的距离"+disMarkertoCent+"获取两点之间的距离"+disCurline);
                // A marker is a candidate when it is closer to the segment midpoint than two
                // thirds of the segment length; with a 30-unit segment, a marker 15 units away
                // passes because 15 < 20. A marker can be added once for each segment it matches.
                if (disMarkertoCent < disCurline*2/3) {
                    CMapMarkerPointObj cCMapMarkerPointObj = new CMapMarkerPointObj(markerPointList.get(j).getLatitude(), markerPointList.get(j).getLongitude());
                    endmarkerpointlist_locallist.add(cCMapMarkerPointObj);
                }
            }
        }
        Log.d("满足数据搜索,1满足条件的点:",(""+endmarkerpointlist_locallist.size()));
        // The second pass repeats the scan with the radius widened to the full segment length.
        if(endmarkerpointlist_locallist.size()==0){//如果没找到，扩大范围
            for (int i = 0; i < coordlistMoreInt - 1; i++) {
                double longitudeLeft = coordList.get(i).getLongitude();
                double latitudeLeft = coordList.get(i).getLatitude();
                double longitudeRight = coordList.get(i + 1).getLongitude();
                double latitudeRight = coordList.get(i + 1).getLatitude();
                for (int j = 0; j < markerPointList.size(); j++) {
                    NaviLatLng naviLatLngCentPoint = getCentNaviLatLng(new NaviLatLng(latitudeLeft, longitudeLeft), new NaviLatLng(latitudeRight, longitudeRight));//中点
                    double Latitude = markerPointList.get(j).getLatitude();
                    double Longitude = markerPointList.get(j).getLongitude();

                    double disMarkertoCent = getNaviPointDistance(new NaviLatLng(Latitude, Longitude), naviLatLngCentPoint);//点到中点距离
                    double disCurline = getNaviPointDistance(new NaviLatLng(latitudeLeft, longitudeLeft), new NaviLatLng(latitudeRight, longitudeRight));
                    Log.d("距离数据:","边界点到中心点的距离"+disMarkertoCent+"获取两点之间的距离"+disCurline);
                    if (disMarkertoCent < disCurline) {
                        CMapMarkerPointObj cCMapMarkerPointObj = new CMapMarkerPointObj(markerPointList.get(j).getLatitude(), markerPointList.get(j).getLongitude());
                        endmarkerpointlist_locallist.add(cCMapMarkerPointObj);
                    }
                }
            }
            Log.d("满足数据搜索,2满足条件的点:",(""+endmarkerpointlist_locallist.size()));
            if (endmarkerpointlist_locallist.size()>0){//满足条件的点
                Log.d("满足数据搜索","扩大范围找到了");
                // The last candidate added belongs to the highest-index matching segment, which is
                // the match furthest back from the route's end within the window.
                return (CMapMarkerPointObj)endmarkerpointlist_locallist.get(endmarkerpointlist_locallist.size()-1);
            }else {
                Log.d("满足数据搜索","扩大找到");
                //仍没有匹配时取离point最近的马克点
                int locatoin =0;
                // An empty marker list throws here; otherwise the first marker seeds the
                // nearest-to-point search.
                double minlenth = getNaviPointDistance(new NaviLatLng(markerPointList.get(0).getLatitude(),markerPointList.get(0).getLongitude()),point);
                for (int i = 1; i < markerPointList.size(); i++) {
                    double length = getNaviPointDistance(new NaviLatLng(markerPointList.get(i).getLatitude(),markerPointList.get(i).getLongitude()),point);
                    // Strict comparison keeps the first marker among equally near ones.
                    if (minlenth>length){
                        minlenth = length;
                        locatoin = i;
                    }
                }
                // The result is a new object built only from the marker's latitude and longitude.
                return new CMapMarkerPointObj(markerPointList.get(locatoin).getLatitude(),markerPointList.get(locatoin).getLongitude());
            }
        }
        Log.d("满足数据搜索","第一次就找到了");
        // Same choice as in the widened pass: the last candidate from the first, tighter pass.
        return (CMapMarkerPointObj)endmarkerpointlist_locallist.get(endmarkerpointlist_locallist.size()-1);
    }

    public static NaviLatLng getCentNaviLatLng(NaviLatLng pointTop, NaviLatLng pointBot) {
        // Plain average of the degrees, used as the segment midpoint in the marker search.
        return new NaviLatLng((pointTop.getLatitude() + pointBot.getLatitude()) / 2, (pointTop.getLongitude() + pointBot.getLongitude()) / 2);
    }

    //------------------------------------------
    public static String getMarkerPointID(double lati,double longi,HashMap<LatLng, String> markerpointid ) {
        // "0" is returned only when the map is empty; otherwise the value of the nearest key is
        // returned.
        String id = "0";
        double disylast = 0;
        boolean isFistInto = true;
        Iterator<LatLng> iter = markerpointid.keySet().iterator();
        // HashMap iteration order is undefined, so when keys are equally near, the one returned
        // depends on that order.
        while (iter.hasNext()) {
            LatLng latLng = iter.next();
            String idlocal = markerpointid.get(latLng);
            if (isFistInto) {
                // The first entry seeds both the best distance and the id.
                disylast = getNaviPointDistance(new NaviLatLng(lati, longi), new NaviLatLng(latLng.getLatitude(), latLng.getLongitude()));
                id = idlocal;
                isFistInto =false;
            } else {
                double disy = getNaviPointDistance(new NaviLatLng(lati, longi), new NaviLatLng(latLng.getLatitude(), latLng.getLongitude()));
                // Strict comparison keeps the earlier-iterated key on ties.
                if (disy < disylast) {
                    id = idlocal;
                    disylast = disy;
                }
            }
        }
        return id;
    }

    /**
     * Same nearest-key search as getMarkerPointID, with "0" for an empty map.
     */
    public static String getMarkerPointIDForNowLocation(double lati,double longi,HashMap<LatLng, String> markerpointid ) {
        String id = "0";
        double disylast = 0;
        boolean isFistInto = true;
        Iterator<LatLng> iter = markerpointid.keySet().iterator();
        while (iter.hasNext()) {
            LatLng latLng = iter.next();
            String idlocal = markerpointid.get(latLng);
            if (isFistInto) {
                disylast = getNaviPointDistance(new NaviLatLng(lati, longi), new NaviLatLng(latLng.getLatitude(), latLng.getLongitude()));
                id = idlocal;
                isFistInto =false;
            } else {
                double disy = getNaviPointDistance(new NaviLatLng(lati, longi), new NaviLatLng(latLng.getLatitude(), latLng.getLongitude()));
                if (disy < disylast) {
                    id = idlocal;
                    disylast = disy;
                }
            }
        }
        return id;
    }
}
