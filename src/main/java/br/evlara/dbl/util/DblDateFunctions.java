/*
 * Static date helpers built on GregorianCalendar in the JVM's default time zone and locale: field
 * extraction, calendar arithmetic, interval lengths and Portuguese day and month names. Methods
 * that take or build strings parse and format them through DblEvlaraFormatter, in day/month/year
 * order with SHORT_DATE or with a time using LONG_DATE. The getDom methods wrap key/name pairs in
 * a DblEvlaraList for selection fields. Each method makes its own Calendar, so calls share no
 * state.
 */
package br.evlara.dbl.util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public abstract class DblDateFunctions {

	public static Date now() {
		return new Date();
	}

	public static String getCompleteDate(Date date) {

		// DAY_OF_WEEK runs 1 (Sunday) to 7 and getMonth runs 1 to 12, so one is subtracted for the
		// array index; a Wednesday gives 4, index 3, "Quarta".
		int wdidx = getWeekDay(date).intValue() - 1;
		int moidx = getMonth(date).intValue() - 1;

		return getWeekDayNames()[wdidx] + ", " + getDay(date) + " de " + getMonthNames()[moidx] + " de " + getYear(date);

	}

	public static String[] getMonthNames() {

		// A new array is built on each call, so a caller that changes it affects no other caller.
		String[] monthNames = { "Janeiro", "Fevereiro", "Março", "Abril", "Maio", "Junho", "Julho", "Agosto", "Setembro", "Outubro", "Novembro", "Dezembro" };

		return monthNames;
	}

	public static String[] getShortMonthNames() {

		String[] monthNames = { "JAN", "FEV", "MAR", "ABR", "MAI", "JUN", "JUL", "AGO", "SET", "OUT", "NOV", "DEZ" };

		return monthNames;
	}

	public static String[] getWeekDayNames() {

		String[] weekDayNames = { "Domingo", "Segunda", "Terça", "Quarta", "Quinta", "Sexta", "Sábado" };

		return weekDayNames;
	}

	public static Long getMinutesDiff(Date d1, Date d2) {
		// Long division truncates toward zero, so a gap of 90 seconds gives 1 and one of -90
		// seconds gives -1.
		return (d1.getTime() - d2.getTime()) / (60 * 1000);
	}

	/**
	 * Returns the difference in whole seconds, d1 minus d2.
	 */
	public static Long getSecDiff(Date d1, Date d2) {
		return (d1.getTime() - d2.getTime()) / 1000;
	}

	/**
	 * The millisecond gap date2 minus date1. The subtraction order is the reverse of the two
	 * methods above.
	 */
	public static long getMilliSecondsDiff(Date date1, Date date2) {
		return date2.getTime() - date1.getTime();
	}

	public static Integer currentYear() {

		Calendar calendar = new GregorianCalendar();

		calendar.setTime(now());

		return calendar.get(Calendar.YEAR);
	}

	public static int currentMonth() {

		Calendar calendar = new GregorianCalendar();

		calendar.setTime(now());

		// Calendar.MONTH is zero-based, so one is added to give 1 for January through 12 for
		// December.
		return calendar.get(Calendar.MONTH) + 1;
	}

	public static DblEvlaraList getDomWeekDays() {

		DblEvlaraList dom = new DblEvlaraList();

		// Keys start at 0 for Sunday, while DAY_OF_WEEK starts at 1, so a getWeekDay result needs
		// one subtracted to match a key here.
		dom.getList().add(new DblDomainValue(0, "Domingo"));
		dom.getList().add(new DblDomainValue(1, "Segunda"));
		dom.getList().add(new DblDomainValue(2, "Terça"));
		dom.getList().add(new DblDomainValue(3, "Quarta"));
		dom.getList().add(new DblDomainValue(4, "Quinta"));
		dom.getList().add(new DblDomainValue(5, "Sexta"));
		dom.getList().add(new DblDomainValue(6, "Sábado"));

		return dom;
	}

	public static DblEvlaraList getDomShortWeekDays() {

		DblEvlaraList dom = new DblEvlaraList();

		dom.getList().add(new DblDomainValue(0, "Dom"));
		dom.getList().add(new DblDomainValue(1, "Seg"));
		dom.getList().add(new DblDomainValue(2, "Ter"));
		dom.getList().add(new DblDomainValue(3, "Qua"));
		dom.getList().add(new DblDomainValue(4, "Qui"));
		dom.getList().add(new DblDomainValue(5, "Sex"));
		dom.getList().add(new DblDomainValue(6, "Sáb"));

		return dom;
	}

	public static DblEvlaraList getDomMonths() {

		DblEvlaraList dom = new DblEvlaraList();

		dom.getList().add(new DblDomainValue(1, "Janeiro"));
		dom.getList().add(new DblDomainValue(2, "Fevereiro"));
		dom.getList().add(new DblDomainValue(3, "Março"));
		dom.getList().add(new DblDomainValue(4, "Abril"));
		dom.getList().add(new DblDomainValue(5, "Maio"));
		dom.getList().add(new DblDomainValue(6, "Junho"));
		dom.getList().add(new DblDomainValue(7, "Julho"));
		dom.getList().add(new DblDomainValue(8, "Agosto"));
		dom.getList().add(new DblDomainValue(9, "Setembro"));
		dom.getList().add(new DblDomainValue(10, "Outubro"));
		dom.getList().add(new DblDomainValue(11, "Novembro"));
		dom.getList().add(new DblDomainValue(12, "Dezembro"));

		return dom;
	}

	public static DblEvlaraList getDomYears() {

		DblEvlaraList dom = new DblEvlaraList();

		// The bound is re-evaluated in every loop test; for a current year Y the list holds 1900
		// through Y + 20.
		for (Integer x = 1900; x <= currentYear() + 20; x++) {

			dom.getList().add(new DblDomainValue(x, Integer.toString(x)));
		}

		return dom;
	}

	public static Integer getWeekDay(Date data) {

		Calendar calendar = new GregorianCalendar();

		calendar.setTime(data);

		return calendar.get(Calendar.DAY_OF_WEEK);
	}

	public static Integer getWeekDay(String data) {

		Calendar calendar = new GregorianCalendar();

		calendar.setTime(DblEvlaraFormatter.stringToDate(data, DblEvlaraFormatter.SHORT_DATE));

		return calendar.get(Calendar.DAY_OF_WEEK);
	}

	public static String getWeekDayName(String data) {

		Calendar calendar = new GregorianCalendar();

		calendar.setTime(DblEvlaraFormatter.stringToDate(data, DblEvlaraFormatter.SHORT_DATE));

		return getWeekDayNames()[calendar.get(Calendar.DAY_OF_WEEK) - 1];
	}

	public static String getWeekDayName(Date data) {

		Calendar calendar = new GregorianCalendar();

		calendar.setTime(data);

		return getWeekDayNames()[calendar.get(Calendar.DAY_OF_WEEK) - 1];
	}

	public static Integer getMonthDays(Integer year, Integer month) {

		Calendar calendar = new GregorianCalendar();

		// Starts at the first of the month, moves one month forward, then one day back to reach
		// the month's last day; February of a leap year goes 1 Feb, 1 Mar, 29 Feb and returns 29.
		calendar.setTime(DblEvlaraFormatter.stringToDate("01/" + month + "/" + year, DblEvlaraFormatter.SHORT_DATE));

		calendar.add(Calendar.MONTH, 1);
		calendar.add(Calendar.DAY_OF_MONTH, -1);

		return calendar.get(Calendar.DAY_OF_MONTH);
	}

	public static Date addDays(Date dt, Integer days) {

		if (days != null && dt != null) {

			Calendar calendar = new GregorianCalendar();

			calendar.setTime(dt);

			calendar.add(Calendar.DAY_OF_MONTH, days);

			return calendar.getTime();
		}

		return null;
	}

	public static Date subtractDays(Date dt, Integer days) {

		if (days != null && dt != null) {

			// days * -1 is a primitive int, so this calls the addDays(Date, int) overload, not the
			// Integer one; the null checks here already cover it.
			return addDays(dt, days * -1);
		}

		return null;
	}

	public static Date subtractMonths(Date dt, Integer months) {

		if (months != null && dt != null) {

			return addMonth(dt, months * -1);
		}

		return null;

	}

	public static Date addYears(Date dt, Integer years) {

		if (years != null && dt != null) {

			Calendar calendar = new GregorianCalendar();

			calendar.setTime(dt);

			calendar.add(Calendar.YEAR, years);

			return calendar.getTime();
		}

		return null;
	}

	public static Date subtractYears(Date dt, Integer years) {

		if (years != null && dt != null) {

			return addYears(dt, years * -1);
		}

		return null;
	}

	public static Integer getDay(Date dt) {

		Calendar calendar = new GregorianCalendar();

		calendar.setTime(dt);

		return calendar.get(Calendar.DAY_OF_MONTH);
	}

	public static Integer getMonth(Date dt) {

		Calendar calendar = new GregorianCalendar();

		calendar.clear();

		calendar.setTime(dt);

		return calendar.get(Calendar.MONTH) + 1;
	}

	public static Integer getYear(Date dt) {

		Calendar calendar = new GregorianCalendar();

		calendar.setTime(dt);

		return calendar.get(Calendar.YEAR);
	}

	public static boolean isLeapYear(Integer year) {

		// Century years are leap only when divisible by 400, others when divisible by 4: 1900
		// gives false, 2000 true, 1996 true. A null year throws on unboxing.
		if (year % 100 == 0) {

			return (year % 400 == 0);
		}

		return (year % 4 == 0);
	}

	// GERA UMA LISTA COM 10 ANOS ATRÁS E 10 ANOS PARA FRENTE DO PASSADO
	public static DblEvlaraList getDomYears(int year) {

		DblEvlaraList dom = new DblEvlaraList();

		// Always 21 entries, from year - 10 through year + 10 inclusive.
		for (int x = year - 10; x <= year + 10; x++) {

			dom.getList().add(new DblDomainValue(x, Integer.toString(x)));
		}

		return dom;
	}

	public static long dateToDays(Date d) {

		int century, year, month, day;
		century = getYear(d) / 100;
		year = getYear(d) - century * 100;
		month = getMonth(d);
		day = getDay(d);

		// Months are shifted so the year starts in March: March becomes 0 and January and February
		// become 10 and 11 of the previous year. A two-digit year of 00 borrows from the century,
		// so January of a year ending in 00 with century 20 becomes year 99 of century 19.
		if (month > 2)
			month -= 3;
		else {
			month += 9;
			if (year > 0)
				year--;
			else {
				year = 99;
				century--;
			}
		}

		return (146097 * century) / 4 + (1461 * year) / 4 + (153 * month + 2) / 5 + day + 1721119;
	}

	public static String dataExtenso(Date d1) {

		return getDay(d1) + " de " + getMonthNames()[getMonth(d1).intValue() - 1] + " de " + getYear(d1);

	}

	public static int getMonthDays(int year, int month) {

		// Any month of 12 or more is handled as December: the target becomes January of the next
		// year, and stepping back one day gives 31.
		int m = month, y = year;

		if (month >= 12) {
			y = year + 1;
			m = 1;
		} else if (month < 12) {
			m = month + 1;
		}

		Calendar calendar = new GregorianCalendar();

		calendar.setTime(DblEvlaraFormatter.stringToDate("01/" + m + "/" + y, DblEvlaraFormatter.SHORT_DATE));

		calendar.add(Calendar.DAY_OF_MONTH, -1);

		return calendar.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Unlike the Integer overload it has no null check, and a null date throws from setTime; any
	 * call with a primitive int picks this version.
	 */
	public static Date addDays(Date dt, int days) {

		Calendar calendar = new GregorianCalendar();

		calendar.setTime(dt);

		calendar.add(Calendar.DAY_OF_MONTH, days);

		return calendar.getTime();
	}

	public static Date addMonth(Date dt, Integer month) {

		if (month != null && dt != null) {

			Calendar calendar = new GregorianCalendar();

			calendar.setTime(dt);

			calendar.add(Calendar.MONTH, month);

			return calendar.getTime();
		}

		return null;
	}

	public static Date addMinute(Date dt, int min) {

		Calendar calendar = new GregorianCalendar();

		calendar.setTime(dt);

		calendar.add(Calendar.MINUTE, min);

		return calendar.getTime();
	}

	public static Date addSecond(Date dt, int sec) {

		Calendar calendar = new GregorianCalendar();

		calendar.setTime(dt);

		calendar.add(Calendar.SECOND, sec);

		return calendar.getTime();
	}

	public static int[] dateToArray(Date dt) {

		return new int[] { getDay(dt), getMonth(dt), getYear(dt), getHourOfDay(dt), getMinute(dt) };
	}

	public static Date arrayToDate(int[] ar) {

		Date retorno = null;

		// Elements follow dateToArray's order: day, month, year, hour, minute. A missing minute
		// reads as 0.
		if (ar.length > 3) {
			String aux = ar[0] + "/" + ar[1] + "/" + ar[2] + " " + ar[3] + ":" + (ar.length > 4 ? ar[4] : 0);

			retorno = DblEvlaraFormatter.stringToDate(aux, DblEvlaraFormatter.LONG_DATE);
		} else {
			// With three or fewer elements only day, month and year are read; fewer than three
			// elements throws ArrayIndexOutOfBoundsException.
			String aux = ar[0] + "/" + ar[1] + "/" + ar[2];

			retorno = DblEvlaraFormatter.stringToDate(aux, DblEvlaraFormatter.SHORT_DATE);
		}

		return retorno;
	}

	public static Integer getHourOfDay(Date dt) {

		Calendar calendar = new GregorianCalendar();

		calendar.setTime(dt);

		return calendar.get(Calendar.HOUR_OF_DAY);
	}

	public static Integer getHour(Date dt) {

		Calendar calendar = new GregorianCalendar();

		calendar.setTime(dt);

		// Calendar.HOUR is the 12-hour field, 0 to 11, so 15:00 gives 3; getHourOfDay gives 15.
		return calendar.get(Calendar.HOUR);
	}

	public static Integer getMinute(Date dt) {

		Calendar calendar = new GregorianCalendar();

		calendar.setTime(dt);

		return calendar.get(Calendar.MINUTE);
	}

	public static Integer getSecond(Date dt) {

		Calendar calendar = new GregorianCalendar();

		calendar.setTime(dt);

		return calendar.get(Calendar.SECOND);

	}

	public static boolean isLeapYear(int year) {

		GregorianCalendar c = new GregorianCalendar();

		// GregorianCalendar applies Julian rules before the Gregorian cutover, so early years can
		// differ from the Integer overload: 1500 is a leap year here but not there.
		return c.isLeapYear(year);

	}

	public static float minutosNoIntervalo(Date i, Date f) {

		float min = 0.0f;

		if (i != null && f != null) {

			GregorianCalendar ini = new GregorianCalendar();
			GregorianCalendar fim = new GregorianCalendar();

			ini.setTime(i);
			fim.setTime(f);

			// The long gap is divided before becoming a float, so the quotient is whole; any
			// leftover part of a minute adds one. 61 seconds gives 2, exactly 60 gives 1, and a
			// negative gap is never rounded up because its remainder is not positive.
			min = (fim.getTimeInMillis() - ini.getTimeInMillis()) / (60 * 1000);

			if ((fim.getTimeInMillis() - ini.getTimeInMillis()) % (60 * 1000) > 0)
				min = min + 1;
		}

		return min;
	}

	public static float horasNoIntervalo(Date i, Date f) {

		float min = 0.0f;

		if (i != null && f != null) {

			GregorianCalendar ini = new GregorianCalendar();
			GregorianCalendar fim = new GregorianCalendar();

			ini.setTime(i);
			fim.setTime(f);

			min = (fim.getTimeInMillis() - ini.getTimeInMillis()) / (60 * 1000);

			if ((fim.getTimeInMillis() - ini.getTimeInMillis()) % (60 * 1000) > 0)
				min = min + 1;

			// Hours are the rounded-up minutes over 60, so 90.5 minutes becomes 91 and then about
			// 1.517.
			min = min / 60.0f;
		}

		return min;
	}

	public static int lastMonthDay(Date i) {

		int mes = getMonth(i);

		switch (mes) {
		case 1: {
			return 31;
		}
		case 2: {
			// getYear returns Integer, so the arithmetic Integer overload is chosen, not the
			// calendar-based int one.
			if (isLeapYear(getYear(i)))

				return 29;

			else

				return 28;
		}
		case 3: {
			return 31;
		}
		case 4: {
			return 30;
		}
		case 5: {
			return 31;
		}
		case 6: {
			return 30;
		}
		case 7: {
			return 31;
		}
		case 8: {
			return 31;
		}
		case 9: {
			return 30;
		}
		case 10: {
			return 31;
		}
		case 11: {
			return 30;
		}
		case 12: {
			return 31;
		}
		}

		return 0;
	}

	public static int lastDayWeekDay(Date i) {

		// Builds the month's last day as a day/month/year string and returns its DAY_OF_WEEK, 1
		// for Sunday to 7 for Saturday.
		Date aux = DblEvlaraFormatter.stringToDate(lastMonthDay(i) + "/" + getMonth(i) + "/" + getYear(i), DblEvlaraFormatter.SHORT_DATE);

		return getWeekDay(aux);
	}

	public static float diariasNoIntervalo(Date i, Date f, int hrd) {

		float diarias = 0.0f;

		float horas = horasNoIntervalo(i, f);

		// Anything shorter than hrd hours counts as one full daily and longer spans are
		// proportional: with hrd 24, 10 hours gives 1.0 and 36 hours gives 1.5.
		if (horas < ((hrd + 0.0)))
			diarias = 1.0f;

		else
			diarias = horas / ((hrd + 0.0f));

		return diarias;
	}

	public static long diasNoIntervalo(Date i, Date f) {

		long diff = f.getTime() - i.getTime();

		long fator = (1000 * 60 * 60 * 24);

		// Whole days are made positive, but the remainder keeps diff's sign, and any nonzero
		// remainder adds a day. So 25 hours gives 2 and 24 hours gives 1 in either direction.
		long days = diff / fator;

		if (days < 0)
			days *= -1;

		float resto = diff % fator;

		if (resto != 0.0f)
			days++;

		return days;
	}

	public static long diasNoIntervaloSemHoras(Date i, Date f) {

		// Each date is reformatted to its calendar day and reparsed at 00:01, dropping the time of
		// day; the division truncates and the sign follows f minus i.
		Date di = DblEvlaraFormatter.stringToDate(DblEvlaraFormatter.dateToString(i, DblEvlaraFormatter.SHORT_DATE) + " 00:01:00", DblEvlaraFormatter.LONG_DATE);
		Date df = DblEvlaraFormatter.stringToDate(DblEvlaraFormatter.dateToString(f, DblEvlaraFormatter.SHORT_DATE) + " 00:01:00", DblEvlaraFormatter.LONG_DATE);

		long diff = df.getTime() - di.getTime();

		return diff / (1000 * 60 * 60 * 24);
	}

	public static Float timeToSeconds(String time) throws Exception {

		Float sec = 0.0f;

		if (time != null) {

			// Reads only the parts before and after the first colon as hours and minutes, and any
			// seconds are ignored: "01:30" gives 5400.
			int hor = DblEvlaraFormatter.stringToInt(DblEvlaraFunctions.split(time, ":")[0]);
			int min = DblEvlaraFormatter.stringToInt(DblEvlaraFunctions.split(time, ":")[1]);

			sec = (hor * 60 * 60 + min * 60) * 1.0f;
		}

		return sec;
	}

	// GERA UMA LISTA COM 10 ANOS ATRÁS E 10 ANOS PARA FRENTE DO PASSADO
	public static DblEvlaraList getDomYears(Date dt) {

		DblEvlaraList dom = new DblEvlaraList();
		// Same 21-year window as getDomYears(int), centred on the year of the given date.
		int year = getYear(dt);
		for (int x = year - 10; x <= year + 10; x++) {

			dom.getList().add(new DblDomainValue(x, Integer.toString(x)));
		}

		return dom;
	}
}
