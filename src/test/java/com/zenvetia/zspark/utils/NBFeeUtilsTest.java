/*
 * Checks NBFeeUtils.parkingFee against exact expected fees. Each case passes a type code and entry
 * and exit times as "yyyy-MM-dd HH:mm:ss" strings, and most go through fee with one fixed plate.
 * The cases cover short free stays, half-hour rates, whole days, a 2019 stay, and types 21, 97 and
 * 8.
 */
package com.zenvetia.zspark.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The parking-fee rules that the home screen's car cards and the records show. */
public class NBFeeUtilsTest {

    /**
     * With this plate, the 2019 stay below is expected to cost nothing.
     */
    private static final String PLATE = "浙B12345";

    private static int fee(int type, String in, String out) throws Exception {
        return NBFeeUtils.parkingFee(type, in, out, PLATE);
    }

    @Test
    public void roadsideDayStayIsChargedPerHalfHourWithTheHigherRateAfterTwoHours() throws Exception {
        assertEquals(0, fee(1, "2024-03-01 09:00:00", "2024-03-01 09:10:00"));
        assertEquals(600, fee(1, "2024-03-01 09:00:00", "2024-03-01 10:00:00"));
        // A three-hour stay is six half-hours: four at 300 and two at 400, 2000 in all.
        assertEquals(4 * 300 + 2 * 400, fee(1, "2024-03-01 09:00:00", "2024-03-01 12:00:00"));
        assertEquals(500, fee(2, "2024-03-01 09:00:00", "2024-03-01 10:00:00"));
    }

    @Test
    public void wholeDaysTakeTheFirstDayFeeThenTheDailyFee() throws Exception {
        // Three whole days are expected to cost 9700 for the first day and 10100 for each of the
        // other two.
        assertEquals(9700 + 2 * 10100, fee(1, "2024-03-01 09:00:00", "2024-03-04 09:00:00"));
    }

    @Test
    public void staysBeforeTheFeeStartAreFreeUnlessThePlateIsListed() throws Exception {
        assertEquals(0, fee(1, "2019-01-01 09:00:00", "2019-01-01 12:00:00"));
        // This is the same 2019 stay that costs 0 above, but with another plate it costs 2000.
        assertEquals(2000, NBFeeUtils.parkingFee(1, "2019-01-01 09:00:00", "2019-01-01 12:00:00", "浙LK023A"));
    }

    @Test
    public void type21ChargesRoundedHoursInTiersCappedPerDay() throws Exception {
        assertEquals(0, fee(21, "2024-03-01 09:00:00", "2024-03-01 09:20:00"));
        assertEquals(300, fee(21, "2024-03-01 09:00:00", "2024-03-01 10:00:00"));
        assertEquals(600, fee(21, "2024-03-01 09:00:00", "2024-03-01 11:45:00"));
        assertEquals(2000, fee(21, "2024-03-01 09:00:00", "2024-03-01 17:00:00"));
    }

    @Test
    public void type97ChargesAStartFeePlusTenPerFiveMinutesAndOtherTypesNothing() throws Exception {
        assertEquals(0, fee(97, "2024-03-01 09:00:00", "2024-03-01 09:01:00"));
        assertEquals(120, fee(97, "2024-03-01 09:00:00", "2024-03-01 09:12:00"));
        assertEquals(0, fee(8, "2024-03-01 09:00:00", "2024-03-01 10:00:00"));
    }
}
