/*
 * Exposes a DblGlobalDataBase through JNDI when the container starts the component. Each naming
 * step catches its own exceptions and prints them, so a naming failure never stops the start or
 * stop event. The bound object needs no setup of its own: the pools it serves live in a static
 * map, not in the instance.
 */
package br.evlara.dbl.db.pool;

import br.evlara.dbl.dao.DblGlobalDataBase;

import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.catalina.Lifecycle;
import org.apache.catalina.LifecycleEvent;
import org.apache.catalina.LifecycleListener;

/**
 * Binds a DblGlobalDataBase under "evlara/EvlaraDB" on the start event and unbinds it on stop.
 */
public final class DblEvlaraDBListener implements LifecycleListener
{

        public void lifecycleEvent(LifecycleEvent event)
        {
        	
                if( Lifecycle.START_EVENT.equals( event.getType() ) )
                {  
                        Context iCtx = null;
                        
                        try
                        {
                                iCtx=new InitialContext();
                                iCtx.createSubcontext("evlara");
                        }
                        catch( Exception e )
                        {
                                try
                                {
                                	if(iCtx != null)
                                	{
                                		// Creating the subcontext throws if the name is already
                                		// bound, for example after an earlier start, so it is
                                		// destroyed and made again. If InitialContext itself
                                		// failed, iCtx is still null and this block does nothing.
                                		iCtx.destroySubcontext("evlara");
        								iCtx.createSubcontext("evlara");
                                	}
                                }
                                catch (Exception ex)
        						{
        							System.out.println("fail1");
        							ex.printStackTrace();
        						}
                        		System.out.println("fail2");
                                e.printStackTrace();
                        }
                        
                        // A new instance on each start is enough, since the pool map it reads is
                        // static and pools created earlier stay reachable through it.
                        DblGlobalDataBase db = new DblGlobalDataBase();
                    
                        try
                        {
                                // rebind replaces an existing binding instead of failing, so a
                                // repeated start does not error. If the context could not be built
                                // above, iCtx is null and the exception is caught and printed
                                // here.
                                iCtx.rebind("evlara/EvlaraDB", db);
                        }
                        catch (Exception e)
                        {
                        	e.printStackTrace();
                        }
                        
                        
                }
                else if( Lifecycle.STOP_EVENT.equals( event.getType() ) )
                {
                        Context iCtx = null;

                        try
                        {     
                                iCtx=new InitialContext();
                                
                                // Only the binding is removed; the evlara subcontext and any pools
                                // in the static map stay in place.
                                iCtx.unbind("evlara/EvlaraDB");
                       }
                       catch (Exception e)
                       {
                    	   e.printStackTrace();
                       }
                }
        }

}
