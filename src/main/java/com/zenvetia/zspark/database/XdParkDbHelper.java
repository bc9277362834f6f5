/*
 * Stores the car owner's messages, bound vehicles and parking spots in a local SQLite file, and
 * maps rows back to model objects. The tables exist only after init has run, because
 * OpenHelper.onCreate creates nothing. Each public call builds SQL text with String.format,
 * escaping quotes through escapeSql. Except for init, it then takes the lock on
 * XdParkDbHelper.class, opens a fresh OpenHelper and hands the SQL to SQLiteHelper. Reads turn
 * each result row into a model by column position, so three orders must stay in step: the values
 * in each replace into, the column order in each create table, and the indexes read by the
 * mappers.
 */
package com.zenvetia.zspark.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.PointF;

import com.zenvetia.zspark.common.Constants;
import com.zenvetia.zspark.model.MessageInfoItem;
import com.zenvetia.zspark.model.ParkPotInfo;
import com.zenvetia.zspark.model.ParkpotFreeCount;
import com.zenvetia.zspark.model.VehicleInfo;
import com.zenvetia.zspark.utils.DateUtils;
import com.zenvetia.zspark.utils.LogUtils;
import com.zenvetia.zspark.utils.MobileUtils;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 本类是关于车主所需的数据库表的创建删除及操作类
 */
public class XdParkDbHelper {
    private static final String TAG = "NbParkDbHelper";
    /**
     * A full path rather than a bare name makes SQLiteOpenHelper open the file under
     * Constants.DB_PATH instead of the app's default database directory.
     */
    private static final String FULLNAME = Constants.DB_PATH + File.separator + "nbcloudpark.db";
    private static final String DBNAME = "nbcloudpark.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which only logs; because init uses
     * create table if not exists, tables already on disk would keep their old columns.
     */
    private static final int DBVERSION = 1;


    /**
     * Table names used by every statement built below; changing one makes init create a new empty
     * table, and nothing here drops the old one.
     */
    private static final String TABLE_MESSAGE = "t_message";
    private static final String TABLE_PARKPOT = "t_parkpot";
    private static final String TABLE_VEHICLEINFO = "t_vehicleinfo";


    /**
     * Opens the database at FULLNAME. Schema creation lives in init, not in onCreate, so this
     * helper creates no tables by itself.
     */
    private static class OpenHelper extends SQLiteOpenHelper {

        /**
         * Creates a new database helper object.
         *
         * @param context The application context object.
         */
        public OpenHelper(final Context context) {
            super(context, FULLNAME, null, DBVERSION);
        }


        @Override
        public void onCreate(SQLiteDatabase db) {
            LogUtils.d(TAG, "OpenHelper onCreate() invoked!!");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            LogUtils.d(TAG, "OpenHelper onUpgrade() invoked!!");
            LogUtils.d(TAG, "oldVersion:" + oldVersion + " newVersion:" + newVersion);

        }

    }

    // 转义字符串中的单引号，避免拼接的SQL被注入
    private static String escapeSql(final String value) {
        // Doubles each single quote so a value can sit inside '...' in SQL text, e.g. O'Hara
        // becomes O''Hara. Null stays null, and String.format then writes the four letters null
        // between the quotes.
        return value == null ? null : value.replace("'", "''");
    }

    //初始化
    public static boolean init(final Context context) {
        LogUtils.d(TAG, "init() invoked!!");

        // One helper is shared by the table and index calls for all three tables.
        final OpenHelper helper = new OpenHelper(context);

        //创建消息表
        final boolean messageTableCreate = Message.createMessageTable(helper);
        // Steps run in order and stop at the first failure: if the message table or its index
        // fails, the vehicle and parking-spot tables are never attempted and false is returned.
        if (!messageTableCreate || !Message.createMessageIndex(helper)) {
            return false;
        }
        //创建车辆绑定表
        final boolean vehicleTableCreate = Vechicle.createVehicleTable(helper);
        if (!vehicleTableCreate || !Vechicle.createVehicleIndex(helper)) {
            return false;
        }
        //创建停车位表
        final boolean parkPotTableCreate = ParkPot.createParkPotTable(helper);
        // True only when all six create statements reported success.
        return parkPotTableCreate && ParkPot.createParkPotIndex(helper);

    }


    //清除一个月前的消息
    public static boolean clearData(Context context) {
        LogUtils.d(TAG, "clearData invoked!!");

        final ArrayList<String> commandList = new ArrayList<>();
        String beforMonthtime;
        try {
            // The cutoff is a text timestamp in yyyyMMddHHmmss form, one month before now as
            // computed by DateUtils.
            beforMonthtime = DateUtils.getBeforMonthtime("yyyyMMddHHmmss");
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure is only printed; the delete below still runs with this fallback
            // cutoff.
            beforMonthtime = "";
        }
        // MsgTime is compared as text, which follows time order only when stored MsgTime values
        // use the same fixed-width yyyyMMddHHmmss form.
        commandList.add(String.format("delete from %s where MsgTime<'%s'", TABLE_MESSAGE, beforMonthtime));

        // Every call in this class except init holds this class-wide lock, so database work from
        // different threads runs one call at a time. Each call builds its own OpenHelper inside
        // the lock.
        synchronized (XdParkDbHelper.class) {
            final OpenHelper helper = new OpenHelper(context);
            final boolean result = SQLiteHelper.execCommands(helper, commandList);
            // Wakes threads waiting on XdParkDbHelper.class; they can go on only after this block
            // exits and releases the lock.
            XdParkDbHelper.class.notifyAll();

            return result;
        }
    }
    //清空车辆信息
    public static boolean clearVechicleData(Context context) {
        LogUtils.d(TAG, "clearVechicleData invoked!!");

        final ArrayList<String> commandList = new ArrayList<>();
        // No where clause, so every bound vehicle row is deleted while the table itself remains.
        commandList.add(String.format("delete from %s ", TABLE_VEHICLEINFO));

        synchronized (XdParkDbHelper.class) {
            final OpenHelper helper = new OpenHelper(context);
            final boolean result = SQLiteHelper.execCommands(helper, commandList);
            XdParkDbHelper.class.notifyAll();

            return result;
        }
    }
    //清空停车信息
    public static boolean clearParkpotData(Context context) {
        LogUtils.d(TAG, "clearParkpotData invoked!!");

        final ArrayList<String> commandList = new ArrayList<>();
        // Removes every stored parking spot. updateParkPotInfo then matches nothing until
        // addParkPotInfoList stores spots again.
        commandList.add(String.format("delete from %s ", TABLE_PARKPOT));

        synchronized (XdParkDbHelper.class) {
            final OpenHelper helper = new OpenHelper(context);
            final boolean result = SQLiteHelper.execCommands(helper, commandList);
            XdParkDbHelper.class.notifyAll();

            return result;
        }
    }

    //消息表数据操作
    public static class Message {

        //更新查询的消息的状态
        public static boolean updateIsReadMessage(final Context context, final MessageInfoItem mail, final int isRead) {

            LogUtils.d(TAG, "updateIsReadMessage() invoked!!");

            final ArrayList<String> commandList = new ArrayList<String>();
            // Sets IsRead on every message of this session and phone number, not on one row.
            // getMessageCount treats 0 as unread.
            final String sql = String.format("update %s set IsRead=%d "
                    + " where SessionId=%d and PhoneNumber='%s'", TABLE_MESSAGE, isRead, mail.getSessionId(), escapeSql(mail.getPhoneNumber()));
            commandList.add(sql);
            synchronized (XdParkDbHelper.class) {
                final OpenHelper helper = new OpenHelper(context);
                final boolean result = SQLiteHelper.execCommands(helper, commandList);
                XdParkDbHelper.class.notifyAll();

                return result;
            }
        }

        //获取对应的未读消息数量
        public static Integer getMessageCount(final Context context, final int sessionid, final String phoneNumber) {

            LogUtils.d(TAG, "getMessageCount() invoked!!");

            // Counts only rows with IsRead=0 for the given session and phone number; a null from
            // queryScalarInteger is reported as 0, never as null.
            final String sql = String.format("select count(*) as count from %s t where t.SessionId=%d and t.PhoneNumber='%s'and t.IsRead=0", TABLE_MESSAGE, sessionid, escapeSql(phoneNumber));
            synchronized (XdParkDbHelper.class) {
                final OpenHelper helper = new OpenHelper(context);
                final Integer count = SQLiteHelper.queryScalarInteger(helper, sql);
                XdParkDbHelper.class.notifyAll();

                return count == null ? 0 : count;
            }
        }

        //根据会话id、手机号获取对应的消息列表
        public static List<MessageInfoItem> getMessageList(final Context context, final int sessionid, final String phoneNumber) {

            LogUtils.d(TAG, "getMessageList() invoked!!");

            // Newest first, with MsgTime ordered as text.
            final String sql = String.format(
                    "select * from %s t where t.SessionId=%d and t.PhoneNumber='%s' order by MsgTime desc ",
                    TABLE_MESSAGE, sessionid, escapeSql(phoneNumber));
            synchronized (XdParkDbHelper.class) {
                final OpenHelper helper = new OpenHelper(context);
                // Null when queryDataset returns null or when any row cannot be mapped; see
                // getMessages.
                final List<MessageInfoItem> list = getMessages(helper, sql);
                XdParkDbHelper.class.notifyAll();

                return list;
            }
        }


        /**
         * Inserts one message, or overwrites the stored row with the same MsgId because the
         * statement is replace into on the primary key. An overwrite also resets IsRead to the
         * incoming message's value.
         */
        public static boolean addMessageInfo(final Context context, final MessageInfoItem messageInfo) {

            LogUtils.d(TAG, "addMessageInfo() invoked!!");

            final ArrayList<String> commandList = new ArrayList<String>();
            commandList.add(addMessageString(messageInfo));

            synchronized (XdParkDbHelper.class) {
                final OpenHelper helper = new OpenHelper(context);
                final boolean result = SQLiteHelper.execCommands(helper, commandList);
                XdParkDbHelper.class.notifyAll();
                return result;
            }
        }


        /**
         * Builds one replace into per message and passes all of them to a single execCommands call
         * under one lock.
         */
        public static boolean addMessageInfoList(final Context context, final List<MessageInfoItem> messageList) {

            LogUtils.d(TAG, "addNoticeNumbers() invoked!!");

            final ArrayList<String> commandList = new ArrayList<String>();
            for (MessageInfoItem messageInfo : messageList) {
                commandList.add(addMessageString(messageInfo));
            }

            synchronized (XdParkDbHelper.class) {
                final OpenHelper helper = new OpenHelper(context);
                final boolean result = SQLiteHelper.execCommands(helper, commandList);
                XdParkDbHelper.class.notifyAll();
                return result;
            }
        }


        /**
         * @return A <code>MessageInfoItem</code> object.
         */
        private static MessageInfoItem getMessage(final LinkedHashMap<String, Object> record) {

            // Maps by position: values() of a LinkedHashMap keeps insertion order, so v[i] is the
            // i-th column, which for select * is the order in createMessageTable. A value whose
            // type differs from its cast, a row with fewer than nine columns, or a null record
            // throws, and the method then returns null.
            try {
                final Object[] v = record.values().toArray();
                final MessageInfoItem messageInfo = new MessageInfoItem();
                messageInfo.setMsgId((String) v[0]);
                messageInfo.setSessionId((Integer) v[1]);
                messageInfo.setMsgtype((String) v[2]);
                messageInfo.setText((String) v[3]);
                messageInfo.setPhoneNumber((String) v[4]);
                messageInfo.setMsgUrl((String) v[5]);
                messageInfo.setMsgImage((String) v[6]);
                messageInfo.setIsRead((Integer) v[7]);
                messageInfo.setMsgTime((String) v[8]);
                return messageInfo;
            } catch (Exception e) {
                return null;
            }
        }

        private static List<MessageInfoItem> getMessages(final OpenHelper helper, final String sql) {

            // An empty result set gives an empty list, whereas a null dataset gives null.
            final List<LinkedHashMap<String, Object>> resultSet = SQLiteHelper.queryDataset(helper, sql);

            if (resultSet == null) {
                return null;
            }
            final List<MessageInfoItem> result = new ArrayList<>();
            for (final LinkedHashMap<String, Object> record : resultSet) {
                final MessageInfoItem item = getMessage(record);
                // One unmappable row discards the rows already read and nulls the whole result, so
                // callers cannot tell it apart from a null dataset.
                if (item == null) {
                    return null;
                }
                result.add(item);
            }
            return result;
        }


        // 生成 sql

        private static String addMessageString(final MessageInfoItem message) {
            // With no column list, values are positional and must follow createMessageTable:
            // MsgId, SessionId, MsgType, MsgContent, PhoneNumber, MsgUrl, MsgImage, IsRead,
            // MsgTime. MsgTime is always the current time from DateUtils, not the message's own
            // time, so replacing a message refreshes the timestamp that clearData and
            // getMessageList compare.
            return String.format("replace into %s values('%s',%d, '%s', '%s', '%s', '%s','%s',%d,'%s')", TABLE_MESSAGE,
                    escapeSql(message.getMsgId()),
                    message.getSessionId(),
                    escapeSql(message.getMsgtype()),
                    escapeSql(message.getText()),
                    escapeSql(message.getPhoneNumber()),
                    escapeSql(message.getMsgUrl()),
                    escapeSql(message.getMsgImage()),
                    message.getIsRead(),
                    DateUtils.currentTime()

            );
        }


        // 创建表 与 索引
        private static boolean createMessageTable(final SQLiteOpenHelper helper) {
            LogUtils.d(TAG, "createMessageTable() invoked!!");

            // if not exists lets init run on every start without failing. MsgId as primary key is
            // what lets replace into overwrite a message instead of adding a second row.
            return SQLiteHelper.executeNonQuery(helper, String.format("create table if not exists %s "
                    + "(MsgId text,"
                    + "SessionId integer, "
                    + "MsgType text, "
                    + "MsgContent text,"
                    + "PhoneNumber text, "
                    + "MsgUrl text, "
                    + "MsgImage text,"
                    + "IsRead integer, "
                    + "MsgTime text,"
                    + "primary key(MsgId))", TABLE_MESSAGE));
        }

        private static boolean createMessageIndex(final SQLiteOpenHelper helper) {
            LogUtils.d(TAG, "createMessageIndex() invoked!!");

            // Unique on MsgId, the same column as the primary key, so a conflict on MsgId still
            // replaces the old row.
            return SQLiteHelper.executeNonQuery(helper, String.format("create unique index if not exists index_message on %s (MsgId)", TABLE_MESSAGE));
        }

    }

    //车辆信息表数据操作
    public static class Vechicle {

        /**
         * Replaces rows keyed on Hphm and Hpzl together, so a vehicle with the same pair
         * overwrites its earlier row. Nothing is cleared first, so vehicles missing from the list
         * stay until clearVechicleData.
         */
        public static boolean addVehicleInfoList(final Context context, final List<VehicleInfo> VehicleList) {
            LogUtils.d(TAG, "addVehicleInfoList() invoked!!");

            final ArrayList<String> commandList = new ArrayList<String>();
            for (VehicleInfo vehicle : VehicleList) {
                commandList.add(addVechicleString(vehicle));
            }

            synchronized (XdParkDbHelper.class) {
                final OpenHelper helper = new OpenHelper(context);
                final boolean result = SQLiteHelper.execCommands(helper, commandList);
                XdParkDbHelper.class.notifyAll();
                return result;
            }
        }

        //获取车辆信息数量
        public static Integer getVehicleInfoCount(final Context context) {

            LogUtils.d(TAG, "getVehicleInfoCount() invoked!!");

            // Counts every bound vehicle; a null from queryScalarInteger becomes 0.
            final String sql = String.format("select count(*) as count from %s ",  TABLE_VEHICLEINFO);
            synchronized (XdParkDbHelper.class) {
                final OpenHelper helper = new OpenHelper(context);
                final Integer count = SQLiteHelper.queryScalarInteger(helper, sql);
                XdParkDbHelper.class.notifyAll();

                return count == null ? 0 : count;
            }
        }

        /**
         * Looks up one vehicle by the Hphm and Hpzl pair, which is the primary key, so at most one
         * row matches. If queryRecord yields null, the mapper's call on it throws inside its try,
         * and this returns null.
         */
        public static VehicleInfo getVehicleInfo(final Context context, final String hphm, final String hpzl) {
            LogUtils.d(TAG, "getVehicleInfo invoked!!");
            final String sql = String.format("select * from %s where Hphm='%s' and Hpzl='%s'", TABLE_VEHICLEINFO, escapeSql(hphm), escapeSql(hpzl));
            synchronized (XdParkDbHelper.class) {
                final OpenHelper helper = new OpenHelper(context);
                final VehicleInfo vehicleInfo = getVehicleInfo(helper, sql);
                XdParkDbHelper.class.notifyAll();

                return vehicleInfo;
            }
        }

        /**
         * Returns every stored vehicle in no defined order, since the query has no order by. Null
         * comes back under the same all-or-nothing rule as getMessages.
         */
        public static ArrayList<VehicleInfo> getVehicleInfoList(final Context context) {
            LogUtils.d(TAG, "getVehicleInfoList invoked!!");
            final String sql = String.format("select * from %s ", TABLE_VEHICLEINFO);
            synchronized (XdParkDbHelper.class) {
                final OpenHelper helper = new OpenHelper(context);
                final ArrayList<VehicleInfo> list = getVehicleInfoList(helper, sql);

                XdParkDbHelper.class.notifyAll();
                return list;
            }
        }

        /**
         * @return A <code>VehicleInfo</code> object.
         */
        private static VehicleInfo getVehicleInfo(final LinkedHashMap<String, Object> record) {
            // Positional like getMessage and tied to createVehicleTable's order, where Hpzl comes
            // before Hphm even though the key lists Hphm first. v[10] must be an Integer for
            // Repaycount; any other type, or fewer than eleven columns, returns null.
            try {
                final Object[] v = record.values().toArray();
                final VehicleInfo vehicle = new VehicleInfo();
                vehicle.setHpzl((String) v[0]);
                vehicle.setHphm((String) v[1]);
                vehicle.setAuthenticatedstate((String) v[2]);
                vehicle.setIsautopay((String) v[3]);
                vehicle.setUuid((String) v[4]);
                vehicle.setParkstate((String) v[5]);
                vehicle.setParkpointid((String) v[6]);
                vehicle.setParkname((String) v[7]);
                vehicle.setParklotnum((String) v[8]);
                vehicle.setParktimestr((String) v[9]);
                vehicle.setRepaycount((Integer) v[10]);
                return vehicle;
            } catch (Exception e) {
                return null;
            }
        }

        private static VehicleInfo getVehicleInfo(final OpenHelper helper, final String sql) {
            return getVehicleInfo(SQLiteHelper.queryRecord(helper, sql));
        }

        private static ArrayList<VehicleInfo> getVehicleInfoList(final OpenHelper helper, final String sql) {
            // Same rule as getMessages: an empty result gives an empty list, and one unmappable
            // row nulls the whole list.
            final List<LinkedHashMap<String, Object>> resultSet = SQLiteHelper.queryDataset(helper, sql);

            if (resultSet == null) {
                return null;
            }
            final ArrayList<VehicleInfo> result = new ArrayList<>();
            for (final LinkedHashMap<String, Object> record : resultSet) {
                final VehicleInfo item = getVehicleInfo(record);
                if (item == null) {
                    return null;
                }
                result.add(item);
            }
            return result;
        }



        // 生成 sql

        private static String addVechicleString(VehicleInfo vehicle) {

            // Eleven positional values in table order, with Hpzl before Hphm. Repaycount uses %d,
            // so it is written unquoted as a number.
            return String.format("replace into %s values('%s', '%s', '%s', '%s', '%s', '%s','%s','%s', '%s', '%s',  %d)", TABLE_VEHICLEINFO,
                    escapeSql(vehicle.getHpzl()),
                    escapeSql(vehicle.getHphm()),
                    escapeSql(vehicle.getAuthenticatedstate()),
                    escapeSql(vehicle.getIsautopay()),
                    escapeSql(vehicle.getUuid()),
                    escapeSql(vehicle.getParkstate()),
                    escapeSql(vehicle.getParkpointid()),
                    escapeSql(vehicle.getParkname()),
                    escapeSql(vehicle.getParklotnum()),
                    escapeSql(vehicle.getParktimestr()),
                    vehicle.getRepaycount());
        }


        // 创建表 与 索引

        private static boolean createVehicleTable(final SQLiteOpenHelper helper) {
            LogUtils.d(TAG, "createVehicleTable() invoked!!");

            // The composite key (Hphm,Hpzl) allows the same Hphm to appear once for each distinct
            // Hpzl value.
            return SQLiteHelper.executeNonQuery(helper, String.format(
                    "create table if not exists %s " +
                            "(Hpzl text, " +
                            "Hphm text, "+
                            "AuthenticatedState text, " +
                            "IsAutopay text, "+
                            "Uuid text, "+
                            "ParkState text, " +
                            " ParkPointId text,"+
                            "ParkName text,"+
                            "ParklotNum text, "+
                            "ParkTimeStr text,"+
                            "Repaycount integer, "+
                            "primary key(Hphm,Hpzl))", TABLE_VEHICLEINFO));

        }

        private static boolean createVehicleIndex(final SQLiteOpenHelper helper) {
            LogUtils.d(TAG, "createVehicleIndex() invoked!!");

            // Unique over the same pair as the primary key; replace into relies on that pair to
            // find the row it overwrites.
            return SQLiteHelper.executeNonQuery(helper, String.format(
                    "create unique index if not exists index_vehicleinfo on %s (Hphm,Hpzl)",  TABLE_VEHICLEINFO));
        }
    }

    //停车位资料表数据操作
    public static class ParkPot {

        /**
         * Changes only FreeCount and UploadTime of spots already stored. An id with no row updates
         * nothing and is not inserted, so spots must first arrive through addParkPotInfoList. All
         * updates go to execCommands in one call.
         */
        public static boolean updateParkPotInfo(final Context context, final List<ParkpotFreeCount> freecountList) {

            LogUtils.d(TAG, "updateParkPotInfo invoked!!");

            final ArrayList<String> commandList = new ArrayList<>();

            for (ParkpotFreeCount parkpotFreeCount: freecountList) {
                final String sql = String.format("update %s set FreeCount=%d,UploadTime='%s' where ParkPotId='%s'", TABLE_PARKPOT,
                        parkpotFreeCount.getFreecount(), escapeSql(parkpotFreeCount.getUploadtime()),escapeSql(parkpotFreeCount.getParkpotid()));
                commandList.add(sql);
            }

            synchronized (XdParkDbHelper.class) {
                final OpenHelper helper = new OpenHelper(context);
                final boolean result = SQLiteHelper.execCommands(helper, commandList);
                XdParkDbHelper.class.notifyAll();

                return result;
            }
        }

        /**
         * Each spot is written with replace into keyed on ParkPotId, so an existing spot is
         * overwritten in full, including FreeCount and UploadTime.
         */
        public static boolean addParkPotInfoList(final Context context, final List<ParkPotInfo> parkPotList) {

            LogUtils.d(TAG, "addParkPotInfoList() invoked!!");

            final ArrayList<String> commandList = new ArrayList<String>();
            for (ParkPotInfo messageInfo : parkPotList) {
                commandList.add(addParkPotString(messageInfo));
            }

            synchronized (XdParkDbHelper.class) {
                final OpenHelper helper = new OpenHelper(context);
                final boolean result = SQLiteHelper.execCommands(helper, commandList);
                XdParkDbHelper.class.notifyAll();
                return result;
            }
        }

        //获取停车位信息数量
        public static Integer getParkPotInfoCount(final Context context) {

            LogUtils.d(TAG, "getParkPotInfoCount() invoked!!");

            // Counts every stored spot; a null from queryScalarInteger becomes 0.
            final String sql = String.format("select count(*) as count from %s ",  TABLE_PARKPOT);
            synchronized (XdParkDbHelper.class) {
                final OpenHelper helper = new OpenHelper(context);
                final Integer count = SQLiteHelper.queryScalarInteger(helper, sql);
                XdParkDbHelper.class.notifyAll();

                return count == null ? 0 : count;
            }
        }

        /**
         * Looks up one spot by ParkPotId, the primary key. It returns null when no row is found or
         * the row cannot be mapped, as in getVehicleInfo.
         */
        public static ParkPotInfo getParkPotInfo(final Context context, final String parkpotId) {
            LogUtils.d(TAG, "getParkPotInfo invoked!!");
            final String sql = String.format("select * from %s where ParkPotId='%s'", TABLE_PARKPOT, escapeSql(parkpotId));
            synchronized (XdParkDbHelper.class) {
                final OpenHelper helper = new OpenHelper(context);
                final ParkPotInfo parkPotInfo = getParkPotInfo(helper, sql);
                XdParkDbHelper.class.notifyAll();

                return parkPotInfo;
            }
        }
        /**
         * 获取全部停车位列表
         *
         * @param context A context.
         * @return A list of <code>ParkPotInfo</code> objects.
         */
        public static ArrayList<ParkPotInfo> getParkPotInfoList(final Context context) {

            LogUtils.d(TAG, "getParkPotInfoList invoked!!");

            // No where and no order by, so every stored spot comes back in SQLite's own order.
            final String sql = String.format("select * from %s ", TABLE_PARKPOT);

            synchronized (XdParkDbHelper.class) {
                final OpenHelper helper = new OpenHelper(context);
                final ArrayList<ParkPotInfo> list = getParkPotInfoList(helper, sql);

                XdParkDbHelper.class.notifyAll();
                return list;
            }
        }

        /**
         * 获取附近指定范围的停车位列表
         *
         * @return A list of <code>ParkPotInfo</code> objects.
         */
        public static ArrayList<ParkPotInfo> getNearParkPotInfoList(final Context context,final String latitude,final String longitude) {

            LogUtils.d(TAG, "getNearParkPotInfoList invoked!!");
            // The point is built with x = latitude and y = longitude, the order
            // calculateDerivedPosition expects. Both strings must parse as floats, otherwise
            // NumberFormatException propagates to the caller.
            PointF point = new PointF(Float.parseFloat(latitude),Float.parseFloat(longitude));
            // 1200 * 1.1 gives 1320, used as the distance for each of the four bearings below.
            double calculationRange = 1200 * 1.1; //扩大10%
            // Bearings 0, 90, 180 and 270 give points due north, east, south and west of the
            // center. Only pointN.x and pointS.x (latitude) and pointE.y and pointW.y (longitude)
            // are read below.
            PointF pointN = MobileUtils.calculateDerivedPosition(point,calculationRange, 0);//北
            PointF pointE = MobileUtils.calculateDerivedPosition(point,calculationRange, 90);//东
            PointF pointS = MobileUtils.calculateDerivedPosition(point,calculationRange, 180);//南
            PointF pointW = MobileUtils.calculateDerivedPosition(point,calculationRange, 270);//西

            // Builds a rectangle: BaiduLa strictly between the south and north latitudes, and
            // BaiduLo strictly between the west and east longitudes. Spots exactly on an edge are
            // left out. Spots near the corners lie farther away than the range but are still
            // included, and the results are not sorted by distance.
            StringBuilder sb = new StringBuilder();
            sb.append(" where ");
            sb.append(" BaiduLa > ");
            sb.append(pointS.x);
            sb.append(" and ");
            sb.append(" BaiduLa < ");
            sb.append(pointN.x);
            sb.append(" and ");
            sb.append(" BaiduLo < ");
            sb.append(pointE.y);
            sb.append(" and ");
            sb.append(" BaiduLo > ");
            sb.append(pointW.y);

            // The where clause is joined onto the format pattern itself; float text never contains
            // %, so format fills in only the table name.
            final String sql = String.format("select * from %s " + sb.toString(), TABLE_PARKPOT);

            synchronized (XdParkDbHelper.class) {
                final OpenHelper helper = new OpenHelper(context);
                final ArrayList<ParkPotInfo> list = getParkPotInfoList(helper, sql);

                XdParkDbHelper.class.notifyAll();
                return list;
            }
        }



        /**
         * Follows createParkPotTable's order, where BaiduLo (v[4]) comes before BaiduLa (v[5]);
         * swapping them would put longitude into latitude. FreeCount must arrive as an Integer, or
         * the whole item becomes null.
         */
        private static ParkPotInfo getParkPotInfo(final LinkedHashMap<String, Object> record) {
            try {
                final Object[] v = record.values().toArray();
                final ParkPotInfo parkPotInfo = new ParkPotInfo();
                parkPotInfo.setParkpotid((String) v[0]);
                parkPotInfo.setParkpotname((String) v[1]);
                parkPotInfo.setAddress((String) v[2]);
                parkPotInfo.setDescription((String) v[3]);
                parkPotInfo.setBaidulo((String) v[4]);
                parkPotInfo.setBaidula((String) v[5]);
                parkPotInfo.setParkpottype((String) v[6]);
                parkPotInfo.setFreecount((Integer) v[7]);
                parkPotInfo.setUploadtime((String) v[8]);

                return parkPotInfo;
            } catch (Exception e) {
                return null;
            }
        }

        private static ArrayList<ParkPotInfo> getParkPotInfoList(final OpenHelper helper, final String sql) {
            // Same all-or-nothing rule as getMessages: one bad row nulls the whole list, and an
            // empty result gives an empty list.
            final List<LinkedHashMap<String, Object>> resultSet = SQLiteHelper.queryDataset(helper, sql);

            if (resultSet == null) {
                return null;
            }
            final ArrayList<ParkPotInfo> result = new ArrayList<>();
            for (final LinkedHashMap<String, Object> record : resultSet) {
                final ParkPotInfo item = getParkPotInfo(record);
                if (item == null) {
                    return null;
                }
                result.add(item);
            }
            return result;
        }

        private static ParkPotInfo getParkPotInfo(final OpenHelper helper, final String sql) {
            // A null record from queryRecord ends in the mapper's catch, so this returns null.
            return getParkPotInfo(SQLiteHelper.queryRecord(helper, sql));
        }


        // 生成 sql

        private static String addParkPotString(ParkPotInfo parkPotInfo) {

            // Nine positional values. BaiduLo comes before BaiduLa to match the table, and
            // FreeCount is written unquoted with %d.
            return String.format("replace into %s values('%s', '%s', '%s', '%s', '%s', '%s', '%s', %d,  '%s')", TABLE_PARKPOT,
                    escapeSql(parkPotInfo.getParkpotid()),
                    escapeSql(parkPotInfo.getParkpotname()),
                    escapeSql(parkPotInfo.getAddress()),
                    escapeSql(parkPotInfo.getDescription()),
                    escapeSql(parkPotInfo.getBaidulo()),
                    escapeSql(parkPotInfo.getBaidula()),
                    escapeSql(parkPotInfo.getParkpottype()),
                    parkPotInfo.getFreecount(),
                    escapeSql(parkPotInfo.getUploadtime()));
        }


        // 创建表 与 索引

        private static boolean createParkPotTable(final SQLiteOpenHelper helper) {
            LogUtils.d(TAG, "createParkPotTable() invoked!!");

            // BaiduLo and BaiduLa are declared text, so coordinates are stored as the strings the
            // model holds. ParkPotId is the primary key that replace into and the update in
            // updateParkPotInfo match on.
            return SQLiteHelper.executeNonQuery(helper, String.format(
                    "create table if not exists %s " +
                            "(ParkPotId text, " +
                            "ParkPotName text, " +
                            "Address text, " +
                            "Description text, "+
                            "BaiduLo text, "+
                            "BaiduLa text, "+
                            " ParkPotType text,"+
                            "FreeCount"+" integer, "+
                            "UploadTime text,"+
                            "primary key(ParkPotId))", TABLE_PARKPOT));

        }

        private static boolean createParkPotIndex(final SQLiteOpenHelper helper) {
            LogUtils.d(TAG, "createParkPotIndex() invoked!!");

            // Unique on ParkPotId, the primary key column, so a second spot with the same id
            // replaces the first instead of adding a row.
            return SQLiteHelper.executeNonQuery(helper, String.format(
                    "create unique index if not exists index_parkpot on %s (ParkPotId)", TABLE_PARKPOT));
        }
    }

}
