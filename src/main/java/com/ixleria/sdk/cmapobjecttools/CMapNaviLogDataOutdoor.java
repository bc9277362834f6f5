/*
 * Collects navigation trace data in static fields and posts it as JSON over HTTP on a background
 * thread. Callers reset state with init, append coordinate and type text, add device details with
 * setTypeInfo, then pass the accumulated strings to uploadLogData. Every field is static, so the
 * whole process shares one buffer, and init must run before a new trace or the old text stays in
 * front.
 */
package com.ixleria.sdk.cmapobjecttools;

import android.os.Build;
import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class CMapNaviLogDataOutdoor implements Serializable {

    public static String map_id;
    public static String latlngdata = "";
    public static String type = "";

    //上传使用的token
    public static String token;

    //获取开始的本地时间戳
    public static long startTime = (System.currentTimeMillis())/1000;

    /**
     * Reset to false by init; getIsStart and isIsStart both return this same flag.
     */
    public static boolean isStart = false;

    //手机安卓系统版本号
    public static String androidVersion = Build.VERSION.RELEASE;

    //手机机型
    public static String model = Build.MODEL;

    //手机厂商
    public static String brand = Build.BRAND;

    //网页加载的时间 单位ms
    public static long webViewLoadingTime;

    public static long getWebViewLoadingTime() {
        return webViewLoadingTime;
    }

    public static void setWebViewLoadingTime(long webViewLoadingTime) {
        CMapNaviLogDataOutdoor.webViewLoadingTime = webViewLoadingTime;
    }

    public CMapNaviLogDataOutdoor(){
    }


    public static boolean getIsStart() {
        return isStart;
    }

    public static void setIsStart(boolean isStart) {
        CMapNaviLogDataOutdoor.isStart = isStart;
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        CMapNaviLogDataOutdoor.token = token;
    }

    public static boolean isIsStart() {
        return isStart;
    }

    public static long getStartTime() {
        return startTime;
    }

    public static void setStartTime(long startTime) {
        CMapNaviLogDataOutdoor.startTime = startTime;
    }

    public  static void init(){
        //重置经纬度点，变成空字符串
        latlngdata = "";
        //重置type值
        type = "";
        //时间戳等
        startTime = (System.currentTimeMillis())/1000;
        // Clears the started flag, so the next trace begins unstarted with startTime set to the
        // current epoch second.
        isStart = false;
    }

    public static String getMap_id() {
        return map_id;
    }

    public static void setMap_id(String map_id) {
        CMapNaviLogDataOutdoor.map_id = map_id;
    }

    public static String getLatlngdata() {
        return latlngdata;
    }

    public static void setLatlngdata(String latlngdata) {
        // Appends instead of replacing, e.g. calling with "a," then "b," leaves "a,b,"; only init
        // clears it.
        CMapNaviLogDataOutdoor.latlngdata = CMapNaviLogDataOutdoor.latlngdata+latlngdata;
    }

    public static String getType() {
        return type;
    }

    public static void setType(String type) {
        // Appends like setLatlngdata, so type keeps growing until init resets it.
        CMapNaviLogDataOutdoor.type = CMapNaviLogDataOutdoor.type+type;
    }

    //更新日志信息
    public static void setTypeInfo(){
        //拼接type的值
        type = getType()+",安卓版本号:"+androidVersion+",手机厂商:"+brand+",手机型号:"+model+",网页加载时间:"+webViewLoadingTime+"毫秒";

        // type now ends with Android version, brand, model and web view load time; calling
        // setTypeInfo twice appends these details twice, and webViewLoadingTime must be set
        // beforehand to be included.
        Log.d("日志上传结果1","传递的type信息:"+type);
    }

    /**
     * Drops the last character of latlngdata in the caller's thread before any network work, e.g.
     * "abc," becomes "abc". An empty string makes substring throw and a null throws
     * NullPointerException, both before the thread starts.
     */
    public static void uploadLogData(final String token,final String map_id,final String type, String latlngdata){
        //处理一下数据，去掉最后一个字符
        final String deallatlngdata = latlngdata.substring(0,latlngdata.length()-1);

        // The request runs on a new thread so the caller does not wait; the outcome is only
        // logged, with nothing returned or retried.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //弄一个json字符串
                    JSONObject jsonObject = new JSONObject();
                    //往里面加值
                    jsonObject.put("token",token);
                    jsonObject.put("map_id",getMap_id());
                    jsonObject.put("type",type);
                    jsonObject.put("latlngdata",deallatlngdata);

                    //日志中不输出token
                    JSONObject logObject = new JSONObject(jsonObject, new String[]{"map_id","type","latlngdata"});
                    // The logged copy is built from the three named keys only, so the token is
                    // left out of logcat.
                    Log.d("日志上传结果1","上传数据::"+logObject.toString());

                    // Only a connect timeout of 5000 ms is set for this connection.
                    URL realURL = new URL("https://tracelog.mapsite.example/tracelog/log.data");
                    //打开连接，返回一个url连接
                    HttpURLConnection urlConnection = (HttpURLConnection) realURL.openConnection();
                    //设置连接超时，单位0.001s
                    urlConnection.setConnectTimeout(5000);
                    //执行Get还是Post
                    urlConnection.setDoOutput(true);
                    urlConnection.setDoInput(true);
                    urlConnection.setRequestMethod("POST");
                    //设置HTTP请求头
                    urlConnection.setRequestProperty("Content-Type", "application/json");
                    DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
                    // Sends the JSON text as the request body, encoded with the platform default
                    // charset by getBytes.
                    wr.write(String.valueOf(jsonObject).getBytes());
                    wr.flush();
                    wr.close();

                    //判断
                    if (urlConnection.getResponseCode() == 200){
                        //读取内容
                        //获取链接的输入流，即请求的数据，这里是字符串
                        InputStreamReader isr = new InputStreamReader(urlConnection.getInputStream());
                        //读取输入流
                        BufferedReader in = new BufferedReader(isr);
                        //一行一行读取数据
                        String inputLine;
                        // Reached only for status 200; the body is gathered line by line with a
                        // newline after each line, and other status codes produce no log.
                        String responseString = "";
                        while ((inputLine = in.readLine()) != null) {
                            responseString += inputLine + "\n";
                        }
                        isr.close();
                        urlConnection.disconnect();
                        Log.d("日志上传结果1","上传成功");

                    }

                } catch (JSONException e) {
                    // JSON and I/O failures, including a refused connection or a timeout, are
                    // caught here and logged under separate tags.
                    Log.d("日志上传结果2","上传出错:"+e.getMessage());
                    e.printStackTrace();

                } catch (IOException e) {
                    Log.d("日志上传结果3","上传出错:"+e.getMessage());
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
