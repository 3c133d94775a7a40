/*
 * Date subclass that formats itself through DblEvlaraFormatter: SHORT_DATE for toString,
 * DB_SHORT_DATE for toSQL and REMESSA_DATE for toRemessa. toDate parses the SHORT_DATE text back,
 * so it keeps only what that pattern holds.
 */
package br.evlara.dbl.util;

import java.util.Date;

public class DblShortDate extends Date {
	
	public DblShortDate() {
		super();
	}
	
	public DblShortDate(Long date) {
		super(date);
	}
	
	public DblShortDate(Date date) {
		super(date.getTime());
	}
	
	public String toRemessa() {
		return DblEvlaraFormatter.dateToString(this, DblEvlaraFormatter.REMESSA_DATE);
	}
	
	@Override
	public String toString() {
		return DblEvlaraFormatter.dateToString(this, DblEvlaraFormatter.SHORT_DATE);
	}
	
	public String toSQL() {
		return DblEvlaraFormatter.dateToString(this, DblEvlaraFormatter.DB_SHORT_DATE);
	}
	
	public Date toDate() {
		return DblEvlaraFormatter.stringToDate(this.toString(), DblEvlaraFormatter.SHORT_DATE);
	}
	
}
