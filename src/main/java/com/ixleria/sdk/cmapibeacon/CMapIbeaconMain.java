/*
 * Scans for Bluetooth LE iBeacon advertisements and turns the signal strengths of the strongest
 * beacons into an estimated latitude/longitude. A caller runs requestEnvironment, which tries to
 * switch the adapter on and obtain location permission before initIbeacon fetches the adapter, and
 * then startScanIbeacon. Each accepted advertisement passes from the scan callback into addDevice
 * and then go. go ranks the stored readings by signal, converts the top ranks to distances,
 * averages ten readings per rank and intersects circles drawn around the beacons' mapped
 * positions. Results go to the public static fields and to the optional CMapIbeaconNowData
 * receiver.
 */
package com.ixleria.sdk.cmapibeacon;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.util.Log;

import com.amap.api.navi.model.NaviLatLng;
import com.ixleria.sdk.CMapMainActivity;
import com.ixleria.sdk.cmaptools.CMapToastUtil;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CMapIbeaconMain {

    /**
     * Set only by initIbeacon; while it is null, starting and stopping a scan do nothing.
     */
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * The one permission requestPermissions checks and asks for.
     */
    private String IbeacoPermissions = Manifest.permission.ACCESS_FINE_LOCATION;
    private Context context;
    /**
     * Latest reading per beacon name, kept by addDevice; entries are replaced but never dropped,
     * so a beacon no longer heard keeps its last RSSI and can still rank in go.
     */
    ArrayList<iBeaconClass.iBeacon> mLeDevices = new ArrayList<>();
    private CMapIbeaconNowData cMapIbeaconNowData;
    /**
     * Three-beacon scratch values: the Ab set holds the intersection of the circles around A and
     * C, the Ac set that of B and C; as fields, they keep earlier values whenever a step finds no
     * intersection.
     */
    private double intersectionAbX1 = 0, intersectionAbX2 = 0, intersectionAbY1 = 0, intersectionAbY2 = 0, abfinalx = 0, abfinaly = 0;
    private double intersectionAcX1 = 0, intersectionAcX2 = 0, intersectionAcY1 = 0, intersectionAcY2 = 0, acfinalx = 0, acfinaly = 0;
    private double quadA, quadB, quadC, delta, quadAbA, quadAbB, quadAbC, quadAcA, quadAcB, quadAcC;
    /**
     * x_1..y_2 are the two A–B intersection points, finalx1/finaly1 the one chosen, and
     * distanced..distancef the single-reading distances of ranks one to three.
     */
    private double x_1 = 0, x_2 = 0, y_1 = 0, y_2 = 0, finalx1 = 0, finaly1 = 0, distanced, distancee, distancef;
    /**
     * Absolute RSSI of ranks one to three, the form riss2 and riss3 expect.
     */
    private int rssid, rssie, rssif;
    /**
     * Identities of the three strongest beacons as decimal strings, rewritten on each go call that
     * has more than five readings; being static, every instance writes the same fields.
     */
    public static String major1, major2, major3, minor1, minor2, minor3;
    /**
     * Last computed position, latitude in neixinx and longitude in neixiny.
     */
    public static double neixinx, neixiny;

    /**
     * Buffers are filled by rank (strongest, second, third), not by beacon identity. All buffers
     * are cleared when the beacons at the used ranks change, so a buffer holds one beacon's readings.
     */
    private double[] distancesD = new double[10];
    private double[] distancesE = new double[10];
    private double[] distancesF = new double[10];
    /**
     * The index runs from 0 to length-1. When it reaches 9 the current reading is written to the
     * last slot, then the buffer is summed, replaced and restarted.
     */
    private int indexD = 0;
    private int sumIndexD = 0;
    private int indexE = 0;
    private int sumIndexE = 0;
    private int indexF = 0;
    private int sumIndexF = 0;
    /**
     * Each temp holds a buffer's sum and then its mean; go zeroes it after use because the next
     * flush adds onto whatever it holds.
     */
    private double tempd = 0;
    private double tempe = 0;
    private double tempf = 0;
    /**
     * Identity string of the ranks last used; two-beacon keys have two entries and three-beacon
     * keys three, so a switch between modes always resets the buffers.
     */
    private String rankedKey = "";
    public static float zijidex;
    public static float zijidey;
    /**
     * The context must be an Activity whenever permission still has to be requested, because
     * requestPermissions casts it.
     */
    public CMapIbeaconMain(
            Context context
    ) {
        this.context = context;
    }

    /**
     * May stay null; go checks before pushing a position.
     */
    public void setcMapIbeaconNowData(CMapIbeaconNowData cMapIbeaconNowData) {
        this.cMapIbeaconNowData = cMapIbeaconNowData;
    }

    /**
     * Without an adapter it logs and returns before asking for permission. Otherwise it asks a
     * disabled adapter to enable; true from enable() only means start-up began, and the permission
     * step follows whatever the outcome.
     */
    public void requestEnvironment() {
        //初始化蓝牙适配器
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Log.e("蓝牙信标", "--------------- 不支持蓝牙");
            return;
        } else if (!bluetoothAdapter.isEnabled()) {
            if (bluetoothAdapter.enable()) {
                Log.e("蓝牙信标", "蓝牙打开成功");
            } else {
                Log.e("蓝牙信标", "蓝牙打开失败");
            }
        } else if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            Log.e("蓝牙信标", "蓝牙已打开");
        } else {
            Log.e("蓝牙信标", "蓝牙打开失败");
        }

        //动态获取ACCESS_FINE_LOCATION权限
        requestPermissions(IbeacoPermissions);
    }

    /**
     * An adapter fetched earlier is kept. requestPermissions calls this once permission is present
     * or granted; startScanIbeacon does nothing until it has run.
     */
    public void initIbeacon() {

        BluetoothManager bluetoothManager =
                (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (mBluetoothAdapter == null) {
            mBluetoothAdapter = bluetoothManager.getAdapter();
        }
    }

    /**
     * Stored for callers; go does not read it.
     */
    public void setStartBluetootPoint(NaviLatLng startBluetootPoint) {
        this.startBluetootPoint = startBluetootPoint;
    }

    public NaviLatLng startBluetootPoint;

    public NaviLatLng getStartBluetootPoint() {
        return this.startBluetootPoint;
    }

    /**
     * The callback field is set during construction, so the adapter check is the one that decides
     * whether scanning starts.
     */
    public void startScanIbeacon() {
        if (mBluetoothAdapter != null && mLeScanCallback != null) {
            mBluetoothAdapter.startLeScan(mLeScanCallback);
            Log.d("C", "开始扫描");
        }

    }

    /**
     * Passes the same callback instance that startScanIbeacon registered, which stopLeScan needs
     * to match the scan.
     */
    public void stopScanIbeacon() {
        if (mBluetoothAdapter != null && mLeScanCallback != null) {
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
            Log.d("蓝牙信标", "停止扫描");
        }
    }

    /**
     * On denial nothing happens, so initIbeacon does not run and scanning stays off.
     */
    private void requestPermissions(String permissions) {
        if (XXPermissions.isHasPermission(context, permissions)) {
            initIbeacon();
        } else {

            XXPermissions.with((Activity) context)
                    .constantRequest()
                    .permission(permissions)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            initIbeacon();
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {

                        }
                    });
        }
    }

    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // 2 is BluetoothDevice.DEVICE_TYPE_LE, so classic and dual-mode devices are skipped.
            if (device == null || device.getType() != 2) {
                return;
            }
            Log.d("信标信息", "类型:" + device.getType());
            iBeaconClass.iBeacon ibeacon = iBeaconClass.fromScanData(device, rssi, scanRecord);
            if (ibeacon != null) {
                // A minor of 50001 from any UUID sets the navigation flag and shows a toast
                // instead of being ranked; this repeats for every such advertisement received.
                if (String.valueOf(ibeacon.minor).equals("50001")) {
                    Log.d("onLeScan: ", "daozhele ");
                    CMapMainActivity.IsUseBluetootNavi = true;
                    CMapToastUtil.showShort(context, "蓝牙入口");
                    return;
                }
            }
            // Only beacons with this UUID feed positioning, and each accepted reading triggers a
            // full go pass.
            if (ibeacon != null && ibeacon.proximityUuid.equals("fda50693-a4e2-4fb1-afcf-c6eb07647830")) {
                addDevice(ibeacon);
                go();
            }

        }
    };


    /**
     * Beacons are matched by name. Only the first match is removed and the new reading is
     * appended, so an updated beacon moves to the end: [A,B] plus a new B reading gives [A,B'],
     * and then C gives [A,B',C].
     */
    private void addDevice(iBeaconClass.iBeacon device) {
        if (device == null) {
            Log.d("DeviceScanActivity ", "device==null ");
            return;
        }

        for (int i = 0; i < mLeDevices.size(); i++) {
            String name = mLeDevices.get(i).name;
            String uuid = mLeDevices.get(i).proximityUuid;

            if (name.equals(device.name)) {
                mLeDevices.remove(i);
                break;
            }
        }
        mLeDevices.add(device);
    }

    /**
     * Runs on every accepted reading but acts only once at least six beacons are stored. The mode
     * depends on major: if the two strongest both have major 20001, only those two are used, with
     * riss2; otherwise the top three are used, with riss3.
     */
    private void go() {

        if (mLeDevices.size() > 5) {
            Collections.sort(mLeDevices, new Comparator<iBeaconClass.iBeacon>() {
                @Override
                public int compare(iBeaconClass.iBeacon o1, iBeaconClass.iBeacon o2) {
                    // RSSI is negative dBm, so -48 sorts before -70, which makes index 0 the
                    // strongest.
                    return o2.rssi - o1.rssi;
                }
            }); // 排序（根据信号强度降序）

            major1 = String.valueOf(mLeDevices.get(0).major);
            major2 = String.valueOf(mLeDevices.get(1).major);
            major3 = String.valueOf(mLeDevices.get(2).major);

            minor1 = String.valueOf(mLeDevices.get(0).minor);
            minor2 = String.valueOf(mLeDevices.get(1).minor);
            minor3 = String.valueOf(mLeDevices.get(2).minor);
            if (major1.equals("20001") && major2.equals("20001")) {
                // The key covers only the ranks in use, so a change in the third beacon does not
                // reset two-beacon buffers.
                resetBuffersIfChanged(major1 + ":" + minor1 + "," + major2 + ":" + minor2);
                rssid = Math.abs(mLeDevices.get(0).rssi);
                rssie = Math.abs(mLeDevices.get(1).rssi);

                distanced = riss2(rssid);
                distancee = riss2(rssie);


                // Only the call that flushes the buffers goes on to compute a position; the other
                // calls return below.
                if (indexD < distancesD.length - 1) { //数组未满时存入当前距离
                    distancesD[indexD] = distanced;
                    indexD++;
                } else if (indexD == distancesD.length - 1) { //当indexD为数组最大值，进行取平均
                    distancesD[indexD] = distanced;

                    for (sumIndexD = 0; sumIndexD <= distancesD.length - 1; sumIndexD++) {
                        tempd += distancesD[sumIndexD];
                    }
                    distancesD = new double[10];   //数组清空
                    indexD = 0;
                    // The new array also has length 10, so this still divides by ten: ten readings
                    // of 3.0 sum to 30 and average 3.0.
                    tempd /= distancesD.length;  //数组取平均值
                }

                if (indexE < distancesE.length - 1) {
                    distancesE[indexE] = distancee;
                    indexE++;
                } else if (indexE == distancesE.length - 1) {
                    distancesE[indexE] = distancee;
                    for (sumIndexE = 0; sumIndexE <= distancesE.length - 1; sumIndexE++) {
                        tempe += distancesE[sumIndexE];
                    }
                    distancesE = new double[10];//数组清空
                    indexE = 0;
                    tempe /= distancesE.length;
                }
                // E is reset and advanced together with D, so it flushes in the same call and
                // tempe holds a fresh mean whenever indexD is 0.
                if (indexD != 0) {
                    return;
                }


                CMapIbeaconTools cMapIbeaconTools = new CMapIbeaconTools();

                // Latitude is used as x and longitude as y in all the geometry below.
                NaviLatLng naviLatLngA = cMapIbeaconTools.getNaviLatLng(major1, minor1);
                NaviLatLng naviLatLngB = cMapIbeaconTools.getNaviLatLng(major2, minor2);


                double Axa = naviLatLngA.getLatitude();
                double Aya = naviLatLngA.getLongitude();
                // 0.00001 scales the averaged distance into the degree units of the positions: a
                // mean of 3.0 gives a radius of 0.00003.
                double distanceA = tempd * 0.00001;
                tempd = 0;
                //b
                double Axb = naviLatLngB.getLatitude();
                double Ayb = naviLatLngB.getLongitude();
                double distanceB = tempe * 0.00001;
                tempe = 0;


                // Subtracting the two circle equations gives the line y = k - t*x through both
                // intersections; putting it into circle A gives a quadratic in x. Example:
                // A=(0,0), B=(0,2), both radii 2 give k=1, t=0, x=±√3, y=1.
                if (Aya != Ayb) {
                    double k = (Math.pow(Axa, 2) - Math.pow(Axb, 2) + Math.pow(Aya, 2) - Math.pow(Ayb, 2) + Math.pow(distanceB, 2) - Math.pow(distanceA, 2)) / (2 * (Aya - Ayb));
                    double t = (Axa - Axb) / (Aya - Ayb);
                    quadA = 1 + (t * t);
                    quadB = -2 * (Axa + (k - Aya) * t);
                    quadC = Axa * Axa + (k - Aya) * (k - Aya) - distanceA * distanceA;
                    delta = quadB * quadB - 4 * quadA * quadC;
                    // A negative delta means the circles do not meet, and x_1..y_2 keep their
                    // previous values.
                    if (delta > 0) {
                        //两个交点的x坐标
                        x_1 = (-quadB + Math.sqrt(quadB * quadB - 4 * quadA * quadC)) / (2 * quadA);
                        x_2 = (-quadB - Math.sqrt(quadB * quadB - 4 * quadA * quadC)) / (2 * quadA);
                        //两个交点的y坐标
                        y_1 = k - t * x_1;
                        y_2 = k - t * x_2;
                    } else if (delta == 0) {
                        x_1 = x_2 = (-quadB) / (2 * quadA);
                        y_1 = y_2 = k - t * x_1;
                    }
                } else {
                    // Same longitudes make the common line x = constant, so y is solved from
                    // circle A instead; if both positions are equal, nothing is updated.
                    if (Axa != Axb) {
                        x_1 = (Axa * Axa - Axb * Axb + distanceB * distanceB - distanceA * distanceA) / (2 * (Axa - Axb));
                        x_2 = x_1;
                        quadA = 1;
                        quadB = (-2) * Aya;
                        quadC = Aya * Aya - distanceA * distanceA + (x_1 - Axa) * (x_1 - Axa);
                        delta = quadB * quadB - 4 * quadA * quadC;
                        if (delta > 0) {
                            y_1 = (-quadB + Math.sqrt(quadB * quadB - 4 * quadA * quadC)) / (2 * quadA);
                            y_2 = (-quadB - Math.sqrt(quadB * quadB - 4 * quadA * quadC)) / (2 * quadA);
                        } else if (delta == 0) {
                            y_1 = y_2 = (-quadB) / (2 * quadA);
                        }
                    }
                }

                // The midpoint of the two intersections, or the touching point itself when delta
                // is 0; (0,1) in the example above.
                neixinx = (x_1 + x_2) / 2;
                neixiny = (y_1 + y_2) / 2;
                if (cMapIbeaconNowData != null) {
                    cMapIbeaconNowData.setIbeaconNowLatitude(neixinx);
                    cMapIbeaconNowData.setIbeaconNowLongitude(neixiny);
                }
            } else {
                // Three-beacon mode uses the three strongest beacons with the same averaging as
                // above, plus a third buffer F.
                resetBuffersIfChanged(major1 + ":" + minor1 + "," + major2 + ":" + minor2 + "," + major3 + ":" + minor3);
                rssid = Math.abs(mLeDevices.get(0).rssi);
                rssie = Math.abs(mLeDevices.get(1).rssi);
                rssif = Math.abs(mLeDevices.get(2).rssi);
                distanced = riss3(rssid);
                distancee = riss3(rssie);
                distancef = riss3(rssif);
                if (indexD < distancesD.length - 1) {//数组未满时存入当前距离
                    distancesD[indexD] = distanced;
                    indexD++;
                } else if (indexD == distancesD.length - 1) { //当indexD为数组最大值，进行取平均
                    distancesD[indexD] = distanced;

                    for (sumIndexD = 0; sumIndexD <= distancesD.length - 1; sumIndexD++) {
                        tempd += distancesD[sumIndexD];
                    }
                    distancesD = new double[10];//数组清空
                    indexD = 0;
                    tempd /= distancesD.length;//数组取平均值

                }

                if (indexE < distancesE.length - 1) {
                    distancesE[indexE] = distancee;
                    indexE++;
                } else if (indexE == distancesE.length - 1) {
                    distancesE[indexE] = distancee;
                    for (sumIndexE = 0; sumIndexE <= distancesE.length - 1; sumIndexE++) {
                        tempe += distancesE[sumIndexE];
                    }
                    distancesE = new double[10];//数组清空
                    indexE = 0;
                    tempe /= distancesE.length;

                }
                rssif = Math.abs(mLeDevices.get(2).rssi);
                // F is reset and advanced with D as well, because switching into this mode always
                // changes the key and clears all three buffers.
                if (indexF < distancesF.length - 1) {
                    distancesF[indexF] = distancef;
                    indexF++;
                } else if (indexF == distancesF.length - 1) {
                    distancesF[indexF] = distancef;
                    for (sumIndexF = 0; sumIndexF <= distancesF.length - 1; sumIndexF++) {
                        tempf += distancesF[sumIndexF];
                    }

                    distancesF = new double[10];//数组清空
                    indexF = 0;
                    tempf /= distancesF.length;

                }
                if (indexD != 0) {
                    return;
                }
                Log.d("go: ", String.valueOf(tempd));
                CMapIbeaconTools cMapIbeaconTools = new CMapIbeaconTools();

                NaviLatLng naviLatLngA = cMapIbeaconTools.getNaviLatLng(major1, minor1);
                NaviLatLng naviLatLngB = cMapIbeaconTools.getNaviLatLng(major2, minor2);
                // C's position is needed to choose among the A–B intersections and to form the
                // other two circle pairs.
                NaviLatLng naviLatLngC = cMapIbeaconTools.getNaviLatLng(major3, minor3);


                double Axa = naviLatLngA.getLatitude();
                double Aya = naviLatLngA.getLongitude();
                double distanceA = tempd * 0.00001;
                tempd = 0;
                Log.d("gogo: ", String.valueOf(distanceA));
                //b
                double Axb = naviLatLngB.getLatitude();
                double Ayb = naviLatLngB.getLongitude();
                double distanceB = tempe * 0.00001;
                tempe = 0;
                //c
                double Axc = naviLatLngC.getLatitude();
                double Ayc = naviLatLngC.getLongitude();
                double distanceC = tempf * 0.00001;
                tempf = 0;
                // Same A–B construction as in two-beacon mode, filling x_1..y_2.
                if (Aya != Ayb) {
                    double k = (Math.pow(Axa, 2) - Math.pow(Axb, 2) + Math.pow(Aya, 2) - Math.pow(Ayb, 2) + Math.pow(distanceB, 2) - Math.pow(distanceA, 2)) / (2 * (Aya - Ayb));
                    double t = (Axa - Axb) / (Aya - Ayb);
                    quadA = 1 + (t * t);
                    quadB = -2 * (Axa + (k - Aya) * t);
                    quadC = Axa * Axa + (k - Aya) * (k - Aya) - distanceA * distanceA;
                    delta = quadB * quadB - 4 * quadA * quadC;
                    if (delta > 0) {
                        x_1 = (-quadB + Math.sqrt(quadB * quadB - 4 * quadA * quadC)) / (2 * quadA);
                        x_2 = (-quadB - Math.sqrt(quadB * quadB - 4 * quadA * quadC)) / (2 * quadA);
                        y_1 = k - t * x_1;
                        y_2 = k - t * x_2;
                    } else if (delta == 0) {
                        x_1 = x_2 = (-quadB) / (2 * quadA);
                        y_1 = y_2 = k - t * x_1;
                    }
                } else {
                    if (Axa != Axb) {
                        x_1 = (Axa * Axa - Axb * Axb + distanceB * distanceB - distanceA * distanceA) / (2 * (Axa - Axb));
                        x_2 = x_1;
                        quadA = 1;
                        quadB = (-2) * Aya;
                        quadC = Aya * Aya - distanceA * distanceA + (x_1 - Axa) * (x_1 - Axa);
                        delta = quadB * quadB - 4 * quadA * quadC;
                        if (delta > 0) {
                            y_1 = (-quadB + Math.sqrt(quadB * quadB - 4 * quadA * quadC)) / (2 * quadA);
                            y_2 = (-quadB - Math.sqrt(quadB * quadB - 4 * quadA * quadC)) / (2 * quadA);
                        } else if (delta == 0) {
                            y_1 = y_2 = (-quadB) / (2 * quadA);
                        }
                    }
                }

                Log.d("goyyy: ", String.valueOf(y_1));
                // Of the two A–B intersections, the one nearer C is kept, with ties going to the
                // first.
                double distA = Math.sqrt(Math.pow(Axc - x_1, 2) + Math.pow(Ayc - y_1, 2));
                double distB = Math.sqrt(Math.pow(Axc - x_2, 2) + Math.pow(Ayc - y_2, 2));
                if (Math.abs(distA) <= Math.abs(distB)) {
                    finalx1 = x_1;
                    finaly1 = y_1;
                } else {
                    finalx1 = x_2;
                    finaly1 = y_2;
                }
                // Same construction for the circles around A and C; of these two intersections,
                // the one nearer B is kept.
                if (Aya != Ayc) {
                    final double N = (Math.pow(Axa, 2) - Math.pow(Axc, 2) + Math.pow(Aya, 2) - Math.pow(Ayc, 2) + Math.pow(distanceC, 2) - Math.pow(distanceA, 2)) / (2 * (Aya - Ayc));
                    final double k = (Axa - Axc) / (Aya - Ayc);
                    quadAbA = 1 + (k * k);
                    quadAbB = -2 * (Axa + (N - Aya) * k);
                    quadAbC = Axa * Axa + (N - Aya) * (N - Aya) - distanceA * distanceA;
                    delta = quadAbB * quadAbB - 4 * quadAbA * quadAbC;
                    if (delta > 0) {
                        intersectionAbX1 = (-quadAbB + Math.sqrt(quadAbB * quadAbB - 4 * quadAbA * quadAbC)) / (2 * quadAbA);
                        intersectionAbX2 = (-quadAbB - Math.sqrt(quadAbB * quadAbB - 4 * quadAbA * quadAbC)) / (2 * quadAbA);
                        intersectionAbY1 = N - k * intersectionAbX1;
                        intersectionAbY2 = N - k * intersectionAbX2;
                    } else if (delta == 0) {
                        intersectionAbX1 = intersectionAbX2 = (-quadAbB) / (2 * quadAbA);
                        intersectionAbY1 = intersectionAbY2 = N - k * intersectionAbX1;
                    }
                } else {
                    if (Axa != Axc) {
                        intersectionAbX1 = intersectionAbX2 = (Axa * Axa - Axc * Axc + distanceC * distanceC - distanceA * distanceA) / (2 * (Axa - Axc));
                        quadAbA = 1;
                        quadAbB = (-2) * Aya;
                        quadAbC = Aya * Aya - distanceA * distanceA + (intersectionAbX1 - Axa) * (intersectionAbX1 - Axa);
                        delta = quadAbB * quadAbB - 4 * quadAbA * quadAbC;
                        if (delta > 0) {
                            intersectionAbY1 = (-quadAbB + Math.sqrt(quadAbB * quadAbB - 4 * quadAbA * quadAbC)) / (2 * quadAbA);
                            intersectionAbY2 = (-quadAbB - Math.sqrt(quadAbB * quadAbB - 4 * quadAbA * quadAbC)) / (2 * quadAbA);
                        } else if (delta == 0) {
                            intersectionAbY1 = intersectionAbY2 = (-quadAbB) / (2 * quadAbA);
                        }
                    }
                }

                double distAb = Math.sqrt(Math.pow(Axb - intersectionAbX1, 2) + Math.pow(Ayb - intersectionAbY1, 2));
                double distAb2 = Math.sqrt(Math.pow(Axb - intersectionAbX2, 2) + Math.pow(Ayb - intersectionAbY2, 2));
                if (Math.abs(distAb) <= Math.abs(distAb2)) {
                    abfinalx = intersectionAbX1;
                    abfinaly = intersectionAbY1;
                } else {
                    abfinalx = intersectionAbX2;
                    abfinaly = intersectionAbY2;
                }
                // Repeats the construction for the circles around B and C.
                // The candidate nearer A is kept.
                if (Ayb != Ayc) {
                    final double N = (Math.pow(Axb, 2) - Math.pow(Axc, 2) + Math.pow(Ayb, 2) - Math.pow(Ayc, 2) + Math.pow(distanceC, 2) - Math.pow(distanceB, 2)) / (2 * (Ayb - Ayc));
                    final double k = (Axb - Axc) / (Ayb - Ayc);
                    quadAcA = 1 + (k * k);
                    quadAcB = -2 * (Axb + (N - Ayb) * k);
                    quadAcC = Axb * Axb + (N - Ayb) * (N - Ayb) - distanceB * distanceB;
                    delta = quadAcB * quadAcB - 4 * quadAcA * quadAcC;
                    if (delta > 0) {
                        intersectionAcX1 = (-quadAcB + Math.sqrt(quadAcB * quadAcB - 4 * quadAcA * quadAcC)) / (2 * quadAcA);
                        intersectionAcX2 = (-quadAcB - Math.sqrt(quadAcB * quadAcB - 4 * quadAcA * quadAcC)) / (2 * quadAcA);
                        intersectionAcY1 = N - k * intersectionAcX1;
                        intersectionAcY2 = N - k * intersectionAcX2;

                    } else if (delta == 0) {
                        intersectionAcX1 = intersectionAcX2 = (-quadAcB) / (2 * quadAcA);
                        intersectionAcY1 = intersectionAcY2 = N - k * intersectionAcX1;
                    }
                } else {
                    if (Axb != Axc) {
                        intersectionAcX1 = intersectionAcX2 = (Axb * Axb - Axc * Axc + distanceC * distanceC - distanceB * distanceB) / (2 * (Axb - Axc));
                        quadAcA = 1;
                        quadAcB = (-2) * Ayb;
                        quadAcC = Ayb * Ayb - distanceB * distanceB + (intersectionAcX1 - Axb) * (intersectionAcX1 - Axb);
                        delta = quadAcB * quadAcB - 4 * quadAcA * quadAcC;
                        if (delta > 0) {
                            intersectionAcY1 = (-quadAcB + Math.sqrt(quadAcB * quadAcB - 4 * quadAcA * quadAcC)) / (2 * quadAcA);
                            intersectionAcY2 = (-quadAcB - Math.sqrt(quadAcB * quadAcB - 4 * quadAcA * quadAcC)) / (2 * quadAcA);
                        } else if (delta == 0) {
                            intersectionAcY1 = intersectionAcY2 = (-quadAcB) / (2 * quadAcA);
                        }
                    }
                }


                double distAc = Math.sqrt(Math.pow(Axa - intersectionAcX1, 2) + Math.pow(Aya - intersectionAcY1, 2));
                double distAc2 = Math.sqrt(Math.pow(Axa - intersectionAcX2, 2) + Math.pow(Aya - intersectionAcY2, 2));
                if (Math.abs(distAc) <= Math.abs(distAc2)) {
                    acfinalx = intersectionAcX1;
                    acfinaly = intersectionAcY1;
                } else {
                    acfinalx = intersectionAcX2;
                    acfinaly = intersectionAcY2;
                }

                // Each point is weighted by the length of the opposite side, which gives the
                // incentre of the triangle formed by the three chosen points. Example: (0,0),
                // (4,0), (0,3) give sides 5, 3 and 4, and centre (1,1). If all three points
                // coincide, the sum is 0 and the result is NaN.
                double a = distance(abfinalx, abfinaly, acfinalx, acfinaly);
                double b = distance(finalx1, finaly1, acfinalx, acfinaly);
                double c = distance(finalx1, finaly1, abfinalx, abfinaly);
                double neix = (finalx1 * a + abfinalx * b + acfinalx * c) / (a + b + c);
                double neiy = (finaly1 * a + abfinaly * b + acfinaly * c) / (a + b + c);
                neixinx = neix;
                neixiny = neiy;
                if (cMapIbeaconNowData != null) {
                    cMapIbeaconNowData.setIbeaconNowLatitude(neixinx);
                    cMapIbeaconNowData.setIbeaconNowLongitude(neixiny);
                }
                Log.d("数据", "调整222");
                Log.d("runx: ", String.valueOf(neixinx));
                Log.d("runy: ", String.valueOf(neixiny));

            }

        }

    }

    /**
     * Clears all averaging buffers when the beacons behind the used ranks change.
     */
    private void resetBuffersIfChanged(String key) {
        // Called before buffering on every go pass; an unchanged key leaves the buffers alone.
        if (key.equals(rankedKey)) {
            return;
        }
        rankedKey = key;
        distancesD = new double[10];
        distancesE = new double[10];
        distancesF = new double[10];
        indexD = 0;
        indexE = 0;
        indexF = 0;
    }

    /**
     * Plain Euclidean distance that treats latitude and longitude as flat coordinates.
     */
    private static double distance(double x1, double y1, double x2, double y2) {

        return Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
    }

    /**
     * A piecewise-linear map from absolute RSSI to distance; values under 30 give 0. For example,
     * 40 gives 0.9, 60 gives 4.4, 70 gives 5.52 and 80 gives 6.36.
     */
    private static double riss2(int x1) {
        //x1为接收到的信号强度(绝对值)
        double distance = 0;
        if (x1 >= 30 && x1 <= 56) {
            distance = 0.09 * (x1 - 30);
        } else if (x1 > 56 && x1 <= 66) {
            distance = 2 + 0.6 * (x1 - 56);
        } else if (x1 > 66 && x1 <= 76) {
            distance = 4 + 0.38 * (x1 - 66);
        } else if (x1 > 76) {
            distance = 6 + 0.09 * (x1 - 76);
        }
        return distance;
    }

    /**
     * Same breakpoints and slopes as riss2; used only by three-beacon mode.
     */
    private static double riss3(int x1) {
        //x1为接收到的信号强度(绝对值)
        double distance = 0;
        if (x1 >= 30 && x1 <= 56) {
            distance = 0.09 * (x1 - 30);
        } else if (x1 > 56 && x1 <= 66) {
            distance = 2 + 0.6 * (x1 - 56);
        } else if (x1 > 66 && x1 <= 76) {
            distance = 4 + 0.38 * (x1 - 66);
        } else if (x1 > 76) {
            distance = 6 + 0.09 * (x1 - 76);
        }
        return distance;
    }
}
