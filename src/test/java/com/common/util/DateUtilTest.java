/*
 * Checks DateUtil's conversions between yyyy-MM-dd text and epoch seconds in the default time
 * zone, its six-month boundary, its baby-age text and its weekday index.
 */
package com.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;

public class DateUtilTest {

    /**
     * The decimal string of a day's local-midnight epoch seconds, which is the form passed to
     * isOverSixMonth.
     */
    private static String epochSeconds(LocalDate day) {
        return "" + day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    @Test
    public void birthStampIsInSecondsAndReadsBack() {
        long stamp = DateUtil.getStringToDate("2018-08-08", "yyyy-MM-dd");
        assertEquals(LocalDate.of(2018, 8, 8).atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), stamp);
        assertEquals("2018-08-08", DateUtil.YearMonDay("" + stamp));
        assertEquals(-1, DateUtil.getLongFromyyyyMMdd("not a date"));
    }

    @Test
    public void sixMonthGate() throws Exception {
        LocalDate today = LocalDate.now();
        assertTrue(DateUtil.isOverSixMonth(epochSeconds(today.minusMonths(6))));
        // Exactly six months ago counts as over six months, while one day later does not.
        assertFalse(DateUtil.isOverSixMonth(epochSeconds(today.minusMonths(6).plusDays(1))));
    }

    @Test
    public void ageTextBorrowsDaysAndMonths() {
        assertEquals("1岁2个月5天", DateUtil.babyAge("2019-03-10", "2018-01-05"));
        // Day 2 comes before day 20, so a month is borrowed: with February 2019's 28 days, 28 + 2
        // - 20 = 10 days, and 3 - 1 - 1 = 1 month.
        assertEquals("1个月10天", DateUtil.babyAge("2019-03-02", "2019-01-20"));
        assertEquals("出生第1天", DateUtil.babyAge("2019-01-20", "2019-01-20"));
    }

    @Test
    public void weekIndexStartsOnMonday() {
        assertEquals(LocalDate.now().getDayOfWeek().getValue() - 1, DateUtil.getWeek());
    }
}
