/*
 * Checks DblEvlaraFormatter: Brazilian number formats with a dot for thousands and a comma for
 * decimals, parsing and printing of the named date patterns, and padding and joining helpers. One
 * test runs format and parse round trips on eight threads and counts mismatches, to show the
 * shared formatting gives correct values under concurrent use.
 */
package br.evlara.dbl.util;

import static br.evlara.dbl.util.DblEvlaraFormatter.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;

import br.evlara.util.dbl.exceptions.DblErrorException;

class DblEvlaraFormatterTest {

	@Test
	void numbersReadAndPrintInPtBr() throws Exception {
		assertEquals(1234.56, stringToDouble("1.234,56"));
		assertEquals(-1234.56, stringToDouble("-1.234,56"));
		assertNull(stringToDouble(null));
		// Text that is not a number raises DblErrorException rather than returning null.
		assertThrows(DblErrorException.class, () -> stringToDouble("abc"));
		assertEquals("1.234,50", doubleToString(1234.5));
		assertEquals("-1.234,50", doubleToString(-1234.5));
		assertEquals(1234.57, double2Decimal(1234.5678));
		assertEquals("123.456,7000", double4ToString(123456.7));
		assertEquals(-1234.5678, stringToDouble4("-1.234,5678"));
		// Negative values are shown in parentheses without decimals, so -12.4 becomes "(12)".
		assertEquals("(12)", doubleToLongString(-12.4));
		assertEquals("(3)", doubleNoDecimal(-3.2));
		assertEquals(1.3f, roundFloat(1.25f, 1));
		assertEquals(1.5f, stringToFloat("1,5"));
		// Whole values lose the decimal part: 1.0 prints as "1", while 1.5 prints as "1,5".
		assertEquals("1", floatToString(1.0f));
		assertEquals("1,5", floatToString(1.5f));
		// 1.75 hours is 1 hour and 0.75 × 60 = 45 minutes, and the text ends with a space.
		assertEquals("1h 45m ", floatToHoraMinuto(1.75f));
		assertEquals(7, stringToInteger(" 7 "));
		assertNull(stringToInteger(" "));
		// stringToInt returns 0 for " 5", whereas stringToInteger trims " 7 " to 7.
		assertEquals(0, stringToInt(" 5"));
		assertEquals(5L, stringToLong("5"));
	}

	@Test
	void numbersRoundTripFromManyThreads() throws Exception {
		ExecutorService threads = Executors.newFixedThreadPool(8);
		List<Future<Integer>> runs = new ArrayList<>();
		for (int t = 0; t < 8; t++) {
			// Bases 100000 apart keep each thread's 20000 values separate from the others.
			double base = t * 100000;
			runs.add(threads.submit(() -> {
				int wrong = 0;
				for (int i = 0; i < 20000; i++) {
					// Every value ends in .25, which a double holds exactly, so exact equality is
					// a fair check.
					if (stringToDouble(doubleToString(base + i + 0.25)) != base + i + 0.25) {
						wrong++;
					}
				}
				return wrong;
			}));
		}
		for (Future<Integer> run : runs) {
			assertEquals(0, run.get());
		}
		threads.shutdown();
	}

	@Test
	void datesRoundTripThroughTheirPatterns() {
		Date d = stringToDate("17/12/2026 08:05:09", FULL_DATE);
		assertEquals("17/12/2026 08:05:09", dateToString(d, FULL_DATE));
		// DB_LONG_DATE prints year first; REMESSA_DATE prints six digits, day, month and two-digit
		// year.
		assertEquals("2026/12/17 08:05:09", dateToString(d, DB_LONG_DATE));
		assertEquals("171226", dateToString(d, REMESSA_DATE));
		assertEquals("17/12/2026 08:05", dateToString(stringToDate("17/12/2026 08:05", LONG_DATE), LONG_DATE));
		assertEquals("08:05", dateToString(stringToDate("08:05", TIME), TIME));
		assertEquals("2026/12/17", dateToString(stringToDate("2026/12/17", DB_SHORT_DATE), DB_SHORT_DATE));
		assertEquals("17/12/2026", stringToShortDate("17/12/2026").toString());
		assertEquals("17/12/2026 08:05", stringToLongDate("17/12/2026 08:05").toString());
		assertEquals("17/12/2026 08:05:09", stringToFullDate("17/12/2026 08:05:09").toString());
		assertEquals("17/12/2026", longToShort(stringToLongDate("17/12/2026 08:05")).toString());
		// Blank and unparsable text both give null, and formatting a null date gives "".
		assertNull(stringToDate(" ", SHORT_DATE));
		assertNull(stringToDate("abc", SHORT_DATE));
		assertEquals("", dateToString(null, SHORT_DATE));
	}

	@Test
	void textPaddingAndJoins() throws Exception {
		assertEquals("00012", zeros("12", 5));
		// A null String pads to all zeros, but the Integer overload with null returns "".
		assertEquals("00000", zeros((String) null, 5));
		assertEquals("", zeros(null, Integer.valueOf(5)));
		assertEquals("05", zeroDecimal(5));
		assertEquals("  VAN", brancosLeft("VAN", 5));
		assertEquals("VAN  ", brancosRight("VAN", 5));
		// brancosRight never truncates: text longer than the width comes back unchanged.
		assertEquals("VAN", brancosRight("VAN", 1));
		assertEquals("        x", tab("x", 3));
		// htmlText puts spaces inside the angle brackets, so "<b>" becomes "< b >".
		assertEquals("< b >", htmlText("<b>"));
		assertEquals("", htmlText(null));
		assertEquals("'a', 'b'", joinStringArray(new String[] { "a", "b" }, "'"));
		// An empty array yields null rather than "".
		assertNull(joinStringArray(new String[0], "'"));
		assertEquals("1, 2", joinIntArray(new int[] { 1, 2 }));
		assertEquals("Abc", firstUp("abc"));
	}
}
