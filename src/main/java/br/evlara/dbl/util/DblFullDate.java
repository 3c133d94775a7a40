/*
 * Date subclass whose text forms come from DblEvlaraFormatter: toString uses FULL_DATE and toSQL
 * uses DB_FULL_DATE. toDate reparses its own FULL_DATE text, so whatever precision that pattern
 * drops is missing from the returned plain Date.
 */
package br.evlara.dbl.util;

import java.util.Date;

public class DblFullDate extends Date {

	public DblFullDate(){}
    
    public DblFullDate(Long date)
    {
            super(date.longValue());
    }
    
    public DblFullDate(Date date)
    {
            super(date.getTime());
    }
   
    @Override
    public String toString()
    {
         return DblEvlaraFormatter.dateToString(this, DblEvlaraFormatter.FULL_DATE);        
    }
    
    public String toSQL()
    {
         return DblEvlaraFormatter.dateToString(this, DblEvlaraFormatter.DB_FULL_DATE);        
    }
    
    public Date toDate(){
            
        return DblEvlaraFormatter.stringToDate(this.toString(), DblEvlaraFormatter.FULL_DATE);
    }
   
}
