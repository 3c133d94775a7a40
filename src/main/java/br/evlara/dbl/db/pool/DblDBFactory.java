/*
 * JNDI object factory that ignores the lookup arguments and creates one DblGlobalDataBase on first
 * call, then returns that same object on every later call to this factory instance.
 */
package br.evlara.dbl.db.pool;

import br.evlara.dbl.dao.DblGlobalDataBase;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.spi.ObjectFactory;

public class DblDBFactory implements ObjectFactory {

	public DblGlobalDataBase db = null; 
	
    @Override
    public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable environment) throws NamingException {
    
    	if(db == null)
    		db = new DblGlobalDataBase();
    	
    	return db;
    }
}
