/*
 * Turns BLE scan RSSI readings from devices named "yun1", "yun2" and "yun3" into a planar
 * position, then into a NaviLatLng offset from a start point the caller sets. startBluetoothNavi
 * registers mLeScanCallback, and each callback converts RSSI to a distance with riss and averages
 * every ten readings per device into tempd, tempe and tempf. The callback then trilaterates with
 * circles of those radii about the fixed centres (0,0), (20,0) and (10,17), intersecting each pair
 * of circles. The three chosen intersection points are blended into one point, rounded to two
 * decimals, and passed to getDealNavi. The result is stored in dealBluetootLng, but only once
 * setStartBluetootPoint has supplied a start point.
 */
package com.ixleria.sdk.cmapobjecttools;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.util.Log;

import com.amap.api.navi.model.NaviLatLng;
import com.ixleria.sdk.cmapibeacon.iBeaconClass;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class CMapBluetootNaviObj implements Serializable {
    private BluetoothAdapter mBluetoothAdapter;
    private ArrayList<iBeaconClass.iBeacon> mLeDevices = new ArrayList<iBeaconClass.iBeacon>();
    private Context context;

    /**
     * dCount is the number of readings stored in dSamples during the current cycle (0 to 9), and
     * dIndex is only the summing loop index; the e and f pairs do the same for yun2 and yun3.
     */
    private int dCount = 0;
    private int dIndex = 0;

    private int eCount = 0;
    private int eIndex = 0;

    private int fCount = 0;
    private int fIndex = 0;

    private double a, b, c;

    /**
     * distanced, distancee and distancef hold the latest single reading; tempd, tempe and tempf
     * hold the latest ten-reading average and stay 0 until a device's first ten readings arrive.
     */
    private double distanced;
    private double tempd;
    private double tempd1;

    private double distancee;
    private double tempe;

    private double distancef;
    private double tempf;
    private double tempf1;

    private double intersectAbX1 = 0, intersectAbX2 = 0,intersectAbY1 = 0,intersectAbY2 = 0;
    private double abfinalx = 0,abfinaly = 0;

    private double intersectAcX1 = 0, intersectAcX2 = 0,intersectAcY1 = 0,intersectAcY2 = 0;
    private double acfinalx = 0,acfinaly = 0;

    private double finalx1 = 0,finalx2 = 0,finaly1 = 0,finaly2 = 0;
    private double quadA1, quadB1, quadC1;
    private double quadA2, quadB2, quadC2;
    private double delta;
    private double circleX1 = 0, circleX2 = 0,circleY1 = 0, circleY2 = 0;

    private NaviLatLng naviLatLng;

    /**
     * 蓝牙数据采样
     */
    private double[] dSamples = new double[10];
    private double[] eSamples = new double[10];
    private double[] fSamples = new double[10];

    public NaviLatLng startBluetootPoint,dealBluetootLng;
    public ArrayList<NaviLatLng> startBluetootPoints = new ArrayList<>();

    public NaviLatLng getDealBluetootLng() {
        return dealBluetootLng;
    }

    public void setDealBluetootLng(NaviLatLng dealBluetootLng) {
        this.dealBluetootLng = dealBluetootLng;
    }

    public NaviLatLng getStartBluetootPoint() {
        return startBluetootPoint;
    }

    public void setStartBluetootPoint(NaviLatLng startBluetootPoint) {
        this.startBluetootPoint = startBluetootPoint;
    }

    /**
     * 构造函数初始化对象
     */
    public CMapBluetootNaviObj(Context context){
        this.context = context;
    }

    /**
     * 开启蓝牙定位
     */
    public void startBluetoothNavi(){
        // getAdapter returns null on a device without Bluetooth; then no scan starts and no
        // position is ever computed.
        mBluetoothAdapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.startLeScan(mLeScanCallback);
        }
    }

    /**
     * 停止蓝牙定位
     */
    public void stopBluetoothNavi(){
        // mLeScanCallback is set by its field initializer, which runs before the constructor body,
        // so only the adapter can still be null here, before startBluetoothNavi has run.
        if( mBluetoothAdapter != null && mLeScanCallback != null)
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
    }

    /**
     * RSSI获取信息
     */
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] bytes) {
            // Every scan result reaches this callback, but only these three names update averages;
            // the geometry below runs on every result, using whatever averages are current.
            if (bluetoothDevice.getName() != null && bluetoothDevice.getName().equals("yun1")) {
                // riss takes the RSSI magnitude; for example, rssi -70 becomes 6.8.
                distanced = riss(Math.abs(rssi));

                // Nine readings fill slots 0 to 8. The tenth call stores its reading in slot 9 and
                // sets tempd to the average of all ten readings.
                if (dCount < dSamples.length - 1) {
                    dSamples[dCount] = distanced;
                    dCount++;
                }else if (dCount == dSamples.length - 1) {
                    dSamples[dCount] = distanced;
                    tempd = 0;
                    dIndex = 0;
                    for (;dIndex <= dSamples.length -1;dIndex++){
                        tempd = tempd + dSamples[dIndex];
                    }
                    dSamples = new double[10];
                    dCount = 0;
                    // The replacement array also has length 10, so this still divides the sum by
                    // ten.
                    tempd = tempd / dSamples.length;
                }
            }

            // Same ten-reading cycle, for tempe.
            if (bluetoothDevice.getName() != null && bluetoothDevice.getName().equals("yun2")){
                distancee = riss(Math.abs(rssi));

                if (eCount < eSamples.length - 1){
                    eSamples[eCount] = distancee;
                    eCount++;
                }else if (eCount == eSamples.length - 1) {
                    eSamples[eCount] = distancee;
                    tempe = 0;
                    eIndex = 0;
                    for (;eIndex <= eSamples.length -1;eIndex++){
                        tempe = tempe + eSamples[eIndex];
                    }
                    eSamples = new double[10];
                    eCount = 0;
                    tempe = tempe / eSamples.length;
                }
            }
            if (bluetoothDevice.getName() != null && bluetoothDevice.getName().equals("yun3")){
                distancef= riss(Math.abs(rssi));

                if (fCount < fSamples.length - 1){
                    fSamples[fCount] = distancef;
                    fCount++;
                }else if (fCount == fSamples.length - 1) {
                    fSamples[fCount] = distancef;
                    tempf = 0;
                    fIndex = 0;
                    for (;fIndex <= fSamples.length -1;fIndex++){
                        tempf = tempf + fSamples[fIndex];
                    }
                    fSamples = new double[10];
                    fCount = 0;
                    tempf = tempf / fSamples.length;
                }
            }

            //两个圆的交点
            //A点 <--> B点
            circleX1 = circleX2 = (-400.0 + tempe * tempe - tempd * tempd) / -40.0;
            // These coefficients solve y² + c = 0 with c = x² − tempd², so y = ±√(tempd² − x²); in
            // the example that is ±√(144−51.84) = ±9.6.
            a = 1.0;
            b = -0.0;
            c = 0.0 - tempd * tempd + (circleX1 - 0.0) * (circleX1 - 0.0);
            delta = b * b - a * 4.0 * c;
            // When delta is negative the circles do not meet, and circleY1 and circleY2 keep their
            // values from the previous callback while the x values are still updated.
            if (delta > 0){
                circleY1 = ((-b + Math.sqrt(b * b - a * 4.0 * c)) / (a * 2.0));
                circleY2 = ((-b - Math.sqrt(b * b - a * 4.0 * c)) / (a * 2.0));
            }else if (delta == 0){
                circleY1 = circleY2 = ((-b) / (a * 2.0));
            }
            // Keeps the root nearer the third centre (10,17); in the example (7.2, 9.6) wins over
            // (7.2, −9.6).
            if (Math.abs(Math.sqrt(Math.pow(10.0 - circleX1, 2.0) + Math.pow(17.0 - circleY1, 2.0))) <= Math.abs(Math.sqrt(Math.pow(10.0 - circleX2, 2.0) + Math.pow(17.0 - circleY2, 2.0)))){
                finalx1 = circleX1;
                finaly1 = circleY1;
            }else {
                finalx1 = circleX2;
                finaly1 = circleY2;
            }

            //第二组交点，取离(20,0)较近的一个
            double abLine = (Math.pow(0.0, 2.0) - Math.pow(10.0, 2.0) + Math.pow(0.0, 2.0) - Math.pow(17.0, 2.0) + Math.pow(tempf, 2.0) - Math.pow(tempd, 2.0)) / -34.0;
            // Substituting that line into x²+y²=tempd² gives the leading coefficient 1+100/289 =
            // 389/289, plus quadB1 = −2·(10/17)·abLine and quadC1 = abLine² − tempd².
            quadA1 = 1.3460207612456747;
            quadB1 = ((abLine - 0.0) * 0.5882352941176471 + 0.0) * -2.0;
            quadC1 = 0.0 + (abLine - 0.0) * (abLine - 0.0) - tempd * tempd;
            delta = quadB1 * quadB1 - quadA1 * 4.0 * quadC1;

            // As with the first pair, a negative delta leaves the previous intersection values in
            // place.
            if (delta > 0) {
                intersectAbX1 = ((-quadB1 + Math.sqrt(quadB1 * quadB1 - quadA1 * 4.0 * quadC1)) / (quadA1 * 2.0));
                intersectAbX2 = ((-quadB1 - Math.sqrt(quadB1 * quadB1 - quadA1 * 4.0 * quadC1)) / (quadA1 * 2.0));
                intersectAbY1 = abLine - 0.5882352941176471 * intersectAbX1;
                intersectAbY2 = abLine - 0.5882352941176471 * intersectAbX2;
            }else if (delta == 0){
                intersectAbX1 = intersectAbX2 = ((-quadB1) / (quadA1 * 2.0));
                intersectAbY1 = intersectAbY2 = abLine - 0.5882352941176471 * intersectAbX1;
            }

            if (Math.abs(Math.sqrt(Math.pow(20.0 - intersectAbX1, 2.0) + Math.pow(0.0 - intersectAbY1, 2.0))) <= Math.abs(Math.sqrt(Math.pow(20.0 - intersectAbX2, 2.0) + Math.pow(0.0 - intersectAbY2, 2.0)))){
                abfinalx = intersectAbX1;
                abfinaly = intersectAbY1;
            }else {
                abfinalx = intersectAbX2;
                abfinaly = intersectAbY2;
            }

            //第三组交点，取离(0,0)较近的一个
            double acLine = (Math.pow(20.0, 2.0) - Math.pow(10.0, 2.0) + Math.pow(0.0, 2.0) - Math.pow(17.0, 2.0) + Math.pow(tempf, 2.0) - Math.pow(tempe, 2.0)) / -34.0;
            // Here y = acLine + (10/17)x is substituted into (x - 20)² + y² = tempe². This gives
            // the same 389/289 leading term and the 400 in quadC2.
            quadA2 = 1.3460207612456747;
            // acLine equals (tempe²−tempf²−11)/34, from subtracting the tempf circle about (10,17)
            // from the tempe circle about (20,0); quadB2 expands to 2·(10/17)·acLine − 40.
            quadB2 = ((acLine - 0.0) * -0.5882352941176471 + 20.0) * -2.0;
            quadC2 = 400.0 + (acLine - 0.0) * (acLine - 0.0) - tempe * tempe;
            delta = quadB2 * quadB2 - quadA2 * 4.0 * quadC2;
            if (delta > 0) {
                intersectAcX1 = ((-quadB2 + Math.sqrt(quadB2 * quadB2 - quadA2 * 4.0 * quadC2)) / (quadA2 * 2.0));
                intersectAcX2 = ((-quadB2 - Math.sqrt(quadB2 * quadB2 - quadA2 * 4.0 * quadC2)) / (quadA2 * 2.0));
                // Subtracting the negative constant here adds (10/17)x, so both lines evaluate the
                // line y = acLine + (10/17)x.
                intersectAcY1 = acLine - intersectAcX1 * -0.5882352941176471;
                intersectAcY2 = acLine - -0.5882352941176471 * intersectAcX2;
            }else if ( delta == 0) {
                intersectAcX1 = intersectAcX2 = ((-quadB2) / (quadA2 * 2.0));
                intersectAcY1 = intersectAcY2 = acLine - -0.5882352941176471 * intersectAcX1;
            }

            if (Math.abs(Math.sqrt(Math.pow(0.0 - intersectAcX1, 2.0) + Math.pow(0.0 - intersectAcY1, 2.0))) <= Math.abs(Math.sqrt(Math.pow(0.0 - intersectAcX2, 2.0) + Math.pow(0.0 - intersectAcY2, 2.0)))){
                acfinalx = intersectAcX1;
                acfinaly = intersectAcY1;
            }else {
                acfinalx = intersectAcX2;
                acfinaly = intersectAcY2;
            }

            //三个交点按对边长度加权求中心点
            double lAcodinate,lAcodinate1,lAcodinate2,lAcodinate3,lAcodinate4,lBcodinate,lBcodinate1,lBcodinate2,lBcodinate3,lBcodinate4;

            // Each intersection point is weighted by the length of the triangle side opposite it,
            // which is the distance between the other two points, so finalx1/finaly1 gets array1.
            double array1 = distance(abfinalx,abfinaly ,acfinalx ,acfinaly );
            double array2 = distance(finalx1, finaly1, acfinalx, acfinaly);
            double array3 = distance(finalx1, finaly1, abfinalx, abfinaly);

            lAcodinate1 = finalx1 * array1;
            lBcodinate1 = finaly1 * array1;

            lAcodinate2 = abfinalx * array2;
            lBcodinate2 = abfinaly * array2;

            lAcodinate3 = acfinalx * array3;
            lBcodinate3 = acfinaly * array3;

            lAcodinate = lAcodinate1 + lAcodinate2 + lAcodinate3;
            lBcodinate = lBcodinate1 + lBcodinate2 + lBcodinate3;

            // If all three points coincide the weight sum is 0, and 0.0/0.0 gives NaN.
            lAcodinate4 = (lAcodinate / (array1 + array2 + array3));
            lBcodinate4 = (lBcodinate / (array1 + array2 + array3));

            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);

            String x,y;
            // Rounds to two decimals with a '.' decimal point and no grouping, which is the form
            // Float.parseFloat accepts.
            nf.setMaximumFractionDigits(2);
            nf.setGroupingUsed(false);
            x =  nf.format(lAcodinate4);
            y =  nf.format(lBcodinate4);

            // For example, 7.456 formats as "7.46" and parses back to 7.46f.
            float finalData1 = Float.parseFloat(x);
            float finalData2 = Float.parseFloat(y);

            Log.d("自己的数据:", finalData1 + "," + finalData2);

            // Until a start point is set, the position is only logged and dealBluetootLng keeps
            // its previous value.
            if (getStartBluetootPoint() != null){
                NaviLatLng startPoint = getStartBluetootPoint();
                dealBluetootLng = getDealNavi(finalData1,finalData2 ,startPoint.getLongitude(), startPoint.getLatitude());
                Log.d("处理坐标形成的经纬度信息为:",  dealBluetootLng.getLongitude() + dealBluetootLng.getLatitude() + "");
            }
        }
    };

    /**
     * 获取处理后的经纬度
     */
    private NaviLatLng getDealNavi(float x,float y ,double l,double m){
        // Each planar unit moves 0.00001 degrees, x along longitude and y along latitude; x=7.46
        // and y=9.6 from longitude 120.0, latitude 30.0 give 120.0000746 and 30.000096.
        double longitude = l + x * 0.00001;
        double latitude = m + y * 0.00001;
        // The NaviLatLng constructor takes latitude first.
        NaviLatLng naviLatLng = new NaviLatLng(latitude,longitude);
        return naviLatLng;
    }

    /**
     * 计算两点间的直线距离
     */
    private static double distance(double latitude1,double longitude1,double latitude2,double longitude2){
        // Plain Euclidean distance on the planar coordinates it receives, with no earth-curvature
        // term.
        double x = latitude1 - latitude2;
        double y = longitude1 - longitude2;
        return Math.sqrt(x * x + y *y);
    }

    /**
     * Runs a majority vote on latitude alone, comparing doubles for exact equality, and returns
     * the element at which the final candidate was adopted; an empty list makes list.get(0) throw
     * IndexOutOfBoundsException.
     */
    public static NaviLatLng getModeNumber(ArrayList<NaviLatLng> arr) {
        ArrayList list = new ArrayList();
        for (NaviLatLng iLat : arr){
            list.add(iLat.getLatitude());
        }

        double num = (double) list.get(0);      //摩尔投票法:核心就是对拼消耗。
        int times = 1;                          //可以理解为每个候选人（超过半数以上的那一位）的票数和其他候选人的票数两两消，
        int index = 0;
        int position = 0;
        // The first element is counted again here, so it starts with two votes; for latitudes
        // [a,b,b,b], times goes 2, 1, 0 (index becomes 2 and the candidate becomes b), then 2, so
        // arr.get(2) is returned.
        for (Iterator it = list.iterator(); it.hasNext(); ) {
            double temp = (double) it.next();
            position++;
            if (temp == num) {
                times++;
            } else {
                times--;
            }
            if (times == 0) {
                index = position - 1;
                num = temp;
                times = 1;
            }
        }
        return arr.get(index);
    }

    /**
     * 换算Rssi信息
     */
    private static double riss(int rssi){
        // Piecewise-linear map from RSSI magnitude to distance, where magnitudes below 30 give 0;
        // for example, 40 gives 0.9, 70 gives 4+4·0.7 = 6.8, and 90 gives 8+10·0.8 = 16.
        double d = 0;
        if (rssi >= 30 && rssi <= 56) {
            d = (rssi - 30) * 0.09;
        } else if (rssi > 56 && rssi <= 66) {
            d = 2 + (rssi - 56) * 0.5;
        } else if (rssi > 66 && rssi <= 76) {
            d = 4 + (rssi - 66) * 0.7;
        } else if (rssi > 76 && rssi <= 80) {
            d = 6 + (rssi - 76) * 0.85;
        } else if (rssi > 80) {
            d = 8 + (rssi - 80) * 0.80;
        }
        return d;
    }
}
