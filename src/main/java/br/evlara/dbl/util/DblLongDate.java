/*
 * Date subclass whose text forms all go through DblEvlaraFormatter: toString uses LONG_DATE, toSQL
 * DB_LONG_DATE, and toShortDate and toTime the short-date and time patterns. toDate formats with
 * LONG_DATE and parses the text back, so any detail that pattern omits is dropped.
 */
package br.evlara.dbl.util;

import java.util.Date;

public class DblLongDate extends Date {
	
	public DblLongDate() {
		super();
	}
	
	public DblLongDate(Long date) {
		super(date);
	}
	
	public DblLongDate(Date date) {
		super(date.getTime());
	}
	
	@Override
	public String toString() {
		return DblEvlaraFormatter.dateToString(this, DblEvlaraFormatter.LONG_DATE);
	}
	
	public String toSQL() {
		return DblEvlaraFormatter.dateToString(this, DblEvlaraFormatter.DB_LONG_DATE);
	}
	
	public Date toDate() {
		return DblEvlaraFormatter.stringToDate(this.toString(), DblEvlaraFormatter.LONG_DATE);
	}
	
	public String toShortDate() {
		return DblEvlaraFormatter.dateToString(this, DblEvlaraFormatter.SHORT_DATE);
	}
	
	public String toTime() {
		return DblEvlaraFormatter.dateToString(this, DblEvlaraFormatter.TIME);
	}
	
}
