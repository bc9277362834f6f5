package com.zenvetia.zspark.common;

/**
 * The regions the app serves: district names and, at the same index, their region codes.
 */
public class Dictionary {

    private static final String[] AREA_NAMES = {
            "舟山", "新城区域", "定海区", "普陀区", "岱山县", "嵊泗县",
            "宁波", "海曙区", "江北区", "鄞州区", "东部新城", "镇海区", "北仑区", "奉化区",
            "慈溪市", "余姚市", "宁海县", "象山县"};

    public static final String[] AREA_CODES = {
            "330900", "330901", "330902", "330903", "330921", "330922",
            "330200", "330203", "330205", "330212", "330201", "330211", "330206", "330213",
            "330282", "330281", "330226", "330225"};

    /**
     * The index of a district: the name itself, else the first name it contains or that contains
     * it ("普陀" finds "普陀区"); 0 (舟山) when none matches.
     */
    public static int getAreaNameIndex(String district) {
        if (district == null || district.isEmpty()) {
            return 0;
        }
        for (int i = 0; i < AREA_NAMES.length; i++) {
            if (AREA_NAMES[i].equals(district)) {
                return i;
            }
        }
        for (int i = 0; i < AREA_NAMES.length; i++) {
            if (district.contains(AREA_NAMES[i]) || AREA_NAMES[i].contains(district)) {
                return i;
            }
        }
        return 0;
    }
}
