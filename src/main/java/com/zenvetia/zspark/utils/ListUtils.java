/*
 * Merges, deduplicates and reshapes model lists for parking, charging, vehicle and menu data. The
 * union helpers either keep network entries and append local ones whose names do not match, or
 * pour both lists into a TreeSet so the element type's own ordering decides what counts as a
 * duplicate. groupParkRecordByGroupid buckets park records by group or park id into
 * GroupParkRecord headers with child rows, and getParkRecordInfo copies a child row back into a
 * flat record. isShowQfTx reports whether any vehicle in a merged list carries a positive arrears
 * warning count, and getMenuItems turns menu data into items split between two groups.
 */
package com.zenvetia.zspark.utils;

import com.zenvetia.zspark.model.ChargingInfo;
import com.zenvetia.zspark.model.ChildParkRecordInfo;
import com.zenvetia.zspark.model.GroupParkRecord;
import com.zenvetia.zspark.model.MenuInfo;
import com.zenvetia.zspark.model.MenuItem;
import com.zenvetia.zspark.model.ParkPotInfo;
import com.zenvetia.zspark.model.ParkRecordHead;
import com.zenvetia.zspark.model.ParkRecordInfoItem;
import com.zenvetia.zspark.model.StationInfo;
import com.zenvetia.zspark.model.VehicleInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class ListUtils {


    /**
     * 获取两个ParkPotInfo的 并集
     *
     * @param
     * @param
     * @return
     */
    public static List<ParkPotInfo> receiveUnionList(List<ParkPotInfo> parkInfosNet, List<ParkPotInfo> parkInfosSQLite) {
        // Every net entry is kept in order; a local entry is appended only if its name contains no
        // net name as a substring, e.g. a local "North Lot 2" is dropped when a net entry is named
        // "North Lot".
        List<ParkPotInfo> result = new ArrayList<>();
        result.addAll(parkInfosNet);
        for (ParkPotInfo info2 : parkInfosSQLite) {
            boolean isNotExist = true;
            for (ParkPotInfo info1 : parkInfosNet) {
                if (info2.getParkpotname().contains(info1.getParkpotname())) {
                    isNotExist = false;
                    break;
                }
            }
            if (isNotExist) {
                result.add(info2);
            }
        }
        return result;
    }

    /**
     * 充电桩去重
     *
     * @param parkInfosNet
     * @param parkInfosSQLite
     * @return
     */
    public static List<StationInfo> receiveUnionStationList(List<StationInfo> parkInfosNet, List<StationInfo> parkInfosSQLite) {
        List<StationInfo> result = new ArrayList<>();
        // TreeSet decides duplicates with compareTo, not equals, so StationInfo must be
        // Comparable; on a tie the net entry added first stays and the local one is discarded, and
        // the result follows compareTo order, not input order.
        Set<StationInfo> set = new TreeSet<StationInfo>(parkInfosNet);
        for (StationInfo records : parkInfosSQLite) {
            set.add(records);
        }
        result.addAll(set);
        return result;
    }

    /**
     * 充电桩去重
     *
     * @param parkInfosNet
     * @param parkInfosSQLite
     * @return
     */
    public static List<ChargingInfo> receiveUnionChaList(List<ChargingInfo> parkInfosNet, List<ChargingInfo> parkInfosSQLite) {
        List<ChargingInfo> result = new ArrayList<>();
        // Same merge as receiveUnionStationList, with ChargingInfo's compareTo deciding both
        // duplicates and output order.
        Set<ChargingInfo> set = new TreeSet<ChargingInfo>(parkInfosNet);
        for (ChargingInfo records : parkInfosSQLite) {
            set.add(records);
        }
        result.addAll(set);
        return result;
    }

    /**
     * 停车记录去重
     *
     * @param records
     * @return
     */
    public static ArrayList<ParkRecordInfoItem> removeDuplicatePR(List<ParkRecordInfoItem> records) {
        // Records with equal groupid count as one, so only the first record per groupid in list
        // order survives and the result is sorted by groupid as Strings; a null groupid throws.
        Set<ParkRecordInfoItem> set = new TreeSet<ParkRecordInfoItem>(new Comparator<ParkRecordInfoItem>() {
            @Override
            public int compare(ParkRecordInfoItem o1, ParkRecordInfoItem o2) {
                //字符串则按照asicc码升序排列
                return o1.getGroupid().compareTo(o2.getGroupid());
            }
        });
        set.addAll(records);
        return new ArrayList<ParkRecordInfoItem>(set);
    }

    /**
     * 判断车辆列表是否是欠费车辆
     */
    public static boolean isShowQfTx(List<VehicleInfo> olds, List<VehicleInfo> news) {

        List<VehicleInfo> needDeletes = new ArrayList<VehicleInfo>();
        //结果
        List<VehicleInfo> results = new ArrayList<>();


        //判断车辆是否够欠费,先比对欠费车辆,在拼接上新车辆
        if (olds != null && olds.size() != 0) {
            // When both lists have entries, only new vehicles with no match in olds by both hphm
            // and hpzl are checked, and the old vehicles are not added to results, e.g. olds [A]
            // and news [A', B] with A' sharing A's plate leave only B.
            if (news != null && news.size() > 0) {
                for (VehicleInfo news1 : news) {
                    for (VehicleInfo old1 : olds) {
                        if (news1.getHphm().equals(old1.getHphm()) && news1.getHpzl().equals(old1.getHpzl())) {
                            needDeletes.add(news1);
                        }
                    }
                }

                // This removes the matched entries from the caller's news list itself, so the
                // caller sees the shortened list afterwards.
                news.removeAll(needDeletes);
                results.addAll(news);
            } else {
                results.addAll(olds);
            }

        } else {
            if (news != null && news.size() > 0) {
                for (VehicleInfo vehicleInfo : news) {
                    results.add(vehicleInfo);
                }
            } else {
                // Both lists null or empty means there is nothing to check.
                return false;
            }
        }

        for (VehicleInfo s : results) {
            // Returns true on the first vehicle with a positive warning count; otherwise false
            // after the whole list.
            if (s.getRepaycount_warn_hphm() > 0) {
                return true;
            }
        }

        return false;

    }

    /**
     * 根据groupid 或者ParkId 对停车记录进行分组
     *
     * @param
     * @param type 1 表示 groupid ,2表示用 parkpotid,
     * @param mode 表示模式
     * @return
     */
    public static List<GroupParkRecord> groupParkRecordByGroupid(List<ParkRecordInfoItem> items, String type, String mode) throws Exception {
        List<GroupParkRecord> groups = new ArrayList<>();
        // An empty list gives an empty result; a null list throws before the try block, so it is
        // not wrapped.
        if (items.size() == 0) {
            return groups;
        }
        try {
            // LinkedHashMap keeps groups in the order their first record appears, and each
            // LinkedList keeps records in input order.
            Map<String, List<ParkRecordInfoItem>> groupIdMap = new LinkedHashMap<>();
            for (ParkRecordInfoItem item : items) {
                String id = "";
                // Type "2" groups by parkpotid and overwrites each record's groupname with its
                // parkname, which changes the caller's items; any other value groups by groupid.
                if (type.equals("2")) {
                    id = item.getParkpotid();
                    item.setGroupname(item.getParkname());
                } else {
                    id = item.getGroupid();
                }
                if (groupIdMap.containsKey(id)) {
                    groupIdMap.get(id).add(item);
                } else {
                    List<ParkRecordInfoItem> itemList = new LinkedList<>();
                    itemList.add(item);
                    groupIdMap.put(id, itemList);
                }
            }

            for (String key : groupIdMap.keySet()) {
                ParkRecordHead head = new ParkRecordHead();
                head.setGroupid(key);
                // In mode "2" park-id groups get the fixed label "停车场" and group-id groups use the
                // first record's groupname; in other modes park-id groups take the first record's
                // parkname.
                if ("2".equals(mode)) {
                    head.setGroupname(type.equals("2") ? "停车场" : groupIdMap.get(key).get(0).getGroupname());
                } else {
                    head.setGroupname(type.equals("2") ? groupIdMap.get(key).get(0).getParkname() : groupIdMap.get(key).get(0).getGroupname());
                }
                head.setSelect(false);
                head.setEnable(true);
                head.setIsDesensitization(false);
                // The header's local flag is taken from the group's first record only.
                head.setLocal(groupIdMap.get(key).get(0).getIs_local());

                System.out.println("当前分组为" + key);
                List<ChildParkRecordInfo> child = new ArrayList<>();
                for (ParkRecordInfoItem item : groupIdMap.get(key)) {
                    ChildParkRecordInfo childParkRecordInfo = new ChildParkRecordInfo();

                    childParkRecordInfo.setUuid(item.getUuid());
                    childParkRecordInfo.setHphm(item.getHphm());
                    childParkRecordInfo.setHpzl(item.getHpzl());
                    childParkRecordInfo.setParkname(item.getParkname());
                    childParkRecordInfo.setBusinessstate(item.getBusinessstate());
                    childParkRecordInfo.setParktimestr(item.getParktimestr());
                    childParkRecordInfo.setLeavetimestr(item.getLeavetimestr());
                    childParkRecordInfo.setLeavebusinesstype(item.getLeavebusinesstype());
                    childParkRecordInfo.setPaymenttotal(item.getPaymenttotal());
                    childParkRecordInfo.setPayment(item.getPayment());
                    childParkRecordInfo.setPaypreferential(item.getPaypreferential());
                    childParkRecordInfo.setGroupid(item.getGroupid());
                    childParkRecordInfo.setGroupname(item.getGroupname());
                    childParkRecordInfo.setSelect(item.isSelect());
                    childParkRecordInfo.setOptunitName(item.getOptunitName());
                    childParkRecordInfo.setOrigroupid(item.getOrigroupid());
                    childParkRecordInfo.setPreferentialmsg(item.getPreferentialmsg());
                    childParkRecordInfo.setIs_local(item.getIs_local());
                    childParkRecordInfo.setArea_name(item.getArea_name());
                    childParkRecordInfo.setHoldingtime(item.getHoldingtime());
                    childParkRecordInfo.setEnable(true);
                    childParkRecordInfo.setAreaid(item.getAreaid());
                    childParkRecordInfo.setAuthenticatedstate(item.getAuthenticatedstate());
                    //设置脱敏标记
                    if ("1".equals(mode)) {
                        if (!StringUtils.isEmpty(childParkRecordInfo.getAuthenticatedstate())) {
                            if (childParkRecordInfo.getAuthenticatedstate().equals("1")) {
                                head.setIsDesensitization(true);
                            }
                        }
                    }

                    child.add(childParkRecordInfo);
                    System.out.println(item.getUuid());
                }

                GroupParkRecord groupParkRecord = new GroupParkRecord(head, child, false);
                groups.add(groupParkRecord);
            }

        } catch (Exception e) {
            // Any failure inside the loop, such as a null type, is rethrown with the original
            // exception kept as its cause.
            throw new Exception("按照groupid对停车记录分组时出现异常", e);
        }
        return groups;
    }

    /**
     * 将子级停车记录转化为父级停车记录
     *
     * @param child
     * @return
     */
    public static ParkRecordInfoItem getParkRecordInfo(ChildParkRecordInfo child) {
        // Copies a child row into a new flat record; the child's enable, areaid and
        // authenticatedstate values, set during grouping, are not carried over.
        ParkRecordInfoItem item = new ParkRecordInfoItem();
        item.setUuid(child.getUuid());
        item.setHpzl(child.getHpzl());
        item.setHphm(child.getHphm());
        item.setParkname(child.getParkname());
        item.setBusinessstate(child.getBusinessstate());
        item.setParktimestr(child.getParktimestr());
        item.setLeavetimestr(child.getLeavetimestr());
        item.setLeavebusinesstype(child.getLeavebusinesstype());
        item.setPaymenttotal(child.getPaymenttotal());
        item.setPayment(child.getPayment());
        item.setPaypreferential(child.getPaypreferential());
        item.setPreferentialmsg(child.getPreferentialmsg());
        item.setGroupname(child.getGroupname());
        item.setGroupid(child.getGroupid());
        item.setOrigroupid(child.getOrigroupid());
        item.setSelect(child.isSelect());
        item.setIs_local(child.getIs_local());
        item.setOptunitName(child.getOptunitName());
        item.setArea_name(child.getArea_name());
        item.setHoldingtime(child.getHoldingtime());
        return item;
    }


    /**
     * 将菜单信息转化为菜单项
     *
     * @return
     */
    public static List<MenuItem> getMenuItems(List<MenuInfo> lists) {

        int size = lists.size();
        List<MenuItem> items = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            MenuItem item = new MenuItem();
            item.setItemId(lists.get(i).getApp_menuid());
            item.setIcon(lists.get(i).getIcon());
            item.setName(lists.get(i).getName());
            // desc receives the same name as name.
            item.setDesc(lists.get(i).getName());
            item.setMenutype(lists.get(i).getMenutype());
            item.setIsshow(lists.get(i).getIsshow());
            item.setIcon_noshow(lists.get(i).getIcon_noshow());
            item.setIs_hot(lists.get(i).getIs_hot());
            item.setUrl(lists.get(i).getUrl());
            // The first four menus, indexes 0 to 3, go to group home_gd and all later ones to
            // home_hd, so the order of lists decides each item's group.
            if (i == 0 || i == 1 || i == 2 || i == 3) {
                item.setGroup("home_gd");
            } else {
                item.setGroup("home_hd");
            }
            items.add(item);

        }
        return items;
    }
}
