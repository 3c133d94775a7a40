/*
 * Checks DblDateFunctions: Portuguese weekday and month names, day, month and year arithmetic
 * across month ends and leap days, leap-year rules, differences between times, and the
 * DblShortDate, DblLongDate and DblFullDate wrappers. Test dates are parsed and printed through
 * DblEvlaraFormatter by two helpers. Input longer than a bare date is read with FULL_DATE, and
 * results are printed with SHORT_DATE, so arithmetic checks compare whole days only.
 */
package br.evlara.dbl.util;

import static br.evlara.dbl.util.DblDateFunctions.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Date;

import org.junit.jupiter.api.Test;

class DblDateFunctionsTest {

	static Date date(String text) {
		// A bare date such as "17/12/2026" is exactly 10 characters, so anything longer, such as
		// "17/12/2026 08:05:09", is parsed as FULL_DATE.
		return DblEvlaraFormatter.stringToDate(text, text.length() > 10 ? DblEvlaraFormatter.FULL_DATE : DblEvlaraFormatter.SHORT_DATE);
	}

	static String text(Date d) {
		return DblEvlaraFormatter.dateToString(d, DblEvlaraFormatter.SHORT_DATE);
	}

	@Test
	void calendarNames() {
		assertEquals("Quinta, 17 de Dezembro de 2026", getCompleteDate(date("17/12/2026")));
		assertEquals("Domingo, 1 de Março de 2026", getCompleteDate(date("01/03/2026")));
		assertEquals("17 de Dezembro de 2026", dataExtenso(date("17/12/2026")));
		assertEquals("Sábado", getWeekDayName("19/12/2026"));
		// getWeekDay counts Sunday as 1, so Thursday 17/12/2026 is 5.
		assertEquals(5, getWeekDay("17/12/2026"));
		// The weekday domain keys start one lower than getWeekDay: key 4 is Thursday.
		assertEquals("Quinta", getDomWeekDays().getDescription(4));
		assertEquals("Qui", getDomShortWeekDays().getDescription(4));
		assertEquals("Dezembro", getDomMonths().getDescription(12));
		// A year list built from a date has 21 entries, and 2016, ten years before 2026, is among
		// them.
		assertEquals(21, getDomYears(date("17/12/2026")).getSize());
		assertEquals("2016", getDomYears(2026).getDescription(2016));
		assertEquals("1900", getDomYears().getDescription(1900));
	}

	@Test
	void arithmeticAcrossMonthEndAndLeapDay() {
		assertEquals("01/02/2024", text(addDays(date("31/01/2024"), Integer.valueOf(1))));
		assertEquals("29/02/2024", text(addDays(date("28/02/2024"), 1)));
		assertEquals("29/02/2024", text(subtractDays(date("01/03/2024"), 1)));
		// Adding a month to 31 January clamps to the last day of February, 29 in the leap year
		// 2024.
		assertEquals("29/02/2024", text(addMonth(date("31/01/2024"), 1)));
		assertEquals("31/12/2023", text(subtractMonths(date("31/01/2024"), 1)));
		// Moving 29/02/2024 a year either way clamps to 28 February.
		assertEquals("28/02/2025", text(addYears(date("29/02/2024"), 1)));
		assertEquals("28/02/2023", text(subtractYears(date("29/02/2024"), 1)));
		assertNull(addDays(null, Integer.valueOf(1)));
		// dateToDays differences count calendar days: 28/02 to 01/03/2024 passes through 29/02,
		// giving 2.
		assertEquals(2, dateToDays(date("01/03/2024")) - dateToDays(date("28/02/2024")));
		assertEquals(1, dateToDays(date("01/01/2000")) - dateToDays(date("31/12/1999")));
		// The span from 01/03/2099 to 01/03/2100 includes February 2100, which is not leap, so it
		// is 365 days.
		assertEquals(365, dateToDays(date("01/03/2100")) - dateToDays(date("01/03/2099")));
		// The array holds day, month, year, hour and minute; the seconds (09) are dropped.
		assertArrayEquals(new int[] { 17, 12, 2026, 8, 5 }, dateToArray(date("17/12/2026 08:05:09")));
		// A five-field array rebuilds the time with seconds set to 0; a three-field array gives
		// the date alone.
		assertEquals("17/12/2026 08:05:00", DblEvlaraFormatter.dateToString(arrayToDate(new int[] { 17, 12, 2026, 8, 5 }), DblEvlaraFormatter.FULL_DATE));
		assertEquals("17/12/2026", text(arrayToDate(new int[] { 17, 12, 2026 })));
	}

	@Test
	void leapYearsAndMonthDays() {
		// Century years are leap only when divisible by 400: 1900 and 2100 are not, 2000 is.
		assertFalse(isLeapYear(Integer.valueOf(1900)));
		assertTrue(isLeapYear(Integer.valueOf(2000)));
		assertTrue(isLeapYear(Integer.valueOf(2024)));
		assertFalse(isLeapYear(Integer.valueOf(2023)));
		assertFalse(isLeapYear(2100));
		assertEquals(29, getMonthDays(Integer.valueOf(2024), Integer.valueOf(2)));
		assertEquals(28, getMonthDays(2023, 2));
		assertEquals(31, getMonthDays(2023, 12));
		assertEquals(29, lastMonthDay(date("10/02/2024")));
		assertEquals(30, lastMonthDay(date("10/11/2024")));
		// February 2024 ends on Thursday the 29th, which is 5 with Sunday as 1.
		assertEquals(5, lastDayWeekDay(date("10/02/2024")));
	}

	@Test
	void differencesAndIntervals() throws Exception {
		Date start = date("28/02/2024 10:00:00");
		// getSecDiff takes the later time first, while getMilliSecondsDiff takes the earlier time
		// first.
		assertEquals(2L, getSecDiff(date("28/02/2024 10:00:02"), start));
		assertEquals(2000L, getMilliSecondsDiff(start, date("28/02/2024 10:00:02")));
		// 90 seconds give 1 minute here, but 61 seconds give 2.0 below, so minutosNoIntervalo
		// counts a started minute.
		assertEquals(1L, getMinutesDiff(date("28/02/2024 10:01:30"), start));
		assertEquals(2.0f, minutosNoIntervalo(start, date("28/02/2024 10:01:01")));
		assertEquals(1.5f, horasNoIntervalo(start, date("28/02/2024 11:30:00")));
		// With 24-hour periods, 2 hours already give 1.0, while 36 hours give 1.5.
		assertEquals(1.0f, diariasNoIntervalo(start, date("28/02/2024 12:00:00"), 24));
		assertEquals(1.5f, diariasNoIntervalo(start, date("29/02/2024 22:00:00"), 24));
		// 25 hours give 2 days, and swapping the arguments gives the same 2.
		assertEquals(2L, diasNoIntervalo(start, date("29/02/2024 11:00:00")));
		assertEquals(2L, diasNoIntervalo(date("29/02/2024 11:00:00"), start));
		// diasNoIntervaloSemHoras ignores the times, so one minute across midnight counts as 1
		// day.
		assertEquals(1L, diasNoIntervaloSemHoras(date("28/02/2024 23:59:00"), date("29/02/2024 00:00:00")));
		// "01:30" is 90 minutes, so 90 × 60 = 5400 seconds.
		assertEquals(5400f, timeToSeconds("01:30"));
		assertEquals(0f, timeToSeconds(null));
	}

	@Test
	void dateTypesPrintTheirPatterns() {
		Date d = date("17/12/2026 08:05:09");
		DblShortDate shortDate = new DblShortDate(d);
		assertEquals("17/12/2026", shortDate.toString());
		// DblShortDate drops the time; toSQL prints year first with slashes, and toRemessa prints
		// two-digit day, month and year.
		assertEquals("2026/12/17", shortDate.toSQL());
		assertEquals("171226", shortDate.toRemessa());
		assertEquals(date("17/12/2026"), shortDate.toDate());
		DblLongDate longDate = new DblLongDate(d);
		assertEquals("17/12/2026 08:05", longDate.toString());
		// DblLongDate's toSQL keeps the seconds (09) even though toString and toDate stop at
		// minutes.
		assertEquals("2026/12/17 08:05:09", longDate.toSQL());
		assertEquals("17/12/2026", longDate.toShortDate());
		assertEquals("08:05", longDate.toTime());
		assertEquals(date("17/12/2026 08:05:00"), longDate.toDate());
		DblFullDate fullDate = new DblFullDate(d.getTime());
		assertEquals("17/12/2026 08:05:09", fullDate.toString());
		assertEquals("2026/12/17 08:05:09", fullDate.toSQL());
		assertEquals(d, fullDate.toDate());
		// Two short dates built from different times on the same day compare as equal.
		assertTrue(DblEvlaraFunctions.equals(shortDate, new DblShortDate(date("17/12/2026"))));
	}
}
